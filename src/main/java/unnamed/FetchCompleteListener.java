/*
 * Relays a completed Boolean Task to AdRemoteConfig.dispatchFetchResult with the stored target
 * cast to AdRemoteConfig, and the kind value picks the action.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.appcompat.ads.AdRemoteConfig;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Kind 0: hands the remote config's fetch-and-activate result to AdRemoteConfig.
 */
public final class FetchCompleteListener implements OnCompleteListener<Boolean> {
    private final Object target;
    private final int kind;

    public FetchCompleteListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onComplete(@NonNull Task<Boolean> task) {
        // Only kind 0 acts, and any other kind drops the completion. With kind 0 the target must
        // be an AdRemoteConfig, or the cast throws ClassCastException.
        if (kind == 0) {
            AdRemoteConfig.dispatchFetchResult((AdRemoteConfig) target, task);
        }
    }
}
