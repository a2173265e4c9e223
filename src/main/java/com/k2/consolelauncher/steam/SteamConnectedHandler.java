/*
 * Runs when the Steam client reports a connection and picks a login path on the shared
 * SteamSession. Stored credentials log on directly. Otherwise a pending login starts a password
 * flow, and no pending login starts a QR flow. Both flows first cancel the session's current job
 * and then store the new one in sessionJob. With no credentials and no steamClient nothing
 * happens.
 */
package com.k2.consolelauncher.steam;

import in.dragonbra.javasteam.steam.steamclient.SteamClient;
import in.dragonbra.javasteam.steam.steamclient.callbacks.ConnectedCallback;
import in.dragonbra.javasteam.util.compat.Consumer;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

public final class SteamConnectedHandler implements Consumer {
    public final SteamSession session;

    public SteamConnectedHandler(SteamSession steamSession) {
        this.session = steamSession;
    }

    @Override
    public final void accept(Object obj) {
        SteamSession steamSession = this.session;
        ConnectedCallback it = (ConnectedCallback) obj;
        // Elapsed time comes from the session's clock, e.g. clock 1500 with openedAt 1200 logs
        // "connected after 300ms".
        steamSession.logger.invoke("connected after " + (((Number) steamSession.clock.invoke()).longValue() - steamSession.openedAt) + "ms");
        SteamCredentials steamCredentials = steamSession.credentials;
        // Credentials take precedence over any pending login, and the early return skips both
        // interactive flows.
        if (steamCredentials != null) {
            steamSession.logOn(steamCredentials);
            return;
        }
        SteamSession.PendingLogin pendingLogin = steamSession.pendingLogin;
        SteamClient steamClient = steamSession.steamClient;
        if (pendingLogin != null) {
            if (steamClient != null) {
                SteamSession.PendingLogin pl = steamSession.pendingLogin;
                if (pl != null) {
                    Job sessionJob = steamSession.sessionJob;
                    if (sessionJob != null) {
                        // Cancelling first keeps an earlier login job from running alongside the
                        // new one on the same client.
                        sessionJob.cancel(null);
                    }

                    SteamGuardAuthenticator auth = new SteamGuardAuthenticator(
                            state -> {
                                steamSession.stateFlow.setValue(state);
                                return Unit.INSTANCE;
                            }, steamSession.logger
                    );
                    steamSession.guardAuthenticator = auth;
                    CoroutineScope sessionScope = steamSession.sessionScope;
                    Job job;
                    // Without a session scope no flow is launched and sessionJob becomes null,
                    // which drops the cancelled job.
                    if (sessionScope != null) {
                        job = steamSession.beginPassword(sessionScope, steamClient, pl, auth);
                    } else {
                        job = null;
                    }

                    steamSession.sessionJob = job;
                    return;
                }
            }
        } else if (steamClient != null) {
            Job sessionJob = steamSession.sessionJob;
            if (sessionJob != null) {
                sessionJob.cancel(null);
            }

            CoroutineScope sessionScope = steamSession.sessionScope;
            Job job;
            if (sessionScope != null) {
                job = steamSession.beginQr(sessionScope, steamClient);
            } else {
                job = null;
            }

            steamSession.sessionJob = job;
            return;
        }
    }
}
