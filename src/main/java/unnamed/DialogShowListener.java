package unnamed;

import android.content.DialogInterface;

import com.android.smartratingdialog.SmartAppRatingDialog1;
import com.android.smartratingdialog.SmartAppRatingDialog2;

/**
 * Starts the star animation chain with the first star when a rating dialog shows: kind 0
 * SmartAppRatingDialog1, kind 1 SmartAppRatingDialog2.
 */
public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final Object dialog;
    public final int kind;

    public DialogShowListener(Object dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        if (kind == 0) {
            ((SmartAppRatingDialog1) dialog).showNextStar();
        } else {
            ((SmartAppRatingDialog2) dialog).showNextStar();
        }
    }
}
