/*
 * A raw Consumer that casts each accepted object to RecentsTaskLoadPlan and applies it to the
 * recents view.
 */
package app.gesture;

import com.android.quickstep.views.RecentsView;
import com.android.systemui.shared.recents.model.RecentsTaskLoadPlan;

import java.util.function.Consumer;

public final class RecentsLoadPlanConsumer
implements Consumer {
    private final RecentsView recentsView;

    public RecentsLoadPlanConsumer(RecentsView recentsView) {
        this.recentsView = recentsView;
    }

    @Override
    public final void accept(Object recentsTaskLoadPlan) {
        // Any other type throws ClassCastException here, since the raw Consumer gives no
        // compile-time check.
        this.recentsView.applyLoadPlan((RecentsTaskLoadPlan)recentsTaskLoadPlan);
    }
}
