/*
 * Defines two constants, AndroidLimit and NotClosed, with no behaviour.
 */
package com.k2.consolelauncher.feature.home.presentation

enum class OverAppCloseNotice { AndroidLimit, NotClosed }
