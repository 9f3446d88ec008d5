/*
 * Shows a language picker that loads a native ad above a list of languages, then saves the chosen
 * code when Done is tapped. onCreate reads the two intent extras and shows a progress bar in place
 * of Done until the native ad listener reports either load or error, unless ads are off. It picks
 * a medium or large ad layout from an A/B value, wires the RecyclerView, and calls initData to
 * fill the adapter and preselect the current language. The adapter holds the selected index that
 * onDoneClicked later reads. onRestartApp and onStartActivity are empty here, so they only do
 * something when overridden.
 */
package androidx.appcompat.app.langsupport;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.ads.AdEnum;
import androidx.appcompat.ads.AdUnitID;
import androidx.appcompat.ads.format.native_banner.attribute.AdAttributes;
import androidx.appcompat.ads.format.native_banner.attribute.StyleAdAttributes;
import androidx.appcompat.ads.listener.NAdListener;
import androidx.appcompat.app.AdActivity;
import androidx.appcompat.app.AppOpenAdActivity;
import androidx.appcompat.mad.widget.FrameAdLayout;
import androidx.appcompat.recycler.CenterLinearLayoutManager;
import androidx.appcompat.utils.ActivityUtil;
import androidx.appcompat.utils.StringUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

@SuppressWarnings({"unused", "RedundantSuppression"})
public class AppLanguageActivity extends AppOpenAdActivity {
    private static final String EVENT_NATIVE_ADS_LANGUAGE = "native_ads_language";
    private static final String AD_LARGE = "large";
    private static final String AD_MEDIUM = "medium";

    // When true, Done calls onRestartApp with no interstitial, and back calls
    // finishActivityOnBackPress instead of onStartActivity.
    public static final String EXTRA_CHANGE_LANGUAGE = "extra_change_language";
    // When true, Done uses showInterstitialAd with allowShowAdBackPress(0); when false or absent,
    // it uses showForceInterstitialAd.
    public static final String EXTRA_AD_SHOWED = "extra_ad_showed";

    // A/B key for the ad size: the value "medium", which is also the default, picks the medium
    // layouts, and any other value picks the large ones.
    private static final String NATIVE_LANG_AD_SIZE = "NATIVE_LANG_AD_SIZE";

    private View btnDone;
    private View progressBar;
    private RecyclerView recyclerView;
    private AppLanguageAdapter adapter;
    private boolean mIsAdShowed = false;
    private boolean mIsChangeLanguage = false;
    // Set by the interstitial's displayed callback, so isAdShowed also reports an ad that was
    // shown from this screen.
    private boolean mIsCurrentAdShowed = false;
    // Computed in onCreate from isRemoveShimmer or isPremiumEnable; when true, Done is visible
    // from the start and showButtonDone does nothing.
    private boolean mIsNoAds = false;

    // Both outcomes reveal Done, so a failed native ad does not leave the user stuck behind the
    // progress bar.
    private final NAdListener nativeAdListener = new NAdListener() {
        @Override
        public void onNAdError(@NonNull AdEnum ignored, @Nullable ViewGroup ignored1, @Nullable String message) {
            showButtonDone();
        }

        @Override
        public void onNAdLoaded(@NonNull AdEnum ignored, @NonNull ViewGroup ignored1, @NonNull Object ignored2) {
            showButtonDone();
        }
    };

    private final View.OnClickListener doneClickListener = view -> onDoneClicked(view);

