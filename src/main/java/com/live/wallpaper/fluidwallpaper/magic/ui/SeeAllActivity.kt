/*
 * Shows wallpaper presets for one filter (all, trending, premium or new) in a grid, with favourite
 * toggling and locked items. A tap on an unlocked preset goes to showRandomInter with an
 * ItemDispatchRunnable; a tap on a locked one opens an unlock dialog. unlockImageItem is what
 * UnlockRewardListener and UnlockLoadFailedListener call. It and onResume both act on the item
 * last recorded by itemListener, so a successful unlock reopens the same preset. The list comes
 * from MainViewModel's systemPresetList LiveData.
 */
package com.live.wallpaper.fluidwallpaper.magic.ui

import android.annotation.SuppressLint
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.appcompat.recycler.SimpleOnChildItemClickListener2
import androidx.appcompat.recycler.SimpleOnItemClickListener2
import androidx.appcompat.utils.ToastUtil
import com.live.wallpaper.fluidwallpaper.magic.R
import com.live.wallpaper.fluidwallpaper.magic.adapter.PresetAdapter
import com.live.wallpaper.fluidwallpaper.magic.base.BaseActivity
import com.live.wallpaper.fluidwallpaper.magic.databinding.ActivitySeeAllBinding
import com.live.wallpaper.fluidwallpaper.magic.model.PresetModel
import com.live.wallpaper.fluidwallpaper.magic.viewmodel.MainViewModel
import unnamed.CallbackDispatcher
import unnamed.DelegatingObserver
import unnamed.ItemDispatchRunnable
import unnamed.UnlockCallback
import unnamed.UnlockDialogConfig

@SuppressLint("IntentWithNullActionLaunch")
class SeeAllActivity : BaseActivity<ActivitySeeAllBinding>() {

    /**
     * The list filter: 1 trending, 2 premium, 3 new. Any other value, including a missing extra
     * read as 0, shows the "all" title.
     */
    @JvmField
    var mFilterType: Int = 0
    val viewModel: MainViewModel by viewModels()
    @JvmField
    val mAdapter: PresetAdapter = PresetAdapter()
    @JvmField
    var mIsRefresh: Boolean = true
    /**
     * One-shot flag read in onResume. Any positive value refreshes premium state, 1 also unlocks
     * and reopens the last tapped preset, and the flag goes back to 0 after each check.
     */
    @JvmField
    var isUpdateCategory: Int = 0

    private val itemListener: SimpleOnItemClickListener2<PresetModel> = object : SimpleOnItemClickListener2<PresetModel>() {
        override fun onItemClick(view: View?, item: PresetModel, position: Int) {
            // The super call comes first; unlockImageItem and onResume later use this listener's
            // currentItem and currentPosition, so they act on the last tapped preset.
            super.onItemClick(view, item, position)
            dispatchItemClick(item, position)
        }
    }

    private fun dispatchItemClick(item: PresetModel, position: Int) {
        if (item.isLocked) {
            // A null icon becomes an empty thumbnail URL, so the dialog call does not fail.
            showDialogUnlock(item.icon.orEmpty())
        } else {
            showRandomInter(ItemDispatchRunnable(9, this@SeeAllActivity, item))
        }
    }

    private fun showDialogUnlock(urlThumb: String) {
        createDialogUnlock(
                this@SeeAllActivity,
                urlThumb,
                UnlockDialogConfig.DEFAULT,
                UnlockCallback(this, 0),
                UnlockCallback(this, 1),
                { },
        )
    }

    /**
     * On success it marks the last tapped preset unlocked, redraws its row and dispatches it
     * again; now unlocked, it takes the showRandomInter path. If no item was recorded, nothing
     * happens. On failure only a toast is shown.
     */
    fun unlockImageItem(unLocked: Boolean = true) {
        if (unLocked) {
            itemListener.currentItem?.let {
                val position: Int = itemListener.currentPosition
                it.isLocked = false
                mAdapter.notifyItemChangedWithEmptyPayload(position)
                dispatchItemClick(it, position)
            }
        } else {
            ToastUtil.show(this@SeeAllActivity, R.string.toast_ad_load_failed)
        }
    }

    override fun initData() {
        viewModel.systemPresetList.observe(
                this@SeeAllActivity,
                DelegatingObserver(5, CallbackDispatcher(this, 7)),
        )
    }

    override fun initEvents() {
        with(binding) {
            var onBackPressedCallback: OnBackPressedCallback =
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        finishActivityOnBackPress()
                    }
                }
            onBackPressedDispatcher.addCallback(onBackPressedCallback)
            ivBack.setOnClickListener { finishActivityOnBackButton() }
            mAdapter.setOnItemClickListener(itemListener)
            mAdapter.setOnChildItemClickListener(object : SimpleOnChildItemClickListener2<PresetModel>() {
                override fun onChildItemClick(
                    parent: View?,
                    child: View?,
                    item: PresetModel?,
                    position: Int,
                ) {
                    item?.let {
                        mIsRefresh = false
                        // The model's flag is flipped locally first, so the ViewModel stores the
                        // new value and the redrawn row shows it.
                        it.isFavourite = !it.isFavourite
                        viewModel.updatePreset(it.id, it.isFavourite)
                        postSync { mAdapter.notifyItemChangedWithEmptyPayload(position) }
                    }
                }
            })
        }
    }

    override fun initViews() {
        with(binding) {
            displayAdaptiveNativeAdToView(frameAdContainer)
            when (mFilterType) {
                1 -> tvTitle.setText(R.string.label_tab_trending)
                2 -> tvTitle.setText(R.string.label_tab_premium)
                3 -> tvTitle.setText(R.string.label_tab_New)
                else -> tvTitle.setText(R.string.label_tab_all)
            }
            rvWallpaper.setHasFixedSize(true)
            rvWallpaper.adapter = mAdapter
        }
    }

    override fun isActivityAvailable(): Boolean {
        // Read here so initViews can choose the title; a null intent or a missing extra gives 0.
        mFilterType = intent?.getIntExtra("filter_preset", 0) ?: 0
        return super.isActivityAvailable()
    }

    override fun onResume() {
        super.onResume()
        if (isUpdateCategory > 0) {
            // The premium refresh needs premium enabled and a non-empty adapter; otherwise the
            // flag is still cleared below and the request is dropped. Example: a value of 2 with
            // premium on only calls updatePremium, while 1 also reopens the last tapped preset.
            if (isPremiumEnable() && !mAdapter.isEmpty) {
                mAdapter.updatePremium()
                if (isUpdateCategory == 1) {
                    itemListener.currentItem?.let {
                        it.isLocked = false
                        dispatchItemClick(it, itemListener.currentPosition)
                    }
                }
            }
            isUpdateCategory = 0
        }
    }

    override fun inflateBinding(): ActivitySeeAllBinding {
        return ActivitySeeAllBinding.inflate(layoutInflater)
    }
}
