/*
 * Data class wrapping a File, so equality and hashing follow that File.
 */
package com.k2.consolelauncher.core.domain

import java.io.File

data class ImageSource(val file: File)
