/*
 * Fills the shared static settings held in AdUnitID (per-network unit IDs, interstitial pacing
 * values, timeouts, links and feature switches) from one of four sources: the instance
 * AdRemoteConfig.getInstances returns, UnitIdUtil with a Context, AP_-prefixed string resources,
 * or a UriParameter. Each loader walks nearly the same field list under one shared lock and passes
 * every field's current value as the fallback argument to its source. That makes the value a field
 * held before a pass the one the source is given to fall back on. The two checks at the top use
 * those fields, or caller-supplied strings, to judge whether an ID looks usable and whether the
 * AdMob limit applies.
 */
package androidx.appcompat.ads;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.appcompat.remoteconfig.UnitIdUtil;
import androidx.appcompat.remoteconfig.api.UriParameter;
import androidx.appcompat.utils.ContextStringUtil;
import androidx.appcompat.utils.StringUtil;

/**
 * Keeps no instance state. Every method is static, and the loaders write straight into AdUnitID's
 * static fields, so for each field a loader assigns, the last loader to run decides the value the
 * field ends up holding.
 */
public class AdUnitIDHelper {
    /**
     * Shared lock taken by all four loaders for their whole pass. Two loaders started on different
     * threads therefore run one after the other, and a pass is never interleaved field by field
     * with another. The two check methods read AdUnitID without taking it.
     */
    private static final Object mutex = new Object();

    /**
     * Returns true only when all three parts hold: the network is AdEnum.ADM, the ADMOB_LIMIT
     * switch is on, and ADMOB_IDLE_TIME is not empty according to StringUtil.isDeepEmpty. Any
     * other enum value returns false before either field is read, because && short-circuits. Both
     * fields are assigned by every loader under the ADMOB_LIMIT and ADMOB_IDLE_TIME keys, so the
     * answer for the same enum can change after any load pass.
     */
    public static boolean checkAdMobLimited(AdEnum adEnum) {
        return (adEnum == AdEnum.ADM) && AdUnitID.ADMOB_LIMIT && !StringUtil.isDeepEmpty(AdUnitID.ADMOB_IDLE_TIME);
    }

    /**
     * Rejects null or empty strings, since TextUtils.isEmpty covers both, and any ID containing
     * _unused_, _ID_ or _URL_ anywhere inside it. Example: "MY_ID_HERE" contains _ID_ and returns
     * false, while "abc123" passes. The marker test is a plain case-sensitive substring match, so
     * "x_id_y" is accepted.
     */
    public static boolean isValidUnitId(String unit_id) {
        return !TextUtils.isEmpty(unit_id) && (!unit_id.contains("_unused_") && !unit_id.contains("_ID_") && !unit_id.contains("_URL_"));
    }

    /**
     * Returns true only when the array is non-null, has at least one element, and every element
     * passes isValidUnitId. Checking stops at the first element that fails. Example: ("abc",
     * "x_URL_y", "def") sets result to true, then to false on the second element and breaks, so
     * "def" is never checked and the answer is false.
     */
    public static boolean isValidUnitIds(String... unit_ids) {
        // Starts as false so that a null array, or a call with no arguments, falls through to the
        // return without entering the loop and reports false rather than true.
        boolean result = false;
        if (unit_ids != null && unit_ids.length > 0) {
            for (String id : unit_ids) {
                // The variable is overwritten on each step, so only the last element examined
                // decides the result. That is why the loop must stop as soon as it sees false.
                result = isValidUnitId(id);
                // Without this break, a later valid ID would set result back to true and hide an
                // earlier invalid one. Example: ("x_ID_", "abc") would then end as true.
                if (!result) {
                    break;
                }
            }
        }
        return result;
    }

