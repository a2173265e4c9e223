@file:JvmName("ReorderStateKt")

package com.k2.consolelauncher.settings.domain

/**
 * muove l'item da [from] a [to] in una COPIA della lista. null se un indice è fuori range o è
 * la stessa posizione (niente da riordinare).
 */
internal fun <T> moveItem(from: Int, to: Int, list: List<T>): ArrayList<T>? {
    // to is an index in the shortened list after removal: moving 0 to 2 in [a,b,c] gives [b,c,a].
    // The input list is never modified.
    if (from == to || from !in list.indices || to !in list.indices) return null
    return ArrayList(list).apply { add(to, removeAt(from)) }
}
