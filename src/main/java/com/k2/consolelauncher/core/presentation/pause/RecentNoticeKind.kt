/*
 * Outcome of a recent-row friend request, either sent or failed.
 */
package com.k2.consolelauncher.core.presentation.pause

internal enum class RecentNoticeKind { RequestSent, RequestFailed }
