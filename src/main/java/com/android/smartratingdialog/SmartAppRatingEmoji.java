package com.android.smartratingdialog;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The emoji set of the rating dialog: 0 the default set, 1 and 2 the alternative sets (see
 * {@link StarIconResources}).
 */
@IntDef({0, 1, 2})
@Retention(RetentionPolicy.SOURCE)
public @interface SmartAppRatingEmoji {
}
