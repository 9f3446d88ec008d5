/*
 * Thin static wrappers over Firebase Analytics: each method fetches the FirebaseAnalytics instance
 * for the given context, then logs an event, changes user data or sets consent. Every call sits in
 * a catch-all block, so a failure (for example a null context or class) only drops that one
 * analytics call and never reaches the caller. The methods share no state, and none of them
 * depends on another being called first.
 */
package androidx.appcompat.event_tracking;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Map;

public class FirebaseTrackingUtil {

    /**
     * Sends the event with an empty Bundle through the three-argument overload, so it carries no
     * parameters.
     */
    public static void logEvent(Context context, String eventName) {
        logEvent(context, eventName, new Bundle());
    }

    /**
     * Logs two events per call, first the shared "splash_ad_showed" and then one chosen by
     * isOpenAd. For example, true adds "splash_open_ad_showed" and false adds
     * "splash_interstitials_showed".
     */
    public static void logEventFirstAdShowed(Context context, boolean isOpenAd) {
        try {
            String key = isOpenAd ? "splash_open_ad_showed" : "splash_interstitials_showed";
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
            firebaseAnalytics.logEvent("splash_ad_showed", new Bundle());
            firebaseAnalytics.logEvent(key, new Bundle());
        } catch (Throwable e) {
            // ignore
        }
    }

    /**
     * Logs "interstitials_showed" without parameters; the overload below logs the same event name
     * with an ad_name parameter.
     */
    public static void logEventInterstitialShowed(
            Context context
    ) {
        try {
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
            firebaseAnalytics.logEvent("interstitials_showed", new Bundle());
        } catch (Throwable e) {
            // ignore
        }
    }

    public static void logEventInterstitialShowed(Context context, String adName) {
        try {
            Bundle bundle = new Bundle();
            bundle.putString("ad_name", adName);
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
            firebaseAnalytics.logEvent("interstitials_showed", bundle);
        } catch (Throwable e) {
            // ignore
        }
    }

    /**
     * The screen parameters come from the class: for a class com.example.MainActivity, SCREEN_NAME
     * is "MainActivity" and SCREEN_CLASS is "com.example.MainActivity". A null clazz throws inside
     * the try, so the event is silently skipped.
     */
    public static void logEventOpenAdFailedToShow(Context context, Class<?> clazz, String errorMessage) {
        try {
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, clazz.getSimpleName());
            bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, clazz.getName());
            bundle.putString("message_error", errorMessage);
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
            firebaseAnalytics.logEvent("app_open_ad_failed_to_show", bundle);
        } catch (Throwable e) {
            // ignore
        }
    }

    public static void logEventOpenAdShowed(Context context, Class<?> clazz) {
        try {
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, clazz.getSimpleName());
            bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, clazz.getName());
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
            firebaseAnalytics.logEvent("app_open_ad_showed", bundle);
        } catch (Throwable e) {
            // ignore
        }
    }

    /**
     * Sends the standard screen_view event with the class-derived screen name and class, so
     * screens can be logged by hand.
     */
    public static void logScreenEvent(Context context, Class<?> clazz) {
        try {
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, clazz.getSimpleName());
            bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, clazz.getName());
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
            firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
        } catch (Throwable e) {
            // ignore
        }
    }

    /**
     * Callers own the Bundle; it is handed to Firebase as passed, with any keys they put in it.
     */
    public static void logEvent(Context context, String eventName, Bundle bundle) {
        try {
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
            firebaseAnalytics.logEvent(eventName, bundle);
        } catch (Throwable e) {
            // ignore
        }
    }

    public static void resetAnalyticsData(Context context) {
        try {
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
            firebaseAnalytics.resetAnalyticsData();
        } catch (Throwable e) {
            // ignore
        }
    }

    /**
     * Passes the consent map straight through; each entry sets the status for one consent type.
     */
    public static void setConsent(
            Context context,
            @NonNull final Map<FirebaseAnalytics.ConsentType, FirebaseAnalytics.ConsentStatus> consentSettings) {
        try {
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
            firebaseAnalytics.setConsent(consentSettings);
        } catch (Throwable e) {
            // ignore
        }
    }

    public static void setUserId(Context context, String id) {
        try {
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
            firebaseAnalytics.setUserId(id);
        } catch (Throwable e) {
            // ignore
        }
    }

    /**
     * A property not yet set is created; whatever Firebase rejects is dropped by the catch.
     */
    public static void setUserProperty(
            Context context,
            String userPropertyKey,
            String userPropertyValue) {
        try {
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
            firebaseAnalytics.setUserProperty(userPropertyKey, userPropertyValue);
        } catch (Throwable e) {
            // ignore
        }
    }
}
