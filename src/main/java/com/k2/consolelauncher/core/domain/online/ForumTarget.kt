/*
 * The two forum targets: a whole thread or a single post.
 */
package com.k2.consolelauncher.core.domain.online

enum class ForumTarget { Thread, Post }
