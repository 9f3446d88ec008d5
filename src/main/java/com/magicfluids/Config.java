/*
 * Holds the fluid settings as typed entries in an EnumMap keyed by ConfigID: ints (colours among
 * them), floats with a range, and booleans. The constructor puts in each default. getIntVal,
 * getFloatVal and getBoolVal return null on a missing key or a type mismatch, and the plain get
 * and set methods use that result directly. Two shared instances exist: Current, and LWPCurrent
 * with its reload flags, which engines copy with copyValuesFrom. That copy goes key by key and
 * only between entries of the same type.
 */
package com.magicfluids;

import java.util.EnumMap;
import java.util.Map;

/**
 * The fluid settings: one typed value for every {@link ConfigID}, with a default and, for floats,
 * the range the seek bars map 0..100 onto. Colours are ARGB ints.
 */
public class Config {
    /** The config the editor hands back to the preview. */
    public static Config Current = new Config();
    /** The config the live wallpaper draws. */
    public static Config LWPCurrent = new Config();

    /** Set when LWPCurrent changed and the wallpaper engine has to apply it. */
    public boolean ReloadRequired;
    /** The same, for the engine the wallpaper chooser shows as a preview. */
    public boolean ReloadRequiredPreview;

    /** Every key, in ConfigID order, so a preset string always lists them the same way. */
    public Map<ConfigID, ConfigVal> map = new EnumMap<>(ConfigID.class);

    /**
     * Type lets callers branch on the kind of entry without instanceof; each subclass constructor
     * sets it to match itself.
     */
    public static class ConfigVal {
        public enum DataType { INT, FLOAT, BOOL }

        public DataType Type;

        ConfigVal(DataType type) {
            this.Type = type;
        }
    }

    public static class ConfigInt extends ConfigVal {
        public int Value;

        ConfigInt(int value) {
            super(DataType.INT);
            this.Value = value;
        }
    }

    public static class ConfigFloat extends ConfigVal {
        public float Value;
        public float Min;
        /**
         * Used only by getPercent and getValue; Value is not clamped to Min..Max.
         */
        public float Max;

        ConfigFloat(float value, float min, float max) {
            super(DataType.FLOAT);
            this.Value = value;
            this.Min = min;
            this.Max = max;
        }

        /** Where Value sits in Min..Max, as 0..100. */
        public int getPercent() {
            // SIM_SPEED 1 in 0.1..3 gives (0.9 / 2.9) * 100 = 31.03, rounded to 31. A Value
            // outside the range gives a result below 0 or above 100, and Min == Max would give
            // NaN, which Math.round turns into 0.
            return Math.round((Value - Min) / (Max - Min) * 100f);
        }

        /** The value at the given percent of Min..Max; the inverse of getPercent. */
        public float getValue(int percent) {
            // getValue(31) for SIM_SPEED gives 0.1 + 2.9 * 0.31 = 0.999, not 1, because getPercent
            // rounded. The percent is not clamped, so 150 lands beyond Max.
            return Min + (Max - Min) * percent / 100f;
        }
    }

    public static class ConfigBool extends ConfigVal {
        public boolean Value;

        ConfigBool(boolean value) {
            super(DataType.BOOL);
            this.Value = value;
        }
    }

