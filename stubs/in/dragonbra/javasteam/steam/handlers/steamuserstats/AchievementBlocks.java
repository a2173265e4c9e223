// Stand-in for JavaSteam (in.dragonbra:javasteam; the served
// 1.2.0 lacks most imported classes): one achievement of a game's stats, with its unlock time
// (seconds; 0 while locked).
package in.dragonbra.javasteam.steam.handlers.steamuserstats;

import java.util.List;

public class AchievementBlocks {
    private final String name;
    private final String displayName;
    private final String description;
    private final String icon;
    private final List<Integer> unlockTime;

    public AchievementBlocks(String name, String displayName, String description, String icon, List<Integer> unlockTime) {
        this.name = name;
        this.displayName = displayName;
        this.description = description;
        this.icon = icon;
        this.unlockTime = unlockTime;
    }

    public String getName() { return name; }

    public String getDisplayName() { return displayName; }

    public String getDescription() { return description; }

    public String getIcon() { return icon; }

    public List<Integer> getUnlockTime() { return unlockTime; }
}
