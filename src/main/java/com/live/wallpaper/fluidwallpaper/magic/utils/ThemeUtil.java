/*
 * Static helpers that control how an activity window draws the system bars (colours, light-icon
 * flags, transparent layouts, hidden bars) and that look up theme colours. The Activity overloads
 * fetch the window, skip a null one, and pass it to the Window overloads. On API 30 (R) and later,
 * each path that hides bars tries a WindowInsetsController first and returns if that works. If the
 * controller is null or throws, it falls back to the older decor-view system UI visibility flags.
 * The low-level setters swallow any Throwable, so a failed call leaves the window unchanged
 * without any signal.
 */
package com.live.wallpaper.fluidwallpaper.magic.utils;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowManager;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import unnamed.SystemUiVisibilityListener;
import unnamed.WindowInsetsHelper;

public class ThemeUtil {

    /**
     * Because any Throwable is swallowed here, callers such as the light-bar and translucent
     * helpers can chain flag changes without guarding each step.
     */
    public static void addFlags(@NonNull Window window, int flags) {
        try {
            window.addFlags(flags);
        } catch (Throwable e) {
        }
    }


    public static void clearFlags(@NonNull Window window, int flags) {
        try {
            window.clearFlags(flags);
        } catch (Throwable e) {
        }
    }

    /**
     * Resolves attrResId against the context's theme, following references because the last
     * argument is true. The raw colour is returned only when the resolved type falls in the
     * colour-int range. A drawable or other type uses the defaultColorId resource instead, and so
     * does an unresolved attribute, because a fresh TypedValue's type lies outside that range.
     */
    public static int getThemeColor(Context context, int attrResId, int defaultColorId) {
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(attrResId, typedValue, true);
        if (typedValue.type >= TypedValue.TYPE_FIRST_COLOR_INT && typedValue.type <= TypedValue.TYPE_LAST_COLOR_INT) {
            return typedValue.data;
        } else {
            return ContextCompat.getColor(context, defaultColorId);
        }
    }

    /**
     * When windowBackground resolves to a drawable rather than a colour, the result is the default
     * colour.
     */
    public static int getWindowBackgroundColor(Context context, int defaultColorId) {
        return getThemeColor(context, android.R.attr.windowBackground, defaultColorId);
    }

    public static void hideNavigationBar(@NonNull Activity activity) {
        Window window = activity.getWindow();
        if (window != null) {
            hideNavigationBar(window);
        }
    }

