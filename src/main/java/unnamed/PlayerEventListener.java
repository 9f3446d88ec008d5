package unnamed;

import androidx.annotation.NonNull;
import androidx.appcompat.mad.widget.MediaView;

import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;

/**
 * A video that cannot play gives way to the cover image.
 */
public final class PlayerEventListener implements Player.Listener {

    private final MediaView mediaView;

    public PlayerEventListener(MediaView mediaView) {
        this.mediaView = mediaView;
    }

    @Override
    public void onPlayerError(@NonNull PlaybackException error) {
        mediaView.setMediaImageView();
    }
}
