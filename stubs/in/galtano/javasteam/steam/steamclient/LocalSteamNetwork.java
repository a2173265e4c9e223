// Stand-in for Steam's network, which can't be reached here (JavaSteam's CM servers): the accounts a
// local network knows, each with its refresh token, friends, owned games and notification counters,
// and the password (and Steam Guard e-mail code) it signs in with. The stand-in SteamClient connects
// to it, SteamUser logs on against it and SteamFriends answers from the logged-on account. It knows
// no account until one is added, so a logon is refused as a real network refuses an unknown token.
package in.galtano.javasteam.steam.steamclient;

import in.galtano.javasteam.enums.EFriendRelationship;
import in.galtano.javasteam.enums.EPersonaState;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;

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

    private LocalSteamNetwork() {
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
