/*
 * Bottom-sheet rating dialog. onCreate inflates the layout, sends taps on the five stars and the
 * rate, close and exit buttons to one shared listener, resets the rating and shows the emoji set's
 * neutral image. Stars are revealed one at a time by showNextStar and grown in by smoothImageStar;
 * changeRating and updateStars redraw the stars, description, button text and status icon for the
 * current rating. Rate and exit callbacks are posted to a main-thread handler, and show registers
 * a lifecycle observer on the host that removeObserver detaches.
 */
package com.android.smartratingdialog;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.Window;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import unnamed.ButtonClickListener;
import unnamed.CallbackRunnable;
import unnamed.DialogLifecycleObserver;
import unnamed.DialogShowListener;
import unnamed.RatingParams;
import unnamed.RatingPreferences;
import unnamed.ScaleAnimationListener;
import unnamed.StarUpdateListener;
import unnamed.TaskRunnable;
import unnamed.ViewStartAction;

/**
 * The rating dialog as a bottom sheet: the same content and behaviour as
 * {@link SmartAppRatingDialog1}. Reads all settings from ratingParams when created.
 */
public class SmartAppRatingDialog2 extends BottomSheetDialog implements SmartAppRatingDialog {
    private static final long DURATION = 350;
    /**
     * Sizes the star array and bounds both the reveal index and the rating.
     */
    private static final int maxRating = 5;
    public final ImageView[] imageStar = new ImageView[maxRating];
    /**
     * 0 means nothing chosen; otherwise 1 to 5, used as rating - 1 to index descriptions and
     * icons.
     */
    public int rating;
    /**
     * Index of the next star showNextStar reveals; it reaches 5 once all are shown.
     */
    public int showIndex;
    public RatingParams ratingParams;
    /**
     * volatile so the double-checked creation in getHandler publishes a fully built handler.
     */
    private volatile Handler mHandler;
    /**
     * Indexed by rating - 1, one text per star count.
     */
    private final int[] descriptions = new int[]{
            R.string.smd_rate_description_1,
            R.string.smd_rate_description_2,
            R.string.smd_rate_description_3,
            R.string.smd_rate_description_4,
            R.string.smd_rate_description_5,
    };
    private final Object mLock = new Object();
    private final LifecycleObserver lifecycleObserver = new DialogLifecycleObserver(this);
    private final OnShowListener showListener = new DialogShowListener(this, 1);
    /**
     * One listener instance serves all five stars and the three buttons.
     */
    private final View.OnClickListener buttonListener = new ButtonClickListener(this, 1);
    private final Animation.AnimationListener scaleAnimationListener = new ScaleAnimationListener(this, 1);
    private ImageView imgStatus;
    private TextView tvDescription;
    public TextView tvRate;
    public View btnClose, btnExitApp;
    /**
     * Stays null when the host is not a FragmentActivity, and is cleared by removeObserver.
     */
    private Lifecycle mLifecycle;
    private Interpolator interpolator, overshootInterpolator;

    public SmartAppRatingDialog2(@NonNull Context context, int theme) {
        super(context, theme);
        interpolator = new AccelerateInterpolator();
        overshootInterpolator = new OvershootInterpolator();
        // The host's lifecycle, as SmartAppRatingDialog1 finds it.
        if (context instanceof FragmentActivity) {
            mLifecycle = ((FragmentActivity) context).getLifecycle();
        } else if (context instanceof ContextThemeWrapper) {
            Context c = ((ContextThemeWrapper) context).getBaseContext();
            if (c instanceof FragmentActivity) {
                mLifecycle = ((FragmentActivity) c).getLifecycle();
            }
        }
    }

    /**
     * Must be called before the dialog is first shown, since onCreate and the later steps read
     * these params; with none set, each read falls back to a default.
     */
    public void apply(@NonNull RatingParams params) {
        this.ratingParams = params;
    }

