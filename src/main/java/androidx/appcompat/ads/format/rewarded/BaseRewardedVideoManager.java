/*
 * Lifecycle contract for a rewarded-video manager. It covers state save and restore hooks, loading
 * with an optional listener, a loaded check, showing with an optional listener, and pause, resume
 * and destroy hooks.
 */
package androidx.appcompat.ads.format.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.ads.listener.ILoadAdListener;
import androidx.appcompat.ads.listener.VAdListener;

public interface BaseRewardedVideoManager {

    void onRestoreInstanceState(Bundle savedInstanceState);
    void onSaveInstanceState(Bundle outState);
    void loadRewardedVideo(@Nullable Context context, @Nullable ILoadAdListener listener);
    boolean isAdLoaded();
    void showRewardedVideo(Activity activity, @Nullable VAdListener listener);
    void adPause();
    void adResume();
    void adDestroy();
}
