/*
 * Fetches a remote JSON config on a new thread, flattens it into a string map, saves it through
 * UnitIdUtil and posts the same map to the main thread. There the promo fields are refreshed and
 * the throwInvalidPackage hook runs. The promo dialog renders the message as HTML in a WebView and
 * is not opened twice while one shows.
 */
package androidx.appcompat.app;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.ads.R;
import androidx.appcompat.remoteconfig.UnitIdUtil;
import androidx.appcompat.remoteconfig.api.MobAPI;

import org.json.JSONObject;

import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Remote-config base of AdActivity. executeTaskUpdateConfig fetches the JSON config off the main
 * thread and saves its values as unit ids, less ignoreKeys(). The promo keys among them are kept
 * here instead: they make the promo dialog, shown at once when "promo_force" is true, else when a
 * subclass asks (isPromoApp / showDialogPromoApp).
 */
public class RemoteConfigActivity extends GdprActivity {
    /**
     * Bound to the main looper, so each posted onConfigUpdated runs on the UI thread; onDestroy
     * clears its queue.
     */
    private final Handler mConfigHandler = new Handler(Looper.getMainLooper());
    private volatile String promoTitle;
    private volatile String promoMsg;
    private volatile String promoUri;
    private WeakAlertDialog promoDialog;

    @NonNull
    public JSONObject getRemoteConfig(@NonNull Context context) {
        return MobAPI.getConfigPegax(context);
    }

    /**
     * Only changes what saveUnitId is told to skip; onConfigUpdated still reads the promo keys
     * from the full map.
     */
    public List<String> ignoreKeys() {
        return Arrays.asList("promo_force", "promo_title", "promo_msg", "promo_uri");
    }

    /**
     * Returns true for a null or zero-length array or when any element is null or empty, e.g.
     * {"Title", "", "uri"} gives true; false needs every element non-empty.
     */
    public boolean isEmpty(String[] listValue) {
        if (listValue != null && listValue.length > 0) {
            for (String value : listValue) {
                if (TextUtils.isEmpty(value)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public void throwInvalidPackage() {
    }

    public void handlePromoClick(@Nullable String url) {
    }

    /**
     * Returning false lets the WebView load the clicked link itself.
     */
    public boolean handleWebViewClick(String url) {
        return false;
    }

    public void onProcessInAppPurchase() {
    }

    @NonNull
    public WebView buildWebView(String data) {
        WebView webView = new WebView(this);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return handleWebViewClick(url);
            }
        });
        // The promo message is loaded as HTML text in UTF-8, not as a URL.
        webView.loadDataWithBaseURL(null, data, "text/html", "utf-8", null);
        return webView;
    }

    /**
     * The fetch and the save run on a worker thread; the promo values and the kill switch are
     * then handled on the main thread while the activity lives.
     */
    public void executeTaskUpdateConfig() {
        final Context context = getApplicationContext();
        new Thread(() -> {
            final Map<String, String> values = new LinkedHashMap<>();
            // Any throw from the fetch or the loop ends the reading; the entries read so far, none
            // if the fetch failed, are still saved and posted.
            try {
                JSONObject config = getRemoteConfig(context);
                Iterator<String> keys = config.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    values.put(key, config.optString(key));
                }
            } catch (Throwable ignored) {
            }
            UnitIdUtil.saveUnitId(context, values, ignoreKeys());
            mConfigHandler.post(() -> onConfigUpdated(values));
        }).start();
    }

    private void onConfigUpdated(Map<String, String> values) {
        // The post can arrive after the activity started finishing; nothing is touched then.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        promoTitle = values.get("promo_title");
        promoMsg = values.get("promo_msg");
        promoUri = values.get("promo_uri");
        throwInvalidPackage();
        // The dialog opens here only when promo_force equals "true" in any case and all three
        // promo fields are non-empty.
        if ("true".equalsIgnoreCase(values.get("promo_force")) && isPromoApp()) {
            showDialogPromoApp();
        }
    }

    public boolean isPromoApp() {
        return !isEmpty(new String[]{promoTitle, promoMsg, promoUri});
    }

    public void showDialogPromoApp() {
        // Skips when a promo field is missing or the previous dialog is still showing, so repeated
        // calls do not stack dialogs.
        if (!isPromoApp() || (promoDialog != null && promoDialog.isShowing())) {
            return;
        }
        // The uri is captured now, so the button opens the value that was shown even if a later
        // config changes promoUri.
        final String uri = promoUri;
        promoDialog = new WeakAlertDialog.Builder(this)
                .setTitle(promoTitle)
                .setView(buildWebView(promoMsg))
                .setNegativeButton(R.string.ap_label_promo_close, null)
                .setPositiveButton(R.string.ap_label_promo_open, (dialog, which) -> handlePromoClick(uri))
                .show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops a pending onConfigUpdated post before the dialog is dismissed.
        mConfigHandler.removeCallbacksAndMessages(null);
        WeakAlertDialog.dismiss(promoDialog);
    }
}
