@file:JvmName("OnlineForumsKt")

package com.k2.consolelauncher.core.domain.online

/** The reaction tokens (thumbs up / heart / laugh / wow / clap). */
val reactions = listOf("thumbs_up", "heart", "laugh", "wow", "clap")
