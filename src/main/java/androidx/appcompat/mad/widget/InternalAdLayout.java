/*
 * FrameLayout that only adds a flag telling whether it is the template slot or the monetize slot
 * of a FrameAdLayout, which creates one of each and sets the flag through setTemplateView.
 */
package androidx.appcompat.mad.widget;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

/**
 * This is internal layout for holding an ads view and init it
 * See {@link FrameAdLayout#templateView}
 * See {@link FrameAdLayout#monetizeView}
 */
public class InternalAdLayout extends FrameLayout {

    /**
     * False until set; FrameAdLayout sets it true only on its templateView.
     */
    private boolean isTemplateView;

    public InternalAdLayout(@NonNull Context context) {
        super(context);
    }

    public InternalAdLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public InternalAdLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public InternalAdLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public boolean isTemplateView() {
        return this.isTemplateView;
    }

    public void setTemplateView(boolean templateView) {
        this.isTemplateView = templateView;
    }
}
