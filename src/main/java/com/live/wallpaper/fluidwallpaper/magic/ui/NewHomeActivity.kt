/*
 * Runs the home screen: four tab lists of presets, each with its own NewPresetAdapter, ad slots
 * picked by an A/B value, and buttons to other screens. Every preset tap goes through one shared
 * listener that records which adapter it came from. A locked preset opens an unlock dialog whose
 * rewarded video calls back into unlockImageItem. Screens launched from here set isUpdateCategory,
 * which onResume reads and clears.
 */
package com.live.wallpaper.fluidwallpaper.magic.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.activity.viewModels
import androidx.appcompat.ads.format.native_banner.attribute.CollapsibleAdAttributes
import androidx.appcompat.recycler.SimpleOnChildItemClickListener2
import androidx.appcompat.recycler.SimpleOnItemClickListener2
import androidx.appcompat.utils.ToastUtil

import com.live.wallpaper.fluidwallpaper.magic.R
import com.live.wallpaper.fluidwallpaper.magic.adapter.NewPresetAdapter
import com.live.wallpaper.fluidwallpaper.magic.base.BaseActivity
import com.live.wallpaper.fluidwallpaper.magic.databinding.ActivityNewMainBinding
import com.live.wallpaper.fluidwallpaper.magic.model.PresetModel
import com.live.wallpaper.fluidwallpaper.magic.utils.Constants
import com.live.wallpaper.fluidwallpaper.magic.viewmodel.MainViewModel

import unnamed.CallbackDispatcher
import unnamed.DelegatingObserver
import unnamed.UnlockDialogConfig

@SuppressLint("IntentWithNullActionLaunch")
class NewHomeActivity : BaseActivity<ActivityNewMainBinding>() {

    internal val viewModel: MainViewModel by viewModels()

    /**
     * Set just before another screen is started and read once in onResume: 0 means nothing to do,
     * 2 refreshes premium state of the last tapped adapter, and 1 also reopens the last tapped
     * preset as unlocked.
     */
    private var isUpdateCategory = 0

    /**
     * One adapter per tab, in the order All, Trending, New, Premium. The systemPresetList observer
     * (CallbackDispatcher kind 6) fills them in that order.
     */
    internal val adapters = mutableListOf(
        NewPresetAdapter(),
        NewPresetAdapter(),
        NewPresetAdapter(),
        NewPresetAdapter(),
    )

