/*
 * Adapts one load notification into a listener callback. The captured load info, load data and
 * event type are delivered together with the window index and period id, which are read from the
 * dispatcher at the moment accept runs.
 */
package unnamed;

public final class ConsumerAction implements EventConsumer {
    public final PeriodEventDispatcher dispatcher;
    public final LoadInfo loadInfo;
    public final LoadData loadData;
    public final int eventType;

    public ConsumerAction(PeriodEventDispatcher dispatcher, LoadInfo loadInfo, LoadData loadData, int i) {
        this.dispatcher = dispatcher;
        this.loadInfo = loadInfo;
        this.loadData = loadData;
        eventType = i;
    }

    @Override
    public final void accept(Object obj) {
        // The argument must be a MediaEventListener; any other type fails the cast.
        MediaEventListener listener = (MediaEventListener) obj;
        PeriodEventDispatcher dispatcher = this.dispatcher;
        listener.onLoadEvent(dispatcher.windowIndex, dispatcher.periodId, loadInfo, loadData, eventType);
    }
}
