/*
 * Bottom sheet for editing one launcher item (an app, a shortcut or a folder): the user can rename
 * it, pick or reset its icon, and hide it if it is not a shortcut. populateAndShow and
 * showFolderEditor fill the shared views (app_icon, title, packageName, reset, hide) and attach
 * listener objects from app.gesture. Those listeners call back into the public methods here, such
 * as showAppIconPicker, resetToDefault, onHiddenChanged and resetFolderIcon. Each edit is saved as
 * soon as it happens. The popupWindow and iconChanged fields carry state from those callbacks to
 * handleClose, which dismisses any open picker and clears the shared icon cache if anything
 * changed.
 */
package projekt.launcher.views;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.LauncherActivityInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListPopupWindow;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.android.launcher3.AppInfo;
import com.android.launcher3.FolderInfo;
import com.android.launcher3.IconCache;
import com.android.launcher3.ItemInfo;
import com.android.launcher3.Launcher;
import com.android.launcher3.LauncherAppState;
import com.android.launcher3.ShortcutInfo;
import com.android.launcher3.Utilities;
import com.android.launcher3.compat.LauncherAppsCompat;
import com.android.launcher3.folder.FolderIcon;
import com.android.launcher3.util.UiThreadHelper;
import com.android.launcher3.widget.WidgetsBottomSheet;

import app.gesture.FolderIconClickListener;
import app.gesture.BitmapDrawableUtils;
import app.gesture.SheetItemClickListener;
import app.gesture.ToggleSwitchClickListener;
import app.gesture.AppIconClickListener;
import app.gesture.AppIconLoadTask;
import app.gesture.HiddenCheckedChangeListener;
import app.gesture.AppResetClickListener;

import projekt.launcher.R;
import projekt.launcher.utils.CustomAppFilter;

public class EditBottomSheet extends WidgetsBottomSheet {

    /**
     * Icon picker popup that is currently open, if any. The picker methods set it, and handleClose
     * dismisses and clears it.
     */
    public ListPopupWindow popupWindow;

    /**
     * Every title, icon or reset edit sets this flag, so handleClose knows to clear
     * BitmapDrawableUtils' icon cache. It goes back to false once the cache has been cleared.
     */
    public boolean iconChanged;

