/*
 * Declares an empty singleton object that has no members.
 */
package com.k2.consolelauncher

object ColdStartWarmup
