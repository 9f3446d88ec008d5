/*
 * Extends the base settings with a position and a first-request choice, each tracked by its own
 * has-flag. A static type check lets callers spot these settings on any base reference.
 */
package androidx.appcompat.ads.format.native_banner.attribute;

import androidx.annotation.Nullable;

@SuppressWarnings({"UnusedReturnValue", "SameReturnValue"})
public class CollapsibleAdAttributes extends AdAttributes {

    private boolean firstAdRequestCollapsible;
    private boolean hasFirstAdRequestCollapsible;
    private boolean hasPosition;
    private Position position;

    // Works as a type test, so null yields false and any subclass instance yields true.
    public static boolean isCollapsible(AdAttributes attributes) {
        return attributes instanceof CollapsibleAdAttributes;
    }

    public @Nullable
    Position getPosition() {
        return position;
    }

    public boolean isFirstAdRequestCollapsible() {
        return firstAdRequestCollapsible;
    }

    public boolean isHasFirstAdRequestCollapsible() {
        return hasFirstAdRequestCollapsible;
    }

    public boolean isHasPosition() {
        return hasPosition;
    }

    public CollapsibleAdAttributes setFirstAdRequest(boolean yesOrNo) {
        hasFirstAdRequestCollapsible = true;
        this.firstAdRequestCollapsible = yesOrNo;
        return this;
    }

    // A null position still raises the has-flag, so callers may see it set yet get no position
    // back.
    public CollapsibleAdAttributes setPosition(@Nullable Position position) {
        hasPosition = true;
        this.position = position;
        return this;
    }

    public enum Position {
        TOP, BOTTOM
    }
}
