/*
 * A task that forwards a user-property request to the session's listener service and answers the
 * callback with null when the task fails. Values given to the constructor are stored once and read
 * when the task runs.
 */
package unnamed;

public final class SetUserPropertiesTask extends ActivityCallbackBase
{
    @Override
    public final void runTask()
    {
        // The listener is read when the task runs, not when it is built; checkNotNull rejects a
        // session with no listener before the request is sent.
        UserPropertyService service = session.listener;
        Checks.checkNotNull(service);
        service.getUserProperties(userId, propertyName, propertyValue, callback);
    }

    @Override
    public final void onFailure()
    {
        // On failure the callback still gets exactly one answer, a null result.
        callback.onResult(null);
    }

    public SetUserPropertiesTask(ScionServiceContext session, String u, String p, boolean v, ResultCallback cb)
    {
        // The base class gets the same session plus the flag true.
        super(session, true);
        userId = u;
        propertyName = p;
        propertyValue = v;
        callback = cb;
        this.session = session;
    }

    public final String userId;
    public final String propertyName;
    public final boolean propertyValue;
    public final ResultCallback callback;
    public final ScionServiceContext session;
}
