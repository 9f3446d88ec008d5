/*
 * Adds a constant true flag to the style settings, which a static check reads to pick out
 * instances of this type.
 */
package androidx.appcompat.ads.format.native_banner.attribute;

@SuppressWarnings({"UnusedReturnValue","SameReturnValue"})
public class SkipAdViewAttributes extends StyleAdAttributes {

    private final boolean skip = true;

    public static boolean skipAdView(AdAttributes attributes) {
        return attributes instanceof SkipAdViewAttributes
                && ((SkipAdViewAttributes) attributes).skip;
    }
}
