package com.k2.consolelauncher.core.domain

/** Whether notification access is granted. */
enum class NotificationAccess { Granted, NotGranted }
