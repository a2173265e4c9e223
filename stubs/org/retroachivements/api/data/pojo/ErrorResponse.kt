// Stand-in for the RetroAchievements Kotlin API (org.retroachivements.api, misspelt as in the real
// library; not served): the error reply the web API sends with a non-2xx status.
package org.retroachivements.api.data.pojo

import kotlinx.serialization.Serializable

@Serializable
data class ErrorResponse(
    val message: String = "",
    val errors: ArrayList<Error> = arrayListOf(),
) {
    @Serializable
    data class Error(
        val status: Int = 0,
        val code: String = "",
        val title: String = "",
    )
}
