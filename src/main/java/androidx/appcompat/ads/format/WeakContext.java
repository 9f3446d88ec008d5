/*
 * Holds an application Context through a weak reference, so keeping this object does not keep the
 * context alive. getAndSet returns the held context while it still exists. Once that context has
 * been collected, it stores the application context of the argument and returns the argument.
 */
package androidx.appcompat.ads.format;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;

public class WeakContext {
    private final Object mutex = new Object();
    private WeakReference<Context> weakReference;

    public WeakContext(@NonNull Context context) {
        setContext(context);
    }

    /**
     * Stores getApplicationContext rather than the argument, so an Activity passed in is never the
     * object held.
     */
    private void setContext(@NonNull Context context) {
        synchronized (mutex) {
           weakReference = new WeakReference<>(context.getApplicationContext());
        }
    }

    @Nullable
    public Context getAndSet(@Nullable Context context) {
        WeakReference<Context> reference = weakReference;
        Context originContext = null;
        if (null != reference) {
            synchronized (mutex) {
                try {
                    originContext = weakReference.get();
                } catch (Throwable ignore) {
                }
            }
        }
        // A live held context wins over the argument. When it is gone, the argument itself is
        // returned rather than its application context, and null comes back when both are missing.
        if (null == originContext && null != context) {
            setContext(context);
            return context;
        }
        return originContext;
    }
}
