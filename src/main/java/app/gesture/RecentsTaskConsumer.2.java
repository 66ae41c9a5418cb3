package app.gesture;

import com.android.quickstep.views.RecentsView;
import com.android.systemui.shared.recents.model.RecentsTaskLoadPlan;

import java.util.function.Consumer;

public final class RecentsTaskConsumer
implements Consumer {
    private final RecentsView recentsView;

    public RecentsTaskConsumer(RecentsView recentsView) {
        this.recentsView = recentsView;
    }

    @Override
    public final void accept(Object recentsTaskLoadPlan) {
        RecentsView.lKfzzMel48(this.recentsView, (RecentsTaskLoadPlan)recentsTaskLoadPlan);
    }
}
