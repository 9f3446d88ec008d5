/*
 * Full-screen interstitial that shows one NativeMAdDetails passed in the launch intent under
 * "data", with a countdown taken from "delay" (default 3). When the cover is already in the disk
 * cache, onCreate picks one of two rich layouts at random and may swap the cover image for a muted
 * video player; otherwise it uses a simple layout with only the icon, title and body. Taps on the
 * views go to shared click listeners, and timed work runs through one main-looper Handler whose
 * callbacks are cleared in onDestroy. The static mClosed and mClicked flags outlive the activity,
 * so other code can poll them and reset them with disableClosed and disableClicked.
 */
package androidx.appcompat.mad.ads;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.mad.R;
import androidx.appcompat.mad.model.NativeMAdDetails;
import androidx.appcompat.utils.ActivityUtil;
import androidx.appcompat.utils.StringUtil;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

import java.util.Random;

import unnamed.AdCacheUtil;
import unnamed.MAdActivityClickListener;
import unnamed.MAdPlayerListener;

public class MAdActivity extends AppCompatActivity {

    /**
     * Cover image. It is hidden when the video player is shown, made visible again by
     * setMediaImageView, and stays null in the simple layout.
     */
    private ImageView imgImage;

    /**
     * Wraps the player and is visible only in the video branch; it is null in the simple layout.
     */
    private View childPlayerView;

    /**
     * Created lazily in initializePlayer and set back to null in releasePlayer, so null means no
     * player is live.
     */
    public SimpleExoPlayer player;

    /**
     * Seconds left before back is honored; onBackPressed does nothing while this is above zero.
     * onCreate overwrites it from the intent.
     */
    public int delaySeconds = 3;

    public NativeMAdDetails nativeAd;

    private PlayerView playerView;

    /**
     * When set, the next onResume clears it and calls onBackPressed, so coming back to this screen
     * tries to close it.
     */
    public boolean mInternalClicked;

    public View imgVolumeOn;

    public View imgVolumeOff;

    TextView skipTextView;

    View imgBackAd;

    /**
     * Bound to the main looper so that every posted runnable touches views on the UI thread.
     */
    public final Handler handler;

    /**
     * Static so the value survives after the activity finishes; closedCallback sets it and only
     * disableClosed clears it.
     */
    private static boolean mClosed;

    public static boolean mClicked;

    public MAdActivity() {
        handler = new Handler(Looper.getMainLooper());
    }

    public static void disableClosed() {
        mClosed = false;
    }

    public static void disableClicked() {
        mClicked = false;
    }

    public static boolean isClosed() {
        return mClosed;
    }

    public static boolean isClicked() {
        return mClicked;
    }

    /**
     * Sets the flag before posting backRunnable, so isClosed reports true even if the posted work
     * never runs, for example when onDestroy removes it first.
     */
    private void closedCallback() {
        mClosed = true;
        // execute in back
        handler.post(backRunnable);
    }

    /**
     * The listeners and runnables below share helper classes and differ only in the integer code
     * passed along with this activity.
     */
    private final View.OnClickListener backListener = new MAdActivityClickListener(this, 0);


    private final View.OnClickListener clickedListener = new MAdActivityClickListener(this, 1);

    private final Runnable runnable = new MAdEventRunnable(this, 3);

    private final Runnable backRunnable = new MAdEventRunnable(this, 0);

    public final Runnable clickedRunnable = new MAdEventRunnable(this, 1);

    private final Runnable displayedRunnable = new MAdEventRunnable(this, 2);

    private final View.OnClickListener volumeUpListener = new MAdActivityClickListener(this, 2);

    private final View.OnClickListener volumeOffListener = new MAdActivityClickListener(this, 3);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Intent launchIntent = getIntent();
        // A missing intent or missing "data" extra leaves nativeAd null, and the screen then
        // reports closed and finishes at once.
        nativeAd = launchIntent != null ? launchIntent.getParcelableExtra("data") : null;
        delaySeconds = launchIntent != null ? launchIntent.getIntExtra("delay", 3) : 3;
        if (nativeAd == null) {
            closedCallback();
            finish();
            return;
        }

