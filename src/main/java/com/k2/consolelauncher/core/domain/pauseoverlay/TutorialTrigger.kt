/*
 * Whether the tutorial was started from a controller or from touch.
 */
package com.k2.consolelauncher.core.domain.pauseoverlay

enum class TutorialTrigger { Controller, Touch }
