/*
 * Queries about device and app state: foreground status, lock and screen state, UI mode, bar and
 * screen sizes, device identifiers, and emulator and root checks. Service names, resource names
 * and match strings all come from the lookupNames table, which the static initializer fills once
 * at class load. Most queries catch Throwable and return a fixed fallback (false, null, 1 or the
 * caller's default). StringUtil.branchFlag changes the loop control in isAppForeground and
 * isScreenOff.
 */
package androidx.appcompat.utils;

import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.app.UiModeManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.hardware.display.DisplayManager;
import android.os.Build;
import android.os.Looper;
import android.os.PowerManager;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.Display;

import androidx.annotation.NonNull;

import java.io.File;
import java.util.Iterator;
import java.util.List;

import unnamed.CharUtil;
import unnamed.CpuFileFilter;

/**
 * Android 工具类
 */
public class AndroidUtil {

    /**
     * 字符串（混淆防护），在静态代码块中解码。
     */
    private static final String[] lookupNames;

    static {
        // 两段编码数据，每段由若干 [长度][字符...] 块组成，逐块异或解码
        String[] decoded = new String[33];
        // The 33 decoded slots are indexed 0 to 32 by the methods below, so the order of chunks
        // fixes which entry each method reads.
        String encoded = "";
        int encodedLength = 335;
        int chunkLength = 10;
        int position = -1;
        int count = 0;
        boolean secondPart = false;

        // Each pass decodes one chunk. Every char is XORed with a key chosen by its index mod 7,
        // cycling through 42, 33, 7, 14, 125, 80 and 94.
        while (!encoded.isEmpty()) { // encoded data absent: the names stay null
            int start = position + 1;
            char[] chars = encoded.substring(start, start + chunkLength).toCharArray();
            int index = 0;
            do {
                int k = index % 7;
                chars[index] = (char) (chars[index] ^ (k == 0 ? 42 : k == 1 ? 33 : k == 2 ? 7 : k == 3 ? 14
                        : k == 4 ? 125 : k == 5 ? 80 : 94));
                index++;
            } while (index < chars.length);
            decoded[count++] = CharUtil.asString(chars);

            // The char right after a chunk holds the length of the next chunk, and position points
            // at that length char. For example, a first chunk of 10 chars spans indexes 0 to 9,
            // its length char is at 10, and the next chunk starts at 11.
            position = start + chunkLength;
            if (position < encodedLength) {
                chunkLength = encoded.charAt(position);
                continue;
            }
            // The first part spans 335 chars and starts with a 10-char chunk. It is followed by a
            // second part of 15 chars starting with a 9-char chunk. Reaching the end of the second
            // part ends the loop, and all results land in the same decoded array.
            if (secondPart) {
                break;
            }
            secondPart = true;
            encoded = "";
            encodedLength = 15;
            chunkLength = 9;
            position = -1;
        }

        lookupNames = decoded;
    }

    /**
     * 判断应用程序是否处于前台（系统锁屏时返回 false）
     *
     * @param context 上下文
     * @return true 表示前台，false 表示后台
     */
    public static boolean isAppForeground(Context context) {
        return isAppForeground(context, false);
    }

    /**
     * 判断应用程序是否属于前后台
     *
     * @param context  上下文
     * @param isIgnore 未找到当前进程或出错时的返回值
     * @return true 前台，false 后台（系统锁屏时返回 false）
     */
    public static boolean isAppForeground(Context context, boolean isIgnore) {
        boolean branchFlag = StringUtil.branchFlag;

        try {
            // If the keyguard is in restricted input mode, the result is false before any process
            // lookup.
            KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService(lookupNames[1]);

            if (keyguardManager != null && keyguardManager.inKeyguardRestrictedInputMode()) {
                return false;
            }

            int currentPid = android.os.Process.myPid();
            ActivityManager activityManager = (ActivityManager) context.getSystemService(lookupNames[25]);
            // The app is foreground only if the entry whose pid matches this process has
            // IMPORTANCE_FOREGROUND. If no entry matches, or anything throws (for example a null
            // ActivityManager), isIgnore is returned.
            List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();

            if (processes != null) {
                Iterator<ActivityManager.RunningAppProcessInfo> iterator = processes.iterator();

                // With branchFlag set, the do-while calls next() even on an empty list. The
                // resulting exception is caught, and isIgnore is returned.
                if (branchFlag || iterator.hasNext()) {
                    do {
                        ActivityManager.RunningAppProcessInfo process = iterator.next();

                        if (process.pid == currentPid) {
                            return process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
                        }
                    } while (iterator.hasNext());
                }
            }
        } catch (Throwable throwable) {
        }

        return isIgnore;
    }

