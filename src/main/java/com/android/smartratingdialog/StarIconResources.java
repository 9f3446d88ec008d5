/*
 * Three tables of five drawable ids, one per emoji set, each indexed by rating minus one; the
 * dialog's getIcon picks starIcons, starIconsV2 or starIconsV3 for emoji index 0, 1 or 2.
 */
package com.android.smartratingdialog;

/**
 * The status icon for each rating, 1 to 5 stars, of the three emoji sets.
 */
public final class StarIconResources {
    public static final int[] starIcons = {
            R.drawable.smd_star_icon_1,
            R.drawable.smd_star_icon_2,
            R.drawable.smd_star_icon_3,
            R.drawable.smd_star_icon_4,
            R.drawable.smd_star_icon_5,
    };
    public static final int[] starIconsV2 = {
            R.drawable.smd_star_icon_v2_1,
            R.drawable.smd_star_icon_v2_2,
            R.drawable.smd_star_icon_v2_3,
            R.drawable.smd_star_icon_v2_4,
            R.drawable.smd_star_icon_v2_5,
    };
    public static final int[] starIconsV3 = {
            R.drawable.smd_star_icon_v3_1,
            R.drawable.smd_star_icon_v3_2,
            R.drawable.smd_star_icon_v3_3,
            R.drawable.smd_star_icon_v3_4,
            R.drawable.smd_star_icon_v3_5,
    };

    /**
     * No instances; the class only holds these tables.
     */
    private StarIconResources() {
    }
}
