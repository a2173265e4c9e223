/*
 * Command for a hold timer: do nothing, arm it, or cancel it.
 */
package com.k2.consolelauncher.core.domain.pauseoverlay

enum class TimerCommand { None, Arm, Cancel }
