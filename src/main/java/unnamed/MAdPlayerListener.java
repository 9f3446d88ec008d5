package unnamed;

import androidx.annotation.NonNull;
import androidx.appcompat.mad.ads.MAdActivity;

import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;

/**
 * A video that cannot play gives way to the cover image.
 */
public final class MAdPlayerListener implements Player.Listener {

    private final MAdActivity activity;

    public MAdPlayerListener(MAdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPlayerError(@NonNull PlaybackException error) {
        activity.setMediaImageView();
    }
}
