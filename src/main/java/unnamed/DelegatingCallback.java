/*
 * Bundles two captured objects and an integer tag into one callback that implements nine unrelated
 * callback interfaces, so a single class can be handed to many different APIs. Each interface
 * method casts first and second to the types it expects. It then passes them, with the callback's
 * own argument, to a static helper on another class. Only execute and then read the tag to choose
 * among helpers; the other methods ignore it. The fields are final and set once, so an instance
 * must be built with objects that match whichever interface will call it.
 */
package unnamed;

import android.app.Activity;
import android.view.MenuItem;

import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.fragment.SimpleFragment;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.privacysandbox.ads.adservices.java.internal.CoroutineAdapterKt;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.analytics.AnalyticsCollector;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.exoplayer2.util.MutableFlags;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.material.navigation.NavigationBarView;
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplay;
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks;
import com.google.firebase.inappmessaging.internal.InAppMessageStreamManager;
import com.google.firebase.inappmessaging.model.InAppMessage;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient;
import com.live.wallpaper.fluidwallpaper.magic.databinding.ActivityMainBinding;
import com.live.wallpaper.fluidwallpaper.magic.ui.HomeActivity;

import io.reactivex.MaybeEmitter;
import io.reactivex.MaybeOnSubscribe;

import java.util.Date;
import java.util.Map;
import java.util.concurrent.Executor;

public final class DelegatingCallback implements ActivityResultCallback, CallbackToFutureAdapter.Resolver, SynchronizationGuard.CriticalSection, ListenerSet.IterationFinishedEvent, Deferred.DeferredHandler, FirebaseInAppMessagingDisplay, MaybeOnSubscribe, Continuation, NavigationBarView.OnItemSelectedListener {
    /**
     * Read only by execute and then. For example, a tag of 2 routes execute to Uploader.g, while 8
     * and 9 route then to the two ConfigFetchHandler helpers.
     */
    public final int type;
    /**
     * Each interface method casts this field to a different type. Its runtime class must therefore
     * match the interface the instance is given to, or the first call throws ClassCastException.
     */
    public final Object first;
    public final Object second;

    public DelegatingCallback(int type, Object first, Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        // first must be a kotlinx coroutines Deferred, not the Firebase Deferred imported above,
        // which is why the name is fully qualified.
        return CoroutineAdapterKt.a((kotlinx.coroutines.Deferred) this.first, this.second, completer);
    }

    @Override // com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplay
    public void displayMessage(InAppMessage inAppMessage, FirebaseInAppMessagingDisplayCallbacks firebaseInAppMessagingDisplayCallbacks) {
        // The interface implemented here is the inappmessaging one, but the helper sits on the
        // display package's class with the same simple name, so that name is written out in full.
        com.google.firebase.inappmessaging.display.FirebaseInAppMessagingDisplay.a((com.google.firebase.inappmessaging.display.FirebaseInAppMessagingDisplay) this.first, (Activity) this.second, inAppMessage, firebaseInAppMessagingDisplayCallbacks);
    }

    @Override // com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection
    public Object execute() {
        int type = this.type;
        Object second = this.second;
        Object first = this.first;
        switch (type) {
            // Tag 2 treats second as an Iterable. Every other tag treats it as a Map, so an
            // unexpected tag ends in a cast failure rather than being ignored.
            case 2:
                return Uploader.g((Uploader) first, (Iterable) second);
            default:
                return Uploader.c((Uploader) first, (Map) second);
        }
    }

    @Override // com.google.firebase.inject.Deferred.DeferredHandler
    public void handle(Provider provider) {
        ((Deferred.DeferredHandler) this.first).handle(provider);
        ((Deferred.DeferredHandler) this.second).handle(provider);
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.IterationFinishedEvent
    public void invoke(Object obj, MutableFlags mutableFlags) {
        // The MutableFlags argument is downcast to AnalyticsListener.Events, so the caller must
        // pass that subclass.
        AnalyticsCollector.d0((AnalyticsCollector) this.first, (Player) this.second, (AnalyticsListener) obj, (AnalyticsListener.Events) mutableFlags);
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public void onActivityResult(Object obj) {
        SimpleFragment.b((SimpleFragment) this.first, (ActivityResultCallback) this.second, obj);
    }

    @Override // com.google.android.material.navigation.NavigationBarView.OnItemSelectedListener
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        // The returned boolean tells the navigation view whether to show the tapped item as
        // selected.
        return HomeActivity.onBottomNavItemSelected((HomeActivity) this.first, (ActivityMainBinding) this.second, menuItem);
    }

    @Override // io.reactivex.MaybeOnSubscribe
    public void subscribe(MaybeEmitter maybeEmitter) {
        InAppMessageStreamManager.w((Task) this.first, (Executor) this.second, maybeEmitter);
    }

    @Override // com.google.android.gms.tasks.Continuation
    public Object then(Task task) {
        int type = this.type;
        Object second = this.second;
        Object first = this.first;
        switch (type) {
            // Tag 8 expects second to be a Date, and tag 9 expects a Map. Any other tag, including
            // 2, goes to ConfigRealtimeHttpClient and needs second to be a Task.
            case 8:
                return ConfigFetchHandler.d((ConfigFetchHandler) first, (Date) second, task);
            case 9:
                return ConfigFetchHandler.e((ConfigFetchHandler) first, (Map) second, task);
            default:
                return ConfigRealtimeHttpClient.a((ConfigRealtimeHttpClient) first, (Task) second, task);
        }
    }
}
