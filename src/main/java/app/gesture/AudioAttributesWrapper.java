/*
 * Wraps a platform AudioAttributes object, for API 21 and up, and bases equality, hashing and the
 * debug string on that object alone. Two wrappers are equal when their wrapped attributes are
 * equal, and legacyStreamType plays no part.
 */
package app.gesture;

import android.annotation.TargetApi;
import android.media.AudioAttributes;

@TargetApi(21)
public class AudioAttributesWrapper implements AudioAttributesImpl {

    public AudioAttributes audioAttributes;
    /**
     * Starts at -1 and keeps that value until something assigns a stream type.
     */
    public int legacyStreamType = -1;

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof AudioAttributesWrapper)) {
            return false;
        }
        return this.audioAttributes.equals(((AudioAttributesWrapper) obj).audioAttributes);
    }

    @Override
    public int hashCode() {
        return audioAttributes.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder builder = StringBuilders.create("AudioAttributesCompat: audioattributes=");
        builder.append(audioAttributes);
        return builder.toString();
    }
}
