/*
 * Declares SystemInfoReport as an empty singleton object with no members.
 */
package com.k2.consolelauncher.settings.logexport

object SystemInfoReport
