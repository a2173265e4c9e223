/*
 * Packs many small single-argument actions into one class: opcode picks the behavior, and argument
 * is the one string each behavior uses. Depending on opcode, the receiver can be one of several
 * types: a statement factory for a SQL query or delete, or a context sink that receives the
 * string. It can also be a metadata or game-info value copied with one field changed, a nullable
 * string, or a smart folder spec whose series condition is replaced. Every database opcode closes
 * its statement, and opcodes with no result return UnitValue.INSTANCE. The receiver's type must
 * match the opcode, or the cast throws ClassCastException.
 */
package unnamed;

import com.k2.consolelauncher.core.model.ShortcutId;
import com.k2.consolelauncher.core.model.smart.SmartCondition;
import com.k2.consolelauncher.core.model.smart.SmartFolderSpec;
import com.k2.consolelauncher.core.presentation.components.SettingsSearchTargetKt;
import com.k2.consolelauncher.romm.cache.RommPlatformRow;
import com.k2.consolelauncher.romm.cache.RommRomRow;
import com.k2.consolelauncher.shortcuts.domain.CommonMetadata;
import com.k2.consolelauncher.shortcuts.domain.EditableRetroGameInfo;
import com.k2.consolelauncher.shortcuts.domain.PlatformMetadata;
import com.k2.consolelauncher.shortcuts.domain.RetroMetadata;
import com.k2.consolelauncher.shortcuts.domain.ShortcutEditService;
import com.k2.consolelauncher.shortcuts.domain.ShortcutMetadata;
import com.k2.consolelauncher.shortcuts.domain.ShortcutMetadataKt;
import com.k2.consolelauncher.shortcuts.presentation.menu.ShortcutRetroDetailsViewModelKt;
import com.k2.consolelauncher.shortcuts.presentation.menu.ShortcutSmartRulesTabKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ShortcutEditAction implements Action1 {

    /**
     * Selects the case in invoke. Values 0 to 28 have their own cases, and any other value falls
     * to the smart folder series update.
     */
    public final int opcode;
    public final String argument;

    public ShortcutEditAction(final String argument, final int opcode) {
        this.opcode = opcode;
        this.argument = argument;
    }

    public ShortcutEditAction(final ShortcutEditService service, final String argument, final int opcode) {
        this.opcode = opcode;
        this.argument = argument;
    }

    @Override
    public final Object invoke(final Object receiver) {
        switch (this.opcode) {
            case 0: {
                StatementFactory connection = (StatementFactory) receiver;
                String serverId = (String) this.argument;
                connection.getClass();
                // Reads every rom row for the given server id; each column index is looked up
                // once, before stepping through the rows.
                SqlStatement statement = connection.prepare("SELECT * FROM romm_roms WHERE serverId = ?");
                ArrayList result;
                try {
                    statement.bindString(1, serverId);
                    int serverIdIndex = CursorUtil.columnIndex(statement, "serverId");
                    int romIdIndex = CursorUtil.columnIndex(statement, "romId");
                    int platformIdIndex = CursorUtil.columnIndex(statement, "platformId");
                    int titleIndex = CursorUtil.columnIndex(statement, "title");
                    int sizeBytesIndex = CursorUtil.columnIndex(statement, "sizeBytes");
                    int sha1Index = CursorUtil.columnIndex(statement, "sha1");
                    int scrapeIdIndex = CursorUtil.columnIndex(statement, "scrapeId");
                    int artHashIndex = CursorUtil.columnIndex(statement, "artHash");
                    int updatedAtIndex = CursorUtil.columnIndex(statement, "updatedAt");
                    int missingIndex = CursorUtil.columnIndex(statement, "missing");
                    int metaIndex = CursorUtil.columnIndex(statement, "meta");
                    int identityIndex = CursorUtil.columnIndex(statement, "identity");
                    result = new ArrayList();
                    while (statement.step()) {
                        String rowServerId = statement.getString(serverIdIndex);
                        // Integer columns are read as long and narrowed to int.
                        int romId = (int) statement.getLong(romIdIndex);
                        int platformId = (int) statement.getLong(platformIdIndex);
                        String title = statement.getString(titleIndex);
                        long sizeBytes = statement.getLong(sizeBytesIndex);
                        // Nullable columns are checked with isNull first, so SQL NULL maps to a
                        // Java null.
                        String sha1 = statement.isNull(sha1Index) ? null : statement.getString(sha1Index);
                        String scrapeId = statement.isNull(scrapeIdIndex) ? null : statement.getString(scrapeIdIndex);
                        String artHash = statement.isNull(artHashIndex) ? null : statement.getString(artHashIndex);
                        String updatedAt = statement.isNull(updatedAtIndex) ? null : statement.getString(updatedAtIndex);
                        // The flag is stored as an integer, and any nonzero value counts as
                        // missing.
                        boolean missing = (int) statement.getLong(missingIndex) != 0;
                        String meta = statement.getString(metaIndex);
                        String identity = statement.isNull(identityIndex) ? null : statement.getString(identityIndex);
                        result.add(new RommRomRow(rowServerId, romId, platformId, title, sizeBytes, sha1, scrapeId, artHash, updatedAt, missing, meta, identity));
                    }
                } finally {
                    // Closed in finally, so the statement is released even when binding or reading
                    // throws.
                    statement.close();
                }
                return result;
            }
            case 1: {
                StatementFactory connection2 = (StatementFactory) receiver;
                String serverId2 = (String) this.argument;
                connection2.getClass();
                // Removes this server's platform rows; a single step runs the delete.
                SqlStatement statement2 = connection2.prepare("DELETE FROM romm_platforms WHERE serverId = ?");
                try {
                    statement2.bindString(1, serverId2);
                    statement2.step();
                } finally {
                    statement2.close();
                }
                UnitValue unitValue = UnitValue.INSTANCE;
                return unitValue;
            }
            case 2: {
                StatementFactory connection3 = (StatementFactory) receiver;
                String serverId3 = (String) this.argument;
                connection3.getClass();
                // Follows the same pattern as opcode 0 but maps platform rows, where libretroSlug
                // and choice may be null.
                SqlStatement statement3 = connection3.prepare("SELECT * FROM romm_platforms WHERE serverId = ?");
                ArrayList result3;
                try {
                    statement3.bindString(1, serverId3);
                    int serverIdIndex = CursorUtil.columnIndex(statement3, "serverId");
                    int platformIdIndex = CursorUtil.columnIndex(statement3, "platformId");
                    int slugIndex = CursorUtil.columnIndex(statement3, "slug");
                    int fsSlugIndex = CursorUtil.columnIndex(statement3, "fsSlug");
                    int nameIndex = CursorUtil.columnIndex(statement3, "name");
                    int libretroSlugIndex = CursorUtil.columnIndex(statement3, "libretroSlug");
                    int romCountIndex = CursorUtil.columnIndex(statement3, "romCount");
                    int choiceIndex = CursorUtil.columnIndex(statement3, "choice");
                    result3 = new ArrayList();
                    while (statement3.step()) {
                        String rowServerId = statement3.getString(serverIdIndex);
                        int platformId = (int) statement3.getLong(platformIdIndex);
                        String slug = statement3.getString(slugIndex);
                        String fsSlug = statement3.getString(fsSlugIndex);
                        String name = statement3.getString(nameIndex);
                        String libretroSlug = statement3.isNull(libretroSlugIndex) ? null : statement3.getString(libretroSlugIndex);
                        int romCount = (int) statement3.getLong(romCountIndex);
                        String choice = statement3.isNull(choiceIndex) ? null : statement3.getString(choiceIndex);
                        result3.add(new RommPlatformRow(rowServerId, platformId, slug, fsSlug, name, libretroSlug, romCount, choice));
                    }
                } finally {
                    statement3.close();
                }
                return result3;
            }
            case 3: {
                StatementFactory connection4 = (StatementFactory) receiver;
                String serverId4 = (String) this.argument;
                connection4.getClass();
                // Removes this server's sync rows.
                SqlStatement statement4 = connection4.prepare("DELETE FROM romm_sync WHERE serverId = ?");
                try {
                    statement4.bindString(1, serverId4);
                    statement4.step();
                } finally {
                    statement4.close();
                }
                UnitValue unitValue2 = UnitValue.INSTANCE;
                return unitValue2;
            }
            case 4: {
                // Opcodes 4, 7, 9 and 18 to 21 all perform this same put of the argument.
                ContextSinks.put((ContextSink) receiver, (String) this.argument);
                UnitValue unitValue3 = UnitValue.INSTANCE;
                return unitValue3;
            }
            case 5: {
                // Unlike opcode 4, a null argument leaves the sink untouched.
                if ((String) this.argument != null) {
                    ContextSinks.put((ContextSink) receiver, (String) this.argument);
                }
                UnitValue unitValue4 = UnitValue.INSTANCE;
                return unitValue4;
            }
            case 6: {
                String str = (String) this.argument;
                ContextSink sink = (ContextSink) receiver;
                // The flag is set whether or not a value is given, but the value key is written
                // only for a non-null argument.
                sink.set(SettingsSearchTargetKt.targetFlagKey, Boolean.TRUE);
                if (str != null) {
                    sink.set(SettingsSearchTargetKt.targetValueKey, str);
                }
                UnitValue unitValue5 = UnitValue.INSTANCE;
                return unitValue5;
            }
            case 7: {
                ContextSinks.put((ContextSink) receiver, (String) this.argument);
                UnitValue unitValue6 = UnitValue.INSTANCE;
                return unitValue6;
            }
            case 8: {
                ((ContextSink) receiver).set(SettingsSearchTargetKt.targetKey, (String) this.argument);
                UnitValue unitValue7 = UnitValue.INSTANCE;
                return unitValue7;
            }
            case 9: {
                ContextSinks.put((ContextSink) receiver, (String) this.argument);
                UnitValue unitValue8 = UnitValue.INSTANCE;
                return unitValue8;
            }
            case 10: {
                StatementFactory connection5 = (StatementFactory) receiver;
                String packageName = (String) this.argument;
                connection5.getClass();
                // Removes every shortcut row with this package name.
                SqlStatement statement5 = connection5.prepare("DELETE FROM shortcuts WHERE package_name = ?");
                try {
                    statement5.bindString(1, packageName);
                    statement5.step();
                } finally {
                    statement5.close();
                }
                UnitValue unitValue9 = UnitValue.INSTANCE;
                return unitValue9;
            }
            case 11: {
                ShortcutMetadata metadata = (ShortcutMetadata) receiver;
                // In copy$default the mask's set bits keep current values. Mask 5 sets bits 0 and
                // 2, so only the second field takes the argument.
                return RetroMetadata.copy$default(ShortcutEditService.toRetroMetadata(metadata), null, (String) this.argument, null, 5);
            }
            case 12: {
                ShortcutMetadata metadata2 = (ShortcutMetadata) receiver;
                String payload = (String) this.argument;
                PlatformMetadata platformMetadata2 = ShortcutEditService.toPlatformMetadata(metadata2);
                // Mask 7 keeps the first three fields, so only the fourth takes the argument.
                return PlatformMetadata.copy$default(platformMetadata2, null, null, null, payload, 7);
            }
            case 13: {
                ShortcutMetadata metadata3 = (ShortcutMetadata) receiver;
                String flowName = (String) this.argument;
                // Mask 30 keeps fields two to five of the common metadata and replaces the first
                // with the argument; the result is then put back into the shortcut metadata.
                return ShortcutMetadataKt.shortcutCommon(metadata3, CommonMetadata.copy$default(metadata3.getCommonMetadata(), flowName, false, 0L, null, null, 30));
            }
            case 14: {
                ShortcutMetadata metadata4 = (ShortcutMetadata) receiver;
                String group = (String) this.argument;
                PlatformMetadata platformMetadata = ShortcutEditService.toPlatformMetadata(metadata4);
                // Mask 13 keeps fields one, three and four, so the second becomes the argument.
                return PlatformMetadata.copy$default(platformMetadata, null, group, null, null, 13);
            }
            case 15: {
                ShortcutMetadata metadata5 = (ShortcutMetadata) receiver;
                String packageName = (String) this.argument;
                PlatformMetadata platformMetadata3 = ShortcutEditService.toPlatformMetadata(metadata5);
                // Mask 11 leaves only the third field to change: it becomes the current shortcut
                // id list plus ShortcutId.of(argument).
                return PlatformMetadata.copy$default(platformMetadata3, null, null, ListUtils.plus(platformMetadata3.shortcutIds, ShortcutId.of(packageName)), null, 11);
            }
            case 16: {
                ShortcutMetadata metadata6 = (ShortcutMetadata) receiver;
                // Mask 3 keeps the first two fields and sets the third to the argument.
                return RetroMetadata.copy$default(ShortcutEditService.toRetroMetadata(metadata6), null, null, (String) this.argument, 3);
            }
            case 17: {
                // The argument is wrapped in a ContactRecord before being put as text.
                ContextSinks.putText((ContextSink) receiver, new ContactRecord((String) this.argument));
                UnitValue unitValue10 = UnitValue.INSTANCE;
                return unitValue10;
            }
            case 18: {
                ContextSinks.put((ContextSink) receiver, (String) this.argument);
                UnitValue unitValue11 = UnitValue.INSTANCE;
                return unitValue11;
            }
            case 19: {
                ContextSinks.put((ContextSink) receiver, (String) this.argument);
                UnitValue unitValue12 = UnitValue.INSTANCE;
                return unitValue12;
            }
            case 20: {
                ContextSinks.put((ContextSink) receiver, (String) this.argument);
                UnitValue unitValue13 = UnitValue.INSTANCE;
                return unitValue13;
            }
            case 21: {
                ContextSinks.put((ContextSink) receiver, (String) this.argument);
                UnitValue unitValue14 = UnitValue.INSTANCE;
                return unitValue14;
            }
            case 22: {
                EditableRetroGameInfo info = (EditableRetroGameInfo) receiver;
                String original = (String) this.argument;
                String str2 = ShortcutRetroDetailsViewModelKt.trimToNull(original);
                // When trimToNull yields null or the text is not a base-10 integer, the value is
                // null. Mask 3839 clears only bit 8, so only the ninth field changes.
                Integer num = str2 != null ? NumberParsing.toIntOrNull(10, str2) : null;
                return EditableRetroGameInfo.copy$default(info, null, null, null, null, null, null, null, null, num, null, null, null, 3839);
            }
            case 23: {
                EditableRetroGameInfo info = (EditableRetroGameInfo) receiver;
                String original = (String) this.argument;
                String str3 = ShortcutRetroDetailsViewModelKt.trimToNull(original);
                Integer num = null;
                if (str3 != null) {
                    // The year is the part before the first dash
                    String yearString = (String) CollectionUtils.firstOrNull(StringUtils.split(str3, new String[]{"-"}, 6));
                    if (yearString != null) {
                        num = NumberParsing.toIntOrNull(10, yearString);
                    }
                }
                // For example, " 1994-05 " trims to "1994-05" and gives year 1994, while "May"
                // gives a null year but is still stored as text. Mask 4089 clears bits 1 and 2, so
                // the second field gets the year and the third gets the trimmed text.
                return EditableRetroGameInfo.copy$default(info, null, num, str3, null, null, null, null, null, null, null, null, null, 4089);
            }
            case 24: {
                EditableRetroGameInfo info = (EditableRetroGameInfo) receiver;
                String original = (String) this.argument;
                // Mask 4079 clears only bit 4, so only the fifth field takes the trimmed argument.
                return EditableRetroGameInfo.copy$default(info, null, null, null, null, ShortcutRetroDetailsViewModelKt.trimToNull(original), null, null, null, null, null, null, null, 4079);
            }
            case 25: {
                EditableRetroGameInfo info = (EditableRetroGameInfo) receiver;
                String original = (String) this.argument;
                // Mask 4031 clears only bit 6, so only the seventh field changes.
                return EditableRetroGameInfo.copy$default(info, null, null, null, null, null, null, ShortcutRetroDetailsViewModelKt.trimToNull(original), null, null, null, null, null, 4031);
            }
            case 26: {
                EditableRetroGameInfo info = (EditableRetroGameInfo) receiver;
                String original = (String) this.argument;
                // Mask 3967 clears only bit 7, so only the eighth field changes.
                return EditableRetroGameInfo.copy$default(info, null, null, null, null, null, null, null, ShortcutRetroDetailsViewModelKt.trimToNull(original), null, null, null, null, 3967);
            }
            case 27: {
                EditableRetroGameInfo info = (EditableRetroGameInfo) receiver;
                String original = (String) this.argument;
                // Mask 2047 clears only bit 11, so only the twelfth and last field changes.
                return EditableRetroGameInfo.copy$default(info, null, null, null, null, null, null, null, null, null, null, null, ShortcutRetroDetailsViewModelKt.trimToNull(original), 2047);
            }
            case 28: {
                String value = (String) receiver;
                List years = ShortcutSmartRulesTabKt.decadeYears;
                // A non-null receiver is returned as is; the argument is used only as a fallback.
                return value != null ? value : (String) this.argument;
            }
            default: {
                SmartFolderSpec spec = (SmartFolderSpec) receiver;
                String id = (String) this.argument;
                List conditions = spec.conditions;
                SmartCondition.Series newSeries = null;
                // A null, empty or all-whitespace id leaves newSeries null, so the result drops
                // every series condition and adds none.
                if (id != null) {
                    String trimmed = StringUtils.trim(id).toString();
                    if (trimmed != null) {
                        String seriesName = (trimmed.length() > 0) ? trimmed : null;
                        if (seriesName != null) {
                            newSeries = new SmartCondition.Series(seriesName);
                        }
                    }
                }
                // Position of the first existing series condition, or -1 if there is none
                Iterator iterator = conditions.iterator();
                int idx = 0;
                while (true) {
                    if (!iterator.hasNext()) {
                        idx = -1;
                        break;
                    }
                    if (((SmartCondition) iterator.next()) instanceof SmartCondition.Series) {
                        break;
                    }
                    idx++;
                }
                // Every non-series condition keeps its relative order.
                List filtered = new ArrayList();
                Iterator iterator2 = conditions.iterator();
                while (iterator2.hasNext()) {
                    Object element = iterator2.next();
                    if (!(((SmartCondition) element) instanceof SmartCondition.Series)) {
                        filtered.add(element);
                    }
                }
                if (newSeries != null) {
                    // With no earlier series, the new one is appended; otherwise it takes the
                    // first old series' position. For example, [A, S1, B, S2] with id " X " gives
                    // idx 1 and yields [A, Series(X), B].
                    if (idx < 0) {
                        filtered = (List) CollectionUtils.plus(filtered, newSeries);
                    } else {
                        List mutableList = new ArrayList(filtered);
                        filtered = mutableList;
                        mutableList.add(Math.min(idx, mutableList.size()), newSeries);
                    }
                }
                // Mask 6 keeps the second and third fields and replaces the conditions list with
                // the filtered one.
                return SmartFolderSpec.copy$default(spec, filtered, null, false, 6);
            }
        }
    }
}
