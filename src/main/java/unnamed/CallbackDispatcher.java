/*
 * Implements many unrelated callback interfaces in one class, where kind picks each method's
 * behavior and target holds the object that behavior casts and acts on. Roles include a one-shot
 * CountDownLatch released by task success, failure or cancel, ownership of a DecoderWrapper, a
 * checksummed byte reader over a buffer plus compressed data, ad-load and reward forwarding, gRPC
 * stream creation under an attached Context, a settings fetch, JSON encoding and map collectors.
 * Calling a method for a role the instance was not built for usually fails with
 * ClassCastException.
 */
package unnamed;

import android.os.ParcelFileDescriptor;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.crashlytics.internal.Logger;
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;
import com.google.firebase.crashlytics.internal.network.HttpGetRequest;
import com.google.firebase.crashlytics.internal.settings.Settings;
import com.google.firebase.crashlytics.internal.settings.SettingsController;
import com.google.firebase.encoders.DataEncoder;
import com.google.firebase.encoders.json.JsonDataEncoderBuilder;
import com.google.firebase.iid.GmsRpc;
import com.live.wallpaper.fluidwallpaper.magic.service.DecoderWrapper;
import com.unity3d.scar.adapter.common.scarads.IScarLoadListener;
import com.unity3d.scar.adapter.common.scarads.ScarAdMetadata;
import com.unity3d.scar.adapter.v2000.ScarAdapter;
import com.unity3d.scar.adapter.v2000.scarads.ScarInterstitialAd;
import com.unity3d.scar.adapter.v2000.scarads.ScarRewardedAd;
import com.unity3d.scar.adapter.v2000.scarads.ScarRewardedAdListener;

