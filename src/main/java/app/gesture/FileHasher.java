/*
 * Static helper that streams a file through an MD5 MessageDigest in 8 KB chunks and formats the
 * digest as hex.
 */
package app.gesture;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Fingerprint of a file (an app's APK) as shown in the app info sheet.
 */
public final class FileHasher {
    private FileHasher() {
    }

    /** The file's MD5 as 32 lower-case hex digits; null when the file cannot be read. */
    public static String calculateMD5(File file) {
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            // read returns -1 at end of file, which ends the loop.
            for (int read; (read = in.read(buffer)) > 0; ) {
                digest.update(buffer, 0, read);
            }
            StringBuilder hex = new StringBuilder();
            for (byte b : digest.digest()) {
                // Each of the 16 digest bytes becomes two digits, and %02x keeps leading zeros.
                // For example, 0x0a gives 0a and a negative byte such as -1 gives ff.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (IOException | NoSuchAlgorithmException e) {
            return null;
        }
    }
}
