/*
 * Runs one of two fixed SQL statements against the custom_images table, chosen by operation, using
 * the image id, subfolder and image type captured at construction. Operation 0 deletes the single
 * row keyed by that triple and returns UnitValue.INSTANCE. Any other value reads the next page of
 * rows after that triple and returns them as a List of CustomImageTable. In both branches the
 * prepared statement is closed in a finally block, even when binding or stepping throws.
 */
package unnamed;

import com.k2.consolelauncher.shortcuts.data.db.CustomImageTable;

import java.util.ArrayList;
import java.util.List;

public final class CustomImageQuery implements UnaryCallback {
    public final int operation;
    public final String imageId;
    public final String subfolder;
    public final String imageType;

    public CustomImageQuery(String imageId, int operation, String subfolder, String imageType) {
        this.operation = operation;
        this.imageId = imageId;
        this.subfolder = subfolder;
        this.imageType = imageType;
    }

    @Override
    public final Object invoke(Object statementFactory) {
        int op = this.operation;
        String imageType = this.imageType;
        String subfolder = this.subfolder;
        String imageId = this.imageId;
        StatementFactory factory = (StatementFactory) statementFactory;
        switch (op) {
            case 0: {
                // Calling getClass fails with a NullPointerException when the factory argument is
                // null, before any statement is prepared.
                factory.getClass();
                SqlStatement statement = factory.prepare("\n        DELETE FROM custom_images\n        WHERE image_id = ? AND subfolder = ? AND image_type = ?\n        ");
                try {
                    statement.bindString(1, imageId);
                    statement.bindString(2, subfolder);
                    statement.bindString(3, imageType);
                    // A single step executes the DELETE; the step result is not checked, so
                    // deleting a row that does not exist is not an error.
                    statement.step();
                    return UnitValue.INSTANCE;
                } finally {
                    statement.close();
                }
            }
            default: {
                factory.getClass();
                // Keyset paging compares the whole (image_id, subfolder, image_type) tuple and
                // orders by the same columns. Passing the last row of one page as the key
                // therefore returns the rows that follow it.
                SqlStatement statement = factory.prepare("\n        SELECT * FROM custom_images\n        WHERE (image_id, subfolder, image_type) > (?, ?, ?)\n        ORDER BY image_id, subfolder, image_type\n        LIMIT ?\n        ");
                try {
                    statement.bindString(1, imageId);
                    statement.bindString(2, subfolder);
                    statement.bindString(3, imageType);
                    // Each page holds at most 500 rows.
                    statement.bindLong(4, 500L);
                    // Column indexes are looked up by name once, before the row loop.
                    int colImageId = CursorUtil.getColumnIndex(statement, "image_id");
                    int colSubfolder = CursorUtil.getColumnIndex(statement, "subfolder");
                    int colImageType = CursorUtil.getColumnIndex(statement, "image_type");
                    int colUri = CursorUtil.getColumnIndex(statement, "uri");
                    int colOwned = CursorUtil.getColumnIndex(statement, "owned");
                    List<CustomImageTable> result = new ArrayList<>();
                    while (statement.step()) {
                        String imageIdStr = statement.getString(colImageId);
                        String subfolderStr = statement.getString(colSubfolder);
                        String imageTypeStr = statement.getString(colImageType);
                        String uri = statement.getString(colUri);
                        // owned is stored as an integer, and any non-zero value reads as true.
                        boolean owned = ((int) statement.getLong(colOwned)) != 0;
                        CustomImageTable entry = new CustomImageTable(imageIdStr, subfolderStr, imageTypeStr, uri, owned);
                        result.add(entry);
                    }
                    return result;
                } finally {
                    statement.close();
                }
            }
        }
    }
}
