/*
 * Single-argument callback that performs one of many fixed operations on its receiver, chosen by
 * opcode and driven by the stored string argument. Most cases set a description, role or tag on a
 * SemanticsReceiver. A few return updated copies of settings objects or put a value into a
 * settings builder. The rest run SQL through a StatementFactory against migration_markers,
 * romm_collections, romm_sync and romm_roms, with argument bound as the marker name or server id.
 * Every statement is closed in a finally block, and any throwable reaches the caller unchanged.
 */
package unnamed;

import com.k2.consolelauncher.core.model.IntegrationsSettings;
import com.k2.consolelauncher.core.model.PlatformSettings;
import com.k2.consolelauncher.core.presentation.notifications.NowPlayingCardKt;
import com.k2.consolelauncher.core.presentation.pause.PauseChromeKt;
import com.k2.consolelauncher.core.presentation.pause.PauseDashboardKt;
import com.k2.consolelauncher.core.presentation.pause.PauseGameOverviewKt;
import com.k2.consolelauncher.feature.home.presentation.m3.M3HintBarKt;
import com.k2.consolelauncher.feature.home.presentation.m3.M3TopBarKt;
import com.k2.consolelauncher.romm.cache.RommCollectionEntity;
import com.k2.consolelauncher.romm.cache.RommSyncRow;

import in.dragonbra.javasteam.types.KeyValue;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * One class serves every opcode, so a caller must pass a receiver of the type its opcode casts to;
 * otherwise a ClassCastException is thrown.
 */
public final class RommDbAction implements UnaryCallback {
    /**
     * Text used by every case: the description or tag text, the value stored into settings, the
     * value passed on in case 3, the suffix in case 4, or the bound SQL parameter.
     */
    public final String argument;
    /**
     * Selects the branch in invoke. Values 0 to 28 have their own branch; any other value,
     * negative ones included, falls to the delete in default.
     */
    public final int opcode;

    /**
     * The string comes first and the opcode second.
     */
    public RommDbAction(String str, int i) {
        this.opcode = i;
        this.argument = str;
    }

