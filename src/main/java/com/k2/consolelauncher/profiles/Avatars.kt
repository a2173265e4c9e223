package com.k2.consolelauncher.profiles

import com.k2.consolelauncher.controls.AvatarRef

/**
 * The starter avatar set — icon-name strings.
 */
object Avatars {

  /** Avatar icon names, in order. */
  val AVATAR_NAMES: List<String> = listOf(
    "person", "star", "heart", "face", "home", "thumb", "bell", "pin",
  )

  /** The default avatar: the first name in [AVATAR_NAMES]. */
  val DEFAULT: AvatarRef = AvatarRef(AVATAR_NAMES.first())

  /** The guest avatar — not part of [AVATAR_NAMES]. */
  val GUEST: AvatarRef = AvatarRef("guest")
}
