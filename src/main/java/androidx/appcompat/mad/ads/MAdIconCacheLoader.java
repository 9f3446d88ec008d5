/*
 * Starts MAdDataLoadTask on the shared thread pool with the given context and listener. A null
 * context throws before anything starts. If starting the task fails, the listener gets one call
 * with a null list and the exception message.
 */
package androidx.appcompat.mad.ads;

import android.content.Context;
import android.os.AsyncTask;

import androidx.annotation.Nullable;
import androidx.appcompat.mad.model.NativeMAdDetails;
import androidx.appcompat.utils.ObjectsUtil;

import java.util.ArrayList;

public final class MAdIconCacheLoader {
    /**
     * Receives the loaded ads or a message; either argument may be null.
     */
    public interface MAdDataListener {
        void onTaskFinished(@Nullable ArrayList<NativeMAdDetails> adDetails, @Nullable String data);
    }

    public void load(Context context, MAdDataListener listener) {
        final Context ctx = ObjectsUtil.requireNonNull(context, "Context must not be null");
        try {
            new MAdDataLoadTask(ctx, listener).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } catch (Throwable errorMessage) {
            if (listener != null) {
                listener.onTaskFinished(null, errorMessage.getMessage());
            }
        }
    }
}
