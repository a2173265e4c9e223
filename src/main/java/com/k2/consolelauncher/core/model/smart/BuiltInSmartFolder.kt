package com.k2.consolelauncher.core.model.smart

/**
 * The smart folders the launcher ships: the play-history folders and the genre and play-mode
 * folders. Each has a fixed [id] (a smart folder id, "smart-" prefixed) and a fixed [spec].
 */
enum class BuiltInSmartFolder(val id: String, val spec: SmartFolderSpec) {
    RecentGames("smart-recent-games", folderOf(SmartCondition.History(SmartHistory.RECENT))),
    Favorites("smart-favorites", folderOf(SmartCondition.History(SmartHistory.GROUPS))),
    MostPlayed("smart-most-played", folderOf(SmartCondition.History(SmartHistory.MOST_PLAYED))),
    NeverPlayed("smart-never-played", folderOf(SmartCondition.History(SmartHistory.NEVER))),
    RecentlyPlayed("smart-recently-played", folderOf(SmartCondition.History(SmartHistory.STALE))),
    Multiplayer("smart-multiplayer", folderOf(SmartCondition.MinPlayers(2))),
    Coop("smart-coop", folderOf(SmartCondition.Mode(SmartPlayMode.Cooperative))),
    Versus("smart-versus", folderOf(SmartCondition.Mode(SmartPlayMode.Multiplayer))),
    Rpg("smart-rpg", byGenre(SmartGenre.Rpg)),
    Platformer("smart-platformer", byGenre(SmartGenre.Platformer)),
    Racing("smart-racing", byGenre(SmartGenre.Racing)),
    Fighting("smart-fighting", byGenre(SmartGenre.Fighting)),
    Shooter("smart-shooter", byGenre(SmartGenre.Shooter)),
    Puzzle("smart-puzzle", byGenre(SmartGenre.Puzzle)),
    Sports("smart-sports", byGenre(SmartGenre.Sports)),
    ;

    companion object {
        /** The built-in folder with this [id], or null for any other id. */
        fun fromId(id: String): BuiltInSmartFolder? = entries.firstOrNull { it.id == id }

        /** The built-in folder behind the folder shortcut [folderId], or null when it is a user folder. */
        fun fromFolderId(folderId: String): BuiltInSmartFolder? = fromId(folderId)
    }
}
