/*
 * Defines three constants, Started, NotTracked and HomeFailed, with no behaviour.
 */
package com.k2.consolelauncher.feature.home.presentation

enum class OverAppCloseResult { Started, NotTracked, HomeFailed }
