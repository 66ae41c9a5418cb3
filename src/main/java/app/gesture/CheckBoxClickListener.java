/*
 * Click listener that holds a check box and an AppInfo2 and, on each click, passes both with the
 * clicked view to the host's handleClick, which does all the work.
 */
package app.gesture;

import android.view.View;
import android.widget.CheckBox;

public final class CheckBoxClickListener implements View.OnClickListener {
    private final CheckBoxHandler host;
    private final CheckBox checkBox;
    private final AppInfo2 listener;

    public CheckBoxClickListener(CheckBoxHandler host, CheckBox checkBox, AppInfo2 listener) {
        this.host = host;
        this.checkBox = checkBox;
        this.listener = listener;
    }

    @Override
    public final void onClick(View view) {
        host.handleClick(checkBox, listener, view);
    }
}
