/*
 * Defines a closed set of singleton image categories for a game. Nested sealed classes let a when
 * or is check match one exact kind or a whole group, such as any Box or any Fanart. Each object's
 * toString returns a fixed label made of group and kind joined by " - ", so Fanart.Box.Front gives
 * "Fanart - Box - Front".
 */
package com.k2.consolelauncher.frontend.data.supabase.data

/**
 * Being sealed, every subtype is declared here, so a when over GameImageType that covers all
 * branches needs no else; adding an object breaks such exhaustive whens until they handle it.
 */
sealed class GameImageType {
    sealed class AdvertisementFlyer : GameImageType() {
        object Front : AdvertisementFlyer() {
            override fun toString() = "Advertisement Flyer - Front"
        }
        object Back : AdvertisementFlyer() {
            override fun toString() = "Advertisement Flyer - Back"
        }
    }
    sealed class Arcade : GameImageType() {
        object Marquee : Arcade() {
            override fun toString() = "Arcade - Marquee"
        }
        object ControlsInformation : Arcade() {
            override fun toString() = "Arcade - Controls Information"
        }
        object ControlPanel : Arcade() {
            override fun toString() = "Arcade - Control Panel"
        }
        object Cabinet : Arcade() {
            override fun toString() = "Arcade - Cabinet"
        }
        object CircuitBoard : Arcade() {
            override fun toString() = "Arcade - Circuit Board"
        }
    }
    object Banner : GameImageType() {
        override fun toString() = "Banner"
    }
    object ClearLogo : GameImageType() {
        override fun toString() = "Clear Logo"
    }
    /**
     * Only the five objects below are Box subtypes; is Box matches them but not Box3D or
     * Fanart.Box, which sit elsewhere in the hierarchy.
     */
    sealed class Box : GameImageType() {
        object Front : Box() {
            override fun toString() = "Box - Front"
        }
        object FrontReconstructed : Box() {
            override fun toString() = "Box - Front - Reconstructed"
        }
        object Back : Box() {
            override fun toString() = "Box - Back"
        }
        object BackReconstructed : Box() {
            override fun toString() = "Box - Back - Reconstructed"
        }
        object Spine : Box() {
            override fun toString() = "Box - Spine"
        }
    }
    /**
     * Box3D extends GameImageType directly rather than Box, so is Box does not match it even
     * though its label starts with "Box - "; by contrast, Cart.Cart3D is a Cart.
     */
    object Box3D : GameImageType() {
        override fun toString() = "Box - 3D"
    }
    sealed class Cart : GameImageType() {
        object Front : Cart() {
            override fun toString() = "Cart - Front"
        }
        object Back : Cart() {
            override fun toString() = "Cart - Back"
        }
        object Cart3D : Cart() {
            override fun toString() = "Cart - 3D"
        }
    }
    object Disc : GameImageType() {
        override fun toString() = "Disc"
    }
    sealed class Fanart : GameImageType() {
        object Background : Fanart() {
            override fun toString() = "Fanart - Background"
        }
        object Disc : Fanart() {
            override fun toString() = "Fanart - Disc"
        }
        /**
         * This Box and the Cart below are nested in Fanart and are separate types from the
         * top-level Box and Cart; their labels carry the "Fanart - " prefix.
         */
        sealed class Box : Fanart() {
            object Front : Box() {
                override fun toString() = "Fanart - Box - Front"
            }
            object Back : Box() {
                override fun toString() = "Fanart - Box - Back"
            }
        }
        sealed class Cart : Fanart() {
            object Front : Cart() {
                override fun toString() = "Fanart - Cart - Front"
            }
            object Back : Cart() {
                override fun toString() = "Fanart - Cart - Back"
            }
        }
    }
    sealed class Screenshot : GameImageType() {
        object Gameplay : Screenshot() {
            override fun toString() = "Screenshot - Gameplay"
        }
        object GameTitle : Screenshot() {
            override fun toString() = "Screenshot - Game Title"
        }
        object GameOver : Screenshot() {
            override fun toString() = "Screenshot - Game Over"
        }
        object GameSelect : Screenshot() {
            override fun toString() = "Screenshot - Game Select"
        }
        object HighScores : Screenshot() {
            override fun toString() = "Screenshot - High Scores"
        }
    }
}
