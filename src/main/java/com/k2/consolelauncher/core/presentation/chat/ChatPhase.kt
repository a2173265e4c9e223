/*
 * Names the four states a chat snapshot can be in; ChatUi starts at Loading.
 */
package com.k2.consolelauncher.core.presentation.chat

enum class ChatPhase { Loading, Ready, SignedOut, Failed }
