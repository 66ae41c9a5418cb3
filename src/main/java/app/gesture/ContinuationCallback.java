/*
 * Bridges a callback-style call onto a coroutine continuation, resuming it with the response on
 * success or with a value built from the throwable on failure.
 */
package app.gesture;

import com.android.launcher3.util.UiThreadHelper;

import kotlinx.coroutines.CancellableContinuation;

public final class ContinuationCallback implements CallbackListener {
    /**
     * Resuming casts this to ResumableContinuation, so the continuation passed in must also
     * implement that type.
     */
    public final CancellableContinuation continuation;

    public ContinuationCallback(CancellableContinuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public void onResponse(SuspendBlock call, CallResponse response) {
        // A null argument is reported to UiThreadHelper with the parameter's name, and then throw
        // null raises NullPointerException.
        if (call == null) {
            UiThreadHelper.fMKZ9o1XAdkfybWeGwf("call");
            throw null;
        }
        if (response == null) {
            UiThreadHelper.fMKZ9o1XAdkfybWeGwf("response");
            throw null;
        }
        ResumableContinuation resumable = (ResumableContinuation) this.continuation;
        ResultCompanion companion = ResultHolder.COMPANION;
        resumable.resumeWith(response);
    }

    @Override
    public void onFailure(SuspendBlock call, Throwable t) {
        if (call == null) {
            UiThreadHelper.fMKZ9o1XAdkfybWeGwf("call");
            throw null;
        }
        if (t == null) {
            UiThreadHelper.fMKZ9o1XAdkfybWeGwf("t");
            throw null;
        }
        ResumableContinuation resumable = (ResumableContinuation) this.continuation;
        ResultCompanion companion = ResultHolder.COMPANION;
        // The throwable is passed through UiThreadHelper.dSNY8REcs27O137L before resuming, unlike
        // the success path, which resumes with the response itself.
        resumable.resumeWith(UiThreadHelper.dSNY8REcs27O137L(t));
    }
}
