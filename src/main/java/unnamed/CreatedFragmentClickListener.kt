package unnamed

import android.view.View
import com.live.wallpaper.fluidwallpaper.magic.fragment.CreatedFragment

/**
 * Created tab clicks: kind 0 is the back arrow, any other kind the "Create" button.
 */
class CreatedFragmentClickListener(private val fragment: CreatedFragment, private val kind: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        if (kind == 0) CreatedFragment.onBackClicked(fragment, view)
        else CreatedFragment.onCreateClicked(fragment, view)
    }
}
