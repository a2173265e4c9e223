/*
 * A forum tag that points at a game or app by kind and ref, with a display title.
 */
package com.k2.consolelauncher.core.domain.online

data class ForumTag(val kind: ForumTagKind, val ref: String, val title: String)
