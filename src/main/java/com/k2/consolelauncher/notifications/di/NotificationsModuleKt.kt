package com.k2.consolelauncher.notifications.di

import androidx.compose.runtime.Composable
import com.k2.consolelauncher.core.presentation.ConsoleLauncherTheme
import com.k2.consolelauncher.ui.theme.ProvideClLayout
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

/** Wraps the popup window's content in the launcher theme and the window's layout (the pill reads LocalClLayout). */
val popupContent: @Composable (@Composable () -> Unit) -> Unit = { content -> ConsoleLauncherTheme { ProvideClLayout { content() } } }
