/*
 * The four d-pad directions, mapped from keys to move the wheel selection.
 */
package com.k2.consolelauncher.core.presentation.chat

enum class DpadStep { Up, Down, Left, Right }