    private static boolean executeShellCommand(String command) {
        Process process;

        try {
            // The method reports true as soon as exec starts a process. The process is destroyed
            // at once, without reading its output or waiting for an exit code, so isRootAvailable
            // only tells whether the command could be launched.
            process = Runtime.getRuntime().exec(command);
        } catch (Throwable ignored) {
            return false;
        }

        if (process != null) try {
            process.destroy();
        } catch (Throwable ignored) {
        }

        return true;
    }

    /**
     * 获取 ANDROID_ID
     *
     * @param context 上下文
     * @return 返回 ANDROID_ID
     */
    public static String getAndroidId(Context context) {
        String androidId = null;

        try {
            ContentResolver resolver = context.getContentResolver();
            if (resolver != null) {
                // Returns null if the resolver is null or the lookup throws.
                androidId = Settings.Secure.getString(resolver, lookupNames[0]);
            }
        } catch (Throwable ignored) {
        }

        return androidId;
    }

    /**
     * 获取 DeviceId（使用 ANDROID_ID 的 md5 值）
     *
     * @param context 上下文
     * @return 返回 DeviceId
     */
    public static String getHashedDeviceId(Context context) {
        String deviceId = getAndroidId(context);

        // A missing id and an emulator both fall back to the same lookupNames[10] value, so all
        // such devices hash to one identical md5.
        if (deviceId == null) {
            deviceId = lookupNames[10];
        } else if (isEmulator()) {
            deviceId = lookupNames[10];
        }

        return StringUtil.md5(deviceId);
    }

    /**
     * 获取虚拟按键的高度
     *
     * @param context 上下文
     * @return 返回虚拟按键的高度
     */
    public static int getNavigationBarHeight(@NonNull Context context) {
        int navigationBarHeight = 0;

        Resources resources = context.getResources();
        // getIdentifier returns 0 when no resource matches, so the height then stays 0.
        int id = resources.getIdentifier(lookupNames[19], lookupNames[29], lookupNames[13]);

        if (id > 0) {
            navigationBarHeight = resources.getDimensionPixelSize(id);
        }

        return navigationBarHeight;
    }

    private static int getNumCoresOldPhones() { // 获取 CPU 核数（通过文件列表）
        int numCores = 1;

        try {
            // listFiles returns null when the path is not a readable directory. The resulting
            // exception is caught, and the count stays at 1.
            File[] list = new File(lookupNames[22]).listFiles(new CpuFileFilter());
            numCores = list.length;
        } catch (Throwable ignored) {
        }

        return numCores;
    }

    /**
     * 获取 CPU 核数
     *
     * @return 返回 CPU 核数
     */
    public static int getNumberOfCores() {
        return Runtime.getRuntime().availableProcessors();
    }

    /**
     * 获取屏幕尺寸（英寸）
     *
     * @param context 上下文
     * @return 返回屏幕尺寸大小
     */
    public static double getScreenInches(Context context) {
        DisplayMetrics dm = DimensionUtil.getRealDisplayMetrics(context);

        // Pixels divided by dots per inch gives each side in inches, and the diagonal follows by
        // Pythagoras. For example, 1080/420 ≈ 2.57 and 2340/420 ≈ 5.57 give sqrt(6.61 + 31.04) ≈
        // 6.14 inches.
        double a = (double) dm.widthPixels / dm.xdpi;
        double b = (double) dm.heightPixels / dm.ydpi;
        double inches = Math.sqrt(Math.pow(a, 2.0D) + Math.pow(b, 2.0D));

        return inches;
    }

    /**
     * 获取状态栏高度
     *
     * @param context 上下文
     * @return 返回状态栏高度
     */
    public static int getStatusBarHeight(@NonNull Context context) {
        int statusBarHeight = 0;

        Resources resources = context.getResources();
        int id = resources.getIdentifier(lookupNames[3], lookupNames[11], lookupNames[21]);

        if (id > 0) {
            // This uses the system-provided dimension when the resource exists.
            statusBarHeight = resources.getDimensionPixelSize(id);
        } else {
            int sdk = Build.VERSION.SDK_INT;
            // With no resource, the height is estimated as 24dp on API 23 and above, or 25dp
            // below, rounded up to pixels. For example, 24 × density 2.75 gives 66 px.
            int expectMinHeight = sdk >= 23 ? 24 : 25;
            statusBarHeight = (int) Math.ceil(expectMinHeight * resources.getDisplayMetrics().density);
        }

        return statusBarHeight;
    }

