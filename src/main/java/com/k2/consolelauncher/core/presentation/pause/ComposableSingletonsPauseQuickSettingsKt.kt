/*
 * Declares an empty singleton object with no fields or behavior.
 */
package com.k2.consolelauncher.core.presentation.pause

object ComposableSingletonsPauseQuickSettingsKt
