/*
 * Loads native ad entries off the main thread and hands them to a listener on the main thread.
 * doInBackground fetches the list from MAdDataSource at the native ad URL. It drops entries that
 * are null, have no package name, or name the running app's own package, and returns the rest.
 * onPostExecute then passes that list to the listener, with null as the second argument.
 */
package androidx.appcompat.mad.ads;

import android.content.Context;
import android.os.AsyncTask;

import androidx.appcompat.mad.api.MAdDataSource;
import androidx.appcompat.mad.api.MAdUrlUtil;
import androidx.appcompat.mad.model.NativeMAdDetails;
import androidx.appcompat.utils.StringUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class MAdDataLoadTask extends AsyncTask<Void, Void, ArrayList<NativeMAdDetails>> {
    /**
     * Held weakly so a pending task does not keep the caller's Context alive; if the context has
     * been collected, doInBackground returns an empty list.
     */
    public final WeakReference<Context>              contextRef;
    public final MAdIconCacheLoader.MAdDataListener listener;

    public MAdDataLoadTask(Context context, MAdIconCacheLoader.MAdDataListener listener) {
        this.contextRef = new WeakReference<>(context);
        this.listener = listener;
    }

    @Override
    public final ArrayList<NativeMAdDetails> doInBackground(Void... voids) {
        // Every failure path leaves this list empty rather than null, so the listener never
        // receives null from a finished task. This covers a collected context, a null or empty
        // source result, and any thrown error.
        ArrayList<NativeMAdDetails> arrayList = new ArrayList<>();
        Context                     context   = contextRef.get();
        if (context != null) {
            try {
                String packageName = context.getPackageName();
                String url;
                url = MAdUrlUtil.nativeUrl(context);
                ArrayList<NativeMAdDetails> details = (ArrayList<NativeMAdDetails>)
                        new MAdDataSource(context, MAdUrlUtil.nativeCacheName()).getDataSource(url, true);
                if (details != null && details.size() > 0) {
                    // skip ads for this very app
                    for (NativeMAdDetails detail : details) {
                        if (detail != null && !StringUtil.isDeepEmpty(detail.getPackageName())) {
                            if (!StringUtil.equals(packageName, detail.getPackageName()))
                                arrayList.add(detail);
                        }
                    }
                }
            } catch (Throwable ignored) {
            }
        }
        return arrayList;
    }

    @Override
    public final void onPostExecute(ArrayList<NativeMAdDetails> details) {
        if (listener != null) listener.onTaskFinished(details, null);
    }

}
