package unnamed;

/**
 * String building helper of the rewarded messages.
 */
public final class TextBuilderUtil {
    private TextBuilderUtil() {
    }

    public static String buildString(StringBuilder sb, int value, String text) {
        return sb.append(value).append(text).toString();
    }
}
