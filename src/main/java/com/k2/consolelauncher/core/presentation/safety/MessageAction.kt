/*
 * Enumerates three constants: Report, Block and Delete.
 */
package com.k2.consolelauncher.core.presentation.safety

internal enum class MessageAction { Report, Block, Delete }
