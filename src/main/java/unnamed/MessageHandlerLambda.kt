/*
 * Sends a DataStore message to handleRead or handleUpdate by its concrete type; any other message
 * has no effect and gives Unit.
 */
package unnamed

import androidx.datastore.core.SingleProcessDataStore
import androidx.datastore.core.`SingleProcessDataStore$Message$Read`
import androidx.datastore.core.`SingleProcessDataStore$Message$Update`

internal suspend fun SingleProcessDataStore<Any?>.handleMessage(msg: DataStoreMessage<Any?>) = when {
    msg is `SingleProcessDataStore$Message$Read` -> handleRead(msg)
    msg is `SingleProcessDataStore$Message$Update` -> handleUpdate(msg)
    else -> Unit
}
