/*
 * One class implements many media, persistence and callback interfaces, and the int kind picks
 * which static helper each method forwards to. Kinds fall into groups per interface: 0 for cursor
 * mapping, 3 to 6 for DRM events, 8 to 22 for extractor factories, 14 for frame predicates and 24
 * for codec checks. In each switch, any kind not listed goes to that switch's default, so an
 * instance gives its intended result only through the interface that matches its kind.
 * createExtractor, createTracker, invoke and onTrackSelectionsInvalidated ignore kind and act the
 * same for every instance. The class holds no state besides kind, so instances can be shared.
 */
package unnamed;

import android.database.Cursor;
import android.net.Uri;

import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.analytics.AnalyticsCollector;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.amr.AmrExtractor;
import com.google.android.exoplayer2.extractor.flac.FlacExtractor;
import com.google.android.exoplayer2.extractor.flv.FlvExtractor;
import com.google.android.exoplayer2.extractor.mkv.MatroskaExtractor;
import com.google.android.exoplayer2.extractor.mp3.Mp3Extractor;
import com.google.android.exoplayer2.extractor.mp4.FragmentedMp4Extractor;
import com.google.android.exoplayer2.extractor.mp4.Mp4Extractor;
import com.google.android.exoplayer2.extractor.ogg.OggExtractor;
import com.google.android.exoplayer2.extractor.ts.Ac3Extractor;
import com.google.android.exoplayer2.extractor.ts.Ac4Extractor;
import com.google.android.exoplayer2.extractor.ts.AdtsExtractor;
import com.google.android.exoplayer2.extractor.ts.PsExtractor;
import com.google.android.exoplayer2.extractor.ts.TsExtractor;
import com.google.android.exoplayer2.extractor.wav.WavExtractor;
import com.google.android.exoplayer2.mediacodec.MediaCodecInfo;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.google.android.exoplayer2.metadata.id3.Id3Decoder;
import com.google.android.exoplayer2.offline.DownloadHelper;
import com.google.android.exoplayer2.source.hls.HlsDataSourceFactory;
import com.google.android.exoplayer2.source.hls.HlsExtractorFactory;
import com.google.android.exoplayer2.source.hls.HlsMediaChunkExtractor;
import com.google.android.exoplayer2.source.hls.MediaParserHlsMediaChunkExtractor;
import com.google.android.exoplayer2.source.hls.playlist.DefaultHlsPlaylistTracker;
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistParserFactory;
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistTracker;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy;
import com.google.android.exoplayer2.util.Consumer;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.exoplayer2.util.MutableFlags;
import com.google.android.exoplayer2.util.TimestampAdjuster;

import java.util.List;
import java.util.Map;

public final class MediaFactoryDispatcher implements ValueConsumer, ListenerSet.IterationFinishedEvent, Consumer, ExtractorsFactory, Id3Decoder.FramePredicate, MappingFunction, TrackSelector.InvalidationListener, HlsExtractorFactory, HlsPlaylistTracker.Factory {
    // Selects which callback each instance forwards to
    public final int kind;

    /**
     * No range check is made; any int is accepted, and values with no case reach each switch's
     * default.
     */
    public MediaFactoryDispatcher(int i) {
        this.kind = i;
    }

    /**
     * Kind 24 goes to MediaCodecUtil.a; every other kind, including those meant for other
     * interfaces, goes to MediaCodecUtil.b.
     */
    @Override
    public final int checkCodec(Object obj) {
        switch (this.kind) {
            case 24:
                return MediaCodecUtil.a((MediaCodecInfo) obj);
            default:
                return MediaCodecUtil.b((MediaCodecInfo) obj);
        }
    }

