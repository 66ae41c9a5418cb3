/*
 * Callback that receives one ItemEvent result when an operation completes.
 */
package app.gesture;

public interface ResultCallback {

    void onResult(ItemEvent result);
}
