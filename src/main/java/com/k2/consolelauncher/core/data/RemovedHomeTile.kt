/*
 * Data record pairing an id and index with an optional GridSpan and HomeWidget.
 */
package com.k2.consolelauncher.core.data

import com.k2.consolelauncher.core.model.GridSpan
import com.k2.consolelauncher.core.model.HomeWidget

data class RemovedHomeTile(val id: String, val index: Int, val span: GridSpan?, val widget: HomeWidget?)
