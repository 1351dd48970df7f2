/*
 * Immutable PelvaNo subclass carrying a single boolean that callers read back through getValue.
 */
package pelvano;

/**
 * 该类实例代表封装了一个boolean类型数据的DeviceIdResult
 * */
public class BooleanPelvaNo extends PelvaNo {

    private final boolean value;

    public BooleanPelvaNo(boolean value) {
        this.value = value;
    }

    public boolean getValue() {
        return value;
    }
}
