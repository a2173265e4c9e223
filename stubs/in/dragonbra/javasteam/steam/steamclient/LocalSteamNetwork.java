// Stand-in for Steam's network, which can't be reached here (JavaSteam's CM servers): the accounts a
// local network knows, each with its refresh token, friends, owned games, per-game achievements and
// notification counters, and the password (and Steam Guard e-mail code) it signs in with; and the
// chat messages sent between Steam ids. The stand-in SteamClient connects to it, SteamUser logs on
// against it and SteamFriends and SteamUserStats answer from the logged-on account. It knows no
// account until one is added, so a logon is refused as a real network refuses an unknown token.
package in.dragonbra.javasteam.steam.steamclient;

import in.dragonbra.javasteam.enums.EFriendRelationship;
import in.dragonbra.javasteam.enums.EPersonaState;
import in.dragonbra.javasteam.enums.EChatEntryType;
import in.dragonbra.javasteam.steam.handlers.steamfriends.callback.FriendMsgCallback;
import in.dragonbra.javasteam.types.SteamID;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class LocalSteamNetwork {
    public static final class Friend {
        public final long steamId;
        public final String name;
        public final EFriendRelationship relationship;
        public final EPersonaState state;
        public final int gameAppId;
        public final String gameName;
        public final byte[] avatar;

        public Friend(long steamId, String name, EFriendRelationship relationship, EPersonaState state, int gameAppId, String gameName, byte[] avatar) {
            this.steamId = steamId;
            this.name = name;
            this.relationship = relationship;
            this.state = state;
            this.gameAppId = gameAppId;
            this.gameName = gameName;
            this.avatar = avatar;
        }
    }

    public static final class OwnedGame {
        public final int appId;
        public final String name;
        public final int playtimeMinutes;
        public final int lastPlayed;

        public OwnedGame(int appId, String name, int playtimeMinutes, int lastPlayed) {
            this.appId = appId;
            this.name = name;
            this.playtimeMinutes = playtimeMinutes;
            this.lastPlayed = lastPlayed;
        }
    }

    /** One of a game's achievements as the account holds it (unlockTime 0: still locked). */
    public static final class Achievement {
        public final String name;
        public final String displayName;
        public final String description;
        public final String icon;
        public final int unlockTime;

        public Achievement(String name, String displayName, String description, String icon, int unlockTime) {
            this.name = name;
            this.displayName = displayName;
            this.description = description;
            this.icon = icon;
            this.unlockTime = unlockTime;
        }
    }

    /** A chat message between two Steam ids, unread until the recipient fetches its offline messages. */
    public static final class Message {
        public final long from;
        public final long to;
        public final String text;
        public final long timeMillis;
        public volatile boolean unread = true;

        Message(long from, long to, String text, long timeMillis) {
            this.from = from;
            this.to = to;
            this.text = text;
            this.timeMillis = timeMillis;
        }
    }

    public static final class Account {
        public final String refreshToken;
        public final List<Friend> friends;
        public final List<OwnedGame> ownedGames;
        /** Steam's notification counters by type (trade offers 1, community messages 3, ...). */
        public final Map<Integer, Integer> notificationCounts = new ConcurrentHashMap<>();
        /** The password a sign-in needs (none: no password sign-in) and the e-mail code Steam Guard asks for (none: not asked). */
        public volatile String password;
        public volatile String guardEmail;
        public volatile String guardCode;
        /** The account's own Steam id, which its friends send their messages to. */
        public volatile long steamId;
        /** The account's stats by game: the achievements it has for each (a game missing here has no stats). */
        public final Map<Integer, List<Achievement>> stats = new ConcurrentHashMap<>();

        public Account(String refreshToken, List<Friend> friends) {
            this(refreshToken, friends, List.of());
        }

        public Account(String refreshToken, List<Friend> friends, List<OwnedGame> ownedGames) {
            this.refreshToken = refreshToken;
            this.friends = friends;
            this.ownedGames = ownedGames;
        }
    }

    private static final Map<String, Account> accounts = new ConcurrentHashMap<>();
    // The QR codes shown for sign-in, each waiting for the name of the account that approves it.
    private static final Map<String, CompletableFuture<String>> qrCodes = new ConcurrentHashMap<>();

    private static final List<Message> messages = new CopyOnWriteArrayList<>();
    // The clients logged on to each Steam id, which its messages reach as they are sent.
    private static final Map<Long, Set<SteamClient>> online = new ConcurrentHashMap<>();

    private LocalSteamNetwork() {
    }

    /** Keeps a message from one Steam id to another and hands it to the recipient's logged-on clients. */
    public static void sendMessage(long from, long to, String text) {
        Message message = new Message(from, to, text, System.currentTimeMillis());
        messages.add(message);
        for (SteamClient client : online.getOrDefault(to, Set.of())) {
            client.postCallback(new FriendMsgCallback(new SteamID(from), EChatEntryType.ChatMsg, text));
        }
    }

    /** The messages between two Steam ids (either way), oldest first. */
    public static List<Message> messagesBetween(long one, long other) {
        List<Message> between = new ArrayList<>();
        for (Message message : messages) {
            if (message.from == one && message.to == other || message.from == other && message.to == one) between.add(message);
        }
        return between;
    }

    /** The senders of the messages to steamId that it hasn't read. */
    public static Set<Long> unreadSenders(long steamId) {
        Set<Long> senders = new LinkedHashSet<>();
        for (Message message : messages) {
            if (message.to == steamId && message.unread) senders.add(message.from);
        }
        return senders;
    }

    static void goOnline(long steamId, SteamClient client) {
        online.computeIfAbsent(steamId, id -> ConcurrentHashMap.newKeySet()).add(client);
    }

    static void goOffline(long steamId, SteamClient client) {
        Set<SteamClient> clients = online.get(steamId);
        if (clients != null) clients.remove(client);
    }

    public static void addAccount(String accountName, Account account) {
        accounts.put(accountName, account);
    }

    /** A QR sign-in's code, to be approved by a device signed in to an account. */
    public static CompletableFuture<String> awaitQrApproval(String challengeUrl) {
        return qrCodes.computeIfAbsent(challengeUrl, url -> new CompletableFuture<>());
    }

    /** A device signed in to accountName scans the code and approves the sign-in; false for an unknown code or account. */
    public static boolean approveQr(String challengeUrl, String accountName) {
        if (accountName == null || !accounts.containsKey(accountName)) return false;
        CompletableFuture<String> code = qrCodes.remove(challengeUrl);
        return code != null && code.complete(accountName);
    }

    /** The account of that name, else null. */
    public static Account account(String accountName) {
        return accountName == null ? null : accounts.get(accountName);
    }

    /** The account whose name and token match, else null. */
    public static Account logOn(String accountName, String refreshToken) {
        Account account = accountName == null ? null : accounts.get(accountName);
        return account != null && account.refreshToken.equals(refreshToken) ? account : null;
    }
}
