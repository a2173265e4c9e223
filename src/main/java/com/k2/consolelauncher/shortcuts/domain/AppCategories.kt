/*
 * The caller's own package reports CATEGORY_UNDEFINED; every other package reports its declared
 * category.
 */
package com.k2.consolelauncher.shortcuts.domain

import android.content.pm.ApplicationInfo

public fun ApplicationInfo.categoryFor(selfPackageName: String): Int =
    if (packageName == selfPackageName) ApplicationInfo.CATEGORY_UNDEFINED else category
