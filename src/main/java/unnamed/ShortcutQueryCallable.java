/*
 * Maps a fixed set of SQL reads over the shortcuts, metadata, stored_shortcuts and retro_cache
 * tables into Java lists. invoke casts its argument to a StatementFactory and prepares the SQL
 * chosen by queryIndex. It then steps through every result row, turns each row into a
 * RuntimeShortcutEntityTable, ShortcutMetadataTable, RetroSearchRow, StoredShortcutEntityTable or
 * ShortcutId, and returns the ArrayList it built. Nullable columns are tested with isNull first,
 * and column text that needs structure is handed to RoomConverters decoders. Every branch closes
 * its statement in a finally block, whether it returns or throws, and queryIndex is final, so one
 * instance runs the same query each time it is invoked.
 */
package unnamed;

import com.k2.consolelauncher.core.model.ShortcutId;
import com.k2.consolelauncher.shortcuts.data.db.RetroSearchRow;
import com.k2.consolelauncher.shortcuts.data.db.RoomConverters;
import com.k2.consolelauncher.shortcuts.data.db.RuntimeShortcutEntityTable;
import com.k2.consolelauncher.shortcuts.data.db.ShortcutDao_Impl;
import com.k2.consolelauncher.shortcuts.data.db.ShortcutEntityType;
import com.k2.consolelauncher.shortcuts.data.db.ShortcutMetadataTable;
import com.k2.consolelauncher.shortcuts.data.db.ShortcutMetadataType;
import com.k2.consolelauncher.shortcuts.data.db.StoredShortcutEntityTable;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/* Runs one of the shortcut DAO's read queries, picked by queryIndex, and maps its rows. */
public final class ShortcutQueryCallable implements UnaryCallback {
    /**
     * Selects the branch in invoke. Values 0 through 20 each have their own case, and any other
     * int, negative ones included, falls through to default, which reads Folder metadata rows.
     * Several values run identical SQL with identical mapping: 1 and 8, 2 and 5, 15 and 16, 17 and
     * 19. Editing one of those cases leaves its twin unchanged.
     */
    public final int queryIndex;
    public final ShortcutDao_Impl dao;

    /**
     * Stores both arguments without checking them. An out-of-range queryIndex is not rejected
     * here; invoke routes it to the default branch when it runs.
     */
    public ShortcutQueryCallable(ShortcutDao_Impl dao, int queryIndex) {
        this.queryIndex = queryIndex;
        this.dao = dao;
    }

