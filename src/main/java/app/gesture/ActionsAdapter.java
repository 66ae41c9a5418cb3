/*
 * Lists the fragment's availableActions array in a dropdown or list. Each row shows the action's
 * string resource, fetched through the fragment.
 */
package app.gesture;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import projekt.launcher.R;

/**
 * The actions that can still be added to the home-screen menu, by name.
 */
public class ActionsAdapter extends BaseAdapter {
    private final CustomizationFragment fragment;

    public ActionsAdapter(CustomizationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        // The fragment's array is read on every call. The adapter therefore reflects whichever
        // array the fragment holds at that moment.
        return fragment.availableActions.length;
    }

    @Override
    public Object getItem(int position) {
        return fragment.availableActions[position];
    }

    @Override
    public long getItemId(int position) {
        // Ids are simply positions, so they are stable only while the array is unchanged.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused and only its text is reset. A new row is inflated without
        // attaching, so the parent's layout params still apply.
        View view = convertView != null ? convertView
                : fragment.getLayoutInflater().inflate(R.layout.select_custom_action_dialog_item, parent, false);
        ((TextView) view.findViewById(android.R.id.text1))
                .setText(fragment.getActionStringRes(fragment.availableActions[position]));
        return view;
    }
}
