/*
 * Fetches a remote configuration as JSON over a blocking HTTP GET, keyed by the app's package
 * name. Any failure, including a non-200 status, ends in an empty JSONObject, so callers never
 * receive null.
 */
package androidx.appcompat.remoteconfig.api;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.appcompat.utils.CloseableUtil;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * 远程配置接口
 */
public class MobAPI {

    private static final int TIMEOUT_MS = 10000;

    /**
     * 请求远程配置（在后台线程调用）
     *
     * @return 配置 JSON；请求或解析失败时为空对象
     */
    @NonNull
    public static JSONObject getConfigPegax(@NonNull Context context) {
        String url = AppUrl.HTTP + "config." + AppUrl.MOBFLEX + "?pkg=" + context.getPackageName();
        HttpURLConnection connection = null;
        InputStream inputStream = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            // getResponseCode performs the request; any status other than 200 skips to the
            // empty-object return.
            if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                inputStream = connection.getInputStream();
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int n;
                // Reads the whole body into memory in 4 KB chunks before decoding it as UTF-8.
                while ((n = inputStream.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
                // Returning from inside try still runs the finally block, so the stream is closed
                // and the connection dropped on success too.
                return new JSONObject(new String(out.toByteArray(), StandardCharsets.UTF_8));
            }
        } catch (Throwable ignored) {
        } finally {
            CloseableUtil.close(inputStream);
            if (connection != null) {
                connection.disconnect();
            }
        }
        return new JSONObject();
    }
}
