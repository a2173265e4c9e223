package com.k2.consolelauncher.core.domain.online

/**
 * Why a thing is being reported.
 */
enum class ReportReason { Harassment, Inappropriate, Spam, Other }
