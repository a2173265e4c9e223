// Stand-in for JavaSteam (in.dragonbra:javasteam; the served
// 1.2.0 lacks most imported classes): the network client. It connects to LocalSteamNetwork (Steam's
// network can't be reached here), where a logon puts it online for the account's messages, and
// queues the callbacks a CallbackManager delivers.
package in.dragonbra.javasteam.steam.steamclient;

import in.dragonbra.javasteam.steam.handlers.steamfriends.SteamFriends;
import in.dragonbra.javasteam.steam.handlers.steamunifiedmessages.SteamUnifiedMessages;
import in.dragonbra.javasteam.steam.handlers.steamuser.SteamUser;
import in.dragonbra.javasteam.steam.handlers.steamuserstats.SteamUserStats;
import in.dragonbra.javasteam.steam.steamclient.callbacks.ConnectedCallback;
import in.dragonbra.javasteam.steam.steamclient.callbacks.DisconnectedCallback;
import in.dragonbra.javasteam.types.SteamID;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public class SteamClient {
    private final LinkedBlockingQueue<Object> callbacks = new LinkedBlockingQueue<>();
    private final SteamUser steamUser = new SteamUser(this);
    private final SteamFriends steamFriends = new SteamFriends(this);
    private final SteamUnifiedMessages unifiedMessages = new SteamUnifiedMessages(this);
    private final SteamUserStats userStats = new SteamUserStats(this);
    private volatile LocalSteamNetwork.Account account;

    public SteamClient() {
    }

    public void connect() {
        postCallback(new ConnectedCallback());
    }

    public void disconnect() {
        setAccount(null);
        postCallback(new DisconnectedCallback(true));
    }

    public <T> T getHandler(Class<T> type) {
        if (type == SteamUser.class) return type.cast(steamUser);
        if (type == SteamFriends.class) return type.cast(steamFriends);
        if (type == SteamUnifiedMessages.class) return type.cast(unifiedMessages);
        if (type == SteamUserStats.class) return type.cast(userStats);
        return null;
    }

    /** The logged-on account of the local network (null before a logon). */
    public LocalSteamNetwork.Account getAccount() {
        return account;
    }

    /** The Steam id of the logged-on account (null before a logon). */
    public SteamID getSteamID() {
        LocalSteamNetwork.Account current = account;
        return current == null ? null : new SteamID(current.steamId);
    }

    /** Logs on as account (null: off), so that the messages sent to its Steam id reach this client. */
    public void setAccount(LocalSteamNetwork.Account account) {
        LocalSteamNetwork.Account previous = this.account;
        if (previous != null) LocalSteamNetwork.goOffline(previous.steamId, this);
        this.account = account;
        if (account != null) LocalSteamNetwork.goOnline(account.steamId, this);
    }

    public void postCallback(Object callback) {
        callbacks.add(callback);
    }

    /** The next posted callback, waiting at most timeoutMs; null when none came. */
    public Object takeCallback(long timeoutMs) throws InterruptedException {
        return callbacks.poll(timeoutMs, TimeUnit.MILLISECONDS);
    }
}
