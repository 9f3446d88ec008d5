/*
 * Waits for onShow because an AlertDialog creates its buttons only then, so getButton would return
 * null any earlier.
 */
package unnamed;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/**
 * Colours an alert's negative button once it shows (AdActivity.setButtonNegativeTextColor).
 */
public final class NegativeButtonColorListener implements DialogInterface.OnShowListener {
    /**
     * A colour int, not a resource id, since it goes straight to setTextColor.
     */
    private final int color;

    public NegativeButtonColorListener(int color) {
        this.color = color;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(color);
    }
}
