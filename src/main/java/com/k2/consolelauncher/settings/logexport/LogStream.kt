package com.k2.consolelauncher.settings.logexport

import java.io.Closeable

/** An open log stream. */
interface LogStream : Closeable
