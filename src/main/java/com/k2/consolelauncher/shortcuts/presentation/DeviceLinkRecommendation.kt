/*
 * Which option a device-link choice recommends; NONE recommends neither.
 */
package com.k2.consolelauncher.shortcuts.presentation

enum class DeviceLinkRecommendation { NONE, STREAM, COPY }
