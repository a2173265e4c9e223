package com.k2.consolelauncher.frontend.data.supabase.data

import com.k2.consolelauncher.core.data.supabase.SuperClient
import io.github.jan.supabase.storage.storage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Function to get the public URL of a file in Supabase storage
internal suspend fun SuperClient.getPublicUrl(
    fileName: String,
    bucket: SuperClient.Buckets
): String? {
    // Runs on the IO dispatcher
    return withContext(Dispatchers.IO) {
        try {
            // Strip the file extension and add ".webp"
            val modifiedFileName = fileName.substringBeforeLast(".") + ".webp"
            // The lookup uses the ".webp" name, not the name the caller passed. Example:
            // "cover.png" becomes "cover.webp", and a name with no dot just gets ".webp" appended.
            val url = supabase.storage[bucket.bucketName].publicUrl(modifiedFileName)
            if (url.isNotEmpty()) url else throw IllegalStateException("No URL found.")
        } catch (e: Exception) {
            // Any failure, including an empty URL, is printed and turned into null.
            e.printStackTrace()
            null  // Return null if an error occurs or file not found
        }
    }
}