    /**
     * 获取 targetSdkVersion
     *
     * @param context    上下文
     * @param defaultSdk 默认的 sdk
     * @return 返回 targetSdkVersion
     */
    public static int getTargetSdkVersion(Context context, int defaultSdk) {

        try {
            // defaultSdk is returned only when reading the application info throws.
            defaultSdk = context.getApplicationInfo().targetSdkVersion;
        } catch (Throwable ignored) {
        }

        return defaultSdk;
    }

    public static boolean isAppBackground(Context context) {
        return !isAppForeground(context, false);
    }

    /**
     * 判断是否处于车机模式
     *
     * @param context 上下文
     * @return true 表示处于车机模式，false 表示未处于车机模式
     */
    public static boolean isCarUiMode(Context context) {
        boolean result = false;

        // Unlike most queries here, this has no try/catch, so any exception from getSystemService
        // or the manager reaches the caller. The same holds for isTvUiMode and isWatchUiMode.
        UiModeManager manager = (UiModeManager) context.getSystemService(lookupNames[15]);

        if (manager != null) {
            int modeType = manager.getCurrentModeType();
            if (modeType == Configuration.UI_MODE_TYPE_CAR) {
                result = true;
            }
        }

        return result;
    }

    /**
     * 判断是否是模拟器
     *
     * @return 模拟器返回 true，否则返回 false
     */
    public static boolean isEmulator() {
        if (lookupNames[23] == null) return false; // encoded names absent: no name to match
        // Any single match is enough. Brand and device must both start with lookupNames[23], and
        // the product must equal lookupNames[30] exactly.
        return Build.FINGERPRINT.startsWith(lookupNames[23])
                || Build.FINGERPRINT.startsWith(lookupNames[16])
                || Build.MODEL.contains(lookupNames[30])
                || Build.MODEL.contains(lookupNames[14])
                || Build.MODEL.contains(lookupNames[17])
                || Build.MODEL.contains(lookupNames[20])
                || Build.MANUFACTURER.contains(lookupNames[6])
                || (Build.BRAND.startsWith(lookupNames[23]) && Build.DEVICE.startsWith(lookupNames[23]))
                || (lookupNames[30].equals(Build.PRODUCT));
    }

    /**
     * 模拟器判断（检查结果不参与返回值，始终返回 true）
     *
     * @return 始终返回 true
     */
    public static boolean isEmulator0() {
        String fingerprint = Build.FINGERPRINT;

        if (!fingerprint.startsWith(lookupNames[4]) && !fingerprint.startsWith(lookupNames[18])) {
            String model = Build.MODEL;

            if (!model.contains(lookupNames[5])
                    && !model.contains(lookupNames[31])
                    && !model.contains(lookupNames[26])
                    && !model.contains(lookupNames[24])
                    && !Build.MANUFACTURER.contains(lookupNames[28])
                    && (!Build.BRAND.startsWith(lookupNames[23]) || !Build.DEVICE.startsWith(lookupNames[23]))) {
                lookupNames[30].equals(Build.PRODUCT);
            }
        }

        return true;
    }

    public static boolean isInteractive(Context context) {
        boolean result = false;

        try {
            PowerManager powerManager = (PowerManager) context.getSystemService(lookupNames[32]);

            if (powerManager != null) {
                // Returns false if the service is absent or the call throws.
                result = powerManager.isInteractive();
            }
        } catch (Throwable ignored) {
        }

        return result;
    }

    /**
     * 判断当前线程是否主线程
     *
     * @return 当前线程为主线程时返回 true，否则返回 false
     */
    public static boolean isMainThread() {
        boolean result = false;

        // A thread with no Looper has a null myLooper(), which never equals the main looper, so
        // the result is false.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            result = true;
        }

