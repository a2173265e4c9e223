/*
 * Feeds JavaSteam callbacks into a SteamSession, with the int passed at construction choosing
 * which callback class accept expects: 0 through 8 each cover one class and any other value is
 * treated as a notifications update. Each branch casts its argument, so an instance must only be
 * registered for the callback class that matches its type, or accept fails with a
 * ClassCastException. Chat traffic goes to the session's eventLog, connection and logon outcomes
 * to stateFlow, friend and persona changes to statusEvents, and notification counts to
 * notificationCountsFlow. As a challenge-URL listener, onChanged publishes a QrPending state that
 * carries the session's current URL.
 */
package unnamed;

import com.k2.consolelauncher.steam.ConnectionSlot;
import com.k2.consolelauncher.steam.SteamChatEvent;
import com.k2.consolelauncher.steam.SteamHistoryItem;
import com.k2.consolelauncher.steam.SteamNotificationCount;
import com.k2.consolelauncher.steam.SteamSession;
import com.k2.consolelauncher.steam.SteamState;

import in.dragonbra.javasteam.enums.EChatEntryType;
import in.dragonbra.javasteam.enums.EPersonaState;
import in.dragonbra.javasteam.enums.EResult;
import in.dragonbra.javasteam.steam.authentication.IChallengeUrlChanged;
import in.dragonbra.javasteam.steam.authentication.QrAuthSession;
import in.dragonbra.javasteam.steam.handlers.steamfriends.FriendMessage;
import in.dragonbra.javasteam.steam.handlers.steamfriends.SteamFriends;
import in.dragonbra.javasteam.steam.handlers.steamfriends.callback.FriendMsgCallback;
import in.dragonbra.javasteam.steam.handlers.steamfriends.callback.FriendMsgEchoCallback;
import in.dragonbra.javasteam.steam.handlers.steamfriends.callback.FriendMsgHistoryCallback;
import in.dragonbra.javasteam.steam.handlers.steamfriends.callback.FriendsListCallback;
import in.dragonbra.javasteam.steam.handlers.steamfriends.callback.PersonaStateCallback;
import in.dragonbra.javasteam.steam.handlers.steamnotifications.Notification;
import in.dragonbra.javasteam.steam.handlers.steamnotifications.callback.UserNotificationsCallback;
import in.dragonbra.javasteam.steam.handlers.steamuser.callback.AccountInfoCallback;
import in.dragonbra.javasteam.steam.handlers.steamuser.callback.LoggedOffCallback;
import in.dragonbra.javasteam.steam.handlers.steamuser.callback.LoggedOnCallback;
import in.dragonbra.javasteam.steam.steamclient.callbacks.DisconnectedCallback;
import in.dragonbra.javasteam.types.SteamID;
import in.dragonbra.javasteam.util.compat.Consumer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class SteamCallbackHandler implements Consumer, IChallengeUrlChanged {
    /**
     * Fixed at construction and selects the switch branch in accept.
     */
    public final int type;
    public final SteamSession session;

    public SteamCallbackHandler(SteamSession steamSession, int type) {
        this.type = type;
        this.session = steamSession;
    }

    @Override // in.dragonbra.javasteam.util.compat.Consumer
    public void accept(Object obj) {
        // Stays 0 unless the history branch counts unread items.
        int unreadCount = 0;
        SteamSession steamSession = this.session;
        switch (this.type) {
            case 0:
                FriendMsgCallback callback = (FriendMsgCallback) obj;
                // Entry types other than ChatMsg are ignored without logging.
                if (callback.getEntryType() == EChatEntryType.ChatMsg) {
                    String message;
                    // A null message becomes an empty string, and the timestamp is taken from the
                    // session clock at receipt rather than from the callback.
                    steamSession.eventLog.tryEmit(new SteamChatEvent.Incoming(callback.getSender().convertToUInt64(), (message = callback.getMessage()) == null ? "" : message, ((Number) steamSession.clock.invoke()).longValue()));
                    return;
                }
                return;
            case 1:
                FriendMsgEchoCallback msgEcho = (FriendMsgEchoCallback) obj;
                if (msgEcho.getEntryType() == EChatEntryType.ChatMsg) {
                    String message;
                    // Echoes use the server timestamp in seconds; multiplying by 1000L turns it
                    // into milliseconds held in a long, so 5 becomes 5000.
                    steamSession.eventLog.tryEmit(new SteamChatEvent.Echo(msgEcho.getRecipient().convertToUInt64(), (message = msgEcho.getMessage()) == null ? "" : message, msgEcho.getRTime32ServerTimestamp() * 1000L));
                    return;
                }
                return;
            case 2:
                FriendMsgHistoryCallback history = (FriendMsgHistoryCallback) obj;
                // A non-OK history result is dropped without a log line or an event.
                if (history.getResult() == EResult.OK) {
                    SteamID steamId = history.getSteamID();
                    Iterable<FriendMessage> messages = history.getMessages();
                    // Presized to the message count when the messages form a Collection, otherwise
                    // to 10.
                    ArrayList<SteamHistoryItem> items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(messages, 10));
                    for (FriendMessage friendMessage : messages) {
                        String text;
                        // The first flag is true when a message's sender differs from the
                        // history's SteamID; the timestamp is converted to epoch milliseconds.
                        items.add(new SteamHistoryItem(friendMessage.getSteamID().convertToUInt64() != steamId.convertToUInt64(), (text = friendMessage.getMessage()) == null ? "" : text, friendMessage.getTimestamp().getTime(), friendMessage.getUnread()));
                    }
                    List messages2 = items;
                    Function1<String, Unit> logger = steamSession.logger;
                    int size = messages2.size();
                    // Three items with two marked unread give the log line "chat history size=3
                    // unread=2"; an empty list skips the loop and reports unread=0.
                    if (!messages2.isEmpty()) {
                        Iterator iterator = messages2.iterator();
                        int unread = 0;
                        while (iterator.hasNext()) {
                            Object next = iterator.next();
                            SteamHistoryItem steamHistoryItem = (SteamHistoryItem) next;
                            // guards the unread counter against int overflow
                            if (steamHistoryItem.getUnread() && (unread = unread + 1) < 0) {
                                CollectionsKt.throwCountOverflow();
                                throw null;
                            }
                        }
                        unreadCount = unread;
                    }
                    logger.invoke("chat history size=" + size + " unread=" + unreadCount);
                    steamSession.eventLog.tryEmit(new SteamChatEvent.History(steamId.convertToUInt64(), messages2));
                    return;
                }
                return;
            case 3:
                DisconnectedCallback disconnected = (DisconnectedCallback) obj;
                steamSession.logger.invoke("disconnected userInitiated=" + disconnected.isUserInitiated());
                // A user-initiated disconnect, or one while the session is inactive, is only
                // logged.
                if (!disconnected.isUserInitiated() && steamSession.active) {
                    Job job = steamSession.sessionJob;
                    if (job != null) {
                        // Teardown order: cancel the running session job, mark the connection slot
                        // not ready, clear the notification counts, then publish Dropped, so
                        // observers of Dropped already see empty counts.
                        job.cancel(null);
                    }
                    ConnectionSlot connectionSlot = steamSession.connectionSlot;
                    // setReady runs while holding the slot's own monitor.
                    synchronized (connectionSlot) {
                        connectionSlot.setReady(false);
                    }
                    steamSession.notificationCountsFlow.setValue(CollectionsKt.emptyList());
                    steamSession.stateFlow.setValue(SteamState.Dropped.INSTANCE);
                    return;
                }
                return;
            case 4:
                LoggedOnCallback loggedOn = (LoggedOnCallback) obj;
                EResult result = loggedOn.getResult();
                EResult eResult = EResult.OK;
                Function1<String, Unit> logger2 = steamSession.logger;
                if (result == eResult) {
                    // Elapsed time is the clock reading minus openedAt, taken from the same clock,
                    // in milliseconds.
                    logger2.invoke("logged on after " + (((Number) steamSession.clock.invoke()).longValue() - steamSession.openedAt) + "ms");
                    steamSession.stateFlow.setValue(SteamState.LoggedIn.INSTANCE);
                    return;
                }
                EResult result2 = loggedOn.getResult();
                EResult extendedResult = loggedOn.getExtendedResult();
                logger2.invoke("logon rejected result=" + result2 + " extended=" + extendedResult);
                MutableStateFlow<SteamState> stateFlow = steamSession.stateFlow;
                EResult result3 = loggedOn.getResult();
                // A result found in fatalResults gives Rejected; every other failure gives
                // Dropped.
                stateFlow.setValue(SteamSession.fatalResults.contains(result3) ? SteamState.Rejected.INSTANCE : SteamState.Dropped.INSTANCE);
                return;
            case 5:
                LoggedOffCallback loggedOff = (LoggedOffCallback) obj;
                // A log-off only writes a log line and leaves stateFlow unchanged.
                steamSession.logger.invoke("loggedOff result=" + loggedOff.getResult());
                return;
            case 6:
                AccountInfoCallback callback6 = (AccountInfoCallback) obj;
                SteamFriends friends = steamSession.steamFriends;
                // Persona is set to Invisible only when the friends handler exists; otherwise
                // account info is ignored.
                if (friends != null) {
                    friends.setPersonaState(EPersonaState.Invisible);
                    return;
                }
                return;
            case 7:
                FriendsListCallback callback7 = (FriendsListCallback) obj;
                ((Number) steamSession.clock.invoke()).longValue();
                // Friend-list and persona updates carry no data onward; each just emits Unit on
                // statusEvents.
                steamSession.statusEvents.tryEmit(Unit.INSTANCE);
                return;
            case 8:
                PersonaStateCallback callback8 = (PersonaStateCallback) obj;
                ((Number) steamSession.clock.invoke()).longValue();
                steamSession.statusEvents.tryEmit(Unit.INSTANCE);
                return;
            default:
                UserNotificationsCallback userNotifications = (UserNotificationsCallback) obj;
                List<Notification> notifications = userNotifications.getNotifications();
                // Each notification becomes a type and count pair, zero counts included.
                ArrayList counts = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(notifications, 10));
                for (Notification notification : notifications) {
                    counts.add(new SteamNotificationCount(notification.getType(), notification.getCount()));
                }
                MutableStateFlow<List<SteamNotificationCount>> countsFlow = steamSession.notificationCountsFlow;
                Iterable previous = (List) countsFlow.getValue();
                List updatedTypes = new ArrayList(CollectionsKt.collectionSizeOrDefault(counts, 10));
                Iterator it = counts.iterator();
                while (it.hasNext()) {
                    updatedTypes.add(Integer.valueOf(((SteamNotificationCount) it.next()).getType()));
                }
                // Lists the types this update reports, used to decide which earlier counts it
                // replaces.
                Set types = CollectionsKt.toSet(updatedTypes);
                // keep previous counts whose type this update does not cover
                List kept = new ArrayList<>();
                for (Object next2 : previous) {
                    if (!types.contains(((SteamNotificationCount) next2).getType())) {
                        kept.add(next2);
                    }
                }
                // Zero counts are dropped, so a type reported with 0 disappears from both the kept
                // and the new lists and is cleared.
                List nonZero = new ArrayList<>();
                for (Object next3 : counts) {
                    if (((SteamNotificationCount) next3).getCount() > 0) {
                        nonZero.add(next3);
                    }
                }
                // With previous [type1:3, type2:1] and an update [type1:0, type3:2], types is
                // {1,3}, kept is [type2:1], nonZero is [type3:2], and the new value is [type3:2,
                // type2:1].
                countsFlow.setValue(CollectionsKt.plus(nonZero, kept));
                // The logged number counts every reported type, zero counts included.
                steamSession.logger.invoke("notifications types=" + counts.size());
                return;
        }
    }

    @Override // in.dragonbra.javasteam.steam.authentication.IChallengeUrlChanged
    public void onChanged(QrAuthSession qrAuthSession) {
        // A null session leaves stateFlow unchanged.
        if (qrAuthSession != null) {
            this.session.stateFlow.setValue(new SteamState.QrPending(qrAuthSession.getChallengeUrl()));
        }
    }
}
