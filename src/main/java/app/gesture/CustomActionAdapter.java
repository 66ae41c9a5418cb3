/*
 * Supplies a list dialog with the labels of the overview actions that the host fragment offers.
 * The constructor keeps the first resource label and then only those later labels whose matching
 * value appears in host.availableActions. getView shows one label per row and recycles rows
 * through a holder stored as the view's tag.
 */
package app.gesture;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import projekt.launcher.R;

public class CustomActionAdapter extends BaseAdapter {
   public String[] actions;
   public final CustomizationFragment host;

   public CustomActionAdapter(CustomizationFragment host) {
      this.host = host;
      List labels = new ArrayList();
      String[] entries = host.getResources().getStringArray(R.array.overview_actions_entries);
      String[] values = host.getResources().getStringArray(R.array.overview_actions_values);
      // The first entry is kept without checking its value against availableActions.
      labels.add(entries[0]);

      for(int i = 1; i < entries.length; ++i) {
         // Entries and values are matched by position, so the two resource arrays must have the
         // same order and length.
         if (Arrays.asList(host.availableActions).contains(values[i])) {
            labels.add(entries[i]);
         }
      }

      this.actions = (String[])labels.toArray(new String[0]);
   }

   /**
    * The count comes from availableActions, while getView indexes actions, so the two lengths must
    * agree for every position to stay in range.
    */
   public int getCount() {
      return this.host.availableActions.length;
   }

   public Object getItem(int position) {
      return position;
   }

   public long getItemId(int position) {
      return position;
   }

   public View getView(int position, View convertView, ViewGroup parent) {
      ActionViewHolder holder;
      // A row is inflated and given a holder only when no recycled view arrives; a recycled view
      // reuses the holder kept in its tag.
      if (convertView == null) {
         convertView = this.host.getLayoutInflater().inflate(R.layout.select_custom_action_dialog_item, parent, false);
         holder = new ActionViewHolder(this, convertView);
         convertView.setTag(holder);
      } else {
         holder = (ActionViewHolder)convertView.getTag();
      }

      ((TextView)holder.textView).setText(this.actions[position]);
      return convertView;
   }
}