    @Override
    public int getRating() {
        return rating;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // The navigation bar is hidden only when asked for; a failure leaves it shown.
        if (window != null && ratingParams != null && ratingParams.hideNavigationBar) {
            try {
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            } catch (Throwable ignore) {
            }
        }
        setContentView(R.layout.smd_dialog_app_rating);
        imgStatus = findViewById(R.id.smd_img_status);
        tvDescription = findViewById(R.id.smd_desc);
        tvRate = findViewById(R.id.smd_btn_rate);
        btnClose = findViewById(R.id.smd_btn_close);
        btnExitApp = findViewById(R.id.smd_btn_exit);
        imageStar[0] = findViewById(R.id.smd_star_1);
        imageStar[1] = findViewById(R.id.smd_star_2);
        imageStar[2] = findViewById(R.id.smd_star_3);
        imageStar[3] = findViewById(R.id.smd_star_4);
        imageStar[4] = findViewById(R.id.smd_star_5);
        // Every star id must be in the layout, as each one is dereferenced here.
        for (ImageView star : imageStar) {
            star.setOnClickListener(buttonListener);
        }
        tvRate.setOnClickListener(buttonListener);
        btnClose.setOnClickListener(buttonListener);
        btnExitApp.setOnClickListener(buttonListener);
        // The exit button is hidden unless params enable it.
        btnExitApp.setVisibility(ratingParams != null && ratingParams.exitButtonEnabled ? View.VISIBLE : View.GONE);
        // In right-to-left layouts these two images are mirrored horizontally.
        if (SmdUtils.isAppLayoutRtl(getContext())) {
            try {
                findViewById(R.id.smd_plus_star).setScaleX(-1F);
                findViewById(R.id.smd_arrow).setScaleX(-1F);
            } catch (Throwable ignore) {
            }
        }
        rating = 0;
        showIndex = 0;
        tvRate.setText(R.string.smd_rate);
        tvDescription.setText(R.string.smd_rate_description_0);
        // Values other than 1 and 2, and missing params, use the default set.
        int emojiIndex = ratingParams != null ? ratingParams.emojiIndex : 0;
        if (emojiIndex == 2) {
            imgStatus.setImageResource(R.drawable.smd_normal_star_v3);
        } else if (emojiIndex == 1) {
            imgStatus.setImageResource(R.drawable.smd_normal_star_v2);
        } else {
            imgStatus.setImageResource(R.drawable.smd_normal_star);
        }
        // With rating 0 every star is set to level 0.
        updateStars();
        setOnShowListener(showListener);
    }

    @Override
    public void show() {
        // The observer is added before the dialog appears; a failed add still shows it.
        if (mLifecycle != null) {
            try {
                mLifecycle.addObserver(lifecycleObserver);
            } catch (Throwable ignore) {
            }
        }
        super.show();
    }

    public final void removeObserver() {
        final Lifecycle lifecycle = mLifecycle;
        if (lifecycle != null) {
            try {
                lifecycle.removeObserver(lifecycleObserver);
            } catch (Throwable ignore) {
            }
            // Cleared so a second call does nothing.
            mLifecycle = null;
        }
    }

    private long getDuration() {
        long duration = ratingParams != null ? ratingParams.duration : 0;
        // Example: a duration of 0 or below, or no params, gives 350 ms.
        return duration <= 0 ? DURATION : duration;
    }

    @NonNull
    private Handler getHandler() {
        // Double-checked so the lock is taken only while the handler is still missing; the main
        // looper makes posted callbacks run on the UI thread whichever thread posts them.
        if (mHandler == null) {
            synchronized (mLock) {
                if (mHandler == null)
                    mHandler = new Handler(Looper.getMainLooper());
            }
        }
        return mHandler;
    }

    /**
     * Posts the appearance of the next star that has not been shown yet
     */
    public final void showNextStar() {
        if (showIndex < maxRating) {
            // The index advances even when the star is null, so the sequence moves past a missing
            // view.
            View view = imageStar[showIndex++];
            if (view != null) {
                view.post(new TaskRunnable(21, this, view));
            }
        }
    }

    /**
     * Static form of smoothImageStar that takes the dialog as an argument.
     */
    public static void invokeSmoothImageStar(SmartAppRatingDialog2 dialog, View view) {
        dialog.smoothImageStar(view);
    }

    public static void runRatingCallback(SmartAppRatingDialog2 dialog) {
        // Nothing runs when params or the listener are absent.
        final RatingDialogListener listener = dialog.ratingParams != null ? dialog.ratingParams.rateListener : null;
        if (listener != null) {
            listener.onClick(dialog);
        }
    }

