// Stand-in support, no SDK of its own: the tests' 'no fill' switches and the main-looper posting and
// placeholder view and AdMob full-screen show that the ad-network stand-ins (AdMob, Pangle, Unity) share.
package standin;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class StandIn {
    /** Set by a test: loads of that network then fail with 'no fill' instead of loading. */
    public static volatile boolean adMobNoFill;
    public static volatile boolean pangleNoFill;
    public static volatile boolean unityNoFill;

    public static final int ERROR_INVALID_REQUEST = 1;
    public static final int ERROR_NO_FILL = 3;

    /** The ad source that AdMob's stand-in ads name in their response info. */
    public static final String ADMOB_SOURCE = "AdMob (stand-in)";

    private StandIn() {
    }

    /** Clears every switch (for a test's tear-down). */
    public static void reset() {
        adMobNoFill = false;
        pangleNoFill = false;
        unityNoFill = false;
    }

    /** Answers after the caller returns, on the main thread, as the real SDKs do. */
    public static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /** The error a load meets: invalid request for an empty unit id, no fill when switched, else null. */
    public static String loadError(String unitId, boolean noFill) {
        if (unitId == null || unitId.isEmpty()) {
            return "Invalid request: empty ad unit id";
        }
        return noFill ? "No fill" : null;
    }

    public static int loadErrorCode(String unitId) {
        return unitId == null || unitId.isEmpty() ? ERROR_INVALID_REQUEST : ERROR_NO_FILL;
    }

    /** A solid grey view showing the word "Ad"; heightDp 0 wraps the text. */
    public static View placeholder(Context context, int heightDp) {
        TextView view = new TextView(context);
        view.setText("Ad");
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.DKGRAY);
        view.setBackgroundColor(Color.LTGRAY);
        if (heightDp > 0) {
            view.setMinHeight(Math.round(heightDp * context.getResources().getDisplayMetrics().density));
        }
        return view;
    }

    /**
     * An AdMob full-screen ad's show: shown and impression (then {@code afterShown}, e.g. a reward), then dismissed;
     * a second show of the same ad fails to show. Returns the ad's new 'shown' state.
     */
    public static boolean showFullScreen(boolean shown, FullScreenContentCallback callback, Runnable afterShown) {
        if (shown) {
            post(() -> {
                if (callback != null) {
                    callback.onAdFailedToShowFullScreenContent(new AdError(0, "The ad has already been shown"));
                }
            });
            return true;
        }
        post(() -> {
            if (callback != null) {
                callback.onAdShowedFullScreenContent();
                callback.onAdImpression();
            }
            if (afterShown != null) {
                afterShown.run();
            }
        });
        post(() -> {
            if (callback != null) {
                callback.onAdDismissedFullScreenContent();
            }
        });
        return true;
    }
}
