/*
 * Shows the favourite presets in a list, lets the user toggle a preset's favourite flag, and gates
 * locked presets behind an unlock dialog. Every item tap goes through dispatchItemClick: unlocked
 * items are passed to showRandomInter wrapped in an ItemDispatchRunnable, while locked ones open a
 * dialog offering a rewarded video or the premium screen. A reward, or a return from the premium
 * screen with isUpdateCategory at 1 and premium enabled, clears the lock on the item the item
 * listener last held and dispatches it again. Favourite toggles write through the shared view
 * model and redraw only that row.
 */
package com.live.wallpaper.fluidwallpaper.magic.fragment

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.ads.AdEnum
import androidx.appcompat.ads.listener.ILoadAdListener
import androidx.appcompat.ads.listener.VAdListener
import androidx.appcompat.recycler.SimpleOnChildItemClickListener2
import androidx.appcompat.recycler.SimpleOnItemClickListener2
import androidx.appcompat.utils.ToastUtil
import androidx.fragment.app.activityViewModels
import com.live.wallpaper.fluidwallpaper.magic.R
import com.live.wallpaper.fluidwallpaper.magic.adapter.PresetAdapter
import com.live.wallpaper.fluidwallpaper.magic.base.BaseFragment
import com.live.wallpaper.fluidwallpaper.magic.databinding.FragmentFavouriteBinding
import com.live.wallpaper.fluidwallpaper.magic.extention.visible
import com.live.wallpaper.fluidwallpaper.magic.model.PresetModel
import com.live.wallpaper.fluidwallpaper.magic.ui.FavouriteActivity
import com.live.wallpaper.fluidwallpaper.magic.ui.PremiumActivity
import com.live.wallpaper.fluidwallpaper.magic.viewmodel.MainViewModel
import unnamed.CallbackDispatcher
import unnamed.DelegatingObserver
import unnamed.ItemDispatchRunnable
import unnamed.UnlockDialogConfig

@SuppressLint("IntentWithNullActionLaunch")
class FavouriteFragment : BaseFragment<FragmentFavouriteBinding>() {
    // Set from outside when the premium state may have changed; 1 also reopens the pending item.
    var isUpdateCategory: Int = 0

    val viewModel: MainViewModel by activityViewModels()

    val mAdapter: PresetAdapter = PresetAdapter()

    /**
     * Starts true and is set to false by each favourite toggle in initEvents; nothing in this
     * class sets it back.
     */
    var mIsRefresh = true

    private val itemListener = object : SimpleOnItemClickListener2<PresetModel>() {
        override fun onItemClick(v: View?, item: PresetModel, position: Int) {
            // The base call is kept before dispatching because unlockImageItem and onResume later
            // read currentItem and currentPosition from this listener.
            super.onItemClick(v, item, position)
            dispatchItemClick(item, position)
        }
    }

    private fun dispatchItemClick(item: PresetModel, position: Int) {
        if (item.isLocked) {
            // A preset with a null icon still opens the dialog, with an empty thumbnail string.
            showDialogUnlock(item.icon ?: "")
        } else {
            showRandomInter(ItemDispatchRunnable(this, item))
        }
    }

    private fun showDialogUnlock(urlThumb: String) {
        // The dialog takes three callbacks in order: watch a rewarded video, open the premium
        // screen, and a dismiss handler that does nothing.
        createDialogUnlock(
            activity,
            urlThumb,
            UnlockDialogConfig.UNLOCK_ITEM,
            {
                loadAndShowRewardedVideo(
                    object : VAdListener() {
                        // A display error and a load failure both end in the failure toast;
                        // closing the ad without a reward leaves the item locked.
                        override fun onIAdDisplayError(ad: AdEnum, error: String) {
                            unlockImageItem(false)
                        }

                        override fun onIAdRewarded(ad: AdEnum, type: String?, amount: String?) {
                            unlockImageItem()
                        }

                        override fun onIAdClosed(ad: AdEnum) {
                        }
                    },
                    object : ILoadAdListener() {
                        override fun onAdFailedToLoad(ad: AdEnum, error: String) {
                            unlockImageItem(false)
                        }
                    }
                )
            },
            {
                // Tells onResume to recheck premium and reopen the pending item once the premium
                // screen returns.
                isUpdateCategory = 1
                startActivity(Intent(activity, PremiumActivity::class.java))
            },
            { _: DialogInterface -> }
        )
    }

    /**
     * On success it unlocks the listener's current item in place, redraws its row and dispatches
     * it again, which now takes the unlocked branch; with no current item nothing happens.
     */
    fun unlockImageItem(unLocked: Boolean = true) {
        if (unLocked) {
            itemListener.currentItem?.apply {
                val currentPosition = itemListener.currentPosition
                isLocked = false
                mAdapter.notifyItemChangedWithEmptyPayload(currentPosition)
                dispatchItemClick(this, currentPosition)
            }
        } else {
            ToastUtil.show(activity, R.string.toast_ad_load_failed)
        }
    }

    override fun initData() {
        // Observes with the fragment view as owner, so updates follow the view's lifecycle.
        viewModel.getFavouritePresetList().observe(viewLifecycleOwner, DelegatingObserver(1, CallbackDispatcher(this, 4)))
    }

    override fun initEvents() {
        binding.ivBack.setOnClickListener {
            // The back button acts only when hosted by FavouriteActivity, matching initViews,
            // which shows it only there.
            if (activity is FavouriteActivity) {
                (activity as FavouriteActivity).finishActivityOnBackButton()
            }
        }
        mAdapter.setOnItemClickListener(itemListener)
        mAdapter.setOnChildItemClickListener(object : SimpleOnChildItemClickListener2<PresetModel>() {
            override fun onChildItemClick(
                parent: View?,
                child: View?,
                item: PresetModel?,
                position: Int
            ) {
                item?.run {
                    mIsRefresh = false
                    // The flag is flipped on the model first, so the row redrawn below and the
                    // value saved through the view model agree.
                    this.isFavourite = !this.isFavourite
                    viewModel.updatePreset(item.id, item.isFavourite)
                    mAdapter.notifyItemChangedWithEmptyPayload(position)
                }
            }
        })
    }

    override fun initViews() {
        binding.apply {
            rvWallpaper.setHasFixedSize(true)
            rvWallpaper.adapter = mAdapter
            if (activity is FavouriteActivity) {
                ivBack.visible()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Any positive value refreshes premium state, but only 1 re-dispatches the pending item.
        // The flag is reset to 0 either way, so returning from the premium screen without premium
        // enabled leaves the item locked and not retried.
        if (isUpdateCategory > 0) {
            if (isPremiumEnable() && !mAdapter.isEmpty()) {
                mAdapter.updatePremium()
                if (isUpdateCategory == 1) {
                    itemListener.currentItem?.run {
                        isLocked = false
                        dispatchItemClick(this, itemListener.currentPosition)
                    }
                }
            }
            isUpdateCategory = 0
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentFavouriteBinding {
        // Inflates without the container, so the root view is not attached to a parent here.
        return FragmentFavouriteBinding.inflate(inflater)
    }
}
