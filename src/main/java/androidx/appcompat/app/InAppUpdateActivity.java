/*
 * Drives a flexible Play in-app update. checkAppUpdate runs only when the CHECK_APP_UPDATE remote
 * flag is set. On first use it creates an AppUpdateManager, registers an install-state listener
 * and fetches update info; later calls reuse the manager and only fetch again. The two static
 * entry points take fetched info and either start the flexible flow or, if a download has already
 * finished, ask the user to apply it. An atomic flag keeps to one completion dialog at a time. The
 * listener and manager are dropped once the update is installed or the activity is destroyed.
 */
package androidx.appcompat.app;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.ads.AdRemoteConfig;
import androidx.appcompat.ads.R;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;

import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.AppUpdateInfoListener;

public class InAppUpdateActivity extends AppCompatActivity {

    /**
     * Request code passed to startUpdateFlowForResult for the flexible flow.
     */
    private static final int FLEXIBLE_APP_UPDATE_REQ_CODE = 123456;

    /**
     * True while the completion dialog is showing; the dismiss listener clears it.
     */
    private final AtomicBoolean completeUpdate = new AtomicBoolean();
    private AppUpdateManager appUpdateManager;
    private InstallStateUpdatedListener installStateUpdatedListener;

    /**
     * Prompts only when the update is already downloaded and never starts a flow.
     */
    public static void onAppUpdateInfoDownloaded(InAppUpdateActivity activity, AppUpdateInfo info) {
        activity.popupIfDownloaded(info);
    }

    private void popupIfDownloaded(AppUpdateInfo info) {
        if (info.installStatus() == InstallStatus.DOWNLOADED) {
            popupDialogForCompleteUpdate();
        }
    }

    public static void onAppUpdateInfoChecked(InAppUpdateActivity activity, AppUpdateInfo info) {
        activity.startFlowIfAvailable(info);
    }

    /**
     * Starts the flow when an update is available and the flexible type is allowed. Failing that,
     * a download that has already finished leads to the completion prompt.
     */
    private void startFlowIfAvailable(AppUpdateInfo info) {
        if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                && info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
            startUpdateFlow(info);
        } else if (info.installStatus() == InstallStatus.DOWNLOADED) {
            popupDialogForCompleteUpdate();
        }
    }

    /**
     * Unregister errors are swallowed, and both fields are cleared either way, so the next
     * checkAppUpdate builds a fresh manager and listener.
     */
    private void removeInstallStateUpdateListener() {
        if (appUpdateManager != null && installStateUpdatedListener != null) {
            try {
                appUpdateManager.unregisterListener(installStateUpdatedListener);
            } catch (Throwable ignored) {
            }
        }
        this.appUpdateManager = null;
        this.installStateUpdatedListener = null;
    }

    private void startUpdateFlow(AppUpdateInfo info) {
        // With no manager, before a check or after removal, nothing starts.
        if (appUpdateManager != null) {
            try {
                appUpdateManager.startUpdateFlowForResult(info, this,
                        AppUpdateOptions.defaultOptions(AppUpdateType.FLEXIBLE),
                        FLEXIBLE_APP_UPDATE_REQ_CODE);
            } catch (Throwable ignored) {
            }
        }
    }

    public void checkAppUpdate() {
        if (isRequestUpdateApp()) {
            try {
                // The manager exists from an earlier call, so info is only fetched again (tag 0)
                // and no second listener is registered.
                if (appUpdateManager != null) {
                    appUpdateManager.getAppUpdateInfo().addOnSuccessListener(new AppUpdateInfoListener(this, 0));
                    return;
                }

                // A finished download prompts the user to apply it; a completed install tears
                // everything down.
                this.installStateUpdatedListener = state -> {
                    if (state.installStatus() == InstallStatus.DOWNLOADED) {
                        popupDialogForCompleteUpdate();
                    } else if (state.installStatus() == InstallStatus.INSTALLED) {
                        removeInstallStateUpdateListener();
                    }
                };

                this.appUpdateManager = AppUpdateManagerFactory.create(this.getApplicationContext());
                this.appUpdateManager.registerListener(installStateUpdatedListener);

                // First-time fetch, tagged 1 so AppUpdateInfoListener can tell it from a repeat
                // fetch.
                this.appUpdateManager.getAppUpdateInfo().addOnSuccessListener(new AppUpdateInfoListener(this, 1));
            } catch (Throwable ignored) {
            }
        }
    }

    public boolean isRequestUpdateApp() {
        // Reads the CHECK_APP_UPDATE remote value, with false passed as the default.
        return AdRemoteConfig.getInstances().getValue("CHECK_APP_UPDATE", false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the install listener so it does not outlive the activity.
        removeInstallStateUpdateListener();
    }

    public synchronized void popupDialogForCompleteUpdate() {
        // getAndSet tests and sets in one atomic step, so a call while a dialog is open returns
        // without showing another. The dismiss listener resets the flag, so a later download state
        // can prompt again.
        if (!completeUpdate.getAndSet(true)) {
            new WeakAlertDialog.Builder(this)
                    .setCancelable(false)
                    .setTitle(R.string.ap_label_app_update_title)
                    .setMessage(R.string.ap_label_app_update_msg)
                    .setNegativeButton(R.string.ap_label_app_update_later, null)
                    .setPositiveButton(R.string.ap_label_app_update_apply, (dialog, which) -> {
                        // The manager may have been cleared meanwhile, in which case the apply
                        // button does nothing.
                        if (appUpdateManager != null) {
                            try {
                                appUpdateManager.completeUpdate();
                            } catch (Throwable ignored) {
                            }
                        }
                    })
                    .setOnDismissListener(dialog -> completeUpdate.set(false))
                    .show();
        }
    }
}
