/*
 * Declares an empty object in the home presentation package.
 */
package com.k2.consolelauncher.feature.home.presentation

object WidgetPickerTestTags
