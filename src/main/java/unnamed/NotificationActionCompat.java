/*
 * Static helper returning a notification action's semantic action; @DoNotInline keeps the platform
 * call in its own method.
 */
package unnamed;

import android.app.Notification;

import androidx.annotation.DoNotInline;

public abstract class NotificationActionCompat {
    @DoNotInline
    public static int getSemanticAction(Notification.Action action) {
        return action.getSemanticAction();
    }
}
