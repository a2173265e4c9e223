/*
 * Computes play statistics for the window from windowStart to windowEnd, chosen by kind. Kinds 0
 * to 2 each run one SQL query on play_sessions through the given StatementFactory. Every other
 * kind passes a RunningGameRef and the same window to ShortcutGroups.overlap. Each query only
 * counts sessions that overlap the window and have a positive length. Any exception, checked or
 * not, leaves invoke unwrapped through rethrow.
 */
package unnamed;

import com.k2.consolelauncher.shortcuts.presentation.RunningGameRef;

public final class ShortcutStatsQuery implements UnaryCallback {
    public final int kind;
    public final long windowStart;
    public final long windowEnd;

    public ShortcutStatsQuery(long windowStart, long windowEnd, int kind) {
        this.kind = kind;
        this.windowStart = windowStart;
        this.windowEnd = windowEnd;
    }

    @Override
    public final Object invoke(Object input) {
        try {
            int kind = this.kind;
            int fallback = 0;
            long end = this.windowEnd;
            long start = this.windowStart;
            switch (kind) {
                case 0:
                    StatementFactory factory = (StatementFactory) input;
                    factory.getClass();
                    // Counts sessions whose source is 'launch' and that overlap the window; end is
                    // bound to the first placeholder and start to the second, giving start_millis
                    // < end and end_millis > start.
                    SqlStatement statement = factory.prepare("SELECT COUNT(*) FROM play_sessions WHERE source = 'launch' AND start_millis < ? AND end_millis > ? AND end_millis > start_millis");
                    int count;
                    try {
                        statement.bindLong(1, end);
                        statement.bindLong(2, start);
                        // A query that returns no row yields 0 through fallback; the COUNT is
                        // narrowed from long to int.
                        count = statement.step() ? (int) statement.getLong(0) : fallback;
                    } finally {
                        // Closing in finally releases the statement even if binding or stepping
                        // throws.
                        statement.close();
                    }
                    return count;
                case 1:
                    StatementFactory factory2 = (StatementFactory) input;
                    factory2.getClass();
                    // Counts distinct shortcut_id values among overlapping sessions of any source,
                    // so several sessions of one shortcut count once.
                    SqlStatement statement2 = factory2.prepare("SELECT COUNT(DISTINCT shortcut_id) FROM play_sessions WHERE start_millis < ? AND end_millis > ? AND end_millis > start_millis");
                    int count2;
                    try {
                        statement2.bindLong(1, end);
                        statement2.bindLong(2, start);
                        count2 = statement2.step() ? (int) statement2.getLong(0) : fallback;
                    } finally {
                        statement2.close();
                    }
                    return count2;
                case 2:
                    StatementFactory factory3 = (StatementFactory) input;
                    factory3.getClass();
                    // Sums each session's time clipped to the window. For a window from 100 to
                    // 200, a session from 50 to 150 adds MIN(150,200) − MAX(50,100) = 50, and a
                    // session from 120 to 300 adds 80. COALESCE turns an empty sum into 0.
                    SqlStatement statement3 = factory3.prepare("SELECT COALESCE(SUM(MIN(end_millis, ?) - MAX(start_millis, ?)), 0) FROM play_sessions WHERE start_millis < ? AND end_millis > ? AND end_millis > start_millis");
                    long total;
                    try {
                        // Placeholders 1 and 2 clip each session inside SUM, and 3 and 4 filter
                        // the rows, so each bound is bound twice.
                        statement3.bindLong(1, end);
                        statement3.bindLong(2, start);
                        statement3.bindLong(3, end);
                        statement3.bindLong(4, start);
                        total = statement3.step() ? statement3.getLong(0) : 0L;
                    } finally {
                        statement3.close();
                    }
                    return total;
                case 3:
                    RunningGameRef ref = (RunningGameRef) input;
                    ref.getClass();
                    long start2 = this.windowStart;
                    long end2 = this.windowEnd;
                    return ShortcutGroups.overlap(ref, start2, end2);
                default:
                    RunningGameRef ref2 = (RunningGameRef) input;
                    ref2.getClass();
                    long start3 = this.windowStart;
                    long end3 = this.windowEnd;
                    return ShortcutGroups.overlap(ref2, start3, end3);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * The cast to the inferred type parameter throws a checked exception without declaring or
     * wrapping it. The return type only lets callers write throw rethrow(...); the method never
     * returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
