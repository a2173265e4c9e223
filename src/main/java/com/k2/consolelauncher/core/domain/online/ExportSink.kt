package com.k2.consolelauncher.core.domain.online

/** Destination of an export. */
interface ExportSink
