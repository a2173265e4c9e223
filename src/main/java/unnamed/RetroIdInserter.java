/*
 * A callback that binds one shortcut metadata row into a database statement through the DAO's
 * metadataUpdateAdapter, then returns UnitValue.INSTANCE. Kind 0 and every other kind do the same
 * binding.
 */
package unnamed;

import com.k2.consolelauncher.shortcuts.data.db.RetroIdDao_Impl;
import com.k2.consolelauncher.shortcuts.data.db.ShortcutMetadataTable;

public final class RetroIdInserter implements UnaryCallback {
    /**
     * The DAO whose metadataUpdateAdapter performs the binding.
     */
    public final RetroIdDao_Impl dao;
    public final ShortcutMetadataTable table;

    public RetroIdInserter(RetroIdDao_Impl retroIdDao_Impl, ShortcutMetadataTable shortcutMetadataTable, int i) {
        this.kind = i;
        this.dao = retroIdDao_Impl;
        this.table = shortcutMetadataTable;
    }

    public final int kind;

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                StatementFactory statement = (StatementFactory) obj;
                // Throws NullPointerException for a null statement before any binding happens.
                statement.getClass();
                this.dao.metadataUpdateAdapter.bind(statement, this.table);
                return UnitValue.INSTANCE;
            }
            default: {
                StatementFactory statement = (StatementFactory) obj;
                statement.getClass();
                this.dao.metadataUpdateAdapter.bind(statement, this.table);
                return UnitValue.INSTANCE;
            }
        }
    }
}
