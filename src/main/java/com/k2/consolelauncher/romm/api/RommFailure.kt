/*
 * Sorts a failed RomM request into a sealed set of failure kinds. fromResponse first reduces the
 * error body's "detail" field to a message, plus a list of problem lines when detail is a list. It
 * then picks the failure kind from the HTTP status. fromResponse never produces Certificate,
 * Malformed or Network.
 */
package com.k2.consolelauncher.romm.api

import com.k2.consolelauncher.romm.auth.CertificateInfo
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

sealed interface RommFailure {
	data class Certificate(val certificate: CertificateInfo, val changed: Boolean) : RommFailure

	data class NotAuthenticated(val detail: String) : RommFailure
	data class Forbidden(val detail: String) : RommFailure
	data class NotFound(val detail: String) : RommFailure
	data class Conflict(val detail: String) : RommFailure
	data class BadRequest(val detail: String) : RommFailure

	/** HTTP 422; one entry per reported problem. */
	data class Invalid(val problems: List<String>) : RommFailure

	/** HTTP 416. */
	data object RangeNotSatisfiable : RommFailure
	data class Server(val status: Int, val detail: String) : RommFailure

	data class Malformed(val message: String) : RommFailure
	data class Network(val message: String) : RommFailure

	companion object {
		fun fromResponse(status: Int, body: String): RommFailure {
			// "detail" is either a plain value or a list of {"loc": [...], "msg": "..."} problems;
			// without one, the start of the raw body is used.
			val detail = runCatching { json.parseToJsonElement(body).jsonObject["detail"] }.getOrNull()
			val (message, problems) = when (detail) {
				null -> body.take(200) to emptyList<String>()
				is JsonPrimitive -> detail.contentOrNull.orEmpty() to emptyList<String>()
				is JsonArray -> {
					val lines = detail.mapNotNull { item ->
						(item as? JsonObject)?.let { obj ->
							val loc = (obj["loc"] as? JsonArray)?.joinToString(".") { it.jsonPrimitive.content }
							"$loc: ${obj["msg"]?.jsonPrimitive?.content}"
						}
					}
					// For detail [{"loc":["body","name"],"msg":"field required"}], lines is
					// ["body.name: field required"], which serves as both the message and the
					// problem list.
					lines.joinToString("; ") to lines
				}
				else -> detail.toString() to emptyList<String>()
			}
			// Any status not matched above, such as 302 or 418, also becomes Server with its raw
			// status.
			return when (status) {
				400 -> BadRequest(message)
				401 -> NotAuthenticated(message)
				403 -> Forbidden(message)
				404 -> NotFound(message)
				409 -> Conflict(message)
				416 -> RangeNotSatisfiable
				// If no problem lines were parsed, the message becomes the only problem, so
				// Invalid always holds at least one entry.
				422 -> Invalid(problems.ifEmpty { listOf(message) })
				in 500..599 -> Server(status, message)
				else -> Server(status, message)
			}
		}
	}
}