    /**
     * Takes every listed setting from the AdRemoteConfig instance, keyed by the same name as the
     * field except EXCLUDE_AOA, whose key is IGNORE_APP_OPEN_AD. This is the only loader that
     * assigns ADMOB_NUM_SHOW_CONSENT, and it never assigns AD_LIMIT, which only
     * loadUnitIDFromPreferences sets.
     */
    public static void loadUnitIDFromFirebaseConfig() {
        synchronized (mutex) {
            // Fetched once inside the lock and reused for every key, so all fields in this pass
            // are read from the same instance rather than from separate getInstances calls.
            AdRemoteConfig firebase
                    = AdRemoteConfig.getInstances();
            // Each call passes the field's own current value as the fallback, and every assignment
            // in all four loaders follows that pattern. A new setting needs a line in each loader,
            // with the fallback pointing at the same field, or it will be filled from only some of
            // the sources.
            AdUnitID.ADMOB_REQUEST_CONSENT = firebase.getValue(
                    "ADMOB_REQUEST_CONSENT",
                    AdUnitID.ADMOB_REQUEST_CONSENT);
            AdUnitID.ADMOB_PUBLISHER_ID = firebase.getValue(
                    "ADMOB_PUBLISHER_ID",
                    AdUnitID.ADMOB_PUBLISHER_ID);
            // The other three loaders leave ADMOB_NUM_SHOW_CONSENT untouched, so its value after
            // any of them runs is whatever this loader, or AdUnitID's own initial value, gave it.
            AdUnitID.ADMOB_NUM_SHOW_CONSENT = firebase.getValue(
                    "ADMOB_NUM_SHOW_CONSENT",
                    AdUnitID.ADMOB_NUM_SHOW_CONSENT);
            AdUnitID.ADMOB_APP_ID = firebase.getValue(
                    "ADMOB_APP_ID",
                    AdUnitID.ADMOB_APP_ID);
            AdUnitID.ADMOB_INTERSTITIAL_ID = firebase.getValue(
                    "ADMOB_INTERSTITIAL_ID",
                    AdUnitID.ADMOB_INTERSTITIAL_ID);
            AdUnitID.ADMOB_NATIVE_ID = firebase.getValue(
                    "ADMOB_NATIVE_ID",
                    AdUnitID.ADMOB_NATIVE_ID);
            AdUnitID.ADMOB_NATIVE_LANGUAGE_ID = firebase.getValue(
                    "ADMOB_NATIVE_LANGUAGE_ID",
                    AdUnitID.ADMOB_NATIVE_LANGUAGE_ID);
            AdUnitID.ADMOB_NATIVE_EXIT_ID = firebase.getValue(
                    "ADMOB_NATIVE_EXIT_ID",
                    AdUnitID.ADMOB_NATIVE_EXIT_ID);
            AdUnitID.ADMOB_NATIVE_BANNER_ID = firebase.getValue(
                    "ADMOB_NATIVE_BANNER_ID",
                    AdUnitID.ADMOB_NATIVE_BANNER_ID);
            AdUnitID.ADMOB_SMARTBANNER_ID = firebase.getValue(
                    "ADMOB_SMARTBANNER_ID",
                    AdUnitID.ADMOB_SMARTBANNER_ID);
            AdUnitID.ADMOB_REWARDED_ID = firebase.getValue(
                    "ADMOB_REWARDED_ID",
                    AdUnitID.ADMOB_REWARDED_ID);
            AdUnitID.ADMOB_APP_OPEN_ID = firebase.getValue(
                    "ADMOB_APP_OPEN_ID",
                    AdUnitID.ADMOB_APP_OPEN_ID);
            // ADMOB_LIMIT is used directly in && inside checkAdMobLimited, so it is a boolean. The
            // boolean fallback therefore selects the getValue form that returns a boolean, while
            // ADMOB_IDLE_TIME keeps whatever type StringUtil.isDeepEmpty accepts.
            AdUnitID.ADMOB_LIMIT = firebase.getValue(
                    "ADMOB_LIMIT",
                    AdUnitID.ADMOB_LIMIT);
            // Together with ADMOB_LIMIT above, this is one of the two fields checkAdMobLimited
            // reads. An empty value here turns that check off for AdEnum.ADM even when ADMOB_LIMIT
            // is true.
            AdUnitID.ADMOB_IDLE_TIME = firebase.getValue(
                    "ADMOB_IDLE_TIME",
                    AdUnitID.ADMOB_IDLE_TIME);
            AdUnitID.ADMOB_IMPRESSIONS = firebase.getValue(
                    "ADMOB_IMPRESSIONS",
                    AdUnitID.ADMOB_IMPRESSIONS);
            AdUnitID.ADMOB_OPEN_AD_TIMEOUT = firebase.getValue(
                    "ADMOB_OPEN_AD_TIMEOUT",
                    AdUnitID.ADMOB_OPEN_AD_TIMEOUT);
            AdUnitID.ADMOB_OPEN_AD_UNLIMITED = firebase.getValue(
                    "ADMOB_OPEN_AD_UNLIMITED",
                    AdUnitID.ADMOB_OPEN_AD_UNLIMITED);
            // The PANGLE_ and UNITY_ fields that follow use keys identical to the field names. The
            // same names are reused as keys by the preference and Uri loaders and, with the AP_
            // prefix, as resource names.
            AdUnitID.PANGLE_APP_ID = firebase.getValue(
                    "PANGLE_APP_ID",
                    AdUnitID.PANGLE_APP_ID);
            AdUnitID.PANGLE_INTERSTITIAL_ID = firebase.getValue(
                    "PANGLE_INTERSTITIAL_ID",
                    AdUnitID.PANGLE_INTERSTITIAL_ID);
            AdUnitID.PANGLE_NATIVE_ID = firebase.getValue(
                    "PANGLE_NATIVE_ID",
                    AdUnitID.PANGLE_NATIVE_ID);
            AdUnitID.PANGLE_NATIVE_BANNER_ID = firebase.getValue(
                    "PANGLE_NATIVE_BANNER_ID",
                    AdUnitID.PANGLE_NATIVE_BANNER_ID);
            AdUnitID.PANGLE_BANNER_ID = firebase.getValue(
                    "PANGLE_BANNER_ID",
                    AdUnitID.PANGLE_BANNER_ID);
            AdUnitID.PANGLE_MEDIUM_BANNER_ID = firebase.getValue(
                    "PANGLE_MEDIUM_BANNER_ID",
                    AdUnitID.PANGLE_MEDIUM_BANNER_ID);
            AdUnitID.PANGLE_LARGE_BANNER_ID = firebase.getValue(
                    "PANGLE_LARGE_BANNER_ID",
                    AdUnitID.PANGLE_LARGE_BANNER_ID);
            AdUnitID.PANGLE_APP_OPEN_ID = firebase.getValue(
                    "PANGLE_APP_OPEN_ID",
                    AdUnitID.PANGLE_APP_OPEN_ID);
            AdUnitID.UNITY_GAME_ID = firebase.getValue(
                    "UNITY_GAME_ID",
                    AdUnitID.UNITY_GAME_ID);
            AdUnitID.UNITY_BANNER_ID = firebase.getValue(
                    "UNITY_BANNER_ID",
                    AdUnitID.UNITY_BANNER_ID);
            AdUnitID.UNITY_INTERSTITIAL_ID = firebase.getValue(
                    "UNITY_INTERSTITIAL_ID",
                    AdUnitID.UNITY_INTERSTITIAL_ID);
            // From here on, the fields are pacing values, links, timeouts and switches rather than
            // unit IDs. They are still read through the same getValue call with the field as its
            // own fallback.
            AdUnitID.FIRST_AD_CACHE = firebase.getValue(
                    "FIRST_AD_CACHE",
                    AdUnitID.FIRST_AD_CACHE);
            AdUnitID.INTERSTITIAL_FREQUENCY = firebase.getValue(
                    "INTERSTITIAL_FREQUENCY",
                    AdUnitID.INTERSTITIAL_FREQUENCY);
            AdUnitID.INTERSTITIAL_RATE = firebase.getValue(
                    "INTERSTITIAL_RATE",
                    AdUnitID.INTERSTITIAL_RATE);
            AdUnitID.INTERSTITIAL_LEVEL = firebase.getValue(
                    "INTERSTITIAL_LEVEL",
                    AdUnitID.INTERSTITIAL_LEVEL);
            AdUnitID.INTERSTITIAL_THRESHOLD = firebase.getValue(
                    "INTERSTITIAL_THRESHOLD",
                    AdUnitID.INTERSTITIAL_THRESHOLD);
            AdUnitID.INTERSTITIAL_MAX_CLICK = firebase.getValue(
                    "INTERSTITIAL_MAX_CLICK",
                    AdUnitID.INTERSTITIAL_MAX_CLICK);
            AdUnitID.MAX_REWARDED = firebase.getValue(
                    "MAX_REWARDED",
                    AdUnitID.MAX_REWARDED);
            AdUnitID.PRIVACY_URL = firebase.getValue(
                    "PRIVACY_URL",
                    AdUnitID.PRIVACY_URL);
            AdUnitID.STORE_URL = firebase.getValue(
                    "STORE_URL",
                    AdUnitID.STORE_URL);
            AdUnitID.FEEDBACK = firebase.getValue(
                    "FEEDBACK",
                    AdUnitID.FEEDBACK);
            AdUnitID.APP_TIMEOUT = firebase.getValue(
                    "APP_TIMEOUT",
                    AdUnitID.APP_TIMEOUT);
            AdUnitID.AD_TIMEOUT = firebase.getValue(
                    "AD_TIMEOUT",
                    AdUnitID.AD_TIMEOUT);
            AdUnitID.AD_RELEASE = firebase.getValue(
                    "AD_RELEASE",
                    AdUnitID.AD_RELEASE);
            AdUnitID.AD_RELEASE_TIME = firebase.getValue(
                    "AD_RELEASE_TIME",
                    AdUnitID.AD_RELEASE_TIME);
            AdUnitID.AD_LOG = firebase.getValue(
                    "AD_LOG",
                    AdUnitID.AD_LOG);
            AdUnitID.ANALYTICS_TIME = firebase.getValue(
                    "ANALYTICS_TIME",
                    AdUnitID.ANALYTICS_TIME);
            // Here the key differs from the field. The remote key IGNORE_APP_OPEN_AD fills
            // EXCLUDE_AOA, the preference and Uri loaders use the same key, and the resource
            // loader uses AP_IGNORE_APP_OPEN_AD. A rename therefore has to change all four
            // together.
            AdUnitID.EXCLUDE_AOA = firebase.getValue(
                    "IGNORE_APP_OPEN_AD",
                    AdUnitID.EXCLUDE_AOA);
            AdUnitID.CHECK_APP_GAD = firebase.getValue(
                    "CHECK_APP_GAD",
                    AdUnitID.CHECK_APP_GAD);
            // Last assignment of the pass. The lock is released only after this line, so a loader
            // waiting on another thread starts only when every field above has been written.
            AdUnitID.ADJUST_ENABLE = firebase.getValue(
                    "ADJUST_ENABLE",
                    AdUnitID.ADJUST_ENABLE);
        }
    }