    public EditBottomSheet(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EditBottomSheet(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The empty body makes the base sheet's widgets-bound callback do nothing for this sheet.
     */
    @Override
    public void onWidgetsBound() {
    }

    @Override
    public void handleClose(boolean animate) {
        super.handleClose(animate);
        // The open picker is dismissed after the base close so it does not outlive the sheet.
        // Nulling the field stops a later close from dismissing a stale window.
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
        if (iconChanged) {
            BitmapDrawableUtils.clearIconCache();
            iconChanged = false;
        }
    }

    /**
     * Fills the sheet for an app or shortcut. isShortcut leaves out drawer-folder ShortcutInfo
     * entries and decides three things: title edits go to the shortcut's titleAlias column rather
     * than the icon cache database, the hide row is shown only for non-shortcuts, and reset
     * restores the shortcut's original title and icon.
     */
    @Override
    public void populateAndShow(ItemInfo itemInfo) {
        super.populateAndShow(itemInfo);
        // isAllAppsApp comes from Utilities.isDeepShortcut. resetToDefault uses it to choose the
        // shortcut's originalTitle over the activity label.
        final boolean isAllAppsApp = Utilities.isDeepShortcut(itemInfo);
        final boolean isShortcut = itemInfo instanceof ShortcutInfo &&
                !((ShortcutInfo) itemInfo).isDrawerFolder;
        final ItemInfo item = itemInfo;
        // Resolves the activity behind the item's intent for the item's user. The result feeds the
        // icon cache lookup and supplies the label that reset restores.
        final LauncherActivityInfo activityInfo = LauncherAppsCompat.getInstance(getContext())
                .resolveActivity(itemInfo.getIntent(), itemInfo.user);
        BitmapDrawableUtils iconsHandler = LauncherAppState.getInstance(getContext()).getIconsHandler();

        IconCache iconCache = LauncherAppState.getInstance(getContext()).mIconCache;
        IconCache.CacheEntry entry = iconCache.getCacheEntry(activityInfo);

        // customIcon is true only when a cache entry exists and is flagged as custom. defaultIcon
        // is true when an icon pack is available and no custom icon is set; in that case
        // resetToDefault keeps the drawable already shown instead of the pack icon.
        final boolean customIcon =  entry != null && entry.hasCustomIcon;
        final boolean defaultIcon = iconsHandler.isIconPackAvailable() && !customIcon;
        final ImageView appIcon = findViewById(R.id.app_icon);
        final EditText title = findViewById(R.id.title);
        final TextView packageName = findViewById(R.id.packageName);
        final View reset = findViewById(R.id.reset);
        final View hide = findViewById(R.id.hide);

        appIcon.setOnClickListener(new AppIconClickListener(
                this, itemInfo, iconsHandler, isShortcut));
        reset.setOnClickListener(new AppResetClickListener(this, isShortcut, itemInfo, iconsHandler, title, isAllAppsApp, activityInfo,
                appIcon, defaultIcon, iconCache));

        title.setText(itemInfo.title);
        // The watcher saves on every text change, not on close. For example, typing "Mail" causes
        // four writes.
        title.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                String newTitle = s.toString();
                if (isShortcut) {
                    ShortcutInfo shortcutInfo = (ShortcutInfo) item;
                    shortcutInfo.title = newTitle;
                    // A shortcut stores its alias in its own row. Other items go through the icon
                    // cache database together with the drawable currently shown.
                    shortcutInfo.updateDatabase(newTitle, "titleAlias");
                } else {
                    iconCache.addCustomInfoToDataBase(2, 1, appIcon.getDrawable(), item,
                            title.getText().toString(), "", "");
                }
                iconChanged = true;
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

        Switch appHidden = hide.findViewById(R.id.switchWidget);
        ComponentName componentName = itemInfo.getTargetComponent();
        // The switch starts checked when the flattened component name is in CustomAppFilter's
        // hidden set. Tapping the row toggles the switch, and the switch's change listener then
        // saves the new state through onHiddenChanged.
        appHidden.setChecked(CustomAppFilter.getHiddenApps().contains(componentName.flattenToString()));
        hide.setOnClickListener(new ToggleSwitchClickListener(appHidden));
        appHidden.setOnCheckedChangeListener(new HiddenCheckedChangeListener(this, itemInfo, appHidden));

        hide.setVisibility(isShortcut ? GONE : VISIBLE);
        packageName.setText(itemInfo.getTargetComponent().getPackageName());

        final View loadingBar = findViewById(R.id.loading);
        // The icon is loaded asynchronously; the task also receives the loading bar and the reset
        // view.
        AppIconLoadTask appIconLoadTask = new AppIconLoadTask(mLauncher, appIcon, loadingBar, reset, itemInfo);
        appIconLoadTask.execute();
    }

    /**
     * Reuses the same layout for a folder. The package name and hide rows are hidden, an icon tap
     * opens the folder icon picker, reset goes through resetFolderIcon, and every title change is
     * written to the model database.
     */
    public void showFolderEditor(FolderInfo folderInfo, FolderIcon folderIcon) {
        super.populateAndShow(folderInfo);

        final ImageView appIcon = findViewById(R.id.app_icon);
        final EditText title = findViewById(R.id.title);
        final TextView packageName = findViewById(R.id.packageName);
        final View reset = findViewById(R.id.reset);
        final View hide = findViewById(R.id.hide);

        BitmapDrawableUtils iconPackHost = LauncherAppState.getInstance(getContext()).getIconsHandler();
        Bitmap icon = folderInfo.folderIcon;
        // folderInfo.folderIcon holds a custom bitmap. When it is null, the preview is a snapshot
        // of the live FolderIcon.
        if (icon != null) {
            appIcon.setImageBitmap(icon);
        } else {
            // The folder name label is hidden and screenshot mode is on only while the bitmap is
            // drawn, and then both are restored. The snapshot therefore shows the icon without its
            // label, and the home screen view goes back to its earlier state.
            int previewVisibility = folderIcon.mFolderName.getVisibility();
            folderIcon.mFolderName.setVisibility(GONE);
            folderIcon.setTakingScreenshot(true);
            appIcon.setImageBitmap(UiThreadHelper.viewToBitmap(folderIcon));
            folderIcon.mFolderName.setVisibility(previewVisibility);
            folderIcon.setTakingScreenshot(false);
        }

        packageName.setVisibility(GONE);
        hide.setVisibility(GONE);

        appIcon.setOnClickListener(new FolderIconClickListener(
                this, iconPackHost, folderInfo));

        title.setText(folderInfo.title);
        title.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                String newTitle = s.toString();
                folderInfo.setTitle(newTitle);
                getLauncher(EditBottomSheet.this).getModelWriter().updateItemInDatabase(folderInfo);
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

        reset.setOnClickListener(new SheetItemClickListener(
                this, folderInfo, folderIcon, appIcon));
    }

    /**
     * Takes the component from AppInfo.componentName or from the ShortcutInfo intent; for any
     * other item type it does nothing. A null popup from showIconPicker means no icon pack is
     * available, and the icon_pack_missing toast is shown instead.
     */
    public void showAppIconPicker(ItemInfo itemInfo,
                                  BitmapDrawableUtils iconsHandler, boolean isShortcut, View im) {
        ComponentName componentName;
        if (itemInfo instanceof AppInfo) {
            componentName = ((AppInfo) itemInfo).componentName;
        } else if (itemInfo instanceof ShortcutInfo) {
            componentName = ((ShortcutInfo) itemInfo).intent.getComponent();
        } else {
            componentName = null;
        }

        if (componentName != null) {
            popupWindow = iconsHandler.showIconPicker(this, (ImageView) im,
                    itemInfo, componentName, isShortcut);
            if (popupWindow != null) {
                popupWindow.show();
            } else {
                Toast.makeText(mLauncher, mLauncher.getString(R.string.icon_pack_missing), Toast.LENGTH_SHORT).show();
            }
        }
    }

    public void showFolderIconPicker(BitmapDrawableUtils iconsHandler,
                                     FolderInfo folderInfo, View appIcon) {
        // Folders have no component, so the picker receives a ComponentName with package "folder"
        // and an empty class, with isShortcut false.
        ComponentName folderCN = new ComponentName("folder", "");
        popupWindow = iconsHandler.showIconPicker(this, (ImageView) appIcon,
                folderInfo, folderCN, false);
        if (popupWindow != null) {
            popupWindow.show();
        } else {
            Toast.makeText(mLauncher, mLauncher.getString(R.string.icon_pack_missing), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Restores the default title and icon. A shortcut with isAllAppsApp gets its originalTitle
     * back; every other item gets the activity label, so activityInfo must be non-null on that
     * path. A shortcut gets its originalIcon, and its title, iconName and iconPackName columns are
     * cleared. Other items show the pack icon, or keep the current drawable when defaultIcon is
     * set, and the pack icon is written to the icon cache database.
     */
    public void resetToDefault(final boolean isShortcut, final ItemInfo itemInfo,
                                BitmapDrawableUtils iconsHandler, final EditText title, boolean isAllAppsApp,
                                LauncherActivityInfo activityInfo, final ImageView appIcon,
                                boolean defaultIcon, IconCache iconCache, View view) {
        ShortcutInfo shortcutInfo = isShortcut ? (ShortcutInfo) itemInfo : null;
        Bitmap dummyIcon = isShortcut ? shortcutInfo.originalIcon : null;
        ComponentName componentName = itemInfo.getTargetComponent();
        // The pack icon is looked up even for shortcuts, but only the non-shortcut path uses it.
        Drawable iconFromPack = iconsHandler.getIconDrawable(iconsHandler.getIconEntry(componentName));

        CharSequence text =
                shortcutInfo != null && isAllAppsApp ? shortcutInfo.originalTitle :
                        activityInfo.getLabel();
        title.setText(text);
        if (isShortcut) {
            appIcon.setImageBitmap(dummyIcon);
        } else {
            appIcon.setImageDrawable(defaultIcon ? appIcon.getDrawable() : iconFromPack);
        }

        if (isShortcut) {
            shortcutInfo.title = "";
            shortcutInfo.updateDatabase("", "titleAlias");

            shortcutInfo.iconName = null;
            shortcutInfo.iconPackPackageName = null;
            shortcutInfo.updateDatabase(null, "iconName");
            shortcutInfo.updateDatabase(null, "iconPackName");
            shortcutInfo.setIcon(getContext(), null);
        } else {
            iconCache.addCustomInfoToDataBase(3, 3,
                    iconFromPack, itemInfo, null, null, null);
        }
        iconChanged = true;
    }

    /**
     * Keys on the flattened target component name, the same string populateAndShow checks. The
     * saved state is read from appHidden rather than from the checked argument.
     */
    public void onHiddenChanged(ItemInfo itemInfo, Switch appHidden, CompoundButton compoundButton,
                                boolean checked) {
        String key = itemInfo.getTargetComponent().flattenToString();
        CustomAppFilter.setAppHidden(Launcher.getLauncher(getContext()),
                key, appHidden.isChecked());
    }

    /**
     * Clears the custom folder bitmap in memory and in the database. It then redraws the preview
     * from the live FolderIcon, using the same hide-label snapshot steps as showFolderEditor.
     */
    public void resetFolderIcon(FolderInfo folderInfo, FolderIcon folderIcon, ImageView appIcon, View view) {
        folderInfo.folderIcon = null;
        LauncherAppState.INSTANCE.mLauncher.getModelWriter().modifyItemInDatabase(folderInfo, null);
        int previewVisibility = folderIcon.mFolderName.getVisibility();
        folderIcon.mFolderName.setVisibility(GONE);
        folderIcon.setTakingScreenshot(true);
        appIcon.setImageBitmap(UiThreadHelper.viewToBitmap(folderIcon));
        folderIcon.mFolderName.setVisibility(previewVisibility);
        folderIcon.setTakingScreenshot(false);
        iconChanged = true;
    }

    /**
     * Static helper for the row's click listener. Toggling the switch fires its checked-change
     * listener, which saves the hidden state.
     */
    public static void toggleSwitch(Switch widget, View v) {
        widget.toggle();
    }

    /**
     * Static accessor for the sheet's launcher; the folder title watcher uses it to reach the
     * model writer.
     */
    public static Launcher getLauncher(EditBottomSheet sheet) {
        return sheet.mLauncher;
    }

}
