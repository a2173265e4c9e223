package com.k2.consolelauncher.shortcuts.domain

import com.k2.consolelauncher.core.model.ImageType

/**
 * The private constructor prevents instances; only the nested FileInfo type is usable from
 * outside.
 */
class CustomImageIndexer private constructor() {
  /**
   * @property imageId identifier of the image.
   * @property subfolder the folder the image is stored in.
   * @property imageType The type of the file
   */
  data class FileInfo(val imageId: String, val subfolder: String, val imageType: ImageType)
}
