/*
 * Shows the preset wallpaper list and gates each tap. A locked preset opens an unlock dialog, and
 * an unlocked one goes through showRandomInter with an ItemDispatchRunnable. The click listener's
 * currentItem and currentPosition are read back later by unlockImageItem and onResume. They use
 * them after a reward or a premium change to clear the lock and replay the same tap. Presets
 * arrive by observing the view model's allPresetList.
 */
package com.live.wallpaper.fluidwallpaper.magic.ui

import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.appcompat.recycler.SimpleOnItemClickListener2
import androidx.appcompat.utils.ToastUtil
import com.live.wallpaper.fluidwallpaper.magic.R
import com.live.wallpaper.fluidwallpaper.magic.adapter.SelectPresetAdapter
import com.live.wallpaper.fluidwallpaper.magic.base.BaseActivity
import com.live.wallpaper.fluidwallpaper.magic.databinding.ActivitySelectPresetBinding
import com.live.wallpaper.fluidwallpaper.magic.model.PresetModel
import com.live.wallpaper.fluidwallpaper.magic.viewmodel.MainViewModel
import unnamed.CallbackDispatcher
import unnamed.DelegatingObserver
import unnamed.ItemDispatchRunnable
import unnamed.UnlockDialogAction
import unnamed.UnlockDialogConfig

class SelectWallpaperActivity : BaseActivity<ActivitySelectPresetBinding>() {
    val viewModel by viewModels<MainViewModel>()
    val mAdapter = SelectPresetAdapter()
    /**
     * Checked and reset to 0 in onResume. Any positive value refreshes premium state on the
     * adapter when premium is enabled, and the value 1 also unlocks and replays the listener's
     * current item.
     */
    var isUpdateCategory = 0

    private val itemListener = object : SimpleOnItemClickListener2<PresetModel>() {
        override fun onItemClick(view: View?, item: PresetModel, position: Int) {
            super.onItemClick(view, item, position)
            dispatchItemClick(item, position)
        }
    }

    /**
     * Both the tap listener and the unlock paths go through here. An item that those paths have
     * marked unlocked therefore takes the else branch when it is replayed.
     */
    private fun dispatchItemClick(item: PresetModel, position: Int) {
        if (item.isLocked) {
            // A null icon is passed on as an empty string.
            showDialogUnlock(item.icon ?: "")
        } else {
            // Show inter
            showRandomInter(ItemDispatchRunnable(10, this, item))
        }
    }

    private fun showDialogUnlock(urlThumb: String) {
        createDialogUnlock(
            this,
            urlThumb,
            UnlockDialogConfig.PRESET,
            UnlockDialogAction(this, 0),
            UnlockDialogAction(this, 1),
            { }
        )
    }

    /**
     * Called with the default true when a rewarded ad pays out, and with false when the ad fails
     * to load or display. The row is refreshed with an empty payload, and then the tap is
     * replayed, now taking the unlocked branch. With no current item, nothing happens.
     */
    internal fun unlockImageItem(unLocked: Boolean = true) {
        if (unLocked) {
            itemListener.currentItem?.let { item ->
                val position = itemListener.currentPosition
                item.isLocked = false
                mAdapter.notifyItemChangedWithEmptyPayload(position)
                dispatchItemClick(item, position)
            }
        } else {
            ToastUtil.show(this, R.string.toast_ad_load_failed)
        }
    }

    override fun initData() {
        viewModel.allPresetList.observe(this, DelegatingObserver(8, CallbackDispatcher(this, 8)))
    }

    override fun initEvents() {
        binding.run {
            onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    finishActivityOnBackPress()
                }
            })

            ivBack.setOnClickListener {
                finishActivityOnBackButton()
            }

            mAdapter.setOnItemClickListener(itemListener)
        }
    }

    override fun initViews() {
        binding.run {
            displayAdaptiveNativeAdToView(frameAdContainer)
            // Preset
            rvWallpaper.setHasFixedSize(true)
            rvWallpaper.adapter = mAdapter
        }
    }

    override fun onResume() {
        super.onResume()
        // Any positive value is cleared below even when premium is off or the list is empty, so
        // one pending update is handled at most once.
        if (isUpdateCategory > 0) {
            if (isPremiumEnable()) {
                if (!mAdapter.isEmpty()) {
                    mAdapter.updatePremium()
                    // Only the value 1 replays the pending tap. Other positive values just refresh
                    // premium state on the adapter.
                    if (isUpdateCategory == 1) {
                        itemListener.currentItem?.let { item ->
                            item.isLocked = false
                            dispatchItemClick(item, itemListener.currentPosition)
                        }
                    }
                }
            }
            isUpdateCategory = 0
        }
    }

    override fun inflateBinding(): ActivitySelectPresetBinding {
        return ActivitySelectPresetBinding.inflate(layoutInflater)
    }
}
