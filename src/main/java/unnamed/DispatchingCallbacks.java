package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.Editable;
import android.util.JsonReader;

import androidx.arch.core.util.Function;
import androidx.constraintlayout.core.state.Interpolator;
import androidx.constraintlayout.core.state.Transition;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.PreferenceUtils;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.InAppMessageResponseListener;
import com.android.billingclient.api.InAppMessageResult;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.inapp.InAppClient;
import com.android.inapp.RestorePurchase;
import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.datatransport.cct.internal.BatchedLogRequest;
import com.google.android.datatransport.runtime.logging.Logging;
import com.google.android.datatransport.runtime.retries.RetryStrategy;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.cache.CacheKeyFactory;
import com.google.android.material.carousel.MaskableFrameLayout;
import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.ComponentRegistrarProcessor;
import com.google.firebase.crashlytics.internal.model.serialization.CrashlyticsReportJsonTransform;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.firebase.platforminfo.LibraryVersionComponent;

import java.io.IOException;
import java.net.URL;
import java.nio.file.FileSystems;
import java.nio.file.attribute.FileAttribute;
import java.nio.file.attribute.PosixFilePermissions;
import java.util.List;

/**
 * One class serves many callback interfaces. switching_field selects the target only in methods
 * that switch on it, and the same value means different things in each. For example, 16 picks a
 * version extractor in extract but a WorkSpec mapping in apply. Methods that ignore the field
 * behave the same for every instance.
 */
public final class DispatchingCallbacks implements CacheKeyFactory, ShapeAppearanceModel.CornerSizeUnaryOperator, KeyProvider, TextInputLayout.LengthCounter, ConfigProvider, LibraryVersionComponent.VersionExtractor, ComponentRegistrarProcessor, Deferred.DeferredHandler, EventListener, ResultListener, ValueListener, Interpolator, SizeCallback, TypeCallback, androidx.transition.q, Function, InAppMessageResponseListener, PurchasesUpdatedListener, RetryStrategy, TransportScheduleCallback, ValueConsumer {
    public final int switching_field;

    public DispatchingCallbacks(int i) {
        this.switching_field = i;
    }

    @Override
    public final Object parse(JsonReader jsonReader) {
        // 22 and 27 both call d. Every value outside 22 to 28 falls through to i.
        switch (this.switching_field) {
            case 22:
                return CrashlyticsReportJsonTransform.d(jsonReader);
            case 23:
                return CrashlyticsReportJsonTransform.a(jsonReader);
            case 24:
                return CrashlyticsReportJsonTransform.f(jsonReader);
            case 25:
                return CrashlyticsReportJsonTransform.h(jsonReader);
            case 26:
                return CrashlyticsReportJsonTransform.g(jsonReader);
            case 27:
                return CrashlyticsReportJsonTransform.d(jsonReader);
            case 28:
                return CrashlyticsReportJsonTransform.b(jsonReader);
            default:
                return CrashlyticsReportJsonTransform.i(jsonReader);
        }
    }

    @Override // com.google.android.exoplayer2.upstream.cache.CacheKeyFactory
    public final String buildCacheKey(DataSpec dataSpec) {
        return CacheKeys.build(dataSpec);
    }

    @Override // com.google.android.material.textfield.TextInputLayout.LengthCounter
    public final int countLength(Editable editable) {
        return TextInputLayout.b(editable);
    }

    @Override // com.google.firebase.platforminfo.LibraryVersionComponent.VersionExtractor
    public final String extract(Object obj) {
        // Every value other than 16, 17 and 18 uses a.
        switch (this.switching_field) {
            case 16:
                return FirebaseCommonRegistrar.b((Context) obj);
            case 17:
                return FirebaseCommonRegistrar.c((Context) obj);
            case 18:
                return FirebaseCommonRegistrar.d((Context) obj);
            default:
                return FirebaseCommonRegistrar.a((Context) obj);
        }
    }

