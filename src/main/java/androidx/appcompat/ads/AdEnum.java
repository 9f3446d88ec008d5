/*
 * Lists ad networks, each with a display label, plus two sentinels, NONE and DEFAULT, that mark
 * the absence of a real network. The static helpers parse a constant name into a value, reject the
 * sentinels, and build the built-in default priority list and its comma-joined form.
 */
package androidx.appcompat.ads;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.Arrays;
import java.util.List;

public enum AdEnum {
    NONE("None"),
    DEFAULT("Default"),
    ADM("AdMob"),
    FAN("Fan"),
    PANGLE("Pangle"),
    UNITY("Unity"),
    LIFTOFF("Liftoff (Vungle)"),
    MINTEGRAL("Mintegral"),
    MAD("Mobflex Ad Network");

    private final String name;

    AdEnum(String name) {
        this.name = name;
    }

    /**
     * This returns the display label, so string concatenation shows "Liftoff (Vungle)" rather than
     * "LIFTOFF". Use name() wherever the text must be parsed back.
     */
    @NonNull
    @Override
    public String toString() {
        return getName();
    }

    public String getName() {
        return name;
    }

    /**
     * The value is matched against constant names, not labels, and case matters. " PANGLE " gives
     * PANGLE, while "AdMob", "adm", null or empty input give null because the exception from
     * valueOf is swallowed.
     */
    public static AdEnum toAdEnum(String value) {
        AdEnum adEnum = null;
        try {
            if (!TextUtils.isEmpty(value)) {
                value = value.trim();
                adEnum = AdEnum.valueOf(value);
            }
        } catch (Throwable ignore) {
        }
        return adEnum;
    }

    public static boolean verifyAdNetwork(AdEnum adEnum) {
        if (adEnum != null && NONE != adEnum && DEFAULT != adEnum) {
            return true;
        }
        return false;
    }

    /**
     * This gives "ADM,PANGLE,MAD,", ending in a comma.
     */
    public static String defaultAd() {
        final StringBuilder queue = new StringBuilder();
        final List<AdEnum> sources = mainAdList();
        for (final AdEnum value : sources) {
            queue.append(value.name()).append(",");
        }
        return queue.toString();
    }

    /**
     * Arrays.asList returns a fixed-size list, so add or remove on the result throws.
     */
    public static List<AdEnum> mainAdList() {
        AdEnum[] array = {
                ADM, PANGLE, MAD
        };
        return Arrays.asList(array);
    }
}
