/*
 * Two touch-type pages, swipe and hold, are shown in a ViewPager2 whose own swiping is disabled.
 * Only the two header layouts change the page, and each click also updates which header is marked
 * selected.
 */
package com.live.wallpaper.fluidwallpaper.magic.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.live.wallpaper.fluidwallpaper.magic.base.BaseFragment
import com.live.wallpaper.fluidwallpaper.magic.base.BasePagerAdapter
import com.live.wallpaper.fluidwallpaper.magic.databinding.FragmentConfigAdjustBinding

class ConfigAdjustFragment : BaseFragment<FragmentConfigAdjustBinding>() {

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentConfigAdjustBinding {
        return FragmentConfigAdjustBinding.inflate(inflater)
    }

    override fun initViews() {
        val fragments = arrayListOf(ConfigAdjustSwipeFragment(), ConfigAdjustHoldFragment())
        binding.viewPager2TouchType.adapter = BasePagerAdapter(this.activity, fragments)
        // Disabling user input keeps the pager and the header selection in step, because page
        // changes can only come from the header clicks.
        binding.viewPager2TouchType.isUserInputEnabled = false
    }

    override fun initEvents() = with(binding) {
        // The swipe header starts selected to match page 0, which the pager shows first.
        linearLayoutSwipe.isSelected = true

        linearLayoutSwipe.setOnClickListener {
            viewPager2TouchType.currentItem = 0
            onItemSelected(it)
        }
        linearLayoutTap.setOnClickListener {
            viewPager2TouchType.currentItem = 1
            onItemSelected(it)
        }
    }

    /**
     * Every child of constraintLayoutTouchType is deselected except the clicked one. The clicked
     * view must be a direct child to end up selected.
     */
    private fun onItemSelected(selectView: View) = with(binding.constraintLayoutTouchType) {
        for (index in 0 until childCount) {
            getChildAt(index).isSelected = getChildAt(index) == selectView
        }
    }
}
