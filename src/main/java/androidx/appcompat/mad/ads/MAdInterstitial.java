/*
 * Loads and shows one interstitial ad. load sets isLoading and runs MAdInterstitialLoadTask, which
 * reports back through simpleListener. show launches MAdActivity with the current nativeAd only
 * when both its icon and cover files are on disk. Display results pass through the static
 * INTERNAL_LISTENER rather than directly to adListener.
 */
package androidx.appcompat.mad.ads;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.mad.model.NativeMAdDetails;

import unnamed.AdCacheUtil;
import unnamed.InternalAdListener;
import unnamed.MAdInterstitialLoadTask;
import unnamed.MAdInterstitialSimpleListener;
import unnamed.MAdSimpleListener;

@SuppressWarnings("unused")
public class MAdInterstitial {

    private final Context ctx;

    @Deprecated
    private Runnable followRunnable = new MAdEventRunnable(this, 4);

    public NativeMAdDetails nativeAd;

    static final InternalAdListener INTERNAL_LISTENER = new InternalAdListener();

    public MAdInterstitialListener adListener;

    public boolean isLoading;

    /**
     * Passed to the load task, and installed into INTERNAL_LISTENER by show, so both load results
     * and display results reach this instance.
     */
    final MAdSimpleListener simpleListener = new MAdInterstitialSimpleListener(this);

    final Handler handler;

    public MAdInterstitial(Context context) {
        if (context == null) {
            throw new NullPointerException("ctx must not be null");
        }
        this.ctx = context;
        handler = new Handler(Looper.getMainLooper());
    }


    /**
     * Both the icon file and the cover file must exist in the cache; any exception while checking
     * counts as not loaded.
     */
    public boolean isLoaded() {
        boolean loaded = false;
        try {
            loaded = nativeAd != null && (AdCacheUtil.getCacheFile(ctx, nativeAd.getIcon()).exists() && AdCacheUtil.getCacheFile(ctx, nativeAd.getCover()).exists());
        } catch (Throwable ignored) {
            loaded = false;
        }

        return loaded;
    }

    public boolean isLoading() {
        return isLoading;
    }

    public void load() {
        try {
            // Set before the task starts. It is cleared here only when starting throws, and the
            // error then goes to simpleListener with the exception message.
            isLoading = true;
            new MAdInterstitialLoadTask(ctx, simpleListener).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } catch (Throwable errorMessage) {
            isLoading = false;
            simpleListener.onMAdError(errorMessage.getMessage());
        }
    }


    public void setAdListener(MAdInterstitialListener adListener) {
        this.adListener = adListener;
    }

    /**
     * The static INTERNAL_LISTENER is pointed at this instance before anything is reported, so the last show()
     * wins. Every failure path reports a display error and then closed.
     */
    public void show() {
        INTERNAL_LISTENER.listener = simpleListener;
        if (isLoaded()) {
            try {
                final Intent intent = new Intent(ctx, MAdActivity.class);
                intent.putExtra("data", nativeAd);
                // Always asks the activity for a 3-second countdown, which matches its default.
                intent.putExtra("delay", 3);
                // NEW_TASK is required when ctx is not an activity, such as the application
                // context.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ctx.startActivity(intent);
            } catch (Throwable failMessage) {
                INTERNAL_LISTENER.onMAdDisplayError(failMessage.getMessage());
                INTERNAL_LISTENER.onMAdClosed();
            }

        } else {
            INTERNAL_LISTENER.onMAdDisplayError("The Ad is not loaded");
            INTERNAL_LISTENER.onMAdClosed();
        }
    }


}
