/*
 * The two notice kinds, Reply and Quote, that each ForumNoticeUi row carries as its kind.
 */
package com.k2.consolelauncher.core.domain.online

enum class ForumNoticeKind { Reply, Quote }
