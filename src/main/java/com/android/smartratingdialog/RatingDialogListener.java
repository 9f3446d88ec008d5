/*
 * Callback for the rating dialog's rate and exit buttons; receives the dialog.
 */
package com.android.smartratingdialog;

import androidx.annotation.NonNull;

public interface RatingDialogListener {
    void onClick(@NonNull SmartAppRatingDialog dialog);
}
