/*
 * File filter that accepts only names that are "cpu" followed by one or more digits, such as cpu0
 * or cpu12.
 */
package unnamed;

import java.io.File;
import java.io.FileFilter;

public final class CpuFileFilter implements FileFilter {

    @Override
    public boolean accept(File file) {
        return file.getName().matches("cpu[0-9]+");
    }
}