    public Config() {
        // Input: swipe
        addInt(ConfigID.INPUT_SWIPE_MODE, 0);
        // Default 0.5 in 0.05..1 sits at round(0.45 / 0.95 * 100) = 47 percent.
        addFloat(ConfigID.INPUT_SIZE, 0.5f, 0.05f, 1f);
        addFloat(ConfigID.FORCE, 0.5f, 0f, 1f);
        addBool(ConfigID.INPUT_SWIPE_CONSTANT, false);
        addInt(ConfigID.NUM_SOURCES, 2);
        // Default 0.0006 in 0.0001..0.003 sits at round(0.0005 / 0.0029 * 100) = 17 percent.
        addFloat(ConfigID.SOURCE_SPEED, 6.0E-4f, 1.0E-4f, 0.003f);
        addBool(ConfigID.FLASH_ENABLED, false);
        addFloat(ConfigID.FLASH_FREQUENCY, 0.3f, 0f, 1f);
        addBool(ConfigID.AUTO_ON_RESUME, true);
        // Input: hold
        addInt(ConfigID.INPUT_TOUCH_MODE, 0);
        addFloat(ConfigID.TOUCH_INPUT_SIZE, 0.5f, 0.05f, 1f);
        addFloat(ConfigID.TOUCH_INPUT_FORCE, 0.5f, 0f, 1f);
        addInt(ConfigID.NUM_HOLD_SOURCES, 1);
        // Simulation
        addInt(ConfigID.GPU_ANIMATION, 1);
        addInt(ConfigID.QUALITY_BASE_VALUE, 1);
        addInt(ConfigID.EFFECTS_QUALITY, 1);
        addInt(ConfigID.FLUID_TYPE, 0);
        addInt(ConfigID.BORDER_MODE, 0);
        addFloat(ConfigID.SIM_SPEED, 1f, 0.1f, 3f);
        addFloat(ConfigID.VEL_LIFE_TIME, 3f, 0.5f, 10f);
        addFloat(ConfigID.SWIRLINESS, 0.5f, 0f, 1f);
        addFloat(ConfigID.VEL_NOISE, 0.1f, 0f, 1f);
        addFloat(ConfigID.GRAVITY, 0f, 0f, 1f);
        // Colours
        addInt(ConfigID.COLOR_OPTION, 0);
        addInt(ConfigID.COLOR_CHANGE, 1);
        addBool(ConfigID.INVERT_COLORS, false);
        addBool(ConfigID.OVERBRIGHT_COLORS, false);
        addFloat(ConfigID.RANDOM_SATURATION, 0.8f, 0f, 1f);
        // ARGB int: the high byte FF is full alpha, so as a Java int the value is negative.
        addInt(ConfigID.COLOR0, 0xFFFF0000);
        addInt(ConfigID.COLOR1, 0xFFFFFF00);
        addInt(ConfigID.COLOR2, 0xFF00FF00);
        addInt(ConfigID.COLOR3, 0xFF00FFFF);
        addInt(ConfigID.COLOR4, 0xFF0000FF);
        addInt(ConfigID.COLOR5, 0xFFFF00FF);
        addBool(ConfigID.COLOR_ACTIVE0, true);
        addBool(ConfigID.COLOR_ACTIVE1, true);
        addBool(ConfigID.COLOR_ACTIVE2, true);
        addBool(ConfigID.COLOR_ACTIVE3, false);
        addBool(ConfigID.COLOR_ACTIVE4, false);
        addBool(ConfigID.COLOR_ACTIVE5, false);
        addInt(ConfigID.BACKGROUND_COLOR, 0xFF000000);
        addInt(ConfigID.DCOLOR0, 0xFFFF8000);
        addInt(ConfigID.DCOLOR1, 0xFF0080FF);
        addInt(ConfigID.DCOLOR2, 0xFFFFFFFF);
        addBool(ConfigID.DCOLOR_ACTIVE0, true);
        addBool(ConfigID.DCOLOR_ACTIVE1, true);
        addBool(ConfigID.DCOLOR_ACTIVE2, false);
        addInt(ConfigID.MULTI_COLOR0, 0xFF000000);
        addInt(ConfigID.MULTI_COLOR1, 0xFF400000);
        addInt(ConfigID.MULTI_COLOR2, 0xFFA00000);
        addInt(ConfigID.MULTI_COLOR3, 0xFFFF8000);
        addInt(ConfigID.MULTI_COLOR4, 0xFFFFFF80);
        addInt(ConfigID.MULTI_COLOR5, 0xFF000040);
        addInt(ConfigID.MULTI_COLOR6, 0xFF0000A0);
        addInt(ConfigID.MULTI_COLOR7, 0xFF0080FF);
        addInt(ConfigID.MULTI_COLOR8, 0xFF80FFFF);
        addBool(ConfigID.MULTI_COLOR_DOUBLE, false);
        addBool(ConfigID.CARTOON_COLORS, false);
        addFloat(ConfigID.MAGIC_PALETTE_G, 0.5f, 0f, 1f);
        addFloat(ConfigID.MAGIC_PALETTE_B, 0.5f, 0f, 1f);
        addFloat(ConfigID.MAGIC_PALETTE_BASE_SHIFT, 0f, 0f, 1f);
        addFloat(ConfigID.MAGIC_PALETTE_BASE_SHIFT_SPEED, 0.2f, 0f, 1f);
        addBool(ConfigID.MAGIC_PALETTE_BLACK_BACKGR, true);
        // Fluid type: paint and particles
        addBool(ConfigID.PAINT_ENABLED, true);
        addFloat(ConfigID.FLUID_AMOUNT, 0.5f, 0f, 1f);
        addFloat(ConfigID.FLUID_LIFE_TIME, 3f, 0.5f, 10f);
        addBool(ConfigID.PARTICLES_ENABLED, false);
        addInt(ConfigID.PARTICLES_MODE, 0);
        addInt(ConfigID.PARTICLES_SHAPE, 0);
        addInt(ConfigID.PARTICLES_MIXING_MODE, 0);
        addFloat(ConfigID.PARTICLES_TRAIL_LENGTH, 0.5f, 0f, 1f);
        // Default 500 in 10..2000 sits at round(490 / 1990 * 100) = 25 percent.
        addFloat(ConfigID.PARTICLES_PER_SEC, 500f, 10f, 2000f);
        addFloat(ConfigID.PARTICLES_LIFE_TIME_SEC, 3f, 0.5f, 10f);
        addFloat(ConfigID.PARTICLES_SIZE, 0.5f, 0.1f, 1f);
        addFloat(ConfigID.PARTICLES_INTENSITY, 0.5f, 0f, 1f);
        addFloat(ConfigID.PARTICLES_SMOOTHNESS, 0.5f, 0f, 1f);
        // Effects
        addBool(ConfigID.PE_EDGE, false);
        addFloat(ConfigID.PE_EDGE_INTENSITY, 0.5f, 0f, 1f);
        addBool(ConfigID.PE_SCATTER, false);
        addInt(ConfigID.PE_SCATTER_TYPE, 0);
        addFloat(ConfigID.PE_SCATTER_INTENSITY, 0.5f, 0f, 1f);
        addBool(ConfigID.PE_MULTIIMAGE, false);
        addBool(ConfigID.PE_MULTIIMAGE_COLORING, false);
        addFloat(ConfigID.PE_MULTIIMAGE_INTENSITY, 0.5f, 0f, 1f);
        addBool(ConfigID.PE_MIRROR, false);
        addBool(ConfigID.PE_MIRROR_COLORING, false);
        addInt(ConfigID.PE_MIRROR_TYPE, 0);
        addBool(ConfigID.SHADING_ENABLED, false);
        addBool(ConfigID.SHADING_SPEC_ONLY_GLOW, false);
        addFloat(ConfigID.SHADING_BUMPINESS, 0.5f, 0f, 1f);
        addFloat(ConfigID.SHADING_FLUID_BRIGHTNESS, 0.5f, 0f, 1f);
        addFloat(ConfigID.SHADING_SPECULAR, 0.5f, 0f, 1f);
        addFloat(ConfigID.SHADING_SPEC_POWER, 0.5f, 0f, 1f);
        addBool(ConfigID.GLOW, false);
        addFloat(ConfigID.GLOW_LEVEL_STRENGTH0, 0.5f, 0f, 1f);
        addFloat(ConfigID.GLOW_LEVEL_STRENGTH1, 0.5f, 0f, 1f);
        addFloat(ConfigID.GLOW_LEVEL_STRENGTH2, 0.5f, 0f, 1f);
        addFloat(ConfigID.GLOW_THRESHOLD, 0.5f, 0f, 1f);
        addBool(ConfigID.SHADOW_SOURCE, false);
        addFloat(ConfigID.SHADOW_FALLOFF_LENGTH, 0.5f, 0f, 1f);
        addFloat(ConfigID.SHADOW_INTENSITY, 0.5f, 0f, 1f);
        addFloat(ConfigID.SHADOW_INVERSE, 0f, 0f, 1f);
        addFloat(ConfigID.SHADOW_SELF, 0f, 0f, 1f);
        addBool(ConfigID.LIGHT_SOURCE, false);
        addInt(ConfigID.LIGHT_COLOR, 0xFFFFFFFF);
        addFloat(ConfigID.LIGHT_INTENSITY, 0.5f, 0f, 1f);
        addFloat(ConfigID.LIGHT_RADIUS, 0.5f, 0f, 1f);
        addFloat(ConfigID.LIGHT_SOURCE_POSX, 0.5f, 0f, 1f);
        addFloat(ConfigID.LIGHT_SOURCE_POSY, 0.5f, 0f, 1f);
        addFloat(ConfigID.LIGHT_SOURCE_SPEED, 0.2f, 0f, 1f);
        addBool(ConfigID.USE_DETAIL_TEXTURE, false);
        addInt(ConfigID.DETAIL_TEXTURE, 0);
        // Default 1 in 0.25..4 sits at round(0.75 / 3.75 * 100) = 20 percent.
        addFloat(ConfigID.DETAIL_UV_SCALE, 1f, 0.25f, 4f);
    }

