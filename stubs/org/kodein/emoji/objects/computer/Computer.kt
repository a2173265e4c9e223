// Stand-in for Kodein Emoji (org.kodein:emoji-kt, not served): the constants of the
// "objects / computer" category that the app reaches as Emoji.X, each with its Unicode string.
@file:JvmName("ObjectsComputerKt")

package org.kodein.emoji.objects.computer

import org.kodein.emoji.Emoji

/** floppy disk (U+1F4BE) */
val Emoji.Companion.FloppyDisk: Emoji get() = FloppyDiskEmoji
private val FloppyDiskEmoji = Emoji("\uD83D\uDCBE")

/** keyboard (U+2328 U+FE0F) */
val Emoji.Companion.Keyboard: Emoji get() = KeyboardEmoji
private val KeyboardEmoji = Emoji("\u2328\uFE0F")

/** battery (U+1F50B) */
val Emoji.Companion.Battery: Emoji get() = BatteryEmoji
private val BatteryEmoji = Emoji("\uD83D\uDD0B")
