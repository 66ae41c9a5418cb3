/*
 * Settings search screen: the options menu opens an expanded SearchView in the toolbar, and each
 * text change filters the preferences registered in SettingsActivity.preferenceFragments by
 * case-insensitive title match. Matches keep their fragment class and registration order, and the
 * adapter is updated by a DiffUtil pass from its old results to the new ones. A not-found message
 * replaces the list when a non-empty query matches nothing. onCreateView must run before any query
 * arrives, because the filter uses the adapter and views it creates. hideKeyboard leaves the
 * screen by popping the back stack and hiding the soft keyboard.
 */
package app.gesture;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DiffUtil;
import common.DebuggingFragment;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.preference.Preference;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.launcher3.Launcher;
import com.android.launcher3.LauncherAppState;
import com.android.launcher3.Utilities;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import projekt.launcher.ProjektLauncher;
import projekt.launcher.R;
import projekt.launcher.activities.SettingsActivity;
import projekt.launcher.activities.backupreset.BackupResetActivity;
import projekt.launcher.fragments.behaviour.GesturesFragment;
import projekt.launcher.fragments.layout.InterfaceFragment;

public class SearchFragment extends Fragment implements SearchView.OnQueryTextListener {
    public static final String TAG = SearchFragment.class.getSimpleName();
    /**
     * Maps the fully qualified class names of settings screens to the string resource of their
     * subcategory title; the static block below fills it once, and this class does not change it
     * afterwards.
     */
    public static Map<String, Integer> subcategoryTitles = new HashMap<>();

    static {
        subcategoryTitles.put(IconographyFragment.class.getName(), R.string.home_category_theme_subcategory_iconography);
        subcategoryTitles.put(ColorSettingsFragment.class.getName(), R.string.home_category_theme_subcategory_colors);
        subcategoryTitles.put(FontPreferenceFragment.class.getName(), R.string.home_category_theme_subcategory_typography);
        subcategoryTitles.put(GridPreferencesFragment.class.getName(), R.string.home_category_layout_subcategory_grids);
        subcategoryTitles.put(InterfaceFragment.class.getName(), R.string.home_category_layout_subcategory_interface);
        subcategoryTitles.put(GestureFragment.class.getName(), R.string.section_dock);
        subcategoryTitles.put(InterfaceDesktopPrefsFragment.class.getName(), R.string.section_desktop);
        subcategoryTitles.put(DrawerPreferencesFragment.class.getName(), R.string.section_drawer);
        subcategoryTitles.put(IntegrationsFragment.class.getName(), R.string.home_category_integrations);
        subcategoryTitles.put(WidgetSettingsFragment.class.getName(), R.string.home_category_layout_subcategory_widgets);
        subcategoryTitles.put(AnimationsFragment.class.getName(), R.string.home_category_behaviour_subcategory_animations);
        subcategoryTitles.put(GesturesFragment.class.getName(), R.string.home_category_behaviour_subcategory_gestures);
        subcategoryTitles.put(BackupResetActivity.class.getName(), R.string.home_category_backup_reset_subcategory_backup_reset);
        subcategoryTitles.put(DebuggingFragment.class.getName(), R.string.home_category_advanced_subcategory_debugging);
    }

    /**
     * Created in onCreateView; onQueryTextChange diffs against its results map and then refills
     * it.
     */
    public SearchResultsAdapter adapter;
    public SearchView searchView;
    public RecyclerView recyclerView;
    /**
     * Shown in place of the recycler view when a non-empty query finds no match.
     */
    public LinearLayout notFoundContainer;

    @Override
    public void onResume() {
        // Turns the toolbar's edit mode off each time the search screen resumes; the cast requires
        // the host activity to be a SettingsActivity.
        SettingsActivity activity = (SettingsActivity) getActivity();
        activity.setToolbarEditMode(false);
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without this flag onCreateOptionsMenu, which builds the search field, is not called for
        // this fragment.
        setHasOptionsMenu(true);
        // Inflated with no parent, so no layout params come from the container; the fragment
        // manager attaches the returned view itself.
        View content = inflater.inflate(R.layout.search_fragment, null, false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());

        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        adapter = new SearchResultsAdapter(this, null);

        recyclerView = content.findViewById(R.id.recycler_view);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);

        notFoundContainer = content.findViewById(R.id.search_not_found_container);

