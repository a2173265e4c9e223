// Stand-in for JavaSteam (in.dragonbra:javasteam; the served
// 1.2.0 lacks most imported classes): the answer to a game's stats request, with the game's
// achievements one by one.
package in.dragonbra.javasteam.steam.handlers.steamuserstats.callback;

import in.dragonbra.javasteam.enums.EResult;
import in.dragonbra.javasteam.steam.handlers.steamuserstats.AchievementBlocks;
import java.util.List;

public class UserStatsCallback {
    private final EResult result;
    private final List<AchievementBlocks> achievements;

    public UserStatsCallback(EResult result, List<AchievementBlocks> achievements) {
        this.result = result;
        this.achievements = achievements;
    }

    public EResult getResult() { return result; }

    public List<AchievementBlocks> getExpandedAchievements() { return achievements; }
}
