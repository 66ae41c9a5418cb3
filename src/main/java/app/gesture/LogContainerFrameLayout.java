/*
 * Frame layout that fills in user event logging data for its items, choosing the target container
 * type from a rank fixed at construction.
 */
package app.gesture;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.android.launcher3.ItemInfo;
import com.android.launcher3.logging.UserEventDispatcher;
import com.android.launcher3.userevent.nano.LauncherLogProto;

public class LogContainerFrameLayout extends FrameLayout implements UserEventDispatcher.LogContainerProvider {
    public final int rank;

    public LogContainerFrameLayout(Context context, int rank) {
        super(context);
        this.rank = rank;
    }

    @Override
    public void fillInLogContainerData(View view, ItemInfo itemInfo, LauncherLogProto.Target target,
                                       LauncherLogProto.Target toContainer) {
        // A negative rank means the item carries no predicted rank.
        if (this.rank >= 0) {
            // Example: rank 2 sets container type 7 and predicted rank 2 on the target; rank -1
            // sets type 8 and leaves the predicted rank untouched.
            toContainer.containerType = 7;
            target.predictedRank = this.rank;
        } else {
            toContainer.containerType = 8;
        }
    }
}
