package com.k2.consolelauncher.feature.home.presentation.browse

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.produceIn

/**
 * Batches incoming sets of modified ids: after an edit arrives it waits 500 ms,
 * merges every edit queued meanwhile and emits the merged set.
 * A null set absorbs every other set of its batch.
 */
fun batchedEdits(ry: Flow<Set<Any>?>): Flow<Set<Any>?> {
    return ry.map {
        Edit(it)
    }.buffer(0x7fffffff).let {
        flow sy@{
            coroutineScope {
                val receiver3 = it.produceIn(this)
                // An upstream that completes without any edit yields an empty flow.
                val edit = receiver3.receiveCatching().getOrNull() ?: return@coroutineScope
                var newIds = edit.ids
                delay(500)
                while (true) {
                    val otherEdit = receiver3.tryReceive().getOrNull()
                    if (otherEdit == null) {
                        this@sy.emit(newIds)

                        // After emitting, waits for the next edit; a closed channel ends the flow
                        // without a further emit.
                        val edit2 = receiver3.receiveCatching().getOrNull() ?: break
                        newIds = edit2.ids
                        delay(500)
                    } else {
                        val otherIds = otherEdit.ids
                        // A null on either side stays null: a null edit absorbs its whole batch,
                        // and once null, later sets are not added.
                        newIds = otherIds?.let {
                            newIds?.plus(it)
                        }
                    }
                }
            }
        }
    }
}

internal fun throttleLatest(ry: Flow<Any?>, windowMillis: Long): Flow<Any?> = flow {
    ry.collect { item ->
        emit(item)
        // Suspends collection after each emit, so upstream items are held back rather than
        // skipped.
        delay(windowMillis)
    }
}
