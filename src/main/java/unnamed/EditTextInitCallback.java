/*
 * Once EmojiCompat initializes, passes the EditText to EditTextHelper.processText; the weak
 * reference keeps the pending callback from holding it alive, so null may be passed.
 */
package unnamed;

import android.widget.EditText;

import androidx.emoji2.text.EmojiCompat;

import java.lang.ref.WeakReference;

public final class EditTextInitCallback extends EmojiCompat.InitCallback {
    public final WeakReference<EditText> editTextRef;

    public EditTextInitCallback(EditText editText) {
        this.editTextRef = new WeakReference<>(editText);
    }

    @Override // androidx.emoji2.text.EmojiCompat.InitCallback
    public final void onInitialized() {
        super.onInitialized();
        EditTextHelper.processText(this.editTextRef.get(), 1);
    }
}