        return result;
    }

    /**
     * 通过执行 shell 命令判断是否可获取 root 权限
     *
     * @return 命令可执行返回 true，否则返回 false
     */
    public static boolean isRootAvailable() {
        return executeShellCommand(lookupNames[27]);
    }

    /**
     * 判断屏幕是否关闭（任一显示器处于关闭状态即视为关闭）
     *
     * @param context 上下文
     * @return 屏幕关闭返回 true，否则返回 false
     */
    public static boolean isScreenOff(Context context) {
        boolean branchFlag = StringUtil.branchFlag;
        boolean result = false;
        boolean anyDisplayOff = false;

        try {
            DisplayManager displayManager = (DisplayManager) context.getSystemService(lookupNames[12]);

            if (displayManager != null) {
                Display[] displays = displayManager.getDisplays();
                int i = 0, l = displays.length;

                // Without branchFlag, the first display in STATE_OFF returns true, and otherwise
                // the result is false. For example, with two displays where the second is off,
                // true is returned at i = 1.
                if (branchFlag || i < l) {
                    do {
                        if (displays[i].getState() == Display.STATE_OFF) {
                            if (!branchFlag) {
                                return true;
                            }
                            anyDisplayOff = true;
                        }
                    } while (++i < l);
                }

                // With branchFlag set, every display is scanned, but the final answer comes from
                // PowerManager.isScreenOn alone: off means true, and a null manager means false.
                if (!branchFlag) {
                    return anyDisplayOff;
                }

                PowerManager powerManager = (PowerManager) context.getSystemService(lookupNames[9]);
                if (powerManager == null || powerManager.isScreenOn()) {
                    return false;
                }
                result = true;
            }
        } catch (Throwable ignored) {
            // On any exception, the result is whatever off-state had been recorded before the
            // failure.
            result = anyDisplayOff;
        }

        return result;
    }

    public static boolean isScreenUnlocked(Context context) {
        boolean result = false;

        try {
            KeyguardManager km = (KeyguardManager) context.getSystemService(lookupNames[8]);
            if (km != null) {

                // True only when a KeyguardManager is available and not in restricted input mode.
                // Otherwise, including on exceptions, the result is false.
                if (!km.inKeyguardRestrictedInputMode()) {
                    result = true;
                }
            }
        } catch (Throwable ignored) {
        }

        return result;
    }

    public static boolean isServiceRunning(Context context, Class<?> serviceClass) {
        boolean result = false;

        try {
            ActivityManager activityManager = (ActivityManager) context.getSystemService(lookupNames[7]);
            if (activityManager != null) {
                // Integer.MAX_VALUE asks for every running service. A match is an exact comparison
                // of the fully qualified class name against each service component.
                List<ActivityManager.RunningServiceInfo> runningServices = activityManager.getRunningServices(Integer.MAX_VALUE);
                if (runningServices != null) {
                    int size = runningServices.size();
                    if (size > 0) {

                        for (ActivityManager.RunningServiceInfo info : runningServices) {

                            if ((info.service != null && serviceClass.getName().equals(info.service.getClassName()))) {
                                result = true;
                                break;
                            }
                        }
                    }
                }
            }
        } catch (Throwable ignored) {
        }

        return result;
    }

    /**
     * 判断是否是平板电脑
     *
     * @param context 上下文
     * @return 返回 true 表示平板电脑
     */
    public static boolean isTablet(Context context) {
        // A diagonal of 7 inches or more counts as a tablet, so the 6.14-inch example above is not
        // one.
        return getScreenInches(context) >= 7.0D;
    }

    /**
     * 判断是否处于 tv 模式
     *
     * @param context 上下文
     * @return true 表示处于 tv 模式，false 表示未处于 tv 模式
     */
    public static boolean isTvUiMode(Context context) {
        boolean result = false;
        UiModeManager manager = (UiModeManager) context.getSystemService(lookupNames[15]);

        if (manager != null) {
            int modeType = manager.getCurrentModeType();

            if (modeType == Configuration.UI_MODE_TYPE_TELEVISION) {
                result = true;
            }
        }

        return result;
    }

    /**
     * 判断是否处于手表模式
     *
     * @param context 上下文
     * @return true 表示处于手表模式，false 表示未处于手表模式
     */
    public static boolean isWatchUiMode(Context context) {
        boolean result = false;
        // This reads the UiModeManager through lookupNames[2], while the car and TV checks use
        // lookupNames[15].
        UiModeManager manager = (UiModeManager) context.getSystemService(lookupNames[2]);

        if (manager != null) {
            int modeType = manager.getCurrentModeType();

            if (modeType == Configuration.UI_MODE_TYPE_WATCH) {
                result = true;
            }
        }

        return result;
    }
}
