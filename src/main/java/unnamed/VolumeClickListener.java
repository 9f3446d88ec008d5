/*
 * Handles taps on a MediaView's volume icons by setting the player volume and swapping which of
 * the two icons is visible.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.mad.widget.MediaView;

/**
 * MediaView sound buttons: 0 sound on shown (mute), 1 sound off shown (unmute).
 */
public final class VolumeClickListener implements View.OnClickListener {

    private final MediaView mediaView;
    private final int kind;

    public VolumeClickListener(MediaView mediaView, int kind) {
        this.mediaView = mediaView;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        // Only kind 0 mutes; every other kind unmutes, so a kind of 2 acts like 1.
        boolean mute = kind == 0;
        // Each part is null-checked on its own, so the icons still swap when no player is attached
        // yet.
        if (mediaView.player != null) mediaView.player.setVolume(mute ? 0f : 1f);
        if (mediaView.imgVolumeOn != null) mediaView.imgVolumeOn.setVisibility(mute ? View.GONE : View.VISIBLE);
        if (mediaView.imgVolumeOff != null) mediaView.imgVolumeOff.setVisibility(mute ? View.VISIBLE : View.GONE);
    }
}
