/*
 * Builds the OpenHelperDelegate for a FrameworkSQLiteOpenHelper when invoked: it picks the
 * database path from the helper's settings, then applies the helper's write-ahead logging flag to
 * whichever delegate was built.
 */
package unnamed

import android.os.Build
import androidx.sqlite.db.SupportSQLiteCompat
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper
import java.io.File

class DelegateFactory(
    private val helper: FrameworkSQLiteOpenHelper
) : Function0<OpenHelperDelegate> {
    override fun invoke(): OpenHelperDelegate {
        val openHelperDelegate: OpenHelperDelegate =
            if (Build.VERSION.SDK_INT >= 23 && helper.name != null && helper.useNoBackupDirectory) {
                val noBackupFile = File(SupportSQLiteCompat.Api21Impl.getNoBackupFilesDir(helper.context), helper.name)
                OpenHelperDelegate(
                    helper.context,
                    noBackupFile.absolutePath,
                    DefaultDatabaseErrorHandler(),
                    helper.callback,
                    helper.allowDataLossOnRecovery
                )
            } else {
                OpenHelperDelegate(
                    helper.context,
                    helper.name,
                    DefaultDatabaseErrorHandler(),
                    helper.callback,
                    helper.allowDataLossOnRecovery
                )
            }
        // This runs after both branches, so every delegate gets the helper's write-ahead logging
        // setting.
        SupportSQLiteCompat.Api16Impl.setWriteAheadLoggingEnabled(openHelperDelegate, helper.writeAheadLoggingEnabled)
        return openHelperDelegate
    }
}
