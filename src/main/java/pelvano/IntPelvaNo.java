/*
 * PelvaNo subclass carrying one int, set at construction and read through getValue.
 */
package pelvano;

/**
 * 该类实例代表封装了一个int类型数据的DeviceIdResult
 * */
public class IntPelvaNo extends PelvaNo {

    private int value;

    public IntPelvaNo(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
