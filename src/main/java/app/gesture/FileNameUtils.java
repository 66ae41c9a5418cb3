/*
 * Adds the extension only when it is absent, so applying it twice changes nothing; "a" becomes
 * "a.backup". The check is case-sensitive.
 */
package app.gesture;

/**
 * File name helpers for backups.
 */
public final class FileNameUtils {

    private FileNameUtils() {
    }

    /**
     * The name with the given extension (".backup"), added only when it does not end with it yet.
     */
    public static String withExtension(String name, String extension) {
        return name.endsWith(extension) ? name : name + extension;
    }
}
