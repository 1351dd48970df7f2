package app.text;

public class StringUtils {

    private StringUtils() {
    }

    /**
     * @return true for null and for the empty string
     */
    public static boolean isEmpty(String text) {
        // Whitespace is not empty: " " returns false.
        return text == null || text.length() == 0;
    }
}
