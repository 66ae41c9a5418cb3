/*
 * Builds the launcher's long-press menu as a frame that fills the drag layer and holds a vertical
 * list of rows, one per saved overview action. showOptions and showDefaultOptions create it.
 * addItem turns each action name into a tagged row with the customisation screen's icon and label.
 * handleOptionClick reads the tag back, closes the frame and runs the action, starting built-in
 * actions directly and passing any other name to GestureActionHandler.
 */
package com.android.launcher3.views;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.PointF;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.launcher3.Launcher;
import com.android.launcher3.LauncherAppState;
import com.android.launcher3.LauncherState;
import com.android.launcher3.widget.WidgetsFullSheet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.gesture.BitmapDrawableUtils;
import app.gesture.CustomizationFragment;
import app.gesture.GestureActionHandler;
import app.gesture.IconPackAdapter;
import app.gesture.OptionsLongClickListener;
import app.gesture.ThemeUtils;
import projekt.launcher.App;
import projekt.launcher.activities.SettingsActivity;

/**
 * The home screen's long-press menu (Launcher3's OptionsPopupView, with the project's entries): the
 * actions saved in key_overview_items by the overview customisation screen, in their saved order, each
 * with that screen's label and icon, over the launcher until one is tapped or the menu is tapped away.
 */
public class OptionsPopupView extends FrameLayout {
    private final LinearLayout items;

