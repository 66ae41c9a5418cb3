/*
 * Fills a RecyclerView with launcher activities and gives each row a checkbox that is checked when
 * the app's package is in the host's hidden set. The list is sorted once at construction and rows
 * are bound by position from that order. Taps go to the AppClickListener as adapter positions.
 */
package app.gesture;

import android.content.ComponentName;
import android.content.pm.LauncherActivityInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

import projekt.launcher.R;

public class HideAppsAdapter extends RecyclerView.Adapter {
	public final HideAppsHost host;
	public final List<LauncherActivityInfo> apps;
	public final AppClickListener listener;

	public HideAppsAdapter(HideAppsHost host, List<LauncherActivityInfo> apps,
	                       AppClickListener listener) {
		this.host = host;
		this.apps = apps;
		this.listener = listener;
		// Sorts the caller's list in place, so the caller sees the new order and reported
		// positions refer to it.
		Collections.sort(this.apps, AppSortComparator.INSTANCE);
	}

	public boolean isHidden(String key) {
		// The check is by package, so every activity of one package shows the same checked state.
		return host.hiddenPackages.contains(packageOf(key));
	}

	@Override
	public int getItemCount() {
		return apps.size();
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		final View view = LayoutInflater.from(parent.getContext())
				.inflate(R.layout.hide_item, null);
		return new AppViewHolder(view, listener);
	}

	/** Returns the package of a flattened component name, or the input itself if it is not one. */
	public String packageOf(String componentName) {
		ComponentName comp = ComponentName.unflattenFromString(componentName);
		// unflattenFromString returns null for a string without a '/', and that input is then
		// returned unchanged as the package.
		return comp != null ? comp.getPackageName() : componentName;
	}

	public static int compareApps(LauncherActivityInfo s1, LauncherActivityInfo s2) {
		return new LauncherActivityInfoComparator().compare(s1, s2);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		final String key = apps.get(position).getComponentName().flattenToString();
		((AppViewHolder) holder).label.setText(apps.get(position).getLabel());
		((AppViewHolder) holder).icon.setImageDrawable(apps.get(position).getIcon(0));
		((AppViewHolder) holder).getCheckBox().setChecked(isHidden(key));
	}

	public class AppViewHolder extends RecyclerView.ViewHolder
			implements View.OnClickListener {
		public AppClickListener listener;
		public CheckBox check;
		public TextView label;
		public ImageView icon;

		public AppViewHolder(View itemView, AppClickListener listener) {
			super(itemView);
			this.listener = listener;
			label = itemView.findViewById(R.id.label);
			icon = itemView.findViewById(R.id.icon);
			check = itemView.findViewById(R.id.check);
			itemView.setOnClickListener(this);
		}

		public CheckBox getCheckBox() {
			return check;
		}

		@Override
		public void onClick(View view) {
			// getAdapterPosition can be RecyclerView.NO_POSITION (-1) if the row was removed
			// before the click was handled, and that value is passed on unchanged.
			if (listener != null)
				listener.onAppClick(getAdapterPosition());
		}
	}
}
