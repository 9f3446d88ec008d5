/*
 * Walks a single directory one step per call: it returns the directory itself first, then lists
 * the children lazily and returns them one at a time. Hooks on walkOwner.walk fire when the walk
 * enters, leaves or fails to list.
 */
package unnamed

import java.io.File
import kotlin.io.AccessDeniedException

internal class DirectoryWalkIterator(
    private val walkOwner: FileTreeWalkOwner,
    rootDir: File
) : FileTreeBaseIterator(rootDir) {
    private var visited = false
    private var children: Array<out File>? = null
    private var childIndex = 0

    override fun nextFile(): File? {
        if (!visited) {
            // A false onEnter result skips the directory entirely, so no children are listed and
            // onLeave is not called.
            if (walkOwner.walk.onEnter?.invoke(root) == false) {
                return null
            }
            visited = true
            return root
        } else if (children != null && childIndex >= children!!.size) {
            walkOwner.walk.onLeave?.invoke(root)
            return null
        }

        if (children == null) {
            children = root.listFiles()
            // listFiles returns null when the directory cannot be read. Here onFail is reported,
            // then onLeave runs and null is returned.
            if (children == null) {
                walkOwner.walk.onFail?.invoke(root, AccessDeniedException(root, reason = "Cannot list files in a directory"))
            }

            if (children?.isNotEmpty() == true) {
                return children!![childIndex++]
            }

            walkOwner.walk.onLeave?.invoke(root)
            return null
        }

        return children!![childIndex++]
    }

}
