/*
 * Forwards each text callback by posting a TextSetterRunnable through the fragment's postSync. The
 * runnable carries the stored binding, the new text and a kind taken from i.
 */
package unnamed

import com.live.wallpaper.fluidwallpaper.magic.databinding.FragmentConfigSimulationBinding
import com.live.wallpaper.fluidwallpaper.magic.fragment.ConfigSimulationFragment

class TextChangeListener(val fragment: ConfigSimulationFragment, val binding: FragmentConfigSimulationBinding, val i: Int) :
    Function2<CharSequence, Int, Unit>
{
    override fun invoke(text: CharSequence, pos: Int) {
        // Kinds 0 to 3 pass through as given, and any other i, negative or above 3, is posted as
        // kind 4. For example, i = 7 posts kind 4.
        when(i) {
            0 -> fragment.postSync(TextSetterRunnable(binding, text, 0))
            1 -> fragment.postSync(TextSetterRunnable(binding, text, 1))
            2 -> fragment.postSync(TextSetterRunnable(binding, text, 2))
            3 -> fragment.postSync(TextSetterRunnable(binding, text, 3))
            else -> fragment.postSync(TextSetterRunnable(binding, text, 4))
        }
    }
}
