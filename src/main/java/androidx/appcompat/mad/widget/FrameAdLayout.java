package androidx.appcompat.mad.widget;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import java.util.ArrayList;

import unnamed.AdLoadRunnable;
import unnamed.HierarchyChangeListener;

/**
 * A {@link FrameLayout} that has two {@link InternalAdLayout} children:
 * a {@code template} one and a {@code monetize} one. The {@code template}
 * view holds an ads view while it is initialized; once another ads view is
 * added, the {@code template} content is removed and destroyed.
 * {@link ViewGroup.OnHierarchyChangeListener}
 */
public class FrameAdLayout extends FrameLayout {

    /**
     * No-op listener so subclasses override only the callbacks they need.
     */
    public static class SimpleOnHierarchyChangeListener
            implements ViewGroup.OnHierarchyChangeListener {

        @Override
        public void onChildViewAdded(View parent, View child) {
            // do nothing
        }

        @Override
        public void onChildViewRemoved(View parent, View child) {
            // do nothing
        }
    }

    /**
     * Default delay in ms used by setDefaultShimmerTimeout.
     */
    private static final long SHIMMER_TIMEOUT = 15000L;
    /**
     * Guards the child counts and removals in hierarchyChanged, internalRemoveView and isAds.
     */
    private final Object mSync = new Object();
    private boolean mEnableRemoveShimmer;
    /**
     * Becomes true once only the two inner layouts remain; after that internalRemoveView does
     * nothing.
     */
    private boolean mIsRemoved;
    /**
     * True while a delayed runnable posted by setShimmerTimeout is pending.
     */
    public boolean mIsShimmer;
    public InternalAdLayout monetizeView;

    public InternalAdLayout templateView;
    /**
     * Holds no duplicates: addOnHierarchyChangeListener skips listeners already present.
     */
    public final ArrayList<ViewGroup.OnHierarchyChangeListener>
            selectedListeners = new ArrayList<>();
    /**
     * A single instance, so removeCallbacks cancels exactly what post and postDelayed queued.
     */
    private final Runnable runnable = new AdLoadRunnable(this, 8);

    // observe listener to event hierarchy
    private final ViewGroup.OnHierarchyChangeListener onHierarchyChangeListener
            = new HierarchyChangeListener(this, 0);

    private final ViewGroup.OnHierarchyChangeListener parentHierarchyChangeListener
            = new HierarchyChangeListener(this, 1);

    public FrameAdLayout(Context context) {
        this(context, null);
    }