        // Must run before setContentView, because requesting a window feature after content is set
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        if (window != null) {
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        // The rich layouts need the cover already on disk; without it, only text and the icon are
        // shown.
        if (AdCacheUtil.isCached(MAdActivity.this, nativeAd.getCover())) {
            final Random random = new Random();
            // next chooses between the two rich layouts and also gates the video branch below, so
            // only the second layout can play video.
            final boolean next = random.nextBoolean();
            setContentView(next ? R.layout.mad_layout_interstitial2 : R.layout.mad_layout_interstitial);

            skipTextView = findViewById(R.id.mad_skip_ad);
            imgBackAd = findViewById(R.id.mad_back);
            imgImage = findViewById(R.id.mad_ad_image);
            ImageView imgIcon = findViewById(R.id.mad_ad_icon);
            TextView txtTitle = findViewById(R.id.mad_ad_title);
            TextView txtTitle2 = findViewById(R.id.mad_ad_title2);
            TextView txtBody = findViewById(R.id.mad_ad_body);
            TextView txtSponsored = findViewById(R.id.mad_ad_sponsored);
            imgBackAd.setOnClickListener(backListener);

            imgImage.setOnClickListener(clickedListener);
            imgIcon.setOnClickListener(clickedListener);
            txtTitle.setOnClickListener(clickedListener);

            final View btnInstall = findViewById(R.id.mad_get_app);
            btnInstall.setOnClickListener(clickedListener);


            final View btnEmail = findViewById(R.id.mad_ad_cta);
            btnEmail.setOnClickListener(clickedListener);



            // The same title text goes to txtTitle and txtTitle2; a missing title gives an empty
            // string.
            final CharSequence NON_TITLE = nativeAd.nonTitle() ? StringUtil.fromHtml(nativeAd.getTitle()) : "";

            // txtTitle2 and txtSponsored exist in only some layouts, hence the null checks; the
            // views looked up above are used without checks and must exist in both rich layouts.
            if (txtTitle2 != null) {
                txtTitle2.setText(NON_TITLE);
                txtTitle2.setOnClickListener(clickedListener);
            }

            if (txtSponsored != null) {
                txtSponsored.setText(nativeAd.nonSponsored() ? nativeAd.getSponsored() : "");
                txtSponsored.setVisibility(nativeAd.nonSponsored() ? View.VISIBLE : View.GONE);
            }


            txtTitle.setText(NON_TITLE);
            txtBody.setText(nativeAd.nonBody() ? StringUtil.fromHtml(nativeAd.getBody()) : "");

            MAdBitmapWorkerTask.lazyLoadBitmap(nativeAd.getIcon(), imgIcon);
            MAdBitmapWorkerTask.lazyLoadBitmap(nativeAd.getCover(), imgImage);

            // Shows the starting count and hides the back view, so the user cannot leave through
            // it until the count runs out.
            skipTextView.setText(String.valueOf(delaySeconds));
            skipTextView.setVisibility(View.VISIBLE);
            imgBackAd.setVisibility(View.GONE);

            // The first tick runs one second later, while displayedRunnable, posted without delay,
            // runs on the next pass of the main loop.
            handler.postDelayed(runnable, 1000);

            handler.post(displayedRunnable);

            childPlayerView = findViewById(R.id.mad_child_player_view);

            // Video needs the second layout, a video in the ad and a second coin flip: 0.5 × 0.5,
            // so about a quarter of rich displays with a video play it.
            if (next && nativeAd.nonVideo() && random.nextBoolean()) {
                playerView = findViewById(R.id.mad_player_view);

                imgVolumeOn = findViewById(R.id.mad_volume_up);
                imgVolumeOff = findViewById(R.id.mad_volume_off);

                if (imgVolumeOn != null) {
                    imgVolumeOn.setOnClickListener(volumeUpListener);
                }

                if (imgVolumeOff != null) {
                    imgVolumeOff.setOnClickListener(volumeOffListener);
                }

                if (imgImage != null) {
                    imgImage.setVisibility(View.GONE);
                }

                if (childPlayerView != null) {
                    childPlayerView.setVisibility(View.VISIBLE);
                }

                initializePlayer();

            } else {
                // Image path: sets visibility explicitly so the cover shows and the player area
                // stays hidden, whatever the layout's defaults are.
                if (imgImage != null) {
                    imgImage.setVisibility(View.VISIBLE);
                }

                if (childPlayerView != null) {
                    childPlayerView.setVisibility(View.GONE);
                }
            }
        } else {
            // This layout has no cover or player views, so imgImage and childPlayerView stay null;
            // later helpers check for null before using them.
            setContentView(R.layout.mad_layout_simple_interstitial);
            skipTextView = findViewById(R.id.mad_skip_ad);
            imgBackAd = findViewById(R.id.mad_back);
            final ImageView imgIcon = findViewById(R.id.mad_ad_icon);
            final TextView txtTitle = findViewById(R.id.mad_ad_title);
            final TextView txtBody = findViewById(R.id.mad_ad_body);

            imgBackAd.setOnClickListener(backListener);
            imgIcon.setOnClickListener(clickedListener);
            txtTitle.setOnClickListener(clickedListener);

            final View btnInstall = findViewById(R.id.mad_get_app);
            btnInstall.setOnClickListener(clickedListener);

            final View btnEmail = findViewById(R.id.mad_ad_cta);
            btnEmail.setOnClickListener(clickedListener);

            txtTitle.setText(nativeAd.nonTitle() ? StringUtil.fromHtml(nativeAd.getTitle()) : "");
            txtBody.setText(nativeAd.nonBody() ? StringUtil.fromHtml(nativeAd.getBody()) : "");

            MAdBitmapWorkerTask.lazyLoadBitmap(nativeAd.getIcon(), imgIcon);

            skipTextView.setText(String.valueOf(delaySeconds));
            skipTextView.setVisibility(View.VISIBLE);
            imgBackAd.setVisibility(View.GONE);

            handler.postDelayed(runnable, 1000);

            handler.post(displayedRunnable);
        }

    }

