/*
 * Rows reuse the hide_item layout with the icon and check box hidden, leaving only the tab title.
 * The adapter copies nothing: it reads fragment.drawerTabs on every bind and count, so changes to
 * that list show only once the fragment notifies the adapter. A tap calls the static
 * DrawerTabsFragment.pickApps with the fragment and that row's tab.
 */
package app.gesture;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import projekt.launcher.R;

/**
 * The drawer-tab list of DrawerTabsFragment: one row per tab with its title; tapping a row opens
 * the app picker for that tab.
 */
public class DrawerTabsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final DrawerTabsFragment fragment;

    /** The second argument (null where the fragment makes the list) is not read. */
    public DrawerTabsAdapter(DrawerTabsFragment fragment, Object unused) {
        this.fragment = fragment;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.hide_item, parent, false);
        // A tab has no icon of its own and nothing to tick.
        row.findViewById(R.id.icon).setVisibility(View.GONE);
        row.findViewById(R.id.check).setVisibility(View.GONE);
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // position indexes fragment.drawerTabs directly; shrinking that list without notifying the
        // adapter would make this read go out of range.
        AppInfo2 tab = fragment.drawerTabs.get(position);
        ((TextView) holder.itemView.findViewById(R.id.label)).setText(tab.title);
        // The lambda captures the tab bound now; since each bind sets a new listener, a recycled
        // row always opens the tab it currently shows.
        holder.itemView.setOnClickListener(v -> DrawerTabsFragment.pickApps(fragment, tab));
    }

    @Override
    public int getItemCount() {
        // Read live from the fragment, so the count always matches the list the rows index.
        return fragment.drawerTabs.size();
    }
}
