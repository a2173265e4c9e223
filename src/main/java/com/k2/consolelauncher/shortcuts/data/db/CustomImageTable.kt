/*
 * Room entity for custom_images: one stored URI per image id, subfolder and type, which together
 * form the primary key, with image_type indexed for lookups by type.
 */
package com.k2.consolelauncher.shortcuts.data.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index

@Entity(
    tableName = "custom_images",
    primaryKeys = ["image_id", "subfolder", "image_type"],
    indices = [Index(value = ["image_type"])],
)
data class CustomImageTable(
    @ColumnInfo(name = "image_id") val imageId: String,
    val subfolder: String,
    @ColumnInfo(name = "image_type") val imageType: String,
    val uri: String,
    /** True when the launcher owns the file at [uri]. */
    val owned: Boolean = false,
)
