/*
 * Holds an error code and message so an authentication error can be delivered later as a
 * RemoteAction. FingerprintAuthCallback hands these tasks to BiometricPromptManager.runSafely.
 */
package app.gesture;

import android.os.RemoteException;

import projekt.launcher.biometrics.BiometricCallback;

public final class BiometricErrorTask implements RemoteAction {
	private final BiometricCallback callback;
	private final int errorCode;
	private final CharSequence errorString;

	public BiometricErrorTask(BiometricCallback callback, int errorCode,
	                          CharSequence errorString) {
		this.callback = callback;
		this.errorCode = errorCode;
		this.errorString = errorString;
	}

	@Override
	public final void run() throws RemoteException {
		// Passes the stored values through unchanged; a RemoteException propagates to whoever runs
		// the task.
		callback.onAuthenticationError(errorCode, errorString);
	}
}
