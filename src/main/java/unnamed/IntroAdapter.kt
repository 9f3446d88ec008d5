package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.live.wallpaper.fluidwallpaper.magic.databinding.IntroSlide1Binding
import com.live.wallpaper.fluidwallpaper.magic.databinding.IntroSlide2Binding
import com.live.wallpaper.fluidwallpaper.magic.databinding.IntroSlide3Binding
import com.live.wallpaper.fluidwallpaper.magic.ui.OnboardActivity

/**
 * The onboarding slides, one per entry of activity.layouts. The first slide shows a spinner
 * (loadingView) instead of its Next button (inside loadedView) until the native ad settles. Next
 * moves one page on; on the last slide it goes through the interstitial to Home.
 */
class IntroAdapter(private val activity: OnboardActivity) : PagerAdapter() {
    var loadedView: View? = null
    var loadingView: View? = null

    override fun getCount(): Int = activity.layouts.size

    override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val inflater = LayoutInflater.from(container.context)
        val last = position == count - 1
        val listener = OnboardClickListener(activity, if (last) 0 else 1)
        val root: View = when (position) {
            0 -> IntroSlide1Binding.inflate(inflater, container, false).also {
                loadingView = it.progressBar
                loadedView = it.actionLayouts
                it.progressBar.visibility = if (activity.mAdLoadFinished) View.GONE else View.VISIBLE
                it.actionLayouts.visibility = if (activity.mAdLoadFinished) View.VISIBLE else View.GONE
                it.buttonNext.setOnClickListener(listener)
            }.root
            1 -> IntroSlide2Binding.inflate(inflater, container, false).also {
                it.buttonNext.setOnClickListener(listener)
            }.root
            else -> IntroSlide3Binding.inflate(inflater, container, false).also {
                it.buttonNext.setOnClickListener(listener)
            }.root
        }
        container.addView(root)
        return root
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }
}
