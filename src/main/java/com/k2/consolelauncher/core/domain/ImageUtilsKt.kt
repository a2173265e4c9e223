/*
 * Declares the platform image conversion, whose Android actual returns the source, a new file, or
 * null.
 */
package com.k2.consolelauncher.core.domain

import com.k2.consolelauncher.core.model.ImageType

import io.github.vinceglb.filekit.PlatformFile

public expect suspend fun convertImageToCL(source: PlatformFile, imageType: ImageType): PlatformFile?