    // Pairs titles and codes by index up to the shorter resource array, so 30 titles and 31 codes
    // give 30 rows and the extra code is dropped.
    private void initData() {
        final Resources resources = getResources();
        final String[] title = resources.getStringArray(R.array.language_display);
        final String[] code = resources.getStringArray(R.array.language_code);
        final int titleSize = title.length;
        final int codeSize = code.length;
        final int size = Math.min(codeSize, titleSize);
        final ArrayList<AppLanguageModel> dataList = new ArrayList<>();
        
        for (int i = 0; i < size; i++) {
            dataList.add(new AppLanguageModel(AppLanguageFlagUtil.getDrawableRes(code[i]), title[i], code[i]));
        }
        
        // Shuffling happens before the lookup below, so the positions found refer to the final
        // displayed order.
        if (isShuffleSupport()) Collections.shuffle(dataList);

        boolean isFind = false;
        final String currentCode = AppLanguageUtil.getLanguage(this);
        int currentPos = 0;
        int defaultPos = 0;

        // Scans for the stored code and stops at the first match; defaultPos records the "en" row
        // seen so far, and is only used when there is no match, in which case the scan has covered
        // the whole list.
        final Iterator<AppLanguageModel> it = dataList.iterator();
        
        while (it.hasNext()) {
            AppLanguageModel model = it.next();
            if (StringUtil.equals("en", model.getCode())) {
                defaultPos = currentPos;
            }
            
            if (StringUtil.equals(currentCode, model.getCode())) {
                isFind = true;
                break;
            }
            currentPos++;
        }
        
        if (!isFind) {
            currentPos = -1;
        }
        
        // Inserting Auto at index 0 shifts every row down by one, so a match at 3 becomes 4; with
        // no match, Auto itself is selected.
        if (isAutoItemSupport()) {
            // Add Auto for first item
            dataList.add(0, new AppLanguageModel(R.drawable.ic_flag_auto, getString(R.string.ap_label_language_auto), "auto"));
            if (currentPos >= 0) currentPos++;
            else currentPos = 0;
        } else {
            // Without the Auto row, an unmatched code falls back to the English row, or to 0 when
            // no "en" code exists.
            if (currentPos == -1) currentPos = defaultPos;
        }

        // The index is set before refresh so the first bind already draws the right row as
        // checked.
        adapter.setCurrentLangIndex(currentPos);
        adapter.refresh(dataList);

        recyclerView.smoothScrollToPosition(currentPos);
    }

    // The code is saved before any restart or next screen starts, so the next attachBaseContext
    // reads the new language.
    private void onDoneClicked(View view) {
        // Set new language
        AppLanguageUtil.setLanguage(this, adapter.getCurrentLangCode());

        // Start Activity
        AdActivity.InterstitialListener listener = new AdActivity.InterstitialListener() {
            @Override
            public void onIAdClosed(@NonNull AdEnum ignored) {
                // Closing the interstitial is what moves on, so onStartActivity depends on the ad
                // reporting its close.
                onStartActivity();
            }

            @Override
            public void onIAdDisplayed(@NonNull AdEnum ignored) {
                mIsCurrentAdShowed = true;
            }
        };

        if (mIsChangeLanguage) {
            onRestartApp();
        } else {
            if (mIsAdShowed) {
                showInterstitialAd(listener, allowShowAdBackPress(0));
            } else {
                showForceInterstitialAd(listener);
            }
        }
    }

    // Ad callbacks can arrive after the activity has stopped, so the running check and the
    // swallowed Throwable keep late calls from touching views.
    private void showButtonDone() {
        if (mIsNoAds) return;
        
        if (ActivityUtil.isRunning(this)) {
            try {
                setVisibility(btnDone, View.VISIBLE);
                setVisibility(progressBar, View.GONE);
            } catch (Throwable ignored) {
            }
        }
    }
    
    // Only after setLanguage has set the changed flag does the stored code replace the system
    // locale; applyNewLocale updates this same context's resources and returns it.
    @Override
    public void attachBaseContext(Context newBase) {
        if (AppLanguageUtil.isLanguage(newBase)) {
            super.attachBaseContext(AppLanguageUtil.applyNewLocale(newBase, AppLanguageUtil.getLanguage(newBase)));
        } else {
            super.attachBaseContext(newBase);
        }
    }

    // Starts the given class with EXTRA_CHANGE_LANGUAGE set to true, which switches onCreate,
    // onDoneClicked and onBackPressed into change-language mode.
    public static void changeAppLanguage(Context context, Class<?> activity) {
        context.startActivity(new Intent(context, activity).putExtra(EXTRA_CHANGE_LANGUAGE, true));
    }

    // Both overloads pass through the caller's knowledge of an earlier ad in EXTRA_AD_SHOWED,
    // which decides which interstitial call Done makes.
    public static void startActivityLanguage(Context context, Intent intent, boolean isAdShowed) {
        context.startActivity(intent.putExtra(EXTRA_AD_SHOWED, isAdShowed));
    }

    public static void startActivityLanguage(Context context, Class<?> activity, boolean isAdShowed) {
        context.startActivity(new Intent(context, activity).putExtra(EXTRA_AD_SHOWED, isAdShowed));
    }

