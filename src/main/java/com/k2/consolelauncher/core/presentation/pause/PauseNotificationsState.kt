/*
 * Three states: Loading and NoAccess carry no data, while Ready holds the items, an unread count
 * and expanded keys that default to empty.
 */
package com.k2.consolelauncher.core.presentation.pause

import com.k2.consolelauncher.core.domain.DeviceNotification

sealed interface PauseNotificationsState {
  data object Loading : PauseNotificationsState

  data object NoAccess : PauseNotificationsState

  data class Ready(
    val items: List<DeviceNotification>,
    val unread: Int,
    val expanded: Set<String> = emptySet(),
  ) : PauseNotificationsState
}
