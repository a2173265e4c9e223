/*
 * Applied to an open database, it performs an update-then-insert: the row keyed by backend name
 * and priority code gets the new next_request_ms, and only when no row matched is a new row
 * inserted with the keys added to the same values.
 */
package unnamed;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

/** Stores the next request time for a backend and priority, inserting the row when none was updated. */
public final class TransportContextUpdater implements Transformer
{

    public final long nextRequestMs;
    public final TransportTarget context;

    public TransportContextUpdater(long nextRequestMs, TransportTarget context)
    {
        this.nextRequestMs = nextRequestMs;
        this.context = context;
    }

    @Override
    public final Object apply(Object o)
        {
            final SQLiteDatabase db = (SQLiteDatabase) o;
            ContentValues values = new ContentValues();
            values.put("next_request_ms", Long.valueOf(nextRequestMs));
            final String backendName = context.backendName;
            final PriorityLevel priority = context.priority;
            final int count = db.update(
                "transport_contexts",
                values,
                "backend_name = ? and priority = ?",
                new String[]{backendName, String.valueOf(PriorityCodes.toCode(priority))}
            );
            // Priority is stored as its numeric code in both the filter and the inserted row, so
            // later updates match the inserted row.
            if (count < 1)
            {
                values.put("backend_name", backendName);
                values.put("priority", Integer.valueOf(PriorityCodes.toCode(priority)));
                db.insert("transport_contexts", (String) null, values);
            }
            // Returns null; the only effect is the database write.
            return null;
        }

}
