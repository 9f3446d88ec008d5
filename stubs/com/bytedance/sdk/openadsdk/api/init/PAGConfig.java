// Stand-in for Pangle's PAGConfig (not served); of its settings the stand-in uses the app id only.
package com.bytedance.sdk.openadsdk.api.init;

/**
 * Keeps only the app id; the other builder settings are dropped in this stub, unlike Pangle's,
 * which applies them.
 */
public class PAGConfig {
    final String appId;

    private PAGConfig(String appId) {
        this.appId = appId;
    }

    public static class Builder {
        private String appId;

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder appIcon(int iconId) {
            return this;
        }

        public Builder setChildDirected(int childDirected) {
            return this;
        }

        public Builder debugLog(boolean debugLog) {
            return this;
        }

        public Builder supportMultiProcess(boolean supportMultiProcess) {
            return this;
        }

        public PAGConfig build() {
            return new PAGConfig(appId);
        }
    }
}
