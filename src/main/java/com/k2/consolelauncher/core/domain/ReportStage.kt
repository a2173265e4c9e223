package com.k2.consolelauncher.core.domain

/** Stages of the report flow. */
enum class ReportStage { EDIT, WORKING, SENT, ASK_DESTINATION, SAVED, FAILED }
