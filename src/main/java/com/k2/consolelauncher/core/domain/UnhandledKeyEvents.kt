/*
 * Supplies a Flow of KeyEvent objects that no other handler has consumed.
 */
package com.k2.consolelauncher.core.domain

import android.view.KeyEvent
import kotlinx.coroutines.flow.Flow

interface UnhandledKeyEvents {
    fun events(): Flow<KeyEvent>
}
