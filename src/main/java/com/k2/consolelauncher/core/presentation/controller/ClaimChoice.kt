package com.k2.consolelauncher.core.presentation.controller

/** Who a claimed controller belongs to: its Owner or a Guest. */
enum class ClaimChoice { Owner, Guest }
