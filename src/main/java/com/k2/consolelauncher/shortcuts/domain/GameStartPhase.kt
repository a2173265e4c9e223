package com.k2.consolelauncher.shortcuts.domain

/**
 * The timeline phase of the open-game animation, in time order.
 *
 *  - [Pressed]: the animation starts at the pressed source.
 *  - [Expanding]: the source grows towards full screen.
 *  - [Filled]: full screen.
 *  - [Reversing]: the brief reverse before the state is cleared.
 */
enum class GameStartPhase { Pressed, Expanding, Filled, Reversing }