    @Override
    public final FileAttribute get() throws IOException {
        // each branch reads the holder's field first, which initializes its class
        switch (this.switching_field) {
            case 13: {
                ConfigProvider supplier = TempFilePermissions.supplier;
                // 13 yields rw------- for temporary files.
                return PosixFilePermissions.asFileAttribute(TempFileUtils.ownerOnlyReadWritePermissions());
            }
            case 14: {
                ConfigProvider supplier = TempFilePermissions.supplier;
                // 14 yields rwx------ for temporary directories.
                return PosixFilePermissions.asFileAttribute(TempFileUtils.ownerOnlyAllPermissions());
            }
            default: {
                ConfigProvider supplier = TempFilePermissions.supplier;
                // Any other value never returns and always throws, naming the default file system.
                throw new IOException("unrecognized FileSystem type " + FileSystems.getDefault());
            }
        }
    }

    @Override // androidx.constraintlayout.core.state.Interpolator
    public final float getInterpolation(float f) {
        // Every value outside 2 to 7 uses e.
        switch (this.switching_field) {
            case 2:
                return Transition.c(f);
            case 3:
                return Transition.d(f);
            case 4:
                return Transition.a(f);
            case 5:
                return Transition.b(f);
            case 6:
                return Transition.g(f);
            case 7:
                return Transition.h(f);
            default:
                return Transition.e(f);
        }
    }

    @Override // androidx.arch.core.util.Function
    public final Object apply(Object obj) {
        // The unlisted values treat obj as a Cursor; passing anything else throws
        // ClassCastException.
        switch (this.switching_field) {
            case 16:
                return WorkSpec.a((List) obj);
            case 17:
                return PreferenceUtils.a((Long) obj);
            case 22:
                return SQLiteEventStore.g((SQLiteDatabase) obj);
            case 23:
                return SQLiteEventStore.f((Cursor) obj);
            case 24:
                return SQLiteEventStore.x((SQLiteDatabase) obj);
            case 25:
                return SQLiteEventStore.y((Cursor) obj);
            case 26:
                return SQLiteEventStore.a((Throwable) obj);
            case 27:
                return SQLiteEventStore.m((Cursor) obj);
            case 28:
                return SQLiteEventStore.b((Throwable) obj);
            default:
                // Advances the cursor by one row and reports whether that row exists.
                return Boolean.valueOf(((Cursor) obj).moveToNext());
        }
    }

    @Override // com.google.android.datatransport.TransportScheduleCallback
    public final void onSchedule(Exception exc) {
    }

    @Override // com.google.android.material.shape.ShapeAppearanceModel.CornerSizeUnaryOperator
    public final CornerSize apply(CornerSize cornerSize) {
        return MaskableFrameLayout.b(cornerSize);
    }

    @Override // com.google.firebase.inject.Deferred.DeferredHandler
    public final void handle(Provider provider) {
    }

    @Override // com.android.billingclient.api.InAppMessageResponseListener
    public final void onInAppMessageResponse(InAppMessageResult inAppMessageResult) {
        InAppClient.handleInAppMessageResult(inAppMessageResult);
    }

    @Override // com.google.android.datatransport.runtime.retries.RetryStrategy
    public final Object shouldRetry(Object obj, Object obj2) {
        URL url;
        BatchedLogRequest batchedLogRequest;
        TransportRequest transportRequest = (TransportRequest) obj;
        TransportResponse transportResponse = (TransportResponse) obj2;
        // With no redirect the result is null, so no new request is made.
        if (transportResponse.redirectUrl != null) {
            Logging.d("CctTransportBackend", "Following redirect to: %s", transportResponse.redirectUrl);
            String str = transportRequest.key;
            url = transportResponse.redirectUrl;
            batchedLogRequest = transportRequest.logRequest;
            // Keeps the original log request and key, and changes only the URL to the redirect
            // target.
            transportRequest = new TransportRequest(url, batchedLogRequest, str);
        } else {
            transportRequest = null;
        }
        return transportRequest;
    }

    @Override // com.android.billingclient.api.PurchasesUpdatedListener
    public final void onPurchasesUpdated(BillingResult billingResult, List list) {
        RestorePurchase.onRestoreResult(billingResult, list);
    }

    @Override // com.google.firebase.components.ComponentRegistrarProcessor
    public final List processRegistrar(ComponentRegistrar componentRegistrar) {
        // Returns the registrar's components unchanged, without filtering.
        return componentRegistrar.getComponents();
    }
}
