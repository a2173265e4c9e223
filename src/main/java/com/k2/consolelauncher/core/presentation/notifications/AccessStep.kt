/*
 * Lists the two screens the notification-access prompt can put up.
 */
package com.k2.consolelauncher.core.presentation.notifications

enum class AccessStep { Disclosure, RestrictedHelp }
