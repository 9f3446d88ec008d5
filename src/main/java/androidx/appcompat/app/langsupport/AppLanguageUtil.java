/*
 * Stores the user's language in the "pref_ad_language" preferences as a code plus a changed flag,
 * and turns codes into Locales that it applies to a Context's resources. setLanguage writes both
 * values, getLanguage returns the raw code, and isLanguage returns the flag. getAppLanguageCode
 * and getAppLocale use the stored code only when the flag is set and the code is neither "auto"
 * nor "not-set"; otherwise they fall back to Locale.getDefault(). newLocale accepts only langList
 * codes plus "auto" and "not-set". Most methods catch every Throwable and return a default
 * instead.
 */
package androidx.appcompat.app.langsupport;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.utils.StringUtil;
import androidx.core.text.TextUtilsCompat;
import androidx.core.view.ViewCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import unnamed.FutureCompletion;

public class AppLanguageUtil {
    private static final String PREF_LANGUAGE_CODE = "key_ad_lang_code";
    /**
     * Set to true by setLanguage; getAppLanguageCode, getAppLocale and attachBaseContext honour
     * the stored code only while this is true.
     */
    private static final String PREF_LANGUAGE_CHANGED = "key_ad_lang_changed";

    /**
     * The allow-list for newLocale: a code not in it gives null, and the applyNewLocale methods
     * then leave the context unchanged.
     */
    private static final List<String> langList;

    static {
        langList = Arrays.asList(
                "en",
                "es",
                "fr",
                "hi",
                "pt",
                "de",
                "it",
                "ja",
                "ko",
                "nl",
                "ar",
                "cs",
                "da",
                "hu",
                "vi",
                "in",
                "no",
                "fa",
                "fi",
                "pl",
                "ro",
                "ru",
                "sv",
                "th",
                "tr",
                "uk",
                "zh",
                "zh-HK",
                "zh-TW",
                "fil",
                "tl");
    }

    /**
     * Changes the process default locale, then updates this context's resources in place and
     * returns the same context; an unknown code changes nothing.
     */
    public static Context applyNewLocale(Context context, @Nullable String languageCode) {
        final Locale newLocale = newLocale(languageCode);

        if (newLocale != null) {
            try {
                final Resources resources = context.getResources();
                final Configuration configuration = new Configuration();
                Locale.setDefault(newLocale);
                configuration.setLocale(newLocale);
                configuration.setLayoutDirection(newLocale);
                resources.updateConfiguration(configuration, resources.getDisplayMetrics());
            } catch (Throwable ignored) {
            }
        }

        return context;
    }

    @SuppressWarnings("unused")
    public static Context applyNewLocale25(Context context, @Nullable String languageCode) {
        final Locale newLocale = newLocale(languageCode);

        if (newLocale != null) {
            try {
                final Resources resources = context.getResources();
                final Configuration configuration = new Configuration();
                Locale.setDefault(newLocale);
                configuration.setLocale(newLocale);
                configuration.setLayoutDirection(newLocale);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                    return context.createConfigurationContext(configuration);
                }

                resources.updateConfiguration(configuration, resources.getDisplayMetrics());
            } catch (Throwable ignored) {
            }
        }

