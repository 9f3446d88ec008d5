/*
 * Image view with the three standard view constructors, so it can be created in code or inflated
 * from XML layouts; it adds no behavior of its own.
 */
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 广告图标视图
 */
public class AdIconView extends AppCompatImageView {

    public AdIconView(Context context) {
        super(context);
    }

    public AdIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdIconView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
