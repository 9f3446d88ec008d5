package unnamed

import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.live.wallpaper.fluidwallpaper.magic.R
import com.live.wallpaper.fluidwallpaper.magic.fragment.HomeFragment

/**
 * Applies a picked Home tab: marks its custom view selected, makes its position the filter
 * (0 all, 1 trending, 2 premium, 3 new, as in utils/Constants) and refills the list with the
 * filtered presets, shuffled, with the ad rows put back.
 */
class TabSelectAction(private val tab: TabLayout.Tab, private val fragment: HomeFragment) : () -> Unit {
    override fun invoke() {
        tab.customView?.let { view ->
            view.isSelected = true
            view.findViewById<TextView>(R.id.tabTitle)?.isSelected = true
        }
        fragment.mFilterType = tab.position
        fragment.mAdapter.refresh(
            fragment.prepareAdItems(
                fragment.viewModel.filterPreset(fragment.mListData, fragment.mFilterType, fragment.isPremiumEnable()).shuffled()
            )
        )
    }
}
