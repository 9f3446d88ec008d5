/*
 * Maps each WorkManager NetworkType ordinal to a fixed case number from 1 to 5, so a switch stays
 * correct if the enum's order changes; constants not listed keep 0. Each entry catches
 * NoSuchFieldError, so a constant missing from the runtime enum leaves the rest of the table
 * filled.
 */
package unnamed;

import androidx.work.NetworkType;

public abstract class NetworkTypeSwitchMap {
    public static final int[] $SwitchMap$androidx$work$NetworkType = new int[NetworkType.values().length];

    static {
        try {
            $SwitchMap$androidx$work$NetworkType[NetworkType.NOT_REQUIRED.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$androidx$work$NetworkType[NetworkType.CONNECTED.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$androidx$work$NetworkType[NetworkType.UNMETERED.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$androidx$work$NetworkType[NetworkType.NOT_ROAMING.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$androidx$work$NetworkType[NetworkType.METERED.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