    private void addInt(ConfigID id, int value) {
        // A second add for the same id replaces the first entry.
        map.put(id, new ConfigInt(value));
    }

    private void addFloat(ConfigID id, float value, float min, float max) {
        map.put(id, new ConfigFloat(value, min, max));
    }

    private void addBool(ConfigID id, boolean value) {
        map.put(id, new ConfigBool(value));
    }

    /** Null when the key holds no int. */
    public ConfigInt getIntVal(ConfigID id) {
        ConfigVal val = map.get(id);
        // instanceof is false for null, so a missing key and a key of another type both give null.
        return val instanceof ConfigInt ? (ConfigInt) val : null;
    }

    /** Null when the key holds no float. */
    public ConfigFloat getFloatVal(ConfigID id) {
        ConfigVal val = map.get(id);
        return val instanceof ConfigFloat ? (ConfigFloat) val : null;
    }

    /** Null when the key holds no boolean. */
    public ConfigBool getBoolVal(ConfigID id) {
        ConfigVal val = map.get(id);
        return val instanceof ConfigBool ? (ConfigBool) val : null;
    }

    public int getInt(ConfigID id) {
        // When getIntVal returns null, this throws NullPointerException; getFloat and getBool
        // behave the same way.
        return getIntVal(id).Value;
    }

