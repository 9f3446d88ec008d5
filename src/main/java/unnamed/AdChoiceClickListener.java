/*
 * Click handler for the ad-choices icon of a BaseAdView: it opens AdUnitID.PRIVACY_URL in a
 * browser, using the ad view's context.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.ads.AdUnitID;
import androidx.appcompat.mad.widget.BaseAdView;
import androidx.appcompat.utils.PackageUtil;

/**
 * The ad-choices icon opens the privacy page, when one is set.
 */
public final class AdChoiceClickListener implements View.OnClickListener {

    private final BaseAdView adView;

    public AdChoiceClickListener(BaseAdView adView) {
        this.adView = adView;
    }

    @Override
    public void onClick(View v) {
        // A null or empty privacy URL makes the click do nothing.
        if (!TextUtils.isEmpty(AdUnitID.PRIVACY_URL)) {
            PackageUtil.openBrowserWithUrl(adView.getContext(), AdUnitID.PRIVACY_URL);
        }
    }
}
