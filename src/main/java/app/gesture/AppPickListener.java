/*
 * Dialog click listener that routes each choice to the gestures fragment's onAppPicked, along with
 * the adapter and list preference captured at construction plus the dialog and the clicked index.
 */
package app.gesture;

import android.content.DialogInterface;

import androidx.preference.ListPreference;

import projekt.launcher.fragments.behaviour.GesturesFragment;

public final class AppPickListener implements android.content.DialogInterface.OnClickListener {
	private final GesturesFragment fragment;
	private final AppListAdapter option;
	private final ListPreference listPreference;

	public AppPickListener(GesturesFragment fragment, AppListAdapter option, ListPreference listPreference) {
		this.fragment = fragment;
		this.option = option;
		this.listPreference = listPreference;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		this.fragment.onAppPicked(this.option, this.listPreference, dialog, which);
	}
}
