/*
 * Handles a dialog button by passing a PromptClickRunnable, built around this listener, to the
 * execute method of the prompt's DuA9QIdxrl field.
 */
package app.gesture;

import android.content.DialogInterface;

import androidx.biometric.BiometricPrompt;

public class BiometricPromptClickListener implements DialogInterface.OnClickListener {
    public final BiometricPrompt prompt;

    public BiometricPromptClickListener(BiometricPrompt prompt) {
        this.prompt = prompt;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The dialog and the button index are ignored, so every button reaches the same task.
        prompt.DuA9QIdxrl.execute(new PromptClickRunnable(this));
    }
}
