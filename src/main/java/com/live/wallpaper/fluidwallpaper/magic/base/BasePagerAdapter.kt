/*
 * Supplies a fixed list of fragments to a ViewPager2, one page for each list entry.
 */
package com.live.wallpaper.fluidwallpaper.magic.base

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

open class BasePagerAdapter : FragmentStateAdapter {
    private val fragments = mutableListOf<Fragment>()

    constructor(fragmentActivity: FragmentActivity) : super(fragmentActivity)

    /**
     * The list's elements are copied, so later changes to the caller's list do not change the page
     * count.
     */
    constructor(fragmentActivity: FragmentActivity, fragments: List<Fragment>) : this(fragmentActivity) {
        this.fragments.clear()
        this.fragments.addAll(fragments)
    }

    /**
     * With the single-argument constructor the list stays empty, so the pager has zero pages.
     */
    override fun getItemCount() = fragments.size

    /**
     * This returns the stored instance rather than a new fragment; a position outside 0 until size
     * throws IndexOutOfBoundsException.
     */
    override fun createFragment(position: Int): Fragment = fragments[position]
}
