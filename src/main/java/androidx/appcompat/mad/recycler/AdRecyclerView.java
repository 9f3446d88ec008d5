package androidx.appcompat.mad.recycler;

import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.View;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.appcompat.mad.R;
import androidx.appcompat.mad.ads.MAdIconCacheLoader;
import androidx.appcompat.mad.model.NativeMAdDetails;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;

import unnamed.AdLayoutManager;
import unnamed.AdLoadRunnable;
import unnamed.AnimatorEndListener;
import unnamed.DefaultItemAnimator2;
import unnamed.IconCacheCallback;
import unnamed.NoItemAnimator;
import unnamed.SlideInLtrItemAnimator;
import unnamed.SlideInRtlItemAnimator;

/**
 * This class to load ads item and display content on recycler view
 */
public class AdRecyclerView extends RecyclerView implements LifecycleEventObserver {

    /**
     * This annotation is interface Type mode
     * {@link #TYPE_TEXT} Text
     * {@link #TYPE_BOTH} Both Text + Template View
     * {@link #TYPE_ICON} Template view
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({TYPE_TEXT, TYPE_BOTH, TYPE_ICON})
    public @interface TypeMode {
    }

    /**
     * This annotation is interface Animation mode type
     * {@link #ANIM_NONE} No Animation
     * {@link #ANIM_DEFAULT} Default Animation
     * {@link #ANIM_FADE_IN} Fade In
     * {@link #ANIM_SLIDE_IN_RTL} Slide in right to left
     * {@link #ANIM_SLIDE_IN_LTR} Slide in left to right
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({ANIM_NONE, ANIM_DEFAULT, ANIM_FADE_IN, ANIM_SLIDE_IN_RTL, ANIM_SLIDE_IN_LTR})
    public @interface AnimationMode {
    }

    /**
     * This listener for AdRecyclerView item click
     * {@link #onAdItemClick(View)} Callback method to be invoked when an item in the AdRecyclerView has
     * been clicked
     */
    public interface AdItemClickListener {

        void onAdItemClick(View view);
    }

    /**
     * The content type attribute is read with getInt into contentType, so layouts supplying that
     * attribute must use these exact values; TYPE_ICON is the default.
     */
    public static final int TYPE_TEXT = 0x50;
    public static final int TYPE_BOTH = 0x70;
    public static final int TYPE_ICON = 0x30;

    /**
     * setAnimationMode maps each of these to an item animator; any other value gets the same
     * animator as ANIM_DEFAULT.
     */
    public static final int ANIM_NONE = 0x00;
    public static final int ANIM_DEFAULT = 0x01;
    public static final int ANIM_FADE_IN = 0x02;
    public static final int ANIM_SLIDE_IN_RTL = 0x03;
    public static final int ANIM_SLIDE_IN_LTR = 0x04;

    /**
     * Timing of the rotation animator: it waits 10000 ms before the first cycle, then each cycle
     * lasts 10000 ms.
     */
    private static final long SHOW_DURATION = 10000L; // 10 secs
    /**
     * Preference file and key read by isPremiumEnable; a missing file or key means not premium.
     */
    private static final String KEY_PREMIUM_ENABLE = "key_ad_premium";
    private static final String PREF_NAME = "ap_ads_preferences";

    public AdRecyclerAdapter adapter;

    /**
     * Ads rotated by getNextAdItem; may be null or empty until loaded, in which case no item is
     * returned and the animator is not started.
     */
    public ArrayList<NativeMAdDetails> adList;

    public int iconLayoutId, textLayoutId, bothLayoutId;

    private boolean autoLoad;

    AdItemClickListener adItemClickListener;

    private int animationMode = ANIM_DEFAULT;

    public int contentType = TYPE_ICON;

    private ValueAnimator silenceAnimator;

    /**
     * Rotation counter for getNextAdItem; always kept in 0..127.
     */
    private int currentPosition = 0;

    private final AnimatorListenerAdapter listenerAdapter = new AnimatorEndListener(this, 1);

    // whether this view is registered as a lifecycle observer
    private boolean isObserver;

    public AdRecyclerView(Context context) {
        this(context, null);
    }

