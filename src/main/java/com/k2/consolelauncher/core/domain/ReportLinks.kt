package com.k2.consolelauncher.core.domain

/** The privacy policy the report form links to. */
const val PRIVACY_POLICY_URL = "https://projects.example/launcher/privacy"

/**
 * Holds no members.
 */
object ReportLinks
