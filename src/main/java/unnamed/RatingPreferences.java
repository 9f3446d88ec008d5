package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The ratings given in the rating dialog. Once the user has rated, the popup is not offered again.
 */
public final class RatingPreferences {
    private static final String PREFS_NAME = "smd_rating_preferences";
    private static final String KEY_RATED = "key_rated";
    private static final String KEY_RATING = "key_rating_";

    private RatingPreferences() {
    }

    private static SharedPreferences getSharedPreferences(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Saves the rating given in the dialog with this id.
     */
    public static void saveRating(Context context, long id, int rating) {
        try {
            getSharedPreferences(context).edit()
                    .putInt(KEY_RATING + id, rating)
                    .putBoolean(KEY_RATED, true)
                    .apply();
        } catch (Throwable ignore) {
        }
    }

    /**
     * Whether the rating popup should be offered: it is enabled and the user has not rated yet.
     */
    public static boolean isPopupRatingEnabled(Context context, boolean enabled) {
        if (!enabled) {
            return false;
        }
        try {
            return !getSharedPreferences(context).getBoolean(KEY_RATED, false);
        } catch (Throwable ignore) {
        }
        return true;
    }
}
