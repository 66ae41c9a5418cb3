/*
 * Gives DiffUtil a comparison between two insertion-ordered maps keyed by preference, taking each
 * map's key order as list order. Items match when the Preference objects are equal, and their
 * contents count as unchanged when their titles are equal.
 */
package app.gesture;

import androidx.preference.Preference;
import androidx.recyclerview.widget.DiffUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class PreferenceDiffCallback extends DiffUtil.Callback {

    public final LinkedHashMap<Preference, Class> oldPreferences;
    public final LinkedHashMap<Preference, Class> newPreferences;

    public PreferenceDiffCallback(LinkedHashMap<Preference, Class> oldPreferences, LinkedHashMap<Preference, Class> newPreferences) {
        this.oldPreferences = oldPreferences;
        this.newPreferences = newPreferences;
    }

    @Override
    public int getOldListSize() {
        return this.oldPreferences.size();
    }

    @Override
    public int getNewListSize() {
        return this.newPreferences.size();
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        // Each call copies both key sets into lists to index by position, so every comparison pays
        // for a copy; positions follow LinkedHashMap insertion order.
        List<Preference> a = new ArrayList<>(this.oldPreferences.keySet());
        List<Preference> b = new ArrayList<>(this.newPreferences.keySet());
        return a.get(oldItemPosition).getTitle().equals(b.get(newItemPosition).getTitle());
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        List<Preference> a = new ArrayList<>(this.oldPreferences.keySet());
        List<Preference> b = new ArrayList<>(this.newPreferences.keySet());
        return a.get(oldItemPosition).equals(b.get(newItemPosition));
    }

}
