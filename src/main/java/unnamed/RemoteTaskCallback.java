/*
 * Runs a remote removal task and settles the TaskSource with its outcome. run calls tryRemove,
 * which completes the source with FALSE when the listeners map has no entry for the null key.
 * Remote errors become a StatusException through onStatusFailure, and runtime errors are set on
 * the source as they are.
 */
package unnamed;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public final class RemoteTaskCallback extends ApiCallTask {
    public final TaskSource callback;

    public RemoteTaskCallback(final TaskSource callback) {
        // The 4 is handed to ApiCallTask's constructor unchanged.
        super(4);
        this.callback = callback;
    }

    @Override
    public final ReleaseVersion2[] getAvailableFeatures(final ClientManager listener) {
        // When the listeners map has no entry for the null key, the result is null.
        if (listener.listeners.get(null) == null) return null;
        HttpConfig.fail();
        return null;
    }

    @Override
    public final boolean isFeatureAvailable(final ClientManager listener) {
        // Returns false at once when the listeners map has no entry for the null key.
        if (listener.listeners.get(null) == null) return false;
        HttpConfig.fail();
        return false;
    }

    /**
     * Registration needs no handling here.
     */
    @Override public final void onRegistered(final OpusComments lifecycle, final boolean flag) {}

    @Override
    public final void onStatusFailure(final Status status) {
        final StatusException apiException = new StatusException(status);
        this.callback.setException(apiException);
    }

    @Override
    public final void run(final ClientManager listener) throws DeadObjectException {
        try {
            // DeadObjectException extends RemoteException, so its handler has to come first. Only
            // that case is rethrown after the source is failed.
            this.tryRemove(listener);
        } catch (final DeadObjectException exception3) {
            this.onStatusFailure(ApiCallTask.toStatus(exception3));
            throw exception3;
        } catch (final RemoteException exception2) {
            this.onStatusFailure(ApiCallTask.toStatus(exception2));
        } catch (final RuntimeException exception) {
            // Runtime failures skip the Status conversion and reach the source directly.
            this.callback.setException(exception);
        }
    }

    @Override
    public final void onException(final Exception exception) {
        this.callback.setException(exception);
    }

    public final void tryRemove(final ClientManager listener) throws RemoteException {
        // remove returns the previous value, so null means nothing was stored under the null key.
        if (listener.listeners.remove(null) == null) {
            this.callback.setResult(Boolean.FALSE);
            return;
        }
        HttpConfig.fail();
    }
}
