package com.k2.consolelauncher.core.domain

/**
 * The light form of a file name for display: its trailing extensions are stripped and nothing
 * else changes (the fuller [cleanName] also drops bracketed and parenthesised tags).
 */
fun simplifyName(name: String): String = stripExtensions(name)
