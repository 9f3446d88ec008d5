/*
 * Base fragment that tracks its host FragmentActivity and a destroyed flag. It wraps stored
 * settings through UnitIdUtil, remote A/B values through AdRemoteConfig, view visibility, child
 * fragment lookup and back stack pops, swallowing their exceptions. Work queued through post or
 * postDelayed runs on one lazily created main-thread Handler. That work is skipped if, when it
 * comes due, the fragment is destroyed or has no activity.
 */
package androidx.appcompat.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.IdRes;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.ads.AdRemoteConfig;
import androidx.appcompat.app.AppOpenAdActivity;
import androidx.appcompat.remoteconfig.UnitIdUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

public class SimpleFragment extends Fragment implements View.OnClickListener {

    private final   Object          mLock               = new Object();
    /**
     * Shared no-op listener that onSilentListenerForParentView attaches; one instance is reused
     * for every view.
     */
    private final   View.OnClickListener silentListener = v -> onSilentClick(v);
    /**
     * Host activity, null until onAttach or onCreate fills it. The config methods pass it to
     * UnitIdUtil, and isDestroyed treats null as destroyed.
     */
    public   FragmentActivity activity;
    /**
     * Created on first use by getHandler; volatile so the unlocked null check there sees a fully
     * published Handler.
     */
    private volatile Handler         mMainHandler;
    /**
     * Raised in onDestroy and cleared in onResume.
     */
    private          boolean         mIsDestroyed;

    /**
     * Every setConfig overload stores its value as text under key, so setConfig("n", 5) saves "5".
     */
    public void setConfig(final String key, final String value) {
        UnitIdUtil.saveUnitId(activity, key, value);
    }

    public void setConfig(final String key, final boolean value) {
        setConfig(key, String.valueOf(value));
    }

    public void setConfig(final String key, final float value) {
        setConfig(key, String.valueOf(value));
    }

    public void setConfig(final String key, final int value) {
        setConfig(key, String.valueOf(value));
    }

    public void setConfig(final String key, final long value) {
        setConfig(key, String.valueOf(value));
    }

    public boolean getConfig(final String key, final boolean defVal) {
        return UnitIdUtil.getValue(activity, key, defVal);
    }

    public int getConfig(final String key, final int defVal) {
        return UnitIdUtil.getValue(activity, key, defVal);
    }

    public float getConfig(final String key, final float defVal) {
        return UnitIdUtil.getValue(activity, key, defVal);
    }

    public long getConfig(final String key, final long defVal) {
        return UnitIdUtil.getValue(activity, key, defVal);
    }

    public String getConfig(final String key, final String defVal) {
        return UnitIdUtil.getValue(activity, key, defVal);
    }

    /**
     * Values come from the AdRemoteConfig singleton, with defVal passed along as the fallback.
     */
    public boolean getAbTesting(final String key, final boolean defVal) {
        return AdRemoteConfig.getInstances().getValue(key, defVal);
    }

    public int getAbTesting(final String key, final int defVal) {
        return AdRemoteConfig.getInstances().getValue(key, defVal);
    }

    public float getAbTesting(final String key, final float defVal) {
        return AdRemoteConfig.getInstances().getValue(key, defVal);
    }

    public long getAbTesting(final String key, final long defVal) {
        return AdRemoteConfig.getInstances().getValue(key, defVal);
    }

    public double getAbTesting(final String key, final double defVal) {
        return AdRemoteConfig.getInstances().getValue(key, defVal);
    }

    public String getAbTesting(final String key, final String defVal) {
        return AdRemoteConfig.getInstances().getValue(key, defVal);
    }

    /**
     * isRunning and isDestroyed are exact opposites: the fragment counts as running only while it
     * has an activity and onDestroy has not run since the last onResume.
     */
    public boolean isRunning() {
        return !mIsDestroyed && activity != null;
    }

    public boolean isDestroyed() {
        return mIsDestroyed || activity == null;
    }