    public float getFloat(ConfigID id) {
        return getFloatVal(id).Value;
    }

    public boolean getBool(ConfigID id) {
        return getBoolVal(id).Value;
    }

    public void setInt(ConfigID id, int value) {
        // Changes the stored entry in place, so any ConfigInt obtained earlier from getIntVal sees
        // the new value.
        getIntVal(id).Value = value;
    }

    public void setFloat(ConfigID id, float value) {
        getFloatVal(id).Value = value;
    }

    public void setBool(ConfigID id, boolean value) {
        getBoolVal(id).Value = value;
    }

    /** Copies every value (not the ranges or the reload flags) from other into this config. */
    public void copyValuesFrom(Config other) {
        // Keys found only in this config keep their values. Keys whose entry here is missing or of
        // another type are skipped, because instanceof fails on them.
        for (Map.Entry<ConfigID, ConfigVal> entry : other.map.entrySet()) {
            ConfigVal from = entry.getValue();
            ConfigVal to = map.get(entry.getKey());
            if (from instanceof ConfigInt && to instanceof ConfigInt) {
                ((ConfigInt) to).Value = ((ConfigInt) from).Value;
            } else if (from instanceof ConfigFloat && to instanceof ConfigFloat) {
                ((ConfigFloat) to).Value = ((ConfigFloat) from).Value;
            } else if (from instanceof ConfigBool && to instanceof ConfigBool) {
                ((ConfigBool) to).Value = ((ConfigBool) from).Value;
            }
        }
    }
}
