/*
 * Defers a dialog cancel: run hands the stored dialog to the owner's cancel listener, which is
 * read when run executes.
 */
package app.gesture;

import android.content.DialogInterface;

public class DialogCancelRunnable implements Runnable {
    public final DialogCancelOwner owner;
    public final DialogInterface dialog;

    public DialogCancelRunnable(DialogCancelOwner owner, DialogInterface dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        owner.cancelListener.onCancel(dialog);
    }
}
