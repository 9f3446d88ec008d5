/*
 * Callback that receives the dialog fragment and the button view that was clicked.
 */
package androidx.appcompat.widget;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

public interface OnDialogClickListener {

    void onClick(@NonNull DialogFragment dialog, View button);

}
