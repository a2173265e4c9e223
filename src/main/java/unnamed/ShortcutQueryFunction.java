/*
 * Runs one of three read queries against the shortcuts and metadata tables for a connection passed
 * to invoke, with queryKind picking the query and limit bounding the rows. Each query prepares a
 * statement, binds the limit as its only parameter, and steps through the rows to build a list. It
 * closes the statement in a finally block, so the statement is released even when a read or decode
 * throws. Values stored as text are turned into typed objects through RoomConverters. Any
 * throwable from a query leaves invoke unchanged, checked ones included.
 */
package unnamed;

import com.k2.consolelauncher.core.model.ShortcutId;
import com.k2.consolelauncher.shortcuts.data.db.RoomConverters;
import com.k2.consolelauncher.shortcuts.data.db.RuntimeShortcutEntityTable;
import com.k2.consolelauncher.shortcuts.data.db.ShortcutDao_Impl;
import com.k2.consolelauncher.shortcuts.data.db.ShortcutEntityType;
import com.k2.consolelauncher.shortcuts.data.db.ShortcutMetadataTable;
import com.k2.consolelauncher.shortcuts.data.db.ShortcutMetadataType;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ShortcutQueryFunction implements UnaryCallback {
    public final int queryKind;
    public final ShortcutDao_Impl dao;
    public final int limit;

    /**
     * Argument order differs from field order: limit comes first and queryKind last.
     */
    public ShortcutQueryFunction(int limit, ShortcutDao_Impl shortcutDao, int queryKind) {
        this.queryKind = queryKind;
        this.limit = limit;
        this.dao = shortcutDao;
    }

    /**
     * Returns ShortcutId values for visible shortcuts that have been played, most recently played
     * first, at most limit of them.
     */
    private static List queryRecentIds(int limit, ShortcutDao_Impl shortcutDao, StatementFactory connection) throws Throwable {
        connection.getClass();
        // The inner join drops shortcuts without a metadata row. A null hidden counts as visible
        // and a null last_played as never played. The platform_id range excludes ids beginning
        // with folder_remote_, because the backtick is the character right after the underscore,
        // so every string with that prefix sorts inside the range.
        SqlStatement statement = connection.prepare("\n        SELECT s.id\n        FROM shortcuts s\n        INNER JOIN metadata m ON m.id = s.id\n        WHERE COALESCE(m.hidden, 0) = 0\n          AND COALESCE(m.last_played, 0) > 0\n          AND (s.rowid NOT IN (SELECT rr.rowid FROM shortcuts rr WHERE rr.platform_id >= 'folder_remote_' AND rr.platform_id < 'folder_remote`'))\n        ORDER BY m.last_played DESC\n        LIMIT ?\n        ");
        ArrayList result;
        try {
            // Statement parameters are 1-based; a limit of 0 yields an empty list.
            statement.bindLong(1, limit);
            result = new ArrayList();
            while (statement.step()) {
                String item = statement.getString(0);
                // Both calls only check for null, so a null id column throws here instead of
                // producing a ShortcutId.
                shortcutDao.roomConverters.getClass();
                item.getClass();
                result.add(ShortcutId.of(item));
            }
        } finally {
            statement.close();
        }
        return result;
    }

    /**
     * Returns full shortcut rows for the first limit Retro shortcuts outside the folder_remote_
     * range, chosen by their lowercased display title.
     */
    private static List queryRetroShortcuts(int limit, ShortcutDao_Impl shortcutDao, StatementFactory connection) throws Throwable {
        connection.getClass();
        // The subquery picks rows by title order, using title_override, then a non-empty name,
        // then the id. The outer query returns them ordered by rowid, so the list order is not the
        // title order.
        SqlStatement statement = connection.prepare("\n        SELECT * FROM shortcuts WHERE id IN (\n            SELECT s.id\n            FROM shortcuts s\n            LEFT JOIN metadata m ON m.id = s.id\n            WHERE s.type = 'Retro' AND (s.rowid NOT IN (SELECT rr.rowid FROM shortcuts rr WHERE rr.platform_id >= 'folder_remote_' AND rr.platform_id < 'folder_remote`'))\n            ORDER BY LOWER(COALESCE(m.title_override, NULLIF(s.name, ''), s.id)) ASC\n            LIMIT ?\n        )\n        ORDER BY rowid\n        ");
        ArrayList destination;
        try {
            statement.bindLong(1, limit);
            // Column indexes are looked up once by name before the loop, so the mapping does not
            // depend on the table's column order.
            int idColumn = ColumnLookup.indexOf(statement, "id");
            int typeColumn = ColumnLookup.indexOf(statement, "type");
            int packageNameColumn = ColumnLookup.indexOf(statement, "package_name");
            int androidShortcutIdColumn = ColumnLookup.indexOf(statement, "android_shortcut_id");
            int platformIdColumn = ColumnLookup.indexOf(statement, "platform_id");
            int nameColumn = ColumnLookup.indexOf(statement, "name");
            int filesColumn = ColumnLookup.indexOf(statement, "files");
            int shortNameColumn = ColumnLookup.indexOf(statement, "short_name");
            int titleKeyColumn = ColumnLookup.indexOf(statement, "title_key");
            int searchKeyColumn = ColumnLookup.indexOf(statement, "search_key");
            int keysVersionColumn = ColumnLookup.indexOf(statement, "keys_version");
            int romFolderColumn = ColumnLookup.indexOf(statement, "rom_folder");
            destination = new ArrayList();
            while (statement.step()) {
                String recordId = statement.getString(idColumn);
                shortcutDao.roomConverters.getClass();
                recordId.getClass();
                ShortcutEntityType recordType = RoomConverters.decodeEntityType(statement.getString(typeColumn));
                String recordPackageName = statement.isNull(packageNameColumn) ? null : statement.getString(packageNameColumn);
                String recordAndroidShortcutId = statement.isNull(androidShortcutIdColumn) ? null : statement.getString(androidShortcutIdColumn);
                String recordPlatformId = statement.isNull(platformIdColumn) ? null : statement.getString(platformIdColumn);
                String recordName = statement.isNull(nameColumn) ? null : statement.getString(nameColumn);
                List recordFiles = RoomConverters.decodeRetroGameFiles(statement.isNull(filesColumn) ? null : statement.getString(filesColumn));
                String recordShortName = statement.isNull(shortNameColumn) ? null : statement.getString(shortNameColumn);
                String recordTitleKey = statement.isNull(titleKeyColumn) ? null : statement.getString(titleKeyColumn);
                String recordSearchKey = statement.isNull(searchKeyColumn) ? null : statement.getString(searchKeyColumn);
                // keys_version is read as a long and narrowed to int.
                Integer recordKeysVersion = statement.isNull(keysVersionColumn) ? null : (int) statement.getLong(keysVersionColumn);
                // rom_folder is the only column here read without a null check.
                String recordRomFolder = statement.getString(romFolderColumn);
                RuntimeShortcutEntityTable item = new RuntimeShortcutEntityTable(recordId, recordType, recordPackageName, recordAndroidShortcutId, recordPlatformId, recordName, recordFiles, recordShortName, recordTitleKey, recordSearchKey, recordKeysVersion, recordRomFolder, null);
                destination.add(item);
            }
        } finally {
            statement.close();
        }
        return destination;
    }

    @Override
    public final Object invoke(Object p1) {
        try {
            int idx = queryKind;

            // 0 returns metadata rows, 1 returns recent ids, and any other value returns shortcut
            // rows.
            switch (idx) {
                case 0:
                    return queryRetroMetadata(limit, dao, (StatementFactory) p1);
                case 1:
                    return queryRecentIds(limit, dao, (StatementFactory) p1);
                default:
                    return queryRetroShortcuts(limit, dao, (StatementFactory) p1);
            }
        } catch (Throwable thrown) {
            // rethrow infers RuntimeException for its type parameter, so checked throwables pass
            // through without wrapping or a throws clause. The throw keyword only tells the
            // compiler that this branch ends.
            throw rethrow(thrown);
        }
    }

    // Rethrows the throwable without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Returns metadata rows for the same Retro selection as queryRetroShortcuts. The LEFT JOIN
     * lets a shortcut without metadata be selected, but it has no row to return here, so the list
     * can be shorter than limit.
     */
    private static List queryRetroMetadata(int limit, ShortcutDao_Impl shortcutDao, StatementFactory connection) throws Throwable {
        connection.getClass();
        // Unlike the shortcut query, the outer select has no ORDER BY, so row order is whatever
        // the database yields.
        SqlStatement statement = connection.prepare("\n        SELECT * FROM metadata WHERE id IN (\n            SELECT s.id\n            FROM shortcuts s\n            LEFT JOIN metadata m ON m.id = s.id\n            WHERE s.type = 'Retro' AND (s.rowid NOT IN (SELECT rr.rowid FROM shortcuts rr WHERE rr.platform_id >= 'folder_remote_' AND rr.platform_id < 'folder_remote`'))\n            ORDER BY LOWER(COALESCE(m.title_override, NULLIF(s.name, ''), s.id)) ASC\n            LIMIT ?\n        )\n        ");
        long boundLimit = limit;
        ArrayList destination;
        try {
            statement.bindLong(1, boundLimit);
            int idColumn = ColumnLookup.indexOf(statement, "id");
            int typeColumn = ColumnLookup.indexOf(statement, "type");
            int titleOverrideColumn = ColumnLookup.indexOf(statement, "title_override");
            int hiddenColumn = ColumnLookup.indexOf(statement, "hidden");
            int lastPlayedColumn = ColumnLookup.indexOf(statement, "last_played");
            int imageModelKeyColumn = ColumnLookup.indexOf(statement, "image_model_key");
            int extrasColumn = ColumnLookup.indexOf(statement, "extras");
            int childIdsColumn = ColumnLookup.indexOf(statement, "child_ids");
            int preferredPlayerColumn = ColumnLookup.indexOf(statement, "preferred_player");
            int ignoredGamesColumn = ColumnLookup.indexOf(statement, "ignored_games");
            int uriDataColumn = ColumnLookup.indexOf(statement, "uri_data");
            int retroAchievementIdColumn = ColumnLookup.indexOf(statement, "retro_achievement_id");
            int isGameOverrideColumn = ColumnLookup.indexOf(statement, "is_game_override");
            destination = new ArrayList();
            while (statement.step()) {
                String key = statement.getString(idColumn);
                shortcutDao.roomConverters.getClass();
                key.getClass();
                ShortcutMetadataType type = RoomConverters.decodeMetadataType(statement.getString(typeColumn));
                String title = statement.isNull(titleOverrideColumn) ? null : statement.getString(titleOverrideColumn);
                // Any nonzero hidden value becomes true.
                boolean hidden = ((int) statement.getLong(hiddenColumn)) != 0;
                long lastPlayed = statement.getLong(lastPlayedColumn);
                String imageModelKey = statement.isNull(imageModelKeyColumn) ? null : statement.getString(imageModelKeyColumn);
                // Nullable text columns reach the decoders as null, so each decoder decides what
                // an absent value becomes.
                Map extras = RoomConverters.decodeMap(statement.isNull(extrasColumn) ? null : statement.getString(extrasColumn));
                ArrayList childIds = RoomConverters.decodeShortcutIds(statement.isNull(childIdsColumn) ? null : statement.getString(childIdsColumn));
                String preferredPlayer = statement.isNull(preferredPlayerColumn) ? null : statement.getString(preferredPlayerColumn);
                LinkedHashMap ignoredGames = RoomConverters.decodeShortcutIdMap(statement.isNull(ignoredGamesColumn) ? null : statement.getString(ignoredGamesColumn));
                String uriData = statement.isNull(uriDataColumn) ? null : statement.getString(uriDataColumn);
                String retroAchievementId = statement.isNull(retroAchievementIdColumn) ? null : statement.getString(retroAchievementIdColumn);
                // is_game_override stays three-valued: null when the column is null, otherwise
                // true for any nonzero value.
                Number gameOverrideValue = statement.isNull(isGameOverrideColumn) ? null : (Integer) (int) statement.getLong(isGameOverrideColumn);
                Boolean isGameOverride = gameOverrideValue != null ? Boolean.valueOf(gameOverrideValue.intValue() != 0) : null;
                ShortcutMetadataTable item = new ShortcutMetadataTable(key, type, title, hidden, lastPlayed, imageModelKey, extras, childIds, preferredPlayer, ignoredGames, uriData, retroAchievementId, isGameOverride, null);
                destination.add(item);
            }
        } finally {
            statement.close();
        }
        return destination;
    }
}
