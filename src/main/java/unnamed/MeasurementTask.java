/*
 * Task bound to a service context; on execute it makes one call on the context's current service,
 * chosen by the variant. Variant 0 sets a conditional user property from a Bundle, using the
 * task's timestamp. Variant 1 starts batch retrieval and upload through a wrapping callback.
 * Variant 2 logs a health message for an exception. Any other value registers an event listener.
 * payload is the argument for that call and is cast to the type its variant expects.
 */
package unnamed;

import android.os.Bundle;

public final class MeasurementTask extends ActivityCallbackBase {
    /**
     * Must agree with the payload's type; a mismatch fails with ClassCastException in execute.
     */
    public final int variant;
    public final Object payload;
    public final ScionServiceContext owner;

    public MeasurementTask(ScionServiceContext scionServiceContext, Object payload, int variant) {
        super(scionServiceContext, true);
        this.variant = variant;
        this.payload = payload;
        this.owner = scionServiceContext;
    }

    @Override
    public final void execute() {
        switch (this.variant) {
            case 0:
                ActivityInfoListener service = this.owner.service;
                // The service is read when the task runs, not when it is built, and is checked
                // non-null before each call.
                AtomicHelper.checkNotNull(service);
                service.setConditionalUserProperty((Bundle) this.payload, this.timestamp);
                return;
            case 1:
                ActivityInfoListener uploadService = this.owner.service;
                AtomicHelper.checkNotNull(uploadService);
                BatchCallback callback = (BatchCallback) this.payload;
                uploadService.retrieveAndUploadBatches(new BatchUploadCallback(this, callback));
                return;
            case 2:
                ActivityInfoListener healthService = this.owner.service;
                AtomicHelper.checkNotNull(healthService);
                Exception exception = (Exception) this.payload;
                // Level 5, with the exception wrapped as the first of three values; the other two
                // wrap null.
                healthService.logHealthData(5, "Error with data collection. Data lost.", new WrappedValue(exception), new WrappedValue(null), new WrappedValue(null));
                return;
            default:
                ActivityInfoListener listenerService = this.owner.service;
                AtomicHelper.checkNotNull(listenerService);
                listenerService.registerOnMeasurementEventListener((EventHandlerStub) this.payload);
                return;
        }
    }

    /**
     * Shortcut for variant 2. It passes false to the base constructor, where the general
     * constructor passes true.
     */
    public MeasurementTask(ScionServiceContext scionServiceContext, Exception exception) {
        super(scionServiceContext, false);
        this.variant = 2;
        this.payload = exception;
        this.owner = scionServiceContext;
    }
}
