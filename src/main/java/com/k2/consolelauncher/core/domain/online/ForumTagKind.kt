/*
 * The two kinds of item a ForumTag can point at: a game or an app.
 */
package com.k2.consolelauncher.core.domain.online

enum class ForumTagKind { Game, App }
