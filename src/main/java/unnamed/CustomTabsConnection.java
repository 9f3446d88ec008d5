/*
 * Warms up a Custom Tabs browser: when the service connects, it calls warmup and then unbinds
 * itself, so the binding lasts only for that one call.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;

import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsServiceConnection;

public final class CustomTabsConnection extends CustomTabsServiceConnection {

    public final Context context;

    public CustomTabsConnection(final Context context) {
        this.context = context;
    }

    @Override
    public final void onCustomTabsServiceConnected(final ComponentName componentName, final CustomTabsClient client) {
        client.warmup(0L);
        // This instance must be the connection that was bound on this same context, or unbinding
        // fails.
        context.unbindService(this);
    }

    @Override
    public final void onServiceDisconnected(final ComponentName componentName) {
    }

}
