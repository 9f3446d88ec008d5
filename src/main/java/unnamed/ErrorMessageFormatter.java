package unnamed;

/**
 * String joining helpers of the price and details texts and of error messages.
 */
public final class ErrorMessageFormatter {
    private ErrorMessageFormatter() {
    }

    /**
     * Appends the throwable's message to the builder and returns its text.
     */
    public static String appendMessage(Throwable t, StringBuilder sb) {
        return sb.append(t.getMessage()).toString();
    }

    /**
     * Joins two strings, e.g. a price and its currency symbol.
     */
    public static String join(String a, String b) {
        return a + b;
    }

    /**
     * Appends both strings to the builder and returns its text.
     */
    public static String append(StringBuilder sb, String a, String b) {
        return sb.append(a).append(b).toString();
    }

    public static String format(Throwable t, StringBuilder sb) {
        return sb.append(t.getMessage()).toString();
    }
}
