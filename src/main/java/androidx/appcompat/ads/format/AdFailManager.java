/*
 * Throttles repeated ad loads for each unit ID after failures. put records a failure for a key.
 * checkPoint then compares the time since the last failure with an idle time that grows with the
 * failure count, and returns false until that wait has passed. The record map, the parsed idle
 * list and the parse counter are static, so every instance shares them. For networks that
 * checkAdMobLimited accepts, idle times come from the ADMOB_IDLE_TIME string; for all others they
 * come from DEFAULT_IDLE_TIME.
 */
package androidx.appcompat.ads.format;

import androidx.annotation.NonNull;
import androidx.appcompat.ads.AdEnum;
import androidx.appcompat.ads.AdUnitID;
import androidx.appcompat.ads.AdUnitIDHelper;
import androidx.appcompat.ads.format.util.AdLogUtil;
import androidx.appcompat.utils.ParseUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import unnamed.AdFailRecord;

public class AdFailManager {
    private static final long DAY = 86400000;
    private static final long HOUR = 3600000;
    private static final int MAX_RELOAD = 3;
    private static final long MINUTES = 60000;
    private static final long SECOND = 1000;
    /**
     * Waits in ms, indexed by failure count: 0, 10 s, 30 s, 1 min, 2 min, 4 min, 8 min. Counts
     * wrap modulo the length, which is 7.
     */
    private static final long[] DEFAULT_IDLE_TIME = {0, 10000, 30000, 60000, TimeUnit.MINUTES.toMillis(2), TimeUnit.MINUTES.toMillis(4), TimeUnit.MINUTES.toMillis(8)};
    private static final int DEFAULT_SIZE = DEFAULT_IDLE_TIME.length;
    /**
     * Idle times parsed from ADMOB_IDLE_TIME, with a leading 0. It stays empty until the first
     * successful parse.
     */
    private static final List<Long> idleList = Collections.synchronizedList(new ArrayList());
    private static final Map<String, AdFailRecord> mMap = new ConcurrentHashMap();
    /**
     * Counts successful parses. From 3 on, getIdleTime reuses idleList instead of parsing again.
     */
    private static int numReloadList = 0;

    public AdFailManager() {
    }

    /**
     * Returns true when the key has no record, and also when an exception is thrown. Otherwise the
     * result is stored in canReload, which put reads to decide whether a new failure counts.
     */
    public boolean checkPoint(AdEnum adEnum, @NonNull String str) {
        boolean z = true;
        try {
            AdFailRecord adFailRecord = mMap.containsKey(str) ? mMap.get(str) : null;
            if (adFailRecord != null && adFailRecord.failCount >= 0) {
                long idleTime = getIdleTime(adEnum, adFailRecord.failCount);
                // Example with the defaults: failCount 2 gives 30000 ms, so a check 20 s after the
                // last failure returns false.
                if (System.currentTimeMillis() - adFailRecord.lastFailTime < idleTime) {
                    z = false;
                }
                adFailRecord.canReload = z;
                // Once the count reaches the list length (7 by default), it drops back to 0 and
                // the waits start over. The idle time above was already taken from the old count.
                if (isResetNumAdFail(adEnum, adFailRecord.failCount)) {
                    adFailRecord.failCount = 0;
                }
                if (AdLogUtil.isDebug()) {
                    AdLogUtil.log("checkPoint: " + str + adFailRecord.toString() + errorMessage(z) + " idleTime (" + (idleTime / 1000) + "s)");
                }
            }
        } catch (Throwable unused) {
        }

        return z;
    }

    private String errorMessage(boolean z) {
        return z ? "Ad can re-load." : "Ad can't re-load.";
    }

    private boolean isResetNumAdFail(AdEnum adEnum, int i) {
        if (AdUnitIDHelper.checkAdMobLimited(adEnum) && !idleList.isEmpty()) {
            return i >= idleList.size();
        }
        return isDefaultResetNumAdFail(i);
    }

