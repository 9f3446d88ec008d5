package unnamed;

import androidx.appcompat.app.InAppUpdateActivity;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;

/**
 * Hands the update info of InAppUpdateActivity.checkAppUpdate back to the activity: kind 0 for a
 * repeated check (install prompt if already downloaded), kind 1 for the first one (start the flow).
 */
public final class AppUpdateInfoListener implements OnSuccessListener<AppUpdateInfo> {
    public final InAppUpdateActivity activity;
    public final int kind;

    public AppUpdateInfoListener(InAppUpdateActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onSuccess(AppUpdateInfo info) {
        if (kind == 0) {
            InAppUpdateActivity.onAppUpdateInfoDownloaded(activity, info);
        } else {
            InAppUpdateActivity.onAppUpdateInfoChecked(activity, info);
        }
    }
}
