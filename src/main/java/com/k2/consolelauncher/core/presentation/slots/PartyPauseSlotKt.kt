@file:JvmName("PartyPauseSlotKt")

package com.k2.consolelauncher.core.presentation.slots
