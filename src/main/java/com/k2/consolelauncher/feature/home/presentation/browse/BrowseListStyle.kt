/*
 * The three layouts the browser can use: grid, list or row.
 */
package com.k2.consolelauncher.feature.home.presentation.browse

internal enum class BrowseListStyle { Grid, List, Row }