    /**
     * Kinds 3 to 6 send the acquired, keys-removed, keys-loaded and keys-restored events to the
     * given dispatcher; any other kind, for example 7 or 0, sends the session-released event.
     */
    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 3:
                ((DrmSessionEventListener.EventDispatcher) obj).drmSessionAcquired();
                return;
            case 4:
                ((DrmSessionEventListener.EventDispatcher) obj).drmKeysRemoved();
                return;
            case 5:
                ((DrmSessionEventListener.EventDispatcher) obj).drmKeysLoaded();
                return;
            case 6:
                ((DrmSessionEventListener.EventDispatcher) obj).drmKeysRestored();
                return;
            default:
                ((DrmSessionEventListener.EventDispatcher) obj).drmSessionReleased();
                return;
        }
    }

    /**
     * Maps a Cursor through SQLiteEventStore: kind 0 uses h, any other kind uses q.
     */
    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                return SQLiteEventStore.h((Cursor) obj);
            default:
                return SQLiteEventStore.q((Cursor) obj);
        }
    }

    /**
     * Ignores kind and passes every argument unchanged to MediaParserHlsMediaChunkExtractor.a.
     */
    @Override
    public final HlsMediaChunkExtractor createExtractor(Uri uri, Format format, List list, TimestampAdjuster timestampAdjuster, Map map, ExtractorInput extractorInput) {
        return MediaParserHlsMediaChunkExtractor.a(uri, format, list, timestampAdjuster, map, extractorInput);
    }

    /**
     * Kind 8 defers to ExtractorsFactoryHelper, and kinds 9 to 22 each call one format's extractor
     * factory. Kind 14 has no case here, so it yields the WAV extractors, like any other unlisted
     * kind.
     */
    @Override
    public final Extractor[] createExtractors() {
        switch (this.kind) {
            case 8:
                return ExtractorsFactoryHelper.createExtractors();
            case 9:
                return AmrExtractor.a();
            case 10:
                return FlacExtractor.a();
            case 11:
                return FlvExtractor.a();
            case 12:
                return MatroskaExtractor.a();
            case 13:
                return Mp3Extractor.a();
            case 15:
                return FragmentedMp4Extractor.a();
            case 16:
                return Mp4Extractor.b();
            case 17:
                return OggExtractor.a();
            case 18:
                return Ac3Extractor.a();
            case 19:
                return Ac4Extractor.a();
            case 20:
                return AdtsExtractor.a();
            case 21:
                return PsExtractor.a();
            case 22:
                return TsExtractor.a();
            default:
                return WavExtractor.a();
        }
    }

    /**
     * Ignores kind and builds a new DefaultHlsPlaylistTracker on each call, so trackers are never
     * shared between calls.
     */
    @Override
    public final HlsPlaylistTracker createTracker(HlsDataSourceFactory hlsDataSourceFactory, LoadErrorHandlingPolicy loadErrorHandlingPolicy, HlsPlaylistParserFactory hlsPlaylistParserFactory) {
        return new DefaultHlsPlaylistTracker(hlsDataSourceFactory, loadErrorHandlingPolicy, hlsPlaylistParserFactory);
    }

    /**
     * Kind 14 tests the five ints with Mp3Extractor.b; any other kind uses Id3Decoder.a.
     */
    @Override
    public final boolean evaluate(int i, int i2, int i3, int i4, int i5) {
        switch (this.kind) {
            case 14:
                return Mp3Extractor.b(i, i2, i3, i4, i5);
            default:
                return Id3Decoder.a(i, i2, i3, i4, i5);
        }
    }

    /**
     * Ignores kind; the flags object is cast to AnalyticsListener.Events, so it must be one or a
     * ClassCastException is thrown.
     */
    @Override
    public final void invoke(Object obj, MutableFlags mutableFlags) {
        AnalyticsCollector.k((AnalyticsListener) obj, (AnalyticsListener.Events) mutableFlags);
    }

    /**
     * Ignores kind and always calls DownloadHelper.d.
     */
    @Override
    public final void onTrackSelectionsInvalidated() {
        DownloadHelper.d();
    }

    /**
     * Every branch, default included, makes the same call with this instance, so any difference by
     * kind comes from how the helper uses this dispatcher.
     */
    @Override
    public final Extractor[] createExtractors(Uri uri, Map map) {
        switch (this.kind) {
            case 8:
                return ExtractorsFactoryHelper.createExtractorsFor(this, uri, map);
            case 9:
                return ExtractorsFactoryHelper.createExtractorsFor(this, uri, map);
            case 10:
                return ExtractorsFactoryHelper.createExtractorsFor(this, uri, map);
            case 11:
                return ExtractorsFactoryHelper.createExtractorsFor(this, uri, map);
            case 12:
                return ExtractorsFactoryHelper.createExtractorsFor(this, uri, map);
            case 13:
                return ExtractorsFactoryHelper.createExtractorsFor(this, uri, map);
            case 15:
                return ExtractorsFactoryHelper.createExtractorsFor(this, uri, map);
            case 16:
                return ExtractorsFactoryHelper.createExtractorsFor(this, uri, map);
            case 17:
                return ExtractorsFactoryHelper.createExtractorsFor(this, uri, map);
            case 18:
                return ExtractorsFactoryHelper.createExtractorsFor(this, uri, map);
            case 19:
                return ExtractorsFactoryHelper.createExtractorsFor(this, uri, map);
            case 20:
                return ExtractorsFactoryHelper.createExtractorsFor(this, uri, map);
            case 21:
                return ExtractorsFactoryHelper.createExtractorsFor(this, uri, map);
            case 22:
                return ExtractorsFactoryHelper.createExtractorsFor(this, uri, map);
            default:
                return ExtractorsFactoryHelper.createExtractorsFor(this, uri, map);
        }
    }
}