    /**
     * Shared by all four adapters; its adapter field is reassigned on each tap, so adapter,
     * currentItem and currentPosition describe the last tapped row.
     */
    private val itemListener = CustomSimpleOnItemClickListener()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        executeTaskUpdateConfig()
        checkAppUpdate()
    }

    override fun onResume() {
        super.onResume()
        // Lấy dữ liệu lại nếu có thay đổi setting
        if (isUpdateCategory > 0 && itemListener.adapter != null && isPremiumEnable() && !itemListener.adapter!!.isEmpty) {
            itemListener.adapter?.let {
                it.updatePremium()
                if (isUpdateCategory == 1) {
                    val item = itemListener.currentItem
                    if (item != null) {
                        item.isLocked = false
                        dispatchItemClick(item, itemListener.currentPosition)
                    }
                }
            }
        }
        // Cleared on every resume, whether the branch ran or not, so a later resume with no new
        // navigation does nothing.
        isUpdateCategory = 0
    }

    override fun inflateBinding(): ActivityNewMainBinding =
        ActivityNewMainBinding.inflate(layoutInflater)

    override fun initViews() {
        showAds()
        binding.rvTabAll.adapter = adapters[0]
        binding.rvTabTrending.adapter = adapters[1]
        binding.rvTabNew.adapter = adapters[2]
        binding.rvTabPremium.adapter = adapters[3]
    }

    private fun showAds() = with(binding) {
        // AD_NEW_HOME_TYPE, default 0: 1 gives a collapsible banner at the bottom, 2 an adaptive
        // native at the bottom, 3 an adaptive native at the top, and 4 a native banner on top plus
        // a banner below. Any other value, such as 0, puts a plain banner at the bottom.
        when (getAbTesting("AD_NEW_HOME_TYPE", 0)) {
            1 -> {
                frameAdContainerTop.removeAllViews()
                displayBannerAdToView(frameAdContainerBottom, CollapsibleAdAttributes().setPosition(CollapsibleAdAttributes.Position.BOTTOM))
            }

            2 -> {
                frameAdContainerTop.removeAllViews()
                displayAdaptiveNativeAdToView(frameAdContainerBottom)
            }

            3 -> {
                frameAdContainerBottom.removeAllViews()
                displayAdaptiveNativeAdToView(frameAdContainerTop)
            }

            4 -> {
                displayNativeBannerAdToView(frameAdContainerTop)
                displayBannerAdToView(frameAdContainerBottom)
            }

            else -> {
                frameAdContainerTop.removeAllViews()
                displayBannerAdToView(frameAdContainerBottom)
            }
        }
    }

    /**
     * A locked item opens the unlock dialog instead. An unlocked one opens the preview after an
     * interstitial.
     */
    private fun dispatchItemClick(item: PresetModel, position: Int) {
        // Also reached again after unlocking; unlockImageItem and onResume clear isLocked first,
        // so that second call takes the preview branch.
        if (item.isLocked) {
            showDialogUnlock(item.icon.orEmpty())
        } else {
            showRandomInter {
                val intent = Intent(this@NewHomeActivity, PreviewWallpaperActivity::class.java).apply {
                    // The preset is wrapped in a nested Bundle under Constants.BUNDLE rather than
                    // put on the intent directly.
                    putExtra(Constants.BUNDLE, Bundle().apply { putParcelable(Constants.PRESET_MODEL, item) })
                }
                startActivity(intent)
            }
        }
    }

    private fun showDialogUnlock(url: String) {
        // Rewarded success reaches unlockImageItem() through RewardAdListener; load or display
        // failures call unlockImageItem(false). Buying premium opens PremiumActivity, and
        // dismissing does nothing.
        createDialogUnlock(
            context = this,
            urlThumb = url,
            config = UnlockDialogConfig.DEFAULT,
            unlockListener = {
                loadAndShowRewardedVideo(RewardAdListener(this), LoadAdFailureListener(this))
            },
            buyPremiumListener = {
                startActivity(Intent(this, PremiumActivity::class.java))
            },
            dismissListener = {},
        )
    }

    /**
     * true marks the remembered preset unlocked, redraws its row in its own adapter and dispatches
     * it again, now to the preview; with no preset tapped yet it does nothing. false only shows a
     * toast.
     */
    internal fun unlockImageItem(unLocked: Boolean = true) {
        if (unLocked) {
            itemListener.currentItem?.let { item ->
                item.isLocked = false
                itemListener.adapter?.notifyItemChangedWithEmptyPayload(itemListener.currentPosition)
                dispatchItemClick(item, itemListener.currentPosition)
            }
        } else {
            ToastUtil.show(this, R.string.toast_ad_load_failed)
        }
    }

    override fun initEvents() = with(binding) {
        ivPremium.setOnClickListener { v ->
            startActivity(Intent(this@NewHomeActivity, PremiumActivity::class.java))
        }

        ivSettings.setOnClickListener { v ->
            showRandomInter {
                // The flag is set inside the showRandomInter block, right before startActivity, so
                // it changes only when the screen is launched.
                isUpdateCategory = 2
                val intent = Intent(this@NewHomeActivity, SettingsActivity::class.java).apply {
                }
                startActivity(intent)
            }
        }

        llCreated.setOnClickListener { v ->
            showRandomInter {
                isUpdateCategory = 2
                val intent = Intent(this@NewHomeActivity, CreatedActivity::class.java)
                startActivity(intent)
            }
        }

        llFavourite.setOnClickListener { v ->
            showRandomInter {
                // The only place that sets 1, so only a return from favourites reopens the last
                // tapped preset.
                isUpdateCategory = 1
                val intent = Intent(this@NewHomeActivity, FavouriteActivity::class.java)
                startActivity(intent)
            }
        }

        val seeAllListener = View.OnClickListener { v ->
            showRandomInter {
                // Filter codes of Constants (2 premium, 3 new), as SeeAllActivity reads them.
                // tvSeeAllAll falls through to 0.
                val page = when (v.id) {
                    R.id.tvSeeAllTrending -> 1
                    R.id.tvSeeAllNew -> 3
                    R.id.tvSeeAllPremium -> 2
                    else -> 0
                }
                isUpdateCategory = 2
                val intent = Intent(this@NewHomeActivity, SeeAllActivity::class.java).apply {
                    putExtra(Constants.FILTER_PRESET, page)
                }
                startActivity(intent)
            }
        }

        tvSeeAllAll.setOnClickListener(seeAllListener)
        tvSeeAllTrending.setOnClickListener(seeAllListener)
        tvSeeAllNew.setOnClickListener(seeAllListener)
        tvSeeAllPremium.setOnClickListener(seeAllListener)

        // Each adapter gets its own favourite listener bound to it, while item taps are routed to
        // the shared itemListener.
        adapters.forEach {
            it.setOnChildItemClickListener(CustomOnChildItemClickListener(it))
            it.setOnItemClickListener(object : SimpleOnItemClickListener2<PresetModel>() {
                override fun onItemClick(
                    view: View?,
                    item: PresetModel,
                    position: Int
                ) {
                    // Recording the source adapter before forwarding lets unlockImageItem and
                    // onResume redraw the right list.
                    itemListener.adapter = it
                    itemListener.onItemClick(view, item, position)
                }
            })
        }
    }

    override fun initData() {
        viewModel.systemPresetList.observe(this, DelegatingObserver(6, CallbackDispatcher(this, 6)))
    }

    internal var mIsRefresh = true

    private inner class CustomOnChildItemClickListener(val adapter: NewPresetAdapter) :
        SimpleOnChildItemClickListener2<PresetModel>() {
        override fun onChildItemClick(
            parent: View?,
            child: View?,
            item: PresetModel?,
            position: Int
        ) {
            // The flag is flipped on the model first, so updatePreset stores the new value for
            // that id; only that row is then redrawn.
            if (item != null) {
                mIsRefresh = false
                item.isFavourite = !item.isFavourite
                viewModel.updatePreset(item.id, item.isFavourite)
                postSync {
                    adapter.notifyItemChangedWithEmptyPayload(position)
                }
            }
        }
    }

    private inner class CustomSimpleOnItemClickListener : SimpleOnItemClickListener2<PresetModel>() {
        var adapter: NewPresetAdapter? = null
        override fun onItemClick(
            view: View?,
            item: PresetModel,
            position: Int
        ) {
            super.onItemClick(view, item, position)
            dispatchItemClick(item, position)
        }
    }
}
