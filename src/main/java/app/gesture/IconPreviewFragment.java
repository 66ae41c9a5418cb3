/*
 * Shows a row of up to four sample app icons above a settings screen, styled to match the settings
 * being edited. The subclass's simple name, restored into extendingClass in onCreate, picks one of
 * four styling methods (dock, app drawer, workspace, folder), and each reads its own preference
 * keys. onCreateView builds the preview row, takes over the action bar's elevation and starts
 * LoadAppsTask. randomizePreviewIcons shuffles appList and cross-fades new icons in, while
 * refreshPreview rebuilds the existing icons in place. Changes to the listed style preferences,
 * and each onResume, trigger refreshPreview, so the preview follows the settings as they change.
 */
package app.gesture;

import common.FolderIconFragment;
import androidx.appcompat.app.ActionBar;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.launcher3.AppInfo;
import com.android.launcher3.BubbleTextView;
import com.android.launcher3.DeviceProfile;
import com.android.launcher3.InvariantDeviceProfile;
import com.android.launcher3.LauncherAppState;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import projekt.launcher.App;
import projekt.launcher.R;
import projekt.launcher.activities.SettingsActivity;

public abstract class IconPreviewFragment extends BaseSettingsFragment
        implements SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * These simple names are compared with extendingClass to choose the styling method, so a
     * subclass only gets styled icons if its stored name equals one of them.
     */
    public static final String dockClassName = DockFragment.class.getSimpleName();

    public static final String appDrawerClassName = AppDrawerIconFragment.class.getSimpleName();

    public static final String workspaceClassName = WorkspaceIconPrefsFragment.class.getSimpleName();

    public static final String folderClassName = FolderIconFragment.class.getSimpleName();

    public final SharedPreferences prefs = App.getPrefs();

    /**
     * Shuffled in place by randomizePreviewIcons, which then reads only its first entries; an
     * empty list shows no icons.
     */
    public final List<AppInfo> appList = new ArrayList<>();

    /**
     * Set in onCreateView to the inner icon row; randomizePreviewIcons and replacePreviewIcon add
     * and remove children here.
     */
    public LinearLayout previewContainer;

    /**
     * Starts empty, so no styling method matches unless onCreate finds the bundle key; unmatched
     * icons keep only the theme text colour from createPreviewIcon.
     */
    public String extendingClass = "";

    /**
     * Read as a float from a dimension resource; it scales both the preview row's height and each
     * icon's width.
     */
    public float previewHeightScale;

    /**
     * The action bar elevation saved in onCreateView, so onPause and onDestroy can restore it; it
     * stays 0 when there is no action bar.
     */
    public float previewElevation;

    public Context context;

    /**
     * Only the style keys listed below rebuild the preview; any other key is ignored.
     */
    @Override
    public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
        switch (key) {
            case "pref_enable_custom_dock_icon_text_color":
            case "pref_custom_dock_icon_text_color":
            case "pref_custom_dock_icon_text_color_toggle":
            case "pref_custom_dock_icon_text_size":
            case "pref_custom_dock_icon_size":
            case "pref_enable_dock_icon_text":
            case "pref_custom_workspace_icon_text_color":
            case "pref_custom_workspace_icon_text_color_toggle":
            case "pref_custom_workspace_icon_text_size":
            case "pref_custom_workspace_icon_size":
            case "pref_enable_workspace_icon_text":
            case "pref_custom_icon_text_color":
            case "pref_custom_icon_text_color_toggle":
            case "pref_custom_icon_text_size":
            case "pref_custom_icon_size":
            case "pref_enable_app_drawer_label_label":
            case "pref_custom_folder_icon_size":
            case "pref_custom_folder_icon_text_color":
            case "pref_custom_folder_icon_text_color_toggle":
            case "pref_custom_folder_icon_text_size":
            case "pref_enable_folder_icon_text":
            case "pref_enable_custom_workspace_icon_text_color":
            case "pref_enable_custom_icon_text_color":
            case "pref_enable_custom_folder_tweaks":
            case "pref_enable_icon_multiple_lines_workspace":
            case "pref_enable_icon_multiple_lines_folder":
            case "pref_enable_icon_multiple_lines":
                refreshPreview();
                break;
            default:
                break;
        }
    }

    public static void randomizeFragment(IconPreviewFragment fragment) {
        fragment.randomizePreviewIcons();
    }

    /**
     * Width is half of the preview cell height plus twice the original drawable padding, scaled by
     * previewHeightScale. For example, a cell of 100 px and padding of 8 px give 116, half is 58,
     * and a scale of 1.5 gives 87 px. The icon comes back empty, carrying only the theme text
     * colour.
     */
    public final BubbleTextView createPreviewIcon() {
        InvariantDeviceProfile idp = LauncherAppState.INSTANCE.mInvariantDeviceProfile;
        DeviceProfile profile = idp.getDeviceProfile(context);
        int cellHeightPx = profile.previewCellHeightPx
                + (2 * profile.iconDrawablePaddingOriginalPx);

        BubbleTextView icon = (BubbleTextView) View.inflate(context, R.layout.icon_preview_icon, null);
        icon.setTextColor(themeTextColor());
        icon.setLayoutParams(new LinearLayout.LayoutParams(
                (int) (cellHeightPx / 2.0f * previewHeightScale), LinearLayout.LayoutParams.WRAP_CONTENT));

        return icon;
    }

    /**
     * v is not read; this only reshuffles and restyles the whole preview.
     */
    public void styleFolderIconView(View v) {
        randomizePreviewIcons();
    }

    /**
     * With folder tweaks off, only the theme colour is applied and the size and label stay as
     * inflated. The default label size comes from the running launcher's profile when there is
     * one, and otherwise from the invariant profile.
     */
    public final void styleFolderIcon(BubbleTextView icon) {
        if (!prefs.getBoolean("pref_enable_custom_folder_tweaks", false)) {
            icon.setTextColor(themeTextColor());
            return;
        }

        DeviceProfile labelProfile = LauncherAppState.INSTANCE.mLauncher != null
                ? LauncherAppState.INSTANCE.mLauncher.getDeviceProfile()
                : LauncherAppState.INSTANCE.mInvariantDeviceProfile.getDeviceProfile(context);
        int defaultLabelSize = labelProfile.folderChildIconSizePx;
        boolean toggleIconColor = prefs.getBoolean("pref_custom_folder_icon_text_color_toggle", false);
        boolean showIconLabel = prefs.getBoolean("pref_enable_folder_icon_text", true);
        int iconScale = prefs.getInt("pref_custom_folder_icon_size", 100);
        int labelSize = prefs.getInt("pref_custom_folder_icon_text_size", defaultLabelSize);
        int labelColor = prefs.getInt("pref_custom_folder_icon_text_color", Color.WHITE);

        // The stored percentage is passed with mOriginalIconSizeDiff added, so the default of 100
        // yields 100 plus that offset.
        icon.setIconSize(iconScale + icon.mOriginalIconSizeDiff);
        // The size is only applied while labels are shown; a hidden label keeps its inflated size.
        if (showIconLabel) {
            icon.setTextSize(labelSize);
        }

        if (toggleIconColor) {
            icon.setTextColor(labelColor);
        } else {
            icon.setTextColor(themeTextColor());
        }

        icon.setTextVisibility(showIconLabel);
        // Both calls read the same preference. When it is off, the label is single-line with one
        // line; when it is on, it allows two lines.
        icon.setSingleLine(!prefs.getBoolean("pref_enable_icon_multiple_lines_folder", false));
        icon.setMaxLines((prefs.getBoolean("pref_enable_icon_multiple_lines_folder", false)) ? 2 : 1);

        // Passes the icon's own drawable back, so it is set again after the size and text changes
        // above.
        icon.setIcon(icon.getIcon());
    }

    /**
     * Gives the action bar back the elevation that onCreateView removed; the activity must be a
     * SettingsActivity or the cast fails.
     */
    @Override
    public void onPause() {
        super.onPause();
        ActionBar actionBar = ((SettingsActivity) getActivity()).getActionBarCompat();
        if (actionBar != null) {
            actionBar.setElevation(previewElevation);
        }
    }

    /**
     * Does nothing before the view exists. Each BubbleTextView child is swapped for a freshly
     * built icon with the same text, drawable and description, then restyled; other children are
     * skipped. The removal followed by insertion at the same index keeps the order and child
     * count, so the cached n stays valid.
     */
    public final void refreshPreview() {
        if (getView() != null) {
            LinearLayout previewContainer = getView().findViewById(R.id.icon_preview_container);
            for (int i = 0, n = previewContainer.getChildCount(); i < n; i++) {
                View childView = previewContainer.getChildAt(i);
                if (childView instanceof BubbleTextView) {
                    BubbleTextView view = (BubbleTextView) childView;
                    BubbleTextView preview = createPreviewIcon();
                    preview.setText(view.getText());
                    preview.setIcon(view.getIcon());
                    preview.setContentDescription(view.getContentDescription());
                    if (extendingClass != null) {
                        if (dockClassName.equals(extendingClass)) {
                            styleDockIcon(preview);
                        } else if (appDrawerClassName.equals(extendingClass)) {
                            styleAppDrawerIcon(preview);
                        } else if (workspaceClassName.equals(extendingClass)) {
                            styleWorkspaceIcon(preview);
                        } else if (folderClassName.equals(extendingClass)) {
                            styleFolderIcon(preview);
                        }
                    }
                    // The drawable is set again after styling so the new icon size takes effect.
                    preview.setIcon(preview.getIcon());
                    previewContainer.removeView(view);
                    previewContainer.addView(preview, i);
                }
            }
        }
    }

    /**
     * The listener is unregistered first so no preference change reaches a destroyed fragment,
     * then the saved elevation is restored.
     */
    @Override
    public void onDestroy() {
        prefs.unregisterOnSharedPreferenceChangeListener(this);
        super.onDestroy();
        ActionBar actionBar = ((SettingsActivity) getActivity()).getActionBarCompat();
        if (actionBar != null) {
            actionBar.setElevation(previewElevation);
        }
    }

    /**
     * Rebuilds the icons so that changes made while paused show up on return.
     */
    @Override
    public void onResume() {
        super.onResume();
        refreshPreview();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState.containsKey("bundle_extending_class")) {
            extendingClass = savedInstanceState.getString("bundle_extending_class");
        }
    }

    /**
     * v is not read; this reshuffles the preview exactly like styleFolderIconView.
     */
    public void styleWorkspaceIconView(View v) {
        randomizePreviewIcons();
    }

    /**
     * With custom dock styling off, the label is hidden as well as recoloured. When it is on,
     * labels default to hidden and the text size defaults to 10.
     */
    public final void styleDockIcon(BubbleTextView icon) {
        if (!prefs.getBoolean("pref_enable_custom_dock_icon_text_color", false)) {
            icon.setTextColor(themeTextColor());
            icon.setTextVisibility(false);
            return;
        }

        boolean showIconLabels = prefs.getBoolean("pref_enable_dock_icon_text", false);
        boolean customColor = prefs.getBoolean("pref_custom_dock_icon_text_color_toggle", false);
        int iconScaleSeekBarValue = prefs.getInt("pref_custom_dock_icon_size", 100);
        int textSizeSeekBarValue = prefs.getInt("pref_custom_dock_icon_text_size", 10);
        int textColorValue = prefs.getInt("pref_custom_dock_icon_text_color", Color.WHITE);

        icon.setIconSize(iconScaleSeekBarValue
                + icon.mOriginalIconSizeDiff);

        if (showIconLabels) {
            icon.setTextSize(textSizeSeekBarValue);
        }

        if (customColor) {
            icon.setTextColor(textColorValue);
        } else {
            icon.setTextColor(themeTextColor());
        }

        icon.setTextVisibility(showIconLabels);

        icon.setIcon(icon.getIcon());
    }

    /**
     * Unlike the dock, workspace labels default to shown, and the text size defaults to the icon's
     * mOriginalTextSize.
     */
    public final void styleWorkspaceIcon(BubbleTextView icon) {
        if (!prefs.getBoolean("pref_enable_custom_workspace_icon_text_color", false)) {
            icon.setTextColor(themeTextColor());
            return;
        }

        boolean customColor = prefs.getBoolean("pref_custom_workspace_icon_text_color_toggle", false);
        boolean showIconLabels = prefs.getBoolean("pref_enable_workspace_icon_text", true);
        final int iconScaleSeekBarValue =
                prefs.getInt("pref_custom_workspace_icon_size", 100);
        int textSizeSeekBarValue =
                prefs.getInt("pref_custom_workspace_icon_text_size", icon.mOriginalTextSize);
        int textColor = prefs.getInt("pref_custom_workspace_icon_text_color", Color.WHITE);

        icon.setIconSize(iconScaleSeekBarValue
                + icon.mOriginalIconSizeDiff);

        if (showIconLabels) {
            icon.setTextSize(textSizeSeekBarValue);
        }

        if (customColor) {
            icon.setTextColor(textColor);
        } else {
            icon.setTextColor(themeTextColor());
        }

        icon.setTextVisibility(showIconLabels);
        icon.setSingleLine(!prefs.getBoolean("pref_enable_icon_multiple_lines_workspace", false));
        icon.setMaxLines((prefs.getBoolean("pref_enable_icon_multiple_lines_workspace", false)) ? 2 : 1);

        icon.setIcon(icon.getIcon());
    }

    /**
     * Shows up to the first four apps after a shuffle; fewer are shown when appList holds fewer
     * entries.
     */
    public final void randomizePreviewIcons() {
        // The shuffle reorders appList in place, so each call starts from the order the previous
        // call left.
        Collections.shuffle(appList);

        // For example, with 2 apps only 2 icons are built, and with none the loop does nothing.
        int n = Math.min(4, appList.size());
        // Used only for apps whose bitmap has not been loaded yet.
        BitmapDrawableUtils iconsHandler = LauncherAppState.INSTANCE.getIconsHandler();

        // existing icons are faded out and replaced; otherwise new icons are added
        boolean iconsAdded = this.previewContainer.getChildCount() > 0;

        for (int i = 0; i < n; i++) {
            AppInfo info = appList.get(i);

            BubbleTextView replacementIcon = createPreviewIcon();

            // alpha is set back to 1 after any necessary label/icon changes
            replacementIcon.setAlpha(0f);

            // The fetched bitmap is stored on the AppInfo, so later shuffles reuse it instead of
            // fetching again.
            if (info.iconBitmap == null) {
                info.iconBitmap = BitmapDrawableUtils.toBitmap(iconsHandler.getIconForComponent(info.componentName));
            }

            replacementIcon.applyFromApplicationInfo(info);

            // Each preview icon gets a listener bound to this fragment.
            replacementIcon.setOnClickListener(new PreviewIconClickListener(this));

            // Styling happens while the icon is still at alpha 0, so the user never sees it
            // unstyled.
            if (this.extendingClass != null) {
                if (dockClassName.equals(this.extendingClass)) {
                    styleDockIcon(replacementIcon);
                } else if (appDrawerClassName.equals(this.extendingClass)) {
                    styleAppDrawerIcon(replacementIcon);
                } else if (workspaceClassName.equals(this.extendingClass)) {
                    styleWorkspaceIcon(replacementIcon);
                } else if (folderClassName.equals(this.extendingClass)) {
                    styleFolderIcon(replacementIcon);
                }
            }

            if (iconsAdded) {
                // Assumes the container already holds a child for each icon in step with this
                // loop.
                View originalIcon = this.previewContainer.getChildAt(i);
                // The old icon fades out over 250 ms; its end action hands both views to
                // replacePreviewIcon through ReplacePreviewIconRunnable.
                ViewPropertyAnimator anim = originalIcon.animate();
                anim.alpha(0f).setDuration(250).withEndAction(new ReplacePreviewIconRunnable(this, originalIcon, replacementIcon));
                anim.start();
            } else {
                // On first fill the icon is appended invisible and then faded in over 250 ms.
                this.previewContainer.addView(replacementIcon);
                ViewPropertyAnimator anim = replacementIcon.animate();
                anim.alpha(1f).setDuration(250);
                anim.start();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Stored for createPreviewIcon, the styling methods and the theme colour lookups that run
        // later.
        context = getContext();

        // The bar's elevation is saved and set to 0, and the preview row below takes it over, so
        // the shadow appears under the preview instead of the bar.
        ActionBar actionBar = ((SettingsActivity) getActivity()).getActionBarCompat();
        if (actionBar != null) {
            this.previewElevation = actionBar.getElevation();
            actionBar.setElevation(0f);
        }

        Resources res = getResources();
        TypedValue val = new TypedValue();
        // The value is resolved through references and read with getFloat, so the resource must be
        // a float-typed dimension.
        res.getValue(R.dimen.config_iconPreviewCellHeightScaleFactor, val, true);
        this.previewHeightScale = val.getFloat();

        // Inflated without a parent; its layout params are set below, before it is attached.
        View previewContainer = inflater.inflate(R.layout.icon_preview_container, null, false);

        TextView previewText = previewContainer.findViewById(R.id.icon_preview_text);
        ImageView randomizeButton = previewContainer.findViewById(R.id.icon_randomize_icon);
        randomizeButton.setOnClickListener(new RandomizeClickListener(this));

        this.previewContainer = previewContainer.findViewById(R.id.icon_preview_container);

        previewText.setTextColor(ThemeUtils.getAttrColor(this.context, R.attr.colorAccent));
        randomizeButton.setColorFilter(ThemeUtils.getAttrColor(this.context, android.R.attr.textColorPrimary));
        previewContainer.setElevation(this.previewElevation);

        // The superclass view must be a ViewGroup so the preview can be inserted into it.
        ViewGroup view = (ViewGroup) super.onCreateView(inflater, container, savedInstanceState);

        InvariantDeviceProfile invariantDeviceProfile = LauncherAppState.INSTANCE.mInvariantDeviceProfile;
        DeviceProfile profile = invariantDeviceProfile.getDeviceProfile(this.context);
        // Row height is the preview cell height times the scale; for example, 100 px times 1.5
        // gives 150 px.
        int cellHeightPx = (int) (profile.previewCellHeightPx * this.previewHeightScale);

        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                cellHeightPx);
        previewContainer.setLayoutParams(params);

        View progressBar = previewContainer.findViewById(R.id.progress_bar);
        // LoadAppsTask gets the progress bar and this fragment.
        new LoadAppsTask(progressBar, this).execute();

        // The preview goes in at index 0, above the settings content; if the superclass returns
        // null, nothing is attached and null is returned.
        if (view != null) {
            view.addView(previewContainer, 0);
        }

        return view;
    }

    /**
     * Removes the faded original and appends the replacement at the end of the row rather than at
     * the original's index. It then fades the replacement in from the alpha of 0 set in
     * randomizePreviewIcons.
     */
    public void replacePreviewIcon(View originalIcon, BubbleTextView replacementIcon) {
        this.previewContainer.removeView(originalIcon);
        this.previewContainer.addView(replacementIcon);

        ViewPropertyAnimator anim = replacementIcon.animate();
        anim.alpha(1f).setDuration(250);
        anim.start();
    }

    /**
     * A single preference both shows the label and applies the custom text size, and it defaults
     * to true.
     */
    public final void styleAppDrawerIcon(BubbleTextView icon) {
        if (!prefs.getBoolean("pref_enable_custom_icon_text_color", false)) {
            icon.setTextColor(themeTextColor());
            return;
        }

        boolean customTextColor = prefs.getBoolean("pref_custom_icon_text_color_toggle", false);
        boolean customTextSize = prefs.getBoolean("pref_enable_app_drawer_label_label", true);
        int iconScaleSeekBarValue = prefs.getInt("pref_custom_icon_size", 100);
        int textSizeSeekBarValue = prefs.getInt("pref_custom_icon_text_size", icon.mOriginalTextSize);
        int textColorValue = prefs.getInt("pref_custom_icon_text_color", Color.WHITE);

        icon.setIconSize(iconScaleSeekBarValue
                + icon.mOriginalIconSizeDiff);

        if (customTextSize) {
            icon.setTextSize(textSizeSeekBarValue);
        }

        if (customTextColor) {
            icon.setTextColor(textColorValue);
        } else {
            icon.setTextColor(themeTextColor());
        }

        icon.setTextVisibility(customTextSize);
        icon.setSingleLine(!prefs.getBoolean("pref_enable_icon_multiple_lines", false));
        icon.setMaxLines((prefs.getBoolean("pref_enable_icon_multiple_lines", false)) ? 2 : 1);

        icon.setIcon(icon.getIcon());
    }

    /**
     * The light theme uses the dark text colour resource; any other theme, including the default
     * transparent_theme, uses the launcher's workspaceTextColor attribute. When no launcher is
     * running, the colour falls back to fully transparent.
     */
    public final int themeTextColor() {
        boolean lightTheme = "light_theme".equals(App.getPrefs()
                .getString("pref_launcher_theme", "transparent_theme"));

        if (lightTheme) {
            return getResources().getColor(R.color.workspace_text_color_dark);
        }

        LauncherAppState app = LauncherAppState.INSTANCE;
        if (app != null && app.mLauncher != null) {
            return ThemeUtils.getAttrColor(app.mLauncher, R.attr.workspaceTextColor);
        }
        return Color.TRANSPARENT;
    }
}
