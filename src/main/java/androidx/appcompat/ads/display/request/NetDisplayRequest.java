/*
 * Adds per-network size choices to the display request. NetBuilder holds one constant each for
 * AdMob, Pangle, Unity and house ads, with defaults set in its constructor. NetBuilder overrides
 * the inherited setters only to return its own type, so chained calls keep access to the network
 * setters, and its build produces a NetDisplayRequest. getBuilder narrows the stored builder back
 * to NetBuilder when it is one.
 */
package androidx.appcompat.ads.display.request;

import androidx.annotation.NonNull;
import androidx.appcompat.ads.AdEnum;
import androidx.appcompat.ads.format.native_banner.attribute.AdAttributes;
import androidx.appcompat.ads.listener.NAdListener;

import java.util.List;

public final class NetDisplayRequest extends AdDisplayRequest {
    /**
     * Private, so instances come only from NetBuilder.build, which passes itself in.
     */
    private NetDisplayRequest(Builder builder) {
        super(builder);
    }

    @Override
    @NonNull
    public NetBuilder getBuilder() {
        // When the stored builder is not a NetBuilder, a new NetBuilder is returned. It holds only
        // the constructor defaults and none of this request's settings.
        Builder builder = super.getBuilder();
        if (builder instanceof NetBuilder) {
            return (NetBuilder) builder;
        }
        return new NetBuilder();
    }

    /**
     * Size choices for AdMob. Each constant carries a width, a height and a key string such as
     * "300x250".
     */
    public enum AdMob {
        FLUID(-3, -4, "fluid"),
        MEDIUM_RECTANGLE(300, 250, "300x250"),
        LARGE_BANNER(320, 100, "320x100"),
        SMART_BANNER(-1, -2, "smart_banner"),
        NATIVE_LARGE(-1, 400, "large"),
        NATIVE_MEDIUM(-1, 150, "medium"),
        NATIVE_SMALL(-1, 100, "small");

        AdMob(int width, int height, String key) {
        }
    }

    public enum Pangle {
        MEDIUM_RECTANGLE(300, 250, "300x250"),
        LARGE_BANNER(728, 90, "728*90"),
        BANNER(320, 50, "320x50"),
        NATIVE_LARGE(-1, 400, "large"),
        NATIVE_MEDIUM(-1, 150, "medium");

        Pangle(int width, int height, String key) {
        }
    }

    public enum Unity {
        MEDIUM_RECTANGLE(300, 250, "300x250"),
        LARGE_BANNER(728, 90, "728*90"),
        BANNER(320, 50, "320x50");

        Unity(int width, int height, String key) {
        }
    }

    public enum HouseAd {
        BANNER(320, 50, "320x50"),
        NATIVE_LARGE(-1, 400, "large"),
        NATIVE_BANNER(-1, 150, "medium");

        HouseAd(int width, int height, String key) {
        }
    }

    /**
     * Every network choice starts with a default, so build works without any network setter being
     * called.
     */
    public static class NetBuilder extends Builder {
        private AdMob adMob;
        private HouseAd houseAd;
        private Pangle pangle;
        private Unity unity;

        /**
         * Defaults: AdMob SMART_BANNER, house ad NATIVE_BANNER, Pangle NATIVE_MEDIUM, Unity
         * BANNER.
         */
        public NetBuilder() {
            AdMob defaultAdMob = AdMob.SMART_BANNER;
            this.adMob = defaultAdMob;
            this.houseAd = HouseAd.NATIVE_BANNER;
            this.pangle = Pangle.NATIVE_MEDIUM;
            this.unity = Unity.BANNER;
            this.adMob = defaultAdMob;
        }

        public AdMob getAdMob() {
            return this.adMob;
        }

        public HouseAd getInHouse() {
            return this.houseAd;
        }

        public Pangle getPangle() {
            return this.pangle;
        }

        public Unity getUnity() {
            return this.unity;
        }

        /**
         * Stores the choice as given, so passing null replaces the default with null.
         */
        public NetBuilder setAdMob(AdMob amdob) {
            this.adMob = amdob;
            return this;
        }

        public NetBuilder setInHouseAd(HouseAd houseAd) {
            this.houseAd = houseAd;
            return this;
        }

        public NetBuilder setPangle(Pangle pangle) {
            this.pangle = pangle;
            return this;
        }

        public NetBuilder setUnity(Unity unity) {
            this.unity = unity;
            return this;
        }

        @Override
        @NonNull
        public NetDisplayRequest build() {
            return new NetDisplayRequest(this);
        }

        /**
         * Overridden only to narrow the return type to NetBuilder, so a chain such as
         * setIgnoreAds(list).setAdMob(...) compiles.
         */
        @Override
        public NetBuilder setIgnoreAds(List<AdEnum> ignoreAds) {
            super.setIgnoreAds(ignoreAds);
            return this;
        }

        @Override
        public NetBuilder setAttributes(AdAttributes attributes) {
            super.setAttributes(attributes);
            return this;
        }

        @Override
        public NetBuilder withAdListener(NAdListener nAdListener) {
            super.withAdListener(nAdListener);
            return this;
        }
    }
}
