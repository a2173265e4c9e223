package com.k2.consolelauncher.frontend.data.supabase.data

import com.k2.consolelauncher.core.data.supabase.SuperClient
import io.github.jan.supabase.storage.storage
import io.github.vinceglb.filekit.PlatformFile
import io.github.vinceglb.filekit.readBytes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun SuperClient.uploadImage(fileName: String, file: PlatformFile) {
    withContext(Dispatchers.IO) {
        try {
            // A failed lookup counts as absent, so a failed check still leads to an upload.
            val exists = try { supabase.storage[SuperClient.Buckets.LAUNCHBOX_IMAGES.bucketName].exists(fileName) }
                catch (e: Exception) { false }
            if (exists) {
                return@withContext  // File already exists, so no need to upload
            }
            // The bucket name is written out here, but the existence check above used
            // Buckets.LAUNCHBOX_IMAGES.
            val bucket = supabase.storage["launchbox-images"]
            val bytes = file.readBytes()
            bucket.upload(
                fileName,
                bytes
            ) {
                // Replaces any object already stored under fileName.
                upsert = true
            }
        } catch (e: Exception) {
            // Errors are only printed, so callers get no signal that the upload failed.
            println("Error uploading image: ${e.message}")
        }
    }
}
