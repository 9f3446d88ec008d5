package androidx.appcompat.ads.format.pdle;

import androidx.appcompat.ads.format.util.AdLogUtil;

import com.bytedance.sdk.openadsdk.api.init.PAGSdk;

/**
 * Gate checked before every reflective access to the PAG bridge classes.
 */
public class PdleSupport {

    /**
     * Probes again on every call. A missing class returns false and logs only in debug builds.
     */
    public static boolean isAvailablePAGSdk() {
        try {
            // Reading a PAGSdk field fails when the SDK class is not on the classpath
            int initFailCode = PAGSdk.INIT_LOCAL_FAIL_CODE;
            return true;
        } catch (Throwable e) {
            if (AdLogUtil.isDebug()) {
                AdLogUtil.log("class com.bytedance.sdk.openadsdk.api.init.PAGSdk not found");
            }
            return false;
        }
    }

}
