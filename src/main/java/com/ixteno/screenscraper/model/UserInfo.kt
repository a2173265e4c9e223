/*
 * Holds one user's account record decoded by kotlinx.serialization, mapping the service's JSON
 * keys onto English property names and keeping every value, counts and limits included, as a
 * String.
 */
package com.ixteno.screenscraper.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Id, level, maxThreads, maxDownloadSpeed, requestsToday and maxRequestsPerDay have no default, so
 * decoding fails when any is absent; the rest become null, and contribution keeps its own name as
 * its key.
 */
@Serializable
data class UserInfo(
    @SerialName("id") val id: String,
    @SerialName("niveau") val level: String,
    val contribution: String? = null,
    @SerialName("uploadsysteme") val uploadSystem: String? = null,
    @SerialName("uploadinfos") val uploadInfo: String? = null,
    @SerialName("romasso") val romAsso: String? = null,
    @SerialName("uploadmedia") val uploadMedia: String? = null,
    @SerialName("maxthreads") val maxThreads: String,
    @SerialName("maxdownloadspeed") val maxDownloadSpeed: String,
    @SerialName("requeststoday") val requestsToday: String,
    @SerialName("maxrequestsperday") val maxRequestsPerDay: String,
    @SerialName("requestskotoday") val requestsKoToday: String? = null,
    @SerialName("maxrequestskoperday") val maxRequestsKoPerDay: String? = null,
    @SerialName("visites") val visits: String? = null,
    @SerialName("datedernierevisite") val lastVisitDate: String? = null,
)
