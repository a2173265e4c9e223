/*
 * Runs one fixed SQL statement against the shortcut database, chosen by queryKind, with
 * boundArgument bound as its only parameter. invoke takes a StatementFactory, prepares the
 * statement and binds the argument. It then steps through the result rows and builds the return
 * value. Depending on the kind, that value is a ShortcutMetadataTable or
 * RuntimeShortcutEntityTable built with the static RoomConverters decoders, a list of ShortcutId
 * values or folder strings, a boxed number, or a unit marker for deletes. Each path closes its
 * statement in a finally block, and any throwable leaves through sneakyThrow unchanged. All three
 * fields are final and set only by a constructor, so one instance always runs the same query each
 * time it is invoked.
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

// Runs one ShortcutDao query, selected by queryKind, with boundArgument as its single bound parameter.
public final class ShortcutQueryTask implements Action1 {

    /**
     * Bound as parameter 1 of every statement. Depending on queryKind it is a metadata or shortcut
     * id, a Platform short name, a platform id, a package name, or the id to leave out. Most paths
     * call getClass on it first, which throws NullPointerException for a null value before
     * anything is bound.
     */
    public final String boundArgument;
    /**
     * Only its roomConverters field is read, and only as a non-null check. The decoders used for
     * the row mapping are called statically on the RoomConverters class.
     */
    public final ShortcutDao_Impl shortcutDao;
    /**
     * Selects the statement in invoke. Each value from 0 to 17 has its own case. Any other value,
     * for example 18 or -1, breaks out of the switch and runs the distinct rom_folder query after
     * it. The two-argument constructor fixes it at 15.
     */
    public final int queryKind;

    /**
     * Casts input to StatementFactory, so any other input type fails with ClassCastException
     * before a statement exists. Single-row lookups return null when the first step finds no row.
     * List queries return an ArrayList that may be empty, scalar queries return a boxed number,
     * and four of the five deletes return UnitValue.INSTANCE. Column indexes are resolved by name
     * once, before the first step, and row loops reuse them.
     */
    @Override
    public final Object invoke(Object input) {
        // This single catch wraps the whole switch, the helper calls and the default query.
        // Because of it, checked exceptions declared by the helper methods can leave invoke, which
        // declares none, without being wrapped in another exception.
        try {
        switch (queryKind) {
            case 0: {
                // Case 0 reads one metadata row by id. A null input passes the cast, but
                // factory.getClass() then throws NullPointerException before prepare runs.
                StatementFactory factory = (StatementFactory) input;
                factory.getClass();
                SqlStatement statement = factory.prepare("SELECT * FROM metadata WHERE id = ?");
                try {
                    // Reading roomConverters here only checks that it is non-null. The decoders
                    // below are static and never use this local.
                    RoomConverters converters = shortcutDao.roomConverters;
                    converters.getClass();
                    String argument = boundArgument;
                    argument.getClass();
                    // SQL parameter positions start at 1, so the single placeholder is index 1,
                    // not 0.
                    statement.bindString(1, argument);
                    // Positions are looked up by column name instead of being assumed from the
                    // SELECT * order. Changing the table's column order therefore does not change
                    // which value goes into which constructor argument.
                    int columnIndex = StatementUtil.getColumnIndexOrThrow(statement, "id");
                    int columnIndex2 = StatementUtil.getColumnIndexOrThrow(statement, "type");
                    int columnIndex3 = StatementUtil.getColumnIndexOrThrow(statement, "title_override");
                    int columnIndex4 = StatementUtil.getColumnIndexOrThrow(statement, "hidden");
                    int columnIndex5 = StatementUtil.getColumnIndexOrThrow(statement, "last_played");
                    int columnIndex6 = StatementUtil.getColumnIndexOrThrow(statement, "image_model_key");
                    int columnIndex7 = StatementUtil.getColumnIndexOrThrow(statement, "extras");
                    int columnIndex8 = StatementUtil.getColumnIndexOrThrow(statement, "child_ids");
                    int columnIndex9 = StatementUtil.getColumnIndexOrThrow(statement, "preferred_player");
                    int columnIndex10 = StatementUtil.getColumnIndexOrThrow(statement, "ignored_games");
                    int columnIndex11 = StatementUtil.getColumnIndexOrThrow(statement, "uri_data");
                    int columnIndex12 = StatementUtil.getColumnIndexOrThrow(statement, "retro_achievement_id");
                    int columnIndex13 = StatementUtil.getColumnIndexOrThrow(statement, "is_game_override");
                    // There is no LIMIT, so if several rows shared the id, only the first stepped
                    // row would be read. With no row, null is returned and the finally block still
                    // closes the statement.
                    if (!statement.step()) return null;
                    java.lang.String texts9;
                    Boolean decodedOpt;
                    Number num;
                    // id is read without an isNull test. If getString gives null for it, the
                    // getClass call below throws NullPointerException, so every returned table has
                    // a non-null id.
                    String string = statement.getString(columnIndex);
                    string.getClass();
                    // type goes to decodeMetadataType exactly as getString returns it, with no
                    // NULL check of its own.
                    ShortcutMetadataType type = RoomConverters.decodeMetadataType(statement.getString(columnIndex2));
                    // Each nullable text column is checked with isNull first, so a SQL NULL
                    // becomes a Java null instead of whatever getString would produce.
                    if (statement.isNull(columnIndex3)) {
                        texts9 = null;
                    } else {
                        texts9 = statement.getString(columnIndex3);
                    }
                    // hidden is stored as an integer. The long is narrowed to int and compared
                    // with 0, so a stored 1 reads as true and a stored 0 as false.
                    boolean hidden = (int) statement.getLong(columnIndex4) != 0;
                    // last_played has no NULL check. The raw long goes to the table unchanged.
                    long lastPlayed = statement.getLong(columnIndex5);
                    String text11 = null;
                    if (statement.isNull(columnIndex6)) {
                        text11 = null;
                    } else {
                        text11 = statement.getString(columnIndex6);
                    }
                    String text12 = null;
                    if (statement.isNull(columnIndex7)) {
                        text12 = null;
                    } else {
                        text12 = statement.getString(columnIndex7);
                    }
                    // The extras text, possibly null, is handed to decodeMap. How a null or
                    // unparsable value decodes is decided inside RoomConverters.
                    Map map = RoomConverters.decodeMap(text12);
                    // child_ids is decoded from its stored text into a list of shortcut ids. A
                    // NULL column is passed to the decoder as null.
                    ArrayList shortcutIds = RoomConverters.decodeShortcutIds(statement.isNull(columnIndex8) ? null : statement.getString(columnIndex8));
                    java.lang.String texts = null;
                    if (statement.isNull(columnIndex9)) {
                        texts = null;
                    } else {
                        java.lang.String streamByte = statement.getString(columnIndex9);
                        // Both branches of this conditional yield streamByte, so the text read
                        // from preferred_player is kept as it is.
                        texts = streamByte == null ? null : streamByte;
                    }
                    // ignored_games is decoded into a LinkedHashMap, so iterating it follows the
                    // order in which the decoder inserted the entries.
                    LinkedHashMap map2 = RoomConverters.decodeShortcutIdMap(statement.isNull(columnIndex10) ? null : statement.getString(columnIndex10));
                    String text13 = null;
                    if (statement.isNull(columnIndex11)) {
                        text13 = null;
                    } else {
                        text13 = statement.getString(columnIndex11);
                    }
                    String text14 = null;
                    if (statement.isNull(columnIndex12)) {
                        text14 = null;
                    } else {
                        text14 = statement.getString(columnIndex12);
                    }
                    // is_game_override has three states: NULL gives a null Boolean, 0 gives false,
                    // and any other value, for example 2, gives true.
                    if (statement.isNull(columnIndex13)) {
                        decodedOpt = null;
                    } else {
                        num = (int) statement.getLong(columnIndex13);
                        if (num != null) {
                            decodedOpt = num.intValue() != 0 ? true : false;
                        } else {
                            decodedOpt = null;
                        }
                    }
                    // The final constructor argument is null here and in every other table this
                    // class builds.
                    return new ShortcutMetadataTable(string, type, texts9, hidden, lastPlayed, text11, map, shortcutIds, texts, map2, text13, text14, decodedOpt, null);
                } finally { statement.close(); }
            }
            // Case 1 finds the Platform shortcut whose short_name equals the argument. LIMIT 1
            // keeps only the first row SQLite returns when names repeat, and no match yields null.
            case 1: {
                StatementFactory factory = (StatementFactory) input;
                factory.getClass();
                SqlStatement statement = factory.prepare("SELECT * FROM shortcuts WHERE type = 'Platform' AND short_name = ? LIMIT 1");
                try {
                    RoomConverters converters = shortcutDao.roomConverters;
                    converters.getClass();
                    String argument = boundArgument;
                    argument.getClass();
                    statement.bindString(1, argument);
                    int columnIndex = StatementUtil.getColumnIndexOrThrow(statement, "id");
                    int columnIndex2 = StatementUtil.getColumnIndexOrThrow(statement, "type");
                    int columnIndex3 = StatementUtil.getColumnIndexOrThrow(statement, "package_name");
                    int columnIndex4 = StatementUtil.getColumnIndexOrThrow(statement, "android_shortcut_id");
                    int columnIndex5 = StatementUtil.getColumnIndexOrThrow(statement, "platform_id");
                    int columnIndex6 = StatementUtil.getColumnIndexOrThrow(statement, "name");
                    int columnIndex7 = StatementUtil.getColumnIndexOrThrow(statement, "files");
                    int columnIndex8 = StatementUtil.getColumnIndexOrThrow(statement, "short_name");
                    int columnIndex9 = StatementUtil.getColumnIndexOrThrow(statement, "title_key");
                    int columnIndex10 = StatementUtil.getColumnIndexOrThrow(statement, "search_key");
                    int columnIndex11 = StatementUtil.getColumnIndexOrThrow(statement, "keys_version");
                    int columnIndex12 = StatementUtil.getColumnIndexOrThrow(statement, "rom_folder");
                    // With LIMIT 1 at most one step can succeed, so this one step decides between
                    // returning null and mapping a row.
                    if (!statement.step()) return null;
                    Integer texts14;
                    int num;
                    String string = statement.getString(columnIndex);
                    string.getClass();
                    // decodeEntityType turns the stored type text into a ShortcutEntityType.
                    // Because of the WHERE clause, the stored text here is always 'Platform'.
                    ShortcutEntityType type = RoomConverters.decodeEntityType(statement.getString(columnIndex2));
                    String text10 = null;
                    if (statement.isNull(columnIndex3)) {
                        text10 = null;
                    } else {
                        text10 = statement.getString(columnIndex3);
                    }
                    String text11 = null;
                    if (statement.isNull(columnIndex4)) {
                        text11 = null;
                    } else {
                        text11 = statement.getString(columnIndex4);
                    }
                    java.lang.String texts = null;
                    if (statement.isNull(columnIndex5)) {
                        texts = null;
                    } else {
                        java.lang.String streamByte = statement.getString(columnIndex5);
                        texts = streamByte == null ? null : streamByte;
                    }
                    String text12 = null;
                    if (statement.isNull(columnIndex6)) {
                        text12 = null;
                    } else {
                        text12 = statement.getString(columnIndex6);
                    }
                    // files is decoded into a list by decodeRetroGameFiles. A NULL column is
                    // passed to the decoder as null.
                    List retroGameFiles = RoomConverters.decodeRetroGameFiles(statement.isNull(columnIndex7) ? null : statement.getString(columnIndex7));
                    java.lang.String texts2 = null;
                    if (statement.isNull(columnIndex8)) {
                        texts2 = null;
                    } else {
                        java.lang.String streamByte2 = statement.getString(columnIndex8);
                        texts2 = streamByte2 == null ? null : streamByte2;
                    }
                    String text13 = null;
                    if (statement.isNull(columnIndex9)) {
                        text13 = null;
                    } else {
                        text13 = statement.getString(columnIndex9);
                    }
                    String text14 = null;
                    if (statement.isNull(columnIndex10)) {
                        text14 = null;
                    } else {
                        text14 = statement.getString(columnIndex10);
                    }
                    // keys_version is optional. NULL gives a null Integer; otherwise the long is
                    // narrowed to int and boxed, so a stored 3 becomes Integer 3.
                    if (statement.isNull(columnIndex11)) {
                        texts14 = null;
                    } else {
                        num = (int) statement.getLong(columnIndex11);
                        texts14 = num;
                    }
                    // rom_folder is read without an isNull test, unlike the other text columns, so
                    // the constructor gets exactly what getString returns.
                    java.lang.String texts3 = statement.getString(columnIndex12);
                    // The arguments follow the column order above: id, type, package_name,
                    // android_shortcut_id, platform_id, name, files, short_name, title_key,
                    // search_key, keys_version, rom_folder, then null.
                    return new RuntimeShortcutEntityTable(string, type, text10, text11, texts, text12, retroGameFiles, texts2, text13, text14, texts14, texts3, null);
                } finally { statement.close(); }
            }
            // Case 2 deletes every Retro shortcut whose platform_id equals the argument. Shortcuts
            // of other types on that platform are not touched.
            case 2: {
                StatementFactory factory = (StatementFactory) input;
                factory.getClass();
                SqlStatement statement = factory.prepare("DELETE FROM shortcuts WHERE type = 'Retro' AND platform_id = ?");
                try {
                    RoomConverters converters = shortcutDao.roomConverters;
                    converters.getClass();
                    String argument = boundArgument;
                    argument.getClass();
                    statement.bindString(1, argument);
                    // step executes the DELETE. Its boolean result is not used, because a DELETE
                    // produces no result rows.
                    statement.step();
                    // The result comes from DbUtil.changedRowCount on the same factory, and this
                    // call must stay after step so the DELETE has already run. This is the only
                    // delete here that returns something other than UnitValue.INSTANCE.
                    return DbUtil.changedRowCount(factory);
                } finally { statement.close(); }
            }
            case 3: {
                StatementFactory factory = (StatementFactory) input;
                factory.getClass();
                // Case 3 returns the metadata of every Retro shortcut on the platform. The inner
                // join drops shortcuts that have no metadata row. Ordering by s.rowid matches the
                // order cases 4 and 17 use, so the two lists line up index by index only when
                // every such shortcut has metadata. m.* keeps the metadata column names that the
                // lookups below expect.
                SqlStatement statement = factory.prepare("\n        SELECT m.*\n        FROM metadata m\n        INNER JOIN shortcuts s ON s.id = m.id\n        WHERE s.type = 'Retro' AND s.platform_id = ?\n        ORDER BY s.rowid\n        ");
                try {
                    RoomConverters converters = shortcutDao.roomConverters;
                    converters.getClass();
                    String argument = boundArgument;
                    argument.getClass();
                    statement.bindString(1, argument);
                    int columnIndex = StatementUtil.getColumnIndexOrThrow(statement, "id");
                    int columnIndex2 = StatementUtil.getColumnIndexOrThrow(statement, "type");
                    int columnIndex3 = StatementUtil.getColumnIndexOrThrow(statement, "title_override");
                    int columnIndex4 = StatementUtil.getColumnIndexOrThrow(statement, "hidden");
                    int columnIndex5 = StatementUtil.getColumnIndexOrThrow(statement, "last_played");
                    int columnIndex6 = StatementUtil.getColumnIndexOrThrow(statement, "image_model_key");
                    int columnIndex7 = StatementUtil.getColumnIndexOrThrow(statement, "extras");
                    int columnIndex8 = StatementUtil.getColumnIndexOrThrow(statement, "child_ids");
                    int columnIndex9 = StatementUtil.getColumnIndexOrThrow(statement, "preferred_player");
                    int columnIndex10 = StatementUtil.getColumnIndexOrThrow(statement, "ignored_games");
                    int columnIndex11 = StatementUtil.getColumnIndexOrThrow(statement, "uri_data");
                    int columnIndex12 = StatementUtil.getColumnIndexOrThrow(statement, "retro_achievement_id");
                    int columnIndex13 = StatementUtil.getColumnIndexOrThrow(statement, "is_game_override");
                    // Rows are appended in ORDER BY sequence. A platform with no matches gives an
                    // empty list, not null.
                    ArrayList list = new ArrayList();
                    // Each row is mapped exactly as in case 0. A change to the metadata columns
                    // has to be made in case 0, here and in loadMetadata alike.
                    while (statement.step()) {
                        java.lang.String texts;
                        Boolean decodedOpt;
                        Number num;
                        String string = statement.getString(columnIndex);
                        string.getClass();
                        ShortcutMetadataType type = RoomConverters.decodeMetadataType(statement.getString(columnIndex2));
                        if (statement.isNull(columnIndex3)) {
                            texts = null;
                        } else {
                            texts = statement.getString(columnIndex3);
                        }
                        boolean hidden = (int) statement.getLong(columnIndex4) != 0;
                        long lastPlayed = statement.getLong(columnIndex5);
                        String text11 = null;
                        if (statement.isNull(columnIndex6)) {
                            text11 = null;
                        } else {
                            text11 = statement.getString(columnIndex6);
                        }
                        String text12 = null;
                        if (statement.isNull(columnIndex7)) {
                            text12 = null;
                        } else {
                            text12 = statement.getString(columnIndex7);
                        }
                        Map map = RoomConverters.decodeMap(text12);
                        ArrayList shortcutIds = RoomConverters.decodeShortcutIds(statement.isNull(columnIndex8) ? null : statement.getString(columnIndex8));
                        java.lang.String texts2 = null;
                        if (statement.isNull(columnIndex9)) {
                            texts2 = null;
                        } else {
                            java.lang.String streamByte = statement.getString(columnIndex9);
                            texts2 = streamByte == null ? null : streamByte;
                        }
                        LinkedHashMap map2 = RoomConverters.decodeShortcutIdMap(statement.isNull(columnIndex10) ? null : statement.getString(columnIndex10));
                        String text13 = null;
                        if (statement.isNull(columnIndex11)) {
                            text13 = null;
                        } else {
                            text13 = statement.getString(columnIndex11);
                        }
                        String text14 = null;
                        if (statement.isNull(columnIndex12)) {
                            text14 = null;
                        } else {
                            text14 = statement.getString(columnIndex12);
                        }
                        if (statement.isNull(columnIndex13)) {
                            decodedOpt = null;
                        } else {
                            num = (int) statement.getLong(columnIndex13);
                            if (num != null) {
                                decodedOpt = num.intValue() != 0 ? true : false;
                            } else {
                                decodedOpt = null;
                            }
                        }
                        list.add(new ShortcutMetadataTable(string, type, texts, hidden, lastPlayed, text11, map, shortcutIds, texts2, map2, text13, text14, decodedOpt, null));
                    }
                    return list;
                } finally { statement.close(); }
            }
            case 4: {
                StatementFactory factory = (StatementFactory) input;
                factory.getClass();
                // Case 4 lists every Retro shortcut on the platform in rowid order. It uses the
                // same SQL and row mapping as loadRetroShortcuts, which case 17 calls.
                SqlStatement statement = factory.prepare("SELECT * FROM shortcuts WHERE type = 'Retro' AND platform_id = ? ORDER BY rowid");
                try {
                    RoomConverters converters = shortcutDao.roomConverters;
                    converters.getClass();
                    String argument = boundArgument;
                    argument.getClass();
                    statement.bindString(1, argument);
                    int columnIndex = StatementUtil.getColumnIndexOrThrow(statement, "id");
                    int columnIndex2 = StatementUtil.getColumnIndexOrThrow(statement, "type");
                    int columnIndex3 = StatementUtil.getColumnIndexOrThrow(statement, "package_name");
                    int columnIndex4 = StatementUtil.getColumnIndexOrThrow(statement, "android_shortcut_id");
                    int columnIndex5 = StatementUtil.getColumnIndexOrThrow(statement, "platform_id");
                    int columnIndex6 = StatementUtil.getColumnIndexOrThrow(statement, "name");
                    int columnIndex7 = StatementUtil.getColumnIndexOrThrow(statement, "files");
                    int columnIndex8 = StatementUtil.getColumnIndexOrThrow(statement, "short_name");
                    int columnIndex9 = StatementUtil.getColumnIndexOrThrow(statement, "title_key");
                    int columnIndex10 = StatementUtil.getColumnIndexOrThrow(statement, "search_key");
                    int columnIndex11 = StatementUtil.getColumnIndexOrThrow(statement, "keys_version");
                    int columnIndex12 = StatementUtil.getColumnIndexOrThrow(statement, "rom_folder");
                    // A platform with no Retro shortcuts gives an empty list, never null.
                    ArrayList list = new ArrayList();
                    // Each row is mapped the same way as the single row in case 1, so the shortcut
                    // column handling is repeated across cases 1, 4, 5 and the helper methods.
                    while (statement.step()) {
                        Integer kotlinKeysVersion;
                        int num;
                        String string = statement.getString(columnIndex);
                        string.getClass();
                        ShortcutEntityType type = RoomConverters.decodeEntityType(statement.getString(columnIndex2));
                        String text10 = null;
                        if (statement.isNull(columnIndex3)) {
                            text10 = null;
                        } else {
                            text10 = statement.getString(columnIndex3);
                        }
                        String text11 = null;
                        if (statement.isNull(columnIndex4)) {
                            text11 = null;
                        } else {
                            text11 = statement.getString(columnIndex4);
                        }
                        java.lang.String texts3 = null;
                        if (statement.isNull(columnIndex5)) {
                            texts3 = null;
                        } else {
                            java.lang.String streamByte = statement.getString(columnIndex5);
                            texts3 = streamByte == null ? null : streamByte;
                        }
                        String text12 = null;
                        if (statement.isNull(columnIndex6)) {
                            text12 = null;
                        } else {
                            text12 = statement.getString(columnIndex6);
                        }
                        List retroGameFiles = RoomConverters.decodeRetroGameFiles(statement.isNull(columnIndex7) ? null : statement.getString(columnIndex7));
                        java.lang.String texts4 = null;
                        if (statement.isNull(columnIndex8)) {
                            texts4 = null;
                        } else {
                            java.lang.String streamByte2 = statement.getString(columnIndex8);
                            texts4 = streamByte2 == null ? null : streamByte2;
                        }
                        String text13 = null;
                        if (statement.isNull(columnIndex9)) {
                            text13 = null;
                        } else {
                            text13 = statement.getString(columnIndex9);
                        }
                        String text14 = null;
                        if (statement.isNull(columnIndex10)) {
                            text14 = null;
                        } else {
                            text14 = statement.getString(columnIndex10);
                        }
                        // A NULL keys_version stays null; otherwise the long is narrowed to int
                        // and boxed.
                        if (statement.isNull(columnIndex11)) {
                            kotlinKeysVersion = null;
                        } else {
                            num = (int) statement.getLong(columnIndex11);
                            kotlinKeysVersion = Integer.valueOf(num);
                        }
                        // rom_folder again has no isNull check, matching case 1.
                        java.lang.String texts5 = statement.getString(columnIndex12);
                        list.add(new RuntimeShortcutEntityTable(string, type, text10, text11, texts3, text12, retroGameFiles, texts4, text13, text14, kotlinKeysVersion, texts5, null));
                    }
                    return list;
                } finally { statement.close(); }
            }
            case 5: {
                StatementFactory factory = (StatementFactory) input;
                factory.getClass();
                // Case 5 loads one shortcut of any type by id. loadShortcut, which case 10 calls,
                // runs the same SQL and mapping.
                SqlStatement statement = factory.prepare("SELECT * FROM shortcuts WHERE id = ?");
                try {
                    RoomConverters converters = shortcutDao.roomConverters;
                    converters.getClass();
                    String argument = boundArgument;
                    argument.getClass();
                    statement.bindString(1, argument);
                    int columnIndex = StatementUtil.getColumnIndexOrThrow(statement, "id");
                    int columnIndex2 = StatementUtil.getColumnIndexOrThrow(statement, "type");
                    int columnIndex3 = StatementUtil.getColumnIndexOrThrow(statement, "package_name");
                    int columnIndex4 = StatementUtil.getColumnIndexOrThrow(statement, "android_shortcut_id");
                    int columnIndex5 = StatementUtil.getColumnIndexOrThrow(statement, "platform_id");
                    int columnIndex6 = StatementUtil.getColumnIndexOrThrow(statement, "name");
                    int columnIndex7 = StatementUtil.getColumnIndexOrThrow(statement, "files");
                    int columnIndex8 = StatementUtil.getColumnIndexOrThrow(statement, "short_name");
                    int columnIndex9 = StatementUtil.getColumnIndexOrThrow(statement, "title_key");
                    int columnIndex10 = StatementUtil.getColumnIndexOrThrow(statement, "search_key");
                    int columnIndex11 = StatementUtil.getColumnIndexOrThrow(statement, "keys_version");
                    int columnIndex12 = StatementUtil.getColumnIndexOrThrow(statement, "rom_folder");
                    // Only the first row is read, and with no match the result is null.
                    if (!statement.step()) return null;
                    Integer kotlinKeysVersion;
                    int num;
                    String string = statement.getString(columnIndex);
                    string.getClass();
                    ShortcutEntityType type = RoomConverters.decodeEntityType(statement.getString(columnIndex2));
                    String text10 = null;
                    if (statement.isNull(columnIndex3)) {
                        text10 = null;
                    } else {
                        text10 = statement.getString(columnIndex3);
                    }
                    String text11 = null;
                    if (statement.isNull(columnIndex4)) {
                        text11 = null;
                    } else {
                        text11 = statement.getString(columnIndex4);
                    }
                    java.lang.String texts = null;
                    if (statement.isNull(columnIndex5)) {
                        texts = null;
                    } else {
                        java.lang.String streamByte = statement.getString(columnIndex5);
                        texts = streamByte == null ? null : streamByte;
                    }
                    String text12 = null;
                    if (statement.isNull(columnIndex6)) {
                        text12 = null;
                    } else {
                        text12 = statement.getString(columnIndex6);
                    }
                    List retroGameFiles = RoomConverters.decodeRetroGameFiles(statement.isNull(columnIndex7) ? null : statement.getString(columnIndex7));
                    java.lang.String texts2 = null;
                    if (statement.isNull(columnIndex8)) {
                        texts2 = null;
                    } else {
                        java.lang.String streamByte2 = statement.getString(columnIndex8);
                        texts2 = streamByte2 == null ? null : streamByte2;
                    }
                    String text13 = null;
                    if (statement.isNull(columnIndex9)) {
                        text13 = null;
                    } else {
                        text13 = statement.getString(columnIndex9);
                    }
                    String text14 = null;
                    if (statement.isNull(columnIndex10)) {
                        text14 = null;
                    } else {
                        text14 = statement.getString(columnIndex10);
                    }
                    // Same keys_version rule as the other shortcut mappings: NULL stays null, and
                    // any other value is narrowed to int.
                    if (statement.isNull(columnIndex11)) {
                        kotlinKeysVersion = null;
                    } else {
                        num = (int) statement.getLong(columnIndex11);
                        kotlinKeysVersion = Integer.valueOf(num);
                    }
                    java.lang.String texts3 = statement.getString(columnIndex12);
                    return new RuntimeShortcutEntityTable(string, type, text10, text11, texts, text12, retroGameFiles, texts2, text13, text14, kotlinKeysVersion, texts3, null);
                } finally { statement.close(); }
            }
            case 6: {
                StatementFactory factory = (StatementFactory) input;
                factory.getClass();
                // Case 6 finds the highest retro_cache rowid on the platform whose id also belongs
                // to a Retro shortcut. An aggregate with no GROUP BY yields one row even when
                // nothing matches, and MAX over no rows is NULL. The null branch below therefore
                // covers a platform with no cache rows.
                SqlStatement statement = factory.prepare("\n        SELECT MAX(rc.rowid)\n        FROM retro_cache rc\n        JOIN shortcuts s ON s.id = rc.id AND s.type = 'Retro'\n        WHERE rc.platform_id = ?\n        ");
                try {
                    RoomConverters converters = shortcutDao.roomConverters;
                    converters.getClass();
                    String argument = boundArgument;
                    argument.getClass();
                    statement.bindString(1, argument);
                    // If step reports no row at all, null is returned as well.
                    if (!statement.step()) return null;
                    // Column 0 is the only result column. A NULL maximum becomes null; otherwise
                    // the rowid is boxed as a Long, so 42 becomes Long 42.
                    return statement.isNull(0) ? null : Long.valueOf(statement.getLong(0));
                } finally { statement.close(); }
            }
            // Calls loadMetadata, which runs the same metadata-by-id lookup and mapping as case 0.
            case 7: return loadMetadata(input);
            case 8: {
                StatementFactory factory = (StatementFactory) input;
                factory.getClass();
                // Case 8 clears every retro_cache row whose platform_id equals the argument.
                // Unlike case 6, there is no join, so the shortcut type does not matter.
                SqlStatement statement = factory.prepare("DELETE FROM retro_cache WHERE platform_id = ?");
                try {
                    RoomConverters converters = shortcutDao.roomConverters;
                    converters.getClass();
                    String argument = boundArgument;
                    argument.getClass();
                    statement.bindString(1, argument);
                    statement.step();
                    // Returns the unit marker and does not report how many rows were removed.
                    return UnitValue.INSTANCE;
                } finally { statement.close(); }
            }
            case 9: {
                StatementFactory factory = (StatementFactory) input;
                factory.getClass();
                // Case 9 deletes the stored_shortcuts row with the given id. A missing id deletes
                // nothing and still returns UnitValue.INSTANCE.
                SqlStatement statement = factory.prepare("DELETE FROM stored_shortcuts WHERE id = ?");
                try {
                    RoomConverters converters = shortcutDao.roomConverters;
                    converters.getClass();
                    String argument = boundArgument;
                    argument.getClass();
                    statement.bindString(1, argument);
                    statement.step();
                    return UnitValue.INSTANCE;
                } finally { statement.close(); }
            }
            // Calls loadShortcut, the same shortcut-by-id lookup as case 5.
            case 10: return loadShortcut(input);
            case 11: {
                StatementFactory factory = (StatementFactory) input;
                factory.getClass();
                // Case 11 collects the ids of Retro shortcuts on the platform. There is no ORDER
                // BY, so the list follows whatever order SQLite returns, unlike cases 4 and 17.
                SqlStatement statement = factory.prepare("SELECT id FROM shortcuts WHERE type = 'Retro' AND platform_id = ?");
                try {
                    RoomConverters converters = shortcutDao.roomConverters;
                    converters.getClass();
                    String argument = boundArgument;
                    argument.getClass();
                    statement.bindString(1, argument);
                    ArrayList list = new ArrayList();
                    // Each row yields one id; no matches give an empty list.
                    while (statement.step()) {
                        String string = statement.getString(0);
                        // The converters null check repeats once per row. The id text is wrapped
                        // by ShortcutId.of instead of being decoded through RoomConverters.
                        converters.getClass();
                        string.getClass();
                        // If getString had returned null for the id, the getClass call above would
                        // already have thrown, so ShortcutId.of always receives a non-null string.
                        list.add(ShortcutId.of(string));
                    }
                    return list;
                } finally { statement.close(); }
            }
            case 12: {
                StatementFactory factory = (StatementFactory) input;
                factory.getClass();
                // Case 12 deletes the metadata row with the given id. This statement names only
                // the metadata table.
                SqlStatement statement = factory.prepare("DELETE FROM metadata WHERE id = ?");
                try {
                    RoomConverters converters = shortcutDao.roomConverters;
                    converters.getClass();
                    String argument = boundArgument;
                    argument.getClass();
                    statement.bindString(1, argument);
                    statement.step();
                    return UnitValue.INSTANCE;
                } finally { statement.close(); }
            }
            case 13: {
                StatementFactory factory = (StatementFactory) input;
                factory.getClass();
                // Case 13 deletes the shortcuts row with the given id, whatever its type. This
                // statement names only the shortcuts table.
                SqlStatement statement = factory.prepare("DELETE FROM shortcuts WHERE id = ?");
                try {
                    RoomConverters converters = shortcutDao.roomConverters;
                    converters.getClass();
                    String argument = boundArgument;
                    argument.getClass();
                    statement.bindString(1, argument);
                    statement.step();
                    return UnitValue.INSTANCE;
                } finally { statement.close(); }
            }
            case 14: {
                StatementFactory factory = (StatementFactory) input;
                factory.getClass();
                // Case 14 counts the Retro shortcuts on the platform. COUNT(*) always yields one
                // row, so i stays 0 only if step reports none.
                SqlStatement statement = factory.prepare("SELECT COUNT(*) FROM shortcuts WHERE type = 'Retro' AND platform_id = ?");
                try {
                    RoomConverters converters = shortcutDao.roomConverters;
                    converters.getClass();
                    String argument = boundArgument;
                    argument.getClass();
                    statement.bindString(1, argument);
                    int i = 0;
                    if (statement.step()) {
                        // The long count is narrowed to int, so a count of 7 becomes Integer 7.
                        i = (int) statement.getLong(0);
                    }
                    return Integer.valueOf(i);
                } finally { statement.close(); }
            }
            // Calls loadPackageShortcutIds. This is the kind the two-argument constructor sets.
            case 15: return loadPackageShortcutIds(input);
            // Calls loadOtherShortcutIds, which lists every id except the argument and except rows
            // of type 'Add'.
            case 16: return loadOtherShortcutIds(input);
            // Calls loadRetroShortcuts, which matches case 4 in both SQL and mapping.
            case 17: return loadRetroShortcuts(input);
            // Breaking out instead of returning is what sends any unmatched kind to the rom_folder
            // query below.
            default: break;
        }
        StatementFactory factory17 = (StatementFactory) input;
        factory17.getClass();
        // Lists each distinct, non-empty rom_folder among Retro shortcuts on the platform. The
        // unary + on type is a SQLite idiom that stops the query planner from using an index on
        // type for that term. The <> '' test also drops NULL folders, because a comparison with
        // NULL is never true.
        SqlStatement statement17 = factory17.prepare("SELECT DISTINCT rom_folder FROM shortcuts WHERE +type = 'Retro' AND platform_id = ? AND rom_folder <> ''");
        try {
            RoomConverters converters = shortcutDao.roomConverters;
            converters.getClass();
            String argument = boundArgument;
            argument.getClass();
            statement17.bindString(1, argument);
            // DISTINCT already removed duplicate folders, so each string is added as getString
            // returns it. No match gives an empty list.
            ArrayList list17 = new ArrayList();
            while (statement17.step()) {
                list17.add(statement17.getString(0));
            }
            return list17;
        } finally { statement17.close(); }
        } catch (Throwable th) { throw sneakyThrow(th); }
    }

    /**
     * Parameters come in the order dao, argument, kind. The two-argument constructor takes the
     * argument first and fixes the kind at 15. Nothing is null-checked here; on most paths a null
     * argument is caught only when invoke runs.
     */
    public ShortcutQueryTask(ShortcutDao_Impl _shortcutDao_Impl_, String _boundArgument_, int _queryKind_) {
        queryKind = _queryKind_;
        shortcutDao = _shortcutDao_Impl_;
        boundArgument = _boundArgument_;
    }
    /**
     * Runs the same query and row mapping as case 0, with named locals. It returns one
     * ShortcutMetadataTable, or null when no metadata row has the id. It declares Exception, and
     * invoke's catch passes that on through sneakyThrow.
     */
    private final Object loadMetadata(Object obj) throws Exception {
            StatementFactory factory = (StatementFactory) obj;
            factory.getClass();
            SqlStatement statement = factory.prepare("SELECT * FROM metadata WHERE id = ?");
            try {
                RoomConverters converters = shortcutDao.roomConverters;
                converters.getClass();
                String argument = boundArgument;
                argument.getClass();
                statement.bindString(1, argument);
                // Every column position is resolved before the first step, as in case 0.
                int idColumn = StatementUtil.getColumnIndexOrThrow(statement, "id");
                int typeColumn = StatementUtil.getColumnIndexOrThrow(statement, "type");
                int titleOverrideColumn = StatementUtil.getColumnIndexOrThrow(statement, "title_override");
                int hiddenColumn = StatementUtil.getColumnIndexOrThrow(statement, "hidden");
                int lastPlayedColumn = StatementUtil.getColumnIndexOrThrow(statement, "last_played");
                int imageModelKeyColumn = StatementUtil.getColumnIndexOrThrow(statement, "image_model_key");
                int extrasColumn = StatementUtil.getColumnIndexOrThrow(statement, "extras");
                int childIdsColumn = StatementUtil.getColumnIndexOrThrow(statement, "child_ids");
                int preferredPlayerColumn = StatementUtil.getColumnIndexOrThrow(statement, "preferred_player");
                int ignoredGamesColumn = StatementUtil.getColumnIndexOrThrow(statement, "ignored_games");
                int uriDataColumn = StatementUtil.getColumnIndexOrThrow(statement, "uri_data");
                int retroAchievementIdColumn = StatementUtil.getColumnIndexOrThrow(statement, "retro_achievement_id");
                int isGameOverrideColumn = StatementUtil.getColumnIndexOrThrow(statement, "is_game_override");
                // No row means there is no metadata for the id, so null is returned. The finally
                // block still closes the statement.
                if (!statement.step()) return null;

                // A null id throws NullPointerException at getClass, so a returned table never
                // carries a null id.
                String id = statement.getString(idColumn);
                id.getClass();

                ShortcutMetadataType metadataType = RoomConverters.decodeMetadataType(statement.getString(typeColumn));
                String titleOverride = statement.isNull(titleOverrideColumn) ? null : statement.getString(titleOverrideColumn);
                // The stored integer is narrowed to int and compared with 0, so 1 reads as true.
                boolean hidden = ((int) statement.getLong(hiddenColumn)) != 0;
                long lastPlayed = statement.getLong(lastPlayedColumn);
                String imageModelKey = statement.isNull(imageModelKeyColumn) ? null : statement.getString(imageModelKeyColumn);
                String extrasText = statement.isNull(extrasColumn) ? null : statement.getString(extrasColumn);
                Map extras = RoomConverters.decodeMap(extrasText);

                ArrayList childIds = RoomConverters.decodeShortcutIds(statement.isNull(childIdsColumn) ? null : statement.getString(childIdsColumn));

                String preferredPlayerText = !statement.isNull(preferredPlayerColumn) ? statement.getString(preferredPlayerColumn) : null;
                String preferredPlayer = preferredPlayerText == null ? null : preferredPlayerText;
                LinkedHashMap ignoredGames = RoomConverters.decodeShortcutIdMap(statement.isNull(ignoredGamesColumn) ? null : statement.getString(ignoredGamesColumn));

                String uriData = statement.isNull(uriDataColumn) ? null : statement.getString(uriDataColumn);
                String retroAchievementId = statement.isNull(retroAchievementIdColumn) ? null : statement.getString(retroAchievementIdColumn);
                Boolean isGameOverride = null;
                // isGameOverride is set only when the column is non-NULL, so NULL stays null and
                // remains distinct from false.
                if (!statement.isNull(isGameOverrideColumn)) {
                    Number overrideValue = (int) statement.getLong(isGameOverrideColumn);
                    isGameOverride = overrideValue != null ? Boolean.valueOf(overrideValue.intValue() != 0) : null;
                }
                // The arguments follow the column order resolved above, with null as the final
                // argument, as in cases 0 and 3.
                return new ShortcutMetadataTable(id, metadataType, titleOverride, hidden, lastPlayed, imageModelKey, extras, childIds, preferredPlayer, ignoredGames, uriData, retroAchievementId, isGameOverride, null);
            } finally {
                statement.close();
            }
    }
    /**
     * Runs the same statement and mapping as case 5. It looks up one shortcut of any type by id
     * and returns a RuntimeShortcutEntityTable, or null when nothing matches.
     */
    private final Object loadShortcut(Object obj) throws Exception {
            StatementFactory factory = (StatementFactory) obj;
            factory.getClass();
            SqlStatement statement = factory.prepare("SELECT * FROM shortcuts WHERE id = ?");
            try {
                RoomConverters converters = shortcutDao.roomConverters;
                converters.getClass();
                String argument = boundArgument;
                argument.getClass();
                statement.bindString(1, argument);
                int idColumn = StatementUtil.getColumnIndexOrThrow(statement, "id");
                int typeColumn = StatementUtil.getColumnIndexOrThrow(statement, "type");
                int packageNameColumn = StatementUtil.getColumnIndexOrThrow(statement, "package_name");
                int androidShortcutIdColumn = StatementUtil.getColumnIndexOrThrow(statement, "android_shortcut_id");
                int platformIdColumn = StatementUtil.getColumnIndexOrThrow(statement, "platform_id");
                int nameColumn = StatementUtil.getColumnIndexOrThrow(statement, "name");
                int filesColumn = StatementUtil.getColumnIndexOrThrow(statement, "files");
                int shortNameColumn = StatementUtil.getColumnIndexOrThrow(statement, "short_name");
                int titleKeyColumn = StatementUtil.getColumnIndexOrThrow(statement, "title_key");
                int searchKeyColumn = StatementUtil.getColumnIndexOrThrow(statement, "search_key");
                int keysVersionColumn = StatementUtil.getColumnIndexOrThrow(statement, "keys_version");
                int romFolderColumn = StatementUtil.getColumnIndexOrThrow(statement, "rom_folder");
                // keysVersion starts as null and is replaced only when the keys_version column is
                // non-NULL.
                Integer keysVersion = null;
                if (!statement.step()) return null;

                String id = statement.getString(idColumn);
                id.getClass();
                ShortcutEntityType entityType = RoomConverters.decodeEntityType(statement.getString(typeColumn));
                String packageName = statement.isNull(packageNameColumn) ? null : statement.getString(packageNameColumn);
                String androidShortcutId = statement.isNull(androidShortcutIdColumn) ? null : statement.getString(androidShortcutIdColumn);
                // A NULL platform_id gives null; otherwise the text is kept unchanged.
                String platformIdText = !statement.isNull(platformIdColumn) ? statement.getString(platformIdColumn) : null;
                String platformId = platformIdText == null ? null : platformIdText;
                String name = statement.isNull(nameColumn) ? null : statement.getString(nameColumn);
                List files = RoomConverters.decodeRetroGameFiles(statement.isNull(filesColumn) ? null : statement.getString(filesColumn));

                String shortNameText = !statement.isNull(shortNameColumn) ? statement.getString(shortNameColumn) : null;
                String shortName = shortNameText == null ? null : shortNameText;
                String titleKey = statement.isNull(titleKeyColumn) ? null : statement.getString(titleKeyColumn);
                String searchKey = statement.isNull(searchKeyColumn) ? null : statement.getString(searchKeyColumn);
                if (!statement.isNull(keysVersionColumn)) {
                    keysVersion = Integer.valueOf((int) statement.getLong(keysVersionColumn));
                }
                // rom_folder is the only text column read without an isNull check, as in cases 1,
                // 4 and 5.
                String romFolder = statement.getString(romFolderColumn);
                return new RuntimeShortcutEntityTable(id, entityType, packageName, androidShortcutId, platformId, name, files, shortName, titleKey, searchKey, keysVersion, romFolder, null);
            } finally {
                statement.close();
            }
    }
    /**
     * Returns the ids of all shortcuts whose package_name equals the argument, as ShortcutId
     * values in the order SQLite yields them; no match gives an empty list. Unlike the other
     * paths, it binds the argument directly without a getClass check first, and touches
     * roomConverters only inside the loop.
     */
    private final Object loadPackageShortcutIds(Object obj) throws Exception {
            StatementFactory factory = (StatementFactory) obj;
            factory.getClass();
            SqlStatement statement = factory.prepare("SELECT id FROM shortcuts WHERE package_name = ?");
            try {
                String argument = boundArgument;
                ShortcutDao_Impl dao = shortcutDao;
                statement.bindString(1, argument);
                ArrayList ids = new ArrayList();
                // A row with a NULL package_name never satisfies the = test, so it is never
                // returned.
                while (statement.step()) {
                    String id = statement.getString(0);
                    dao.roomConverters.getClass();
                    id.getClass();
                    ids.add(ShortcutId.of(id));
                }
                return ids;
            } finally {
                statement.close();
            }
    }
    /**
     * Lists the ids of all shortcuts except the one equal to the argument and except rows of type
     * 'Add'. Because != against NULL is never true, rows whose type is NULL are left out as well.
     * For example, with argument a and rows a/Retro, b/Add and c/Platform, only c is returned.
     */
    private final Object loadOtherShortcutIds(Object obj) throws Exception {
        StatementFactory factory = (StatementFactory) obj;
        factory.getClass();
        SqlStatement statement = factory.prepare("SELECT id FROM shortcuts WHERE id != ? AND type != 'Add'");
        try {
            RoomConverters converters = shortcutDao.roomConverters;
            converters.getClass();
            String argument = boundArgument;
            argument.getClass();
            statement.bindString(1, argument);
            ArrayList ids = new ArrayList();
            while (statement.step()) {
                String id = statement.getString(0);
                converters.getClass();
                id.getClass();
                ids.add(ShortcutId.of(id));
            }
            return ids;
        } finally {
            statement.close();
        }
    }
    /**
     * Runs the same SQL and mapping as case 4. It returns every Retro shortcut on the platform
     * named by the argument, in rowid order, as RuntimeShortcutEntityTable rows, or an empty list
     * when there are none.
     */
    private final Object loadRetroShortcuts(Object obj) throws Exception {
            StatementFactory factory = (StatementFactory) obj;
            factory.getClass();
            SqlStatement statement = factory.prepare("SELECT * FROM shortcuts WHERE type = 'Retro' AND platform_id = ? ORDER BY rowid");
            try {
                RoomConverters converters = shortcutDao.roomConverters;
                converters.getClass();
                String argument = boundArgument;
                argument.getClass();
                statement.bindString(1, argument);
                int idColumn = StatementUtil.getColumnIndexOrThrow(statement, "id");
                int typeColumn = StatementUtil.getColumnIndexOrThrow(statement, "type");
                int packageNameColumn = StatementUtil.getColumnIndexOrThrow(statement, "package_name");
                int androidShortcutIdColumn = StatementUtil.getColumnIndexOrThrow(statement, "android_shortcut_id");
                int platformIdColumn = StatementUtil.getColumnIndexOrThrow(statement, "platform_id");
                int nameColumn = StatementUtil.getColumnIndexOrThrow(statement, "name");
                int filesColumn = StatementUtil.getColumnIndexOrThrow(statement, "files");
                int shortNameColumn = StatementUtil.getColumnIndexOrThrow(statement, "short_name");
                int titleKeyColumn = StatementUtil.getColumnIndexOrThrow(statement, "title_key");
                int searchKeyColumn = StatementUtil.getColumnIndexOrThrow(statement, "search_key");
                int keysVersionColumn = StatementUtil.getColumnIndexOrThrow(statement, "keys_version");
                int romFolderColumn = StatementUtil.getColumnIndexOrThrow(statement, "rom_folder");
                ArrayList shortcuts = new ArrayList();
                // Every column is read once per row, in the order the constructor expects.
                while (statement.step()) {
                    String id = statement.getString(idColumn);
                    id.getClass();
                    ShortcutEntityType entityType = RoomConverters.decodeEntityType(statement.getString(typeColumn));
                    String packageName = statement.isNull(packageNameColumn) ? null : statement.getString(packageNameColumn);
                    String androidShortcutId = statement.isNull(androidShortcutIdColumn) ? null : statement.getString(androidShortcutIdColumn);
                    String platformIdText = !statement.isNull(platformIdColumn) ? statement.getString(platformIdColumn) : null;
                    String platformId = platformIdText == null ? null : platformIdText;
                    String name = statement.isNull(nameColumn) ? null : statement.getString(nameColumn);
                    List files = RoomConverters.decodeRetroGameFiles(statement.isNull(filesColumn) ? null : statement.getString(filesColumn));
                    String shortNameText = !statement.isNull(shortNameColumn) ? statement.getString(shortNameColumn) : null;
                    String shortName = shortNameText == null ? null : shortNameText;
                    String titleKey = statement.isNull(titleKeyColumn) ? null : statement.getString(titleKeyColumn);
                    String searchKey = statement.isNull(searchKeyColumn) ? null : statement.getString(searchKeyColumn);
                    // A NULL keys_version stays null; any other value is narrowed to int, as in
                    // the other shortcut mappings.
                    Integer keysVersion = statement.isNull(keysVersionColumn) ? null : Integer.valueOf((int) statement.getLong(keysVersionColumn));
                    String romFolder = statement.getString(romFolderColumn);
                    // The final null argument matches every other RuntimeShortcutEntityTable built
                    // in this class.
                    shortcuts.add(new RuntimeShortcutEntityTable(id, entityType, packageName, androidShortcutId, platformId, name, files, shortName, titleKey, searchKey, keysVersion, romFolder, null));
                }
                return shortcuts;
            } finally {
                statement.close();
            }
    }

    // Defaults to the package shortcut id lookup.
    public ShortcutQueryTask(String str, ShortcutDao_Impl shortcutDao_Impl) {
        // Only kind 15 can be reached through this constructor; every other kind needs the
        // three-argument form.
        this.queryKind = 15;
        this.boundArgument = str;
        this.shortcutDao = shortcutDao_Impl;
    }

    /**
     * Rethrows the given throwable as it is. The cast to T is unchecked and erased at run time,
     * and T is inferred as RuntimeException at invoke's call site, so checked exceptions leave
     * invoke unwrapped. The RuntimeException return type only lets the caller write throw; the
     * method never returns normally.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
