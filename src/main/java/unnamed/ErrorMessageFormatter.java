package unnamed;

/**
 * String joining helpers of the price and details texts.
 */
public final class ErrorMessageFormatter {
    private ErrorMessageFormatter() {
    }

    /**
     * Joins two strings, e.g. a price and its currency symbol.
     */
    public static String h(String a, String b) {
        return a + b;
    }

    /**
     * Appends both strings to the builder and returns its text.
     */
    public static String m(StringBuilder sb, String a, String b) {
        return sb.append(a).append(b).toString();
    }

    /**
     * Appends the throwable's message to the builder's prefix and returns the text.
     */
    public static String appendMessage(Throwable t, StringBuilder sb) {
        return sb.append(t.getMessage()).toString();
    }

    public static String format(Throwable t, StringBuilder sb) {
        return sb.append(t.getMessage()).toString();
    }
}
