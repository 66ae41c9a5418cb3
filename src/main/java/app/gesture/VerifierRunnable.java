/*
 * Lets a bound-model check be posted as a Runnable. When run, it calls verifyBoundModel on the
 * stored verifier with the flags given at construction.
 */
package app.gesture;

import com.android.launcher3.model.ModelWriter;

public final class VerifierRunnable implements Runnable {
    private final ModelWriter.ModelVerifier verifier;
    private final int modelVerifierFlags;
    
    public VerifierRunnable(ModelWriter.ModelVerifier verifier, int i) {
        super();
        this.verifier = verifier;
        modelVerifierFlags = i;
    }
    
    @Override
    public final void run() {
        verifier.verifyBoundModel(modelVerifierFlags);
    }
}
