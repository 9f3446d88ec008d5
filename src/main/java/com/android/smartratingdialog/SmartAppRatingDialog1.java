/*
 * Centered five-star rating dialog built on AlertDialog, configured by a RatingParams set through
 * apply before it is shown. onCreate inflates the layout, routes every star, rate, close and exit
 * click to one shared listener, and resets the rating to zero with all stars unlit. Selecting a
 * star changes the rating, after which changeRating and updateStars refresh the description,
 * button label, status icon and star levels. Listener callbacks are posted to a lazily created
 * main-looper Handler, and show registers a lifecycle observer on the hosting FragmentActivity
 * that removeObserver later detaches.
 */
package com.android.smartratingdialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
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
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;

import unnamed.CallbackRunnable;
import unnamed.ButtonClickListener;
import unnamed.DialogLifecycleObserver;
import unnamed.DialogShowListener;
import unnamed.RatingPreferences;
import unnamed.RatingParams;
import unnamed.ScaleAnimationListener;
import unnamed.StarUpdateListener;
import unnamed.TaskRunnable;
import unnamed.ViewStartAction;

public class SmartAppRatingDialog1 extends AlertDialog implements SmartAppRatingDialog {
    /**
     * Default animation length in milliseconds, used whenever the configured duration is zero or
     * negative.
     */
    private static final long DURATION = 350;
    private static final int maxRating = 5;
    /**
     * Stars are indexed 0 to 4, and star i is lit when i is below rating.
     */
    public final ImageView[] imageStar = new ImageView[maxRating];
    /**
     * Zero means nothing is selected yet; values 1 to 5 select an entry of descriptions and of the
     * icon sets.
     */
    public int rating; // current rating
    /**
     * Index of the next star that showNextStar will reveal; it counts up to maxRating and stops
     * there.
     */
    public int showIndex; // for showing star animation
    public RatingParams ratingParams;
    /**
     * Volatile so the double-checked lazy creation in getHandler publishes a fully built Handler
     * to other threads.
     */
    private volatile Handler mHandler;
    /**
     * Indexed by rating minus one, so a rating of 3 shows smd_rate_description_3; the no-rating
     * text is set separately in onCreate.
     */
    private final int[] descriptions = new int[]{
            R.string.smd_rate_description_1,
            R.string.smd_rate_description_2,
            R.string.smd_rate_description_3,
            R.string.smd_rate_description_4,
            R.string.smd_rate_description_5,
    };
    private final Object mLock = new Object();
    /**
     * Listener instances are created once with this dialog and reused, so each view shares the
     * same handler object.
     */
    private final LifecycleObserver lifecycleObserver = new DialogLifecycleObserver(this);
    private final OnShowListener showListener = new DialogShowListener(this, 0);
    private final View.OnClickListener buttonListener = new ButtonClickListener(this, 0);
    private final Animation.AnimationListener scaleAnimationListener = new ScaleAnimationListener(this, 0);
    // Views
    private ImageView imgStatus;
    private TextView tvDescription;
    public TextView tvRate;
    public View btnClose, btnExitApp;
    // Lifecycle
    private Lifecycle mLifecycle;
    // Animations
    private Interpolator interpolator, overshootInterpolator;

    // Constructor

    public SmartAppRatingDialog1(Context context) {
        this(context, 0);
    }

    public SmartAppRatingDialog1(Context context, int themeResId) {
        super(context, themeResId);
        // Runs after the superclass constructor so the interpolators and lifecycle exist before
        // onCreate.
        init(context);
    }

    public SmartAppRatingDialog1(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init(context);
    }

    // Init stuffs
    private void init(Context context) {
        interpolator = new AccelerateInterpolator();
        overshootInterpolator = new OvershootInterpolator();
        // Only a FragmentActivity, or a ContextThemeWrapper whose direct base is one, supplies a
        // lifecycle; any other context leaves mLifecycle null and no observer is ever added.
        if (context instanceof FragmentActivity) {
            Lifecycle lifecycle = ((FragmentActivity) context).getLifecycle();
            mLifecycle = lifecycle;
        } else if (context instanceof ContextThemeWrapper) {
            Context c = ((ContextThemeWrapper) context).getBaseContext();
            if (c instanceof FragmentActivity) {
                Lifecycle lifecycle = ((FragmentActivity) c).getLifecycle();
                mLifecycle = lifecycle;
            }
        }
    }

    // functions

    public void apply(@NonNull RatingParams params) {
        // Must be called before the dialog is created, because onCreate reads ratingParams; with
        // null params every setting falls back to its default.
        this.ratingParams = params;
    }

