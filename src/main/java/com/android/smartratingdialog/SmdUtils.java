package com.android.smartratingdialog;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.core.text.TextUtilsCompat;
import androidx.core.view.ViewCompat;

import java.util.Locale;

/**
 * Helpers of the rating dialog.
 */
public final class SmdUtils {
    private SmdUtils() {
    }

    /**
     * Whether the app's current locale is written right to left. A null context falls back to
     * the process default locale.
     */
    public static boolean isAppLayoutRtl(@Nullable Context context) {
        Locale locale = Locale.getDefault();
        if (context != null) {
            try {
                locale = context.getResources().getConfiguration().getLocales().get(0);
            } catch (Throwable ignore) {
            }
        }
        return TextUtilsCompat.getLayoutDirectionFromLocale(locale) == ViewCompat.LAYOUT_DIRECTION_RTL;
    }
}
