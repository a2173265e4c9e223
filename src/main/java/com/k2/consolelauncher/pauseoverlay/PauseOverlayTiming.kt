/*
 * Declares an empty class that its private constructor keeps from being instantiated.
 */
package com.k2.consolelauncher.pauseoverlay

class PauseOverlayTiming private constructor()
