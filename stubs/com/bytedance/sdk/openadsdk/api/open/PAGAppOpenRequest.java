// Stand-in for Pangle's PAGAppOpenRequest (not served); the stand-in answers at once, so the timeout is unused.
package com.bytedance.sdk.openadsdk.api.open;

public class PAGAppOpenRequest {
    private int timeout;

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }
}
