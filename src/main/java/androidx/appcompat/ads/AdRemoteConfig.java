/*
 * Wraps one FirebaseRemoteConfig instance in a lazily created singleton with typed getters that
 * fall back to a caller default. The constructor sets a 40-second fetch timeout and a one-hour
 * minimum fetch interval. fetchAndActivate starts a fetch; when it completes, onFetchComplete
 * loads unit IDs on success and sets isActivated either way. If Firebase setup throws, both flags
 * are set at once, so isActivated reports true without any fetch and every getter returns its
 * default.
 */
package androidx.appcompat.ads;

import androidx.annotation.NonNull;
import androidx.annotation.XmlRes;
import androidx.appcompat.ads.format.util.AdLogUtil;

import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import unnamed.FetchCompleteListener;

public class AdRemoteConfig {
    final private static long minimumFetchIntervalInSeconds = TimeUnit.HOURS.toSeconds(1);
    final private static long timeoutInSeconds = TimeUnit.SECONDS.toSeconds(40);
    private static volatile AdRemoteConfig sInstance;
    /**
     * This stays null when construction failed, and every method checks it or catches the
     * resulting exception.
     */
    private FirebaseRemoteConfig firebaseRemoteConfig;
    /**
     * Once set, this makes later fetchAndActivate calls return immediately.
     */
    private volatile boolean isFetched;
    /**
     * This becomes true after a fetch completes, whether or not it succeeded, or immediately when
     * no fetch can be started.
     */
    private volatile boolean isActivated;

    private AdRemoteConfig() {
        try {
            FirebaseRemoteConfigSettings configSettings =
                    new FirebaseRemoteConfigSettings.Builder()
                            .setFetchTimeoutInSeconds(timeoutInSeconds)
                            .setMinimumFetchIntervalInSeconds(minimumFetchIntervalInSeconds)
                            .build();
            firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
            firebaseRemoteConfig.setConfigSettingsAsync(configSettings);
            if (AdLogUtil.isDebug()) {
                AdLogUtil.logE("AdRemoteConfig: init ok");
            }
        } catch (Throwable e) {
            isFetched = true;
            isActivated = true;
            if (AdLogUtil.isDebug()) {
                AdLogUtil.logE("AdRemoteConfig: " + e.getMessage());
            }
        }
    }

    /**
     * Nothing happens when Firebase setup failed, and errors are swallowed.
     */
    public void setDefaultsAsync(@XmlRes int redId) {
        if (firebaseRemoteConfig != null) {
            try {
                firebaseRemoteConfig.setDefaultsAsync(redId);
            } catch (Throwable ignore) {
            }
        }
    }

    public void setDefaultsAsync(@NonNull Map<String, Object> defaults) {
        if (firebaseRemoteConfig != null) {
            try {
                firebaseRemoteConfig.setDefaultsAsync(defaults);
            } catch (Throwable ignore) {
            }
        }
    }

    public static AdRemoteConfig getInstances() {
        if (sInstance == null) {
            synchronized (AdRemoteConfig.class) {
                if (sInstance == null) {
                    sInstance = new AdRemoteConfig();
                }
            }
        }
        return sInstance;
    }

    public FirebaseRemoteConfig getFirebaseRemoteConfig() {
        return firebaseRemoteConfig;
    }

    public boolean isActivated() {
        return isActivated;
    }

    /**
     * isFetched is set before the request is made, so a fetch that throws synchronously is not
     * retried. In that case isActivated is set directly, because no completion callback will run.
     */
    public void fetchAndActivate() {
        if (isFetched) {
            return;
        }
        if (firebaseRemoteConfig != null) {
            isFetched = true;
            try {
                firebaseRemoteConfig.fetchAndActivate()
                        .addOnCompleteListener(new FetchCompleteListener(this, 0));
            } catch (Throwable ignore) {
                isActivated = true;
            }
        } else {
            isActivated = true;
        }
    }

    /**
     * This is a public static entry point that hands a completed task to the private handler.
     */
    public static void dispatchFetchResult(AdRemoteConfig instance, Task task) {
        instance.onFetchComplete(task);
    }

    /**
     * isActivated is set after the unit-ID load and even when that load throws, so anything
     * polling the flag sees it flip in every case.
     */
    private void onFetchComplete(Task task) {
        try {
            if (task.isSuccessful()) {
                AdUnitIDHelper.loadUnitIDFromFirebaseConfig();
            }
        } catch (Throwable ignore) {
        }
        isActivated = true;
    }

    /**
     * Every getter checks this first, so a key absent from getAll() returns the caller's default
     * rather than the library's static default value.
     */
    public boolean containsKey(String key) {
        boolean ok = false;
        try {
            if ((firebaseRemoteConfig != null && key != null && key.length() > 0)
                    && firebaseRemoteConfig.getAll().containsKey(key)) {
                ok = true;
            }
        } catch (Throwable ignore) {
        }
        return ok;
    }

    public double getValue(String key, double defValue) {
        if (containsKey(key)) {
            try {
                return firebaseRemoteConfig.getDouble(key);
            } catch (Throwable ignore) {
            }
        }
        return defValue;
    }

    public long getValue(String key, long defValue) {
        if (containsKey(key)) {
            try {
                return firebaseRemoteConfig.getLong(key);
            } catch (Throwable ignore) {
            }
        }
        return defValue;
    }

    public float getValue(String key, float defValue) {
        if (containsKey(key)) {
            try {
                return (float) firebaseRemoteConfig.getDouble(key);
            } catch (Throwable ignore) {
            }
        }
        return defValue;
    }

    /**
     * The cast from long truncates, so values outside the int range wrap. For example, 4294967297
     * becomes 1.
     */
    public int getValue(String key, int defValue) {
        if (containsKey(key)) {
            try {
                return (int) firebaseRemoteConfig.getLong(key);
            } catch (Throwable ignore) {
            }
        }
        return defValue;
    }

    public String getValue(String key, String defValue) {
        if (containsKey(key)) {
            try {
                return firebaseRemoteConfig.getString(key);
            } catch (Throwable ignore) {
            }
        }
        return defValue;
    }

    public boolean getValue(String key, boolean defValue) {
        if (containsKey(key)) {
            try {
                return firebaseRemoteConfig.getBoolean(key);
            } catch (Throwable ignore) {
            }
        }
        return defValue;
    }
}