    public FrameAdLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FrameAdLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public FrameAdLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
    }

    /**
     * The template is cleared only when it has children and the two layouts hold more than one
     * child together. Template 1 plus monetize 1 clears it; template 1 alone keeps it. Only the
     * first child, taken before removal, gets onDestroy.
     */
    public final void hierarchyChanged() {
        synchronized (mSync) {
            // remove items if contains multiple items
            try {
                int templateCount = this.templateView.getChildCount();
                int monetizeCount = this.monetizeView.getChildCount();
                if (templateCount > 0) {
                    if ((templateCount + monetizeCount) > 1) {
                        // removed initialized ads item
                        View item = this.templateView.getChildAt(0);
                        this.templateView.removeAllViews();
                        if (item instanceof NativeAdView) {
                            ((NativeAdView) item).onDestroy();
                        }
                    }
                }
            } catch (final Throwable ignored) {
            }
        }
    }

    /**
     * The template is added first, so monetize content draws above it; both fill this view,
     * centered.
     */
    private void initViews(Context context) {
        mEnableRemoveShimmer = true;
        this.monetizeView = new InternalAdLayout(context);
        this.monetizeView.setTemplateView(false);
        this.monetizeView.setLayoutParams(newLayoutParams());
        this.templateView = new InternalAdLayout(context);
        this.templateView.setTemplateView(true);
        this.templateView.setLayoutParams(newLayoutParams());
        this.monetizeView.setOnHierarchyChangeListener(this.onHierarchyChangeListener);
        this.templateView.setOnHierarchyChangeListener(this.onHierarchyChangeListener);
        addView(this.templateView);
        addView(this.monetizeView);
        // Installed after both inner layouts are added, so those two additions never reach this
        // listener.
        setOnHierarchyChangeListener(this.parentHierarchyChangeListener);
    }

    /**
     * Collects first and removes afterwards so removal does not shift indices mid-loop. A child
     * that cannot be removed is hidden instead. mIsRemoved is set only when exactly two children
     * remain.
     */
    public final void internalRemoveView() {
        synchronized (mSync) {
            int childCount = getChildCount();
            if (!this.mIsRemoved && childCount > 0) {
                ArrayList<View> viewList = new ArrayList<>();
                for (int key = 0; key < childCount; ++key) {
                    try {
                        View view = getChildAt(key);
                        if (view != null && !(view instanceof InternalAdLayout)) {
                            viewList.add(view);
                        }
                    } catch (final Throwable ignored) {
                    }
                }
                if (viewList.size() > 0) {
                    for (View view : viewList) {
                        try {
                            removeView(view);
                        } catch (final Throwable ig) {
                            try {
                                view.setVisibility(View.GONE);
                            } catch (final Throwable ignored) {
                            }
                        }
                    }
                    viewList.clear();
                }
                this.mIsRemoved = getChildCount() == 2;
            }
        }
    }

    private LayoutParams newLayoutParams() {
        return new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER);
    }

    public final void removeOtherViews() {
        // remove every child other than the template and monetize layouts
        try {
            // Cleanup waits until either inner layout holds content.
            if (this.templateView.getChildCount() + this.monetizeView.getChildCount() > 0) {
                internalRemoveView();
            }
        } catch (final Throwable ignored) {
        }
    }

    /**
     * Cancels a pending run without running it, and clears mIsShimmer.
     */
    public final void removeShimmerCallback() {
        try {
            removeCallbacks(runnable);
            this.mIsShimmer = false;
        } catch (final Throwable ignored) {
        }
    }

    /**
     * Adds a listener that will be called when a child is added to or removed from this view group.
     *
     * @param listener the listener to be added
     */
    public void addOnHierarchyChangeListener(@NonNull ViewGroup.OnHierarchyChangeListener listener) {
        if (!this.selectedListeners.contains(listener)) {
            this.selectedListeners.add(listener);
        }
    }

    /**
     * Remove all the hierarchy change listener
     */
    public void clearOnHierarchyChangeListeners() {
        this.selectedListeners.clear();
    }

    /**
     * Gets the {@link InternalAdLayout} view for monetize content.
     */
    @NonNull
    public ViewGroup getMonetizeView() {
        return this.monetizeView;
    }

    /**
     * Gets the {@link InternalAdLayout} wrapper view for the template view.
     */
    @NonNull
    public ViewGroup getTemplateView() {
        return this.templateView;
    }

    /**
     * Gets state of ads view, if an ads view is added to the monetize view
     *
     * @return return true if an ads view is added otherwise false
     */
    public boolean isAds() {
        synchronized (mSync) {
            ViewGroup viewGroup = this.monetizeView;
            return (viewGroup != null && viewGroup.getChildCount() > 0);
        }
    }

    public boolean isEnableRemoveShimmer() {
        return mEnableRemoveShimmer;
    }

    /**
     * Removes a listener that was previously added using
     * {@link #addOnHierarchyChangeListener(ViewGroup.OnHierarchyChangeListener)}.
     *
     * @param listener the listener to be removed
     */
    public void removeOnHierarchyChangeListener(@NonNull ViewGroup.OnHierarchyChangeListener listener) {
        this.selectedListeners.remove(listener);
    }

    /**
     * Removes the shimmer.
     */
    public void removeShimmer() {
        // Posted without delay; mIsShimmer is not changed here.
        post(runnable);
    }

    /**
     * Sets the default timeout for shimmer to be removed automatically.
     */
    public void setDefaultShimmerTimeout() {
        setShimmerTimeout(SHIMMER_TIMEOUT);
    }

    public void setEnableRemoveShimmer(boolean enableRemoveShimmer) {
        this.mEnableRemoveShimmer = enableRemoveShimmer;
    }

    /**
     * Register a callback to be invoked when a child is added to or removed from this view.
     *
     * @param listener the callback to invoke on hierarchy change
     * @deprecated Use {@link FrameAdLayout#addOnHierarchyChangeListener(ViewGroup.OnHierarchyChangeListener)} instead
     */
    @Deprecated
    @Override
    public void setOnHierarchyChangeListener(ViewGroup.OnHierarchyChangeListener listener) {
        // Calling this replaces the parent listener installed in initViews.
        super.setOnHierarchyChangeListener(listener);
    }

    /**
     * Sets the timeout for shimmer to be removed automatically.
     *
     * @param timeoutMs time to wait before the shimmer is removed (ms)
     */
    public void setShimmerTimeout(long timeoutMs) {
        // Any earlier pending run is cancelled first, so only the latest timeout counts. 15000
        // runs after 15 s; zero or negative posts it at once.
        removeShimmerCallback();
        if (timeoutMs > 0L) {
            this.mIsShimmer = true;
            postDelayed(runnable, timeoutMs);
        } else {
            removeShimmer();
        }
    }
}