    /**
     * Reads the same settings through UnitIdUtil.getValue, passing the Context, the field name as
     * key, and the field's current value as fallback. It differs from the remote-config pass in
     * two fields: it skips ADMOB_NUM_SHOW_CONSENT, and it is the only loader that assigns
     * AD_LIMIT.
     */
    public static void loadUnitIDFromPreferences(Context context) {
        synchronized (mutex) {
            // The Context is passed to every call, not stored. Because the fallback is the field's
            // current value, running this after another loader means UnitIdUtil is handed that
            // loader's results to fall back on.
            AdUnitID.ADMOB_REQUEST_CONSENT = UnitIdUtil.getValue(
                    context,
                    "ADMOB_REQUEST_CONSENT",
                    AdUnitID.ADMOB_REQUEST_CONSENT);
            AdUnitID.ADMOB_PUBLISHER_ID = UnitIdUtil.getValue(
                    context,
                    "ADMOB_PUBLISHER_ID",
                    AdUnitID.ADMOB_PUBLISHER_ID);
            AdUnitID.ADMOB_APP_ID = UnitIdUtil.getValue(
                    context,
                    "ADMOB_APP_ID",
                    AdUnitID.ADMOB_APP_ID);
            AdUnitID.ADMOB_INTERSTITIAL_ID = UnitIdUtil.getValue(
                    context,
                    "ADMOB_INTERSTITIAL_ID",
                    AdUnitID.ADMOB_INTERSTITIAL_ID);
            AdUnitID.ADMOB_NATIVE_ID = UnitIdUtil.getValue(
                    context,
                    "ADMOB_NATIVE_ID",
                    AdUnitID.ADMOB_NATIVE_ID);
            AdUnitID.ADMOB_NATIVE_LANGUAGE_ID = UnitIdUtil.getValue(
                    context,
                    "ADMOB_NATIVE_LANGUAGE_ID",
                    AdUnitID.ADMOB_NATIVE_LANGUAGE_ID);
            AdUnitID.ADMOB_NATIVE_EXIT_ID = UnitIdUtil.getValue(
                    context,
                    "ADMOB_NATIVE_EXIT_ID",
                    AdUnitID.ADMOB_NATIVE_EXIT_ID);
            AdUnitID.ADMOB_NATIVE_BANNER_ID = UnitIdUtil.getValue(
                    context,
                    "ADMOB_NATIVE_BANNER_ID",
                    AdUnitID.ADMOB_NATIVE_BANNER_ID);
            AdUnitID.ADMOB_SMARTBANNER_ID = UnitIdUtil.getValue(
                    context,
                    "ADMOB_SMARTBANNER_ID",
                    AdUnitID.ADMOB_SMARTBANNER_ID);
            AdUnitID.ADMOB_REWARDED_ID = UnitIdUtil.getValue(
                    context,
                    "ADMOB_REWARDED_ID",
                    AdUnitID.ADMOB_REWARDED_ID);
            AdUnitID.ADMOB_APP_OPEN_ID = UnitIdUtil.getValue(
                    context,
                    "ADMOB_APP_OPEN_ID",
                    AdUnitID.ADMOB_APP_OPEN_ID);
            // ADMOB_LIMIT and ADMOB_IDLE_TIME are read here as well, so this pass can switch
            // checkAdMobLimited on or off just as the remote-config pass can.
            AdUnitID.ADMOB_LIMIT = UnitIdUtil.getValue(
                    context,
                    "ADMOB_LIMIT",
                    AdUnitID.ADMOB_LIMIT);
            AdUnitID.ADMOB_IDLE_TIME = UnitIdUtil.getValue(
                    context,
                    "ADMOB_IDLE_TIME",
                    AdUnitID.ADMOB_IDLE_TIME);
            AdUnitID.ADMOB_IMPRESSIONS = UnitIdUtil.getValue(
                    context,
                    "ADMOB_IMPRESSIONS",
                    AdUnitID.ADMOB_IMPRESSIONS);
            AdUnitID.ADMOB_OPEN_AD_TIMEOUT = UnitIdUtil.getValue(
                    context,
                    "ADMOB_OPEN_AD_TIMEOUT",
                    AdUnitID.ADMOB_OPEN_AD_TIMEOUT);
            AdUnitID.ADMOB_OPEN_AD_UNLIMITED = UnitIdUtil.getValue(
                    context,
                    "ADMOB_OPEN_AD_UNLIMITED",
                    AdUnitID.ADMOB_OPEN_AD_UNLIMITED);
            AdUnitID.PANGLE_APP_ID = UnitIdUtil.getValue(
                    context,
                    "PANGLE_APP_ID",
                    AdUnitID.PANGLE_APP_ID);
            AdUnitID.PANGLE_INTERSTITIAL_ID = UnitIdUtil.getValue(
                    context,
                    "PANGLE_INTERSTITIAL_ID",
                    AdUnitID.PANGLE_INTERSTITIAL_ID);
            AdUnitID.PANGLE_NATIVE_ID = UnitIdUtil.getValue(
                    context,
                    "PANGLE_NATIVE_ID",
                    AdUnitID.PANGLE_NATIVE_ID);
            AdUnitID.PANGLE_NATIVE_BANNER_ID = UnitIdUtil.getValue(
                    context,
                    "PANGLE_NATIVE_BANNER_ID",
                    AdUnitID.PANGLE_NATIVE_BANNER_ID);
            AdUnitID.PANGLE_BANNER_ID = UnitIdUtil.getValue(
                    context,
                    "PANGLE_BANNER_ID",
                    AdUnitID.PANGLE_BANNER_ID);
            AdUnitID.PANGLE_MEDIUM_BANNER_ID = UnitIdUtil.getValue(
                    context,
                    "PANGLE_MEDIUM_BANNER_ID",
                    AdUnitID.PANGLE_MEDIUM_BANNER_ID);
            AdUnitID.PANGLE_LARGE_BANNER_ID = UnitIdUtil.getValue(
                    context,
                    "PANGLE_LARGE_BANNER_ID",
                    AdUnitID.PANGLE_LARGE_BANNER_ID);
            AdUnitID.PANGLE_APP_OPEN_ID = UnitIdUtil.getValue(
                    context,
                    "PANGLE_APP_OPEN_ID",
                    AdUnitID.PANGLE_APP_OPEN_ID);
            AdUnitID.UNITY_GAME_ID = UnitIdUtil.getValue(
                    context,
                    "UNITY_GAME_ID",
                    AdUnitID.UNITY_GAME_ID);
            AdUnitID.UNITY_BANNER_ID = UnitIdUtil.getValue(
                    context,
                    "UNITY_BANNER_ID",
                    AdUnitID.UNITY_BANNER_ID);
            AdUnitID.UNITY_INTERSTITIAL_ID = UnitIdUtil.getValue(
                    context,
                    "UNITY_INTERSTITIAL_ID",
                    AdUnitID.UNITY_INTERSTITIAL_ID);
            AdUnitID.FIRST_AD_CACHE = UnitIdUtil.getValue(
                    context,
                    "FIRST_AD_CACHE",
                    AdUnitID.FIRST_AD_CACHE);
            AdUnitID.INTERSTITIAL_FREQUENCY = UnitIdUtil.getValue(
                    context,
                    "INTERSTITIAL_FREQUENCY",
                    AdUnitID.INTERSTITIAL_FREQUENCY);
            AdUnitID.INTERSTITIAL_RATE = UnitIdUtil.getValue(
                    context,
                    "INTERSTITIAL_RATE",
                    AdUnitID.INTERSTITIAL_RATE);
            AdUnitID.INTERSTITIAL_LEVEL = UnitIdUtil.getValue(
                    context,
                    "INTERSTITIAL_LEVEL",
                    AdUnitID.INTERSTITIAL_LEVEL);
            AdUnitID.INTERSTITIAL_THRESHOLD = UnitIdUtil.getValue(
                    context,
                    "INTERSTITIAL_THRESHOLD",
                    AdUnitID.INTERSTITIAL_THRESHOLD);
            AdUnitID.INTERSTITIAL_MAX_CLICK = UnitIdUtil.getValue(
                    context,
                    "INTERSTITIAL_MAX_CLICK",
                    AdUnitID.INTERSTITIAL_MAX_CLICK);
            AdUnitID.MAX_REWARDED = UnitIdUtil.getValue(
                    context,
                    "MAX_REWARDED",
                    AdUnitID.MAX_REWARDED);
            AdUnitID.PRIVACY_URL = UnitIdUtil.getValue(
                    context,
                    "PRIVACY_URL",
                    AdUnitID.PRIVACY_URL);
            AdUnitID.STORE_URL = UnitIdUtil.getValue(
                    context,
                    "STORE_URL",
                    AdUnitID.STORE_URL);
            AdUnitID.FEEDBACK = UnitIdUtil.getValue(
                    context,
                    "FEEDBACK",
                    AdUnitID.FEEDBACK);
            AdUnitID.APP_TIMEOUT = UnitIdUtil.getValue(
                    context,
                    "APP_TIMEOUT",
                    AdUnitID.APP_TIMEOUT);
            AdUnitID.AD_TIMEOUT = UnitIdUtil.getValue(
                    context,
                    "AD_TIMEOUT",
                    AdUnitID.AD_TIMEOUT);
            AdUnitID.AD_RELEASE = UnitIdUtil.getValue(
                    context,
                    "AD_RELEASE",
                    AdUnitID.AD_RELEASE);
            AdUnitID.AD_RELEASE_TIME = UnitIdUtil.getValue(
                    context,
                    "AD_RELEASE_TIME",
                    AdUnitID.AD_RELEASE_TIME);
            AdUnitID.AD_LOG = UnitIdUtil.getValue(
                    context,
                    "AD_LOG",
                    AdUnitID.AD_LOG);
            // AD_LIMIT is assigned only in this loader. The remote-config, resource and Uri passes
            // never touch it, so it keeps its prior value unless this method runs.
            AdUnitID.AD_LIMIT = UnitIdUtil.getValue(
                    context,
                    "AD_LIMIT",
                    AdUnitID.AD_LIMIT);
            AdUnitID.ANALYTICS_TIME = UnitIdUtil.getValue(
                    context,
                    "ANALYTICS_TIME",
                    AdUnitID.ANALYTICS_TIME);
            // The key IGNORE_APP_OPEN_AD again fills EXCLUDE_AOA, matching the key used by the
            // remote-config and Uri loaders.
            AdUnitID.EXCLUDE_AOA = UnitIdUtil.getValue(
                    context,
                    "IGNORE_APP_OPEN_AD",
                    AdUnitID.EXCLUDE_AOA);
            AdUnitID.CHECK_APP_GAD = UnitIdUtil.getValue(
                    context,
                    "CHECK_APP_GAD",
                    AdUnitID.CHECK_APP_GAD);
            // Final field of the preference pass. Nothing is read from UnitIdUtil after the lock
            // is released.
            AdUnitID.ADJUST_ENABLE = UnitIdUtil.getValue(
                    context,
                    "ADJUST_ENABLE",
                    AdUnitID.ADJUST_ENABLE);
        }
    }

