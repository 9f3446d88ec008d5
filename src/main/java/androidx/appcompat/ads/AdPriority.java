/*
 * Keeps two ordered ad-network lists in a process-wide singleton, one for native ads and one for
 * interstitials. Each load method reads a comma-separated priority string from remote config. If
 * that is empty, it falls back to a value stored through UnitIdUtil, then to a built-in default,
 * and replaces the list only when parsing yields at least one network. Callers pick a network with
 * getEnum, which cycles through the list, or inspect it with adSize and dump. Each list is guarded
 * by synchronizing on itself, and both start empty, so getEnum returns DEFAULT until a load
 * succeeds.
 */
package androidx.appcompat.ads;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.appcompat.ads.format.util.AdLogUtil;
import androidx.appcompat.remoteconfig.UnitIdUtil;
import androidx.appcompat.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public final class AdPriority {
    private final List<AdEnum> adNativeList = new ArrayList<>();
    private final List<AdEnum> adIntersList = new ArrayList<>();
    private static volatile AdPriority sInstance;
    public static final String KEY_NATIVE_AD_PRIORITY = "NATIVE_AD_PRIORITY";
    public static final String KEY_INTERS_AD_PRIORITY = "INTERS_AD_PRIORITY";

    /**
     * These are mutable fallbacks, initially "ADM,PANGLE,MAD,". setDefaultCleverAdPriority
     * replaces them, and they are used only when no stored value exists under the KEY_DEFAULT_*
     * keys.
     */
    private static String DEFAULT_NATIVE_AD_PRIORITY = AdEnum.defaultAd();
    private static String DEFAULT_INTERS_AD_PRIORITY = AdEnum.defaultAd();
    /**
     * These are storage keys for the caller-supplied defaults persisted by
     * setDefaultCleverAdPriority.
     */
    private static final String KEY_DEFAULT_NATIVE_AD = "KEY_DEFAULT_NATIVE_AD";
    private static final String KEY_DEFAULT_INTERS_AD = "KEY_DEFAULT_INTERS_AD";

    private AdPriority() {
    }

    public static AdPriority getInstances() {
        if (sInstance == null) {
            synchronized (AdPriority.class) {
                if (sInstance == null) {
                    sInstance = new AdPriority();
                }
            }
        }
        return sInstance;

    }

    /**
     * The remote value is read with a null default, so a missing or empty key moves to the stored
     * value, and then to defValue. The text is upper-cased and split on commas. toAdEnum trims
     * each token, and unknown names, NONE and DEFAULT are dropped, while duplicates are kept. For
     * example, "adm, fan,none" becomes [ADM, FAN]. A trailing comma adds nothing, because split
     * discards trailing empty strings.
     */
    private ArrayList<AdEnum> getAdPriority(Context context, String nativeKey, String defValue) {
        String value;
        value = AdRemoteConfig.getInstances().getValue(nativeKey, null);
        if (TextUtils.isEmpty(value)) {
            value = UnitIdUtil.getValue(context, nativeKey, defValue);
        }
        final ArrayList<AdEnum> sources = new ArrayList<>();
        if (!StringUtil.isDeepEmpty(value)) {
            value = value.toUpperCase();
            try {
                final String[] array = value.split(",");
                if (array.length > 0) {
                    for (final String ads : array) {
                        final AdEnum adEnum = AdEnum.toAdEnum(ads);
                        if (AdEnum.verifyAdNetwork(adEnum)) {
                            sources.add(adEnum);
                        }
                    }
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        return sources;
    }

    /**
     * A null or empty list, or one holding only nulls, yields an empty string, which leaves that
     * default untouched. New values only take effect at the next load call.
     */
    public void setDefaultCleverAdPriority(Context context, @Nullable List<AdEnum> native_list, @Nullable List<AdEnum> inters_list) {
        if (context == null) {
            if (AdLogUtil.isDebug()) {
                AdLogUtil.logE("AdPriority, setDefaultCleverAdPriority(...): context must not be null");
            }
            return;
        }
        final String nativePriority = listToString(native_list);
        final String intersPriority = listToString(inters_list);
        if (!TextUtils.isEmpty(nativePriority)) {
            AdPriority.DEFAULT_NATIVE_AD_PRIORITY = nativePriority;
            UnitIdUtil.saveUnitId(context, KEY_DEFAULT_NATIVE_AD, AdPriority.DEFAULT_NATIVE_AD_PRIORITY);
        }
        if (!TextUtils.isEmpty(intersPriority)) {
            AdPriority.DEFAULT_INTERS_AD_PRIORITY = intersPriority;
            UnitIdUtil.saveUnitId(context, KEY_DEFAULT_INTERS_AD, AdPriority.DEFAULT_INTERS_AD_PRIORITY);
        }
    }

    /**
     * Null entries are skipped and each name is followed by a comma. A null or empty list gives
     * "".
     */
    private String listToString(@Nullable List<AdEnum> list) {
        final StringBuilder builder = new StringBuilder();
        if (list != null && !list.isEmpty()) {
            for (AdEnum adEnum : list) {
                if (adEnum == null) {
                    continue;
                }
                builder.append(adEnum.name()).append(",");
            }
        }
        return builder.toString();
    }

    public int adSize() {
        return adSize(false);
    }

    public int adSize(boolean isInterstitial) {
        if (isInterstitial) {
            synchronized (adIntersList) {
                return adIntersList.size();
            }
        } else {
            synchronized (adNativeList) {
                return adNativeList.size();
            }
        }
    }

    public String dump() {
        return dump(false);
    }

    /**
     * This appends only entries not already present and keeps first-seen order. For example, [ADM,
     * FAN] followed by [FAN, PANGLE] gives [ADM, FAN, PANGLE].
     */
    private void prepareAdList(List<AdEnum> sources, List<AdEnum> source1) {
        if (source1 != null && !source1.isEmpty()) {
            for (AdEnum adEnum : source1) {
                if (!sources.contains(adEnum)) {
                    sources.add(adEnum);
                }
            }
        }
    }

    /**
     * Native priorities come first, then interstitial ones, with duplicates merged. If both parse
     * empty, the result is the fixed-size mainAdList.
     */
    @Deprecated
    private List<AdEnum> getUniqueAdPriority(Context context) {
        final String nativeNetwork = UnitIdUtil.getValue(context, KEY_DEFAULT_NATIVE_AD, DEFAULT_NATIVE_AD_PRIORITY);
        final String interNetwork = UnitIdUtil.getValue(context, KEY_DEFAULT_INTERS_AD, DEFAULT_INTERS_AD_PRIORITY);

        final ArrayList<AdEnum> sources = getAdPriority(context, KEY_NATIVE_AD_PRIORITY, nativeNetwork);

        final ArrayList<AdEnum> sources2 = getAdPriority(context, KEY_INTERS_AD_PRIORITY, interNetwork);
        final ArrayList<AdEnum> value2 = new ArrayList<>();

        prepareAdList(value2, sources);
        prepareAdList(value2, sources2);

        if (value2.isEmpty()) {
            return AdEnum.mainAdList();
        }
        return value2;
    }

    /**
     * Entries in redundant_ad are removed after the copy, and removeAll drops every occurrence, so
     * the list can end up empty even though the parsed source was not.
     */
    public void loadInterstitialAdPriority(Context context, @Nullable List<AdEnum> redundant_ad) {
        final String interNetwork = UnitIdUtil.getValue(context, KEY_DEFAULT_INTERS_AD, DEFAULT_INTERS_AD_PRIORITY);
        final ArrayList<AdEnum> source2 = getAdPriority(context, AdPriority.KEY_INTERS_AD_PRIORITY, interNetwork);
        // An empty parse keeps the previous list instead of clearing it.
        if (source2.size() > 0) {
            synchronized (adIntersList) {
                try {
                    adIntersList.clear();
                    final boolean ok = adIntersList.addAll(source2);
                    if (ok && redundant_ad != null && !redundant_ad.isEmpty()) {
                        adIntersList.removeAll(redundant_ad);
                    }
                } catch (Throwable ignore) {
                }

                if (AdLogUtil.isDebug()) {
                    final StringBuilder queue = new StringBuilder();
                    queue.append("INTERSTITIAL_AD_LIST: ");
                    for (AdEnum adEnum : adIntersList) {
                        queue.append(adEnum.name()).append(",");
                    }
                    AdLogUtil.log(queue.toString());
                }
            }
        }
    }

    /**
     * This is the same flow as the interstitial load, but with the native keys and no exclusion
     * list.
     */
    public void loadNativeAdPriority(Context context) {
        final String interNetwork = UnitIdUtil.getValue(context, KEY_DEFAULT_NATIVE_AD, DEFAULT_NATIVE_AD_PRIORITY);
        final ArrayList<AdEnum> source2 = getAdPriority(context, AdPriority.KEY_NATIVE_AD_PRIORITY, interNetwork);
        if (source2.size() > 0) {
            synchronized (adNativeList) {
                try {
                    adNativeList.clear();
                    adNativeList.addAll(source2);
                } catch (Throwable ignore) {
                }

                if (AdLogUtil.isDebug()) {
                    final StringBuilder queue = new StringBuilder();
                    queue.append("NATIVE_AD_LIST: ");
                    for (AdEnum adEnum : adNativeList) {
                        queue.append(adEnum.name()).append(",");
                    }
                    AdLogUtil.log(queue.toString());
                }
            }
        }
    }

    /**
     * This returns constant names, each followed by a comma, so it parses back through
     * getAdPriority. It returns "" when the list is empty.
     */
    public String dump(boolean isInterstitial) {
        final StringBuilder queue = new StringBuilder();
        if (isInterstitial) {
            synchronized (adIntersList) {
                for (AdEnum adEnum : adIntersList) {
                    if (AdEnum.verifyAdNetwork(adEnum)) {
                        queue.append(adEnum.name()).append(",");
                    }
                }
            }
        } else {
            synchronized (adNativeList) {
                for (AdEnum adEnum : adNativeList) {
                    if (AdEnum.verifyAdNetwork(adEnum)) {
                        queue.append(adEnum.name()).append(",");
                    }
                }
            }
        }
        return queue.toString();
    }

    public AdEnum getEnum(int index) {
        return getEnum(index, false);
    }

    /**
     * The index wraps with modulo, so callers can pass a growing counter. For example, index 5 on
     * a list of 3 returns the element at position 2. A negative index or an empty list returns
     * DEFAULT.
     */
    public AdEnum getEnum(int index, boolean isInterstitial) {
        if (index >= 0) {
            if (isInterstitial) {
                synchronized (adIntersList) {
                    final int size = adIntersList.size();
                    if (size > 0) {
                        return adIntersList.get(index % size);
                    }
                }
            } else {
                synchronized (adNativeList) {
                    final int size = adNativeList.size();
                    if (size > 0) {
                        return adNativeList.get(index % size);
                    }
                }
            }
        }
        return AdEnum.DEFAULT;
    }
}
