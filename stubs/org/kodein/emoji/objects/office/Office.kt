// Stand-in for Kodein Emoji (org.kodein:emoji-kt, not served): the constants of the
// "objects / office" category that the app reaches as Emoji.X, each with its Unicode string.
@file:JvmName("ObjectsOfficeKt")

package org.kodein.emoji.objects.office

import org.kodein.emoji.Emoji

/** wastebasket (U+1F5D1 U+FE0F) */
val Emoji.Companion.Wastebasket: Emoji get() = WastebasketEmoji
private val WastebasketEmoji = Emoji("\uD83D\uDDD1\uFE0F")

/** file cabinet (U+1F5C4 U+FE0F) */
val Emoji.Companion.FileCabinet: Emoji get() = FileCabinetEmoji
private val FileCabinetEmoji = Emoji("\uD83D\uDDC4\uFE0F")

/** open file folder (U+1F4C2) */
val Emoji.Companion.OpenFileFolder: Emoji get() = OpenFileFolderEmoji
private val OpenFileFolderEmoji = Emoji("\uD83D\uDCC2")

/** file folder (U+1F4C1) */
val Emoji.Companion.FileFolder: Emoji get() = FileFolderEmoji
private val FileFolderEmoji = Emoji("\uD83D\uDCC1")
