/*
 * Callback with two behaviours chosen by mode, which the constructor sets: mode 0 sets a
 * LayerScope's scale from how far a page sits from the current scroll position, and any other mode
 * runs a SQL query on a StatementFactory and returns a list of PlatformCacheRowid. The same fields
 * serve both modes, with reverse and pageIndex carrying the combine flag and cache version in
 * query mode. Throwables from either branch are rethrown unchecked.
 */
package unnamed;

import com.k2.consolelauncher.shortcuts.data.db.PlatformCacheRowid;
import com.k2.consolelauncher.shortcuts.data.db.ShortcutDao_Impl;

import java.util.ArrayList;

public final class PageScrollOrPlatformQuery implements UnaryCallback {
    public final int mode;
    public final boolean reverse;
    public final int pageIndex;
    public final Object source;

    // Constructor for platform-rowid mode (applied to StatementFactory)
    public PageScrollOrPlatformQuery(boolean combineGameFiles, int cacheVersion, ShortcutDao_Impl dao) {
        this.mode = 1;
        this.reverse = combineGameFiles;
        this.pageIndex = cacheVersion;
        this.source = dao;
    }

    @Override
    public final Object invoke(Object arg) {
        try {
            int p = this.mode;
            Object src = this.source;
            int index = this.pageIndex;
            boolean flag = this.reverse;

            switch (p) {
                case 0 -> {
                    ViewModelHolder holder = (ViewModelHolder) src;
                    LayerScope scope = (LayerScope) arg;
                    float scale = 1.0f;

                    // When reverse is true the scale stays 1.0; otherwise it shrinks linearly with
                    // distance, bottoming out at 0.7.
                    if (!flag) {
                        float distance;
                        if (0 <= index && index < holder.getPageCount()) {
                            Key2 state = holder.scrollState;
                            if (index < 0 || index > holder.getPageCount()) {
                                Checks2.fail(HashUtils.newBuilderIntStrings(index, "page ", " is not within the range 0 to ").append(holder.getPageCount()).toString());
                            }
                            // Distance is page index minus current page minus scroll offset: page
                            // 2 with current page 1 and offset 0.5 gives 0.5, so the scale is 1 -
                            // 0.5 * 0.3 = 0.85.
                            distance = Math.abs(index - ((IntStateValue) state.primary).getValue() - ((ScrollValue) state.secondary).getValue());
                        } else {
                            // A page outside 0 until getPageCount counts as one full page away,
                            // giving the minimum scale 0.7.
                            distance = 1.0f;
                        }
                        scale = 1.0f - (MathUtils.clamp(distance, 0.0f, 1.0f) * 0.3f);
                    }
                    scope.setScale(scale);
                    return UnitValue.INSTANCE;
                }
                default -> {
                    ShortcutDao_Impl self = (ShortcutDao_Impl) src;
                    StatementFactory db = (StatementFactory) arg;
                    db.getClass();
                    // Yields one row per platform_id with its smallest rowid, only for platforms
                    // listed as Platform-type shortcuts and only over cache rows whose id has no
                    // shortcut.
                    String sql = "\n        SELECT rc.platform_id AS platformId, MIN(rc.rowid) AS cacheRowid\n        FROM retro_cache rc\n        WHERE rc.combine_game_files = ?\n          AND rc.cache_version = ?\n          AND NOT EXISTS (SELECT 1 FROM shortcuts s WHERE s.id = rc.id)\n          AND rc.platform_id IN (SELECT p.id FROM shortcuts p WHERE p.type = 'Platform')\n        GROUP BY rc.platform_id\n        ";
                    QueryStatement statement = db.prepare(sql);
                    try {
                        // The boolean flag is bound as 1 or 0 and the cache version as a long.
                        statement.bindLong(1, flag ? 1L : 0L);
                        statement.bindLong(2, index);
                        ArrayList result = new ArrayList<PlatformCacheRowid>();
                        while (statement.step()) {
                            String platformId = statement.getString(0);
                            self.converters.getClass();
                            // A null platform_id throws NullPointerException here.
                            platformId.getClass();
                            long cacheRowid = statement.getLong(1);
                            result.add(new PlatformCacheRowid(platformId, cacheRowid, null));
                        }
                        return result;
                    } finally {
                        // The statement is closed even when step or a getter throws.
                        statement.close();
                    }
                }
            }
        } catch (Throwable thrown) {
            // Rethrows the original throwable unwrapped, checked ones included.
            throw sneakyThrow(thrown);
        }
    }

    // Constructor for scroll-progress mode (applied to LayerScope)
    public PageScrollOrPlatformQuery(boolean reverse, ViewModelHolder viewModel, int pageIndex) {
        this.mode = 0;
        this.reverse = reverse;
        this.source = viewModel;
        this.pageIndex = pageIndex;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