    public boolean isVisibility(@Nullable final View view) {
        return view != null && view.getVisibility() == View.VISIBLE;
    }

    /**
     * @param visibility : #VISIBLE
     *                   : #INVISIBLE
     *                   : #GONE
     */
    public void setVisibility(@Nullable final View view, final int visibility) {
        // The call is skipped when the view already has that visibility, and any exception from
        // setVisibility is ignored.
        if (view != null && view.getVisibility() != visibility) {
            try {
                view.setVisibility(visibility);
            } catch (Throwable ignored) {
            }
        }
    }

    @NonNull
    public Handler getHandler() {
        // Double-checked locking: the lock is taken only while no Handler exists, and the second
        // check stops two threads from each creating one.
        if (mMainHandler == null) {
            synchronized (mLock) {
                if (null == mMainHandler) {
                    mMainHandler = new Handler(Looper.getMainLooper());
                }
            }
        }
        return mMainHandler;
    }

    public void postSync(final @Nullable Runnable r) {
        post(r);
    }

    public void post(final @Nullable Runnable r) {
        // A wrapper is posted with r as its token, so removeCallbacks(r) finds it too; the wrapper
        // checks isDestroyed when it runs and ignores a null r.
        getHandler().postAtTime(() -> runIfAlive(r), r, SystemClock.uptimeMillis());
    }

    public void postDelayedSync(final @Nullable Runnable r,
                                final long delayMillis) {
        postDelayed(r, delayMillis);
    }

    public void postDelayed(final @Nullable Runnable r,
                            final long delayMillis) {
        // Same as post but due delayMillis after now on the uptime clock. The wrapper checks
        // isDestroyed when it fires, so r is skipped if the fragment was destroyed during the
        // delay.
        getHandler()
                .postAtTime(() -> runDelayedIfAlive(r), r,
                            SystemClock.uptimeMillis() + delayMillis);
    }

    public void removeCallbacks(@NonNull Runnable r) {
        // removeCallbacks(r) drops posts of r itself, and removeCallbacksAndMessages(r) drops the
        // wrappers queued by post and postDelayed, which carry r as their token.
        getHandler().removeCallbacks(r);
        getHandler().removeCallbacksAndMessages(r);
    }

    public void removeCallbacks(@NonNull Runnable r, @Nullable Object token) {
        // Matches only messages whose runnable is r itself with this token, so it does not reach
        // the wrappers queued by post or postDelayed.
        getHandler().removeCallbacks(r, token);
    }

    public boolean popBackStack() {
        // Returns true whenever the call did not throw, for example when the fragment has no
        // FragmentManager. It does not say whether an entry was popped, and the pop itself runs
        // later.
        try {
            getParentFragmentManager().popBackStack();
            return true;
        } catch (Throwable ignored) {
        }
        return false;
    }

    public boolean popBackStackImmediate() {
        try {
            // Pops now instead of scheduling the pop; the pop's own result is discarded, so true
            // still only means nothing threw.
            getParentFragmentManager().popBackStackImmediate();
            return true;
        } catch (Throwable ignored) {
        }
        return false;
    }

    public void finishActivity() {
        if (activity != null) {
            activity.finish();
        }
    }

    @Nullable
    @SuppressWarnings({"unchecked", "unused"})
    public <T extends Fragment> T findFragmentById(@IdRes int id) {
        try {
            // The cast is unchecked, so a fragment of another type fails at the caller's
            // assignment rather than inside this try. The catch covers getChildFragmentManager
            // throwing when the fragment is not attached.
            return (T) getChildFragmentManager().findFragmentById(id);
        } catch (Throwable ignored) {
        }
        return null;
    }

    @Nullable
    @SuppressWarnings({"unchecked", "unused"})
    public <T extends Fragment> T findFragmentByTag(@Nullable String tag) {
        try {
            return (T) getChildFragmentManager().findFragmentByTag(tag);
        } catch (Throwable ignored) {
        }
        return null;
    }

