/*
 * Shows a native ad's media as either a muted, auto-playing ExoPlayer video or a cover image,
 * inside a layout inflated at construction. setMediaView must run first: it looks up the image and
 * player containers, then picks one branch from the ad details, the image flag and a coin flip
 * made at inflation. For the video branch it also starts the player. Later calls such as
 * playPlayer, pausePlayer, seekTo and getPositionMs act on the shared player field and do nothing
 * while it is null. On detach the player is released, or only paused after setAdRecycler(true).
 */
package androidx.appcompat.mad.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.mad.R;
import androidx.appcompat.mad.ads.MAdBitmapWorkerTask;
import androidx.appcompat.mad.model.NativeMAdDetails;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

import java.util.Random;

import unnamed.PlayerEventListener;
import unnamed.VolumeClickListener;

public class MediaView extends FrameLayout {

    /**
     * Ad whose video URI initializePlayer loads; setMediaView stores it before the player is
     * started.
     */
    private NativeMAdDetails nativeAd;
    private ImageView imageView;
    private PlayerView playerView;
    /**
     * Created lazily by initializePlayer and set back to null by releasePlayer, so null means no
     * player is held.
     */
    public SimpleExoPlayer player;

    public View imgVolumeOn, imgVolumeOff;
    private View childPlayerView;
    /**
     * Fixed once per view at inflation; it only matters when a cover exists (or image loading is
     * allowed) and nonVideo() returns true.
     */
    private boolean mAllowRunVideo;
    private boolean isAdRecycler;

    public MediaView(@NonNull Context context) {
        this(context, null);
    }

