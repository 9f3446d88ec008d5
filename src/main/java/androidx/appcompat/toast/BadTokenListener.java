/*
 * Callback that receives the Toast that could not be shown because of a bad window token.
 */
package androidx.appcompat.toast;

import android.widget.Toast;

import androidx.annotation.NonNull;

/**
 * Token 异常以致于 Toast 无法显示时的回调
 */
public interface BadTokenListener {

    void onBadTokenCaught(@NonNull Toast toast);
}
