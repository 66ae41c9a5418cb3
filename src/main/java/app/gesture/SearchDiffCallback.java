/*
 * Gives DiffUtil the old and new search results as lists of their preference keys, in each map's
 * iteration order.
 */
package app.gesture;

import androidx.preference.Preference;
import androidx.recyclerview.widget.DiffUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Compares the shown search results with new ones; the lists are copied, so the maps may change
 * afterwards.
 */
public class SearchDiffCallback extends DiffUtil.Callback {
    private final List<Preference> oldItems;
    private final List<Preference> newItems;

    public SearchDiffCallback(Map<Preference, Class> oldResults, Map<Preference, Class> newResults) {
        // Copying the keys fixes the positions now, because DiffUtil indexes into them later.
        oldItems = new ArrayList<>(oldResults.keySet());
        newItems = new ArrayList<>(newResults.keySet());
    }

    @Override
    public int getOldListSize() {
        return oldItems.size();
    }

    @Override
    public int getNewListSize() {
        return newItems.size();
    }

    @Override
    public boolean areItemsTheSame(int oldPosition, int newPosition) {
        // Identity, not equals: only the same Preference object in both lists counts as the same
        // item.
        return oldItems.get(oldPosition) == newItems.get(newPosition);
    }

    @Override
    public boolean areContentsTheSame(int oldPosition, int newPosition) {
        // Contents count as unchanged whenever the item is the same, so a kept row reports no
        // change.
        return areItemsTheSame(oldPosition, newPosition);
    }
}
