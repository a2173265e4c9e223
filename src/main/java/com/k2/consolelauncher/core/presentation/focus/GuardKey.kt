/*
 * Four key categories, an enum with no behaviour of its own.
 */
package com.k2.consolelauncher.core.presentation.focus

enum class GuardKey { Direction, Confirm, Pause, Other }
