package com.k2.consolelauncher.feature.widgets.domain

interface WidgetAccount {
    /**
     * Both fetches return Any?, so callers must check the type of the result themselves.
     */
    suspend fun fetchAccount(): Any?
    suspend fun fetchAccountById(id: String): Any?
}
