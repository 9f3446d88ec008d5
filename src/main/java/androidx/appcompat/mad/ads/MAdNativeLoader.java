/*
 * Builder-style loader for native ads. The setters only store options and return this for
 * chaining, and load passes the current listener, type and three flags to MAdNativeLoadTask on the
 * shared thread pool. setType must be called before load, or load throws NullPointerException. By
 * default auto render is on, cache loading is off and adaptive banner is off.
 */
package androidx.appcompat.mad.ads;

import android.content.Context;
import android.os.AsyncTask;

import androidx.appcompat.utils.ObjectsUtil;

import unnamed.MAdNativeLoadTask;

public class MAdNativeLoader {

    /**
     * May stay null; the task receives it unchanged.
     */
    private MAdListener adListener = null;

    private final Context ctx;

    private NativeType type = null;

    private boolean autoRender = true;

    private boolean loadFromCache = false;

    private boolean isAdaptiveBanner = false;

    public MAdNativeLoader(Context ctx) {
        this.ctx = ObjectsUtil.requireNonNull(ctx, "Context must not be null");
    }

    public void load() {
        if (type != null) {
            try {
                new MAdNativeLoadTask(ctx, adListener, type, autoRender, loadFromCache, isAdaptiveBanner).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            } catch (Throwable errorMessage) {
                // A failure to start the task is reported only when a listener is set; otherwise
                // it is dropped.
                if (adListener != null) {
                    adListener.onMAdError(errorMessage.getMessage());
                }
            }
        } else {
            throw new NullPointerException("NativeType must not be null");
        }
    }

    public MAdNativeLoader setAdListener(MAdListener adListener) {
        this.adListener = adListener;
        return this;
    }


    public MAdNativeLoader setAdaptiveBanner(boolean adaptiveBanner) {
        isAdaptiveBanner = adaptiveBanner;
        return this;
    }


    public MAdNativeLoader setAutoRender(boolean autoRender) {
        this.autoRender = autoRender;
        return this;
    }


    public MAdNativeLoader setLoadFromCache(boolean loadFromCache) {
        this.loadFromCache = loadFromCache;
        return this;
    }

    public MAdNativeLoader setType(NativeType type) {
        this.type = type;
        return this;
    }


}
