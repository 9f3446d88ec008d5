/*
 * Builds a SimpleAdDisplay for the activity and starts an interstitial load at once, but only when
 * isPreloadInterstitial is true; otherwise it logs an error and loads nothing.
 */
package androidx.appcompat.app;

import androidx.appcompat.ads.display.SimpleAdDisplay;
import androidx.appcompat.ads.format.util.AdLogUtil;

public class CleverAdActivity extends PreloadAdActivity {

  @Override
  public void initAdInstance() {
    adDisplay = new SimpleAdDisplay(this);
    if (isPreloadInterstitial()) {
      adDisplay.loadInterstitial(this, true, null);
    } else {
      AdLogUtil.logE("CleverAdActivity: isPreloadInterstitial=false");
    }
  }

}
