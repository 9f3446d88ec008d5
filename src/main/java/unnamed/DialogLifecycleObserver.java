/*
 * Lifecycle observer that acts only on ON_DESTROY. It dismisses the held rating dialog of either
 * dialog class and then removes this observer. Every other event, and any other dialog type, is
 * ignored.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.android.smartratingdialog.SmartAppRatingDialog1;
import com.android.smartratingdialog.SmartAppRatingDialog2;

/**
 * Dismisses a rating dialog when its host is destroyed, then stops observing.
 */
public final class DialogLifecycleObserver implements LifecycleEventObserver {
    public final Object dialog;

    public DialogLifecycleObserver(Object dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        if (event != Lifecycle.Event.ON_DESTROY) {
            return;
        }
        // The field is typed Object, so instanceof picks the dialog class. In each branch the
        // dialog is dismissed before the observer is removed.
        if (dialog instanceof SmartAppRatingDialog1) {
            ((SmartAppRatingDialog1) dialog).internalDismiss();
            ((SmartAppRatingDialog1) dialog).removeObserver();
        } else if (dialog instanceof SmartAppRatingDialog2) {
            ((SmartAppRatingDialog2) dialog).internalDismiss();
            ((SmartAppRatingDialog2) dialog).removeObserver();
        }
    }
}
