/*
 * Formats a tab-separated diagnostic table of work specs: a header line, then one line per spec
 * with its id, class name, system job id, state name, unique names and tags. The system id comes
 * from the fallback scheduler's lookup by generational id. Unique names come from a one-parameter
 * SQL query against the work database, and tags come from tagDao.
 */
package unnamed;

import android.database.Cursor;

import androidx.work.impl.WorkDatabase_Impl;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.TreeMap;

public abstract class WorkInfoDumper {
    public static final String tag;
    static {
        tag = WorkManagerLogger.createTag("DiagnosticsWrkr");
    }

    public static final String dumpWorkInfo(WorkDatabaseHolder workDatabaseHolder, OpusComments tagDao, Dispatcher fallbackScheduler, ArrayList<WorkSpecRecord> workSpecs) {
        StringBuilder sb = new StringBuilder("\n Id \t Class Name\t Job Id\t State\t Unique Name\t Tags\t");
        Iterator<WorkSpecRecord> specIterator = workSpecs.iterator();
        while (specIterator.hasNext()) {
            WorkSpecRecord workSpec = specIterator.next();
            WorkGenerationalId generation = FileTree.toGenerationalId(workSpec);
            String id = workSpec.workSpecId;
            SystemIdInfo systemIdInfo = fallbackScheduler.findSystemIdInfo(generation);
            // A spec without SystemIdInfo shows "null" in the job id column, because StringBuilder
            // appends a null Integer as that text.
            Integer systemId = systemIdInfo != null ? Integer.valueOf(systemIdInfo.systemId) : null;
            workDatabaseHolder.getClass();
            TreeMap queryPool = RoomSQLiteQuery.queryPool;
            // Pooled query with one bind slot; the id fills slot 1, since SQLite binding numbers
            // slots from 1.
            RoomSQLiteQuery query = QueryPool.acquire(1, "SELECT name FROM workname WHERE work_spec_id=?");
            query.bindString(1, id);
            WorkDatabase_Impl database = (WorkDatabase_Impl) workDatabaseHolder.database;
            // The database must be open before the query runs.
            database.ensureOpen();
            Cursor cursor = ListFilters.queryCopyingWindowCursor(database, query, false);
            ArrayList names;
            try {
                names = new ArrayList(cursor.getCount());
                while (cursor.moveToNext()) {
                    names.add(cursor.getString(0));
                }
            } finally {
                // Closing the cursor and releasing the query to the pool happen in finally, so a
                // failed read leaks neither.
                cursor.close();
                query.release();
            }
            String nameList = CollectionUtils.joinToString(names, ",", null, null, null, 62);
            String tagList = CollectionUtils.joinToString(tagDao.getTags(id), ",", null, null, null, 62);
            sb.append(AnnotationSpecs.concatToBuilder("\n", id, "\t ").append(workSpec.className).append("\t ").append(systemId).append("\t ")
                    .append(workSpec.state.name()).append("\t ").append(nameList).append("\t ").append(tagList).append('\t').toString());
        }
        return sb.toString();
    }
}
