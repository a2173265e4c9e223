/*
 * A Runnable that carries one of two deferred jobs, chosen by the constructor used. Kind 0 hands
 * an upload result to the helper's listener. Kind 1 ends one service start request and, when the
 * service agrees to stop, completes the wakeful intent. Both constructors fill the same target,
 * code, payload and extra slots with different types. run() casts them back according to kind, so
 * each slot's type must stay paired with its kind.
 */
package unnamed;

import android.app.Service;
import android.content.Intent;

import java.util.Map;

public final class DispatchTask2 implements Runnable {

    public final int kind;
    public final Object target;
    public final int code;
    public final Object payload;
    public final Cloneable extra;

    public DispatchTask2(UploadHelper helper, int responseCode, Exception payload, byte[] responseData, Map responseHeaders) {
        this.kind = 0;
        this.target = helper;
        this.code = responseCode;
        this.payload = payload;
        this.extra = responseData;
    }

    public DispatchTask2(ServiceRef ref, int startId, LogContext log, Intent intent) {
        this.kind = 1;
        this.target = ref;
        this.code = startId;
        this.payload = log;
        this.extra = intent;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Cloneable extra = this.extra;
        Object payload = this.payload;
        int code = this.code;
        Object target = this.target;
        // Kind is set only by the two constructors, so the default branch handles kind 1.
        switch (kind) {
            case 0: {
                UploadHelper uploadHelper;
                Exception exception;
                int responseCode;
                byte[] responseData;
                uploadHelper = (UploadHelper) target;
                responseCode = code;
                exception = (Exception) payload;
                responseData = (byte[]) extra;
                UploadListener listener = (UploadListener) uploadHelper.listener;
                listener.onResult(responseCode, exception, responseData);
                return;
            }
            default: {
                ServiceRef ref = (ServiceRef) target;
                LogContext log = (LogContext) payload;
                Intent intent = (Intent) extra;
                Service service = (Service) ref.service;
                WakefulService wakefulService = (WakefulService) service;
                // stopSelfResult reports whether this startId let the service stop, so the wakeful
                // intent is released only in that case, not for earlier pending requests.
                if (wakefulService.stopSelfResult(code)) {
                    log.logger.logWithArg(code, "Local AppMeasurementService processed last upload request. StartId");
                    // A separate log context is fetched through MeasurementService and must pass
                    // requireInitialized before the completion message is logged.
                    LogContext serviceLog = MeasurementService.obtain(service, (ReceivedCommand) null, (String) null).logContext;
                    MeasurementService.requireInitialized(serviceLog);
                    serviceLog.logger.log("Completed wakeful intent.");
                    wakefulService.completeWakefulIntent(intent);
                }

            }
        }
    }
}
