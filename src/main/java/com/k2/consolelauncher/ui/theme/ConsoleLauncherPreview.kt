/*
 * Declares a marker annotation whose use stays visible through runtime reflection.
 */
package com.k2.consolelauncher.ui.theme

@Retention(AnnotationRetention.RUNTIME)
annotation class ConsoleLauncherPreview
