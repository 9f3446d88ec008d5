/*
 * Loading dialog for a splash ad. It inflates its own layout, keeps the countdown TextView in the
 * inherited tvLoading field, and renders the remaining time as whole seconds.
 */
package androidx.appcompat.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.ads.R;

public class SplashAdDialogFragment extends AdDialogFragment {

    @NonNull
    public static SplashAdDialogFragment getInstance() {
        return new SplashAdDialogFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        final View v = inflater.inflate(R.layout.ap_splash_ad_loading_page,container,false);
        tvLoading = (TextView) v.findViewById(R.id.ap_loading_ad);
        return v;
    }

    @Override
    public void setTextAdLoading(long millisUntil) {
        if (tvLoading != null) {
            // Values under one second are raised to 1000 so the text never shows 0; the division
            // truncates, so 2500 ms shows 2.
            if (millisUntil < 1000) {
                millisUntil = 1000;
            }
            try {
                tvLoading.setText(getString(R.string.ap_label_ads_can_display,
                                            millisUntil / 1000));
            } catch (Throwable ignored) {
                // If formatting the string resource throws, the bare count with an s suffix is
                // shown instead, e.g. 2s.
                tvLoading.setText((millisUntil / 1000) + "s");
            }
        }
    }
}
