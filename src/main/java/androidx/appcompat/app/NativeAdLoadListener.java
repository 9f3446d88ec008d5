/*
 * Turns an AdMob native load failure into the NativeAdRecyclerActivity error path for the recycler
 * listener given at construction.
 */
package androidx.appcompat.app;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * AdListener of NativeAdRecyclerActivity's AdMob loader: a failed load goes to the activity's error path.
 */
final class NativeAdLoadListener extends AdListener {
    private final NativeAdRecyclerActivity activity;
    private final NativeAdRecyclerActivity.AdRecyclerListener listener;

    NativeAdLoadListener(NativeAdRecyclerActivity activity, NativeAdRecyclerActivity.AdRecyclerListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError error) {
        // A fixed network tag goes in front of the message, e.g. a LoadAdError message "No fill"
        // reaches the listener as "ADM (forNativeAd): No fill".
        activity.setAdError(listener, "ADM (forNativeAd): " + error.getMessage());
    }
}
