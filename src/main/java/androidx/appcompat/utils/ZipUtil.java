/*
 * Extracts a zip archive into a target directory by streaming each entry through a ZipInputStream
 * and writing files under a canonical-path check. The File overload forwards paths to the String
 * one. makeFolder creates missing directories for the target, for directory entries and for each
 * file's parent. The result is false only when the target cannot be resolved, the archive cannot
 * be opened or the next entry cannot be read.
 */
package androidx.appcompat.utils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class ZipUtil
{
	private static void makeFolder(String path) {
		makeFolder(path, "");
	}

	public static boolean unzip(File zipFile, File targetDirectory) {
		return unzip(zipFile.getPath(), targetDirectory.getPath());
	}

	private static void makeFolder(String path, String folder) {
		try {
            File file = new File(path, folder);
            // mkdirs also creates missing parents, and an existing directory is left untouched.
            if (!file.isDirectory()) {
                file.mkdirs();
            }
        } catch (Throwable ignored) {
        }
	}

    public static boolean unzip(String zipFile, String location) {
        boolean flag = StringUtil.flag;
        ZipInputStream zipInputStream;
        String basePath;
        try {
            basePath = new File(location, "").getCanonicalPath();
            // The trailing separator stops a sibling such as /data/out2 from matching base
            // /data/out by prefix.
            if (!basePath.endsWith(File.separator)) {
                basePath += File.separator;
            }
            zipInputStream = new ZipInputStream(new FileInputStream(zipFile));
            makeFolder(location);
        } catch (Throwable e) {
            return false;
        }
        while (true) {
            ZipEntry zipEntry;
            File newFile;
            String canonicalPath;
            try {
                zipEntry = zipInputStream.getNextEntry();
                // A null entry means the archive is exhausted, which is the only path that returns
                // true.
                if (zipEntry == null) {
                    zipInputStream.close();
                    return true;
                }
            } catch (Throwable e) {
                return false;
            }
            try {
                newFile = new File(location, zipEntry.getName());
                canonicalPath = newFile.getCanonicalPath();
            } catch (Throwable ignored) {
                continue;
            }
            // Failures on a single entry skip it and go on with the next one
            try {
                // Skips entries whose canonical path leaves the target: with location /data/out,
                // entry ../x resolves to /data/x and fails the prefix test. The second test admits
                // an entry that resolves to the target directory itself.
                if (!canonicalPath.startsWith(basePath) && !(canonicalPath + File.separator).equals(basePath)) {
                    continue;
                }
                if (zipEntry.isDirectory()) {
                    makeFolder(location, zipEntry.getName());
                    if (!flag) {
                        continue;
                    }
                }
                makeFolder(newFile.getParent());
                FileOutputStream fileOutputStream = new FileOutputStream(newFile);
                BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(fileOutputStream);
                // Copies the current entry in 16 KB chunks; read returns -1 at the end of this
                // entry, not of the whole archive.
                byte[] buffer = new byte[16384];
                int size;
                while ((size = zipInputStream.read(buffer)) != -1) {
                    bufferedOutputStream.write(buffer, 0, size);
                }
                bufferedOutputStream.close();
                // closeEntry ends the current entry before the loop asks for the next one.
                zipInputStream.closeEntry();
                fileOutputStream.close();
            } catch (Throwable ignored) {
            }
        }
    }
}