        return content;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.search_menu_activity, menu);

        MenuItem searchMenuItem = menu.findItem(R.id.action_search);

        // The action view of the action_search item in the inflated menu is the SearchView that
        // drives the filtering.
        searchView = (SearchView) searchMenuItem.getActionView();

        // Typed text and hint take the theme accent color, while the close button and the search
        // hint icon take the settings icon color.
        int accentColor = ThemeUtils.getColorAccent(getContext());
        int searchIconsColor = getResources().getColor(R.color.settings_icon_color);
        ImageView closeSearchIcon = searchView.findViewById(R.id.search_close_btn);
        SearchView.SearchAutoComplete searchTextView = searchView.findViewById(R.id.search_src_text);

        closeSearchIcon.setColorFilter(searchIconsColor);

        searchTextView.setHintTextColor(accentColor);
        searchTextView.setTextColor(accentColor);

        Utilities.setSearchHintColor(searchView, searchIconsColor);

        // Reads the text-select handle drawable resource from TextView internals by reflection,
        // tints the drawable with the accent color, and writes a two-element array of it into the
        // editor's mSelectHandleCenter field. Any exception in these steps is ignored, so menu
        // setup continues without the tint.
        try {
            Field mCursorField = TextView.class.getDeclaredField("mTextSelectHandleRes");
            mCursorField.setAccessible(true);
            int mCursorDrawableRes = mCursorField.getInt(searchTextView);
            Field mEditorField = TextView.class.getDeclaredField("mEditor");
            mEditorField.setAccessible(true);
            Object mEditor = mEditorField.get(searchTextView);
            Drawable drawable = ContextCompat.getDrawable(searchTextView.getContext(),
                    mCursorDrawableRes);
            drawable.setColorFilter(accentColor, PorterDuff.Mode.SRC_IN);
            Drawable[] drawables = new Drawable[2];
            drawables[0] = drawable;
            drawables[1] = drawable;
            Field mSelectHandleCenterField = mEditor.getClass().getDeclaredField("mSelectHandleCenter");
            mSelectHandleCenterField.setAccessible(true);
            mSelectHandleCenterField.set(mEditor, drawables);
        } catch (Exception ignored) {
        }

        searchView.setOnCloseListener(new SearchCloseListener(this));

        // Removes the default width cap so the expanded field can span the whole toolbar.
        searchView.setMaxWidth(Integer.MAX_VALUE);

        searchView.setOnQueryTextListener(this);
        // Iconified by default but expanded straight away, so the field opens ready for typing;
        // with the focus request and the forced soft input below, the keyboard appears as soon as
        // the menu is built.
        searchView.setIconifiedByDefault(true);
        searchView.setFocusable(true);
        searchView.setIconified(false);
        searchView.requestFocusFromTouch();

        // getSystemService can return null, so the keyboard is only forced open when a manager is
        // found.
        InputMethodManager manager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        }
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Titles are lowercased as well, so matching ignores case: the query "Grid" becomes "grid"
        // and matches the title "App grid size", lowercased to "app grid size".
        String query = newText.toLowerCase();
        // LinkedHashMap keeps matches in the iteration order of preferenceFragments, which sets
        // the order of the rows shown.
        Map<Preference, Class> newList = new LinkedHashMap<>();

        for (Map.Entry<Preference, Class> entry : SettingsActivity.preferenceFragments.entrySet()) {
            Preference preference = entry.getKey();
            Class fragmentClass = entry.getValue();
            if (preference == null) {
                continue;
            }

            // Without a launcher instance every preference is left out.
            boolean isProtected = true;
            // With a launcher present, a preference is skipped when its key equals any of the
            // excluded keys from ProjektLauncher; without one, every preference stays excluded.
            Launcher launcher = LauncherAppState.INSTANCE.mLauncher;
            if (launcher != null) {
                isProtected = false;
                for (String key : ((ProjektLauncher) launcher).getExcludedPreferenceKeys()) {
                    if (key.equals(preference.getKey())) {
                        isProtected = true;
                        break;
                    }
                }
            }

            if (isProtected) {
                continue;
            }

            // A missing title becomes an empty string, and the emptiness check below then rules it
            // out, so untitled preferences never appear in results.
            String itemTitle = "";
            CharSequence text = preference.getTitle();

            if (text != null) {
                itemTitle = text.toString().toLowerCase();
            }

            // An empty query adds nothing, so clearing the text empties the result list.
            if (!TextUtils.isEmpty(query)) {
                if (!TextUtils.isEmpty(itemTitle)) {
                    if (itemTitle.contains(query) && !newList.containsKey(preference)) {
                        newList.put(preference, fragmentClass);
                    }
                }
            }
        }

        // Show/hide views depending if theres results or not.
        if (TextUtils.isEmpty(newText)) {
            // Reset the list.
            newList.clear();
            // Show the list.
            recyclerView.setVisibility(View.VISIBLE);
            // Hide the container.
            notFoundContainer.setVisibility(View.GONE);
        } else if (newList.isEmpty() && !TextUtils.isEmpty(newText)) {
            // Hide the list.
            recyclerView.setVisibility(View.GONE);
            // Show the container.
            notFoundContainer.setVisibility(View.VISIBLE);
            // Set the query on the message.
            TextView notFoundTextView = notFoundContainer.findViewById(R.id.search_not_found);
            // The message is formatted with the text as typed, not the lowercased query.
            Object[] stringArgs = {newText};
            notFoundTextView.setText(getResources().getString(R.string.pref_search_not_found, stringArgs));
        } else {
            // Show the list.
            recyclerView.setVisibility(View.VISIBLE);
            // Hide the container.
            notFoundContainer.setVisibility(View.GONE);
        }

        SearchResultsAdapter adapter = this.adapter;
        // The callback receives the current results as the old list, so this must run before they
        // are refilled below; otherwise the dispatched updates would not match what the adapter
        // was showing.
        DiffUtil.calculateDiff(new SearchDiffCallback(adapter.results, newList)).dispatchUpdatesTo(adapter);
        // The adapter's map instance is refilled in place rather than replaced.
        adapter.results.clear();
        adapter.results.putAll(newList);
        // Returning true reports the text change as handled by this listener.
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false lets the SearchView carry out its default submit action; filtering
        // already happens on every text change.
        return false;
    }

    /**
     * Pops this screen from the activity's fragment back stack, restores the toolbar navigation,
     * then hides the soft keyboard; always returns true.
     */
    public boolean hideKeyboard() {
        SettingsActivity activity = ((SettingsActivity) getActivity());

        activity.getFragmentHost().popBackStack();
        activity.setToolbarNavigation();

        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View focusedView = activity.getCurrentFocus();
        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (focusedView == null) {
            focusedView = new View(activity);
        }

        if (manager != null) {
            // The token comes from the focused view, or from the fresh view when nothing had
            // focus; when there is no manager, the hiding step is skipped.
            manager.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
        }

        return true;
    }
}