    @SuppressWarnings("unused")
    public static void startChangeAppLanguage(Context context, Class<?> activity) {
        changeAppLanguage(context, activity);
    }

    @SuppressWarnings("unused")
    public boolean isAutoItemSupport() {
        return isAutoItemSupport(false);
    }

    @SuppressWarnings("WeakerAccess")
    public boolean isAutoItemSupport(boolean def) {
        return getAbTesting("SHOW_ITEM_AUTO_LANGUAGE", def);
    }

    @SuppressWarnings("BooleanMethodIsAlwaysInverted")
    public boolean isShuffleSupport() {
        return isShuffleSupport(false);
    }

    @SuppressWarnings("WeakerAccess")
    public boolean isShuffleSupport(boolean def) {
        return getAbTesting("SHUFFLE_ITEM_LANGUAGE", def);
    }

    // True if the launching intent reported an ad or an interstitial was displayed from this
    // screen.
    public boolean isAdShowed() {
        return mIsCurrentAdShowed || mIsAdShowed;
    }

    public void onRestartApp() {
    }
    
    public void onStartActivity() {
    }

    @Override
    public void onBackPressed() {
        if (mIsChangeLanguage) {
            finishActivityOnBackPress();
        } else {
            onStartActivity();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before the findViewById calls below.
        setContentView(R.layout.ap_activity_lang_support);

        Intent intent = getIntent();
        mIsAdShowed = intent != null && intent.getBooleanExtra(EXTRA_AD_SHOWED, false);
        mIsChangeLanguage = intent != null && intent.getBooleanExtra(EXTRA_CHANGE_LANGUAGE, false);
        btnDone = findViewById(R.id.ivDone);
        btnDone.setOnClickListener(doneClickListener);
        progressBar = findViewById(R.id.langProgressBar);
        // Decides the initial Done and progress-bar state just below; with ads off, no ad callback
        // needs to reveal Done.
        mIsNoAds = isRemoveShimmer() || isPremiumEnable();

        if (mIsNoAds) {
            setVisibility(btnDone, View.VISIBLE);
            setVisibility(progressBar, View.GONE);
        } else {
            setVisibility(btnDone, View.GONE);
            setVisibility(progressBar, View.VISIBLE);
        }

        final FrameLayout parent = findViewById(R.id.adGroup);
        if (StringUtil.equals(getAbTesting(NATIVE_LANG_AD_SIZE, AD_MEDIUM), AD_MEDIUM)) {
            final View root = View.inflate(this, R.layout.ap_layout_native_language_medium, parent);
            final FrameAdLayout adLayout = root.findViewById(R.id.adLangContainer);
            // The medium variant also hides the media view, while the large variant keeps it.
            final AdAttributes attributes = new StyleAdAttributes()
                    .setAdMobUnifiedLayoutId(R.layout.ap_ad_language_unified_medium)
                    .setPangleLayoutId(R.layout.ap_ad_language_pangle_native_medium)
                    .setMadLayoutId(R.layout.ap_ad_language_mad_native_medium)
                    .hideMediaView(true)
                    .setAdUnitId(AdUnitID.ADMOB_NATIVE_LANGUAGE_ID);

            displayCustomNativeAdToView(adLayout, attributes, nativeAdListener);
        } else {
            final View root = View.inflate(this, R.layout.ap_layout_native_language_large, parent);
            final FrameAdLayout adLayout = root.findViewById(R.id.adLangContainer);
            final AdAttributes attributes = new StyleAdAttributes()
                    .setAdMobUnifiedLayoutId(R.layout.ap_ad_language_unified_large)
                    .setPangleLayoutId(R.layout.ap_ad_language_pangle_native_large)
                    .setMadLayoutId(R.layout.ap_ad_language_mad_native_large)
                    .setAdUnitId(AdUnitID.ADMOB_NATIVE_LANGUAGE_ID);

            displayCustomNativeAdToView(adLayout, attributes, nativeAdListener);
        }
        logEvent(EVENT_NATIVE_ADS_LANGUAGE);

        // Language
        CenterLinearLayoutManager layoutManager = new CenterLinearLayoutManager(this);
        // Sets the speed of the smooth scroll that initData uses to bring the selected row into
        // view.
        layoutManager.setMillisecondPerInch(25f);
        adapter = new AppLanguageAdapter(this);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        // initData runs last because it needs both the adapter and the RecyclerView already
        // assigned.
        initData();
    }
}
