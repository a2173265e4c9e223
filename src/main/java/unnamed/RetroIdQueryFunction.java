/*
 * Runs one of several database operations, chosen by variant, on the connection passed to invoke,
 * using the dao's converters and the stored ids and text. Variants 0 and 5 write a child-id list
 * into one metadata row. Every other variant treats text as SQL, binds the ids to its placeholders
 * in order, and maps each result row into a list of GameFilesRow, RetroIdAliasTable,
 * FolderChildren or ShortcutMetadataTable. Each branch closes its statement in a finally block,
 * and any throwable raised inside invoke is rethrown unwrapped.
 */
package unnamed;

import com.k2.consolelauncher.core.model.ShortcutId;
import com.k2.consolelauncher.shortcuts.data.db.FolderChildren;
import com.k2.consolelauncher.shortcuts.data.db.GameFilesRow;
import com.k2.consolelauncher.shortcuts.data.db.RetroIdAliasTable;
import com.k2.consolelauncher.shortcuts.data.db.RetroIdDao_Impl;
import com.k2.consolelauncher.shortcuts.data.db.RoomConverters;
import com.k2.consolelauncher.shortcuts.data.db.ShortcutMetadataTable;
import com.k2.consolelauncher.shortcuts.data.db.ShortcutMetadataType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Captures a dao, an id list and a text value, so that invoke can later run the chosen branch on
 * whatever connection it is handed.
 */
public final class RetroIdQueryFunction implements Lambda1 {
    /**
     * 0 and 5 update child ids, 1 and 3 read game files, 2 and 7 read id aliases, 4 reads folder
     * children, and 6 or any other value reads full metadata rows.
     */
    public final int variant;
    /**
     * Only its converters field is used. The conversion methods are static, so each
     * converters.getClass() call merely forces a null check on that field.
     */
    public final RetroIdDao_Impl dao;
    /**
     * For the update variants, this is the child-id list to store; for the query variants, it
     * holds the ShortcutId values bound to the placeholders.
     */
    public final List ids;
    /**
     * For the update variants, this is the id of the row to change; for every other variant, it is
     * the SQL text that gets prepared.
     */
    public final String text;

    /**
     * Constructor taking the dao first; the other constructor takes the same values in reverse
     * order, with variant last in both.
     */
    public RetroIdQueryFunction(RetroIdDao_Impl dao, List ids, String text, int variant) {
        this.variant = variant;
        this.dao = dao;
        this.ids = ids;
        this.text = text;
    }

