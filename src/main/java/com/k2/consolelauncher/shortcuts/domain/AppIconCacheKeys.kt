/*
 * Declares a singleton object whose body holds no members.
 */
package com.k2.consolelauncher.shortcuts.domain

public object AppIconCacheKeys
