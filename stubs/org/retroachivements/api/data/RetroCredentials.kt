// Stand-in for the RetroAchievements Kotlin API (org.retroachivements.api, misspelt as in the real
// library; not served): the account that signs every web API request.
package org.retroachivements.api.data

/** [username] signs requests as z=, [apiKey] (the web API key) as y=. */
data class RetroCredentials(
    val username: String,
    val apiKey: String,
)
