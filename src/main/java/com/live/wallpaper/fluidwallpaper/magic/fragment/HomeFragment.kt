/*
 * Shows the wallpaper preset grid under a row of category tabs, and routes taps through ads,
 * unlock dialogs and favourite toggles. Presets come from the shared MainViewModel, and
 * prepareAdItems can mix AdItem placeholders into that list. The adapter's item listener drops ad
 * rows, then dispatchItemClick opens the unlock dialog for locked items or an interstitial for
 * open ones. The rewarded-ad listeners call unlockImageItem, which clears the lock on the item
 * itemListener remembers and dispatches it again. onResume reads isUpdateCategory to refresh
 * premium state and can reopen that same item.
 */
package com.live.wallpaper.fluidwallpaper.magic.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.ads.AdEnum
import androidx.appcompat.ads.format.native_banner.attribute.AdNativeSize
import androidx.appcompat.ads.format.native_banner.attribute.NativeAdAttributes
import androidx.appcompat.ads.format.native_banner.attribute.StyleAdAttributes
import androidx.appcompat.recycler.SimpleOnChildItemClickListener2
import androidx.appcompat.recycler.SimpleOnItemClickListener2
import androidx.appcompat.recycler.model.AdPlacement
import androidx.appcompat.utils.ToastUtil
import androidx.fragment.app.activityViewModels
import com.google.android.material.tabs.TabLayout
import com.live.wallpaper.fluidwallpaper.magic.R
import com.live.wallpaper.fluidwallpaper.magic.adapter.PresetAdapter
import com.live.wallpaper.fluidwallpaper.magic.base.BaseFragment
import com.live.wallpaper.fluidwallpaper.magic.databinding.CustomApAdItemContainerNativeBannerBinding
import com.live.wallpaper.fluidwallpaper.magic.databinding.FragmentHomeBinding
import com.live.wallpaper.fluidwallpaper.magic.model.PresetModel
import com.live.wallpaper.fluidwallpaper.magic.ui.HomeActivity
import com.live.wallpaper.fluidwallpaper.magic.ui.PremiumActivity
import com.live.wallpaper.fluidwallpaper.magic.viewmodel.MainViewModel
import unnamed.CallbackDispatcher
import unnamed.DelegatingObserver
import unnamed.ErrorDismissListener
import unnamed.ItemDispatchRunnable
import unnamed.TabSelectAction
import unnamed.UnlockDialogAction
import unnamed.UnlockDialogConfig

@SuppressLint("IntentWithNullActionLaunch")
class HomeFragment : BaseFragment<FragmentHomeBinding>() {

    /**
     * Scoped to the host activity, so this fragment shares one MainViewModel instance with the
     * activity and any sibling fragment that uses activityViewModels.
     */
    val viewModel: MainViewModel by activityViewModels()

    val mAdapter = PresetAdapter()

    var mIsRefresh = true
    val mListData: MutableList<PresetModel> = ArrayList()
    var isUpdateCategory = 0
    var mFilterType = 0

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentHomeBinding {
        // The container argument is not used; the layout is inflated with no parent.
        return FragmentHomeBinding.inflate(inflater)
    }


    override fun initEvents() {
        binding.ivPremium.setOnClickListener(this::onPremiumClick)
        mAdapter.setOnItemClickListener(itemListener)
        mAdapter.setOnChildItemClickListener(object : SimpleOnChildItemClickListener2<PresetModel>() {
            // A null item is ignored. The favourite flag is flipped on the model in place and
            // saved through the view model, and then only this row is redrawn.
            override fun onChildItemClick(parent: View?, child: View?, item: PresetModel?, position: Int) {
                item ?: return
                mIsRefresh = false
                item.isFavourite = !item.isFavourite
                viewModel.updatePreset(item.id, item.isFavourite)
                postSync { refreshItemAt(position) }
            }
        })
    }

