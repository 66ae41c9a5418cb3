/*
 * Accepts files whose names start with the prefix given at construction, and rejects a null name.
 */
package app.gesture;

import java.io.File;
import java.io.FilenameFilter;

public final class NameFilter implements FilenameFilter {
    public final String prefix;

    public NameFilter(String str) {
        this.prefix = str;
    }

    @Override 
    public boolean accept(File dir, String name) {
        return name != null && name.startsWith(this.prefix);
    }
}
