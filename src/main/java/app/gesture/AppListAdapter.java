/*
 * BaseAdapter for dialog rows showing each launcher activity's label and icon. When markSelected
 * is set, a row whose package equals the package stored under prefKey also shows a check mark.
 */
package app.gesture;

import android.content.Context;
import android.content.pm.LauncherActivityInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import projekt.launcher.App;
import projekt.launcher.R;

/**
 * The launcher's apps as dialog rows (icon and label). When markSelected is set, the app whose
 * package is stored under prefKey shows a check mark.
 */
public class AppListAdapter extends BaseAdapter {
    public final Context context;
    public final List<LauncherActivityInfo> items;
    public final String prefKey;
    /**
     * If this is false, or prefKey is null, no row is ever marked.
     */
    public final boolean markSelected;

    public AppListAdapter(Context context, List<LauncherActivityInfo> items, String prefKey, boolean markSelected) {
        this.context = context;
        this.items = items;
        this.prefKey = prefKey;
        this.markSelected = markSelected;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused; otherwise edit_dialog_item is inflated without being attached
        // to the parent.
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.edit_dialog_item, parent, false);
        LauncherActivityInfo info = items.get(position);
        ((TextView) view.findViewById(R.id.app_title)).setText(info.getLabel());
        ((ImageView) view.findViewById(R.id.app_icon)).setImageDrawable(info.getIcon(0));
        // The preference is read for every row, so the mark follows the stored value without
        // rebuilding the adapter. With no key, selected is null and no package equals null.
        String selected = markSelected && prefKey != null ? App.getPrefs().getString(prefKey, null) : null;
        // Packages are compared, not components. Every activity of the stored package gets the
        // mark; for example, two launchable activities of one app would both show it.
        view.findViewById(R.id.checkmark).setVisibility(
                info.getComponentName().getPackageName().equals(selected) ? View.VISIBLE : View.GONE);
        return view;
    }
}