    public MediaView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MediaView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        inflateView(context, attrs);
    }

    /**
     * The four-argument FrameLayout constructor exists only from API 21, hence the annotation.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public MediaView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        inflateView(context, attrs);
    }

    private void inflateView(@NonNull Context context, @Nullable AttributeSet attrs) {
        // Default layout, replaced by the ad_media_view_layout_id attribute when the XML sets it;
        // any failure while reading the attribute keeps this default.
        int layoutId = R.layout.mad_media_view;
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MediaView);
            try {
                layoutId = typedArray.getResourceId(R.styleable.MediaView_ad_media_view_layout_id, layoutId);
            } catch (Throwable ignored) {
            }
            typedArray.recycle();
        }

        // Children are attached to this frame, so the ids looked up in setMediaView must exist in
        // whichever layout was chosen.
        inflate(context, layoutId, this);

        // video is allowed at random, about half of the time
        Random random = new Random();
        mAllowRunVideo = random.nextBoolean();
    }

    @Deprecated
    public void setMediaView(@Nullable Bitmap coverImg, @NonNull NativeMAdDetails nativeAdDetails) {

        this.nativeAd = nativeAdDetails;
        imageView = findViewById(R.id.mad_ad_image);
        childPlayerView = findViewById(R.id.mad_child_player_view);

        // Video branch when nonVideo() is true and either there is no cover or the coin flip
        // allowed video; e.g. a cover present, nonVideo() true and mAllowRunVideo false gives the
        // image branch, and nonVideo() false always gives it.
        if (coverImg != null && nativeAdDetails.nonVideo() && mAllowRunVideo || coverImg == null && nativeAdDetails.nonVideo()) {

            playerView = findViewById(R.id.mad_player_view);

            imgVolumeOn = findViewById(R.id.mad_volume_up);
            imgVolumeOff = findViewById(R.id.mad_volume_off);

            imgVolumeOn.setOnClickListener(volumeUpListener);
            imgVolumeOff.setOnClickListener(volumeOffListener);

            imageView.setVisibility(View.GONE);
            childPlayerView.setVisibility(View.VISIBLE);

            initializePlayer();
        } else {
            childPlayerView.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);
        }

        // The bitmap is set even when the video branch hid the image, so a later setMediaImageView
        // fallback has something to show.
        if (coverImg != null) {

            imageView.setImageBitmap(coverImg);
        } else {
            imageView.setVisibility(View.GONE);
        }
    }

    public void setMediaView(boolean allowLoadImg, @NonNull NativeMAdDetails nativeAdDetails) {

        this.nativeAd = nativeAdDetails;
        imageView = findViewById(R.id.mad_ad_image);
        childPlayerView = findViewById(R.id.mad_child_player_view);

        // Same choice as the bitmap overload, with allowLoadImg standing in for a non-null cover.
        if (allowLoadImg && nativeAdDetails.nonVideo() && mAllowRunVideo || !allowLoadImg && nativeAdDetails.nonVideo()) {

            playerView = findViewById(R.id.mad_player_view);

            imgVolumeOn = findViewById(R.id.mad_volume_up);
            imgVolumeOff = findViewById(R.id.mad_volume_off);

            imgVolumeOn.setOnClickListener(volumeUpListener);
            imgVolumeOff.setOnClickListener(volumeOffListener);

            imageView.setVisibility(View.GONE);
            childPlayerView.setVisibility(View.VISIBLE);

            initializePlayer();
        } else {
            childPlayerView.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);
        }

        if (allowLoadImg) {
            // The cover is handed to MAdBitmapWorkerTask.lazyLoadBitmap together with the target
            // view, even when the video branch hid that view.
            MAdBitmapWorkerTask.lazyLoadBitmap(nativeAdDetails.getCover(), imageView);
        } else {
            imageView.setVisibility(View.GONE);
        }
    }

    /**
     * Instance initializers run right after super() and before inflateView, so both listeners
     * exist by the time setMediaView wires them; each is bound to this view with a different int
     * argument.
     */
    private final View.OnClickListener volumeUpListener = new VolumeClickListener(this, 0);
    private final View.OnClickListener volumeOffListener = new VolumeClickListener(this, 1);

    private void initializePlayer() {

        try {

            Context context = getContext();

            // Reusing an existing player keeps one player and one PlayerEventListener across
            // repeated setMediaView calls; only the media source is replaced.
            if (player == null) {

                player = new SimpleExoPlayer.Builder(context).build();
                player.addListener(new PlayerEventListener(this));
            }

            // Keeps the last frame or artwork visible when the player is reset, instead of
            // blanking the view.
            playerView.setKeepContentOnPlayerReset(true);
            playerView.setPlayer(player);

            MediaSource videoSource = new DefaultMediaSourceFactory(new DefaultDataSourceFactory(context)).createMediaSource(MediaItem.fromUri(nativeAd.getVideo()));
            player.setMediaSource(videoSource);

            // Starts muted and begins playback as soon as preparation finishes.
            player.setVolume(0);
            player.prepare();
            player.setPlayWhenReady(true);

        } catch (Throwable ignored) {
            // fall back to the cover image
            setMediaImageView();
        }
    }

    public final void setMediaImageView() {

        // Both views are looked up in setMediaView, so this does nothing before that call.
        if (imageView != null && childPlayerView != null) {
            try {
                imageView.setVisibility(View.VISIBLE);
                childPlayerView.setVisibility(View.GONE);
            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * @return current position ms or 0 when player is null
     */
    public long getPositionMs() {

        try {
            if (player != null) {
                return player.getCurrentPosition();
            }
        } catch (Throwable ignored) {
        }
        // Also reached when reading the position throws.
        return 0;
    }

    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        // Clicks go to the cover image only, not to the frame; a listener set before setMediaView
        // is dropped because imageView is still null.
        if (imageView != null) {
            imageView.setOnClickListener(l);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Recycled rows keep their player paused so it can resume on reattach; otherwise it is
        // released, and the next initializePlayer builds a new one.
        if (!isAdRecycler) {
            releasePlayer();
        } else {

            pausePlayer();
        }
    }

    // ----------------------------
    // Using for Recycler

    public void setAdRecycler(boolean adRecycler) {
        isAdRecycler = adRecycler;
    }

    public void pausePlayer() {

        try {

            // playWhenReady is changed only when it differs, so repeated calls do nothing further.
            if (player != null && player.getPlayWhenReady()) {
                player.setPlayWhenReady(false);
            }
        } catch (Throwable ignored) {
        }
    }

    public void playPlayer() {

        try {
            if (player != null && !player.getPlayWhenReady()) {
                player.setPlayWhenReady(true);
            }
        } catch (Throwable ignored) {
        }
    }

    public void releasePlayer() {

        if (player != null) {

            try {
                player.release();
            } catch (Throwable ignored) {
            }
            // Cleared even if release threw, so later calls see no player.
            player = null;
        }
    }

    public void seekTo(long positionMs) {

        try {
            if (player != null) {
                player.seekTo(positionMs);
            }
        } catch (Throwable ignored) {
        }
    }
}
