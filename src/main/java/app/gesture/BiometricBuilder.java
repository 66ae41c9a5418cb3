/*
 * Mutable holder for a biometric prompt's title, subtitle, description and negative-button text,
 * plus the context it was created with.
 */
package app.gesture;

import android.content.Context;

/**
 * The texts of a biometric prompt; a prompt manager copies them when it is created.
 */
public class BiometricBuilder {
    /**
     * The only field set by the constructor; the texts stay null until assigned.
     */
    public final Context context;
    public String title;
    public String subtitle;
    public String description;
    public String negativeButtonText;

    public BiometricBuilder(Context context) {
        this.context = context;
    }
}
