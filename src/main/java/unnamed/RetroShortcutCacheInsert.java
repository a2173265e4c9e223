/*
 * Given a connection, copies cached retro entries that match one platform id, combine-files flag
 * and cache version into the shortcuts table as 'Retro' rows. Rows are added only when a shortcut
 * of type 'Platform' with that id already exists. INSERT OR IGNORE skips rows whose ids are
 * already present. The prepared statement is closed in a finally block even if binding or stepping
 * throws, and checked exceptions are rethrown unwrapped.
 */
package unnamed;

import com.k2.consolelauncher.shortcuts.data.db.ShortcutDao_Impl;

public final class RetroShortcutCacheInsert implements UnaryFunction {
    public final ShortcutDao_Impl dao;
    public final String platformId;
    public final boolean combineGameFiles;
    public final int cacheVersion;

    public RetroShortcutCacheInsert(ShortcutDao_Impl shortcutDao_Impl, String str, boolean z, int i) {
        this.dao = shortcutDao_Impl;
        this.platformId = str;
        this.combineGameFiles = z;
        this.cacheVersion = i;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            SqlConnection sqlConnection = (SqlConnection) obj;
            ShortcutDao_Impl shortcutDao_Impl = this.dao;
            String str = this.platformId;
            boolean z = this.combineGameFiles;
            int i = this.cacheVersion;
            sqlConnection.getClass();
            // In SQLite, the unary + on combine_game_files and cache_version stops those terms
            // from using an index, so only platform_id can drive index lookup.
            SqlStatement prepare = sqlConnection.prepare("\n        \n    INSERT OR IGNORE INTO shortcuts (id, type, package_name, android_shortcut_id, platform_id, name, files, short_name, rom_folder)\n    SELECT rc.id, 'Retro', NULL, NULL, rc.platform_id, rc.name, rc.files, NULL, rc.rom_folder\n    FROM retro_cache rc\n\n        WHERE rc.platform_id = ?\n          AND +rc.combine_game_files = ?\n          AND +rc.cache_version = ?\n          AND EXISTS (SELECT 1 FROM shortcuts p WHERE p.id = rc.platform_id AND p.type = 'Platform')\n        ");
            try {
                shortcutDao_Impl.converters.getClass();
                str.getClass();
                prepare.bindText(1, str);
                // SQLite has no boolean type, so the flag is bound as 1 or 0.
                prepare.bindLong(2, z ? 1L : 0L);
                prepare.bindLong(3, i);
                // A single step runs the whole INSERT ... SELECT.
                prepare.step();
            } finally {
                prepare.close();
            }
            return UnitResult.VALUE;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without wrapping them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
