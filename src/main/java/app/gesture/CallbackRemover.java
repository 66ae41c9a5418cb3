/*
 * Stores the animation handle passed to invoke in PageStore.writer under this callback's key, then
 * removes that key from PendingRequests.
 */
package app.gesture;

public final class CallbackRemover implements Callback {
    public final String key;

    public CallbackRemover(String key) {
        this.key = key;
    }

    @Override
    public void invoke(Object animParam) {
        AnimationHandle handle = (AnimationHandle) animParam;
        String expectedKey = this.key;
        // With a null key nothing is stored, but the remove below still runs.
        if (expectedKey != null) {
            PageStore.writer.put(expectedKey, handle);
        }
        PendingRequests.requests().remove(this.key);
    }
}