    @SuppressWarnings({"unchecked", "unused"})
    @Nullable
    public <T extends Fragment> T findFragmentById(FragmentManager fm,
                                                   @IdRes int id) {
        try {
            return (T) fm.findFragmentById(id);
        } catch (Throwable ignored) {
        }
        return null;
    }

    @SuppressWarnings({"unchecked", "unused"})
    @Nullable
    public <T extends Fragment> T findFragmentByTag(FragmentManager fm,
                                                    @Nullable String tag) {
        try {
            return (T) fm.findFragmentByTag(tag);
        } catch (Throwable ignored) {
        }
        return null;
    }

    public boolean isCollapsibleBanner() {
        // These remote flags are read with false as the default; LANGUAGE_ACTIVITY also has an
        // overload that lets the caller choose the default.
        return getAbTesting("COLLAPSIBLE_BANNER", false);
    }

    public boolean isNativeMedium() {
        return getAbTesting("NATIVE_MEDIUM", false);
    }

    public boolean isLanguageABTesting() {
        return isLanguageABTesting(false);
    }

    public boolean isLanguageABTesting(boolean def) {
        return getAbTesting("LANGUAGE_ACTIVITY", def);
    }

    @MainThread
    @NonNull
    public <I, O> ActivityResultLauncher<I> registerForAppActivityResult(
            @NonNull ActivityResultContract<I, O> contract,
            @Nullable ActivityResultCallback<O> callback) {
        // Must be called before the fragment is created, as registerForActivityResult requires;
        // every result passes through dispatchActivityResult first.
        return registerForActivityResult(contract,
                                         result -> dispatchActivityResult(callback, result));
    }

    /**
     * Runs when a post comes due. It skips the runnable if the fragment is destroyed or has no
     * activity at that moment, and ignores null. Any throwable is printed rather than rethrown, so
     * it never escapes into the main looper.
     */
    private void runIfAlive(Runnable runnable) {
        if (!isDestroyed()) {
            if (runnable != null) {
                try {
                    runnable.run();
                } catch (Throwable ignored) {
                    ignored.printStackTrace();
                }
            }
        }
    }

    /**
     * Applies the same checks to postDelayed work once the delay has passed.
     */
    private void runDelayedIfAlive(Runnable runnable) {
        if (!isDestroyed()) {
            if (runnable != null) {
                try {
                    runnable.run();
                } catch (Throwable ignored) {
                    ignored.printStackTrace();
                }
            }
        }
    }

    @SuppressWarnings("unchecked")
    private void dispatchActivityResult(ActivityResultCallback callback, Object data) {
        // An AppOpenAdActivity host gets skipAppOpenAdComeback() before the callback, which may be
        // null, receives the result.
        if (activity instanceof AppOpenAdActivity) {
            ((AppOpenAdActivity) activity).skipAppOpenAdComeback();
        }
        if (callback != null) {
            callback.onActivityResult(data);
        }
    }

    // Consumes clicks on the given view with a no-op listener.
    public void onSilentListenerForParentView(@Nullable final View view) {
        if (view != null) {
            view.setOnClickListener(silentListener);
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Other contexts leave activity unset here, and onCreate then falls back to getActivity().
        if (context instanceof FragmentActivity) {
            activity = (FragmentActivity) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (activity == null) {
            activity = getActivity();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A clickable root view consumes taps that would otherwise reach views lying behind this
        // fragment.
        onSilentListenerForParentView(view);
    }

    @Override
    public void onResume() {
        super.onResume();
        mIsDestroyed = false;
    }

    @Override
    public void onDestroy() {
        // The flag is raised before super.onDestroy, so pending posts and any isDestroyed check
        // during teardown already see the fragment as destroyed.
        mIsDestroyed = true;
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
    }

    private static void onSilentClick(View v) {
    }
}
