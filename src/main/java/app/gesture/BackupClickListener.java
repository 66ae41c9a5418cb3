/*
 * Dialog click handler that forwards the chosen row index, the dialog and the list it was built
 * from to the backup-reset activity's import-source handler.
 */
package app.gesture;

import android.content.DialogInterface;

import java.util.List;

import projekt.launcher.activities.backupreset.BackupResetActivity;

public final class BackupClickListener implements DialogInterface.OnClickListener
{
	private final BackupResetActivity activity;
	private final List items;

	public BackupClickListener(BackupResetActivity actx, List content)
	{
		activity = actx;
		items = content;
	}

	@Override
	public final void onClick(DialogInterface dialogInterface, int position)
	{
		activity.onImportSourceSelected(items, dialogInterface, position);
	}
}
