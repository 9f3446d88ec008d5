/*
 * Loads an image URL into an ImageView off the main thread. The image is decoded from its
 * disk-cache file, and the URL is downloaded into that file when it is missing. lazyLoadBitmap
 * starts one task per call on the shared thread pool; doInBackground produces the bitmap and
 * onPostExecute shows it, or hides the view when there is none. The view is held through a
 * WeakReference, so a pending task does not keep a closed screen alive.
 */
package androidx.appcompat.mad.ads;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import java.io.File;
import java.lang.ref.WeakReference;

import unnamed.AdCacheUtil;

public final class MAdBitmapWorkerTask extends AsyncTask<Void, Void, Bitmap> {
    private String url;
    private WeakReference<ImageView> weakReference;
    private File bitmapFile;

    /**
     * A null view or empty URL leaves every field null: the task still runs, doInBackground
     * returns null at once, and onPostExecute returns without touching any view.
     */
    private MAdBitmapWorkerTask(String url, ImageView bmImage) {
        if (bmImage == null) {
            return;
        }
        if (TextUtils.isEmpty(url)) {
            return;
        }
        try {
            this.url = url;
            this.bitmapFile = AdCacheUtil.getCacheFile(bmImage.getContext(), url);
            this.weakReference = new WeakReference<>(bmImage);
        } catch (Throwable ignored) {
        }
    }

    public static boolean checkDiskCacheForBitmap(@NonNull final Context context, @NonNull final String url) {
        return AdCacheUtil.isCached(context, url);
    }

    /**
     * If decoding throws, for example when memory runs out, this requests garbage collection and
     * retries once. It returns null when the file is missing or both tries fail.
     */
    private Bitmap getBitmapFromDiskCache() {
        Bitmap bitmap = null;
        try {
            if (bitmapFile.exists()) {
                bitmap = BitmapFactory.decodeFile(bitmapFile.getPath());
            }
        } catch (Throwable error) {
            System.gc();
            try {
                if (bitmapFile.exists()) {
                    bitmap = BitmapFactory.decodeFile(bitmapFile.getPath());
                }
            } catch (Throwable ignored2) { }
        }
        return bitmap;
    }

    public static void lazyLoadBitmap(final String url, final ImageView bmImage) {
        new MAdBitmapWorkerTask(url, bmImage).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    public Bitmap doInBackground(Void... voids) {
        if (bitmapFile == null) {
            return null;
        }
        Bitmap bitmap = getBitmapFromDiskCache();
        // A cache miss or an unreadable file triggers fetchToFile into the same path; the second
        // decode happens only if the fetch reports success.
        if (bitmap == null) {
            try {
                System.gc();
                if (AdCacheUtil.fetchToFile(bitmapFile, url)) {
                    bitmap = getBitmapFromDiskCache();
                }
            } catch (Throwable ignored) {
            }
        }
        return bitmap;
    }

    @Override
    public void onPostExecute(Bitmap bitmap) {
        if (weakReference == null) {
            return;
        }

        final ImageView imageView = weakReference.get();
        if (imageView == null) {
            return;
        }

        try {
            if (bitmap != null) {
                imageView.setImageBitmap(bitmap);
                imageView.setVisibility(View.VISIBLE);
            } else {
                imageView.setVisibility(View.GONE);
            }
        } catch (Throwable ignored) {
        }
    }
}
