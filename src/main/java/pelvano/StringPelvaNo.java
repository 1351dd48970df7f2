/*
 * PelvaNo subclass carrying one String, which may be null, read through getValue.
 */
package pelvano;

/**
 * 该类实例代表封装了一个String类型数据的DeviceIdResult
 * */
public class StringPelvaNo extends PelvaNo {

    private String value;

    public StringPelvaNo(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
