/*
 * WebViewClient that sends both shouldOverrideUrlLoading overloads to
 * AdActivity.handleWebViewClick.
 */
package unnamed;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AdActivity;

/**
 * WebViewClient of AdActivity.buildWebView: the activity decides on each link it is asked to open.
 */
public final class AdWebViewClient extends WebViewClient {
    private final AdActivity activity;

    public AdWebViewClient(AdActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning true stops the WebView from loading the URL itself; false lets it load
        // normally.
        return activity.handleWebViewClick(url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // This overload receives a request object, so its URL is turned into a string and both
        // overloads share one handler.
        return activity.handleWebViewClick(request.getUrl().toString());
    }
}