    @Override
    public int getRating() {
        return rating;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is set, so this precedes
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        // window
        Window window = getWindow();
        if (window != null) {
            try {
                // Transparent background lets the layout's own shape show; any failure here is
                // swallowed so the dialog still builds.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                if (ratingParams != null && ratingParams.hideNavigationBar) {
                    window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
                }
            } catch (Throwable ignore) {
            }
        }
        // content view
        setContentView(R.layout.smd_dialog_app_rating);
        // find views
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
        // set click listeners for state views
        imageStar[0].setOnClickListener(buttonListener);
        imageStar[1].setOnClickListener(buttonListener);
        imageStar[2].setOnClickListener(buttonListener);
        imageStar[3].setOnClickListener(buttonListener);
        imageStar[4].setOnClickListener(buttonListener);
        tvRate.setOnClickListener(buttonListener);
        btnClose.setOnClickListener(buttonListener);
        btnExitApp.setOnClickListener(buttonListener);
        // exit button
        btnExitApp.setVisibility(ratingParams != null && ratingParams.exitButtonEnabled ? View.VISIBLE : View.GONE);
        // rtl layout settings
        if (SmdUtils.isAppLayoutRtl(getContext())) {
            try {
                // plus star
                View plusStar = findViewById(R.id.smd_plus_star);
                // arrow
                View imgArrow = findViewById(R.id.smd_arrow);
                // invert them if need
                plusStar.setScaleX(-1F);
                imgArrow.setScaleX(-1F);
            } catch (Throwable ignore) {
            }
        }
        // reset
        rating = 0;
        showIndex = 0;
        tvRate.setText(R.string.smd_rate);
        tvDescription.setText(R.string.smd_rate_description_0);
        // set correct star icon resource id
        int emojiIndex = 0;
        if (ratingParams != null) {
            emojiIndex = ratingParams.emojiIndex;
        }
        // Emoji index 2 picks the third icon set, 1 the second, and anything else the default set.
        if (emojiIndex == 2) {
            imgStatus.setImageResource(R.drawable.smd_normal_star_v3);
        } else if (emojiIndex == 1) {
            imgStatus.setImageResource(R.drawable.smd_normal_star_v2);
        } else {
            imgStatus.setImageResource(R.drawable.smd_normal_star);
        }
        // With rating 0, testRating is -1, so every star gets image level 0.
        updateStars();
        // set listener for dialog
        setOnShowListener(showListener);
    }

    @Override
    public void show() {
        // The observer is added before super.show, so it stays registered even if show throws.
        addObserver();
        super.show(); // may throw an exception
    }

    /**
     * Makes the view visible
     *
     * @param view the view
     */
    private static void showView(View view) {
        try {
            view.setVisibility(View.VISIBLE);
        } catch (Throwable ignore) {
        }
    }

    /**
     * Add an lifecycle observer
     */
    private void addObserver() {
        if (mLifecycle != null) {
            try {
                mLifecycle.addObserver(lifecycleObserver);
            } catch (Throwable ignore) {
            }
        }
    }

    /**
     * Remove an lifecycle observer
     */
    public final void removeObserver() {
        // Clearing mLifecycle afterwards means a later show finds it null and does not register
        // the observer again.
        final Lifecycle lifecycle = mLifecycle;
        if (lifecycle != null) {
            try {
                lifecycle.removeObserver(lifecycleObserver);
            } catch (Throwable ignore) {
            }
            mLifecycle = null;
        }
    }

    /**
     * Get display animation duration
     */
    private long getDuration() {
        // For example, a duration of 0 or -5 gives 350, while 500 stays 500.
        long duration = ratingParams != null ? ratingParams.duration : 0;
        return duration <= 0 ? DURATION : duration;
    }

    @NonNull
    private Handler getHandler() {
        // Binding to the main looper means posted callbacks run on the UI thread whatever thread
        // posts them.
        if (mHandler == null) {
            synchronized (mLock) {
                if (mHandler == null)
                    mHandler = new Handler(Looper.getMainLooper());
            }
        }
        return mHandler;
    }

    /**
     * Runs the star animation for the given view
     *
     * @param view the view
     */
    private void smoothImageStarNow(View view) {
        smoothImageStar(view);
    }

    /**
     * Posts the appearance of the next star that has not been shown yet
     */
    public final void showNextStar() {
        // Each call reveals one star on that star's own message queue; after five calls showIndex
        // is 5 and further calls post nothing.
        int index = showIndex;
        View view;
        if (index < maxRating) {
            showIndex = index + 1;
            view = imageStar[index];
        } else {
            view = null;
        }
        if (view != null) {
            view.post(new TaskRunnable(19, this, view));
        }
    }

    /**
     * Static forwarders give code outside the class access to these private instance methods.
     */
    public static void runRatingCallback(SmartAppRatingDialog1 dialog) {
        dialog.performRatingCallback();
    }

    public static void runExitAppCallback(SmartAppRatingDialog1 dialog) {
        dialog.performExitAppCallback();
    }

    public static void smoothImageStarOn(SmartAppRatingDialog1 dialog, View view) {
        dialog.smoothImageStarNow(view);
    }

    public static void showStarView(View view) {
        showView(view);
    }

    // main functions

    public final int getNumRateOnGooglePlay() {
        // For example, null params give 5 and a configured 3 gives 3; values outside 1 to 5, such
        // as 0, also fall back to 5.
        int maxStar = ratingParams != null ? ratingParams.numRateOnGooglePlay : maxRating;
        return maxStar > 0 && maxStar <= maxRating ? maxStar : maxRating;
    }

    /**
     * Dismisses the dialog, ignoring any error
     */
    public final void internalDismiss() {
        try {
            dismiss();
        } catch (Throwable ignore) {
        }
    }

    /**
     * Change rating when a star is selected
     */
    public final void changeRating() {
        try {
            // A rating outside 1 to 5 makes this index throw, and the catch leaves all views as
            // they were.
            final int desIndex = rating - 1;
            tvDescription.setText(descriptions[desIndex]);
            // With numRateOnGooglePlay 4, ratings 4 and 5 show the Google Play label and ratings 1
            // to 3 show the feedback label.
            tvRate.setText(rating >= getNumRateOnGooglePlay() ? R.string.smd_rate_on_google_play : R.string.smd_feedback);
            imgStatus.setImageResource(getIcon(rating - 1)); // load from resources
            // Smooth loading icon
            imgStatus.setAlpha(0F);
            imgStatus.setScaleX(0F);
            imgStatus.setScaleY(0F);
            ViewPropertyAnimator animator = imgStatus.animate();
            animator.cancel();
            animator.alpha(1F).scaleX(1F).scaleY(1F).setDuration(250).setInterpolator(interpolator).start();
        } catch (Throwable ignore) {
        }
    }

    /**
     * Update the state of stars
     */
    public final void updateStars() {
        // For example, rating 3 gives testRating 2, so stars 0 to 2 get level 1 and stars 3 and 4
        // get level 0.
        final int length = imageStar.length, testRating = rating - 1;
        for (int i = 0; i < length; i++) {
            try {
                imageStar[i].setImageLevel(i <= testRating ? 1 : 0);
            } catch (Throwable ignore) {
            }
        }
    }

    /**
     * Scales the view from 0 to its normal size, making it visible when the animation starts
     */
    public final void smoothImageStar(@Nullable View view) {
        if (view != null) {
            try {
                // Scale is set to zero before animating so the star grows from nothing to full
                // size with an overshoot over getDuration milliseconds.
                view.setScaleX(0F);
                view.setScaleY(0F);
                ViewPropertyAnimator animator = view.animate().scaleX(1F).scaleY(1F).setDuration(getDuration())
                        .setInterpolator(overshootInterpolator).withStartAction(new ViewStartAction(view, 1));
                animator.setUpdateListener(new StarUpdateListener(this, 0));
                animator.start();
            } catch (Throwable ignore) {
            }
        }
    }

    /**
     * This helper function will be made sure it can retrieve correct icon resource id
     * based on the emoji index
     *
     * @param index the star index
     */
    private int getIcon(int index) {
        final int emojiIndex = ratingParams != null ? ratingParams.emojiIndex : 0;
        // An index outside 0 to 4, such as -1 when nothing is rated, is clamped to 0 and yields
        // the first icon of the set.
        if (index < 0 || index > 4) // prevent array index out of bounds exception
            index = 0;
        return emojiIndex == 2 ? StarIconResources.starIconsV3[index] : // 3rd set
                emojiIndex == 1 ? StarIconResources.starIconsV2[index] : // 2nd set
                        StarIconResources.starIcons[index]; // 1st set
    }

    /**
     * Save rating value to be reused in next time
     */
    public final void saveAppRating() {
        final Context context = getContext();
        // Without params the rating is stored under id 0, so every dialog built without setId
        // shares one saved value.
        final long id = ratingParams != null ? ratingParams.id : 0;
        RatingPreferences.saveRating(context, id, rating);
    }

    /**
     * Send a rating callback
     */
    public final void sendRatingCallback() {
        // Posting instead of calling directly lets the listener run later on the main thread,
        // after the current click handling returns.
        getHandler().post(new CallbackRunnable(this, 1));
    }

    /**
     * Send an exit app callback
     */
    public final void sendExitAppCallback() {
        // Posted to the same main-thread handler as the rating callback, so the two run in the
        // order they were sent.
        getHandler().post(new CallbackRunnable(this, 2));
    }

    /**
     * Search and run rating callback
     */
    private void performRatingCallback() {
        // With no params or no listener set, nothing happens.
        if (ratingParams != null) {
            final RatingDialogListener rateListener = ratingParams.rateListener;
            if (rateListener != null) {
                rateListener.onClick(this);
            }
        }
    }

    /**
     * Search and run exit app callback
     */
    private void performExitAppCallback() {
        if (ratingParams != null) {
            final RatingDialogListener exitListener = ratingParams.exitListener;
            if (exitListener != null) {
                exitListener.onClick(this);
            }
        }
    }

    /**
     * Run a scale animation for the last star
     */
    public final void scaleFiveStar() {
        // The last star is scaled from 1 to 1.2 around its centre over 250 ms; the pivot uses the
        // current width and height, so before layout both are 0 and the pivot sits at the corner.
        final View view = imageStar[maxRating - 1];
        if (view != null) {
            // starting scale animation
            final Animation animation = new ScaleAnimation(1F, 1.2F, 1F, 1.2F, view.getWidth() / 2F, view.getHeight() / 2F);
            animation.setDuration(250);
            animation.setInterpolator(overshootInterpolator);
            animation.setAnimationListener(scaleAnimationListener);
            view.startAnimation(animation);
        }
    }
}
