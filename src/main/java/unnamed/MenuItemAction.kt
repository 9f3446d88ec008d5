package unnamed

import android.view.MenuItem
import com.live.wallpaper.fluidwallpaper.magic.R
import com.live.wallpaper.fluidwallpaper.magic.databinding.ActivityMainBinding

/**
 * Switches Home's pager to the page of a bottom-navigation item: Home 0, Created 1, Favourite 2,
 * Settings 3.
 */
class MenuItemAction(private val item: MenuItem, private val binding: ActivityMainBinding) : () -> Unit {
    override fun invoke() {
        val page = when (item.itemId) {
            R.id.home_nav_created -> 1
            R.id.home_nav_favourite -> 2
            R.id.home_nav_settings -> 3
            else -> 0
        }
        binding.viewPager2Main.setCurrentItem(page, false)
    }
}
