/*
 * Declares BuildFlags as a singleton object with no members.
 */
package com.k2.consolelauncher.core.model

object BuildFlags
