package com.k2.consolelauncher.core.model.smart

import kotlinx.serialization.Serializable

/** Genres a smart folder can filter by. */
@Serializable
enum class SmartGenre {
    Action,
    Adventure,
    Fighting,
    Platformer,
    Puzzle,
    Racing,
    Rpg,
    Shooter,
    Simulation,
    Sports,
    Strategy,
    Party,
    Music,
}