    /**
     * Item taps and the later unlock steps share this one listener: onResume and unlockImageItem
     * read the tapped item back through getCurrentItem and getCurrentPosition.
     */
    private val itemListener = object : SimpleOnItemClickListener2<PresetModel>() {
        override fun onItemClick(view: View?, item: PresetModel, position: Int) {
            super.onItemClick(view, item, position)
            // AdItem rows are PresetModel subclasses, so they arrive here too and must be dropped
            // before dispatch.
            if (item is AdPlacement) return
            dispatchItemClick(item, position)
        }
    }

    /**
     * A locked item gets the unlock dialog, with an empty thumbnail string when icon is null. An
     * unlocked item hands ItemDispatchRunnable to showRandomInter.
     */
    private fun dispatchItemClick(item: PresetModel, position: Int) {
        if (item.isLocked) {
            showDialogUnlock(item.icon ?: "")
        } else {
            showRandomInter(ItemDispatchRunnable(7,this,item))
        }
    }

    private fun onPremiumClick(view: View) {
        startActivity(Intent(activity, PremiumActivity::class.java))
    }

    /**
     * Rebinds just one row with an empty payload instead of notifying the whole list.
     */
    private fun refreshItemAt(position: Int) = mAdapter.notifyItemChangedWithEmptyPayload(position)

    override fun initData() {
        // The fragment's view is the lifecycle owner, so this observer lives only as long as this
        // fragment's view.
        viewModel.systemPresetList.observe(viewLifecycleOwner, DelegatingObserver(2, CallbackDispatcher(this, 5)))
    }

    override fun initViews() {
        val tabNames = arrayListOf(
            getString(R.string.label_tab_all),
            getString(R.string.label_tab_trending),
            getString(R.string.label_tab_premium),
            getString(R.string.label_tab_New)
        )
        for ((index, name) in tabNames.withIndex()) {
            val tab = binding.tabLayoutWallpaperType.newTab().setCustomView(R.layout.item_tab_layout)
            val view = tab.customView
            if (view != null) {
                // TabLayout selects the first tab added, but the listener is attached only after
                // the loop, so onTabSelected never fires for tab 0; its selected look is set by
                // hand here.
                view.isSelected = index == 0
                // Throws if item_tab_layout has no tabTitle view.
                val tvTitle: TextView = view.findViewById<TextView>(R.id.tabTitle)!!
                tvTitle.text = name
                tvTitle.isSelected = index == 0
            }
            binding.tabLayoutWallpaperType.addTab(tab)
        }
        binding.tabLayoutWallpaperType.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (tab == null) return
                val runnable = TabSelectAction(tab, this@HomeFragment)
                // The A/B value picks how the tab switch runs: 1 shows an interstitial first, 2 a
                // random interstitial, and the default 0 or any other value runs the switch at
                // once.
                when(getAbTesting("INTERS_TAB_ITEM", 0)) {
                    1 -> showInter(runnable)
                    2 -> showRandomInter(runnable)
                    else -> {
                       runnable.invoke()
                    }
                }
            }
            override fun onTabUnselected(tab: TabLayout.Tab?) {
                // A null tab, or a tab with no custom view, is ignored.
                val customView = tab?.customView ?: return
                customView.isSelected = false
            }

