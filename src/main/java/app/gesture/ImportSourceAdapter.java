/*
 * ArrayAdapter over package names that uses the platform's dialog item layout. ArrayAdapter first
 * fills each row with the package name, then the row is relabelled with the app's label from
 * PackageManager.
 */
package app.gesture;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * Rows of the import dialog: one per installed launcher package, shown by its app name.
 */
public class ImportSourceAdapter extends ArrayAdapter<String> {

    public ImportSourceAdapter(Context context, List<String> packages) {
        super(context, android.R.layout.select_dialog_item, android.R.id.text1, packages);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // super.getView reuses convertView when given and puts the item's text, here the package
        // name, into text1.
        TextView view = (TextView) super.getView(position, convertView, parent);
        PackageManager pm = getContext().getPackageManager();
        try {
            // The label is looked up again on every bind; nothing is cached between rows.
            ApplicationInfo info = pm.getApplicationInfo(getItem(position), 0);
            view.setText(pm.getApplicationLabel(info));
        } catch (PackageManager.NameNotFoundException e) {
            // Uninstalled since the list was made: the package name stays as the label
        }
        return view;
    }
}
