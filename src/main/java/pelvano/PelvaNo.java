package pelvano;

/**
 * 一个通过事件总线发出的结果（DeviceIdResult）；子类各封装一种类型的数据，订阅者按子类型区分。
 */
public abstract class PelvaNo {
}
