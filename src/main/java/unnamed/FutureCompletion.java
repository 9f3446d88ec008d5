package unnamed;

import android.os.Build;
import android.os.LocaleList;

import androidx.annotation.RequiresApi;

import java.util.Locale;

/**
 * Builds the locale list that AppLanguageUtil puts on a configuration.
 */
public final class FutureCompletion {
    private FutureCompletion() {
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    public static LocaleList newLocaleList(Locale... locales) {
        return new LocaleList(locales);
    }
}
