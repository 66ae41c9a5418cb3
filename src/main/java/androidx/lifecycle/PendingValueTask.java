package androidx.lifecycle;

public class PendingValueTask implements Runnable {

    public final LiveData source;

    public PendingValueTask(LiveData source) {
        this.source = source;
    }

    @Override
    public void run() {
        Object localValue;

        // Take the pending value and reset it under the lock, then deliver it outside the lock
        synchronized (source.mDataLock) {
            // Reading and resetting in one locked block means a concurrent post either lands
            // before this read or starts a new pending value, never lost between them.
            localValue = source.mPendingData;

            source.mPendingData = LiveData.NOT_SET;
        }

        // Delivered outside the lock so callbacks cannot block posters.
        source.setValue(localValue);
    }
}
