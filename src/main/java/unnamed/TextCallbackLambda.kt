/*
 * Turns a text-and-index callback into a task posted through the fragment's postSync. Kinds 0 and
 * 1 post a TextChangeTask with that kind and drop the index, and other kinds post an
 * IndexedTextTask with the index and 8.
 */
package unnamed

import com.live.wallpaper.fluidwallpaper.magic.fragment.ConfigFluidFragment

class TextCallbackLambda(private val fragment: ConfigFluidFragment, private val kind: Int) :
    Function2<CharSequence, Int, Unit> {

    private fun postText(text: CharSequence, index: Int) {
        when (kind) {
            0 -> fragment.postSync(TextChangeTask(fragment, text, 0))
            1 -> fragment.postSync(TextChangeTask(fragment, text, 1))
            else -> fragment.postSync(IndexedTextTask(fragment, text, index, 8))
        }
    }

    override fun invoke(p1: CharSequence, p2: Int) = postText(p1, p2)
}
