package unnamed

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.runtime.R

/**
 * Returns the [LifecycleOwner] stored in the view's tag, or null if there is none.
 */
public object FindViewTreeLifecycleOwner : Function1<View, LifecycleOwner?> {
    override fun invoke(viewParent: View): LifecycleOwner? {
        val tag = viewParent.getTag(R.id.view_tree_lifecycle_owner)
        // A missing tag and a tag of another type both give null.
        return tag as? LifecycleOwner
    }
}
