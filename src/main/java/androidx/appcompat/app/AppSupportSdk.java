/*
 * Starts and resets the ad network SDKs the app links against. MobileAds is started once per
 * process, guarded by an atomic flag that a failed attempt or a reset clears, and its initialize
 * call runs on the IO executor instead of the caller's thread. The PangleSdk, UnitySdk and
 * MBridgeSdk bridge classes are reached through reflection on their declared static methods, so
 * non-public members can be called. Any failure there, including a missing method, is swallowed.
 * resetInitializeSDK clears the MobileAds flag and calls each bridge's reset, which lets a later
 * init call run again.
 */
package androidx.appcompat.app;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.appcompat.ads.format.util.AdLogUtil;
import androidx.appcompat.executor.AppArchTaskExecutor;

import com.android.ads.bridge.mbridge.MBridgeSdk;
import com.android.ads.bridge.pangle.PangleSdk;
import com.android.ads.bridge.unity.UnitySdk;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;

import java.lang.reflect.Method;
import java.util.concurrent.atomic.AtomicBoolean;

public final class AppSupportSdk {
  /**
   * Set to true before the init task is queued, not when MobileAds finishes. runAdMobInit clears
   * it when a call throws, and resetInitializeSDK clears it too, so either lets initAdMobSdk run
   * its body again.
   */
  private static final AtomicBoolean isMobileAdsInitializeCalled = new AtomicBoolean(false);
  private static final String PANGLE_SDK_CLASS_NAME = "com.android.ads.bridge.pangle.PangleSdk";
  private static final String UNITY_SDK_CLASS_NAME = "com.android.ads.bridge.unity.UnitySdk";
  private static final String MINTEGRAL_SDK_CLASS_NAME = "com.android.ads.bridge.mbridge.MBridgeSdk";

  /**
   * Completion callback passed to MobileAds.initialize. The status argument is unused. It only
   * logs the SDK version when AdLogUtil reports debug, and it drops any error from getVersion.
   */
  private static void onAdMobInitStatus(InitializationStatus initializationStatus) {
    if (AdLogUtil.isDebug()) {
      try {
        AdLogUtil.log("AdMobSDK Version: " + MobileAds.getVersion());
      } catch (Throwable ignored) {
      }
    }
  }

  /**
   * Runs on the IO executor. setAppMuted runs only if initialize returned without throwing. A
   * throw from either call resets the flag, so the next initAdMobSdk call tries again.
   */
  private static void runAdMobInit(Context context) {
    try {
      MobileAds.initialize(context, AppSupportSdk::onAdMobInitStatus);
      MobileAds.setAppMuted(true);
    } catch (Throwable e) {
      isMobileAdsInitializeCalled.set(false);
      if (AdLogUtil.isDebug()) {
        AdLogUtil.logE("Initialize AdMobSDK failed: " + e.getMessage());
      }
    }
  }

  public static synchronized void initAdMobSdk(@NonNull Context context) {
    // getAndSet makes the check and the set one atomic step. A second call sees true and returns,
    // even if the queued task has not run yet.
    if (isMobileAdsInitializeCalled.getAndSet(true)) {
      return;
    }
    if (AdLogUtil.isDebug()) {
      AdLogUtil.log("Initializing AdMobSDK");
    }
    Runnable adMobInitRunnable = () -> runAdMobInit(context);
    // MobileAds is initialized on the IO executor, off the calling thread
    AppArchTaskExecutor.getIOThreadExecutor().execute(adMobInitRunnable);
  }

  public static void initMAdSdk(@NonNull Context context) {

  }

  /**
   * Looks up the bridge's declared static method by name and parameter types and invokes it with a
   * null receiver. setAccessible lets this reach a non-public method. Lookup, access and
   * invocation errors are all caught and dropped, so the caller gets no sign of failure.
   */
  public static synchronized void initMBridgeSdk(@NonNull Context context) {
    try {
      Method method = MBridgeSdk.class.getDeclaredMethod("initMBridgeSdk", Context.class);
      method.setAccessible(true);
      method.invoke(null, context);
    } catch (Throwable ignored) {
    }
  }

  /**
   * Same reflective pattern as initMBridgeSdk, aimed at PangleSdk.
   */
  public static synchronized void initPangleSdk(@NonNull Context context) {
    try {
      Method method = PangleSdk.class.getDeclaredMethod("initPangleSdk", Context.class);
      method.setAccessible(true);
      method.invoke(null, context);
    } catch (Throwable ignored) {
    }
  }

  /**
   * Same reflective pattern as initMBridgeSdk, aimed at UnitySdk.
   */
  public static synchronized void initUnitySdk(@NonNull Context context) {
    try {
      Method method = UnitySdk.class.getDeclaredMethod("initUnitySdk", Context.class);
      method.setAccessible(true);
      method.invoke(null, context);
    } catch (Throwable ignored) {
    }
  }

  /**
   * Invokes the bridge's no-argument resetInitializeSDK in the same reflective way, and drops any
   * error.
   */
  public static void resetInitializeMBridgeSdk() {
    try {
      Method method = MBridgeSdk.class.getDeclaredMethod("resetInitializeSDK");
      method.setAccessible(true);
      method.invoke(null);
    } catch (Throwable ignored) {
    }
  }

  public static void resetInitializePangleSdk() {
    try {
      Method method = PangleSdk.class.getDeclaredMethod("resetInitializeSDK");
      method.setAccessible(true);
      method.invoke(null);
    } catch (Throwable ignored) {
    }
  }

  /**
   * For MobileAds this only clears the flag, so initAdMobSdk will queue another initialize. It
   * then runs the three bridge resets in order: Pangle, Unity, MBridge.
   */
  public static void resetInitializeSDK() {
    isMobileAdsInitializeCalled.set(false);
    resetInitializePangleSdk();
    resetInitializeUnitySdk();
    resetInitializeMBridgeSdk();
  }

  public static void resetInitializeUnitySdk() {
    try {
      Method method = UnitySdk.class.getDeclaredMethod("resetInitializeSDK");
      method.setAccessible(true);
      method.invoke(null);
    } catch (Throwable ignored) {
    }
  }

  /**
   * Forwards the context reflectively to MBridgeSdk's setConsentMBridge. Unlike the init methods,
   * this setter and the do-not-track one are not synchronized.
   */
  public static void setConsentMBridge(@NonNull Context context) {
    try {
      Method method = MBridgeSdk.class.getDeclaredMethod("setConsentMBridge", Context.class);
      method.setAccessible(true);
      method.invoke(null, context);
    } catch (Throwable ignored) {
    }
  }

  public static void setDoNotTrackStatusMBridge(@NonNull Context context) {
    try {
      Method method = MBridgeSdk.class.getDeclaredMethod("setDoNotTrackStatusMBridge", Context.class);
      method.setAccessible(true);
      method.invoke(null, context);
    } catch (Throwable ignored) {
    }
  }

}
