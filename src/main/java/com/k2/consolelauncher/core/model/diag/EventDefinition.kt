package com.k2.consolelauncher.core.model.diag

import java.util.concurrent.atomic.AtomicInteger

/** The value kinds an event field can hold; [Text] is free text, [Str] a short string. */
enum class FieldType(val label: String) {
    Str("str"),
    Text("text"),
}

/** One named field of an [EventDefinition]. */
data class EventField(val name: String, val type: FieldType)

/**
 * A kind of event the diagnostic recorder writes. Ids are handed out from a shared counter
 * starting at 256; names hold only lowercase letters, digits, underscores and dots.
 */
class EventDefinition(val name: String, val fields: List<EventField>) {
    val eventId: Int = nextId.getAndIncrement()

    init {
        check(eventId < 65535) { "out of event ids" }
        require(namePattern.matches(name)) { "event name: $name" }
    }

    companion object {
        private val nextId = AtomicInteger(256)
        private val namePattern = Regex("[a-z0-9_.]+")
    }
}
