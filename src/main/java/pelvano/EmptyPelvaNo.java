package pelvano;

/**
 * 该类实例代表没有数据的DeviceIdResult
 * */
public class EmptyPelvaNo extends PelvaNo {
}