    public static void loadUnitIDFromResources(@NonNull Context context) {
        synchronized (mutex) {
            // Resource IDs are R.string constants resolved at build time, so adding a field here
            // also needs a matching AP_ string resource, or this class won't compile.
            AdUnitID.ADMOB_REQUEST_CONSENT = ContextStringUtil.getValue(
                    context,
                    R.string.AP_ADMOB_REQUEST_CONSENT,
                    AdUnitID.ADMOB_REQUEST_CONSENT);
            AdUnitID.ADMOB_PUBLISHER_ID = ContextStringUtil.getValue(
                    context,
                    R.string.AP_ADMOB_PUBLISHER_ID,
                    AdUnitID.ADMOB_PUBLISHER_ID);
            AdUnitID.ADMOB_APP_ID = ContextStringUtil.getValue(
                    context,
                    R.string.AP_ADMOB_APP_ID,
                    AdUnitID.ADMOB_APP_ID);
            AdUnitID.ADMOB_INTERSTITIAL_ID = ContextStringUtil.getValue(
                    context,
                    R.string.AP_ADMOB_INTERSTITIAL_ID,
                    AdUnitID.ADMOB_INTERSTITIAL_ID);
            AdUnitID.ADMOB_NATIVE_ID = ContextStringUtil.getValue(
                    context,
                    R.string.AP_ADMOB_NATIVE_ID,
                    AdUnitID.ADMOB_NATIVE_ID);
            AdUnitID.ADMOB_NATIVE_LANGUAGE_ID = ContextStringUtil.getValue(
                    context,
                    R.string.AP_ADMOB_NATIVE_LANGUAGE_ID,
                    AdUnitID.ADMOB_NATIVE_LANGUAGE_ID);
            AdUnitID.ADMOB_NATIVE_EXIT_ID = ContextStringUtil.getValue(
                    context,
                    R.string.AP_ADMOB_NATIVE_EXIT_ID,
                    AdUnitID.ADMOB_NATIVE_EXIT_ID);
            AdUnitID.ADMOB_NATIVE_BANNER_ID = ContextStringUtil.getValue(
                    context,
                    R.string.AP_ADMOB_NATIVE_BANNER_ID,
                    AdUnitID.ADMOB_NATIVE_BANNER_ID);
            AdUnitID.ADMOB_SMARTBANNER_ID = ContextStringUtil.getValue(
                    context,
                    R.string.AP_ADMOB_SMARTBANNER_ID,
                    AdUnitID.ADMOB_SMARTBANNER_ID);
            AdUnitID.ADMOB_REWARDED_ID = ContextStringUtil.getValue(
                    context,
                    R.string.AP_ADMOB_REWARDED_ID,
                    AdUnitID.ADMOB_REWARDED_ID);
            AdUnitID.ADMOB_APP_OPEN_ID = ContextStringUtil.getValue(
                    context,
                    R.string.AP_ADMOB_APP_OPEN_ID,
                    AdUnitID.ADMOB_APP_OPEN_ID);
            // ADMOB_LIMIT comes back through a string-resource helper, yet it is a boolean. Its
            // fallback's type picks which ContextStringUtil.getValue form turns the resource into
            // that type.
            AdUnitID.ADMOB_LIMIT = ContextStringUtil.getValue(
                    context,
                    R.string.AP_ADMOB_LIMIT,
                    AdUnitID.ADMOB_LIMIT);
            AdUnitID.ADMOB_IDLE_TIME = ContextStringUtil.getValue(
                    context,
                    R.string.AP_ADMOB_IDLE_TIME,
                    AdUnitID.ADMOB_IDLE_TIME);
            AdUnitID.ADMOB_IMPRESSIONS = ContextStringUtil.getValue(
                    context,
                    R.string.AP_ADMOB_IMPRESSIONS,
                    AdUnitID.ADMOB_IMPRESSIONS);
            AdUnitID.ADMOB_OPEN_AD_TIMEOUT = ContextStringUtil.getValue(
                    context,
                    R.string.AP_ADMOB_OPEN_AD_TIMEOUT,
                    AdUnitID.ADMOB_OPEN_AD_TIMEOUT);
            AdUnitID.ADMOB_OPEN_AD_UNLIMITED = ContextStringUtil.getValue(
                    context,
                    R.string.AP_ADMOB_OPEN_AD_UNLIMITED,
                    AdUnitID.ADMOB_OPEN_AD_UNLIMITED);
            AdUnitID.PANGLE_APP_ID = ContextStringUtil.getValue(
                    context,
                    R.string.AP_PANGLE_APP_ID,
                    AdUnitID.PANGLE_APP_ID);
            AdUnitID.PANGLE_INTERSTITIAL_ID = ContextStringUtil.getValue(
                    context,
                    R.string.AP_PANGLE_INTERSTITIAL_ID,
                    AdUnitID.PANGLE_INTERSTITIAL_ID);
            AdUnitID.PANGLE_NATIVE_ID = ContextStringUtil.getValue(
                    context,
                    R.string.AP_PANGLE_NATIVE_ID,
                    AdUnitID.PANGLE_NATIVE_ID);
            AdUnitID.PANGLE_NATIVE_BANNER_ID = ContextStringUtil.getValue(
                    context,
                    R.string.AP_PANGLE_NATIVE_BANNER_ID,
                    AdUnitID.PANGLE_NATIVE_BANNER_ID);
            AdUnitID.PANGLE_BANNER_ID = ContextStringUtil.getValue(
                    context,
                    R.string.AP_PANGLE_BANNER_ID,
                    AdUnitID.PANGLE_BANNER_ID);
            AdUnitID.PANGLE_MEDIUM_BANNER_ID = ContextStringUtil.getValue(
                    context,
                    R.string.AP_PANGLE_MEDIUM_BANNER_ID,
                    AdUnitID.PANGLE_MEDIUM_BANNER_ID);
            AdUnitID.PANGLE_LARGE_BANNER_ID = ContextStringUtil.getValue(
                    context,
                    R.string.AP_PANGLE_LARGE_BANNER_ID,
                    AdUnitID.PANGLE_LARGE_BANNER_ID);
            AdUnitID.PANGLE_APP_OPEN_ID = ContextStringUtil.getValue(
                    context,
                    R.string.AP_PANGLE_APP_OPEN_ID,
                    AdUnitID.PANGLE_APP_OPEN_ID);
            AdUnitID.UNITY_GAME_ID = ContextStringUtil.getValue(
                    context,
                    R.string.AP_UNITY_GAME_ID,
                    AdUnitID.UNITY_GAME_ID);
            AdUnitID.UNITY_BANNER_ID = ContextStringUtil.getValue(
                    context,
                    R.string.AP_UNITY_BANNER_ID,
                    AdUnitID.UNITY_BANNER_ID);
            AdUnitID.UNITY_INTERSTITIAL_ID = ContextStringUtil.getValue(
                    context,
                    R.string.AP_UNITY_INTERSTITIAL_ID,
                    AdUnitID.UNITY_INTERSTITIAL_ID);
            AdUnitID.FIRST_AD_CACHE = ContextStringUtil.getValue(
                    context,
                    R.string.AP_FIRST_AD_CACHE,
                    AdUnitID.FIRST_AD_CACHE);
            AdUnitID.INTERSTITIAL_FREQUENCY = ContextStringUtil.getValue(
                    context,
                    R.string.AP_INTERSTITIAL_FREQUENCY,
                    AdUnitID.INTERSTITIAL_FREQUENCY);
            AdUnitID.INTERSTITIAL_RATE = ContextStringUtil.getValue(
                    context,
                    R.string.AP_INTERSTITIAL_RATE,
                    AdUnitID.INTERSTITIAL_RATE);
            AdUnitID.INTERSTITIAL_LEVEL = ContextStringUtil.getValue(
                    context,
                    R.string.AP_INTERSTITIAL_LEVEL,
                    AdUnitID.INTERSTITIAL_LEVEL);
            AdUnitID.INTERSTITIAL_THRESHOLD = ContextStringUtil.getValue(
                    context,
                    R.string.AP_INTERSTITIAL_THRESHOLD,
                    AdUnitID.INTERSTITIAL_THRESHOLD);
            AdUnitID.INTERSTITIAL_MAX_CLICK = ContextStringUtil.getValue(
                    context,
                    R.string.AP_INTERSTITIAL_MAX_CLICK,
                    AdUnitID.INTERSTITIAL_MAX_CLICK);
            AdUnitID.MAX_REWARDED = ContextStringUtil.getValue(
                    context,
                    R.string.AP_MAX_REWARDED,
                    AdUnitID.MAX_REWARDED);
            AdUnitID.PRIVACY_URL = ContextStringUtil.getValue(
                    context,
                    R.string.AP_PRIVACY_URL,
                    AdUnitID.PRIVACY_URL);
            AdUnitID.STORE_URL = ContextStringUtil.getValue(
                    context,
                    R.string.AP_STORE_URL,
                    AdUnitID.STORE_URL);
            AdUnitID.FEEDBACK = ContextStringUtil.getValue(
                    context,
                    R.string.AP_FEEDBACK,
                    AdUnitID.FEEDBACK);
            AdUnitID.APP_TIMEOUT = ContextStringUtil.getValue(
                    context,
                    R.string.AP_APP_TIMEOUT,
                    AdUnitID.APP_TIMEOUT);
            AdUnitID.AD_TIMEOUT = ContextStringUtil.getValue(
                    context,
                    R.string.AP_AD_TIMEOUT,
                    AdUnitID.AD_TIMEOUT);
            AdUnitID.AD_RELEASE = ContextStringUtil.getValue(
                    context,
                    R.string.AP_AD_RELEASE,
                    AdUnitID.AD_RELEASE);
            AdUnitID.AD_RELEASE_TIME = ContextStringUtil.getValue(
                    context,
                    R.string.AP_AD_RELEASE_TIME,
                    AdUnitID.AD_RELEASE_TIME);
            AdUnitID.AD_LOG = ContextStringUtil.getValue(
                    context,
                    R.string.AP_AD_LOG,
                    AdUnitID.AD_LOG);
            AdUnitID.ANALYTICS_TIME = ContextStringUtil.getValue(
                    context,
                    R.string.AP_ANALYTICS_TIME,
                    AdUnitID.ANALYTICS_TIME);
            // The resource for EXCLUDE_AOA is AP_IGNORE_APP_OPEN_AD, the same key rename the other
            // loaders apply, so the four sources stay aligned.
            AdUnitID.EXCLUDE_AOA = ContextStringUtil.getValue(
                    context,
                    R.string.AP_IGNORE_APP_OPEN_AD,
                    AdUnitID.EXCLUDE_AOA);
            AdUnitID.CHECK_APP_GAD = ContextStringUtil.getValue(
                    context,
                    R.string.AP_CHECK_APP_GAD,
                    AdUnitID.CHECK_APP_GAD);
            // Last resource read of the pass. The lock is held until this assignment finishes, so
            // no other loader sees the resource pass partly applied.
            AdUnitID.ADJUST_ENABLE = ContextStringUtil.getValue(
                    context,
                    R.string.AP_ADJUST_ENABLE,
                    AdUnitID.ADJUST_ENABLE);
        }
    }

