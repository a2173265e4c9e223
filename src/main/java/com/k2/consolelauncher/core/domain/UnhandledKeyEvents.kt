package com.k2.consolelauncher.core.domain

import unnamed.FlowCollectorAdapter

interface UnhandledKeyEvents {
    fun events(): FlowCollectorAdapter
}
