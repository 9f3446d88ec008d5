package unnamed;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.ads.AdEnum;
import androidx.appcompat.ads.listener.SimpleNAdListener;
import androidx.appcompat.app.ExitAdActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Exit bottom sheet's ad listener: the sheet grows once the ad fills in, so its peek height is set again.
 */
public final class ExitBottomSheetAdListener extends SimpleNAdListener {
    private final ExitAdActivity activity;
    private final boolean isBottom;
    private final BottomSheetDialog dialog;

    public ExitBottomSheetAdListener(ExitAdActivity activity, boolean isBottom, BottomSheetDialog dialog) {
        this.activity = activity;
        this.isBottom = isBottom;
        this.dialog = dialog;
    }

    @Override
    public void onNAdLoaded(@NonNull AdEnum adPlatform, @NonNull ViewGroup adLayout, @NonNull Object adObject) {
        activity.setAutoPeekHeight(dialog);
    }
}
