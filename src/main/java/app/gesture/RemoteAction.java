/*
 * Wraps one callback invocation so it can be passed around and throw RemoteException to its
 * runner.
 */
package app.gesture;

import android.os.RemoteException;

/**
 * One call on a biometric callback, run through BiometricPromptManager.runSafely.
 */
public interface RemoteAction {
    void run() throws RemoteException;
}
