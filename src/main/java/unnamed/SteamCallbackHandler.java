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

/**
 * One class serves several Steam callback kinds. The int passed to the constructor picks the
 * branch in accept, and the object passed in must match that branch's cast, or a
 * ClassCastException follows.
 */
public final class SteamCallbackHandler implements Consumer, IChallengeUrlChanged {
    public final int type;
    public final SteamSession session;

    public SteamCallbackHandler(SteamSession steamSession, int i) {
        this.type = i;
        this.session = steamSession;
    }

    @Override // in.dragonbra.javasteam.util.compat.Consumer
    public void accept(Object obj) {
        int i = 0;
        SteamSession steamSession = this.session;
        switch (this.type) {
            case 0:
                FriendMsgCallback callback = (FriendMsgCallback) obj;
                Set set = SteamSession.fatalResults;
                // Only plain chat messages become events; other entry types are dropped silently.
                if (callback.getEntryType() == EChatEntryType.ChatMsg) {
                    String message;
                    // A null message body is emitted as an empty string. The timestamp comes from
                    // the session clock at receipt, not from the server.
                    steamSession.eventLog.tryEmit(new SteamChatEvent.Incoming(callback.getSender().convertToUInt64(), (message = callback.getMessage()) == null ? "" : message, ((Number) steamSession.clock.invoke()).longValue()));
                    return;
                }
                return;
            case 1:
                FriendMsgEchoCallback msgEcho = (FriendMsgEchoCallback) obj;
                Set set2 = SteamSession.fatalResults;
                if (msgEcho.getEntryType() == EChatEntryType.ChatMsg) {
                    String message;
                    // Echoes use the server timestamp, which is in seconds, so it is scaled to
                    // milliseconds: 1700000000 becomes 1700000000000.
                    steamSession.eventLog.tryEmit(new SteamChatEvent.Echo(msgEcho.getRecipient().convertToUInt64(), (message = msgEcho.getMessage()) == null ? "" : message, msgEcho.getRTime32ServerTimestamp() * 1000L));
                    return;
                }
                return;
            case 2:
                FriendMsgHistoryCallback callback2 = (FriendMsgHistoryCallback) obj;
                Set set3 = SteamSession.fatalResults;
                // A history result other than OK emits nothing and logs nothing.
                if (callback2.getResult() == EResult.OK) {
                    SteamID steamId = callback2.getSteamID();
                    Iterable<FriendMessage> messages = callback2.getMessages();
                    ArrayList<SteamHistoryItem> items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(messages, 10));
                    for (FriendMessage friendMessage : messages) {
                        String text;
                        // An entry counts as outgoing-side when its sender differs from the
                        // conversation partner's id. Only the partner's own messages are marked
                        // with false.
                        items.add(new SteamHistoryItem(friendMessage.getSteamID().convertToUInt64() != steamId.convertToUInt64(), (text = friendMessage.getMessage()) == null ? "" : text, friendMessage.getTimestamp().getTime(), friendMessage.getUnread()));
                    }
                    List messages2 = items;
                    Function1<String, Unit> logger = steamSession.logger;
                    int size = messages2.size();
                    // With an empty history the unread count stays at the initial 0.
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
                        i = unread;
                    }
                    logger.invoke("chat history size=" + size + " unread=" + i);
                    steamSession.eventLog.tryEmit(new SteamChatEvent.History(steamId.convertToUInt64(), messages2));
                    return;
                }
                return;
            case 3:
                DisconnectedCallback callback3 = (DisconnectedCallback) obj;
                steamSession.logger.invoke("disconnected userInitiated=" + callback3.isUserInitiated());
                // Only a drop the user did not ask for, on an active session, clears state. A
                // user-initiated disconnect only logs.
                if (!callback3.isUserInitiated() && steamSession.active) {
                    Job job = steamSession.sessionJob;
                    if (job != null) {
                        job.cancel(null);
                    }
                    ConnectionSlot connectionSlot = steamSession.connectionSlot;
                    // Takes the slot's lock so the ready flag change is seen by other threads that
                    // synchronize on it.
                    synchronized (connectionSlot) {
                        connectionSlot.setReady(false);
                    }
                    // Clearing the list first means observers never see Dropped alongside stale
                    // entries.
                    steamSession.notificationCountsFlow.setValue(CollectionsKt.emptyList());
                    steamSession.stateFlow.setValue(SteamState.Dropped.INSTANCE);
                    return;
                }
                return;
            case 4:
                LoggedOnCallback callback4 = (LoggedOnCallback) obj;
                Set set4 = SteamSession.fatalResults;
                EResult result = callback4.getResult();
                EResult eResult = EResult.OK;
                Function1<String, Unit> logger2 = steamSession.logger;
                if (result == eResult) {
                    // Elapsed time is the clock value minus openedAt. For example, 5200 minus 5000
                    // logs 200ms.
                    logger2.invoke("logged on after " + (((Number) steamSession.clock.invoke()).longValue() - steamSession.openedAt) + "ms");
                    steamSession.stateFlow.setValue(SteamState.LoggedIn.INSTANCE);
                    return;
                }
                EResult result2 = callback4.getResult();
                EResult extendedResult = callback4.getExtendedResult();
                logger2.invoke("logon rejected result=" + result2 + " extended=" + extendedResult);
                MutableStateFlow<SteamState> counterState = steamSession.stateFlow;
                EResult result3 = callback4.getResult();
                // Results in the fatal set map to Rejected; any other failure maps to Dropped.
                counterState.setValue(SteamSession.fatalResults.contains(result3) ? SteamState.Rejected.INSTANCE : SteamState.Dropped.INSTANCE);
                return;
            case 5:
                LoggedOffCallback callback5 = (LoggedOffCallback) obj;
                steamSession.logger.invoke("loggedOff result=" + callback5.getResult());
                return;
            case 6:
                AccountInfoCallback callback6 = (AccountInfoCallback) obj;
                SteamFriends friends = steamSession.steamFriends;
                if (friends != null) {
                    // Once account info arrives, the persona is set to Invisible whenever the
                    // friends handler exists.
                    friends.setPersonaState(EPersonaState.Invisible);
                    return;
                }
                return;
            case 7:
                FriendsListCallback callback7 = (FriendsListCallback) obj;
                ((Number) steamSession.clock.invoke()).longValue();
                steamSession.statusEvents.tryEmit(Unit.INSTANCE);
                return;
            case 8:
                PersonaStateCallback callback8 = (PersonaStateCallback) obj;
                ((Number) steamSession.clock.invoke()).longValue();
                steamSession.statusEvents.tryEmit(Unit.INSTANCE);
                return;
            default:
                UserNotificationsCallback callback9 = (UserNotificationsCallback) obj;
                Set set5 = SteamSession.fatalResults;
                List<Notification> notifications = callback9.getNotifications();
                ArrayList arrayList7 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(notifications, 10));
                for (Notification notification : notifications) {
                    arrayList7.add(new SteamNotificationCount(notification.getType(), notification.getCount()));
                }
                List list = arrayList7;
                MutableStateFlow<List<SteamNotificationCount>> counterState2 = steamSession.notificationCountsFlow;
                Iterable iterable2 = (List) counterState2.getValue();
                List arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    arrayList.add(Integer.valueOf(((SteamNotificationCount) it.next()).getType()));
                }
                // Types present in this update replace older entries of the same type as a whole.
                Set types = CollectionsKt.toSet(arrayList);
                // keep previous counts whose type this update does not cover
                List arrayList3 = new ArrayList<>();
                for (Object next2 : iterable2) {
                    if (!types.contains(((SteamNotificationCount) next2).getType())) {
                        arrayList3.add(next2);
                    }
                }
                List list2 = new ArrayList<>();
                for (Object next3 : list) {
                    // A covered type with a zero count is removed rather than kept at zero.
                    if (((SteamNotificationCount) next3).getCount() > 0) {
                        list2.add(next3);
                    }
                }
                // The result lists the new nonzero counts first, then the untouched earlier ones.
                counterState2.setValue(CollectionsKt.plus(list2, arrayList3));
                // This logs how many types arrived, including those with a zero count that were
                // filtered out.
                steamSession.logger.invoke("notifications types=" + arrayList7.size());
                return;
        }
    }

    @Override // in.dragonbra.javasteam.steam.authentication.IChallengeUrlChanged
    public void onChanged(QrAuthSession qrAuthSession) {
        // A null session is ignored, which leaves the previous state in place.
        if (qrAuthSession != null) {
            this.session.stateFlow.setValue(new SteamState.QrPending(qrAuthSession.getChallengeUrl()));
        }
    }
}
