/*
 * Carries two strings and uses its integer selector to decide what to do with the callback
 * argument. It can update account login settings, set accessibility semantics on a compose state,
 * run one of five SQL statements through a statement factory, or add an ignored-game entry to
 * shortcut metadata. The settings and metadata branches return modified copies. The semantics
 * branches and most SQL branches return the unit value, the collection query returns an entity or
 * null, and the sync-error update returns a row count. Any throwable, checked or not, is rethrown
 * unchanged through the generic helper.
 */
package unnamed;

import com.k2.consolelauncher.core.model.AccountsSettings;
import com.k2.consolelauncher.core.model.RetroAchievementsLoginInfo;
import com.k2.consolelauncher.core.model.ScreenScraperLoginInfo;
import com.k2.consolelauncher.core.model.ShortcutId;
import com.k2.consolelauncher.romm.cache.RommCollectionEntity;
import com.k2.consolelauncher.shortcuts.domain.PlatformMetadata;
import com.k2.consolelauncher.shortcuts.domain.ShortcutEditService;
import com.k2.consolelauncher.shortcuts.domain.ShortcutMetadata;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class SettingsEditor implements UnaryCallback {
    public final int owner;
    public final String subject;
    public final String target;

    public SettingsEditor(String first, String second, int i) {
        this.owner = i;
        this.subject = first;
        this.target = second;
    }

    public SettingsEditor(ShortcutEditService service, String first, String second) {
        // This constructor fixes the selector at 11, which is handled by the default ignored-game
        // branch.
        this.owner = 11;
        this.subject = first;
        this.target = second;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            String target = this.target;
            String subject = this.subject;
            switch (this.owner) {
                case 0: {
                    AccountsSettings settings = (AccountsSettings) obj;
                    // Calling getClass acts as a null check on the argument before it is used; the
                    // later branches use the same pattern.
                    settings.getClass();
                    // The second string is trimmed, and a blank result becomes null, so a
                    // whitespace-only entry stores no value. For example, "  " becomes null, while
                    // " ab " becomes "ab".
                    String trimmed = StringHelpers.trim(target).toString();
                    if (!(!StringHelpers.isBlank(trimmed))) {
                        trimmed = null;
                    }
                    // Mask 251 is binary 11111011, with only bit 2 clear. That bit matches the
                    // third argument, the new ScreenScraper login; the set bits mark the arguments
                    // whose nulls and falses are placeholders.
                    return AccountsSettings.copy(settings, null, null, new ScreenScraperLoginInfo(subject, trimmed), null, null, null, null, false, 251);
                }
                case 1: {
                    AccountsSettings settings = (AccountsSettings) obj;
                    settings.getClass();
                    String trimmed = StringHelpers.trim(target).toString();
                    if (!(!StringHelpers.isBlank(trimmed))) {
                        trimmed = null;
                    }
                    // Mask 254 has only bit 0 clear, so only the first argument, the
                    // RetroAchievements login, is taken from this call.
                    return AccountsSettings.copy(settings, new RetroAchievementsLoginInfo(subject, trimmed), null, null, null, null, null, null, false, 254);
                }
                case 2:
                    // The description joins the two strings with a comma and a space; case 3 joins
                    // them with a colon instead.
                    SemanticsSetters.setDescription((ComposeState2) obj, subject + ", " + target);
                    return UnitValue.INSTANCE;
                case 3: {
                    ComposeState2 state = (ComposeState2) obj;
                    state.getClass();
                    SemanticsSetters.setDescription(state, subject + ": " + target);
                    return UnitValue.INSTANCE;
                }
                case 4: {
                    ComposeState2 state = (ComposeState2) obj;
                    state.getClass();
                    // The node is marked selected exactly when the two strings are equal.
                    SemanticsSetters.setSelected(state, Checks.areEqual(subject, target));
                    return UnitValue.INSTANCE;
                }
                case 5: {
                    ComposeState2 state = (ComposeState2) obj;
                    state.getClass();
                    SemanticsSetters.setDescription(state, subject);
                    SemanticsSetters.setStateText(state, target);
                    return UnitValue.INSTANCE;
                }
                case 6: {
                    StatementFactory store = (StatementFactory) obj;
                    store.getClass();
                    // Replaces the first string with the second in folder child-id lists that
                    // contain the first string exactly once and do not already contain the second.
                    // "Exactly once" is tested by the length lost when the first string is removed
                    // being equal to its own length. For example, with "a1", the list "a1,b2"
                    // changes, but "a1,a1" loses 4 characters instead of 2 and stays as it is.
                    SqlStatement statement = store.prepare("UPDATE metadata SET child_ids = replace(child_ids, ?, ?) WHERE type = 'Folder' AND instr(child_ids, ?) > 0 AND instr(child_ids, ?) = 0 AND length(child_ids) - length(replace(child_ids, ?, '')) = length(?)");
                    try {
                        // Parameters are bound in placeholder order: old, new, old, new, old, old.
                        statement.bindString(1, subject);
                        statement.bindString(2, target);
                        statement.bindString(3, subject);
                        statement.bindString(4, target);
                        statement.bindString(5, subject);
                        statement.bindString(6, subject);
                        statement.step();
                        // The statement is closed here on success and in the catch block on
                        // failure before the error is rethrown; the other SQL branches follow the
                        // same pattern.
                        statement.close();
                        return UnitValue.INSTANCE;
                    } catch (Throwable error) {
                        statement.close();
                        throw error;
                    }
                }
                case 7: {
                    StatementFactory store = (StatementFactory) obj;
                    store.getClass();
                    SqlStatement statement = store.prepare("DELETE FROM romm_collection_roms WHERE serverId = ? AND collectionId = ?");
                    try {
                        statement.bindString(1, subject);
                        statement.bindString(2, target);
                        statement.step();
                        statement.close();
                        return UnitValue.INSTANCE;
                    } catch (Throwable error) {
                        statement.close();
                        throw error;
                    }
                }
                case 8: {
                    StatementFactory store = (StatementFactory) obj;
                    store.getClass();
                    SqlStatement statement = store.prepare("SELECT * FROM romm_collections WHERE serverId = ? AND collectionId = ?");
                    try {
                        statement.bindString(1, subject);
                        statement.bindString(2, target);
                        // Column indexes are looked up by name once, before the row is stepped.
                        int serverIdIndex = CursorUtil.columnIndexOf(statement, "serverId");
                        int collectionIdIndex = CursorUtil.columnIndexOf(statement, "collectionId");
                        int kindIndex = CursorUtil.columnIndexOf(statement, "kind");
                        int nameIndex = CursorUtil.columnIndexOf(statement, "name");
                        int descriptionIndex = CursorUtil.columnIndexOf(statement, "description");
                        int coverPathsIndex = CursorUtil.columnIndexOf(statement, "coverPaths");
                        int updatedAtIndex = CursorUtil.columnIndexOf(statement, "updatedAt");
                        int memberCountIndex = CursorUtil.columnIndexOf(statement, "memberCount");
                        int shownAsFolderIndex = CursorUtil.columnIndexOf(statement, "shownAsFolder");
                        int missingIndex = CursorUtil.columnIndexOf(statement, "missing");
                        RommCollectionEntity result = null;
                        // Only the first matching row is read. When no row matches, the result
                        // stays null.
                        if (statement.step()) {
                            String serverId = statement.getString(serverIdIndex);
                            String collectionId = statement.getString(collectionIdIndex);
                            String kind = statement.getString(kindIndex);
                            String name = statement.getString(nameIndex);
                            // Only description and updatedAt are checked for SQL null; the other
                            // text columns are read directly.
                            String description = !statement.isNull(descriptionIndex) ? statement.getString(descriptionIndex) : null;
                            String coverPaths = statement.getString(coverPathsIndex);
                            String updatedAt = statement.isNull(updatedAtIndex) ? null : statement.getString(updatedAtIndex);
                            int memberCount = (int) statement.getLong(memberCountIndex);
                            // Flags are stored as integers, and any nonzero value means true.
                            boolean shownAsFolder = ((int) statement.getLong(shownAsFolderIndex)) != 0;
                            boolean missing = ((int) statement.getLong(missingIndex)) != 0;
                            result = new RommCollectionEntity(serverId, collectionId, kind, name, description, coverPaths, updatedAt, memberCount, shownAsFolder, missing);
                        }
                        statement.close();
                        return result;
                    } catch (Throwable error) {
                        statement.close();
                        throw error;
                    }
                }
                case 9: {
                    StatementFactory store = (StatementFactory) obj;
                    store.getClass();
                    SqlStatement statement = store.prepare("UPDATE romm_sync SET lastError = ? WHERE serverId = ?");
                    try {
                        statement.bindString(1, subject);
                        statement.bindString(2, target);
                        statement.step();
                        // The returned count is read from the store after the step, giving the
                        // number of sync rows that received the new error text.
                        int changed = DbUtil.changedRows(store);
                        statement.close();
                        return Integer.valueOf(changed);
                    } catch (Throwable error) {
                        statement.close();
                        throw error;
                    }
                }
                case 10: {
                    StatementFactory store = (StatementFactory) obj;
                    store.getClass();
                    SqlStatement statement = store.prepare("DELETE FROM custom_images WHERE image_id = ? AND subfolder = ?");
                    try {
                        statement.bindString(1, subject);
                        statement.bindString(2, target);
                        statement.step();
                        statement.close();
                        return UnitValue.INSTANCE;
                    } catch (Throwable error) {
                        statement.close();
                        throw error;
                    }
                }
                default: {
                    ShortcutMetadata metadata = (ShortcutMetadata) obj;
                    metadata.getClass();
                    PlatformMetadata platformMetadata = ShortcutEditService.toPlatformMetadata(metadata);
                    Map ignoredGames = platformMetadata.ignoredGamesInfo;
                    ShortcutId shortcutId = ShortcutId.of(subject);
                    ignoredGames.getClass();
                    Map map;
                    // An empty map yields a one-entry immutable map. Otherwise the entries are
                    // copied into an insertion-ordered map and the new entry is added, which
                    // replaces any earlier value for the same shortcut id.
                    if (ignoredGames.isEmpty()) {
                        map = Collections.singletonMap(shortcutId, target);
                    } else {
                        AbstractMap copy = new LinkedHashMap<>(ignoredGames);
                        copy.put(shortcutId, target);
                        map = copy;
                    }
                    // Mask 11 is binary 1011 with only bit 2 clear, so only the third argument,
                    // the updated ignored-games map, is taken from this call.
                    return PlatformMetadata.copy(platformMetadata, null, null, map, null, 11);
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is not checked at runtime, so the original throwable itself is thrown and
        // the declared return is never reached.
        throw (T) thrown;
    }
}
