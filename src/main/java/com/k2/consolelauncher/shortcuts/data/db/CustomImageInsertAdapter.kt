/*
 * Builds the SQL insert for one custom_images row and binds a CustomImageTable's fields to its
 * five placeholders, in the same order as the column list.
 */
package com.k2.consolelauncher.shortcuts.data.db

import unnamed.CoroutineUtils
import androidx.sqlite.SQLiteStatement

internal class CustomImageInsertAdapter : CoroutineUtils() {
    override fun createQuery(): String =
        "INSERT INTO `custom_images` (`image_id`,`subfolder`,`image_type`,`uri`,`owned`) VALUES (?,?,?,?,?)"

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
        // The Boolean owned flag is stored as an integer, 1 for true and 0 for false.
        statement.bindLong(5, if (entity.owned) 1L else 0L)
    }
}
