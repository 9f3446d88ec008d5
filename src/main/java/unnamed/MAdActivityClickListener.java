/*
 * Reaches into MAdActivity's fields directly, and the kind fixed at construction picks the action.
 * Kinds 0 and 1 have their own cases, and every value from 2 upward goes to the sound toggle.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.mad.ads.MAdActivity;
import androidx.appcompat.mad.widget.NativeAdView;

/**
 * MAdActivity clicks: 0 back, 1 ad, 2 sound on shown (mute), 3 sound off shown (unmute).
 */
public final class MAdActivityClickListener implements View.OnClickListener {

    private final MAdActivity activity;
    private final int kind;

    public MAdActivityClickListener(MAdActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                activity.onBackPressed();
                break;
            case 1:
                // Both the static and the instance click flags are set before the redirect and the
                // posted runnable, so code that runs later already sees the click.
                MAdActivity.mClicked = true;
                activity.mInternalClicked = true;
                NativeAdView.redirectUrl(activity, activity.nativeAd.getUrl());
                activity.handler.post(activity.clickedRunnable);
                break;
            default:
                // Only kind 2 mutes. Kind 3 or any other value unmutes, setting volume 1 and
                // showing the on icon. Each view or player that is null is skipped.
                boolean mute = kind == 2;
                if (activity.player != null) activity.player.setVolume(mute ? 0f : 1f);
                if (activity.imgVolumeOn != null) activity.imgVolumeOn.setVisibility(mute ? View.GONE : View.VISIBLE);
                if (activity.imgVolumeOff != null) activity.imgVolumeOff.setVisibility(mute ? View.VISIBLE : View.GONE);
        }
    }
}
