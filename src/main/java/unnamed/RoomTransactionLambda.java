/*
 * One callback class serving four jobs chosen by kind, each using the stored name string and long.
 * Kinds 0 to 2 run a prepared SQL statement on the StatementFactory passed in: inserting a
 * migration marker, deleting a download row by server id and rom id, or reading that row into a
 * download entity. Any other kind treats its argument as account settings and returns a copy in
 * which name maps to the long in the per-user last-message-timestamp map. Checked exceptions from
 * any path escape unchanged through sneakyThrow.
 */
package unnamed;

import com.k2.consolelauncher.core.model.AccountsSettings;
import com.k2.consolelauncher.romm.cache.RommDownloadEntity;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class RoomTransactionLambda
implements UnaryCallback {
    public final int kind;
    public final String name;
    public final long timestamp;

    public RoomTransactionLambda(long timestamp, int kind, String name) {
        this.kind = kind;
        this.name = name;
        this.timestamp = timestamp;
    }

    @Override
    public final Object invoke(Object object) {
        try {
            switch (this.kind) {
                case 0: {
                    StatementFactory statementFactory = (StatementFactory)object;
                    statementFactory.getClass();
                    // OR IGNORE turns a constraint conflict into a silent skip rather than an
                    // error.
                    SqlStatement sqlStatement = statementFactory.prepare("INSERT OR IGNORE INTO migration_markers (name, completed_at) VALUES (?, ?)");
                    try {
                        sqlStatement.bindString(1, this.name);
                        sqlStatement.bindLong(2, this.timestamp);
                        sqlStatement.step();
                        UnitValue unitValue = UnitValue.INSTANCE;
                        return unitValue;
                    }
                    finally {
                        // The statement is closed in finally, so it is released even when binding
                        // or stepping throws.
                        sqlStatement.close();
                    }
                }
                case 1: {
                    StatementFactory statementFactory = (StatementFactory)object;
                    statementFactory.getClass();
                    SqlStatement sqlStatement = statementFactory.prepare("DELETE FROM romm_downloads WHERE serverId = ? AND romId = ?");
                    try {
                        // In this kind, name binds the serverId parameter and timestamp binds
                        // romId.
                        sqlStatement.bindString(1, this.name);
                        sqlStatement.bindLong(2, this.timestamp);
                        sqlStatement.step();
                        UnitValue unitValue = UnitValue.INSTANCE;
                        return unitValue;
                    }
                    finally {
                        sqlStatement.close();
                    }
                }
                case 2: {
                    StatementFactory statementFactory = (StatementFactory)object;
                    statementFactory.getClass();
                    SqlStatement sqlStatement = statementFactory.prepare("SELECT * FROM romm_downloads WHERE serverId = ? AND romId = ?");
                    try {
                        sqlStatement.bindString(1, this.name);
                        sqlStatement.bindLong(2, this.timestamp);
                        // Column indexes are looked up by name before stepping, so the reads below
                        // do not depend on the table's column order.
                        int serverIdIndex = CursorUtil.columnIndex(sqlStatement, "serverId");
                        int longColumnIndex = CursorUtil.columnIndex(sqlStatement, "");
                        int fileIdsIndex = CursorUtil.columnIndex(sqlStatement, "fileIds");
                        int localUrisIndex = CursorUtil.columnIndex(sqlStatement, "localUris");
                        int textColumnIndex = CursorUtil.columnIndex(sqlStatement, "");
                        int downloadedAtIndex = CursorUtil.columnIndex(sqlStatement, "downloadedAt");
                        // Only the first matching row is read; no match returns null.
                        if (sqlStatement.step()) {
                            String serverId = sqlStatement.getString(serverIdIndex);
                            long longColumn = sqlStatement.getLong(longColumnIndex);
                            String fileIds = sqlStatement.getString(fileIdsIndex);
                            String localUris = sqlStatement.getString(localUrisIndex);
                            String textColumn = sqlStatement.getString(textColumnIndex);
                            long downloadedAt = sqlStatement.getLong(downloadedAtIndex);
                            RommDownloadEntity rommDownloadEntity = new RommDownloadEntity(serverId, longColumn, fileIds, localUris, textColumn, downloadedAt);
                            return rommDownloadEntity;
                        }
                        RommDownloadEntity rommDownloadEntity = null;
                        return rommDownloadEntity;
                    }
                    finally {
                        sqlStatement.close();
                    }
                }
                default: {
                    AccountsSettings accountsSettings = (AccountsSettings)object;
                    accountsSettings.getClass();
                    Map map = accountsSettings.dmUserIdToLastMessageTimestamp;
                    Long timestampValue = this.timestamp;
                    String key = this.name;
                    map.getClass();
                    // An empty map is replaced by an immutable single-entry map. Otherwise the
                    // entries are copied into an order-keeping LinkedHashMap and the key is added
                    // or overwritten there, so the original map is never changed.
                    Map updated = map.isEmpty() ? Collections.singletonMap(key, timestampValue) : new LinkedHashMap<String, Long>((Map<String, Long>)map);
                    if (!map.isEmpty()) {
                        updated.put(key, timestampValue);
                    }
                    // Mask 223 is binary 11011111, with only bit 5 clear, so just the sixth
                    // argument, the updated map, is applied and every other field keeps its
                    // current value.
                    return AccountsSettings.copy$default(accountsSettings, null, null, null, null, null, updated, null, false, 223);
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