import io.grpc.CallOptions;
import io.grpc.ClientStreamTracer;
import io.grpc.Context;
import io.grpc.Metadata;
import io.grpc.MethodDescriptor;
import io.grpc.internal.ClientStream;
import io.grpc.internal.ClientTransport;
import io.grpc.internal.GrpcUtil;
import io.grpc.internal.MetadataApplierImpl;
import io.reactivex.functions.BiConsumer;
import io.reactivex.functions.BooleanSupplier;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;
import java.nio.channels.FileChannel;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.zip.CRC32;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shared callback implementation; {@link #kind} selects which role an instance plays.
 */
public final class CallbackDispatcher
    implements Continuation, SuccessContinuation, DataEncoder, OnSuccessListener, OnFailureListener, OnCanceledListener,
        IScarLoadListener, OnUserEarnedRewardListener, MetadataApplierImpl.MetadataApplierListener, ValueSource,
        Predicate, BiConsumer,
        io.reactivex.rxjava3.functions.Predicate, io.reactivex.rxjava3.functions.BiConsumer,
        ConsumerMarker
{

	/**
	 * Each switch sends any value it does not name to its default branch, so kind 5 reaching
	 * openChannel, for example, is treated as a ParcelFileDescriptor.
	 */
	public int kind;
	public final Object target;

	public CallbackDispatcher(Object target, int kind) {
		this.kind = kind;
		this.target = target;
	}

	// Consumes bytes from the buffered input first, then from the compressed data in chunks of 512, updating the checksum.
	public static void skip(CallbackDispatcher callbackDispatcher, int length) {
		ChecksumSource source = (ChecksumSource)callbackDispatcher.target;
		int buffered = source.inputEnd - source.inputStart;
		CRC32 crc = source.crc;
		int remaining;
		// Buffered bytes are consumed before compressed data, as in read(), so the checksum sees
		// bytes in stream order. Example: 100 buffered bytes and a length of 1300 take 100 from
		// the buffer, then 512, 512 and 176 from compressedData.
		if (buffered > 0) {
			int count = Math.min(buffered, length);
			crc.update(source.inputBuffer, source.inputStart, count);
			source.inputStart += count;
			remaining = length - count;
		} else {
			remaining = length;
		}

		if (remaining > 0) {
			byte[] chunk = new byte[512];
			int count;
			for (int done = 0; done < remaining; done += count) {
				count = Math.min(remaining - done, 512);
				source.compressedData.readBytes(chunk, 0, count);
				crc.update(chunk, 0, count);
			}
		}

		source.bytesConsumed += length;
	}

	@Override
	public final ClientStream newStream(
		final MethodDescriptor method, final CallOptions callOptions, final Metadata headers, final Context context) {
		switch (this.kind) {
		case 18: {
			ClientStreamTracer[] tracers = GrpcUtil.getClientStreamTracers(callOptions, headers, 0, false);
			// The given Context is attached only while the stream is created. The previous one is
			// restored in finally, even if newStream throws, so the calling thread is not left
			// with a changed context.
			Context previous = context.attach();

			try {
				return ((io.grpc.internal.j1)this.target).f.newStream(method, headers, callOptions, tracers);
			} finally {
				context.detach(previous);
			}
		}
		default: {
			ClientTransport transport = ((io.grpc.internal.a2)this.target).a.w;
			// When the target holds no transport, the static a2.h is used instead, so newStream is
			// never called on null.
			if (transport == null) {
				transport = io.grpc.internal.a2.h;
			}

			ClientStreamTracer[] tracers = GrpcUtil.getClientStreamTracers(callOptions, headers, 0, false);
			Context previous = context.attach();

			try {
				return transport.newStream(method, headers, callOptions, tracers);
			} finally {
				context.detach(previous);
			}
		}
		}
	}

	@Override
	public final void accept(final Object collection, final Object value) throws Exception {
		switch (this.kind) {
		case 21:
			this.putMapped(value, (Map)collection);
			return;
		default:
			this.putMapped(value, (Map)collection);
		}
	}

	/**
	 * The unchecked cast to T is erased at run time, so a checked exception leaves unchanged and
	 * unwrapped. The RuntimeException return type lets callers write throw rethrow(e), so the
	 * compiler sees that branch end.
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable error) throws T {
		throw (T) error;
	}

	public CallbackDispatcher(ChecksumSource source) {
		this(source, 17);
	}

	/**
	 * Builds query parameters, sends a GET with the SDK user-agent and request headers, and parses
	 * the reply. Only a parsed reply changes state, in this order: cache the JSON with its expiry,
	 * log it, store the instance id, publish the settings and complete the pending task. The
	 * returned task succeeds with null either way.
	 */
	@Override
	public final Task then(Object value) throws JSONException {
		Void ignored = (Void)value;
		SettingsController controller = (SettingsController)this.target;
		SettingsFetcher fetcher = controller.settingsSpiCall;
		SettingsRequestData requestData = controller.settingsRequest;
		HttpSettingsFetcher httpFetcher = (HttpSettingsFetcher)fetcher;
		String url = httpFetcher.url;
		Logger logger = httpFetcher.logger;
		JSONObject settingsJson;
		try {
			HashMap queryParams = HttpSettingsFetcher.buildQueryParams(requestData);
			HttpGetRequest request = httpFetcher.requestFactory.buildHttpGetRequest(url, queryParams)
				.header("User-Agent", "Crashlytics Android SDK/" + CrashlyticsCore.getVersion())
				.header("X-CRASHLYTICS-DEVELOPER-TOKEN", "YOUR_DEVELOPER_TOKEN");
			HttpSettingsFetcher.applyHeaders(request, requestData);
			logger.d("Requesting settings from " + url);
			logger.v("Settings query params were: " + queryParams);
			settingsJson = httpFetcher.parseResponse(request.execute());
		} catch (IOException e) {
			logger.e("Settings request failed.", e);
			settingsJson = null;
		}

		if (settingsJson != null) {
			Settings settings = controller.settingsJsonParser.parseSettingsJson(settingsJson);
			controller.cachedSettingsIo.writeCachedSettings(settings.expiresAtMillis, settingsJson);
			controller.logSettings(settingsJson, "Loaded settings: ");
			controller.setStoredBuildInstanceIdentifier(controller.settingsRequest.instanceId);
			// trySetResult on the next line does nothing if the settings task is already complete,
			// so a repeated fetch cannot throw there.
			controller.settings.set(settings);
			((TaskCompletionSource)controller.settingsTask.get()).trySetResult(settings);
		}
		return Tasks.forResult(null);
	}

	/**
	 * Puts the element under the key the mapper computes from it: with a mapper returning length,
	 * "abc" is stored under 3. A later element with the same computed key replaces the earlier
	 * one, as Map.put overwrites.
	 */
	public final void putMapped(Object key, final Map target) throws Exception {
		try {
			switch (this.kind) {
			case 21:
				Function keyMapper = (Function) this.target;
				target.put(keyMapper.apply(key), key);
				return;
			default:
				io.reactivex.rxjava3.functions.Function rxKeyMapper = (io.reactivex.rxjava3.functions.Function) this.target;
				target.put(rxKeyMapper.apply(key), key);
			}
		} catch (Throwable error) {
			throw rethrow(error);
		}
	}

	/**
	 * Latch role, kind 4: with a count of one, the first of onSuccess, onFailure or onCanceled
	 * releases waiters, and further countDown calls on a zero latch do nothing.
	 */
	public CallbackDispatcher() {
		this.kind = 4;
		this.target = new CountDownLatch(1);
	}

	public CallbackDispatcher(int ignored) {
		this();
	}

	public CallbackDispatcher(final DecoderWrapper wrapper) {
		this(wrapper, 6);
	}

	/**
	 * Synchronized with acquire on this object. The wrapper is marked exited either way, but the
	 * owner is cleared only if this wrapper holds it, so a non-owner cannot free another's claim.
	 */
	public final synchronized void release(final DecoderWrapper wrapper) {
		wrapper.exited = true;
		DecoderWrapper decoderWrapper = (DecoderWrapper)this.target;
		if (decoderWrapper.owner == wrapper) {
			decoderWrapper.owner = null;
		}

		notifyAll();
	}

	/**
	 * Never waits: it returns false at once when another wrapper owns the target, and true when it
	 * is free or already owned by this same wrapper.
	 */
	public final synchronized boolean acquire(final DecoderWrapper wrapper) {
		DecoderWrapper decoderWrapper = (DecoderWrapper)this.target;
		if (decoderWrapper.owner != wrapper && decoderWrapper.owner != null) {
			return false;
		}
		decoderWrapper.owner = wrapper;
		notifyAll();
		return true;
	}

	/**
	 * Kind 24 opens the File directly, and any other kind treats target as a ParcelFileDescriptor.
	 */
	public final FileChannel openChannel() throws IOException {
		switch (this.kind) {
		case 24: {
			return (new FileInputStream((File) this.target)).getChannel();
		}
		default: {
			ParcelFileDescriptor descriptor = (ParcelFileDescriptor) this.target;
			// getStatSize returns -1 when the descriptor is not a regular file, such as a pipe or
			// socket. It is closed before throwing, so the descriptor is not leaked.
			if (descriptor.getStatSize() == -1L) {
				descriptor.close();
				throw new IllegalArgumentException("Not a file: " + descriptor);
			}
			return (new ParcelFileDescriptor.AutoCloseInputStream(descriptor)).getChannel();
		}
		}
	}

	public final int read() {
		ChecksumSource source = (ChecksumSource) this.target;

		int value;
		// Takes the next buffered byte if there is one, else reads from compressedData; & 255
		// turns a buffered byte of -1 into 255.
		if (source.inputEnd - source.inputStart > 0) {
			byte[] buffer = source.inputBuffer;
			int start = source.inputStart;
			source.inputStart = start + 1;
			value = buffer[start] & 255;
		} else {
			value = source.compressedData.readUnsignedByte();
		}

		source.crc.update(value);
		++source.bytesConsumed;
		return value;
	}

	/**
	 * Kinds 7 and 8 use the v2000 adapter, 10 and 11 use v2100, and 13 and any other kind use
	 * v2300. The first of each pair stores an interstitial ad and the second a rewarded ad, keyed
	 * by placement id.
	 */
	@Override
	public final void onAdLoaded() {
		AdLoadHolder holder;
		switch (this.kind) {
		case 7:
			holder = (AdLoadHolder) this.target;
			((ScarAdapter)holder.adapter)._loadedAds.put(((ScarAdMetadata) holder.adMetadata).getPlacementId(), (ScarInterstitialAd) holder.ad);
			return;
		case 8:
			holder = (AdLoadHolder) this.target;
			((ScarAdapter)holder.adapter)._loadedAds.put(((ScarAdMetadata) holder.adMetadata).getPlacementId(), (ScarRewardedAd) holder.ad);
			return;
		case 10:
			holder = (AdLoadHolder) this.target;
			((com.unity3d.scar.adapter.v2100.ScarAdapter)holder.adapter)._loadedAds.put(((ScarAdMetadata) holder.adMetadata).getPlacementId(), (com.unity3d.scar.adapter.v2100.scarads.ScarInterstitialAd) holder.ad);
			return;
		case 11:
			holder = (AdLoadHolder) this.target;
			((com.unity3d.scar.adapter.v2100.ScarAdapter)holder.adapter)._loadedAds.put(((ScarAdMetadata) holder.adMetadata).getPlacementId(), (com.unity3d.scar.adapter.v2100.scarads.ScarRewardedAd) holder.ad);
			return;
		case 13:
			holder = (AdLoadHolder) this.target;
			((com.unity3d.scar.adapter.v2300.ScarAdapter)holder.adapter)._loadedAds.put(((ScarAdMetadata) holder.adMetadata).getPlacementId(), (com.unity3d.scar.adapter.v2300.scarads.ScarInterstitialAd) holder.ad);
			return;
		default:
			holder = (AdLoadHolder) this.target;
			((com.unity3d.scar.adapter.v2300.ScarAdapter)holder.adapter)._loadedAds.put(((ScarAdMetadata) holder.adMetadata).getPlacementId(), (com.unity3d.scar.adapter.v2300.scarads.ScarRewardedAd) holder.ad);
		}
	}

	// Little-endian: the first byte read is the low byte.
	public final int readUnsignedShort() {
		// Java evaluates the two reads left to right, so bytes 0x34 then 0x12 give 0x34 | 0x1200 =
		// 0x1234, which is 4660.
		return (this.read() | this.read() << 8);
	}

	/**
	 * Success, failure and cancel all just count the latch down, so a waiter learns that the task
	 * ended but not how.
	 */
	@Override
	public final void onSuccess(Object result) {
		CountDownLatch latch = (CountDownLatch) this.target;
		latch.countDown();
		return;
	}

	public final int available() {
		ChecksumSource source = (ChecksumSource) this.target;
		return (source.compressedData.readableBytes() + (source.inputEnd - source.inputStart));
	}

	@Override
	public final void onCanceled() {
		((CountDownLatch)this.target).countDown();
	}

	@Override
	public final void onComplete() {
		// Only the call that brings pending to exactly zero runs complete, and later calls see a
		// negative count and do nothing.
		final CompletionCounter counter = (CompletionCounter)this.target;
		if (counter.pending.decrementAndGet() == 0) {
			CompletionCounter.complete(counter);
		}
	}

	@Override
	public final void encode(final Object value, final Writer writer) throws IOException {
		// A new JsonObjectWriter is built on every call from the builder's encoders and null
		// setting, so no writer state carries between values. flush pushes the buffered JSON into
		// writer before returning.
		JsonDataEncoderBuilder builder = (JsonDataEncoderBuilder)this.target;
		JsonObjectWriter jsonObjectWri = new JsonObjectWriter(writer, builder.objectEncoders, builder.valueEncoders, builder.fallbackEncoder, builder.ignoreNullValues);
		jsonObjectWri.add(value, false);
		jsonObjectWri.endNesting();
		jsonObjectWri.jsonWriter.flush();
	}

	@Override
	public final void onUserEarnedReward(RewardItem item) {
		switch (this.kind) {
		case 9:
			((ScarRewardedAdListener)this.target)._adListenerWrapper.onUserEarnedReward();
			return;
		case 12:
			((com.unity3d.scar.adapter.v2100.scarads.ScarRewardedAdListener)this.target)._adListenerWrapper.onUserEarnedReward();
			return;
		default:
			((com.unity3d.scar.adapter.v2300.scarads.ScarRewardedAdListener)this.target)._adListenerWrapper.onUserEarnedReward();
		}
	}

	@Override
	public final void onFailure(final Exception error) {
		CountDownLatch latch = (CountDownLatch) this.target;
		latch.countDown();
		return;
	}

	@Override
	public final boolean test(Object value) throws Exception {
		try {
			boolean asBoolean;
			switch (this.kind) {
			case 20:
				asBoolean = ((BooleanSupplier)this.target).getAsBoolean();
				break;
			default:
				asBoolean = ((io.reactivex.rxjava3.functions.BooleanSupplier)this.target).getAsBoolean();
				break;
			}
			return !asBoolean;
		}
		catch (Throwable error) {
			throw rethrow(error);
		}
	}

	@Override
	public final Object then(final Task task) throws Exception {
		switch (this.kind) {
		case 0:
			return null;
		default:
			return ((GmsRpc)this.target)._lambda$extractResponseWhenComplete$0$GmsRpc(task);
		}
	}

	/**
	 * An IOException is swallowed, so the string then holds whatever was written before it.
	 */
	@Override
	public final String encode(Object value) {
		StringWriter writer = new StringWriter();

		try {
			this.encode(value, writer);
		} catch (IOException ignored) {
		}

		return writer.toString();
	}
}
