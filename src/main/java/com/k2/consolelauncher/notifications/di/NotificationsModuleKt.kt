package com.k2.consolelauncher.notifications.di

import unnamed.ModuleList

/**
 * Модуль фичи уведомлений; заполняется один раз при загрузке.
 */
private val module: ModuleList = ModuleList().also { NotificationsModule().invoke(it) }

/**
 * Every call returns the same ModuleList. NotificationsModule is invoked once, when this file's
 * top-level value is first initialised.
 */
fun getModule(): ModuleList = module
