/*
 * Downloads and caches images by URL under the app cache directory's mad-images folder, one file
 * per URL named by StringUtil.md5 of the URL. isCached checks for that file. fetchToFile downloads
 * into a sibling .part file and renames it to the target only after the whole body is written, so
 * an interrupted download never has the final name. readStream turns a whole stream into a UTF-8
 * string.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.appcompat.utils.CloseableUtil;
import androidx.appcompat.utils.StringUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * House-ad cache: the images named by the ads, one file per url in cacheDir/mad-images.
 */
public final class AdCacheUtil {

    /**
     * Applies to both the connect and the read timeout.
     */
    private static final int TIMEOUT_MS = 10000;

    public static File getCacheFile(Context context, String url) {
        // The name depends only on the url, so isCached and a later fetchToFile with
        // getCacheFile's result look at the same file.
        return new File(new File(context.getCacheDir(), "mad-images"), StringUtil.md5(url));
    }

    public static boolean isCached(Context context, String url) {
        // Null or empty urls report false without touching the disk.
        return !TextUtils.isEmpty(url) && getCacheFile(context, url).exists();
    }

    /**
     * HTTP GET of the url into the file; the file appears only once complete.
     */
    public static boolean fetchToFile(File file, String url) {
        // The prefix check lets both http and https through and rejects null, empty and other
        // schemes.
        if (TextUtils.isEmpty(url) || !url.startsWith("http")) {
            return false;
        }
        HttpURLConnection connection = null;
        InputStream inputStream = null;
        FileOutputStream outputStream = null;
        File partFile = new File(file.getPath() + ".part");
        try {
            File dir = file.getParentFile();
            if (dir != null && !dir.exists()) {
                // The mkdirs result is not checked; if the folder is still missing, opening the
                // .part file throws, and the catch returns false.
                dir.mkdirs();
            }
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            // Any status other than 200, such as 304 or 404, returns false and writes no file.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return false;
            }
            inputStream = connection.getInputStream();
            outputStream = new FileOutputStream(partFile);
            byte[] buffer = new byte[8192];
            int n;
            while ((n = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, n);
            }
            outputStream.close();
            // Closed and nulled before the rename, so the data is written out first and the
            // finally block does not close it again.
            outputStream = null;
            return partFile.renameTo(file);
        } catch (Throwable t) {
            // Timeouts, I/O errors and bad URLs all end here as false.
            return false;
        } finally {
            CloseableUtil.close(outputStream);
            CloseableUtil.close(inputStream);
            if (connection != null) {
                connection.disconnect();
            }
            if (partFile.exists()) {
                // Deletes a leftover partial download after any failure; after a successful rename
                // the .part file no longer exists.
                partFile.delete();
            }
        }
    }

    /**
     * Reads the whole stream as UTF-8 and closes it.
     */
    public static String readStream(InputStream inputStream) throws java.io.IOException {
        // The stream is closed even when a read throws; the IOException still reaches the caller.
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = inputStream.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            // The whole body is buffered in memory before decoding.
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } finally {
            CloseableUtil.close(inputStream);
        }
    }
}
