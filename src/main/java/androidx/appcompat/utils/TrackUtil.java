/*
 * Picks audio or video tracks from a MediaExtractor, finds a codec for a MIME type and tests
 * formats for AAC. It uses four strings in mediaKeys as format keys and prefixes. The static
 * initializer fills mediaKeys before any method runs. Track selection returns the first track
 * whose value under one key starts with a given prefix, and selectCodec scans the full codec list.
 */
package androidx.appcompat.utils;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.text.TextUtils;

import unnamed.CharArrays;

public class TrackUtil
{
    private static final String[] mediaKeys;

    static {
        // There are four slots, filled from two sources. When the first source's bound is reached,
        // the loop resets start, length and end for the second.
        String[] keys = new String[4];
        String source = "";
        int end = 13;
        int length = 6;
        int start = -1;
        int count = 0;
        boolean firstSource = true;
        // Decodes length-prefixed, XOR-masked chunks of two sources in turn
        while (!source.isEmpty()) { // encoded data absent: the keys stay null
            int offset = start + 1;
            char[] chars = source.substring(offset, offset + length).toCharArray();
            int index = 0;
            do {
                int mask;
                switch (index % 7) {
                    case 0: mask = 45; break;
                    case 1: mask = 65; break;
                    case 2: mask = 66; break;
                    case 3: mask = 23; break;
                    case 4: mask = 112; break;
                    case 5: mask = 39; break;
                    default: mask = 88; break;
                }
                chars[index] = (char) (chars[index] ^ mask);
                index++;
            } while (index < chars.length);
            keys[count++] = CharArrays.asString(chars);
            start = offset + length;
            // Within a source, each chunk's length is the char right after the previous chunk.
            // Reaching end switches sources once, then the loop stops.
            if (start < end) {
                length = source.charAt(start);
            } else if (firstSource) {
                firstSource = false;
                source = "";
                end = 9;
                length = 4;
                start = -1;
            } else {
                break;
            }
        }
        mediaKeys = keys;
    }

    public static boolean isAacCodec(MediaFormat format) {
        // A null format, or a missing or empty value under mediaKeys[2], gives false without
        // consulting CodecUtil.
        if (format != null) {
            String mime = format.getString(mediaKeys[2]);
            if (!TextUtils.isEmpty(mime)) {
                return isAacCodec(mime);
            }
        }
        return false;
    }

    public static boolean isAacCodec(String mime) {
        return CodecUtil.isAacCodec(mime);
    }

    public static MediaFormat selectAudioTrack(MediaExtractor extractor) {
        int trackCount = extractor.getTrackCount();
        // Tracks are scanned in index order and the first match wins. Null means no track's value
        // under mediaKeys[2] starts with mediaKeys[1].
        for (int i = 0; i < trackCount; ++i) {
            MediaFormat format = extractor.getTrackFormat(i);
            if (format.getString(mediaKeys[2]).startsWith(mediaKeys[1])) {
                return format;
            }
        }
        return null;
    }

    public static MediaCodecInfo selectCodec(String mimeType) {
        boolean flag = StringUtil.flag;
        // Argument 1 is MediaCodecList.ALL_CODECS, so the list is not limited to the regular
        // codecs.
        MediaCodecInfo[] codecInfos = new MediaCodecList(1).getCodecInfos();
        int numCodecs = codecInfos.length;
        // With the flag set, the first element is entered without a bounds check
        for (int i = 0; (flag && i == 0) || i < numCodecs; ++i) {
            MediaCodecInfo codecInfo = codecInfos[i];
            // With StringUtil.flag false, decoders are skipped and the first encoder listing
            // mimeType is returned; the comparison ignores case.
            if (!codecInfo.isEncoder() && !flag) {
                continue;
            }
            String[] types = codecInfo.getSupportedTypes();
            int numTypes = types.length;
            for (int j = 0; (flag && j == 0) || j < numTypes; ++j) {
                if (types[j].equalsIgnoreCase(mimeType)) {
                    return codecInfo;
                }
            }
        }
        // Second pass through the older indexed MediaCodecList API, entered only when the flag is
        // set.
        if (flag) {
            int codecCount = MediaCodecList.getCodecCount();
            for (int i = 0; (flag && i == 0) || i < codecCount; ++i) {
                MediaCodecInfo codecInfo = MediaCodecList.getCodecInfoAt(i);
                if (!codecInfo.isEncoder() && !flag) {
                    continue;
                }
                String[] types = codecInfo.getSupportedTypes();
                int numTypes = types.length;
                for (int j = 0; (flag && j == 0) || j < numTypes; ++j) {
                    if (types[j].equalsIgnoreCase(mimeType)) {
                        return codecInfo;
                    }
                }
            }
        }
        return null;
    }

    public static MediaFormat selectVideoTrack(MediaExtractor extractor) {
        int trackCount = extractor.getTrackCount();
        // Same first-match scan as selectAudioTrack, but on the value under mediaKeys[3] with
        // prefix mediaKeys[0].
        for (int i = 0; i < trackCount; ++i) {
            MediaFormat format = extractor.getTrackFormat(i);
            if (format.getString(mediaKeys[3]).startsWith(mediaKeys[0])) {
                return format;
            }
        }
        return null;
    }
}
