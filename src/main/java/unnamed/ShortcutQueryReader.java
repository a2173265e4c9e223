/*
 * Runs one of two SQL queries on the DbConnection passed to invoke and maps each row into an
 * entity object, returning them in an ArrayList. Both queries choose the same ids: Retro shortcuts
 * with a title_key and a platform_id outside the folder_remote_ range, the first limit of them by
 * title_key. Kind 0 returns those shortcut rows themselves, and any other kind returns the
 * matching metadata rows. Each statement is bound, read to the end and closed, whether or not
 * reading fails.
 */
package unnamed;

import com.k2.consolelauncher.shortcuts.data.db.BrowseDao_Impl;
import com.k2.consolelauncher.shortcuts.data.db.RoomConverters;
import com.k2.consolelauncher.shortcuts.data.db.RuntimeShortcutEntityTable;
import com.k2.consolelauncher.shortcuts.data.db.ShortcutMetadataTable;
import com.k2.consolelauncher.shortcuts.data.db.ShortcutMetadataType;

import java.util.ArrayList;

public final class ShortcutQueryReader implements UnaryFunction {

    /**
     * 0: shortcut rows; otherwise metadata rows.
     */
    public final int kind;
    public final int limit;
    public final BrowseDao_Impl dao;

    /**
     * The first argument becomes limit and the last becomes kind.
     */
    public ShortcutQueryReader(int i, BrowseDao_Impl browseDao_Impl, int i2) {
        this.kind = i2;
        this.limit = i;
        this.dao = browseDao_Impl;
    }

