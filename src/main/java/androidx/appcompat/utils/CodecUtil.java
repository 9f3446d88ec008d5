/*
 * Tests whether a MIME string equals the platform AAC audio type, ignoring case; null gives false.
 */
package androidx.appcompat.utils;

import android.media.MediaFormat;

public class CodecUtil {

    public static boolean isAacCodec(String mime) {
        return MediaFormat.MIMETYPE_AUDIO_AAC.equalsIgnoreCase(mime);
    }
}
