/*
 * Names each kind of game image as a singleton whose toString gives the exact label stored in
 * GameImage.type, and firstImageOf picks images by comparing those labels with string equality.
 * Nested sealed classes group related kinds, so a type check such as is Screenshot matches every
 * screenshot kind at once.
 */
package com.k2.consolelauncher.core.data.supabase

/**
 * Because the class is sealed, every subtype is declared here, so a when over GameImageType can be
 * exhaustive without an else branch.
 */
sealed class GameImageType {
    object ClearLogo : GameImageType() {
        override fun toString(): String = "Clear Logo"
    }

    object Disc : GameImageType() {
        override fun toString(): String = "Disc"
    }

    /**
     * Holds the five screenshot kinds. Their labels all start with Screenshot, but matching
     * compares the whole label, not a prefix.
     */
    sealed class Screenshot : GameImageType() {
        object Gameplay : Screenshot() {
            override fun toString(): String = "Screenshot - Gameplay"
        }

        object GameSelect : Screenshot() {
            override fun toString(): String = "Screenshot - Game Select"
        }

        object GameOver : Screenshot() {
            override fun toString(): String = "Screenshot - Game Over"
        }

        object GameTitle : Screenshot() {
            override fun toString(): String = "Screenshot - Game Title"
        }

        object HighScores : Screenshot() {
            override fun toString(): String = "Screenshot - High Scores"
        }
    }

    sealed class Box : GameImageType() {
        object Front : Box() {
            override fun toString(): String = "Box - Front"
        }

        /**
         * Its label only extends Box - Front. Since labels are compared whole, asking for Front
         * never returns a reconstructed image, and asking for this kind never returns a plain
         * front.
         */
        object FrontReconstructed : Box() {
            override fun toString(): String = "Box - Front - Reconstructed"
        }

        object Back : Box() {
            override fun toString(): String = "Box - Back"
        }

        object BackReconstructed : Box() {
            override fun toString(): String = "Box - Back - Reconstructed"
        }

        object Spine : Box() {
            override fun toString(): String = "Box - Spine"
        }
    }

    /**
     * Declared at top level rather than inside Box, so is Box is false for it even though its
     * label starts with Box.
     */
    object Box3D : GameImageType() {
        override fun toString(): String = "Box - 3D"
    }

    sealed class Fanart : GameImageType() {
        object Background : Fanart() {
            override fun toString(): String = "Fanart - Background"
        }

        /**
         * Inside Fanart this Box hides the outer one, so code here must write GameImageType.Box to
         * reach the box kinds.
         */
        sealed class Box : Fanart() {
            object Front : Box() {
                override fun toString(): String = "Fanart - Box - Front"
            }

            object Back : Box() {
                override fun toString(): String = "Fanart - Box - Back"
            }
        }

        sealed class Cart : Fanart() {
            object Front : Cart() {
                override fun toString(): String = "Fanart - Cart - Front"
            }

            object Back : Cart() {
                override fun toString(): String = "Fanart - Cart - Back"
            }
        }

        /**
         * Distinct from the top-level Disc. The two labels differ, so asking for one never yields
         * images of the other.
         */
        object Disc : Fanart() {
            override fun toString(): String = "Fanart - Disc"
        }
    }

    object Banner : GameImageType() {
        override fun toString(): String = "Banner"
    }

    sealed class AdvertisementFlyer : GameImageType() {
        object Front : AdvertisementFlyer() {
            override fun toString(): String = "Advertisement Flyer - Front"
        }

        object Back : AdvertisementFlyer() {
            override fun toString(): String = "Advertisement Flyer - Back"
        }
    }

    sealed class Arcade : GameImageType() {
        object Cabinet : Arcade() {
            override fun toString(): String = "Arcade - Cabinet"
        }

        object Marquee : Arcade() {
            override fun toString(): String = "Arcade - Marquee"
        }

        object ControlPanel : Arcade() {
            override fun toString(): String = "Arcade - Control Panel"
        }

        object CircuitBoard : Arcade() {
            override fun toString(): String = "Arcade - Circuit Board"
        }

        object ControlsInformation : Arcade() {
            override fun toString(): String = "Arcade - Controls Information"
        }
    }

    sealed class Cart : GameImageType() {
        object Front : Cart() {
            override fun toString(): String = "Cart - Front"
        }

        object Back : Cart() {
            override fun toString(): String = "Cart - Back"
        }

        /**
         * Unlike Box3D, this 3D kind sits inside its group, so is Cart matches it.
         */
        object Cart3D : Cart() {
            override fun toString(): String = "Cart - 3D"
        }
    }
}
