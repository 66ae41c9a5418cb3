/*
 * Settings fragment that shows a live preview of either the hotseat search bar or the workspace
 * smartspace widget above its preference list. onCreate picks the preview type from the saved
 * bundle. onCreateView saves and zeroes the action bar elevation, registers for preference changes
 * and inserts the preview container. reloadWidget rebuilds the widget inside that container on
 * resume and after relevant preference changes. onPause and onDestroyView put the saved elevation
 * back, and onDestroyView unregisters the listener.
 */
package app.gesture;

import androidx.appcompat.app.ActionBar;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.launcher3.LauncherAppState;

import projekt.launcher.App;
import projekt.launcher.R;
import projekt.launcher.activities.SettingsActivity;
import projekt.launcher.views.qsb.HotseatQsbWidget;
import projekt.launcher.views.smartspace.SmartspaceView;

/**
 * Common implementation for showing a preview of the Searchbar or Smartspace widget off the Desktop.
 */
public abstract class QsbPreviewFragment extends BaseSettingsFragment
        implements SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Only the value "class_qsb" selects the search bar preview; any other value, or none, selects
     * smartspace.
     */
    public String extendingClass;
    public LinearLayout searchContainer;
    /**
     * Pixel height of the preview root, recomputed only when reloadWidget runs with update true
     * and a view exists.
     */
    public int previewHeight;
    public boolean isQsb;
    /**
     * Action bar elevation saved before it is zeroed; it is given to the preview container and
     * restored on pause and view destruction.
     */
    public float elevation;

    public SharedPreferences prefs;
    public Context context;
    public HotseatQsbWidget hotseatQsb;
    public SmartspaceView smartspaceView;

    @Override
    public void onPause() {
        ActionBar actionBar = ((SettingsActivity) getActivity()).getActionBarCompat();
        if (actionBar != null) {
            actionBar.setElevation(elevation);
        }
        super.onPause();
        // Only set after a smartspace preview has been built, so the search bar preview leaves it
        // null.
        if (smartspaceView != null) {
            smartspaceView.onDetach();
        }
    }

    @Override
    public void onDestroyView() {
        // Pairs with the registration in onCreateView so no preference callbacks reach a fragment
        // without a view.
        prefs.unregisterOnSharedPreferenceChangeListener(this);
        ActionBar actionBar = ((SettingsActivity) getActivity()).getActionBarCompat();
        if (actionBar != null) {
            actionBar.setElevation(elevation);
        }
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Passing true also resizes the preview root and hides its progress bar.
        reloadWidget(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState.containsKey("bundle_extending_class")) {
            extendingClass = savedInstanceState.getString("bundle_extending_class");
        }
        prefs = App.getPrefs();
        context = getContext();
        // Stays false when the bundle lacks the key, because extendingClass is then null.
        isQsb = "class_qsb".equals(extendingClass);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        ActionBar actionBar = ((SettingsActivity) getActivity()).getActionBarCompat();
        if (actionBar != null) {
            elevation = actionBar.getElevation();
            actionBar.setElevation(0f);
        }

        prefs.registerOnSharedPreferenceChangeListener(this);
        // The preview goes in at index 0 so it sits above the list; if the superclass returns no
        // container, nothing is added.
        ViewGroup listContainer = (ViewGroup) super.onCreateView(inflater, parent, savedInstanceState);
        View topContainer = inflater.inflate(R.layout.widget_preview_container, null, false);

        TextView topPreviewText = topContainer.findViewById(R.id.widget_preview_text);
        searchContainer = topContainer.findViewById(R.id.widget_preview_container);
        topPreviewText.setTextColor(ThemeUtils.getAttrColor(context, R.attr.colorAccent));
        topContainer.setElevation(elevation);

        if (listContainer != null) {
            listContainer.addView(topContainer, 0);
        }
        return listContainer;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences p, String key) {
        // Event keys reload with update true so the root height is recomputed; the other listed
        // keys only rebuild the widget, and unlisted keys are ignored.
        switch (key) {
            case "pref_smartspace_show_events":
            case "pref_calendar_events":
            case "pref_calendar_events_values":
                reloadWidget(true);
                break;
            case "pref_smartspace_show_weather":
            case "pref_temperature_unit":
            case "pref_smartspace_show_date":
            case "pref_smartspace_show_time":
            case "pref_smartspace_text_shadow":
            case "pref_smartspace_font":
            case "pref_weather_owm_location":
            case "pref_weather_owm_api_key":
            case "pref_show_search_bar_mic":
            case "pref_show_search_bar_colored_g":
            case "pref_show_search_bar_original_g":
                reloadWidget(false);
                break;
        }
    }

    public final void reloadWidget(boolean update) {
        // Nothing to fill before onCreateView has found the container.
        if (searchContainer == null) return;

        searchContainer.removeAllViews();
        Context context = this.context;
        int layoutId;

        if (isQsb) {
            layoutId = R.layout.search_container_hotseat;
            // A copy of the configuration is forced to portrait so the hotseat layout inflates
            // with portrait resources whatever the device orientation.
            Configuration configuration = new Configuration(getResources().getConfiguration());
            configuration.orientation = Configuration.ORIENTATION_PORTRAIT;
            context = context.createConfigurationContext(configuration);
        } else {
            layoutId = R.layout.search_container_workspace;
            context = LauncherAppState.INSTANCE.mLauncher;
        }

        // Falls back to the fragment's own context when the chosen context is null.
        View widget = View.inflate(context == null ? getContext() : context, layoutId, null);
        widget.setClickable(false);

        // Multiplier on the widget height; a two-line smartspace doubles it.
        int lines = 1;
        if (isQsb) {
            hotseatQsb = (HotseatQsbWidget) widget;
            hotseatQsb.refresh();
        } else {
            smartspaceView = (SmartspaceView) widget;
            smartspaceView.refreshViews();
            if (smartspaceView.isTwoLines()) {
                lines = 2;
            }
        }

        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                getResources().getDimensionPixelSize(R.dimen.qsb_widget_height) * lines);
        widget.setLayoutParams(params);

        if (update && getView() != null) {
            Resources res = getResources();
            View container = getView().findViewById(R.id.widget_preview_container_root);
            // Say the widget height is 48px, the padding 16px and the margin 8px: a two-line
            // smartspace gives 48*2+16+8 = 120px.
            previewHeight = res.getDimensionPixelSize(R.dimen.qsb_widget_height) * lines
                    + res.getDimensionPixelSize(R.dimen.dynamic_grid_hotseat_bottom_padding);
            previewHeight += res.getDimensionPixelSize(R.dimen.widget_preview_bottom_margin);
            container.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, previewHeight));
            container.findViewById(R.id.progress_bar).setVisibility(View.GONE);
        }
        // The widget is added only after its layout params are set, replacing the views cleared at
        // the start.
        searchContainer.addView(widget);
    }
}
