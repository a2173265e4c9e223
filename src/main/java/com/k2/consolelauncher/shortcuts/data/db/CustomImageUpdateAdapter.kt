/*
 * Builds the SQL update for one custom_images row and binds a CustomImageTable twice: first as the
 * new values of all five columns, then as the three key values that pick the row.
 */
package com.k2.consolelauncher.shortcuts.data.db

import unnamed.ContextOps
import androidx.sqlite.SQLiteStatement

internal class CustomImageUpdateAdapter : ContextOps() {
    override fun createQuery(): String =
        "UPDATE `custom_images` SET `image_id` = ?,`subfolder` = ?,`image_type` = ?,`uri` = ?,`owned` = ? WHERE `image_id` = ? AND `subfolder` = ? AND `image_type` = ?"

    override fun bind(
        statement: SQLiteStatement,
        entity: Any?,
    ) {
        val entity =
            entity as com.k2.consolelauncher.shortcuts.data.db.CustomImageTable
        statement.bindString(1, entity.imageId)
        statement.bindString(2, entity.subfolder)
        statement.bindString(3, entity.imageType)
        statement.bindString(4, entity.uri)
        // Placeholder 5 holds owned as 1 or 0, while placeholders 6 to 8 repeat values already
        // bound to 1 to 3, so the key columns are rewritten with the values that matched them.
        statement.bindLong(5, if (entity.owned) 1L else 0L)
        // Key columns for the WHERE clause
        statement.bindString(6, entity.imageId)
        statement.bindString(7, entity.subfolder)
        statement.bindString(8, entity.imageType)
    }
}
