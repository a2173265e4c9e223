package com.k2.consolelauncher.notifications.di

import org.koin.core.module.Module

/**
 * Модуль фичи уведомлений; заполняется один раз при загрузке.
 */
private val module: Module = Module().also { NotificationsModule().invoke(it) }

/**
 * Every call returns the same Module. NotificationsModule is invoked once, when this file's
 * top-level value is first initialised.
 */
fun getModule(): Module = module
