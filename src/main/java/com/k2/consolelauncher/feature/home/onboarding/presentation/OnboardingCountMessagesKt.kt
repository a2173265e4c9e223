/*
 * Builds a localized import-count message, passing count both to pick the plural form and as the
 * number printed.
 */
package com.k2.consolelauncher.feature.home.onboarding.presentation

import com.k2.consolelauncher.R
import android.content.res.Resources

internal fun Resources.formatCountMessage(count: Int): String =
    getQuantityString(R.plurals.esde_import_count, count, count)
