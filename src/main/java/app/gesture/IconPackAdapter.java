/*
 * Supplies the rows of an icon-pack chooser, each showing a package's icon and label with a
 * checkmark on the pack the settings object reports as selected. Two names are special:
 * "gallery_picker" shows a gallery entry and "Default" stands for the system icons. The first
 * constructor puts both at the front of the caller's list, while the second builds its own list,
 * drops the gallery row and appends the installed packs. getView reads packageNames by position,
 * so that one list drives both the row count and each row's content.
 */
package app.gesture;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

import com.android.launcher3.LauncherAppState;

import projekt.launcher.R;

public class IconPackAdapter extends BaseAdapter {

    public final BitmapDrawableUtils iconPackSettings;

    public Context appContext;
    public List<String> packageNames;

    public IconPackAdapter(final BitmapDrawableUtils iconPackSettings, final Context context, final List<String> packageNames) {
        this.iconPackSettings = iconPackSettings;
        appContext = context;
        this.packageNames = packageNames;
        // Mutates the caller's list in place, so [a, b] becomes [gallery_picker, Default, a, b].
        packageNames.add(0, "gallery_picker");
        packageNames.add(1, "Default");
    }

    /** The installed packs, with the system icons ("Default") first; set by the settings picker's constructor. */
    public List<ApplicationInfo> iconPacks;

    /**
     * The settings picker's list: the system icons ("Default"), then the installed packs; no
     * gallery row.
     */
    public IconPackAdapter(final Context context, final List<ApplicationInfo> iconPacks) {
        // Delegating with a fresh empty list leaves packageNames as [gallery_picker, Default].
        this(LauncherAppState.INSTANCE.getIconsHandler(), context, new ArrayList<>());
        ApplicationInfo systemIcons = new ApplicationInfo();
        systemIcons.packageName = "Default";
        // Copied, so inserting the "Default" entry leaves the caller's list untouched.
        this.iconPacks = new ArrayList<>(iconPacks);
        this.iconPacks.add(0, systemIcons);
        // Dropping index 0 removes the gallery row, leaving [Default]; with packs p1 and p2 the
        // final list is [Default, p1, p2], aligned by position with iconPacks.
        packageNames.remove(0);
        for (ApplicationInfo pack : iconPacks) {
            packageNames.add(pack.packageName);
        }
    }

    @Override
    public int getCount() {
        return packageNames.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position rather than the package name, so callers look up packageNames to
        // learn which pack was chosen.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final View view;
        IconViewHolder holder;

        // Only new rows are inflated and have their child views looked up; a recycled row reuses
        // the holder stored in its tag.
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(appContext);
            view = inflater.inflate(R.layout.edit_dialog_item, null);

            holder = new IconViewHolder();
            holder.title = view.findViewById(R.id.app_title);
            holder.icon = view.findViewById(R.id.app_icon);
            holder.checkmark = view.findViewById(R.id.checkmark);

            view.setTag(holder);
        } else {
            view = convertView;
            holder = (IconViewHolder) view.getTag();
        }

        final PackageManager packageManager = appContext.getPackageManager();

        // The gallery picker row never shows a checkmark.
        if("gallery_picker".equals(packageNames.get(position))){
            holder.checkmark.setVisibility(View.GONE);
            holder.icon.setImageResource(R.drawable.ic_gallery);
            holder.title.setText(R.string.icon_pack_gallery);
        } else {
            try {
                String applicationPackageName = packageNames.get(position);

                // Visibility is set in both branches because a recycled row may still show the
                // previous row's checkmark; getSelectedPackage() must be non-null here.
                if (iconPackSettings.getSelectedPackage().equals(applicationPackageName))
                    holder.checkmark.setVisibility(View.VISIBLE);
                else
                    holder.checkmark.setVisibility(View.GONE);

                // The "Default" row borrows the system UI icon rather than an icon pack's.
                if ("Default".equals(applicationPackageName)) {
                    holder.icon.setImageDrawable(packageManager.getApplicationIcon("com.android.systemui"));
                    holder.title.setText(R.string.icon_pack_default);
                } else {
                    // Both lookups throw NameNotFoundException when the package is not installed,
                    // and the empty catch then leaves the row's icon and title unchanged.
                    Drawable icon = packageManager.getApplicationIcon(applicationPackageName);
                    ApplicationInfo applicationInfo = packageManager.getApplicationInfo(applicationPackageName, 0);

                    holder.icon.setImageDrawable(icon);
                    holder.title.setText(packageManager.getApplicationLabel(applicationInfo));
                }
            } catch (PackageManager.NameNotFoundException e) {
            }
        }

        return view;
    }
}
