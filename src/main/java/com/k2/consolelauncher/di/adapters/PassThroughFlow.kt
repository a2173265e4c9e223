package com.k2.consolelauncher.di.adapters

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** Emits [Unit] for every list the upstream flow emits, dropping the list itself. */
internal fun Flow<List<PauseNotificationItem>>.toUnitSignal(): Flow<Unit> = map { }
