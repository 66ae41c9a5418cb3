/*
 * ViewHolder for a check-box app row, with a check box, a label and an icon. The whole row is its
 * own click listener and reports taps to SettingsCallbacks by adapter position.
 */
package app.gesture;

import android.content.pm.LauncherActivityInfo;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import projekt.launcher.R;

/**
 * An app row with a check box; a tap is reported to the screen with the row's position.
 */
public class AppViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final CheckBox checkBox;
    public final TextView label;
    public final ImageView icon;
    private final SettingsCallbacks callbacks;

    public AppViewHolder(View itemView, SettingsCallbacks callbacks) {
        super(itemView);
        this.callbacks = callbacks;
        checkBox = itemView.findViewById(R.id.check);
        label = itemView.findViewById(R.id.label);
        icon = itemView.findViewById(R.id.icon);
        // The entire row, not just the check box, takes the tap.
        itemView.setOnClickListener(this);
    }

    public void bind(LauncherActivityInfo info, boolean checked) {
        label.setText(info.getLabel());
        icon.setImageDrawable(info.getIcon(0));
        // Only sets what is shown; toggling the state is left to the callbacks.
        checkBox.setChecked(checked);
    }

    @Override
    public void onClick(View view) {
        // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while the row is being removed
        // or relaid out, and that value reaches the callback unfiltered.
        callbacks.onItemClicked(getAdapterPosition());
    }
}
