package com.k2.consolelauncher.profiles

import com.k2.consolelauncher.controls.AvatarRef

/**
 * One selectable profile — the guest row ([guest] = true) or a stored profile.
 * [recent] defaults to empty.
 */
data class ProfileRow(
  val id: String,
  val name: String,
  val avatar: AvatarRef,
  val guest: Boolean,
  val active: Boolean,
  val recent: List<String> = emptyList(),
)