    public AdRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AdRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // init runs after the RecyclerView constructor, so layout manager, animator and adapter
        // are installed on a fully built view.
        init(context, attrs, defStyleAttr);
    }

    public void onAdItemClicked(View view) {

    }

    /**
     * Api to initialize with settings
     *
     * @param context      context
     * @param attrs        attribute set
     * @param defStyleAttr styles
     */
    private void init(Context context,
                      AttributeSet attrs,
                      int defStyleAttr) {
        // read attributes
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.AdRecyclerView, defStyleAttr, 0);
        // Each layout id is 0 when its attribute is absent; the setCustom*LayoutId methods can
        // replace it later.
        iconLayoutId = array.getResourceId(R.styleable.AdRecyclerView_ad_recycler_icon_content, 0);
        textLayoutId = array.getResourceId(R.styleable.AdRecyclerView_ad_recycler_text_content, 0);
        bothLayoutId = array.getResourceId(R.styleable.AdRecyclerView_ad_recycler_both_content, 0);
        contentType = array.getInt(R.styleable.AdRecyclerView_ad_recycler_content_type, contentType);
        autoLoad = array.getBoolean(R.styleable.AdRecyclerView_ad_recycler_auto_load, false);
        animationMode = array.getInt(R.styleable.AdRecyclerView_ad_recycler_animation_type, ANIM_DEFAULT);
        // The TypedArray must not be read after recycle, so every attribute is copied to a field
        // first.
        array.recycle();
        // init views
        setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Tells RecyclerView that adapter changes never change this view's own size.
        setHasFixedSize(true);
        setLayoutManager(new AdLayoutManager(context));
        // Passing the field itself makes the equality check inside a no-op, so this call only
        // installs the item animator.
        setAnimationMode(animationMode);
        adapter = new AdRecyclerAdapter(this, context);
        setAdapter(adapter);
        // load() only posts to the message queue, so with autoLoad the load runs after
        // construction, once the view's queue runs it.
        registerLifecycle(context);
        if (autoLoad) {
            load();
        }
    }

    /**
     * Returns false for a null context and for any failure while reading preferences.
     */
    public final boolean isPremiumEnable() {
        boolean enable = false;
        Context context = getContext();
        if (context != null) {
            try {
                SharedPreferences prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
                enable = prefs != null && prefs.getBoolean(KEY_PREMIUM_ENABLE, false);
            } catch (final Throwable ignored) {
            }
        }
        return enable;
    }

    /**
     * Returns ads in round-robin order, or null when the list is null or empty. With 3 ads the
     * indices run 0,1,2,0,…; at the counter's wrap index 127%3=1 is followed by 0%3=0.
     */
    public final NativeMAdDetails getNextAdItem() {
        int size = 0;
        ArrayList<NativeMAdDetails> details = adList;
        if (details != null) {
            size = details.size();
        }
        if (size > 0) {
            final NativeMAdDetails item = details.get(currentPosition++ % size);
            if (currentPosition > 127) {
                currentPosition = 0;
            }
            return item;
        } else {
            return null;
        }
    }

    public final void load0() {
        new MAdIconCacheLoader().load(getContext(), new IconCacheCallback(this));
    }

    /**
     * Does nothing when internal is false; otherwise the work is deferred through post.
     */
    public void load(boolean internal) {
        if (internal) {
            post(new AdLoadRunnable(this, 7));
        }
    }

    /**
     * Creates the animator once and reuses it. It only starts when there is at least one ad, so
     * ON_RESUME with no ads leaves it idle. It repeats until cancelAnimator.
     */
    public final void startAnimator() {
        if (silenceAnimator == null) { // create new
            silenceAnimator = ValueAnimator.ofInt(0, (int) SHOW_DURATION);
            silenceAnimator.setDuration(SHOW_DURATION);
            silenceAnimator.setStartDelay(SHOW_DURATION);
            silenceAnimator.setRepeatCount(ValueAnimator.INFINITE);
            // The listener is added only on creation, so repeated calls never register it twice.
            silenceAnimator.addListener(listenerAdapter);
        }
        ArrayList<NativeMAdDetails> details = adList;
        if (details != null && !details.isEmpty()) {
            try { // start animator
                silenceAnimator.start();
            } catch (final Throwable ignored) {
            }
        }
    }

    /**
     * Cancels without discarding the animator, so the next ON_RESUME restarts the same instance.
     */
    private void cancelAnimator() {
        if (silenceAnimator != null) {
            try {
                silenceAnimator.cancel();
            } catch (final Throwable ignored) {
            }
        }
    }

    public int getAnimationMode() {
        return animationMode;
    }

    /**
     * Api to check if recycler view auto load is enabled
     *
     * @return true if auto load is enabled
     */
    public boolean isAutoLoad() {
        return autoLoad;
    }

    /**
     * Api to load ads
     */
    public void load() {
        load(true);
    }

    /**
     * LifecycleEventObserver api to register observer lifecycle events
     *
     * @param source the source
     * @param event  the event
     */
    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        // Every failure is swallowed, so nothing thrown here reaches lifecycle dispatch.
        try {
            if (event == Lifecycle.Event.ON_RESUME) {
                startAnimator();
            } else if (event == Lifecycle.Event.ON_PAUSE) {
                cancelAnimator();
            } else if (event == Lifecycle.Event.ON_DESTROY) {
                // On destroy the observer is detached and the click listener dropped; isObserver
                // is reset so registerLifecycle can attach again.
                source.getLifecycle().removeObserver(this);
                this.adItemClickListener = null;
                this.isObserver = false;
            }
        } catch (final Throwable ignored) {
        }
    }

    /**
     * Only a FragmentActivity, used directly or as the base context of a ContextThemeWrapper one
     * level deep, is observed; other contexts get no automatic animator start and stop.
     */
    public void registerLifecycle(Context context) {
        if (isObserver) {
            return;
        }
        Lifecycle lifecycle = null;
        if (context instanceof FragmentActivity) {
            lifecycle = ((FragmentActivity) context).getLifecycle();
        } else {
            if (context instanceof ContextThemeWrapper) {
                Context baseContext = ((ContextThemeWrapper) context).getBaseContext();
                if (baseContext instanceof FragmentActivity) {
                    lifecycle = ((FragmentActivity) baseContext).getLifecycle();
                }
            }
        }
        if (lifecycle != null) {
            try {
                // The flag is set before adding, so it stays true even if addObserver throws.
                // Adding to a lifecycle already resumed delivers catch-up events, so ON_RESUME may
                // arrive at once.
                isObserver = true;
                lifecycle.addObserver(this);
            } catch (final Throwable ignored) {
            }
        }
    }

    /**
     * Api to set ad item click listener
     *
     * @param adItemClickListener an interface for ad click events
     */
    public void setAdItemClickListener(AdItemClickListener adItemClickListener) {
        this.adItemClickListener = adItemClickListener;
    }

    /**
     * Api to set animation mode
     *
     * @param animationMode modes
     * {@link #ANIM_NONE}
     * {@link #ANIM_DEFAULT}
     * {@link #ANIM_FADE_IN}
     * {@link #ANIM_SLIDE_IN_RTL}
     * {@link #ANIM_SLIDE_IN_LTR}
     */
    public void setAnimationMode(@AnimationMode int animationMode) {
        // Only the assignment is skipped; the item animator is always replaced, even when the mode
        // is unchanged.
        if (this.animationMode != animationMode) {
            this.animationMode = animationMode;
        }
        switch (this.animationMode) {
            case ANIM_NONE:
                setItemAnimator(new NoItemAnimator());
                break;
            case ANIM_DEFAULT:
                setItemAnimator(new DefaultItemAnimator2());
                break;
            case ANIM_FADE_IN:
                setItemAnimator(new DefaultItemAnimator());
                break;
            case ANIM_SLIDE_IN_RTL:
                setItemAnimator(new SlideInRtlItemAnimator());
                break;
            case ANIM_SLIDE_IN_LTR:
                setItemAnimator(new SlideInLtrItemAnimator());
                break;
            // An unknown value gets the ANIM_DEFAULT animator but is still stored, so
            // getAnimationMode returns the raw value.
            default: // invalid mode
                setItemAnimator(new DefaultItemAnimator2());
                break;
        }
    }

    /**
     * Api to set content type
     *
     * @param contentType modes
     * {@link #TYPE_TEXT} {@link #TYPE_BOTH} images and text
     * {@link #TYPE_ICON} icon only
     */
    public void setContentType(@TypeMode int contentType) {
        // Only stores the value; nothing is refreshed or rebound here.
        if (this.contentType != contentType) {
            this.contentType = contentType;
        }
    }

    /**
     * Api to set a custom layout Id for both images and text
     *
     * @param bothLayoutId layout id for both images and text
     */
    public void setCustomBothLayoutId(int bothLayoutId) {
        // Layout id setters only store the id; no refresh is triggered here.
        this.bothLayoutId = bothLayoutId;
    }

    /**
     * Api to set a custom layout Id for icon only
     *
     * @param iconLayoutId layout id for icon only
     */
    public void setCustomIconLayoutId(int iconLayoutId) {
        this.iconLayoutId = iconLayoutId;
    }

    /**
     * Api to set a custom layout Id for text only
     *
     * @param textLayoutId layout id for text only
     */
    public void setCustomTextLayoutId(int textLayoutId) {
        this.textLayoutId = textLayoutId;
    }
}
