/*
 * Declares an empty singleton object with no members or state.
 */
package com.k2.consolelauncher.core.presentation.safety

object ReportSheetTags
