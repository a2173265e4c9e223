/*
 * Three media transport commands: step back, toggle play and pause, step forward.
 */
package com.k2.consolelauncher.core.domain

enum class MediaCommand { Previous, PlayPause, Next }
