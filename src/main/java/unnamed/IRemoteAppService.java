/*
 * An Android binder interface, through IInterface, for a remote service. Most of its methods take
 * an AppDescriptor argument, and several pass parcels or callback objects to the other side. The
 * void methods only send requests, while fetchPayload, the list and query methods, getStatus and
 * getSessionId hand results back to the caller.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;

import java.util.List;

public interface IRemoteAppService extends IInterface {
    void clearCache(AppDescriptor app);

    void disconnect(AppDescriptor app);

    byte[] fetchPayload(RequestParcel request, String name);

    /**
     * Returns a raw List, so callers must cast the elements themselves.
     */
    List listRecords(String first, String second, String third);

    void logEvent(long time, String first, String second, String third);

    void pause(AppDescriptor app);

    List queryFilteredItems(String first, String second, boolean flag, AppDescriptor app);

    List queryItems(String first, String second, AppDescriptor app);

    List queryRecords(String first, String second, String third, boolean flag);

    void registerCallback(AppDescriptor app, CallbackOptions options, ResultCallback callback);

    void resume(AppDescriptor app);

    void runTask(AppDescriptor app, Bundle bundle, TaskCallback callback);

    void sendMessage(ItemParcel item, AppDescriptor app);

    void setListener(EventRecord event, AppDescriptor app);

    void startSession(AppDescriptor app);

    void stopSession(AppDescriptor app);

    void submitRequest(RequestParcel request, AppDescriptor app);

    void updateState(Bundle bundle, AppDescriptor app);

    void cancel(AppDescriptor app);

    void attachListener(AppDescriptor app, ListenerParcel listener);

    StatusParcel getStatus(AppDescriptor app);

    String getSessionId(AppDescriptor app);
}
