package com.k2.consolelauncher.frontend.data.supabase.data

import com.k2.consolelauncher.core.data.supabase.SuperClient
import com.k2.consolelauncher.core.domain.FileType
import com.k2.consolelauncher.core.domain.convertImage
import com.k2.consolelauncher.core.domain.deleteFile
import com.k2.consolelauncher.core.domain.downloadFile
import com.k2.consolelauncher.core.presentation.components.ImageType

import io.github.vinceglb.filekit.PlatformFile
import io.github.vinceglb.filekit.k

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Image pipeline:
 * 1. Without a bucket URL, download the original image and return it.
 * 2. Otherwise return the copy from the supabase LaunchBoxImages bucket if it can be downloaded.
 * 3. Failing that, download the original image to a temporary file and convert it.
 * 4. Delete the temporary file and upload the converted file to the bucket.
 * 5. Return the converted PlatformFile, or null if the original could not be downloaded.
 */
suspend fun convertAndDownload(
    originPath: String,
    imageType: ImageType,
    isBucketUrl: Boolean,
    supabaseClient: SuperClient
): PlatformFile? = withContext(Dispatchers.IO) {
  // Non-bucket paths skip the bucket and conversion entirely; a null download result is returned
  // as is.
  if (!isBucketUrl) {
    return@withContext downloadFile(originPath, FileType.VISUAL.mimeType)
  }
  
  // File should already exist in the bucket; if it does not, download,
  // convert and upload it as a fallback.
  val remoteFilePath = originPath.l0("/", originPath)
  
  val bucketUrl: PlatformFile? = supabaseClient
    .getPublicUrl(
      remoteFilePath,
      SuperClient.Buckets.LAUNCHBOX_IMAGES
    )?.let {
      // A failed bucket download is treated like a missing copy, so the code falls through to
      // download and convert the original.
      try {
        downloadFile(it, FileType.VISUAL.mimeType)
      } catch (e: Exception) {
        null
      }
    }
  
  if (bucketUrl != null) return@withContext bucketUrl
  
  val tempFile = downloadFile(originPath, FileType.VISUAL.mimeType)
    ?: return@withContext null
  
  // The temporary file is deleted only after conversion has read it; swapping these lines would
  // convert a deleted file.
  val convertedFile = convertImage(tempFile, imageType)
  tempFile.deleteFile()
  
  // The converted file's k() value becomes the upload path.
  val convertedFilePath = convertedFile.k()
  
  // The converted file is returned even when it came from this fallback, so callers always get the
  // image after conversion.
  supabaseClient.uploadImage(convertedFilePath, convertedFile)
  
  return@withContext convertedFile
}
