/*
 * Declares only an empty internal class with no members.
 */
package com.k2.consolelauncher.shortcuts.data.db

internal class BrowseDaoKt
