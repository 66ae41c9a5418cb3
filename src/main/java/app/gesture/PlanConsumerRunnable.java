/*
 * Holds a fixed RecentsTaskLoadPlan and hands it to a Consumer only when run, on whatever thread
 * or executor runs it.
 */
package app.gesture;

import com.android.systemui.shared.recents.model.RecentsTaskLoadPlan;

import java.util.function.Consumer;

public final class PlanConsumerRunnable implements Runnable {
    private final Consumer consumer;
    private final RecentsTaskLoadPlan plan;

    public  PlanConsumerRunnable(Consumer consumer, RecentsTaskLoadPlan plan) {
        this.consumer = consumer;
        this.plan = plan;
    }

    @Override
    public final void run() {
        consumer.accept(plan);
    }
}
