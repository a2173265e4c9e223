/*
 * Turns Android string resource ids into text through the wrapped Context, with format arguments
 * passed in order to the resource's placeholders.
 */
package com.k2.consolelauncher.core.data

import android.content.Context
import com.k2.consolelauncher.core.domain.StringResolver

/** [StringResolver] backed by the Android [Context]. */
internal class AndroidStringResolver(private val context: Context) : StringResolver {
    override fun get(resId: Int): String = context.getString(resId)
    override fun format(vararg args: Any, resId: Int): String = context.getString(resId, *args)
}
