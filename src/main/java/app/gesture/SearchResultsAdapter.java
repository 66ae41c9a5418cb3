/*
 * Binds settings search results to two-line list rows. Each row shows a preference's title and,
 * when the owning screen class has a registered title, that section name. A tap creates the screen
 * class by reflection and opens it in the settings activity. The results sit in a LinkedHashMap,
 * so row positions follow insertion order.
 */
package app.gesture;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.preference.Preference;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import projekt.launcher.activities.SettingsActivity;

/**
 * Settings search results: each matching preference with the title of the screen it belongs to.
 * A tap opens that screen.
 */
public class SearchResultsAdapter extends RecyclerView.Adapter<SearchResultsAdapter.ResultHolder> {
    public final SearchFragment fragment;
    /** Matching preferences, in display order, with the screen class that holds each. */
    public final Map<Preference, Class> results = new LinkedHashMap<>();

    public SearchResultsAdapter(SearchFragment fragment, Map<Preference, Class> results) {
        this.fragment = fragment;
        // A null map leaves the adapter empty; the entries are copied, so later changes to the
        // caller's map are not shown.
        if (results != null) {
            this.results.putAll(results);
        }
    }

    @Override
    public ResultHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ResultHolder(LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_2, parent, false));
    }

    @Override
    public void onBindViewHolder(ResultHolder holder, int position) {
        // The entry set is copied to a list on every bind, so each bind takes time linear in the
        // number of results.
        Map.Entry<Preference, Class> entry = new ArrayList<>(results.entrySet()).get(position);
        holder.title.setText(entry.getKey().getTitle());
        // The section is looked up by the screen's class name; with no mapping, a recycled row
        // keeps the second line it had before.
        Integer section = SearchFragment.subcategoryTitles.get(entry.getValue().getName());
        if (section != null) {
            holder.section.setText(section);
        }
        holder.itemView.setOnClickListener(v -> openScreen(entry.getValue()));
    }

    @Override
    public int getItemCount() {
        return results.size();
    }

    private void openScreen(Class screen) {
        try {
            SettingsActivity.openFragment((SettingsActivity) fragment.getActivity(),
                    (Fragment) screen.newInstance(), false);
        } catch (InstantiationException | IllegalAccessException e) {
            // Screens need an accessible no-argument constructor; a reflection failure is rethrown
            // unchecked, with the class name as the message.
            throw new IllegalStateException(screen.getName(), e);
        }
    }

    public static class ResultHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView section;

        ResultHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(android.R.id.text1);
            section = itemView.findViewById(android.R.id.text2);
        }
    }
}