    public static void loadUnitIDFromUri(@NonNull UriParameter parameter) {
        synchronized (mutex) {
            // Holding the lock across the whole pass means a Uri-driven update cannot run between
            // assignments of a remote-config, preference or resource pass started on another
            // thread.
            AdUnitID.ADMOB_REQUEST_CONSENT = parameter.getValue(
                    "ADMOB_REQUEST_CONSENT",
                    AdUnitID.ADMOB_REQUEST_CONSENT);
            AdUnitID.ADMOB_PUBLISHER_ID = parameter.getValue(
                    "ADMOB_PUBLISHER_ID",
                    AdUnitID.ADMOB_PUBLISHER_ID);
            AdUnitID.ADMOB_APP_ID = parameter.getValue(
                    "ADMOB_APP_ID",
                    AdUnitID.ADMOB_APP_ID);
            AdUnitID.ADMOB_INTERSTITIAL_ID = parameter.getValue(
                    "ADMOB_INTERSTITIAL_ID",
                    AdUnitID.ADMOB_INTERSTITIAL_ID);
            AdUnitID.ADMOB_NATIVE_ID = parameter.getValue(
                    "ADMOB_NATIVE_ID",
                    AdUnitID.ADMOB_NATIVE_ID);
            AdUnitID.ADMOB_NATIVE_LANGUAGE_ID = parameter.getValue(
                    "ADMOB_NATIVE_LANGUAGE_ID",
                    AdUnitID.ADMOB_NATIVE_LANGUAGE_ID);
            AdUnitID.ADMOB_NATIVE_EXIT_ID = parameter.getValue(
                    "ADMOB_NATIVE_EXIT_ID",
                    AdUnitID.ADMOB_NATIVE_EXIT_ID);
            AdUnitID.ADMOB_NATIVE_BANNER_ID = parameter.getValue(
                    "ADMOB_NATIVE_BANNER_ID",
                    AdUnitID.ADMOB_NATIVE_BANNER_ID);
            AdUnitID.ADMOB_SMARTBANNER_ID = parameter.getValue(
                    "ADMOB_SMARTBANNER_ID",
                    AdUnitID.ADMOB_SMARTBANNER_ID);
            AdUnitID.ADMOB_REWARDED_ID = parameter.getValue(
                    "ADMOB_REWARDED_ID",
                    AdUnitID.ADMOB_REWARDED_ID);
            AdUnitID.ADMOB_APP_OPEN_ID = parameter.getValue(
                    "ADMOB_APP_OPEN_ID",
                    AdUnitID.ADMOB_APP_OPEN_ID);
            // Setting ADMOB_LIMIT or ADMOB_IDLE_TIME through the Uri changes what
            // checkAdMobLimited returns from the end of this pass until another loader runs.
            AdUnitID.ADMOB_LIMIT = parameter.getValue(
                    "ADMOB_LIMIT",
                    AdUnitID.ADMOB_LIMIT);
            AdUnitID.ADMOB_IDLE_TIME = parameter.getValue(
                    "ADMOB_IDLE_TIME",
                    AdUnitID.ADMOB_IDLE_TIME);
            AdUnitID.ADMOB_IMPRESSIONS = parameter.getValue(
                    "ADMOB_IMPRESSIONS",
                    AdUnitID.ADMOB_IMPRESSIONS);
            AdUnitID.ADMOB_OPEN_AD_TIMEOUT = parameter.getValue(
                    "ADMOB_OPEN_AD_TIMEOUT",
                    AdUnitID.ADMOB_OPEN_AD_TIMEOUT);
            AdUnitID.ADMOB_OPEN_AD_UNLIMITED = parameter.getValue(
                    "ADMOB_OPEN_AD_UNLIMITED",
                    AdUnitID.ADMOB_OPEN_AD_UNLIMITED);
            AdUnitID.PANGLE_APP_ID = parameter.getValue(
                    "PANGLE_APP_ID",
                    AdUnitID.PANGLE_APP_ID);
            AdUnitID.PANGLE_INTERSTITIAL_ID = parameter.getValue(
                    "PANGLE_INTERSTITIAL_ID",
                    AdUnitID.PANGLE_INTERSTITIAL_ID);
            AdUnitID.PANGLE_NATIVE_ID = parameter.getValue(
                    "PANGLE_NATIVE_ID",
                    AdUnitID.PANGLE_NATIVE_ID);
            AdUnitID.PANGLE_NATIVE_BANNER_ID = parameter.getValue(
                    "PANGLE_NATIVE_BANNER_ID",
                    AdUnitID.PANGLE_NATIVE_BANNER_ID);
            AdUnitID.PANGLE_BANNER_ID = parameter.getValue(
                    "PANGLE_BANNER_ID",
                    AdUnitID.PANGLE_BANNER_ID);
            AdUnitID.PANGLE_MEDIUM_BANNER_ID = parameter.getValue(
                    "PANGLE_MEDIUM_BANNER_ID",
                    AdUnitID.PANGLE_MEDIUM_BANNER_ID);
            AdUnitID.PANGLE_LARGE_BANNER_ID = parameter.getValue(
                    "PANGLE_LARGE_BANNER_ID",
                    AdUnitID.PANGLE_LARGE_BANNER_ID);
            AdUnitID.PANGLE_APP_OPEN_ID = parameter.getValue(
                    "PANGLE_APP_OPEN_ID",
                    AdUnitID.PANGLE_APP_OPEN_ID);
            AdUnitID.UNITY_GAME_ID = parameter.getValue(
                    "UNITY_GAME_ID",
                    AdUnitID.UNITY_GAME_ID);
            AdUnitID.UNITY_BANNER_ID = parameter.getValue(
                    "UNITY_BANNER_ID",
                    AdUnitID.UNITY_BANNER_ID);
            AdUnitID.UNITY_INTERSTITIAL_ID = parameter.getValue(
                    "UNITY_INTERSTITIAL_ID",
                    AdUnitID.UNITY_INTERSTITIAL_ID);
            // As in the other loaders, the non-ID settings from FIRST_AD_CACHE onward share the
            // key-equals-field-name rule, so the Uri must use exactly these names for them to be
            // picked up.
            AdUnitID.FIRST_AD_CACHE = parameter.getValue(
                    "FIRST_AD_CACHE",
                    AdUnitID.FIRST_AD_CACHE);
            AdUnitID.INTERSTITIAL_FREQUENCY = parameter.getValue(
                    "INTERSTITIAL_FREQUENCY",
                    AdUnitID.INTERSTITIAL_FREQUENCY);
            AdUnitID.INTERSTITIAL_RATE = parameter.getValue(
                    "INTERSTITIAL_RATE",
                    AdUnitID.INTERSTITIAL_RATE);
            AdUnitID.INTERSTITIAL_LEVEL = parameter.getValue(
                    "INTERSTITIAL_LEVEL",
                    AdUnitID.INTERSTITIAL_LEVEL);
            AdUnitID.INTERSTITIAL_THRESHOLD = parameter.getValue(
                    "INTERSTITIAL_THRESHOLD",
                    AdUnitID.INTERSTITIAL_THRESHOLD);
            AdUnitID.INTERSTITIAL_MAX_CLICK = parameter.getValue(
                    "INTERSTITIAL_MAX_CLICK",
                    AdUnitID.INTERSTITIAL_MAX_CLICK);
            AdUnitID.MAX_REWARDED = parameter.getValue(
                    "MAX_REWARDED",
                    AdUnitID.MAX_REWARDED);
            AdUnitID.PRIVACY_URL = parameter.getValue(
                    "PRIVACY_URL",
                    AdUnitID.PRIVACY_URL);
            AdUnitID.STORE_URL = parameter.getValue(
                    "STORE_URL",
                    AdUnitID.STORE_URL);
            AdUnitID.FEEDBACK = parameter.getValue(
                    "FEEDBACK",
                    AdUnitID.FEEDBACK);
            AdUnitID.APP_TIMEOUT = parameter.getValue(
                    "APP_TIMEOUT",
                    AdUnitID.APP_TIMEOUT);
            AdUnitID.AD_TIMEOUT = parameter.getValue(
                    "AD_TIMEOUT",
                    AdUnitID.AD_TIMEOUT);
            AdUnitID.AD_RELEASE = parameter.getValue(
                    "AD_RELEASE",
                    AdUnitID.AD_RELEASE);
            AdUnitID.AD_RELEASE_TIME = parameter.getValue(
                    "AD_RELEASE_TIME",
                    AdUnitID.AD_RELEASE_TIME);
            AdUnitID.AD_LOG = parameter.getValue(
                    "AD_LOG",
                    AdUnitID.AD_LOG);
            AdUnitID.ANALYTICS_TIME = parameter.getValue(
                    "ANALYTICS_TIME",
                    AdUnitID.ANALYTICS_TIME);
            // The Uri key for EXCLUDE_AOA is IGNORE_APP_OPEN_AD, the same rename the other loaders
            // use.
            AdUnitID.EXCLUDE_AOA = parameter.getValue(
                    "IGNORE_APP_OPEN_AD",
                    AdUnitID.EXCLUDE_AOA);
            AdUnitID.CHECK_APP_GAD = parameter.getValue(
                    "CHECK_APP_GAD",
                    AdUnitID.CHECK_APP_GAD);
            // Last assignment of the Uri pass. ADJUST_ENABLE is written by all four loaders, so
            // its final value depends on which loader ran most recently.
            AdUnitID.ADJUST_ENABLE = parameter.getValue(
                    "ADJUST_ENABLE",
                    AdUnitID.ADJUST_ENABLE);
        }
    }
}
