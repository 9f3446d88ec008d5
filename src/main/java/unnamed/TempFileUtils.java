/*
 * Static helpers that create temporary files and directories with caller-given attributes, build
 * owner-only POSIX permission sets, and pass fixed focus request codes to a VideoPlayerView.
 */
package unnamed;

import com.unity3d.services.ads.video.VideoPlayerView;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.FileAttribute;
import java.nio.file.attribute.PosixFilePermissions;
import java.util.Set;

public abstract class TempFileUtils {
    public static Path createPrivateTempFile(Path path, FileAttribute[] fileAttributes) throws IOException {
        // Files get the prefix FileBackedOutputStream and, because the suffix is null, the default
        // .tmp suffix; directories get no prefix.
        return Files.createTempFile(path, "FileBackedOutputStream", null, fileAttributes);
    }

    public static Set ownerOnlyReadWritePermissions() {
        // Owner read and write only; group and others get no access.
        return PosixFilePermissions.fromString("rw-------");
    }

    public static void requestAudioFocus(VideoPlayerView videoPlayerView) {
        videoPlayerView.setAudioFocusRequest(2);
    }

    public static Path createPrivateTempDirectory(Path path, FileAttribute[] fileAttributes) throws IOException {
        return Files.createTempDirectory(path, null, fileAttributes);
    }

    public static Set ownerOnlyAllPermissions() {
        // Adds owner execute, which a directory needs in order to be traversed.
        return PosixFilePermissions.fromString("rwx------");
    }

    public static void abandonAudioFocus(VideoPlayerView videoPlayerView) {
        videoPlayerView.setAudioFocusRequest(0);
    }
}
