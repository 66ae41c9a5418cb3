/*
 * Edits the ordered list of overview actions, stored in SharedPreferences as "action:index"
 * strings under key_overview_items. onCreate loads the set, seeds five defaults when it is empty
 * and sorts by index; onCreateView binds the list to a RecyclerView with an ItemTouchHelper. The
 * add dialog offers only actions absent from the list (availableActions), and onAddActionConfirmed
 * appends pendingAction with the next index, saves, then recomputes availableActions. Because a
 * string set keeps no order, the index suffix is what restores display order on each load.
 */
package app.gesture;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.ItemTouchHelper;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import projekt.launcher.App;
import projekt.launcher.R;

public class CustomizationFragment extends Fragment {
    /**
     * Each entry ends with a colon so onCreate can append its position, giving "wallpaper:0"
     * through "settings:4".
     */
    public static final String[] DEFAULT_ITEMS = {"wallpaper:", "widgets:", "iconpack:", "edit_page:", "settings:" };
    /**
     * Holds the display order; saveOverviewItems writes it back as an unordered set.
     */
    public final List<String> overviewItems = new ArrayList<>();
    /**
     * Recomputed by updateAvailableActions: the values from the resource array that no list entry
     * uses yet.
     */
    public String[] availableActions;
    /**
     * Stays null until an action is chosen; onAddActionConfirmed adds nothing while it is null and
     * clears it after adding.
     */
    public String pendingAction;
    public RecyclerView recyclerView;
    public ItemTouchHelper itemTouchHelper;

    // Items are stored as "action:index"; order by the index part.
    public static int compareByIndex(String item1, String item2) {
        // A null on either side compares equal rather than throwing.
        if (item1 == null || item2 == null)
            return 0;
        // An entry without a colon or with a non-numeric index throws here. Example: "widgets:1"
        // against "wallpaper:0" compares 1 with 0, so wallpaper sorts first.
        return Integer.compare(Integer.valueOf(item1.split(":")[1]), Integer.valueOf(item2.split(":")[1]));
    }

    /**
     * Static form of saveOverviewItems for callers that hold only the fragment.
     */
    public static void persistOverviewItems(CustomizationFragment fragment) {
        fragment.saveOverviewItems();
    }

