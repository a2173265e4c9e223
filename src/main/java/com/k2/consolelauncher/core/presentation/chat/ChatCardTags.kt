/*
 * A class with no members whose private constructor blocks creating it from outside.
 */
package com.k2.consolelauncher.core.presentation.chat

class ChatCardTags private constructor()
