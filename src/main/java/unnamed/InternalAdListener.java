package unnamed;

/**
 * Forwards the events of the shown house-ad interstitial to the listener of the MAdInterstitial
 * that showed it.
 */
public final class InternalAdListener extends MAdSimpleListener {

    public MAdSimpleListener listener;

    @Override
    public void onMAdDisplayError(String errorMessage) {
        if (listener != null) listener.onMAdDisplayError(errorMessage);
    }

    @Override
    public void onMAdClosed() {
        if (listener != null) listener.onMAdClosed();
    }

    @Override
    public void onMAdClicked() {
        if (listener != null) listener.onMAdClicked();
    }

    @Override
    public void onMAdDisplayed() {
        if (listener != null) listener.onMAdDisplayed();
    }
}
