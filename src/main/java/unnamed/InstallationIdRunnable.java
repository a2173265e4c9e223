/*
 * Runs one of three jobs against an installation-id manager, chosen by the id given at
 * construction. Ids 0 and 1 both call refresh. Any other id does a full cycle: it reads the stored
 * entry under a static lock plus a cross-process file lock, then registers or refreshes the entry
 * with no lock held. It then writes the result back under the same locks, caches the fid, and
 * reports the outcome.
 */
package unnamed;

import android.text.TextUtils;

import java.io.IOException;
import java.util.Iterator;

public final class InstallationIdRunnable implements Runnable {
    public final int id;
    public final InstallationIdManager manager;

    public InstallationIdRunnable(InstallationIdManager manager, int id) {
        this.id = id;
        this.manager = manager;
    }

    @Override
    public final void run() {
        int id = this.id;
        InstallationIdManager manager = this.manager;
        switch (id) {
            case 0:
                manager.refresh();
                return;
            case 1:
                manager.refresh();
                return;
            default:
                {
                    Object lock = InstallationIdManager.LOCK;
                    InstallationEntry entry;
                    synchronized (lock) {
                        AppHandle app = manager.app;
                        app.ensureAlive();
                        // The file lock guards the store across processes, while the static lock
                        // guards threads in this one. Release sits in finally, so a failing read
                        // still frees the file lock.
                        ProcessFileLock fileLock = ProcessFileLock.acquire(app.context);
                        try {
                            entry = manager.store.read();
                        } finally {
                            if (fileLock != null) {
                                fileLock.release();
                            }
                        }
                    }
                    InstallationEntry updated;
                    try {
                        int status = entry.status;
                        // Statuses 5 and 3 go through registration. Other statuses refresh the
                        // token only when the checker asks for it; otherwise the job ends with
                        // nothing written.
                        if (status != 5 && status != 3) {
                            if (!manager.tokenChecker.shouldRefresh(entry)) {
                                return;
                            }
                            updated = manager.refreshToken(entry);
                        } else {
                            updated = manager.registerEntry(entry);
                        }
                    } catch (InstallationException e) {
                        manager.notifyFailure(e);
                        return;
                    }
                    synchronized (lock) {
                        AppHandle app = manager.app;
                        app.ensureAlive();
                        ProcessFileLock fileLock = ProcessFileLock.acquire(app.context);
                        try {
                            manager.store.write(updated);
                        } finally {
                            if (fileLock != null) {
                                fileLock.release();
                            }
                        }
                    }
                    synchronized (manager) {
                        // Listeners are visited only when the fid differs between the entry that
                        // was read and the updated one.
                        if (manager.listeners.size() != 0 && !TextUtils.equals(entry.fid, updated.fid)) {
                            Iterator iterator = manager.listeners.iterator();
                            if (iterator.hasNext()) {
                                if (iterator.next() == null) {
                                    throw null;
                                }
                                throw new ClassCastException();
                            }
                        }
                    }
                    // Only status 4 stores the new fid, under the manager's monitor.
                    if (updated.status == 4) {
                        String fid = updated.fid;
                        synchronized (manager) {
                            manager.cachedFid = fid;
                        }
                    }
                    int status = updated.status;
                    // Status 5 reports an installation failure, and statuses 1 and 2 report that
                    // the id could not be validated. Any other status is delivered as a result.
                    if (status == 5) {
                        manager.notifyFailure(new InstallationException());
                    } else if (status != 2 && status != 1) {
                        manager.notifyResult(updated);
                    } else {
                        manager.notifyFailure(new IOException("Installation ID could not be validated with the Firebase servers (maybe it was deleted). Firebase Installations will need to create a new Installation ID and auth token. Please retry your last request."));
                    }
                    return;
                }
        }
    }
}
