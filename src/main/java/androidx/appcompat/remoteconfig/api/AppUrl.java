/*
 * Holds the base server address and the query-string fragments used to build request URLs.
 */
package androidx.appcompat.remoteconfig.api;

/**
 * 服务器地址与请求参数名。
 * <p>
 * 主机和端口是一个设置：系统属性 {@code appurl.host} 与 {@code appurl.port}，默认指向本机
 * （127.0.0.1:8765，即 stubs/ 中的本地服务器）。
 */
public final class AppUrl {

    public static final String HOST = System.getProperty("appurl.host", "127.0.0.1");
    /**
     * Integer.getInteger falls back to 8765 when the property is missing or is not a valid
     * integer; both HOST and PORT are read once, when the class loads.
     */
    public static final int PORT = Integer.getInteger("appurl.port", 8765);

    public static final String HTTP = "http://" + HOST + ":" + PORT + "/";
    public static final String MOBFLEX = "mobflex";

    /**
     * Only PARAM_ACT starts with ?, so it must come first in a query, with the & fragments after
     * it.
     */
    public static final String PARAM_ACT = "?act=";
    public static final String PARAM_HL = "&hl=";
    public static final String PARAM_OS_VER = "&os_ver=";
    public static final String PARAM_PKG = "&pkg=";

    private AppUrl() {
    }
}
