package com.k2.consolelauncher.core.domain.online

/**
 * A readable ZIP archive.
 */
interface ZipInput