    @Override
    public final Object invoke(Object obj) {
        // The try covers the whole switch, so a failure in any branch reaches the single catch
        // below.
        try {
            int variant = this.variant;
            RetroIdDao_Impl dao = this.dao;
            List ids = this.ids;
            String text = this.text;
            switch (variant) {
                case 0:
                    {
                        RoomConverters converters = dao.converters;
                        DbConnection connection = (DbConnection) obj;
                        connection.getClass();
                        // The SQL is fixed here: the first placeholder takes the encoded child
                        // list and the second takes the target row id.
                        DbStatement statement = connection.prepare("UPDATE metadata SET child_ids = ? WHERE id = ?");
                        try {
                            converters.getClass();
                            // When idListToString yields null, the column is bound to SQL NULL
                            // instead of text, so the row's child list is cleared.
                            String childIds = RoomConverters.idListToString(ids);
                            if (childIds == null) {
                                statement.bindNull(1);
                            } else {
                                statement.bindText(1, childIds);
                            }
                            converters.getClass();
                            // Throws NullPointerException for a null row id before the statement
                            // runs.
                            text.getClass();
                            statement.bindText(2, text);
                            // One step executes the update and no rows are read back; if no row
                            // has that id, nothing changes and no error is raised.
                            statement.step();
                        } finally {
                            // Closing in finally releases the statement even when binding or the
                            // update throws.
                            statement.close();
                        }
                        return UnitValue.INSTANCE;
                    }
                case 1:
                    {
                        RoomConverters converters = dao.converters;
                        DbConnection connection = (DbConnection) obj;
                        connection.getClass();
                        // Here text is the query; it must select the row id first and the files
                        // value second, because both are read by position below.
                        DbStatement statement = connection.prepare(text);
                        ArrayList result;
                        try {
                            // Placeholders are numbered from 1, so ids [a, b, c] bind as 1=a, 2=b
                            // and 3=c; the query needs one placeholder per id.
                            Iterator iterator = ids.iterator();
                            int index = 1;
                            while (iterator.hasNext()) {
                                String id = ((ShortcutId) iterator.next()).value;
                                converters.getClass();
                                // Throws NullPointerException when a ShortcutId holds a null
                                // value, before it can be bound.
                                id.getClass();
                                statement.bindText(index, id);
                                index++;
                            }
                            result = new ArrayList<>();
                            // Each row that step produces becomes one entry; a query that matches
                            // nothing returns an empty list, not null.
                            while (statement.step()) {
                                // Result columns are counted from 0, unlike bind positions: column
                                // 0 is the id, and a null id fails at the getClass() check.
                                String rowId = statement.getText(0);
                                converters.getClass();
                                rowId.getClass();
                                // A NULL files column is handed to stringToList as null, so that
                                // converter decides what list such a row gets.
                                String files = statement.isNull(1) ? null : statement.getText(1);
                                converters.getClass();
                                List fileList = RoomConverters.stringToList(files);
                                result.add(new GameFilesRow(rowId, fileList, null));
                            }
                        } finally {
                            // Closing in finally happens before the list is returned, and also
                            // when a row conversion throws partway through.
                            statement.close();
                        }
                        return result;
                    }
                case 2:
                    {
                        RoomConverters converters = dao.converters;
                        DbConnection connection = (DbConnection) obj;
                        connection.getClass();
                        DbStatement statement = connection.prepare(text);
                        ArrayList result;
                        try {
                            Iterator iterator = ids.iterator();
                            int index = 1;
                            while (iterator.hasNext()) {
                                String id = ((ShortcutId) iterator.next()).value;
                                converters.getClass();
                                id.getClass();
                                statement.bindText(index, id);
                                index++;
                            }
                            // Alias columns are looked up by name once, before the row loop, so
                            // the query may select them in any order.
                            int legacyIdColumn = SupportUtils.columnIndex(statement, "legacy_id");
                            int newIdColumn = SupportUtils.columnIndex(statement, "new_id");
                            result = new ArrayList<>();
                            while (statement.step()) {
                                // Both alias ids are required: a null from either getText call
                                // fails at getClass() with NullPointerException.
                                String legacyId = statement.getText(legacyIdColumn);
                                converters.getClass();
                                legacyId.getClass();
                                String newId = statement.getText(newIdColumn);
                                converters.getClass();
                                newId.getClass();
                                result.add(new RetroIdAliasTable(legacyId, newId, null));
                            }
                        } finally {
                            statement.close();
                        }
                        return result;
                    }
                // Same binding and row mapping as variant 1: column 0 gives the id and nullable
                // column 1 gives the files, producing GameFilesRow entries.
                case 3:
                    {
                        RoomConverters converters = dao.converters;
                        DbConnection connection = (DbConnection) obj;
                        connection.getClass();
                        DbStatement statement = connection.prepare(text);
                        ArrayList result;
                        try {
                            Iterator iterator = ids.iterator();
                            int index = 1;
                            while (iterator.hasNext()) {
                                String id = ((ShortcutId) iterator.next()).value;
                                converters.getClass();
                                id.getClass();
                                statement.bindText(index, id);
                                index++;
                            }
                            result = new ArrayList<>();
                            while (statement.step()) {
                                String rowId = statement.getText(0);
                                converters.getClass();
                                rowId.getClass();
                                String files = statement.isNull(1) ? null : statement.getText(1);
                                converters.getClass();
                                List fileList = RoomConverters.stringToList(files);
                                result.add(new GameFilesRow(rowId, fileList, null));
                            }
                        } finally {
                            statement.close();
                        }
                        return result;
                    }
                // Reads folder contents: column 0 gives the folder id and column 1 the encoded
                // child ids, both by position.
                case 4:
                    {
                        RoomConverters converters = dao.converters;
                        DbConnection connection = (DbConnection) obj;
                        connection.getClass();
                        DbStatement statement = connection.prepare(text);
                        ArrayList result;
                        try {
                            Iterator iterator = ids.iterator();
                            int index = 1;
                            while (iterator.hasNext()) {
                                String id = ((ShortcutId) iterator.next()).value;
                                converters.getClass();
                                id.getClass();
                                statement.bindText(index, id);
                                index++;
                            }
                            result = new ArrayList<>();
                            while (statement.step()) {
                                String rowId = statement.getText(0);
                                converters.getClass();
                                rowId.getClass();
                                String children = statement.isNull(1) ? null : statement.getText(1);
                                converters.getClass();
                                ArrayList childList = RoomConverters.stringToIdList(children);
                                // Unlike the files column, a missing child list is an error. A
                                // null result ends the whole read with IllegalStateException, and
                                // the statement is still closed by the finally block.
                                if (childList == null) {
                                    throw new IllegalStateException("Expected NON-NULL 'kotlin.collections.List<com.k2.consolelauncher.core.model.ShortcutId>', but it was NULL.");
                                }
                                result.add(new FolderChildren(rowId, childList, null));
                            }
                        } finally {
                            statement.close();
                        }
                        return result;
                    }
                // Same update as variant 0: stores the encoded ids as the child list of the row
                // whose id is text, or clears it when the encoding is null.
                case 5:
                    {
                        RoomConverters converters = dao.converters;
                        DbConnection connection = (DbConnection) obj;
                        connection.getClass();
                        DbStatement statement = connection.prepare("UPDATE metadata SET child_ids = ? WHERE id = ?");
                        try {
                            converters.getClass();
                            String childIds = RoomConverters.idListToString(ids);
                            if (childIds == null) {
                                statement.bindNull(1);
                            } else {
                                statement.bindText(1, childIds);
                            }
                            converters.getClass();
                            text.getClass();
                            statement.bindText(2, text);
                            statement.step();
                        } finally {
                            statement.close();
                        }
                        return UnitValue.INSTANCE;
                    }
                case 6:
                    {
                        RoomConverters converters = dao.converters;
                        DbConnection connection = (DbConnection) obj;
                        connection.getClass();
                        DbStatement statement = connection.prepare(text);
                        ArrayList result;
                        try {
                            Iterator iterator = ids.iterator();
                            int index = 1;
                            while (iterator.hasNext()) {
                                String id = ((ShortcutId) iterator.next()).value;
                                converters.getClass();
                                id.getClass();
                                statement.bindText(index, id);
                                index++;
                            }
                            // Thirteen metadata columns are located by name once, before stepping,
                            // so the select list may order them freely.
                            int idColumn = SupportUtils.columnIndex(statement, "id");
                            int typeColumn = SupportUtils.columnIndex(statement, "type");
                            int titleColumn = SupportUtils.columnIndex(statement, "title_override");
                            int hiddenColumn = SupportUtils.columnIndex(statement, "hidden");
                            int lastPlayedColumn = SupportUtils.columnIndex(statement, "last_played");
                            int imageKeyColumn = SupportUtils.columnIndex(statement, "image_model_key");
                            int extrasColumn = SupportUtils.columnIndex(statement, "extras");
                            int childIdsColumn = SupportUtils.columnIndex(statement, "child_ids");
                            int playerColumn = SupportUtils.columnIndex(statement, "preferred_player");
                            int ignoredColumn = SupportUtils.columnIndex(statement, "ignored_games");
                            int uriColumn = SupportUtils.columnIndex(statement, "uri_data");
                            int achievementColumn = SupportUtils.columnIndex(statement, "retro_achievement_id");
                            int gameOverrideColumn = SupportUtils.columnIndex(statement, "is_game_override");
                            result = new ArrayList<>();
                            while (statement.step()) {
                                String rowId = statement.getText(idColumn);
                                converters.getClass();
                                rowId.getClass();
                                // The type column is read with no NULL test, so stringToType
                                // receives whatever getText returns for it.
                                ShortcutMetadataType type = RoomConverters.stringToType(statement.getText(typeColumn));
                                String title = statement.isNull(titleColumn) ? null : statement.getText(titleColumn);
                                // The flag is stored as an integer: 0 maps to false and any other
                                // value, such as 1 or 2, maps to true.
                                boolean hidden = (int) statement.getLong(hiddenColumn) != 0;
                                // last_played is read directly as a long with no NULL test.
                                long lastPlayed = statement.getLong(lastPlayedColumn);
                                String imageKey = statement.isNull(imageKeyColumn) ? null : statement.getText(imageKeyColumn);
                                // Nullable text columns such as extras and child_ids pass null to
                                // their converters, which decide the resulting value for a missing
                                // entry.
                                Map extras = RoomConverters.stringToExtras(statement.isNull(extrasColumn) ? null : statement.getText(extrasColumn));
                                ArrayList childIds = RoomConverters.stringToIdList(statement.isNull(childIdsColumn) ? null : statement.getText(childIdsColumn));
                                String playerText;
                                if (statement.isNull(playerColumn)) {
                                    playerText = null;
                                } else {
                                    playerText = statement.getText(playerColumn);
                                }
                                String player = playerText == null ? null : playerText;
                                LinkedHashMap ignoredGames = RoomConverters.stringToIgnoredGames(statement.isNull(ignoredColumn) ? null : statement.getText(ignoredColumn));
                                String uriData = statement.isNull(uriColumn) ? null : statement.getText(uriColumn);
                                String achievementId = statement.isNull(achievementColumn) ? null : statement.getText(achievementColumn);
                                Number gameOverrideNumber;
                                // is_game_override has three states: NULL stays null, 0 becomes
                                // false and any other integer becomes true.
                                if (statement.isNull(gameOverrideColumn)) {
                                    gameOverrideNumber = null;
                                } else {
                                    gameOverrideNumber = (int) statement.getLong(gameOverrideColumn);
                                }
                                Boolean gameOverride = gameOverrideNumber != null ? Boolean.valueOf(gameOverrideNumber.intValue() != 0) : null;
                                // Every field read above is passed in select-name order into one
                                // ShortcutMetadataTable per row.
                                result.add(new ShortcutMetadataTable(rowId, type, title, hidden, lastPlayed, imageKey, extras, childIds, player, ignoredGames, uriData,
                                        achievementId, gameOverride, null));
                            }
                        } finally {
                            statement.close();
                        }
                        return result;
                    }
                // Same as variant 2: binds the ids, then maps legacy_id and new_id by name into
                // RetroIdAliasTable rows.
                case 7:
                    {
                        RoomConverters converters = dao.converters;
                        DbConnection connection = (DbConnection) obj;
                        connection.getClass();
                        DbStatement statement = connection.prepare(text);
                        ArrayList result;
                        try {
                            Iterator iterator = ids.iterator();
                            int index = 1;
                            while (iterator.hasNext()) {
                                String id = ((ShortcutId) iterator.next()).value;
                                converters.getClass();
                                id.getClass();
                                statement.bindText(index, id);
                                index++;
                            }
                            int legacyIdColumn = SupportUtils.columnIndex(statement, "legacy_id");
                            int newIdColumn = SupportUtils.columnIndex(statement, "new_id");
                            result = new ArrayList<>();
                            while (statement.step()) {
                                String legacyId = statement.getText(legacyIdColumn);
                                converters.getClass();
                                legacyId.getClass();
                                String newId = statement.getText(newIdColumn);
                                converters.getClass();
                                newId.getClass();
                                result.add(new RetroIdAliasTable(legacyId, newId, null));
                            }
                        } finally {
                            statement.close();
                        }
                        return result;
                    }
                // Same full metadata read as variant 6; every variant number not matched above
                // lands here.
                default:
                    {
                        RoomConverters converters = dao.converters;
                        DbConnection connection = (DbConnection) obj;
                        connection.getClass();
                        DbStatement statement = connection.prepare(text);
                        ArrayList result;
                        try {
                            Iterator iterator = ids.iterator();
                            int index = 1;
                            while (iterator.hasNext()) {
                                String id = ((ShortcutId) iterator.next()).value;
                                converters.getClass();
                                id.getClass();
                                statement.bindText(index, id);
                                index++;
                            }
                            int idColumn = SupportUtils.columnIndex(statement, "id");
                            int typeColumn = SupportUtils.columnIndex(statement, "type");
                            int titleColumn = SupportUtils.columnIndex(statement, "title_override");
                            int hiddenColumn = SupportUtils.columnIndex(statement, "hidden");
                            int lastPlayedColumn = SupportUtils.columnIndex(statement, "last_played");
                            int imageKeyColumn = SupportUtils.columnIndex(statement, "image_model_key");
                            int extrasColumn = SupportUtils.columnIndex(statement, "extras");
                            int childIdsColumn = SupportUtils.columnIndex(statement, "child_ids");
                            int playerColumn = SupportUtils.columnIndex(statement, "preferred_player");
                            int ignoredColumn = SupportUtils.columnIndex(statement, "ignored_games");
                            int uriColumn = SupportUtils.columnIndex(statement, "uri_data");
                            int achievementColumn = SupportUtils.columnIndex(statement, "retro_achievement_id");
                            int gameOverrideColumn = SupportUtils.columnIndex(statement, "is_game_override");
                            result = new ArrayList<>();
                            while (statement.step()) {
                                String rowId = statement.getText(idColumn);
                                converters.getClass();
                                rowId.getClass();
                                ShortcutMetadataType type = RoomConverters.stringToType(statement.getText(typeColumn));
                                String title = statement.isNull(titleColumn) ? null : statement.getText(titleColumn);
                                boolean hidden = (int) statement.getLong(hiddenColumn) != 0;
                                long lastPlayed = statement.getLong(lastPlayedColumn);
                                String imageKey = statement.isNull(imageKeyColumn) ? null : statement.getText(imageKeyColumn);
                                Map extras = RoomConverters.stringToExtras(statement.isNull(extrasColumn) ? null : statement.getText(extrasColumn));
                                ArrayList childIds = RoomConverters.stringToIdList(statement.isNull(childIdsColumn) ? null : statement.getText(childIdsColumn));
                                String playerText;
                                if (statement.isNull(playerColumn)) {
                                    playerText = null;
                                } else {
                                    playerText = statement.getText(playerColumn);
                                }
                                String player = playerText == null ? null : playerText;
                                LinkedHashMap ignoredGames = RoomConverters.stringToIgnoredGames(statement.isNull(ignoredColumn) ? null : statement.getText(ignoredColumn));
                                String uriData = statement.isNull(uriColumn) ? null : statement.getText(uriColumn);
                                String achievementId = statement.isNull(achievementColumn) ? null : statement.getText(achievementColumn);
                                Number gameOverrideNumber;
                                if (statement.isNull(gameOverrideColumn)) {
                                    gameOverrideNumber = null;
                                } else {
                                    gameOverrideNumber = (int) statement.getLong(gameOverrideColumn);
                                }
                                Boolean gameOverride = gameOverrideNumber != null ? Boolean.valueOf(gameOverrideNumber.intValue() != 0) : null;
                                result.add(new ShortcutMetadataTable(rowId, type, title, hidden, lastPlayed, imageKey, extras, childIds, player, ignoredGames, uriData,
                                        achievementId, gameOverride, null));
                            }
                        } finally {
                            statement.close();
                        }
                        return result;
                    }
            }
        } catch (Throwable thrown) {
            // Rethrows the original throwable unchanged, including checked exceptions, even though
            // invoke declares none.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Same fields as the first constructor, taking text first and dao last.
     */
    public RetroIdQueryFunction(String text, List ids, RetroIdDao_Impl dao, int variant) {
        this.variant = variant;
        this.text = text;
        this.ids = ids;
        this.dao = dao;
    }

    // Rethrows any throwable without wrapping it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
