// Stand-in for JavaSteam (in.dragonbra:javasteam; the served
// 1.2.0 lacks most imported classes): the user stats handler. A game's stats are answered by the
// local network from the logged-on account: its achievements for a game it has stats for, Fail for
// a game it has none for, NotLoggedOn without a logon.
package in.dragonbra.javasteam.steam.handlers.steamuserstats;

import in.dragonbra.javasteam.enums.EResult;
import in.dragonbra.javasteam.steam.handlers.steamuserstats.callback.UserStatsCallback;
import in.dragonbra.javasteam.steam.steamclient.LocalSteamNetwork;
import in.dragonbra.javasteam.steam.steamclient.SteamClient;
import in.dragonbra.javasteam.types.AsyncJobSingle;
import in.dragonbra.javasteam.types.SteamID;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

public class SteamUserStats {
    private final SteamClient client;

    public SteamUserStats(SteamClient client) {
        this.client = client;
    }

    public AsyncJobSingle<UserStatsCallback> getUserStats(int appId, SteamID steamID) {
        LocalSteamNetwork.Account account = client.getAccount();
        UserStatsCallback callback;
        if (account == null || account.steamId != steamID.convertToUInt64()) {
            callback = new UserStatsCallback(EResult.NotLoggedOn, List.of());
        } else if (!account.stats.containsKey(appId)) {
            callback = new UserStatsCallback(EResult.Fail, List.of());
        } else {
            List<AchievementBlocks> achievements = new ArrayList<>();
            for (LocalSteamNetwork.Achievement achievement : account.stats.get(appId)) {
                achievements.add(new AchievementBlocks(achievement.name, achievement.displayName, achievement.description, achievement.icon, List.of(achievement.unlockTime)));
            }
            callback = new UserStatsCallback(EResult.OK, achievements);
        }
        return new AsyncJobSingle<>(CompletableFuture.completedFuture(callback));
    }
}