    public static void runExitAppCallback(SmartAppRatingDialog2 dialog) {
        final RatingDialogListener listener = dialog.ratingParams != null ? dialog.ratingParams.exitListener : null;
        if (listener != null) {
            listener.onClick(dialog);
        }
    }

    public final int getNumRateOnGooglePlay() {
        int maxStar = ratingParams != null ? ratingParams.numRateOnGooglePlay : maxRating;
        // Example: 4 makes ratings 4 and 5 offer Google Play; 0, 7 or no params give 5, so only
        // five stars do.
        return maxStar > 0 && maxStar <= maxRating ? maxStar : maxRating;
    }

    public final void internalDismiss() {
        try {
            dismiss();
        } catch (Throwable ignore) {
        }
    }

    public final void changeRating() {
        try {
            // Expects rating from 1 to 5, since the description and the icon both use rating - 1;
            // any exception stops the update silently.
            tvDescription.setText(descriptions[rating - 1]);
            tvRate.setText(rating >= getNumRateOnGooglePlay() ? R.string.smd_rate_on_google_play : R.string.smd_feedback);
            imgStatus.setImageResource(getIcon(rating - 1));
            imgStatus.setAlpha(0F);
            imgStatus.setScaleX(0F);
            imgStatus.setScaleY(0F);
            ViewPropertyAnimator animator = imgStatus.animate();
            // Cancelling first restarts the grow-in from zero when ratings change quickly.
            animator.cancel();
            animator.alpha(1F).scaleX(1F).scaleY(1F).setDuration(250).setInterpolator(interpolator).start();
        } catch (Throwable ignore) {
        }
    }

    public final void updateStars() {
        for (int i = 0; i < imageStar.length; i++) {
            try {
                // Example: rating 3 sets stars 0 to 2 to level 1 and stars 3 and 4 to level 0.
                imageStar[i].setImageLevel(i <= rating - 1 ? 1 : 0);
            } catch (Throwable ignore) {
            }
        }
    }

    public final void smoothImageStar(@Nullable View view) {
        if (view != null) {
            try {
                // Starts from zero scale so the overshoot interpolator grows the star slightly
                // past full size before it settles.
                view.setScaleX(0F);
                view.setScaleY(0F);
                ViewPropertyAnimator animator = view.animate().scaleX(1F).scaleY(1F).setDuration(getDuration())
                        .setInterpolator(overshootInterpolator).withStartAction(new ViewStartAction(view, 1));
                animator.setUpdateListener(new StarUpdateListener(this, 1));
                animator.start();
            } catch (Throwable ignore) {
            }
        }
    }

    private int getIcon(int index) {
        final int emojiIndex = ratingParams != null ? ratingParams.emojiIndex : 0;
        // An index outside 0 to 4 falls back to the first icon of the set.
        if (index < 0 || index > 4)
            index = 0;
        return emojiIndex == 2 ? StarIconResources.starIconsV3[index] :
                emojiIndex == 1 ? StarIconResources.starIconsV2[index] :
                        StarIconResources.starIcons[index];
    }

    public final void saveAppRating() {
        // Saved under id 0 when no params were applied.
        RatingPreferences.saveRating(getContext(), ratingParams != null ? ratingParams.id : 0, rating);
    }

    public final void sendRatingCallback() {
        // Posting makes the listener run later on the main thread rather than inside the current
        // call.
        getHandler().post(new CallbackRunnable(this, 3));
    }

    public final void sendExitAppCallback() {
        getHandler().post(new CallbackRunnable(this, 4));
    }

    public final void scaleFiveStar() {
        // Only the fifth star is pulsed.
        final View view = imageStar[maxRating - 1];
        if (view != null) {
            // Grows from 1 to 1.2 about the star's centre, measured when the animation is built.
            final Animation animation = new ScaleAnimation(1F, 1.2F, 1F, 1.2F, view.getWidth() / 2F, view.getHeight() / 2F);
            animation.setDuration(250);
            animation.setInterpolator(overshootInterpolator);
            animation.setAnimationListener(scaleAnimationListener);
            view.startAnimation(animation);
        }
    }
}
