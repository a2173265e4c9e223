/*
 * Blocks the calling thread until the Supabase client finishes closing, so callers need no
 * coroutine.
 */
package com.k2.consolelauncher.frontend.data.supabase.data

import com.k2.consolelauncher.core.data.supabase.SuperClient
import kotlinx.coroutines.runBlocking

internal fun SuperClient.close() {
    runBlocking {
        supabase.close()
    }
}