    @Override
    public void onBackPressed() {
        // Back is ignored while the countdown is above zero; with the default of 3, presses have
        // no effect until delaySeconds reaches 0.
        if (delaySeconds <= 0) {
            closedCallback();
            super.onBackPressed();
        }
    }

    /**
     * Builds the player only once, attaches it to the view and starts playback of the ad's video
     * URI with the volume muted. Any failure during setup switches back to the cover image, so the
     * player area is not left empty.
     */
    private void initializePlayer() {
        try {
            if (player == null) {
                player = new SimpleExoPlayer.Builder(this).build();
                player.addListener(new MAdPlayerListener(this));
            }
            // Keeps the last frame on screen when the player is reset.
            playerView.setKeepContentOnPlayerReset(true);
            playerView.setPlayer(player);
            MediaSource mediaSource = new DefaultMediaSourceFactory(new DefaultDataSourceFactory(this)).createMediaSource(MediaItem.fromUri(nativeAd.getVideo()));
            player.setMediaSource(mediaSource);

            player.setVolume(0.0f);
            player.prepare();
            player.setPlayWhenReady(true);

        } catch (Throwable ignored) {
            // Falls back to the still image and hides the player container.
            setMediaImageView();
        }
    }

    @Override
    public void onPause() {
        // Pauses without releasing; the player is kept until onDestroy.
        pausePlayer();
        super.onPause();
    }

    /**
     * Public, so code outside this class can call it. View changes are skipped when
     * ActivityUtil.isDead reports this activity, and any exception is swallowed.
     */
    public final void setMediaImageView() {
        try {
            if (!ActivityUtil.isDead(this)) {
                if (imgImage != null) {
                    imgImage.setVisibility(View.VISIBLE);
                }

                if (childPlayerView != null) {
                    childPlayerView.setVisibility(View.GONE);
                }
            }
        } catch (Throwable ignored) {

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared first, so onBackPressed runs once per set and not again on every
        // later resume.
        if (mInternalClicked) {
            mInternalClicked = false;
            onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        releasePlayer();
        super.onDestroy();
    }

    private void pausePlayer() {
        try {
            // Changes playWhenReady only when it is true, so repeated pauses do nothing.
            if (player != null && player.getPlayWhenReady()) {
                player.setPlayWhenReady(false);
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * Clears the player reference even if release throws, then removes all four posted runnables
     * so that none of them runs after the activity is destroyed.
     */
    private void releasePlayer() {
        if (player != null) {
            try {
                player.release();
            } catch (Throwable ignored) {
            }
            player = null;
        }
        try {
            handler.removeCallbacks(runnable);
            handler.removeCallbacks(backRunnable);
            handler.removeCallbacks(clickedRunnable);
            handler.removeCallbacks(displayedRunnable);
        } catch (Throwable ignored) {
        }
    }
}
