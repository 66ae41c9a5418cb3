/*
 * A Handler.Callback that routes each message to OverviewInteractionState.handleUiMessage with the
 * captured state. A true result tells the Handler the message is consumed, while false also lets
 * Handler.handleMessage run.
 */
package app.gesture;

import android.os.Handler;
import android.os.Message;

import com.android.quickstep.OverviewInteractionState;

public final class InteractionStateCallback implements Handler.Callback {
    private final OverviewInteractionState state;

    public InteractionStateCallback(OverviewInteractionState state) {
        this.state = state;
    }

    @Override
    public final boolean handleMessage(Message message) {
        return OverviewInteractionState.handleUiMessage(state, message);
    }
}
