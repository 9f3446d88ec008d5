/*
 * Converts the receiver to MutablePreferences, lets transform edit it, and returns that same
 * mutable object.
 */
package unnamed

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

internal suspend fun Preferences.transformPreferences(transform: suspend (MutablePreferences) -> Unit) =
    this.toMutablePreferences().also { transform(it) }
