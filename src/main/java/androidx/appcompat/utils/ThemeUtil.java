/*
 * Controls an activity window's system bars: hiding the navigation bar or all bars, making the
 * status and navigation bars transparent with content drawn beneath them, switching light bar
 * icons, and reading colors from the theme. Most Activity overloads fetch the window, return when
 * it is null, and forward to the Window overload, which does the work. On API 30 and above the
 * hide paths try the window's WindowInsetsController first. They fall back to the legacy decor
 * view system UI flags when there is no controller or the call throws. The flag and color helpers
 * swallow any Throwable, so a failed call leaves the window as it was instead of crashing.
 */
package androidx.appcompat.utils;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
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

public class ThemeUtil
{
    public static void hideNavigationBar(@NonNull Activity activity) {
        Window w = activity.getWindow();
        if (w != null) {
            hideNavigationBar(w);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    public static void setLightNavigationBar(@NonNull Activity activity, boolean lightNavigationBar) {
        // RequiresApi only warns at build time; this runtime check makes calls below API 26 a
        // no-op.
        if (Build.VERSION.SDK_INT < 26) {
            return;
        }
        Window w = activity.getWindow();
        if (w != null) {
            setLightNavigationBar(w, lightNavigationBar);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    public static void setLightStatusBar(@NonNull Activity activity, boolean lightStatusBar) {
        // Runtime guard so that calls below API 23 do nothing despite the annotation.
        if (Build.VERSION.SDK_INT < 23) {
            return;
        }
        Window w = activity.getWindow();
        if (w != null) {
            setLightStatusBar(w, lightStatusBar);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public static void setNavigationBarColor(@NonNull Activity activity, @ColorInt int navigationBarColor) {
        // There is no null check here: a null window reaches the Window overload, where the call
        // throws inside its try and is swallowed.
        setNavigationBarColor(activity.getWindow(), navigationBarColor);
    }

    @TargetApi(21)
    public static void setStatusBarColor(@NonNull Activity activity, @ColorInt int statusBarColor) {
        setStatusBarColor(activity.getWindow(), statusBarColor);
    }

    public static void translucentStatusBarAndHideNavigationBar(@NonNull Activity activity) {
        Window w = activity.getWindow();
        if (w != null) {
            translucentStatusBarAndHideNavigationBar(w);
        }
    }

    public static void translucentStatusBarAndNavigationBar(@NonNull Activity activity) {
        Window w = activity.getWindow();
        if (w != null) {
            translucentStatusBarAndNavigationBar(w);
        }
    }

    public static void hideNavigationBar(@NonNull Window w) {
        // The controller path is preferred on API 30+, and the return skips the legacy flags only
        // when hide did not throw.
        if (Build.VERSION.SDK_INT >= 30) {
            WindowInsetsController controller = w.getInsetsController();
            if (controller != null) {
                try {
                    controller.hide(WindowInsets.Type.navigationBars());
                    WindowInsetsHelper.applyBarsBehavior(controller);
                    return;
                } catch (Throwable ignored) {
                }
            }
        }
        // Plain immersive is cleared so that only the sticky variant remains once hide-navigation
        // and sticky immersive are added.
        unsetSystemUiFlag(w, View.SYSTEM_UI_FLAG_IMMERSIVE);
        setSystemUiFlag(w, View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        setSystemUiVisibilityFlagHideNavigation(w, View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    public static void setLightNavigationBar(@NonNull Window w, boolean lightNavigationBar) {
        boolean flag = StringUtil.flag;
        if (Build.VERSION.SDK_INT < 26) {
            return;
        }
        // The platform draws light bar icons only when the window draws its own bar backgrounds
        // and is not translucent, so those window flags are set first.
        if (lightNavigationBar) {
            clearFlags(w, WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            addFlags(w, WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            setSystemUiFlag(w, View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
            // With StringUtil.flag false the light bit stays set; otherwise execution falls
            // through and clears it, as for a false request.
            if (!flag) {
                return;
            }
        }
        // Only this bit is cleared; every other system UI bit on the decor view is kept.
        unsetSystemUiFlag(w, View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    public static void setLightStatusBar(@NonNull Window w, boolean lightStatusBar) {
        boolean flag = StringUtil.flag;
        if (Build.VERSION.SDK_INT < 23) {
            return;
        }
        // Same window-flag preparation as the navigation variant, but for the status bar.
        if (lightStatusBar) {
            clearFlags(w, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            addFlags(w, WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            setSystemUiFlag(w, View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            if (!flag) {
                return;
            }
        }
        unsetSystemUiFlag(w, View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public static void setNavigationBarColor(@NonNull Window w, @ColorInt int navigationBarColor) {
        try {
            // The color is visible only while the window draws bar backgrounds; any exception,
            // including one from a null window, is swallowed.
            w.setNavigationBarColor(navigationBarColor);
        } catch (Throwable ignored) {
        }
    }

    @TargetApi(21)
    public static void setStatusBarColor(@NonNull Window w, @ColorInt int statusBarColor) {
        try {
            w.setStatusBarColor(statusBarColor);
        } catch (Throwable ignored) {
        }
    }

    public static void translucentStatusBarAndHideNavigationBar(@NonNull Window w) {
        final int sdkInt = Build.VERSION.SDK_INT;
        // Drops the translucent flag, lets the window draw bar backgrounds, then sets the status
        // bar color to 0, which is fully transparent ARGB.
        clearFlags(w, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        addFlags(w, WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        setStatusBarColor(w, 0);
        if (sdkInt >= 30) {
            // This is set on both paths, so content is laid out under the status bar even when the
            // controller hides the navigation bar.
            setSystemUiFlag(w, View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            WindowInsetsController controller = w.getInsetsController();
            if (controller != null) {
                try {
                    controller.hide(WindowInsets.Type.navigationBars());
                    WindowInsetsHelper.applyBarsBehavior(controller);
                    return;
                } catch (Throwable ignored) {
                }
            }
        }
        // The legacy fallback adds LAYOUT_FULLSCREEN to the same sticky-immersive mask that
        // hideNavigationBar uses.
        unsetSystemUiFlag(w, View.SYSTEM_UI_FLAG_IMMERSIVE);
        setSystemUiFlag(w, View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        setSystemUiVisibilityFlagHideNavigation(w, View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    public static void translucentStatusBarAndNavigationBar(@NonNull Window w) {
        final int sdkInt = Build.VERSION.SDK_INT;
        // Both translucent flags are cleared so that the two transparent colors set below take
        // effect.
        clearFlags(w, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        addFlags(w, WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        setStatusBarColor(w, 0);
        setNavigationBarColor(w, 0);
        if (sdkInt >= 30) {
            try {
                // On API 30+ the helper replaces the LAYOUT_FULLSCREEN flag; if it throws, the
                // legacy flag below is set instead.
                WindowInsetsHelper.layoutFullscreen(w);
                return;
            } catch (Throwable ignored) {
            }
        }
        setSystemUiFlag(w, View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

    public static void addFlags(@NonNull Window window, int flags) {
        try {
            window.addFlags(flags);
        } catch (Throwable ignored) {
        }
    }

    public static void clearFlags(@NonNull Window window, int flags) {
        try {
            window.clearFlags(flags);
        } catch (Throwable ignored) {
        }
    }

    /**
     * Resolves attr through the context's theme and follows references; a resolved color literal
     * is returned as is. Anything else, such as a drawable or an attribute that leaves the type at
     * TYPE_NULL, makes defColor be loaded as a color resource id, so defColor must be an id, not a
     * color value.
     */
    public static int getThemeColor(Context context, int attr, int defColor) {
        TypedValue typedValue = new TypedValue();
        final Resources.Theme theme = context.getTheme();
        theme.resolveAttribute(attr, typedValue, true);
        if (typedValue.type >= TypedValue.TYPE_FIRST_COLOR_INT && typedValue.type <= TypedValue.TYPE_LAST_COLOR_INT) {
            return typedValue.data;
        } else {
            return ContextCompat.getColor(context, defColor);
        }
    }

    public static int getWindowBackgroundColor(Context context, int defColor) {
        // windowBackground often resolves to a drawable rather than a color, and in that case the
        // default resource is used.
        return getThemeColor(context, android.R.attr.windowBackground, defColor);
    }

    public static void setFullScreen(@NonNull Activity activity) {
        final Window window = activity.getWindow();
        if (window == null) {
            return;
        }
        // On API 30+ the controller hides both status and navigation bars; the FLAG_FULLSCREEN
        // fallback hides only the status bar.
        if (Build.VERSION.SDK_INT >= 30) {
            WindowInsetsController controller = window.getInsetsController();
            if (controller != null) {
                try {
                    controller.hide(WindowInsets.Type.systemBars());
                    WindowInsetsHelper.applyBarsBehavior(controller);
                    return;
                } catch (Throwable ignored) {
                }
            }
        }
        try {
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } catch (Throwable ignored) {
        }
    }

    public static void setSystemUiFlag(@NonNull Window window, int flag) {
        try {
            View decorView = window.getDecorView();
            // Read-modify-write: OR adds the given bits and keeps all others, so calls stack; for
            // example, LAYOUT_FULLSCREEN followed by LIGHT_STATUS_BAR leaves both set.
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | flag);
        } catch (Throwable ignored) {
        }
    }

    public static void setSystemUiVisibilityFlagHideNavigation(@NonNull Window window, int flag) {
        try {
            // Installs a new SystemUiVisibilityListener built from the window, the flag mask and
            // 0, which replaces any listener already set on the decor view; the visibility bits
            // themselves are not changed here.
            window.getDecorView().setOnSystemUiVisibilityChangeListener(new SystemUiVisibilityListener(window, flag, 0));
        } catch (Throwable ignored) {
        }
    }

    public static void translucentStatusBar(@NonNull Activity activity) {
        Window window = activity.getWindow();
        if (window != null) {
            // Unlike the hide variant, this leaves the navigation bar alone and never consults the
            // insets controller.
            clearFlags(window, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            addFlags(window, WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            setStatusBarColor(window, 0);
            setSystemUiFlag(window, View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }

    public static void unsetSystemUiFlag(@NonNull Window window, int flag) {
        try {
            View decorView = window.getDecorView();
            // AND with the complement clears only the given bits; clearing a bit that is already
            // unset changes nothing.
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & (~flag));
        } catch (Throwable ignored) {
        }
    }
}