    @Override // unnamed.UnaryCallback
    public final Object invoke(Object receiver) {
        // Every cast and database call below sits inside this try, so a wrong receiver type or a
        // failing statement surfaces through the catch at the end.
        try {
            switch (this.opcode) {
                // Sets the description and then role 5; this is the only case that sets a role.
                case 0:
                    ActionHelper.setDescription((SemanticsReceiver) receiver, this.argument);
                    ActionHelper.setRole((SemanticsReceiver) receiver, 5);
                    return UnitValue.INSTANCE;
                case 1:
                    // Stores a one-element list holding argument under SettingsKeys.listKey in the
                    // builder's values.
                    SettingsBuilder settingsBuilder = (SettingsBuilder) receiver;
                    SettingKey settingKey = SettingsKeys.listKey;
                    List listO = SharedUtils.singletonListOf(this.argument);
                    settingsBuilder.values.put(settingKey, listO);
                    return UnitValue.INSTANCE;
                case 2:
                    ((SemanticsReceiver) receiver).getClass();
                    ActionHelper.setDescription((SemanticsReceiver) receiver, this.argument);
                    return UnitValue.INSTANCE;
                case 3:
                    // The argument and the receiver are handed to KeyValue.a, and its result is
                    // returned as is.
                    return KeyValue.a(this.argument, (KeyValue) receiver);
                case 4:
                    ((RowCursor) receiver).getClass();
                    // Joins column 1 of the current row and argument as a string: a value "abc"
                    // with argument "_x" gives "abc_x".
                    return ((RowArray) ((RowCursor) receiver).currentRow()).get(1) + this.argument;
                case 5:
                    ((SemanticsReceiver) receiver).getClass();
                    ActionHelper.setDescription((SemanticsReceiver) receiver, this.argument);
                    return UnitValue.INSTANCE;
                case 6:
                    ((SemanticsReceiver) receiver).getClass();
                    ActionHelper.setDescription((SemanticsReceiver) receiver, this.argument);
                    return UnitValue.INSTANCE;
                case 7:
                    int count = M3HintBarKt.defaultCount;
                    ((SemanticsReceiver) receiver).getClass();
                    ActionHelper.setDescription((SemanticsReceiver) receiver, this.argument);
                    return UnitValue.INSTANCE;
                case 8:
                    TopBarSpec topBarSpec = M3TopBarKt.defaultSpec;
                    ((SemanticsReceiver) receiver).getClass();
                    ActionHelper.setDescription((SemanticsReceiver) receiver, this.argument);
                    return UnitValue.INSTANCE;
                case 9:
                    ((SemanticsReceiver) receiver).getClass();
                    ActionHelper.setDescription((SemanticsReceiver) receiver, this.argument);
                    return UnitValue.INSTANCE;
                case 10:
                    ((SemanticsReceiver) receiver).getClass();
                    ActionHelper.setDescription((SemanticsReceiver) receiver, this.argument);
                    return UnitValue.INSTANCE;
                case 11:
                    float f2 = NowPlayingCardKt.buttonSize;
                    ((SemanticsReceiver) receiver).getClass();
                    ActionHelper.setDescription((SemanticsReceiver) receiver, this.argument);
                    return UnitValue.INSTANCE;
                case 12:
                    ((SemanticsReceiver) receiver).getClass();
                    ActionHelper.setDescription((SemanticsReceiver) receiver, this.argument);
                    return UnitValue.INSTANCE;
                case 13:
                    float f3 = PauseChromeKt.tabWidth;
                    ((SemanticsReceiver) receiver).getClass();
                    ActionHelper.setDescription((SemanticsReceiver) receiver, this.argument);
                    return UnitValue.INSTANCE;
                case 14:
                    Set set = PauseDashboardKt.compactLevels;
                    ((SemanticsReceiver) receiver).getClass();
                    // Unlike the neighbouring cases, this one sets a tag rather than a
                    // description.
                    ActionHelper.setTag((SemanticsReceiver) receiver, this.argument);
                    return UnitValue.INSTANCE;
                case 15:
                    float f4 = PauseGameOverviewKt.chipMinWidth;
                    ((SemanticsReceiver) receiver).getClass();
                    ActionHelper.setDescription((SemanticsReceiver) receiver, this.argument);
                    return UnitValue.INSTANCE;
                case 16:
                    ((SemanticsReceiver) receiver).getClass();
                    ActionHelper.setDescription((SemanticsReceiver) receiver, this.argument);
                    return UnitValue.INSTANCE;
                case 17:
                    ((SemanticsReceiver) receiver).getClass();
                    ActionHelper.setDescription((SemanticsReceiver) receiver, this.argument);
                    return UnitValue.INSTANCE;
                case 18:
                    ((SemanticsReceiver) receiver).getClass();
                    ActionHelper.setDescription((SemanticsReceiver) receiver, this.argument);
                    return UnitValue.INSTANCE;
                case 19:
                    ((SemanticsReceiver) receiver).getClass();
                    ActionHelper.setDescription((SemanticsReceiver) receiver, this.argument);
                    return UnitValue.INSTANCE;
                case 20:
                    PlatformSettings platformSettings = (PlatformSettings) receiver;
                    platformSettings.getClass();
                    // By Kotlin's copy$default convention, mask 2 keeps the receiver's second
                    // property and replaces the first with argument; the false passed for the
                    // masked slot is ignored. A new object is returned, and the receiver is left
                    // as it was.
                    return PlatformSettings.copy$default(platformSettings, this.argument, false, 2);
                case 21:
                    ((SemanticsReceiver) receiver).getClass();
                    ActionHelper.setDescription((SemanticsReceiver) receiver, this.argument);
                    return UnitValue.INSTANCE;
                case 22:
                    IntegrationsSettings integrationsSettings = (IntegrationsSettings) receiver;
                    integrationsSettings.getClass();
                    // Mask 14 is 2 + 4 + 8, so the second, third and fourth properties keep the
                    // receiver's values and only the first takes argument.
                    return IntegrationsSettings.copy$default(integrationsSettings, this.argument, false, null, false, 14);
                case 23:
                    ((SemanticsReceiver) receiver).getClass();
                    ActionHelper.setDescription((SemanticsReceiver) receiver, this.argument);
                    return UnitValue.INSTANCE;
                case 24:
                    StatementFactory db = (StatementFactory) receiver;
                    db.getClass();
                    // Looks up when the named marker completed, with argument bound as the name.
                    SqlStatement sqlStatementPrepare = db.prepare("SELECT completed_at FROM migration_markers WHERE name = ?");
                    try {
                        sqlStatementPrepare.bindText(1, this.argument);
                        // Null means either that no row matched or that completed_at is NULL. Only
                        // the first row is read.
                        return (sqlStatementPrepare.step() && !sqlStatementPrepare.isNull(0)) ? Long.valueOf(sqlStatementPrepare.getLong(0)) : null;
                    } finally {
                        // Closing in finally releases the statement even when binding or stepping
                        // throws.
                        sqlStatementPrepare.close();
                    }
                case 25: {
                    StatementFactory dbCollections = (StatementFactory) receiver;
                    dbCollections.getClass();
                    // Lists all collections of server argument, ordered by name with ASCII case
                    // ignored.
                    SqlStatement statement = dbCollections.prepare("SELECT * FROM romm_collections WHERE serverId = ? ORDER BY name COLLATE NOCASE");
                    ArrayList list;
                    try {
                        statement.bindText(1, this.argument);
                        // Column indexes are resolved once before any row is read, so a missing
                        // column throws before the list exists.
                        int iN = StatementColumns.indexOrThrow(statement, "serverId");
                        int iN2 = StatementColumns.indexOrThrow(statement, "collectionId");
                        int iN3 = StatementColumns.indexOrThrow(statement, "kind");
                        int iN4 = StatementColumns.indexOrThrow(statement, "name");
                        int iN5 = StatementColumns.indexOrThrow(statement, "description");
                        int iN6 = StatementColumns.indexOrThrow(statement, "coverPaths");
                        int iN7 = StatementColumns.indexOrThrow(statement, "updatedAt");
                        int iN8 = StatementColumns.indexOrThrow(statement, "memberCount");
                        int iN9 = StatementColumns.indexOrThrow(statement, "shownAsFolder");
                        int iN10 = StatementColumns.indexOrThrow(statement, "missing");
                        list = new ArrayList<>();
                        while (statement.step()) {
                            String serverId = statement.getString(iN);
                            String collectionId = statement.getString(iN2);
                            String kind = statement.getString(iN3);
                            String name = statement.getString(iN4);
                            // description and updatedAt are the only text columns checked for
                            // NULL; the other columns are read without a check.
                            String description = statement.isNull(iN5) ? null : statement.getString(iN5);
                            String coverPaths = statement.getString(iN6);
                            String updatedAt = statement.isNull(iN7) ? null : statement.getString(iN7);
                            // memberCount is narrowed from long to int, and each flag is true for
                            // any nonzero value; for example, 2 counts as true.
                            int memberCount = (int) statement.getLong(iN8);
                            boolean shownAsFolder = (int) statement.getLong(iN9) != 0;
                            boolean missing = (int) statement.getLong(iN10) != 0;
                            list.add(new RommCollectionEntity(serverId, collectionId, kind, name, description, coverPaths, updatedAt, memberCount, shownAsFolder, missing));
                        }
                    } finally {
                        statement.close();
                    }
                    // When no rows match, the result is an empty list, never null.
                    return list;
                }
                case 26: {
                    StatementFactory dbCollections = (StatementFactory) receiver;
                    dbCollections.getClass();
                    // Same query and row mapping as case 25.
                    SqlStatement statement = dbCollections.prepare("SELECT * FROM romm_collections WHERE serverId = ? ORDER BY name COLLATE NOCASE");
                    ArrayList list;
                    try {
                        statement.bindText(1, this.argument);
                        int iN = StatementColumns.indexOrThrow(statement, "serverId");
                        int iN2 = StatementColumns.indexOrThrow(statement, "collectionId");
                        int iN3 = StatementColumns.indexOrThrow(statement, "kind");
                        int iN4 = StatementColumns.indexOrThrow(statement, "name");
                        int iN5 = StatementColumns.indexOrThrow(statement, "description");
                        int iN6 = StatementColumns.indexOrThrow(statement, "coverPaths");
                        int iN7 = StatementColumns.indexOrThrow(statement, "updatedAt");
                        int iN8 = StatementColumns.indexOrThrow(statement, "memberCount");
                        int iN9 = StatementColumns.indexOrThrow(statement, "shownAsFolder");
                        int iN10 = StatementColumns.indexOrThrow(statement, "missing");
                        list = new ArrayList<>();
                        while (statement.step()) {
                            String serverId = statement.getString(iN);
                            String collectionId = statement.getString(iN2);
                            String kind = statement.getString(iN3);
                            String name = statement.getString(iN4);
                            String description = statement.isNull(iN5) ? null : statement.getString(iN5);
                            String coverPaths = statement.getString(iN6);
                            String updatedAt = statement.isNull(iN7) ? null : statement.getString(iN7);
                            int memberCount = (int) statement.getLong(iN8);
                            boolean shownAsFolder = (int) statement.getLong(iN9) != 0;
                            boolean missing = (int) statement.getLong(iN10) != 0;
                            list.add(new RommCollectionEntity(serverId, collectionId, kind, name, description, coverPaths, updatedAt, memberCount, shownAsFolder, missing));
                        }
                    } finally {
                        statement.close();
                    }
                    return list;
                }
                case 27:
                    StatementFactory db2 = (StatementFactory) receiver;
                    db2.getClass();
                    // MAX over no rows still yields one row whose value is NULL, so a server with
                    // no manual collections gives null.
                    SqlStatement sqlStatementPrepare2 = db2.prepare("SELECT MAX(updatedAt) FROM romm_collections WHERE serverId = ? AND kind = 'manual'");
                    try {
                        sqlStatementPrepare2.bindText(1, this.argument);
                        return (sqlStatementPrepare2.step() && !sqlStatementPrepare2.isNull(0)) ? sqlStatementPrepare2.getString(0) : null;
                    } finally {
                        sqlStatementPrepare2.close();
                    }
                case 28:
                    StatementFactory db3 = (StatementFactory) receiver;
                    db3.getClass();
                    // Reads the sync row for server argument. Only the first row is mapped, and no
                    // row gives null.
                    SqlStatement sqlStatementPrepare3 = db3.prepare("SELECT * FROM romm_sync WHERE serverId = ?");
                    RommSyncRow rommSyncRow;
                    try {
                        sqlStatementPrepare3.bindText(1, this.argument);
                        int iN = StatementColumns.indexOrThrow(sqlStatementPrepare3, "serverId");
                        int iN2 = StatementColumns.indexOrThrow(sqlStatementPrepare3, "lastReadAt");
                        int iN3 = StatementColumns.indexOrThrow(sqlStatementPrepare3, "lastError");
                        int iN4 = StatementColumns.indexOrThrow(sqlStatementPrepare3, "version");
                        int iN5 = StatementColumns.indexOrThrow(sqlStatementPrepare3, "romCount");
                        // lastReadAt and lastError map NULL to null; version stays a long, while
                        // romCount is narrowed to int.
                        rommSyncRow = sqlStatementPrepare3.step() ? new RommSyncRow(sqlStatementPrepare3.getString(iN), sqlStatementPrepare3.isNull(iN2) ? null : Long.valueOf(sqlStatementPrepare3.getLong(iN2)), sqlStatementPrepare3.isNull(iN3) ? null : sqlStatementPrepare3.getString(iN3), sqlStatementPrepare3.getLong(iN4), (int) sqlStatementPrepare3.getLong(iN5)) : null;
                    } finally {
                        sqlStatementPrepare3.close();
                    }
                    return rommSyncRow;
                default:
                    StatementFactory db4 = (StatementFactory) receiver;
                    db4.getClass();
                    // Every opcode without its own case lands here and deletes all ROM rows of
                    // server argument. One step runs the delete, and Unit is returned.
                    SqlStatement sqlStatementPrepare4 = db4.prepare("DELETE FROM romm_roms WHERE serverId = ?");
                    try {
                        sqlStatementPrepare4.bindText(1, this.argument);
                        sqlStatementPrepare4.step();
                    } finally {
                        sqlStatementPrepare4.close();
                    }
                    return UnitValue.INSTANCE;
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns; the throw keyword only tells the compiler that this path
            // ends.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so it never fails and the throwable keeps its own
        // type.
        throw (T) thrown;
    }
}
