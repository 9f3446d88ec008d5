/*
 * Checks the generated view binding for the bottom-navigation item layout: inflate attaches its
 * views to the given parent and returns the parent as root, so the layout's top-level views become
 * the parent's children. bind on a parent missing those views fails with a NullPointerException
 * naming the first missing id.
 */
package com.live.wallpaper.fluidwallpaper.magic.databinding

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.FrameLayout
import org.robolectric.RuntimeEnvironment
import com.live.wallpaper.fluidwallpaper.magic.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DesignBottomNavigationItemBindingTest {
    /**
     * A themed context, so the layout's theme attributes resolve on inflation.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)

    @Test
    fun inflatesTheItemLayoutIntoItsParentAndBindsItsViews() {
        val parent = FrameLayout(context)
        val binding = DesignBottomNavigationItemBinding.inflate(LayoutInflater.from(context), parent)
        assertSame(parent, binding.root)
        assertEquals(R.id.navigation_bar_item_icon_view, binding.navigationBarItemIconView.id)
        assertSame(parent, binding.navigationBarItemIconContainer.parent)
        assertSame(binding.navigationBarItemLabelsGroup, binding.navigationBarItemSmallLabelView.parent)
    }

    @Test
    fun bindingAnEmptyParentNamesTheFirstMissingView() {
        val error = runCatching { DesignBottomNavigationItemBinding.bind(FrameLayout(context)) }.exceptionOrNull()
        assertTrue(error is NullPointerException)
        // The message ends with the resource name of the first view that bind looks up and fails
        // to find.
        assertTrue(error!!.message!!.endsWith("navigation_bar_item_active_indicator_view"))
    }
}