            // Tapping the current tab again does nothing.
            override fun onTabReselected(tab: TabLayout.Tab?) {

            }
        })

        binding.rvWallpaper.adapter = mAdapter
    }


    override fun onResume() {
        super.onResume()
        // Any positive value triggers the premium refresh; only the value 1 also reopens the last
        // tapped item.
        if (isUpdateCategory > 0) {
            var requester: PresetModel? = null
            // Without premium, or with an empty adapter, nothing is refreshed and the flag is just
            // reset.
            if (isPremiumEnable() && !mAdapter.isEmpty) {
                mAdapter.updatePremium()
                if (isUpdateCategory == 1) {
                    requester = itemListener.getCurrentItem()
                    if (requester != null) {
                        // Clearing the lock first sends the dispatch to the interstitial branch,
                        // not back to the unlock dialog.
                        requester.isLocked = false
                        dispatchItemClick(
                            requester,
                            itemListener.getCurrentPosition()
                        )
                    }
                }
            }
            // Reset on every path, so each request is handled on one resume only.
            isUpdateCategory = 0
        }
    }

    /**
     * With ITEMS_PER_AD 6 and a 12-item list, an ad goes in before index 5 and before index 11,
     * giving 14 entries; an empty list stays empty.
     */
    fun prepareAdItems(list: List<PresetModel>): List<PresetModel> {
        val result = if (getAbTesting("AD_HOME_ITEM", 0) == 1) {
            val itemPerAds = getAbTesting("ITEMS_PER_AD", 6)
            // Insert an ad placeholder before every n-th item
            ArrayList<PresetModel>().apply {
                list.forEachIndexed { index, item ->
                    if ((index + 1) % itemPerAds == 0)
                        add(AdItem())
                    add(item)
                }
            }
        } else {
            // Without ads, a new mutable copy is returned, so the caller never holds the source
            // list.
            list.toMutableList()
        }
        return result
    }

    /**
     * An inner class, so it can reach the fragment's layoutInflater, activity and ad helpers.
     */
    inner class AdItem : PresetModel(Long.MAX_VALUE), AdPlacement {

        override fun onLoadAdPlacement(parent: ViewGroup, position: Int) {
            // When shimmer removal is on, the slot is emptied and no ad is shown.
            if (isRemoveShimmer()) {
                parent.removeAllViews()
                return
            }
            val binding = CustomApAdItemContainerNativeBannerBinding.inflate(layoutInflater, parent, false)
            // `!= false` is true when the activity is not a HomeActivity or is null, so those
            // cases also request a fresh ad. Only an explicit false reuses the native ads manager.
            if ((activity as? HomeActivity)?.isAdRequest() != false) {
                displayNativeBannerAdToView(binding.frameAdContainer, a_ad_attr,
                    object : androidx.appcompat.ads.listener.SimpleNAdListener() {
                        override fun onNAdLoaded(ad: AdEnum, adContainer: ViewGroup, data: Any) {
                            // The loaded ad data is handed to putAdItem once the ad arrives.
                            putAdItem(data)
                        }
                })
            } else {
                val mediaView = binding.frameAdContainer.getMonetizeView()
                // If no ad can be filled, the slot is left empty and the shimmer is removed.
                if (!populateNativeAdsManager(mediaView, AdNativeSize.NATIVE_MEDIUM, a_ad_attr)) {
                    parent.removeAllViews()
                    binding.frameAdContainer.removeShimmer()
                    return
                }
            }
            // Old content is cleared so a recycled slot never holds two ad views.
            parent.removeAllViews()
            parent.addView(binding.root)
        }

        /**
         * Initialised when the AdItem is built, before onLoadAdPlacement can run.
         */
        private val a_ad_attr: NativeAdAttributes = StyleAdAttributes()
            .setMadLayoutId(R.layout.custom_ap_ad_item_mad_native_banner)
            .setPangleLayoutId(R.layout.custom_ap_ad_item_pangle_native_banner)
            .setAdMobUnifiedLayoutId(R.layout.custom_ap_ad_item_unified_native_banner)
            .setAdRecycler(true)
    }

    private fun showDialogUnlock(urlThumb: String) {
        createDialogUnlock(
            activity,
            urlThumb,
            UnlockDialogConfig.DEFAULT,
            UnlockDialogAction(this, 0),
            UnlockDialogAction(this, 1),
            ErrorDismissListener(1)
        )
    }

    /**
     * true unlocks and opens the remembered item; false only shows the ad-load-failure toast.
     */
    fun unlockImageItem(unLocked: Boolean = true) {
        if (unLocked) {
            // Returns without any effect if no item has been tapped.
            val requester = itemListener.getCurrentItem() ?: return
            val itemPosition = itemListener.getCurrentPosition()
            requester.isLocked = false
            // The row is redrawn unlocked before the item is dispatched.
            mAdapter.notifyItemChangedWithEmptyPayload(itemPosition)
            dispatchItemClick(requester, itemPosition)
        } else {
            ToastUtil.show(activity, R.string.toast_ad_load_failed)
        }
    }

}
