/*
 * Returns a named subdirectory of the app's cache directory, creating it and any missing parents
 * on first use.
 */
package androidx.appcompat.utils;

import android.content.Context;

import java.io.File;

public class StorageUtil {

    /**
     * 缓存目录下的子目录（不存在时创建）
     */
    public static File getIndividualCacheDirectory(Context context, String name) {
        File dir = new File(context.getCacheDir(), name);
        if (!dir.exists()) {
            // The result of mkdirs is ignored, so the returned File may not exist if creation
            // failed.
            dir.mkdirs();
        }
        return dir;
    }
}
