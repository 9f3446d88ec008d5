package com.live.wallpaper.fluidwallpaper.magic.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.fragment.AdDialogFragment
import com.live.wallpaper.fluidwallpaper.magic.R

/**
 * The loading dialog shown while the editor saves a preset: the ad library's loading dialog
 * (not cancelable, closes itself after setAutoDismiss) with a "saving" label.
 */
class SaveLoadingDialogFragment : AdDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        tvLoading?.setText(R.string.cfg_label_saving)
        return view
    }

    override fun setTextAdLoading(millisUntilFinished: Long) {
        tvLoading?.setText(R.string.cfg_label_saving)
    }
}
