/*
 * Holds the options for one ad display: networks to skip, layout attributes and two listeners. The
 * nested Builder collects them and the request reads them back. The request keeps the Builder
 * itself rather than copying its fields, so later setter calls on that Builder show through the
 * request's getters. Setters return the Builder so calls can be chained, and build wraps it in a
 * new request.
 */
package androidx.appcompat.ads.display.request;

import androidx.annotation.NonNull;
import androidx.appcompat.ads.AdEnum;
import androidx.appcompat.ads.format.native_banner.attribute.AdAttributes;
import androidx.appcompat.ads.listener.NAdListener;

import java.util.List;

public class AdDisplayRequest {

    @NonNull
    private final Builder builder;

    public AdDisplayRequest(@NonNull Builder builder) {
        this.builder=builder;
    }

    @NonNull
    public Builder getBuilder() {
        return builder;
    }

    /**
     * Returns true only when an ignore list was set and contains adPro. A null list, or any
     * exception thrown by contains, gives false.
     */
    public boolean adIgnore(AdEnum adPro) {
        try {
            List<AdEnum> ignoreAds = builder.getIgnoreAds();
            return ignoreAds != null && ignoreAds.contains(adPro);
        } catch (Throwable unused) {}
        return false;
    }

    public AdAttributes getAttributes() {
        return builder.getAttributes();
    }

    public NAdListener getAdListener() {
        return builder.getListener();
    }

    public NAdListener getHouseAdListener() {
        return builder.getHouseAdListener();
    }

    /**
     * Fields have no defaults, so any value that is not set stays null. The ignore list,
     * attributes and listener getters are private and are reached through the enclosing request.
     */
    public static class Builder {
        List<AdEnum> ignoreAds;
        AdAttributes attributes;
        NAdListener listener;
        NAdListener houseAdListener;

        @NonNull
        public AdDisplayRequest build() {
            return new AdDisplayRequest(this);
        }

        private List<AdEnum> getIgnoreAds() {
            return ignoreAds;
        }

        private AdAttributes getAttributes() {
            return attributes;
        }

        private NAdListener getListener() {
            return listener;
        }

        public NAdListener getHouseAdListener() {
            return houseAdListener;
        }

        /**
         * The list is stored as given, not copied, so later changes to it affect adIgnore.
         */
        public Builder setIgnoreAds(List<AdEnum> list) {
            this.ignoreAds = list;
            return this;
        }

        public Builder setAttributes(AdAttributes attributes) {
            this.attributes = attributes;
            return this;
        }

        public Builder withAdListener(NAdListener nAdListener) {
            this.listener = nAdListener;
            return this;
        }

        public Builder withHouseAdListener(NAdListener nAdListener) {
            this.houseAdListener = nAdListener;
            return this;
        }
    }

}
