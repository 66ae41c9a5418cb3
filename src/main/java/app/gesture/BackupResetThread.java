/*
 * Runs a backup restore off the main thread for one row of the backup list. The constructor stores
 * the target, three flags and an optional progress dialog. run() hands them to the restore helper,
 * shows a long toast on the UI thread if the helper throws an IOException, then dismisses the
 * dialog.
 */
package app.gesture;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.android.launcher3.util.UiThreadHelper;

import java.io.IOException;

import projekt.launcher.R;
import projekt.launcher.activities.backupreset.BackupResetActivity;

public class BackupResetThread extends Thread {
    public final BackupResetActivity.BackupAdapter.BackupViewHolder owner;
    public final String target;
    public final boolean optionA;
    public final boolean optionB;
    public final boolean optionC;
    public final ProgressDialog progressDialog;

    public BackupResetThread(BackupResetActivity.BackupAdapter.BackupViewHolder owner,
                             String target, boolean optionA, boolean optionB, boolean optionC,
                             ProgressDialog progressDialog) {
        this.owner = owner;
        this.target = target;
        this.optionA = optionA;
        this.optionB = optionB;
        this.optionC = optionC;
        this.progressDialog = progressDialog;
    }

    @Override
    public void run() {
        try {
            // The restore refreshes the launcher itself once it is done; an IOException is
            // reported to the user.
            UiThreadHelper.restoreBackup(owner.adapter.activity, target, optionA, optionB, optionC);
        } catch (IOException e) {
            // Toasts must be shown from the UI thread, so the message is posted through the owning
            // activity instead of being made on this worker thread.
            owner.adapter.activity.runOnUiThread(() -> Toast.makeText(owner.adapter.activity,
                    R.string.backup_reset_restore_invalid, Toast.LENGTH_LONG).show());
        }
        // A null dialog is allowed; the restore then runs with nothing to dismiss.
        if(progressDialog != null) progressDialog.dismiss();
    }
}