    public OptionsPopupView(Context context) {
        super(context);
        items = new LinearLayout(context);
        items.setOrientation(LinearLayout.VERTICAL);
        items.setBackgroundColor(ThemeUtils.getAttrColor(context, android.R.attr.colorBackground));
        // Converts 8dp of elevation to pixels with the display density; for example, density 2.75
        // gives 22 px.
        items.setElevation(8 * getResources().getDisplayMetrics().density);
        addView(items, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // A tap beside the entries closes the menu.
        setOnClickListener(v -> close());
    }

    /** Shows the menu at the touch point, kept inside the launcher's window. */
    public static void showDefaultOptions(Launcher launcher, float x, float y) {
        ViewGroup root = launcher.getDragLayer();
        OptionsPopupView popup = new OptionsPopupView(launcher);
        CustomizationFragment customization = new CustomizationFragment();
        for (String item : getOverviewItems()) {
            // Only the text before the first colon is the action name; the index after it serves
            // only for sorting.
            popup.addItem(customization, item.split(":")[0]);
        }
        // The frame fills the drag layer, so a tap anywhere outside the rows reaches its close
        // listener.
        root.addView(popup, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Measured before the first layout so its natural size is known for clamping.
        popup.items.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
        // Keeps the list on screen: root width 1080, list width 500 and x 900 give min(900, 580) =
        // 580; a list wider than the root sits at 0.
        popup.items.setTranslationX(Math.max(0, Math.min(x, root.getWidth() - popup.items.getMeasuredWidth())));
        popup.items.setTranslationY(Math.max(0, Math.min(y, root.getHeight() - popup.items.getMeasuredHeight())));
    }

    /** The saved entries ("action:index") in their saved order; the defaults when none are saved. */
    private static List<String> getOverviewItems() {
        // A string set has no order, so the order is rebuilt by sorting a copy, which leaves the
        // stored set untouched.
        List<String> overviewItems = new ArrayList<>(
                App.getPrefs().getStringSet("key_overview_items", Collections.emptySet()));
        if (overviewItems.isEmpty()) {
            for (int i = 0; i < CustomizationFragment.DEFAULT_ITEMS.length; i++) {
                // Each default gets its array position appended.
                overviewItems.add(CustomizationFragment.DEFAULT_ITEMS[i] + i);
            }
        }
        Collections.sort(overviewItems, CustomizationFragment::compareByIndex);
        return overviewItems;
    }

    /** One entry: the action's icon and label, as the customisation screen shows them. */
    private void addItem(CustomizationFragment customization, String action) {
        // 12dp in pixels; the icon is a square twice that size, and the row's right padding is
        // doubled.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        LinearLayout row = new LinearLayout(getContext());
        row.setPadding(padding, padding, 2 * padding, padding);
        // The tag carries the action name that handleOptionClick switches on.
        row.setTag(action);
        ImageView icon = new ImageView(getContext());
        customization.setActionIcon(icon, action);
        row.addView(icon, 2 * padding, 2 * padding);
        TextView label = new TextView(getContext());
        label.setText(customization.getActionStringRes(action));
        label.setTextColor(ThemeUtils.getAttrColor(getContext(), android.R.attr.textColorPrimary));
        label.setPadding(padding, 0, 0, 0);
        row.addView(label);
        row.setOnClickListener(OptionsPopupView::handleOptionClick);
        row.setOnLongClickListener(OptionsLongClickListener.INSTANCE);
        items.addView(row);
    }

    /**
     * Removes the whole frame from its parent, so it must still be attached when this runs.
     */
    private void close() {
        ((ViewGroup) getParent()).removeView(this);
    }

    /** Opens the menu where the launcher was last touched (a long press on the empty workspace). */
    public static void showOptions(View view) {
        Launcher launcher = Launcher.getLauncher(view.getContext());
        PointF point = launcher.getDragLayer().getLastTouchPoint();
        showDefaultOptions(launcher, point.x, point.y);
    }

    /** A long press on an entry runs it, as a tap does. */
    public static void onViewLongClicked(View view) {
        handleOptionClick(view);
    }

    /** Closes the menu and runs the action of the entry the view shows. */
    public static void handleOptionClick(View view) {
        ((OptionsPopupView) view.getParent().getParent()).close();
        // The row's parent is the list and the list's parent is the popup, so only rows made by
        // addItem may reach this method; the menu is already closed before the action runs.
        Launcher launcher = Launcher.getLauncher(view.getContext());
        String action = (String) view.getTag();
        switch (action) {
            case "wallpaper":
                launcher.startActivity(new Intent(Intent.ACTION_SET_WALLPAPER));
                break;
            case "widgets":
                WidgetsFullSheet.show(launcher, true);
                break;
            case "iconpack":
                onIconPackClicked(view);
                break;
            case "edit_page":
                onEditPageClicked(view);
                break;
            case "settings":
                launcher.startActivity(new Intent(launcher, SettingsActivity.class));
                break;
            case "system_settings":
                startSystemSettings(view);
                break;
            default:
                // Any other name goes to GestureActionHandler, with the row's position as the
                // point.
                GestureActionHandler.INSTANCE.dispatchGestureAction(launcher, action, "", false,
                        new PointF(view.getX(), view.getY()), false);
        }
    }

    /** Puts the launcher into its page-edit state. */
    public static void onEditPageClicked(View view) {
        // Uses the process-wide launcher, not the view's context; with no running launcher nothing
        // happens.
        Launcher launcher = LauncherAppState.getInstanceNoCreate().mLauncher;
        if (launcher != null) {
            launcher.getStateManager().goToState(LauncherState.EDIT_PAGE);
        }
    }

    /** The icon pack picker of Settings > Iconography: the default icons and the installed packs. */
    public static void onIconPackClicked(View view) {
        Launcher launcher = LauncherAppState.getInstanceNoCreate().mLauncher;
        if (launcher != null) {
            BitmapDrawableUtils iconPackHost = LauncherAppState.INSTANCE.getIconsHandler();
            // Loads the installed packs first, so the adapter reads a filled iconPacks list.
            iconPackHost.loadIconPacks();
            IconPackAdapter adapter = new IconPackAdapter(launcher, iconPackHost.iconPacks);
            // Tapping position w switches to the pack at that position in the adapter's list.
            new AlertDialog.Builder(launcher).setAdapter(adapter,
                    (d, w) -> iconPackHost.switchIconPack(adapter.iconPacks.get(w).packageName, false)).show();
        }
    }

    public static void startSystemSettings(View view) {
        // NEW_TASK lets the start succeed from a context that is not an activity.
        view.getContext().startActivity(new Intent(Settings.ACTION_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