    public static void setFullScreen(@NonNull Activity activity) {
        Window window = activity.getWindow();
        if (window == null) {
            return;
        }
        // Hides both status and navigation bars through the insets controller. A null controller
        // or a thrown error falls through to FLAG_FULLSCREEN, which hides only the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowInsetsController insetsController = window.getInsetsController();
            if (insetsController != null) {
                try {
                    insetsController.hide(WindowInsets.Type.systemBars());
                    WindowInsetsHelper.applyBarsBehavior(insetsController);
                    return;
                } catch (Throwable ignored) {
                }
            }
        }
        try {
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } catch (Throwable ignored) {
        }
    }

    @RequiresApi(Build.VERSION_CODES.O)
    public static void setLightNavigationBar(@NonNull Activity activity, boolean isLight) {
        // The runtime check matches the @RequiresApi level, so on older devices the call does
        // nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Window window = activity.getWindow();
            if (window != null) {
                setLightNavigationBar(window, isLight);
            }
        }
    }

    @RequiresApi(Build.VERSION_CODES.M)
    public static void setLightStatusBar(@NonNull Activity activity, boolean isLight) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = activity.getWindow();
            if (window != null) {
                setLightStatusBar(window, isLight);
            }
        }
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    public static void setNavigationBarColor(@NonNull Activity activity, @ColorInt int color) {
        setNavigationBarColor(activity.getWindow(), color);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static void setStatusBarColor(@NonNull Activity activity, @ColorInt int color) {
        setStatusBarColor(activity.getWindow(), color);
    }


    /**
     * ORs the flag into the decor view's current visibility bits, so flags set earlier stay set;
     * for example, bits 0x100 with flag 0x4 become 0x104.
     */
    public static void setSystemUiFlag(@NonNull Window window, int flag) {
        try {
            final View decorView = window.getDecorView();
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | flag);
        } catch (Throwable e) {
        }
    }

    /**
     * Replaces any visibility-change listener already on the decor view with a
     * SystemUiVisibilityListener built from the window, the flag set and 1, so the latest call
     * wins.
     */
    public static void setSystemUiVisibilityFlagHideNavigation(
            @NonNull Window window, int flag) {
        try {
            final View decorView = window.getDecorView();
            decorView.setOnSystemUiVisibilityChangeListener(
                    new SystemUiVisibilityListener(window, flag, 1));
        } catch (Throwable ignored) {
        }
    }


    public static void translucentStatusBar(@NonNull Activity activity) {
        Window window = activity.getWindow();
        if (window != null) {
            // Clearing FLAG_TRANSLUCENT_STATUS and adding FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must
            // come before the colour change, because the window paints the status bar colour
            // itself only under those flags. LAYOUT_FULLSCREEN then lets content extend under the
            // transparent bar.
            clearFlags(window, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            addFlags(window, WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            setStatusBarColor(window, Color.TRANSPARENT);
            setSystemUiFlag(window, View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }

    public static void translucentStatusBarAndHideNavigationBar(@NonNull Activity activity) {
        Window window = activity.getWindow();
        if (window != null) {
            translucentStatusBarAndHideNavigationBar(window);
        }
    }

    public static void translucentStatusBarAndNavigationBar(@NonNull Activity activity) {
        Window window = activity.getWindow();
        if (window != null) {
            translucentStatusBarAndNavigationBar(window);
        }
    }

    /**
     * Clears only the given bits with AND NOT; for example, bits 0x1806 with flag 0x800 leave
     * 0x1006.
     */
    public static void unsetSystemUiFlag(@NonNull Window window, int flag) {
        try {
            final View decorView = window.getDecorView();
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~flag);
        } catch (Throwable e) {
        }
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    public static void setNavigationBarColor(@NonNull Window window, @ColorInt int color) {
        try {
            window.setNavigationBarColor(color);
        } catch (Throwable e) {
        }
    }

    /**
     * Wrapped like the flag setters, so a failing call keeps the previous colour.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static void setStatusBarColor(@NonNull Window window, @ColorInt int color) {
        try {
            window.setStatusBarColor(color);
        } catch (Throwable e) {
        }
    }


    public static void hideNavigationBar(@NonNull Window window) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Through the decor view, which is created here when the window has none yet (before
            // setContentView); the window's own getInsetsController() throws then.
            WindowInsetsController insetsController = window.getDecorView().getWindowInsetsController();
            // Falls back to the legacy flags below R, when no controller exists, or when hide
            // throws.
            if (insetsController != null) {
                try {
                    insetsController.hide(WindowInsets.Type.navigationBars());
                    WindowInsetsHelper.applyBarsBehavior(insetsController);
                    return;
                } catch (Throwable ignored) {
                }
            }
        }
        // Plain IMMERSIVE is removed before IMMERSIVE_STICKY is added so the two immersive modes
        // are not set together. The same combined flag is then handed to the listener installed on
        // the decor view.
        unsetSystemUiFlag(window, View.SYSTEM_UI_FLAG_IMMERSIVE);
        // IMMERSIVE_STICKY 0x1000 OR HIDE_NAVIGATION 0x2 gives 0x1002.
        final int flag = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        setSystemUiFlag(window, flag);
        setSystemUiVisibilityFlagHideNavigation(window, flag);
    }


    /**
     * Combines the transparent status bar set up by translucentStatusBar with hiding the
     * navigation bar.
     */
    public static void translucentStatusBarAndHideNavigationBar(@NonNull Window window) {
        final int sdkInt = Build.VERSION.SDK_INT;
        clearFlags(window, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        addFlags(window, WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        setStatusBarColor(window, Color.TRANSPARENT);
        if(sdkInt >= Build.VERSION_CODES.R) {
            // LAYOUT_FULLSCREEN is set before trying the controller, so content still extends
            // under the status bar when the controller path returns early.
            setSystemUiFlag(window, View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            WindowInsetsController insetsController = window.getInsetsController();
            if (insetsController != null) {
                try {
                    insetsController.hide(WindowInsets.Type.navigationBars());
                    WindowInsetsHelper.applyBarsBehavior(insetsController);
                    return;
                } catch (Throwable ignored) {
                }
            }
        }
        unsetSystemUiFlag(window, View.SYSTEM_UI_FLAG_IMMERSIVE);
        // Adds LAYOUT_FULLSCREEN 0x400 to the hideNavigationBar set, giving 0x1402. ORing it again
        // after the R branch has no further effect.
        final int flag = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        setSystemUiFlag(window, flag);
        setSystemUiVisibilityFlagHideNavigation(window, flag);
    }


    public static void translucentStatusBarAndNavigationBar(@NonNull Window window) {
        int sdkInt = Build.VERSION.SDK_INT;
        // Both translucent flags are cleared in one mask so that the transparent colours set next
        // are drawn by the window itself.
        clearFlags(window, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        addFlags(window, WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        setStatusBarColor(window, Color.TRANSPARENT);
        setNavigationBarColor(window, Color.TRANSPARENT);
        // On R and later, layout is delegated to WindowInsetsHelper.layoutFullscreen and the
        // method returns; if that throws, the legacy LAYOUT_FULLSCREEN flag is used. Unlike the
        // hide variants, no bar is hidden here.
        if (sdkInt >= Build.VERSION_CODES.R) {
            try {
                WindowInsetsHelper.layoutFullscreen(window);
                return;
            } catch (Throwable ignored) {
            }
        }
        setSystemUiFlag(window, View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

    public static void setLightNavigationBar(@NonNull Window window, boolean isLight) {
        // This overload has no @RequiresApi, so only this runtime check makes it do nothing below
        // O.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (isLight) {
                // Turning light on also makes the window draw its own navigation bar background.
                // Turning it off clears only the light flag and leaves the window flags changed
                // earlier in place.
                clearFlags(window, WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                addFlags(window, WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                setSystemUiFlag(window, View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
            } else {
                unsetSystemUiFlag(window, View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
            }
        }
    }

    @RequiresApi(Build.VERSION_CODES.M)
    public static void setLightStatusBar(@NonNull Window window, boolean isLight) {
        // Mirrors setLightNavigationBar for the status bar, gated at M; the dark icons need the
        // window to draw the bar background.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (isLight) {
                clearFlags(window, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                addFlags(window, WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                setSystemUiFlag(window, View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                unsetSystemUiFlag(window, View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }
    }
}
