/*
 * Loads native house ads through MAdNativeLoader against a local server started before each test.
 * A themed context is used so the rendered view can be inflated. Result stores either the loaded
 * ad and view or an error and sets done, and load() pumps the main looper until done or 20 seconds
 * pass. A first load caches the response and both images. With the server stopped, a later load
 * still renders from that cache. Remote config returns the server's values when it is up and an
 * empty object when it is not.
 */
package androidx.appcompat.mad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.mad.ads.MAdListener;
import androidx.appcompat.mad.ads.MAdNativeLoader;
import androidx.appcompat.mad.ads.NativeType;
import androidx.appcompat.mad.api.MAdUrlUtil;
import androidx.appcompat.mad.model.NativeMAdDetails;
import androidx.appcompat.mad.widget.NativeAdView;
import androidx.appcompat.remoteconfig.api.AppUrl;
import androidx.appcompat.remoteconfig.api.MobAPI;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;

import localserver.MAdLocalServer;
import unnamed.AdCacheUtil;

/** House ads against the local server of stubs/ (the port AppUrl points at). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MAdNativeLoaderTest {

    /**
     * Set to null by tests that stop the server part-way, so the teardown does not stop it twice.
     */
    private MAdLocalServer server;
    private Context context;

    /**
     * Whichever callback fires sets done, so load() stops waiting on success and on failure alike;
     * error stays null on success.
     */
    static class Result extends MAdListener {
        NativeAdView view;
        NativeMAdDetails ad;
        String error;
        boolean done;

        @Override
        public void onMAdLoaded(@Nullable NativeAdView adView, @NonNull NativeMAdDetails nativeAd) {
            view = adView;
            ad = nativeAd;
            done = true;
        }

        @Override
        public void onMAdError(String errorMessage) {
            error = errorMessage;
            done = true;
        }
    }

    @Before
    public void startServer() throws Exception {
        server = MAdLocalServer.start(AppUrl.PORT, new File("stubs/localserver-data"));
        Application app = RuntimeEnvironment.getApplication();
        // Wrapping the application in AppTheme gives the loader's inflated views a theme to
        // resolve their attributes against.
        context = new ContextThemeWrapper(app, com.live.wallpaper.fluidwallpaper.magic.R.style.AppTheme);
    }

    @After
    public void stopServer() {
        if (server != null) server.stop();
    }

    private Result load() throws InterruptedException {
        Result result = new Result();
        // Auto-render is left at its default here, which is why the listener receives a non-null
        // view as well as the ad details.
        new MAdNativeLoader(context).setType(NativeType.TYPE_NATIVE).setAdListener(result).load();
        long end = System.currentTimeMillis() + 20000;
        while (!result.done && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // The message marks a timeout as distinct from a load that finished with an error.
        assertTrue("the load did not finish", result.done);
        return result;
    }

    private static String text(NativeAdView view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void aNativeHouseAdIsFetchedCachedAndRenderedWithTitleAndCallToAction() throws Exception {
        Result result = load();

        assertNull(result.error);
        assertEquals("com.example.colorpuzzle", result.ad.getPackageName());
        assertNotNull(result.view);
        assertEquals("Color Puzzle", text(result.view, R.id.mad_ad_title));
        assertEquals("Install", text(result.view, R.id.mad_ad_cta));
        assertEquals("Relax with colorful puzzles.", text(result.view, R.id.mad_ad_body));
        // The response is stored in the cache directory under MAdUrlUtil's native cache name. The
        // icon and cover images are cached separately.
        assertTrue(new File(context.getCacheDir(), MAdUrlUtil.nativeCacheName()).exists());
        assertTrue(AdCacheUtil.isCached(context, result.ad.getIcon()));
        assertTrue(AdCacheUtil.isCached(context, result.ad.getCover()));
    }

    @Test
    public void withTheServerDownTheCachedCopyIsUsed() throws Exception {
        // This first load, made with the server up, fills the cache that the second load has to
        // rely on.
        load();
        server.stop();
        server = null;

        // No server is reachable now, so a title and call to action can only come from the cached
        // copy.
        Result result = load();

        assertNull(result.error);
        assertEquals("Color Puzzle", text(result.view, R.id.mad_ad_title));
        assertEquals("Install", text(result.view, R.id.mad_ad_cta));
    }

    @Test
    public void remoteConfigComesFromTheLocalServerAndIsEmptyWithoutIt() {
        JSONObject config = MobAPI.getConfigPegax(context);
        assertEquals("true", config.optString("SHOW_POPUP_RATING"));

        server.stop();
        server = null;
        // With the server gone, getConfigPegax returns an empty object, length 0, rather than
        // throwing.
        assertEquals(0, MobAPI.getConfigPegax(context).length());
    }
}
