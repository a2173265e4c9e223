/*
 * Adapter that hands the subscribe step to an Executor and forwards values, completion and errors
 * straight to a downstream Event. The kind field picks the task type used for subscribing; the
 * listener callbacks do not go through the executor.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ExecutorSubscriber implements EventSubscriber, CompletionListener, ErrorListener, ValueListener {
    public final int kind;
    public final Executor executor;
    public final EventSource source;
    public final Event downstream;

    public ExecutorSubscriber(Executor executor, EventSource eventSource, Event event, int i) {
        this.kind = i;
        this.executor = executor;
        this.source = eventSource;
        this.downstream = event;
    }

    @Override
    public final void subscribe(Event event) {
        // Kind 0 uses a DispatchTask and every other kind uses a DeliveryTask; either task is
        // handed to the executor.
        switch (this.kind) {
            case 0:
                DispatchTask dispatchTask = new DispatchTask(this, event, false, 13);
                this.executor.execute(dispatchTask);
                return;
            default:
                DeliveryTask deliveryTask = new DeliveryTask(this, event, false, 13);
                this.executor.execute(deliveryTask);
                return;
        }
    }

    @Override
    public final void onNext(Object obj) {
        this.downstream.deliver(obj);
    }

    @Override
    public final void onCompleted() {
        this.downstream.complete();
    }

    @Override
    public final void onError(Exception exc) {
        this.downstream.fail(exc);
    }
}
