/*
 * Loads data of type T for an API URL, choosing between a network fetch and a file in the app's
 * cache directory, and hands the JSON to the subclass's parseJsonData. Both save methods and the
 * read path use the same file, named by jsonName: save writes it and getDataSource reads it back.
 * A download is tried only when the file is older than the stored TTL and the device is online. A
 * status-1 response is saved before it is parsed, so later offline or cache-only reads can fall
 * back to it.
 */
package androidx.appcompat.mad.api;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.utils.CloseableUtil;
import androidx.appcompat.utils.NetworkUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

import unnamed.AdCacheUtil;

public abstract class MAdRemoteDataSource<T> {

    private final String jsonName;
    private final Context context;

    public MAdRemoteDataSource(Context context, String jsonName) {
        this.context = context;
        this.jsonName = jsonName;
    }

    /**
     * Runs first in getDataSource(String, boolean), so a null field fails here with
     * NullPointerException instead of later during file access.
     */
    private void requiredNonNull() {
        if (jsonName == null || context == null) {
            throw new NullPointerException("jsonName or context must be not null");
        }
    }

    @Nullable
    public T getDataSource(@NonNull String apiUrl) {
        return getDataSource(apiUrl, false);
    }

    /**
     * Overwrites the cache file with the string's UTF-8 bytes. Null inputs are ignored, and write
     * errors are printed, not thrown.
     */
    public void save(String jsonString) {
        if (context == null || jsonString == null || jsonName == null) {
            return;
        }
        FileOutputStream outputStream = null;
        try {
            if (!context.getCacheDir().exists()) {
                //noinspection ResultOfMethodCallIgnored
                context.getCacheDir().mkdirs();
            }
            outputStream = new FileOutputStream(new File(context.getCacheDir(), jsonName));
            outputStream.write(jsonString.getBytes("UTF-8"));
            outputStream.flush();
        } catch (Throwable ignore) {
            ignore.printStackTrace();
        } finally {
            CloseableUtil.close(outputStream);
        }
    }

    @Nullable
    public T getDataSource(@NonNull String apiUrl, boolean readLocalCacheOnly) {
        requiredNonNull();

        File cache = new File(context.getCacheDir(), jsonName);
        long lastModified = cache.exists() ? cache.lastModified() : 0;
        // The default here is 0, so unless a TTL is stored in preferences, age < ttl fails for any
        // non-negative age and the file counts as expired.
        long ttl = MAdRequestUtil.getRequestTtl(context, 0L);

        // With a ttl of 600000 and a file written 300000 ms ago, 300000 < 600000 makes expired
        // false and the network is skipped. A missing file gives lastModified 0 and is always
        // expired.
        boolean expired = !(lastModified > 0 && (System.currentTimeMillis() - lastModified) < ttl);

        boolean connected = NetworkUtil.isNetworkConnected(context);

        // if read local data only, or data not expired or not network connected,
        // go to read cache.
        if (!readLocalCacheOnly && expired && connected) {
            String cachedData = null;
            JSONObject jsonResult = null;
            try {
                URL url = new URL(apiUrl);
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                connection.setRequestProperty("Custom-User-Agent", "MAD-SUPPORT");
                connection.setDoInput(true);
                connection.setReadTimeout(10000);
                connection.setConnectTimeout(10000);
                connection.connect();

                // A non-200 code or any exception leaves cachedData null, which falls through to
                // the cache read.
                if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    InputStream inputStream = connection.getInputStream();
                    cachedData = AdCacheUtil.readStream(inputStream);
                }
            } catch (Throwable ignore) {
            }
            try {
                if (!TextUtils.isEmpty(cachedData)) {
                    jsonResult = new JSONObject(cachedData);
                }
            } catch (Throwable ignore) {
            }

            if (jsonResult != null) {
                // Status 0 returns null without touching the cache, and status 1 saves and parses.
                // Any other status, or a body that is not JSON, falls back to the cached file.
                switch (jsonResult.optInt("status")) {
                    case 0:
                        return null;
                    case 1:
                        save(jsonResult);
                        return parseJsonData(jsonResult);
                }
            }
        }

        Context context1 = context;
        String jsonName1 = jsonName;
        String cachedData = null;
        JSONObject jsonResult = null;
        try {
            if (!context1.getCacheDir().exists()) {
                //noinspection ResultOfMethodCallIgnored
                context1.getCacheDir().mkdirs();
            }
            File cache1 = new File(context1.getCacheDir(), jsonName1);
            if (cache1.exists() && cache1.canRead()) {
                cachedData = AdCacheUtil.readStream(new FileInputStream(cache1));
            }
        } catch (Throwable ignore) {
        } finally {
            CloseableUtil.close((InputStream) null);
        }
        try {
            if (!TextUtils.isEmpty(cachedData)) {
                jsonResult = new JSONObject(cachedData);
            }
        } catch (Throwable ignore) {
        }

        // Reached when reading cache only, when the file is fresh, when offline, or when the
        // download gave nothing usable. A missing or unreadable file passes null to parseJsonData.
        return parseJsonData(jsonResult);
    }

    @Nullable
    public abstract T parseJsonData(JSONObject jsonData);

    /**
     * Stores the toString form, which the read path parses back with new JSONObject. A null object
     * writes nothing.
     */
    public void save(JSONObject jsonData) {
        if (jsonData != null) {
            save(jsonData.toString());
        }
    }
}
