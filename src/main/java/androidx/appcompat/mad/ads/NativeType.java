/*
 * Selects which layout and fill routine MAdNativeRender.render uses for an ad.
 */
package androidx.appcompat.mad.ads;

@SuppressWarnings("ALL")
public enum NativeType {
    TYPE_BANNER,

    TYPE_NATIVE_BANNER,

    TYPE_NATIVE;
}
