/*
 * Ad listener for exit ads whose final canReload always returns false, so no reload is requested.
 */
package androidx.appcompat.ads.listener;

/**
 * 广告关闭回调
 */
public abstract class ExitIAdListener extends IAdListener {

    /**
     * 是否需要重新加载广告
     * true：需要，false：不需要
     *
     * @return boolean
     */
    @Override
    public final boolean canReload() {
        return false;
    }

}
