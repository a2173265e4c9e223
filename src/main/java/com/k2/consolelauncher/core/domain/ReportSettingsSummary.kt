/*
 * Declares an empty singleton object that has no members or behaviour.
 */
package com.k2.consolelauncher.core.domain

object ReportSettingsSummary {}