    /**
     * Example: if ADMOB_IDLE_TIME is "5m10m", it ends in m, so the unit is 60000 ms. Splitting on
     * "m" gives 5 and 10, and the list becomes 0, 300000, 600000. failCount 4 then picks index 4 %
     * 3 = 1, which is 300000 ms.
     */
    private long getIdleTime(AdEnum adEnum, int i) {
        long idleTime;
        if (AdUnitIDHelper.checkAdMobLimited(adEnum)) {
            try {
                if (numReloadList < 3) {
                    long timeMs = timeMs();
                    String regex = getRegex(timeMs);
                    if (timeMs > 0 & regex != null) {
                        String[] split = AdUnitID.ADMOB_IDLE_TIME.split(regex);
                        if (split.length > 0) {
                            ArrayList<Long> arrayList = new ArrayList<>();
                            arrayList.add(0L);
                            for (String str : split) {
                                long parseLong = ParseUtil.parseLong(str, 0L) * timeMs;
                                // Parts that yield 0 or less are dropped.
                                if (parseLong > 0) {
                                    arrayList.add(parseLong);
                                }
                            }
                            int size = arrayList.size();
                            // Needs at least one positive part after the leading 0. Otherwise the
                            // default table is used and the counter does not advance.
                            if (size > 1) {
                                numReloadList += 1;
                                List<Long> list = idleList;
                                list.clear();
                                list.addAll(arrayList);
                                return arrayList.get(i % size);
                            }
                        }
                    }
                } else if (!idleList.isEmpty()) {
                    return idleList.get(i % idleList.size());
                }
            } catch (Throwable ignored) {
            }
        }
        idleTime = getDefaultIdleTime(i);
        return idleTime;
    }

    /**
     * The first failure for a key only creates a record with AdFailRecord's initial values. Later
     * failures raise the count and the time only when canReload is true, so failures reported
     * during a wait do not lengthen it.
     */
    public void put(AdEnum adEnum, @NonNull String str) {
        try {
            AdFailRecord adFailRecord = mMap.containsKey(str) ? mMap.get(str) : null;
            if (adFailRecord == null) {
                adFailRecord = new AdFailRecord();
                mMap.put(str, adFailRecord);
            } else if (adFailRecord.canReload) {
                adFailRecord.failCount++;
                adFailRecord.lastFailTime = System.currentTimeMillis();
            }
            if (AdLogUtil.isDebug()) {
                long idleTime = getIdleTime(adEnum, adFailRecord.failCount);
                AdLogUtil.logE("putPoint: " + str + adFailRecord.toString() + "idleTime (" + (idleTime / 1000) + "s)");
            }
        } catch (Throwable unused) {
        }
    }

    /**
     * Maps the unit from timeMs back to the letter used for splitting. Any other value gives null,
     * which skips parsing.
     */
    private String getRegex(long j) {
        if (j == 1000) {
            return "s";
        }
        if (j == 60000) {
            return "m";
        }
        if (j == 3600000) {
            return "h";
        }
        if (j == 86400000) {
            return "d";
        }
        return null;
    }

    /**
     * Reads the unit from the last character of ADMOB_IDLE_TIME. Any other ending gives 0, which
     * makes getIdleTime use the defaults.
     */
    private long timeMs() {
        if (AdUnitID.ADMOB_IDLE_TIME.endsWith("s")) {
            return 1000;
        }
        if (AdUnitID.ADMOB_IDLE_TIME.endsWith("m")) {
            return 60000;
        }
        if (AdUnitID.ADMOB_IDLE_TIME.endsWith("h")) {
            return 3600000;
        }
        if (AdUnitID.ADMOB_IDLE_TIME.endsWith("d")) {
            return 86400000;
        }
        return 0;
    }

    /**
     * Empties both shared stores. numReloadList keeps its value, so once it has reached 3,
     * idleList stays empty and the defaults apply.
     */
    public final void clear() {
        try {
            mMap.clear();
            idleList.clear();
        } catch (Throwable unused) {
        }
    }

    /**
     * Removes the key's record, so the next checkPoint for it returns true.
     */
    public void reset(AdEnum adEnum, @NonNull String str) {
        try {
            mMap.remove(str);
        } catch (Throwable unused) {
        }
    }

    /**
     * i must not be negative. Larger counts wrap, for example 9 gives index 2, which is 30000 ms.
     */
    public long getDefaultIdleTime(int i) {
        return DEFAULT_IDLE_TIME[i % DEFAULT_SIZE];
    }

    public boolean isDefaultResetNumAdFail(int i) {
        return i >= DEFAULT_SIZE;
    }
}