    @Override // unnamed.UnaryFunction
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0: {
                DbConnection connection = (DbConnection) obj;
                // The inner select orders by title_key, with rowid as the tie-break, before
                // applying LIMIT, so the chosen rows are stable; the outer ORDER BY then returns
                // them by rowid, not by title. The range platform_id >= 'folder_remote_' AND <
                // 'folder_remote`' matches every platform_id that starts with folder_remote_,
                // because '`' is the character right after '_'. The unary plus on s.type keeps
                // SQLite from using an index on that column.
                DbStatement statement = connection.prepare("SELECT * FROM shortcuts WHERE id IN (SELECT s.id FROM shortcuts s WHERE +s.type = 'Retro' AND s.title_key IS NOT NULL AND (s.rowid NOT IN (SELECT rr.rowid FROM shortcuts rr WHERE rr.platform_id >= 'folder_remote_' AND rr.platform_id < 'folder_remote`')) ORDER BY s.title_key, s.rowid LIMIT ?) ORDER BY rowid");
                try {
                    int limitValue = limit;
                    // Parameter indexes start at 1; SQLite treats a negative LIMIT as no limit.
                    statement.bindLong(1, (long) limitValue);
                    // Columns are looked up by name, so the column order that SELECT * yields does
                    // not matter.
                    int idColumn = StatementUtils.columnIndexOf(statement, "id");
                    int typeColumn = StatementUtils.columnIndexOf(statement, "type");
                    int packageNameColumn = StatementUtils.columnIndexOf(statement, "package_name");
                    int androidShortcutIdColumn = StatementUtils.columnIndexOf(statement, "android_shortcut_id");
                    int platformIdColumn = StatementUtils.columnIndexOf(statement, "platform_id");
                    int nameColumn = StatementUtils.columnIndexOf(statement, "name");
                    int filesColumn = StatementUtils.columnIndexOf(statement, "files");
                    int shortNameColumn = StatementUtils.columnIndexOf(statement, "short_name");
                    int titleKeyColumn = StatementUtils.columnIndexOf(statement, "title_key");
                    int searchKeyColumn = StatementUtils.columnIndexOf(statement, "search_key");
                    int keysVersionColumn = StatementUtils.columnIndexOf(statement, "keys_version");
                    int romFolderColumn = StatementUtils.columnIndexOf(statement, "rom_folder");
                    ArrayList result = new ArrayList();
                    // A query with no matching rows returns an empty list, not null.
                    while (statement.step()) {
                        // id, type and rom_folder are read without a null check; every other
                        // column maps SQL NULL to null, files still goes through
                        // decodeRetroGameFiles when it is null, and keys_version is narrowed from
                        // long to int.
                        result.add(new RuntimeShortcutEntityTable(statement.getText(idColumn), RoomConverters.decodeEntityType(statement.getText(typeColumn)), statement.isNull(packageNameColumn) ? null : statement.getText(packageNameColumn), statement.isNull(androidShortcutIdColumn) ? null : statement.getText(androidShortcutIdColumn), statement.isNull(platformIdColumn) ? null : statement.getText(platformIdColumn), statement.isNull(nameColumn) ? null : statement.getText(nameColumn), RoomConverters.decodeRetroGameFiles(statement.isNull(filesColumn) ? null : statement.getText(filesColumn)), statement.isNull(shortNameColumn) ? null : statement.getText(shortNameColumn), statement.isNull(titleKeyColumn) ? null : statement.getText(titleKeyColumn), statement.isNull(searchKeyColumn) ? null : statement.getText(searchKeyColumn), statement.isNull(keysVersionColumn) ? null : (int) statement.getLong(keysVersionColumn), statement.getText(romFolderColumn), null));
                    }
                    return result;
                } finally {
                    // Closing in finally releases the statement both on success and when a read or
                    // converter throws.
                    statement.close();
                }
            }
            default: {
                DbConnection connection = (DbConnection) obj;
                // Uses the same id selection as the shortcut query but has no outer ORDER BY, so
                // the metadata rows come back in no guaranteed order.
                DbStatement statement = connection.prepare("SELECT * FROM metadata WHERE id IN (SELECT s.id FROM shortcuts s WHERE +s.type = 'Retro' AND s.title_key IS NOT NULL AND (s.rowid NOT IN (SELECT rr.rowid FROM shortcuts rr WHERE rr.platform_id >= 'folder_remote_' AND rr.platform_id < 'folder_remote`')) ORDER BY s.title_key, s.rowid LIMIT ?)");
                try {
                    int limitValue = limit;
                    statement.bindLong(1, (long) limitValue);
                    int idColumn = StatementUtils.columnIndexOf(statement, "id");
                    int typeColumn = StatementUtils.columnIndexOf(statement, "type");
                    int titleOverrideColumn = StatementUtils.columnIndexOf(statement, "title_override");
                    int hiddenColumn = StatementUtils.columnIndexOf(statement, "hidden");
                    int lastPlayedColumn = StatementUtils.columnIndexOf(statement, "last_played");
                    int imageModelKeyColumn = StatementUtils.columnIndexOf(statement, "image_model_key");
                    int extrasColumn = StatementUtils.columnIndexOf(statement, "extras");
                    int childIdsColumn = StatementUtils.columnIndexOf(statement, "child_ids");
                    int preferredPlayerColumn = StatementUtils.columnIndexOf(statement, "preferred_player");
                    int ignoredGamesColumn = StatementUtils.columnIndexOf(statement, "ignored_games");
                    int uriDataColumn = StatementUtils.columnIndexOf(statement, "uri_data");
                    int retroAchievementIdColumn = StatementUtils.columnIndexOf(statement, "retro_achievement_id");
                    int isGameOverrideColumn = StatementUtils.columnIndexOf(statement, "is_game_override");
                    ArrayList result = new ArrayList();
                    while (statement.step()) {
                        String id = statement.getText(idColumn);
                        // As in the shortcut query, id and type are read without a null check.
                        ShortcutMetadataType metadataType = RoomConverters.decodeMetadataType(statement.getText(typeColumn));
                        String titleOverride = statement.isNull(titleOverrideColumn) ? null : statement.getText(titleOverrideColumn);
                        long hiddenValue = statement.getLong(hiddenColumn);
                        // Only the low 32 bits decide: 1 gives true and 0 gives false.
                        boolean hidden = (int) hiddenValue != 0;
                        // last_played is read as a plain long with no null check, and
                        // is_game_override maps NULL to null and any other value to a Boolean by
                        // the same nonzero test as hidden.
                        result.add(new ShortcutMetadataTable(id, metadataType, titleOverride, hidden, statement.getLong(lastPlayedColumn), statement.isNull(imageModelKeyColumn) ? null : statement.getText(imageModelKeyColumn), RoomConverters.decodeMap(statement.isNull(extrasColumn) ? null : statement.getText(extrasColumn)), RoomConverters.decodeShortcutIds(statement.isNull(childIdsColumn) ? null : statement.getText(childIdsColumn)), statement.isNull(preferredPlayerColumn) ? null : statement.getText(preferredPlayerColumn), RoomConverters.decodeShortcutIdMap(statement.isNull(ignoredGamesColumn) ? null : statement.getText(ignoredGamesColumn)), statement.isNull(uriDataColumn) ? null : statement.getText(uriDataColumn), statement.isNull(retroAchievementIdColumn) ? null : statement.getText(retroAchievementIdColumn), statement.isNull(isGameOverrideColumn) ? null : Boolean.valueOf(((int) statement.getLong(isGameOverrideColumn)) != 0), null));
                    }
                    return result;
                } finally {
                    statement.close();
                }
            }
        }
    }
}