    /**
     * Maps an action name (the part before the colon) to its label; any unknown name falls back to
     * R.string.none.
     */
    public final int getActionStringRes(String action) {
        switch (action) {
            case "default_page":
                return R.string.gesture_action_default_page;
            case "google_page":
                return R.string.gesture_action_google_page;
            case "qs_expand":
                return R.string.gesture_action_qs_expand;
            case "qs_pulldown":
                return R.string.gesture_action_qs_pulldown;
            case "assistant":
                return R.string.gesture_action_open_assistant;
            case "lock_screen":
                return R.string.gesture_action_lock_screen_admin;
            case "google_search":
                return R.string.gesture_action_google_search;
            case "wallpaper":
                return R.string.wallpaper_button_text;
            case "widgets":
                return R.string.widget_button_text;
            case "iconpack":
                return R.string.icon_pack_button_text;
            case "edit_page":
                return R.string.gesture_action_edit_page;
            case "settings":
                return R.string.settings_button_text;
            case "system_settings":
                return R.string.system_settings_button_text;
            default:
                return R.string.none;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing key yields an empty set, which leads to the default seeding below.
        Set<String> savedItems = App.getPrefs().getStringSet("key_overview_items", Collections.emptySet());
        overviewItems.addAll(savedItems);

        if (overviewItems.isEmpty()) {
            for (int i = 0; i < DEFAULT_ITEMS.length; i++) {
                overviewItems.add(DEFAULT_ITEMS[i] + i);
            }
            // Saving at once means later launches load these defaults instead of seeding them
            // again.
            saveOverviewItems();
        } else {
            // Needed because the stored set has no order; the index suffix restores it.
            Collections.sort(overviewItems, CustomizationFragment::compareByIndex);
        }

        // Must run after the list is filled, since it excludes actions that are already present.
        updateAvailableActions();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent; the returned view is attached by the fragment framework.
        View view = inflater.inflate(R.layout.overview_customize_fragment, null, false);

        ((FloatingActionButton) view.findViewById(R.id.create_button)).setOnClickListener(new CreateButtonListener(this));

        EditablePageAdapter adapter = new EditablePageAdapter(this, null);
        recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        recyclerView.setAdapter(adapter);
        // The touch helper receives the same adapter instance the RecyclerView displays.
        itemTouchHelper = new ItemTouchHelper(new ItemConfig(this, adapter));
        itemTouchHelper.attachToRecyclerView(recyclerView);

        return view;
    }

    public final void saveOverviewItems() {
        SharedPreferences prefs = App.getPrefs();
        // Copied into a new HashSet because the preference stores a Set; apply writes
        // asynchronously.
        prefs.edit().putStringSet("key_overview_items", new HashSet<>(overviewItems)).apply();
    }

    public final void updateAvailableActions() {
        String[] allActions = getResources().getStringArray(R.array.overview_actions_values);
        List<String> availableList = new ArrayList<>();
        List<String> usedActions = new ArrayList<>();

        for (String item : overviewItems) {
            // Only the name before the first colon counts, so "assistant:5" marks assistant as
            // used.
            usedActions.add(item.split(":")[0]);
        }

        // Keeps the resource array's order. Example: with wallpaper and widgets in the list, every
        // other value stays available.
        for (String action : allActions) {
            String actionName = action;
            if (!usedActions.contains(actionName)) {
                availableList.add(actionName);
            }
        }

        availableActions = availableList.toArray(new String[0]);
    }

    /**
     * An action with no case here leaves the icon's current drawable unchanged.
     */
    public final void setActionIcon(ImageView icon, String action) {
        switch (action) {
            case "wallpaper":
                icon.setImageDrawable(icon.getContext().getDrawable(R.drawable.ic_wallpaper));
                break;
            case "widgets":
                icon.setImageDrawable(icon.getContext().getDrawable(R.drawable.ic_widget));
                break;
            case "iconpack":
                icon.setImageDrawable(icon.getContext().getDrawable(R.drawable.ic_icon_pack));
                break;
            case "edit_page":
                icon.setImageDrawable(icon.getContext().getDrawable(R.drawable.ic_edit_page));
                break;
            case "settings":
                icon.setImageDrawable(icon.getContext().getDrawable(R.drawable.ic_setting));
                break;
            case "system_settings":
                icon.setImageDrawable(icon.getContext().getDrawable(R.drawable.ic_system_settings));
                break;
            case "default_page":
                icon.setImageDrawable(icon.getContext().getDrawable(R.drawable.ic_default_page_overview));
                break;
            case "google_page":
                icon.setImageDrawable(icon.getContext().getDrawable(R.drawable.ic_google));
                break;
            case "qs_expand":
                icon.setImageDrawable(icon.getContext().getDrawable(R.drawable.ic_quicksettings));
                break;
            case "qs_pulldown":
                icon.setImageDrawable(icon.getContext().getDrawable(R.drawable.ic_notifications));
                break;
            case "assistant":
                icon.setImageDrawable(icon.getContext().getDrawable(R.drawable.ic_assistant));
                break;
            case "lock_screen":
                icon.setImageDrawable(icon.getContext().getDrawable(R.drawable.ic_lock));
                break;
            case "google_search":
                icon.setImageDrawable(icon.getContext().getDrawable(R.drawable.ic_search));
                break;
        }
    }

    public void showAddActionDialog(View view) {
        ActionsAdapter actionsAdapter = new ActionsAdapter(this);
        View dialogView = getLayoutInflater().inflate(R.layout.select_custom_action_dialog, null, false);
        Spinner actionSpinner = dialogView.findViewById(R.id.spinner);
        actionSpinner.setAdapter(actionsAdapter);
        actionSpinner.setOnItemSelectedListener(new ActionSelectedListener(this));

        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        builder.setView(dialogView);
        // Not cancelable, so the dialog closes only through its buttons.
        builder.setCancelable(false);
        builder.setTitle(R.string.add_action);
        builder.setPositiveButton(android.R.string.ok, new AddActionConfirmListener(this));
        builder.setNegativeButton(android.R.string.cancel, DismissActions.dismiss);
        builder.show();
    }

    public void onAddActionConfirmed(DialogInterface dialog, int which) {
        if (pendingAction != null) {
            // The current size becomes the new index, so the item lands at the end: with five
            // items, "assistant" is stored as "assistant:5" and position 5 is reported as
            // inserted.
            int index = overviewItems.size();
            overviewItems.add(pendingAction + ":" + index);
            saveOverviewItems();
            recyclerView.getAdapter().notifyItemInserted(index);
            // Cleared so a repeated confirm without a new choice adds nothing.
            pendingAction = null;
            // Drops the action just added from what the dialog offers next time.
            updateAvailableActions();
        }
        // Dismissed whether or not anything was added.
        dialog.dismiss();
    }

    /**
     * Static handler matching the dialog click signature; it only closes the dialog.
     */
    public static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