        return context;
    }

    private static boolean checkLanguage(String languageCode) {
        // Null or empty codes fail at once; otherwise the match is exact and case-sensitive
        // against langList.
        if (languageCode == null || languageCode.length() <= 0) return false;
        try {
            return langList.contains(languageCode);
        } catch (Throwable ignored) {
            return false;
        }
    }

    @SuppressWarnings("UnusedReturnValue")
    public static boolean disableLanguage(final Context context) {
        try {
            getSharedPreferences(context).edit().putBoolean(PREF_LANGUAGE_CHANGED, false).apply();
            return true;
        } catch (Throwable ignored) {
            return false;
        }
    }

    @NonNull
    public static String getAppLanguageCode(@NonNull Context context) {
        try {
            final SharedPreferences prefs = getSharedPreferences(context);
            final boolean isLanguageChanged = prefs.getBoolean(PREF_LANGUAGE_CHANGED, false);
            if (isLanguageChanged) {
                final String languageCode = prefs.getString(PREF_LANGUAGE_CODE, "auto");
                if (!"auto".equals(languageCode) && !"not-set".equals(languageCode)) {
                    final String[] splitCode = languageCode.split("-");
                    return splitCode.length >= 2
                            ? splitCode[0]
                            : languageCode;
                }
            }
        } catch (Throwable ignored) {
        }

        return Locale.getDefault().getLanguage();
    }

    @NonNull
    public static Locale getAppLocale(@NonNull Context context) {
        try {
            final SharedPreferences prefs = getSharedPreferences(context);
            final boolean isLanguageChanged = prefs.getBoolean(PREF_LANGUAGE_CHANGED, false);
            if (isLanguageChanged) {
                final String languageCode = prefs.getString(PREF_LANGUAGE_CODE, "auto");
                if (!"auto".equals(languageCode) && !"not-set".equals(languageCode)) {
                    final String[] splitCode = languageCode.split("-");
                    return splitCode.length >= 2
                            ? new Locale(splitCode[0], splitCode[1])
                            : new Locale(languageCode);
                }
            }
        } catch (Throwable ignored) {
        }

        return Locale.getDefault();
    }

    @NonNull
    public static String getLangDisplay(Context context) {
        try {
            final Resources resources = context.getResources();
            final String[] titleList = resources.getStringArray(R.array.language_display);
            final String[] codeList = resources.getStringArray(R.array.language_code);
            final int minSize = Math.min(codeList.length, titleList.length);

            if (minSize > 0) {
                final String currentCode = getLanguage(context);
                if ("auto".equals(currentCode)) {
                    return resources.getString(R.string.ap_label_language_auto);
                }
                
                for (int i = 0; i < minSize; i++) {
                    if (StringUtil.equals(currentCode, codeList[i])) {
                        return titleList[i];
                    }
                }
            }
        } catch (Throwable ignored) {
        }

        return "";
    }

    /**
     * Returns the stored code whether or not the changed flag is set, and "auto" when no code has
     * been stored or reading fails.
     */
    public static String getLanguage(Context context) {
        try {
            return getSharedPreferences(context).getString(PREF_LANGUAGE_CODE, "auto");
        } catch (Throwable ignored) {
        }

        return "auto";
    }

    @NonNull
    @SuppressWarnings({"WeakerAccess", "unused"})
    public static ArrayList<AppLanguageModel> getLanguages(Context context) {
        final Resources resources = context.getResources();
        final String[] titleList = resources.getStringArray(R.array.language_display);
        final String[] codeList = resources.getStringArray(R.array.language_code);
        final ArrayList<AppLanguageModel> dataList = new ArrayList<>();
        final int minSize = Math.min(codeList.length, titleList.length);
        
        if (minSize > 0) {
            for (int i = 0; i < minSize; i++) {
                dataList.add(new AppLanguageModel(AppLanguageFlagUtil.getDrawableRes(codeList[i]), titleList[i], codeList[i]));
            }
        }
        
        return dataList;
    }

    public static SharedPreferences getSharedPreferences(@NonNull Context context) {
        return context.getSharedPreferences("pref_ad_language", Context.MODE_PRIVATE);
    }

    /**
     * A null context uses the current default locale; otherwise a stored "ar" with the flag set
     * gives true.
     */
    public static boolean isAppLayoutRtl(@Nullable Context context) {
        return TextUtilsCompat.getLayoutDirectionFromLocale(context == null ? Locale.getDefault() : getAppLocale(context)) == ViewCompat.LAYOUT_DIRECTION_RTL;
    }

    @SuppressWarnings("unused")
    public static boolean isLanguage(Context context) {
        try {
            return getSharedPreferences(context).getBoolean(PREF_LANGUAGE_CHANGED, false);
        } catch (Throwable ignored) {
        }

        return false;
    }

    @Nullable
    public static Locale newLocale(@Nullable String languageCode) {
        if (StringUtil.equals("auto", languageCode) || StringUtil.equals("not-set", languageCode)) {
            return Locale.getDefault();
        }

        if (checkLanguage(languageCode)) {
            // Split only after the allow-list check, which has already ruled out null; "zh-TW"
            // becomes Locale("zh", "TW") and "fr" becomes Locale("fr").
            final String[] splitCode = languageCode.split("-");

            return splitCode.length >= 2
                    ? new Locale(splitCode[0], splitCode[1])
                    : new Locale(languageCode);
        } else {
            return null;
        }
    }

    /**
     * Removes only the flag, which then reads as false; the stored code stays available to
     * getLanguage.
     */
    public static void resetLanguage(Context context) {
        try {
            getSharedPreferences(context).edit()
                    .remove(PREF_LANGUAGE_CHANGED)
                    .apply();
        } catch (Throwable ignored) {
        }
    }

    /**
     * Writes both keys in one edit; apply saves them in the background, while reads in this
     * process see the new values at once.
     */
    public static void setLanguage(Context context, String languageCode) {
        try {
            getSharedPreferences(context).edit()
                    .putString(PREF_LANGUAGE_CODE, languageCode)
                    .putBoolean(PREF_LANGUAGE_CHANGED, true)
                    .apply();
        } catch (Throwable ignored) {
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    public static void setLocaleForApi24(Configuration config, Locale locale) {
        // A LinkedHashSet keeps insertion order and drops repeats, so with a default list of [fr,
        // en] and target en, the result is [en, fr].
        final Set<Locale> set = new LinkedHashSet<>();
        // bring the target locale to the front of the list
        set.add(locale);
        final LocaleList all = LocaleList.getDefault();
        
        for (int i = 0; i < all.size(); i++) {
            // append other locales supported by the user
            set.add(all.get(i));
        }
        
        Locale[] locales = set.toArray(new Locale[0]);
        LocaleList localeList = FutureCompletion.newLocaleList(locales);
        // Replaces the process-wide default LocaleList as well as setting it on the given
        // configuration.
        LocaleList.setDefault(localeList);
        config.setLocales(localeList);
        config.setLayoutDirection(locale);
    }
}