    /**
     * Returns a raw ArrayList typed as Object, so callers must know which element type the chosen
     * queryIndex yields. Entity rows come from 0, 2, 3, 5, 6, 7, 11, 15, 16, 17 and 19; metadata
     * rows from 1, 8 and default; ShortcutId values from 4, 9, 12, 14, 18 and 20; RetroSearchRow
     * from 10; StoredShortcutEntityTable from 13. A query that matches nothing gives an empty
     * list, never null.
     */
    @Override
    public final Object invoke(Object obj) {
        // The argument must be a StatementFactory; any other type makes this cast throw
        // ClassCastException before any SQL is prepared. A null argument passes the cast but fails
        // at the first prepare call.
        StatementFactory factory = (StatementFactory) obj;
        // Each case prepares its own statement inside its own try block, so no statement outlives
        // the branch that created it.
        switch (this.queryIndex) {
            // Full entity rows for shortcuts whose type column equals 'Folder'.
            case 0: {
                SqlStatement statement = factory.prepare("SELECT * FROM shortcuts WHERE type = 'Folder'");
                try {
                    // Column positions are resolved by name once, before the first step, so the
                    // loop reads every row by position. The mapping therefore stays right even if
                    // the table's physical column order differs from the order listed here, as
                    // long as each named column exists.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(statement, "id");
                    int typeIndex = CursorUtil.getColumnIndexOrThrow(statement, "type");
                    int packageNameIndex = CursorUtil.getColumnIndexOrThrow(statement, "package_name");
                    int androidShortcutIdIndex = CursorUtil.getColumnIndexOrThrow(statement, "android_shortcut_id");
                    int platformIdIndex = CursorUtil.getColumnIndexOrThrow(statement, "platform_id");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(statement, "name");
                    int filesIndex = CursorUtil.getColumnIndexOrThrow(statement, "files");
                    int shortNameIndex = CursorUtil.getColumnIndexOrThrow(statement, "short_name");
                    int titleKeyIndex = CursorUtil.getColumnIndexOrThrow(statement, "title_key");
                    int searchKeyIndex = CursorUtil.getColumnIndexOrThrow(statement, "search_key");
                    int keysVersionIndex = CursorUtil.getColumnIndexOrThrow(statement, "keys_version");
                    int romFolderIndex = CursorUtil.getColumnIndexOrThrow(statement, "rom_folder");
                    // Starts empty and is only appended to, so a query with no matching rows
                    // returns this empty list.
                    ArrayList rows = new ArrayList();
                    // step advances to the next row and reports whether one is available. The body
                    // runs once per matched row, in the order the query yields them; this query
                    // has no ORDER BY, so that order is not fixed.
                    while (statement.step()) {
                        // id is read without an isNull check, so the code treats the id column as
                        // never NULL. type and rom_folder below are read the same way.
                        String id = statement.getString(idIndex);
                        // The stored type text is turned into a ShortcutEntityType by
                        // RoomConverters.decodeEntityType. It is not null-checked first, so the
                        // decoder receives whatever getString returns for the row.
                        ShortcutEntityType type = RoomConverters.decodeEntityType(statement.getString(typeIndex));
                        // Each nullable column is tested with isNull and mapped to Java null, so a
                        // SQL NULL never reaches getString for these fields.
                        String packageName = statement.isNull(packageNameIndex) ? null : statement.getString(packageNameIndex);
                        String androidShortcutId = statement.isNull(androidShortcutIdIndex) ? null : statement.getString(androidShortcutIdIndex);
                        String platformId = statement.isNull(platformIdIndex) ? null : statement.getString(platformIdIndex);
                        String name = statement.isNull(nameIndex) ? null : statement.getString(nameIndex);
                        // files holds encoded text that decodeRetroGameFiles turns into a List. A
                        // NULL column is passed to the decoder as null rather than skipped, so the
                        // decoder decides what an absent value becomes.
                        List files = RoomConverters.decodeRetroGameFiles(statement.isNull(filesIndex) ? null : statement.getString(filesIndex));
                        String shortName = statement.isNull(shortNameIndex) ? null : statement.getString(shortNameIndex);
                        String titleKey = statement.isNull(titleKeyIndex) ? null : statement.getString(titleKeyIndex);
                        String searchKey = statement.isNull(searchKeyIndex) ? null : statement.getString(searchKeyIndex);
                        // The column is read as a 64-bit long and narrowed with an int cast before
                        // boxing. A stored 7 becomes Integer 7, while a value above
                        // Integer.MAX_VALUE would keep only its low 32 bits. NULL stays null
                        // rather than becoming 0, so a missing version stays distinct from version
                        // zero.
                        Integer keysVersion = statement.isNull(keysVersionIndex) ? null : Integer.valueOf((int) statement.getLong(keysVersionIndex));
                        String romFolder = statement.getString(romFolderIndex);
                        // The constructor receives the decoded values in column order, followed by
                        // a trailing null. Adding a column means changing the index lookups and
                        // this call in every entity case: 0, 2, 3, 5, 6, 7, 11, 15, 16, 17 and 19.
                        rows.add(new RuntimeShortcutEntityTable(id, type, packageName, androidShortcutId, platformId, name, files, shortName, titleKey, searchKey, keysVersion, romFolder, null));
                    }
                    // The list is complete when this return runs. The finally block then closes
                    // the statement, which does not alter rows that were already copied into Java
                    // objects.
                    return rows;
                } finally {
                    // Runs on return and on any exception, including a failure from a decoder or a
                    // column lookup, so the prepared statement is released on every path out of
                    // this case.
                    statement.close();
                }
            }
            // Reads every metadata row with no filter; case 8 runs the same statement and builds
            // the same kind of list.
            case 1: {
                SqlStatement statement = factory.prepare("SELECT * FROM metadata");
                try {
                    // Thirteen metadata columns are resolved once up front, the same way as the
                    // entity columns in case 0, so the loop reads by position.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(statement, "id");
                    int typeIndex = CursorUtil.getColumnIndexOrThrow(statement, "type");
                    int titleOverrideIndex = CursorUtil.getColumnIndexOrThrow(statement, "title_override");
                    int hiddenIndex = CursorUtil.getColumnIndexOrThrow(statement, "hidden");
                    int lastPlayedIndex = CursorUtil.getColumnIndexOrThrow(statement, "last_played");
                    int imageModelKeyIndex = CursorUtil.getColumnIndexOrThrow(statement, "image_model_key");
                    int extrasIndex = CursorUtil.getColumnIndexOrThrow(statement, "extras");
                    int childIdsIndex = CursorUtil.getColumnIndexOrThrow(statement, "child_ids");
                    int preferredPlayerIndex = CursorUtil.getColumnIndexOrThrow(statement, "preferred_player");
                    int ignoredGamesIndex = CursorUtil.getColumnIndexOrThrow(statement, "ignored_games");
                    int uriDataIndex = CursorUtil.getColumnIndexOrThrow(statement, "uri_data");
                    int retroAchievementIdIndex = CursorUtil.getColumnIndexOrThrow(statement, "retro_achievement_id");
                    int isGameOverrideIndex = CursorUtil.getColumnIndexOrThrow(statement, "is_game_override");
                    ArrayList rows = new ArrayList();
                    // One ShortcutMetadataTable is built per metadata row, in the order the
                    // unordered query returns them.
                    while (statement.step()) {
                        String id = statement.getString(idIndex);
                        // Metadata type text goes through decodeMetadataType, a different decoder
                        // from the decodeEntityType used for the shortcuts table.
                        ShortcutMetadataType type = RoomConverters.decodeMetadataType(statement.getString(typeIndex));
                        String titleOverride = statement.isNull(titleOverrideIndex) ? null : statement.getString(titleOverrideIndex);
                        // hidden is read without a null check and treated as a flag: the long is
                        // narrowed to int and any nonzero result counts as hidden, so 1 gives true
                        // and 0 gives false. Because of the narrowing, a stored 4294967296 becomes
                        // int 0 and reads as not hidden.
                        boolean hidden = ((int) statement.getLong(hiddenIndex)) != 0;
                        // last_played keeps the full long, with no narrowing and no null check,
                        // unlike the int-sized fields.
                        long lastPlayed = statement.getLong(lastPlayedIndex);
                        String imageModelKey = statement.isNull(imageModelKeyIndex) ? null : statement.getString(imageModelKeyIndex);
                        // extras, child_ids and ignored_games hold encoded text that
                        // RoomConverters decodes into a Map, an ArrayList and a LinkedHashMap.
                        // Each decoder receives null when its column is NULL.
                        Map extras = RoomConverters.decodeMap(statement.isNull(extrasIndex) ? null : statement.getString(extrasIndex));
                        ArrayList childIds = RoomConverters.decodeShortcutIds(statement.isNull(childIdsIndex) ? null : statement.getString(childIdsIndex));
                        String preferredPlayer = statement.isNull(preferredPlayerIndex) ? null : statement.getString(preferredPlayerIndex);
                        LinkedHashMap ignoredGames = RoomConverters.decodeShortcutIdMap(statement.isNull(ignoredGamesIndex) ? null : statement.getString(ignoredGamesIndex));
                        String uriData = statement.isNull(uriDataIndex) ? null : statement.getString(uriDataIndex);
                        String retroAchievementId = statement.isNull(retroAchievementIdIndex) ? null : statement.getString(retroAchievementIdIndex);
                        // is_game_override has three states: NULL stays null, 0 becomes FALSE and
                        // any other stored number becomes TRUE. The intermediate Number keeps the
                        // null case apart from zero until the Boolean is built.
                        Number isGameOverrideValue = statement.isNull(isGameOverrideIndex) ? null : Integer.valueOf((int) statement.getLong(isGameOverrideIndex));
                        Boolean isGameOverride = null;
                        if (isGameOverrideValue != null) {
                            isGameOverride = Boolean.valueOf(isGameOverrideValue.intValue() != 0);
                        }
                        // Arguments follow the metadata column order with a trailing null. Cases
                        // 1, 8 and default build this object identically, so adding a metadata
                        // column means changing all three.
                        rows.add(new ShortcutMetadataTable(id, type, titleOverride, hidden, lastPlayed, imageModelKey, extras, childIds, preferredPlayer, ignoredGames, uriData, retroAchievementId, isGameOverride, null));
                    }
                    return rows;
                } finally {
                    statement.close();
                }
            }
            // Reads shortcuts whose type is either 'App' or 'ShortcutApp'; case 5 prepares the
            // same statement and yields the same list.
            case 2: {
                SqlStatement statement = factory.prepare("SELECT * FROM shortcuts WHERE type IN ('App', 'ShortcutApp')");
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(statement, "id");
                    int typeIndex = CursorUtil.getColumnIndexOrThrow(statement, "type");
                    int packageNameIndex = CursorUtil.getColumnIndexOrThrow(statement, "package_name");
                    int androidShortcutIdIndex = CursorUtil.getColumnIndexOrThrow(statement, "android_shortcut_id");
                    int platformIdIndex = CursorUtil.getColumnIndexOrThrow(statement, "platform_id");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(statement, "name");
                    int filesIndex = CursorUtil.getColumnIndexOrThrow(statement, "files");
                    int shortNameIndex = CursorUtil.getColumnIndexOrThrow(statement, "short_name");
                    int titleKeyIndex = CursorUtil.getColumnIndexOrThrow(statement, "title_key");
                    int searchKeyIndex = CursorUtil.getColumnIndexOrThrow(statement, "search_key");
                    int keysVersionIndex = CursorUtil.getColumnIndexOrThrow(statement, "keys_version");
                    int romFolderIndex = CursorUtil.getColumnIndexOrThrow(statement, "rom_folder");
                    ArrayList rows = new ArrayList();
                    // The row mapping is the same as in case 0; only the type filter in the SQL
                    // differs.
                    while (statement.step()) {
                        String id = statement.getString(idIndex);
                        ShortcutEntityType type = RoomConverters.decodeEntityType(statement.getString(typeIndex));
                        String packageName = statement.isNull(packageNameIndex) ? null : statement.getString(packageNameIndex);
                        String androidShortcutId = statement.isNull(androidShortcutIdIndex) ? null : statement.getString(androidShortcutIdIndex);
                        String platformId = statement.isNull(platformIdIndex) ? null : statement.getString(platformIdIndex);
                        String name = statement.isNull(nameIndex) ? null : statement.getString(nameIndex);
                        List files = RoomConverters.decodeRetroGameFiles(statement.isNull(filesIndex) ? null : statement.getString(filesIndex));
                        String shortName = statement.isNull(shortNameIndex) ? null : statement.getString(shortNameIndex);
                        String titleKey = statement.isNull(titleKeyIndex) ? null : statement.getString(titleKeyIndex);
                        String searchKey = statement.isNull(searchKeyIndex) ? null : statement.getString(searchKeyIndex);
                        Integer keysVersion = statement.isNull(keysVersionIndex) ? null : Integer.valueOf((int) statement.getLong(keysVersionIndex));
                        String romFolder = statement.getString(romFolderIndex);
                        rows.add(new RuntimeShortcutEntityTable(id, type, packageName, androidShortcutId, platformId, name, files, shortName, titleKey, searchKey, keysVersion, romFolder, null));
                    }
                    return rows;
                } finally {
                    statement.close();
                }
            }
            // Reads every shortcut whose type is not 'Retro' and whose id does not start with
            // 'folder_remote_', in rowid order.
            case 3: {
                // type < 'Retro' and type > 'Retro' are disjoint ranges, so UNION ALL never yields
                // a rowid twice, and together they cover every non-NULL type except 'Retro'. A row
                // with NULL type fails both tests and is left out. substr(id, 1, 14) takes the
                // first 14 characters, the full length of 'folder_remote_', so 'folder_remote_7'
                // is dropped, while a shorter id such as 'folder' cannot equal the prefix and
                // stays. ORDER BY rowid fixes the output order.
                SqlStatement statement = factory.prepare("\n        SELECT * FROM shortcuts\n        WHERE rowid IN (\n            SELECT rowid FROM shortcuts WHERE type < 'Retro'\n            UNION ALL\n            SELECT rowid FROM shortcuts WHERE type > 'Retro'\n        ) AND substr(id, 1, 14) <> 'folder_remote_'\n        ORDER BY rowid\n        ");
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(statement, "id");
                    int typeIndex = CursorUtil.getColumnIndexOrThrow(statement, "type");
                    int packageNameIndex = CursorUtil.getColumnIndexOrThrow(statement, "package_name");
                    int androidShortcutIdIndex = CursorUtil.getColumnIndexOrThrow(statement, "android_shortcut_id");
                    int platformIdIndex = CursorUtil.getColumnIndexOrThrow(statement, "platform_id");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(statement, "name");
                    int filesIndex = CursorUtil.getColumnIndexOrThrow(statement, "files");
                    int shortNameIndex = CursorUtil.getColumnIndexOrThrow(statement, "short_name");
                    int titleKeyIndex = CursorUtil.getColumnIndexOrThrow(statement, "title_key");
                    int searchKeyIndex = CursorUtil.getColumnIndexOrThrow(statement, "search_key");
                    int keysVersionIndex = CursorUtil.getColumnIndexOrThrow(statement, "keys_version");
                    int romFolderIndex = CursorUtil.getColumnIndexOrThrow(statement, "rom_folder");
                    ArrayList rows = new ArrayList();
                    // Each matched row is mapped to an entity object exactly as in case 0.
                    while (statement.step()) {
                        String id = statement.getString(idIndex);
                        ShortcutEntityType type = RoomConverters.decodeEntityType(statement.getString(typeIndex));
                        String packageName = statement.isNull(packageNameIndex) ? null : statement.getString(packageNameIndex);
                        String androidShortcutId = statement.isNull(androidShortcutIdIndex) ? null : statement.getString(androidShortcutIdIndex);
                        String platformId = statement.isNull(platformIdIndex) ? null : statement.getString(platformIdIndex);
                        String name = statement.isNull(nameIndex) ? null : statement.getString(nameIndex);
                        List files = RoomConverters.decodeRetroGameFiles(statement.isNull(filesIndex) ? null : statement.getString(filesIndex));
                        String shortName = statement.isNull(shortNameIndex) ? null : statement.getString(shortNameIndex);
                        String titleKey = statement.isNull(titleKeyIndex) ? null : statement.getString(titleKeyIndex);
                        String searchKey = statement.isNull(searchKeyIndex) ? null : statement.getString(searchKeyIndex);
                        Integer keysVersion = statement.isNull(keysVersionIndex) ? null : Integer.valueOf((int) statement.getLong(keysVersionIndex));
                        String romFolder = statement.getString(romFolderIndex);
                        rows.add(new RuntimeShortcutEntityTable(id, type, packageName, androidShortcutId, platformId, name, files, shortName, titleKey, searchKey, keysVersion, romFolder, null));
                    }
                    return rows;
                } finally {
                    statement.close();
                }
            }
            // Returns shortcut ids for Retro and App shortcuts, most recently played first,
            // limited by the bound parameter. A shortcut is included only if it has a metadata
            // row, is not hidden and has a positive last_played.
            case 4: {
                // INNER JOIN drops shortcuts without a metadata row. The unary plus in +s.type is
                // a SQLite idiom that stops that term from being used for an index lookup; it does
                // not change which rows match. COALESCE treats a NULL hidden as visible and a NULL
                // last_played as 0, so never-played entries fail the > 0 test. Equal last_played
                // values have no tie-break, so their relative order is not fixed.
                SqlStatement statement = factory.prepare("\n        SELECT s.id\n        FROM shortcuts s\n        INNER JOIN metadata m ON m.id = s.id\n        WHERE +s.type IN ('Retro', 'App')\n          AND COALESCE(m.hidden, 0) = 0\n          AND COALESCE(m.last_played, 0) > 0\n        ORDER BY m.last_played DESC\n        LIMIT ?\n        ");
                try {
                    // at most 100 recently played entries
                    statement.bindLong(1, 100L);
                    ArrayList ids = new ArrayList();
                    while (statement.step()) {
                        // The query selects only s.id, so column 0 is read by position without a
                        // name lookup, and each value is wrapped with ShortcutId.of.
                        String id = statement.getString(0);
                        ids.add(ShortcutId.of(id));
                    }
                    return ids;
                } finally {
                    statement.close();
                }
            }
            // Same SQL and entity mapping as case 2: App and ShortcutApp rows.
            case 5: {
                SqlStatement statement = factory.prepare("SELECT * FROM shortcuts WHERE type IN ('App', 'ShortcutApp')");
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(statement, "id");
                    int typeIndex = CursorUtil.getColumnIndexOrThrow(statement, "type");
                    int packageNameIndex = CursorUtil.getColumnIndexOrThrow(statement, "package_name");
                    int androidShortcutIdIndex = CursorUtil.getColumnIndexOrThrow(statement, "android_shortcut_id");
                    int platformIdIndex = CursorUtil.getColumnIndexOrThrow(statement, "platform_id");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(statement, "name");
                    int filesIndex = CursorUtil.getColumnIndexOrThrow(statement, "files");
                    int shortNameIndex = CursorUtil.getColumnIndexOrThrow(statement, "short_name");
                    int titleKeyIndex = CursorUtil.getColumnIndexOrThrow(statement, "title_key");
                    int searchKeyIndex = CursorUtil.getColumnIndexOrThrow(statement, "search_key");
                    int keysVersionIndex = CursorUtil.getColumnIndexOrThrow(statement, "keys_version");
                    int romFolderIndex = CursorUtil.getColumnIndexOrThrow(statement, "rom_folder");
                    ArrayList rows = new ArrayList();
                    // Rows are mapped exactly as in cases 0 and 2.
                    while (statement.step()) {
                        String id = statement.getString(idIndex);
                        ShortcutEntityType type = RoomConverters.decodeEntityType(statement.getString(typeIndex));
                        String packageName = statement.isNull(packageNameIndex) ? null : statement.getString(packageNameIndex);
                        String androidShortcutId = statement.isNull(androidShortcutIdIndex) ? null : statement.getString(androidShortcutIdIndex);
                        String platformId = statement.isNull(platformIdIndex) ? null : statement.getString(platformIdIndex);
                        String name = statement.isNull(nameIndex) ? null : statement.getString(nameIndex);
                        List files = RoomConverters.decodeRetroGameFiles(statement.isNull(filesIndex) ? null : statement.getString(filesIndex));
                        String shortName = statement.isNull(shortNameIndex) ? null : statement.getString(shortNameIndex);
                        String titleKey = statement.isNull(titleKeyIndex) ? null : statement.getString(titleKeyIndex);
                        String searchKey = statement.isNull(searchKeyIndex) ? null : statement.getString(searchKeyIndex);
                        Integer keysVersion = statement.isNull(keysVersionIndex) ? null : Integer.valueOf((int) statement.getLong(keysVersionIndex));
                        String romFolder = statement.getString(romFolderIndex);
                        rows.add(new RuntimeShortcutEntityTable(id, type, packageName, androidShortcutId, platformId, name, files, shortName, titleKey, searchKey, keysVersion, romFolder, null));
                    }
                    return rows;
                } finally {
                    statement.close();
                }
            }
            // Reads every shortcuts row of any type, Retro and remote folders included, with no
            // filter and no ORDER BY, so the list order is whatever order the database returns.
            case 6: {
                SqlStatement statement = factory.prepare("SELECT * FROM shortcuts");
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(statement, "id");
                    int typeIndex = CursorUtil.getColumnIndexOrThrow(statement, "type");
                    int packageNameIndex = CursorUtil.getColumnIndexOrThrow(statement, "package_name");
                    int androidShortcutIdIndex = CursorUtil.getColumnIndexOrThrow(statement, "android_shortcut_id");
                    int platformIdIndex = CursorUtil.getColumnIndexOrThrow(statement, "platform_id");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(statement, "name");
                    int filesIndex = CursorUtil.getColumnIndexOrThrow(statement, "files");
                    int shortNameIndex = CursorUtil.getColumnIndexOrThrow(statement, "short_name");
                    int titleKeyIndex = CursorUtil.getColumnIndexOrThrow(statement, "title_key");
                    int searchKeyIndex = CursorUtil.getColumnIndexOrThrow(statement, "search_key");
                    int keysVersionIndex = CursorUtil.getColumnIndexOrThrow(statement, "keys_version");
                    int romFolderIndex = CursorUtil.getColumnIndexOrThrow(statement, "rom_folder");
                    ArrayList rows = new ArrayList();
                    while (statement.step()) {
                        String id = statement.getString(idIndex);
                        ShortcutEntityType type = RoomConverters.decodeEntityType(statement.getString(typeIndex));
                        String packageName = statement.isNull(packageNameIndex) ? null : statement.getString(packageNameIndex);
                        String androidShortcutId = statement.isNull(androidShortcutIdIndex) ? null : statement.getString(androidShortcutIdIndex);
                        String platformId = statement.isNull(platformIdIndex) ? null : statement.getString(platformIdIndex);
                        String name = statement.isNull(nameIndex) ? null : statement.getString(nameIndex);
                        List files = RoomConverters.decodeRetroGameFiles(statement.isNull(filesIndex) ? null : statement.getString(filesIndex));
                        String shortName = statement.isNull(shortNameIndex) ? null : statement.getString(shortNameIndex);
                        String titleKey = statement.isNull(titleKeyIndex) ? null : statement.getString(titleKeyIndex);
                        String searchKey = statement.isNull(searchKeyIndex) ? null : statement.getString(searchKeyIndex);
                        Integer keysVersion = statement.isNull(keysVersionIndex) ? null : Integer.valueOf((int) statement.getLong(keysVersionIndex));
                        String romFolder = statement.getString(romFolderIndex);
                        rows.add(new RuntimeShortcutEntityTable(id, type, packageName, androidShortcutId, platformId, name, files, shortName, titleKey, searchKey, keysVersion, romFolder, null));
                    }
                    return rows;
                } finally {
                    statement.close();
                }
            }
            // Reads shortcuts of type 'Platform'. Case 11 writes the filter as IN with a single
            // value, which selects the same rows.
            case 7: {
                SqlStatement statement = factory.prepare("SELECT * FROM shortcuts WHERE type = 'Platform'");
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(statement, "id");
                    int typeIndex = CursorUtil.getColumnIndexOrThrow(statement, "type");
                    int packageNameIndex = CursorUtil.getColumnIndexOrThrow(statement, "package_name");
                    int androidShortcutIdIndex = CursorUtil.getColumnIndexOrThrow(statement, "android_shortcut_id");
                    int platformIdIndex = CursorUtil.getColumnIndexOrThrow(statement, "platform_id");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(statement, "name");
                    int filesIndex = CursorUtil.getColumnIndexOrThrow(statement, "files");
                    int shortNameIndex = CursorUtil.getColumnIndexOrThrow(statement, "short_name");
                    int titleKeyIndex = CursorUtil.getColumnIndexOrThrow(statement, "title_key");
                    int searchKeyIndex = CursorUtil.getColumnIndexOrThrow(statement, "search_key");
                    int keysVersionIndex = CursorUtil.getColumnIndexOrThrow(statement, "keys_version");
                    int romFolderIndex = CursorUtil.getColumnIndexOrThrow(statement, "rom_folder");
                    ArrayList rows = new ArrayList();
                    // Same entity mapping as case 0, applied to Platform rows.
                    while (statement.step()) {
                        String id = statement.getString(idIndex);
                        ShortcutEntityType type = RoomConverters.decodeEntityType(statement.getString(typeIndex));
                        String packageName = statement.isNull(packageNameIndex) ? null : statement.getString(packageNameIndex);
                        String androidShortcutId = statement.isNull(androidShortcutIdIndex) ? null : statement.getString(androidShortcutIdIndex);
                        String platformId = statement.isNull(platformIdIndex) ? null : statement.getString(platformIdIndex);
                        String name = statement.isNull(nameIndex) ? null : statement.getString(nameIndex);
                        List files = RoomConverters.decodeRetroGameFiles(statement.isNull(filesIndex) ? null : statement.getString(filesIndex));
                        String shortName = statement.isNull(shortNameIndex) ? null : statement.getString(shortNameIndex);
                        String titleKey = statement.isNull(titleKeyIndex) ? null : statement.getString(titleKeyIndex);
                        String searchKey = statement.isNull(searchKeyIndex) ? null : statement.getString(searchKeyIndex);
                        Integer keysVersion = statement.isNull(keysVersionIndex) ? null : Integer.valueOf((int) statement.getLong(keysVersionIndex));
                        String romFolder = statement.getString(romFolderIndex);
                        rows.add(new RuntimeShortcutEntityTable(id, type, packageName, androidShortcutId, platformId, name, files, shortName, titleKey, searchKey, keysVersion, romFolder, null));
                    }
                    return rows;
                } finally {
                    statement.close();
                }
            }
            // Identical to case 1: all metadata rows, unfiltered, mapped the same way.
            case 8: {
                SqlStatement statement = factory.prepare("SELECT * FROM metadata");
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(statement, "id");
                    int typeIndex = CursorUtil.getColumnIndexOrThrow(statement, "type");
                    int titleOverrideIndex = CursorUtil.getColumnIndexOrThrow(statement, "title_override");
                    int hiddenIndex = CursorUtil.getColumnIndexOrThrow(statement, "hidden");
                    int lastPlayedIndex = CursorUtil.getColumnIndexOrThrow(statement, "last_played");
                    int imageModelKeyIndex = CursorUtil.getColumnIndexOrThrow(statement, "image_model_key");
                    int extrasIndex = CursorUtil.getColumnIndexOrThrow(statement, "extras");
                    int childIdsIndex = CursorUtil.getColumnIndexOrThrow(statement, "child_ids");
                    int preferredPlayerIndex = CursorUtil.getColumnIndexOrThrow(statement, "preferred_player");
                    int ignoredGamesIndex = CursorUtil.getColumnIndexOrThrow(statement, "ignored_games");
                    int uriDataIndex = CursorUtil.getColumnIndexOrThrow(statement, "uri_data");
                    int retroAchievementIdIndex = CursorUtil.getColumnIndexOrThrow(statement, "retro_achievement_id");
                    int isGameOverrideIndex = CursorUtil.getColumnIndexOrThrow(statement, "is_game_override");
                    ArrayList rows = new ArrayList();
                    while (statement.step()) {
                        String id = statement.getString(idIndex);
                        ShortcutMetadataType type = RoomConverters.decodeMetadataType(statement.getString(typeIndex));
                        String titleOverride = statement.isNull(titleOverrideIndex) ? null : statement.getString(titleOverrideIndex);
                        boolean hidden = ((int) statement.getLong(hiddenIndex)) != 0;
                        long lastPlayed = statement.getLong(lastPlayedIndex);
                        String imageModelKey = statement.isNull(imageModelKeyIndex) ? null : statement.getString(imageModelKeyIndex);
                        Map extras = RoomConverters.decodeMap(statement.isNull(extrasIndex) ? null : statement.getString(extrasIndex));
                        ArrayList childIds = RoomConverters.decodeShortcutIds(statement.isNull(childIdsIndex) ? null : statement.getString(childIdsIndex));
                        String preferredPlayer = statement.isNull(preferredPlayerIndex) ? null : statement.getString(preferredPlayerIndex);
                        LinkedHashMap ignoredGames = RoomConverters.decodeShortcutIdMap(statement.isNull(ignoredGamesIndex) ? null : statement.getString(ignoredGamesIndex));
                        String uriData = statement.isNull(uriDataIndex) ? null : statement.getString(uriDataIndex);
                        String retroAchievementId = statement.isNull(retroAchievementIdIndex) ? null : statement.getString(retroAchievementIdIndex);
                        Number isGameOverrideValue = statement.isNull(isGameOverrideIndex) ? null : Integer.valueOf((int) statement.getLong(isGameOverrideIndex));
                        Boolean isGameOverride = null;
                        if (isGameOverrideValue != null) {
                            isGameOverride = Boolean.valueOf(isGameOverrideValue.intValue() != 0);
                        }
                        rows.add(new ShortcutMetadataTable(id, type, titleOverride, hidden, lastPlayed, imageModelKey, extras, childIds, preferredPlayer, ignoredGames, uriData, retroAchievementId, isGameOverride, null));
                    }
                    return rows;
                } finally {
                    statement.close();
                }
            }
            // Returns the id of every shortcut as a ShortcutId without loading any other column,
            // in no fixed order.
            case 9: {
                SqlStatement statement = factory.prepare("SELECT id FROM shortcuts");
                try {
                    ArrayList ids = new ArrayList();
                    while (statement.step()) {
                        // getString(0) reads the only selected column; it is not null-checked,
                        // matching the unguarded id reads in the entity cases.
                        String id = statement.getString(0);
                        ids.add(ShortcutId.of(id));
                    }
                    return ids;
                } finally {
                    statement.close();
                }
            }
            // Builds search rows for Retro shortcuts that are not hidden, joining in only the
            // metadata fields the search row needs rather than the full metadata row.
            case 10: {
                // LEFT JOIN keeps Retro shortcuts that have no metadata row. For them
                // title_override is NULL, last_played becomes 0 through COALESCE, and
                // COALESCE(m.hidden, 0) treats them as visible. banner_extras is the whole extras
                // text only when it contains 'banner3dsTitle'; otherwise the CASE has no ELSE and
                // yields NULL. So extras holding that key pass through, and any other extras reach
                // decodeMap as null.
                SqlStatement statement = factory.prepare("\n        SELECT s.id AS id, s.platform_id AS platform_id, s.name AS name, m.title_override AS title_override, COALESCE(m.last_played, 0) AS last_played, CASE WHEN m.extras LIKE '%banner3dsTitle%' THEN m.extras END AS banner_extras\n        FROM shortcuts s LEFT JOIN metadata m ON m.id = s.id\n        WHERE s.type = 'Retro' AND COALESCE(m.hidden, 0) = 0\n        ");
                try {
                    ArrayList rows = new ArrayList();
                    while (statement.step()) {
                        // Columns are read by position, 0 to 5, in SELECT-list order, so
                        // reordering or inserting a selected column shifts every read below.
                        String id = statement.getString(0);
                        String platformId = statement.isNull(1) ? null : statement.getString(1);
                        String name = statement.isNull(2) ? null : statement.getString(2);
                        String titleOverride = statement.isNull(3) ? null : statement.getString(3);
                        // last_played needs no isNull test because the SQL wraps it in COALESCE,
                        // making it 0 rather than NULL for shortcuts without metadata.
                        long lastPlayed = statement.getLong(4);
                        // Only extras that passed the LIKE test arrive here as text; all others
                        // arrive as null.
                        Map bannerExtras = RoomConverters.decodeMap(statement.isNull(5) ? null : statement.getString(5));
                        // RetroSearchRow takes the six values in SELECT order plus a trailing
                        // null.
                        rows.add(new RetroSearchRow(id, platformId, name, titleOverride, lastPlayed, bannerExtras, null));
                    }
                    return rows;
                } finally {
                    statement.close();
                }
            }
            // Platform shortcuts again, written as IN ('Platform'); the rows match case 7.
            case 11: {
                SqlStatement statement = factory.prepare("SELECT * FROM shortcuts WHERE type IN ('Platform')");
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(statement, "id");
                    int typeIndex = CursorUtil.getColumnIndexOrThrow(statement, "type");
                    int packageNameIndex = CursorUtil.getColumnIndexOrThrow(statement, "package_name");
                    int androidShortcutIdIndex = CursorUtil.getColumnIndexOrThrow(statement, "android_shortcut_id");
                    int platformIdIndex = CursorUtil.getColumnIndexOrThrow(statement, "platform_id");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(statement, "name");
                    int filesIndex = CursorUtil.getColumnIndexOrThrow(statement, "files");
                    int shortNameIndex = CursorUtil.getColumnIndexOrThrow(statement, "short_name");
                    int titleKeyIndex = CursorUtil.getColumnIndexOrThrow(statement, "title_key");
                    int searchKeyIndex = CursorUtil.getColumnIndexOrThrow(statement, "search_key");
                    int keysVersionIndex = CursorUtil.getColumnIndexOrThrow(statement, "keys_version");
                    int romFolderIndex = CursorUtil.getColumnIndexOrThrow(statement, "rom_folder");
                    ArrayList rows = new ArrayList();
                    // Same entity mapping as case 7.
                    while (statement.step()) {
                        String id = statement.getString(idIndex);
                        ShortcutEntityType type = RoomConverters.decodeEntityType(statement.getString(typeIndex));
                        String packageName = statement.isNull(packageNameIndex) ? null : statement.getString(packageNameIndex);
                        String androidShortcutId = statement.isNull(androidShortcutIdIndex) ? null : statement.getString(androidShortcutIdIndex);
                        String platformId = statement.isNull(platformIdIndex) ? null : statement.getString(platformIdIndex);
                        String name = statement.isNull(nameIndex) ? null : statement.getString(nameIndex);
                        List files = RoomConverters.decodeRetroGameFiles(statement.isNull(filesIndex) ? null : statement.getString(filesIndex));
                        String shortName = statement.isNull(shortNameIndex) ? null : statement.getString(shortNameIndex);
                        String titleKey = statement.isNull(titleKeyIndex) ? null : statement.getString(titleKeyIndex);
                        String searchKey = statement.isNull(searchKeyIndex) ? null : statement.getString(searchKeyIndex);
                        Integer keysVersion = statement.isNull(keysVersionIndex) ? null : Integer.valueOf((int) statement.getLong(keysVersionIndex));
                        String romFolder = statement.getString(romFolderIndex);
                        rows.add(new RuntimeShortcutEntityTable(id, type, packageName, androidShortcutId, platformId, name, files, shortName, titleKey, searchKey, keysVersion, romFolder, null));
                    }
                    return rows;
                } finally {
                    statement.close();
                }
            }
            // Returns ids of visible Folder and Platform shortcuts, excluding remote folders,
            // sorted by lowercased display name.
            case 12: {
                // Under byte-wise text comparison, the half-open range from 'folder_remote_' up to
                // 'folder_remote`' holds exactly the ids that start with 'folder_remote_', because
                // the backtick is the ASCII character right after the underscore. For example,
                // 'folder_remote_x' falls inside and is excluded, while 'folder_remotes' sorts
                // past the upper bound and is kept. The sort key is title_override if set, else
                // name, else id, lowercased: no override and name 'Zelda' sorts as 'zelda'.
                SqlStatement statement = factory.prepare("\n        SELECT s.id\n        FROM shortcuts s\n        LEFT JOIN metadata m ON m.id = s.id\n        WHERE s.type IN ('Folder', 'Platform')\n          AND COALESCE(m.hidden, 0) = 0\n          AND NOT (s.id >= 'folder_remote_' AND s.id < 'folder_remote`')\n        ORDER BY LOWER(COALESCE(m.title_override, s.name, s.id)) ASC\n        ");
                try {
                    ArrayList ids = new ArrayList();
                    while (statement.step()) {
                        String id = statement.getString(0);
                        ids.add(ShortcutId.of(id));
                    }
                    return ids;
                } finally {
                    statement.close();
                }
            }
            // Reads the whole stored_shortcuts table, mapping only its id, type and short_name
            // columns into StoredShortcutEntityTable.
            case 13: {
                SqlStatement statement = factory.prepare("SELECT * FROM stored_shortcuts");
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(statement, "id");
                    int typeIndex = CursorUtil.getColumnIndexOrThrow(statement, "type");
                    int shortNameIndex = CursorUtil.getColumnIndexOrThrow(statement, "short_name");
                    ArrayList rows = new ArrayList();
                    while (statement.step()) {
                        // id and type are read unguarded as in the shortcuts cases; only
                        // short_name is allowed to be NULL.
                        String id = statement.getString(idIndex);
                        ShortcutEntityType type = RoomConverters.decodeEntityType(statement.getString(typeIndex));
                        String shortName = statement.isNull(shortNameIndex) ? null : statement.getString(shortNameIndex);
                        rows.add(new StoredShortcutEntityTable(id, type, shortName, null));
                    }
                    return rows;
                } finally {
                    statement.close();
                }
            }
            // Returns each platform_id present in retro_cache once, wrapped as ShortcutId;
            // DISTINCT collapses platforms that have several cache rows into one entry.
            case 14: {
                SqlStatement statement = factory.prepare("SELECT DISTINCT platform_id FROM retro_cache");
                try {
                    ArrayList ids = new ArrayList();
                    while (statement.step()) {
                        String id = statement.getString(0);
                        ids.add(ShortcutId.of(id));
                    }
                    return ids;
                } finally {
                    statement.close();
                }
            }
            // Reads shortcuts whose type is exactly 'App', leaving out the 'ShortcutApp' rows that
            // cases 2 and 5 include; case 16 is identical.
            case 15: {
                SqlStatement statement = factory.prepare("SELECT * FROM shortcuts WHERE type = 'App'");
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(statement, "id");
                    int typeIndex = CursorUtil.getColumnIndexOrThrow(statement, "type");
                    int packageNameIndex = CursorUtil.getColumnIndexOrThrow(statement, "package_name");
                    int androidShortcutIdIndex = CursorUtil.getColumnIndexOrThrow(statement, "android_shortcut_id");
                    int platformIdIndex = CursorUtil.getColumnIndexOrThrow(statement, "platform_id");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(statement, "name");
                    int filesIndex = CursorUtil.getColumnIndexOrThrow(statement, "files");
                    int shortNameIndex = CursorUtil.getColumnIndexOrThrow(statement, "short_name");
                    int titleKeyIndex = CursorUtil.getColumnIndexOrThrow(statement, "title_key");
                    int searchKeyIndex = CursorUtil.getColumnIndexOrThrow(statement, "search_key");
                    int keysVersionIndex = CursorUtil.getColumnIndexOrThrow(statement, "keys_version");
                    int romFolderIndex = CursorUtil.getColumnIndexOrThrow(statement, "rom_folder");
                    ArrayList rows = new ArrayList();
                    // Same entity mapping as case 0, applied to App rows only.
                    while (statement.step()) {
                        String id = statement.getString(idIndex);
                        ShortcutEntityType type = RoomConverters.decodeEntityType(statement.getString(typeIndex));
                        String packageName = statement.isNull(packageNameIndex) ? null : statement.getString(packageNameIndex);
                        String androidShortcutId = statement.isNull(androidShortcutIdIndex) ? null : statement.getString(androidShortcutIdIndex);
                        String platformId = statement.isNull(platformIdIndex) ? null : statement.getString(platformIdIndex);
                        String name = statement.isNull(nameIndex) ? null : statement.getString(nameIndex);
                        List files = RoomConverters.decodeRetroGameFiles(statement.isNull(filesIndex) ? null : statement.getString(filesIndex));
                        String shortName = statement.isNull(shortNameIndex) ? null : statement.getString(shortNameIndex);
                        String titleKey = statement.isNull(titleKeyIndex) ? null : statement.getString(titleKeyIndex);
                        String searchKey = statement.isNull(searchKeyIndex) ? null : statement.getString(searchKeyIndex);
                        Integer keysVersion = statement.isNull(keysVersionIndex) ? null : Integer.valueOf((int) statement.getLong(keysVersionIndex));
                        String romFolder = statement.getString(romFolderIndex);
                        rows.add(new RuntimeShortcutEntityTable(id, type, packageName, androidShortcutId, platformId, name, files, shortName, titleKey, searchKey, keysVersion, romFolder, null));
                    }
                    return rows;
                } finally {
                    statement.close();
                }
            }
            // Same SQL and entity mapping as case 15.
            case 16: {
                SqlStatement statement = factory.prepare("SELECT * FROM shortcuts WHERE type = 'App'");
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(statement, "id");
                    int typeIndex = CursorUtil.getColumnIndexOrThrow(statement, "type");
                    int packageNameIndex = CursorUtil.getColumnIndexOrThrow(statement, "package_name");
                    int androidShortcutIdIndex = CursorUtil.getColumnIndexOrThrow(statement, "android_shortcut_id");
                    int platformIdIndex = CursorUtil.getColumnIndexOrThrow(statement, "platform_id");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(statement, "name");
                    int filesIndex = CursorUtil.getColumnIndexOrThrow(statement, "files");
                    int shortNameIndex = CursorUtil.getColumnIndexOrThrow(statement, "short_name");
                    int titleKeyIndex = CursorUtil.getColumnIndexOrThrow(statement, "title_key");
                    int searchKeyIndex = CursorUtil.getColumnIndexOrThrow(statement, "search_key");
                    int keysVersionIndex = CursorUtil.getColumnIndexOrThrow(statement, "keys_version");
                    int romFolderIndex = CursorUtil.getColumnIndexOrThrow(statement, "rom_folder");
                    ArrayList rows = new ArrayList();
                    // Rows are mapped exactly as in case 15.
                    while (statement.step()) {
                        String id = statement.getString(idIndex);
                        ShortcutEntityType type = RoomConverters.decodeEntityType(statement.getString(typeIndex));
                        String packageName = statement.isNull(packageNameIndex) ? null : statement.getString(packageNameIndex);
                        String androidShortcutId = statement.isNull(androidShortcutIdIndex) ? null : statement.getString(androidShortcutIdIndex);
                        String platformId = statement.isNull(platformIdIndex) ? null : statement.getString(platformIdIndex);
                        String name = statement.isNull(nameIndex) ? null : statement.getString(nameIndex);
                        List files = RoomConverters.decodeRetroGameFiles(statement.isNull(filesIndex) ? null : statement.getString(filesIndex));
                        String shortName = statement.isNull(shortNameIndex) ? null : statement.getString(shortNameIndex);
                        String titleKey = statement.isNull(titleKeyIndex) ? null : statement.getString(titleKeyIndex);
                        String searchKey = statement.isNull(searchKeyIndex) ? null : statement.getString(searchKeyIndex);
                        Integer keysVersion = statement.isNull(keysVersionIndex) ? null : Integer.valueOf((int) statement.getLong(keysVersionIndex));
                        String romFolder = statement.getString(romFolderIndex);
                        rows.add(new RuntimeShortcutEntityTable(id, type, packageName, androidShortcutId, platformId, name, files, shortName, titleKey, searchKey, keysVersion, romFolder, null));
                    }
                    return rows;
                } finally {
                    statement.close();
                }
            }
            // Reads Retro shortcuts except those whose platform_id starts with 'folder_remote_';
            // case 19 runs the same statement.
            case 17: {
                // The subquery collects rowids whose platform_id falls in the 'folder_remote_'
                // prefix range, and NOT IN removes them. A Retro row with NULL platform_id fails
                // both range tests, is not in the subquery and so stays in the result. For
                // example, platform_id 'folder_remote_a' is dropped and 'p1' is kept.
                SqlStatement statement = factory.prepare("SELECT * FROM shortcuts WHERE type = 'Retro' AND (rowid NOT IN (SELECT rr.rowid FROM shortcuts rr WHERE rr.platform_id >= 'folder_remote_' AND rr.platform_id < 'folder_remote`'))");
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(statement, "id");
                    int typeIndex = CursorUtil.getColumnIndexOrThrow(statement, "type");
                    int packageNameIndex = CursorUtil.getColumnIndexOrThrow(statement, "package_name");
                    int androidShortcutIdIndex = CursorUtil.getColumnIndexOrThrow(statement, "android_shortcut_id");
                    int platformIdIndex = CursorUtil.getColumnIndexOrThrow(statement, "platform_id");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(statement, "name");
                    int filesIndex = CursorUtil.getColumnIndexOrThrow(statement, "files");
                    int shortNameIndex = CursorUtil.getColumnIndexOrThrow(statement, "short_name");
                    int titleKeyIndex = CursorUtil.getColumnIndexOrThrow(statement, "title_key");
                    int searchKeyIndex = CursorUtil.getColumnIndexOrThrow(statement, "search_key");
                    int keysVersionIndex = CursorUtil.getColumnIndexOrThrow(statement, "keys_version");
                    int romFolderIndex = CursorUtil.getColumnIndexOrThrow(statement, "rom_folder");
                    ArrayList rows = new ArrayList();
                    while (statement.step()) {
                        String id = statement.getString(idIndex);
                        ShortcutEntityType type = RoomConverters.decodeEntityType(statement.getString(typeIndex));
                        String packageName = statement.isNull(packageNameIndex) ? null : statement.getString(packageNameIndex);
                        String androidShortcutId = statement.isNull(androidShortcutIdIndex) ? null : statement.getString(androidShortcutIdIndex);
                        String platformId = statement.isNull(platformIdIndex) ? null : statement.getString(platformIdIndex);
                        String name = statement.isNull(nameIndex) ? null : statement.getString(nameIndex);
                        List files = RoomConverters.decodeRetroGameFiles(statement.isNull(filesIndex) ? null : statement.getString(filesIndex));
                        String shortName = statement.isNull(shortNameIndex) ? null : statement.getString(shortNameIndex);
                        String titleKey = statement.isNull(titleKeyIndex) ? null : statement.getString(titleKeyIndex);
                        String searchKey = statement.isNull(searchKeyIndex) ? null : statement.getString(searchKeyIndex);
                        Integer keysVersion = statement.isNull(keysVersionIndex) ? null : Integer.valueOf((int) statement.getLong(keysVersionIndex));
                        String romFolder = statement.getString(romFolderIndex);
                        rows.add(new RuntimeShortcutEntityTable(id, type, packageName, androidShortcutId, platformId, name, files, shortName, titleKey, searchKey, keysVersion, romFolder, null));
                    }
                    return rows;
                } finally {
                    statement.close();
                }
            }
            // Returns ids of Folder shortcuts whose id starts with 'folder_remote_', the prefix
            // that cases 3 and 12 exclude.
            case 18: {
                // The prefix is tested with the half-open range ending at 'folder_remote`' rather
                // than substr as in case 3. Under byte-wise text comparison it selects the same
                // ids.
                SqlStatement statement = factory.prepare("SELECT id FROM shortcuts WHERE type = 'Folder' AND id >= 'folder_remote_' AND id < 'folder_remote`'");
                try {
                    ArrayList ids = new ArrayList();
                    while (statement.step()) {
                        String id = statement.getString(0);
                        ids.add(ShortcutId.of(id));
                    }
                    return ids;
                } finally {
                    statement.close();
                }
            }
            // Same SQL and entity mapping as case 17.
            case 19: {
                SqlStatement statement = factory.prepare("SELECT * FROM shortcuts WHERE type = 'Retro' AND (rowid NOT IN (SELECT rr.rowid FROM shortcuts rr WHERE rr.platform_id >= 'folder_remote_' AND rr.platform_id < 'folder_remote`'))");
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(statement, "id");
                    int typeIndex = CursorUtil.getColumnIndexOrThrow(statement, "type");
                    int packageNameIndex = CursorUtil.getColumnIndexOrThrow(statement, "package_name");
                    int androidShortcutIdIndex = CursorUtil.getColumnIndexOrThrow(statement, "android_shortcut_id");
                    int platformIdIndex = CursorUtil.getColumnIndexOrThrow(statement, "platform_id");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(statement, "name");
                    int filesIndex = CursorUtil.getColumnIndexOrThrow(statement, "files");
                    int shortNameIndex = CursorUtil.getColumnIndexOrThrow(statement, "short_name");
                    int titleKeyIndex = CursorUtil.getColumnIndexOrThrow(statement, "title_key");
                    int searchKeyIndex = CursorUtil.getColumnIndexOrThrow(statement, "search_key");
                    int keysVersionIndex = CursorUtil.getColumnIndexOrThrow(statement, "keys_version");
                    int romFolderIndex = CursorUtil.getColumnIndexOrThrow(statement, "rom_folder");
                    ArrayList rows = new ArrayList();
                    // Same entity mapping as case 17.
                    while (statement.step()) {
                        String id = statement.getString(idIndex);
                        ShortcutEntityType type = RoomConverters.decodeEntityType(statement.getString(typeIndex));
                        String packageName = statement.isNull(packageNameIndex) ? null : statement.getString(packageNameIndex);
                        String androidShortcutId = statement.isNull(androidShortcutIdIndex) ? null : statement.getString(androidShortcutIdIndex);
                        String platformId = statement.isNull(platformIdIndex) ? null : statement.getString(platformIdIndex);
                        String name = statement.isNull(nameIndex) ? null : statement.getString(nameIndex);
                        List files = RoomConverters.decodeRetroGameFiles(statement.isNull(filesIndex) ? null : statement.getString(filesIndex));
                        String shortName = statement.isNull(shortNameIndex) ? null : statement.getString(shortNameIndex);
                        String titleKey = statement.isNull(titleKeyIndex) ? null : statement.getString(titleKeyIndex);
                        String searchKey = statement.isNull(searchKeyIndex) ? null : statement.getString(searchKeyIndex);
                        Integer keysVersion = statement.isNull(keysVersionIndex) ? null : Integer.valueOf((int) statement.getLong(keysVersionIndex));
                        String romFolder = statement.getString(romFolderIndex);
                        rows.add(new RuntimeShortcutEntityTable(id, type, packageName, androidShortcutId, platformId, name, files, shortName, titleKey, searchKey, keysVersion, romFolder, null));
                    }
                    return rows;
                } finally {
                    statement.close();
                }
            }
            // Returns each platform_id in retro_cache that has at least one row whose
            // cache_version differs from the bound value.
            case 20: {
                // A NULL cache_version makes <> yield NULL rather than true, so such rows are not
                // selected. A platform appears once if any of its rows holds a different non-NULL
                // version: rows (p, 1) and (p, 2) list p once, because of DISTINCT.
                SqlStatement statement = factory.prepare("SELECT DISTINCT platform_id FROM retro_cache WHERE cache_version <> ?");
                try {
                    // platforms whose cache is not at version 2
                    statement.bindLong(1, 2L);
                    ArrayList ids = new ArrayList();
                    // Each distinct platform_id is wrapped with ShortcutId.of, as in case 14.
                    while (statement.step()) {
                        String id = statement.getString(0);
                        ids.add(ShortcutId.of(id));
                    }
                    return ids;
                } finally {
                    statement.close();
                }
            }
            // Any queryIndex outside 0 to 20 lands here and reads metadata rows whose type is
            // 'Folder', using the same metadata mapping as cases 1 and 8.
            default: {
                SqlStatement statement = factory.prepare("SELECT * FROM metadata WHERE type = 'Folder'");
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(statement, "id");
                    int typeIndex = CursorUtil.getColumnIndexOrThrow(statement, "type");
                    int titleOverrideIndex = CursorUtil.getColumnIndexOrThrow(statement, "title_override");
                    int hiddenIndex = CursorUtil.getColumnIndexOrThrow(statement, "hidden");
                    int lastPlayedIndex = CursorUtil.getColumnIndexOrThrow(statement, "last_played");
                    int imageModelKeyIndex = CursorUtil.getColumnIndexOrThrow(statement, "image_model_key");
                    int extrasIndex = CursorUtil.getColumnIndexOrThrow(statement, "extras");
                    int childIdsIndex = CursorUtil.getColumnIndexOrThrow(statement, "child_ids");
                    int preferredPlayerIndex = CursorUtil.getColumnIndexOrThrow(statement, "preferred_player");
                    int ignoredGamesIndex = CursorUtil.getColumnIndexOrThrow(statement, "ignored_games");
                    int uriDataIndex = CursorUtil.getColumnIndexOrThrow(statement, "uri_data");
                    int retroAchievementIdIndex = CursorUtil.getColumnIndexOrThrow(statement, "retro_achievement_id");
                    int isGameOverrideIndex = CursorUtil.getColumnIndexOrThrow(statement, "is_game_override");
                    ArrayList rows = new ArrayList();
                    // Each Folder metadata row is mapped field by field exactly as in case 1.
                    while (statement.step()) {
                        String id = statement.getString(idIndex);
                        ShortcutMetadataType type = RoomConverters.decodeMetadataType(statement.getString(typeIndex));
                        String titleOverride = statement.isNull(titleOverrideIndex) ? null : statement.getString(titleOverrideIndex);
                        boolean hidden = ((int) statement.getLong(hiddenIndex)) != 0;
                        long lastPlayed = statement.getLong(lastPlayedIndex);
                        String imageModelKey = statement.isNull(imageModelKeyIndex) ? null : statement.getString(imageModelKeyIndex);
                        Map extras = RoomConverters.decodeMap(statement.isNull(extrasIndex) ? null : statement.getString(extrasIndex));
                        ArrayList childIds = RoomConverters.decodeShortcutIds(statement.isNull(childIdsIndex) ? null : statement.getString(childIdsIndex));
                        String preferredPlayer = statement.isNull(preferredPlayerIndex) ? null : statement.getString(preferredPlayerIndex);
                        LinkedHashMap ignoredGames = RoomConverters.decodeShortcutIdMap(statement.isNull(ignoredGamesIndex) ? null : statement.getString(ignoredGamesIndex));
                        String uriData = statement.isNull(uriDataIndex) ? null : statement.getString(uriDataIndex);
                        String retroAchievementId = statement.isNull(retroAchievementIdIndex) ? null : statement.getString(retroAchievementIdIndex);
                        Number isGameOverrideValue = statement.isNull(isGameOverrideIndex) ? null : Integer.valueOf((int) statement.getLong(isGameOverrideIndex));
                        Boolean isGameOverride = null;
                        if (isGameOverrideValue != null) {
                            isGameOverride = Boolean.valueOf(isGameOverrideValue.intValue() != 0);
                        }
                        // Because this default branch also returns, no path leaves the switch
                        // without a result: every branch either returns its list or throws.
                        rows.add(new ShortcutMetadataTable(id, type, titleOverride, hidden, lastPlayed, imageModelKey, extras, childIds, preferredPlayer, ignoredGames, uriData, retroAchievementId, isGameOverride, null));
                    }
                    return rows;
                } finally {
                    statement.close();
                }
            }
        }
    }
}
