/*
 * Suspends while forwarding a source registration for a URI and input event to holder.manager.
 */
package unnamed

import android.net.Uri
import android.view.InputEvent

internal suspend fun registerSource(holder: MeasurementHolder, uri: Uri, event: InputEvent) {
    holder.manager.registerSource(uri, event)
}
