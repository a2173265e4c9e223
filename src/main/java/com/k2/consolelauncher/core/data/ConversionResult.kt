/*
 * Names each outcome a conversion can report, successful or not.
 */
package com.k2.consolelauncher.core.data

enum class ConversionResult { NothingToConvert, MissingManifest, NoUsableSlots, AlreadyConverted, ConvertedToSkinPack, MergedIntoLocalPack, Failed }
