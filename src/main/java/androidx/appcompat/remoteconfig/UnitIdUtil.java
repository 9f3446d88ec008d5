/*
 * Stores and reads config strings through ConfigPref. The typed getters fetch the stored string
 * with an empty default and pass it to ParseUtil together with the caller's fallback. The
 * map-based save walks every entry and writes each non-empty key/value pair through the
 * single-pair save. Keys on the ignore list are skipped unless ConfigPref.configBranchFlag is set,
 * which makes the list have no effect.
 */
package androidx.appcompat.remoteconfig;

import android.content.Context;
import android.text.TextUtils;

import androidx.appcompat.recycler.BaseRecyclerAdapter;
import androidx.appcompat.utils.ParseUtil;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * UnitId 工具类
 */
public class UnitIdUtil {

    /**
     * The stored string is fetched with an empty default, and defaultValue goes to
     * ParseUtil.parseFloat, so the float fallback is decided there. The int, long and boolean
     * getters follow the same pattern.
     */
    public static float getValue(Context context, String key, float defaultValue) {
        return ParseUtil.parseFloat(getUnitId(context, key, ""), defaultValue);
    }

    public static void saveUnitId(Context context, String keyValue, String dataValue) {
        ConfigPref.putUnitId(context, keyValue, dataValue);
    }

    public static int getValue(Context context, String key, int defaultValue) {
        return ParseUtil.parseInt(getUnitId(context, key, ""), defaultValue);
    }

    public static void saveUnitId(Context context, Map<String, String> unitIds) {
        saveUnitId(context, unitIds, null);
    }

    public static long getValue(Context context, String key, long defaultValue) {
        return ParseUtil.parseLong(getUnitId(context, key, ""), defaultValue);
    }

    /**
     * Example with configBranchFlag false: {"a":"1", "b":"", "c":"2"} and ignoreList ["c"] saves
     * only "a". "b" has an empty value and "c" is ignored.
     */
    public static void saveUnitId(Context context, Map<String, String> unitIds, List<String> ignoreList) {
        boolean configBranchFlag = ConfigPref.configBranchFlag;
        if (unitIds != null && !unitIds.isEmpty()) {
            try {
                Iterator<String> iterator = unitIds.keySet().iterator();
                // When configBranchFlag is false, a map with no keys returns before the loop.
                if (iterator == null || !configBranchFlag && !iterator.hasNext()) {
                    return;
                }
                // hasNext is tested only after each entry. The non-empty check above guarantees
                // that the first next() has an element.
                while (true) {
                    String key = iterator.next();
                    String data = unitIds.get(key);
                    if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(data)) {
                        // When configBranchFlag is true, ignored keys are written as well.
                        if (!contains(ignoreList, key) || configBranchFlag) {
                            saveUnitId(context, key, data);
                        }
                    }
                    if (!iterator.hasNext()) {
                        break;
                    }
                }
            } catch (Throwable t) {
                // Any Throwable, for example from ConfigPref, ends the walk early. Entries already
                // written stay written.
                t.printStackTrace();
            }
        }
    }

    /**
     * Unlike the typed getters, this one passes defaultValue straight to the fetch and trims a
     * non-null result, so a stored " id " returns "id". A null result returns defaultValue
     * unchanged.
     */
    public static String getValue(Context context, String key, String defaultValue) {
        boolean configBranchFlag = ConfigPref.configBranchFlag;
        String unitId = getUnitId(context, key, defaultValue);
        if (unitId != null) {
            defaultValue = unitId.trim();
        }
        // Bumps the shared static BaseRecyclerAdapter.adapterCount when the flag is set. The
        // returned value is not affected.
        if (configBranchFlag) {
            BaseRecyclerAdapter.adapterCount++;
        }
        return defaultValue;
    }

    public static boolean getValue(Context context, String key, boolean defaultValue) {
        return ParseUtil.parseBoolean(getUnitId(context, key, ""), defaultValue);
    }

    public static boolean clearAllPrefs(Context context) {
        return ConfigPref.clearAllPrefs(context);
    }

    public static boolean contains(List<String> list, String key) {
        // A null or empty list counts as not containing the key.
        return list != null && !list.isEmpty() && list.contains(key);
    }

    public static String getUnitId(Context context, String key, String defaultValue) {
        return ConfigPref.getUnitId(context, key, defaultValue);
    }
}
