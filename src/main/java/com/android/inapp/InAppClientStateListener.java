package com.android.inapp;

/**
 * Listener for the state of the {@link InAppClient} client.
 */
@SuppressWarnings("ALL")
public class InAppClientStateListener {
    /**
     * Called with the state or response code of the client.
     *
     * @param responseCode the state or response code.
     */
    public void onInAppClientState(int responseCode) {
    }
}
