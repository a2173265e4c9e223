package com.k2.consolelauncher.feature.home.presentation

/** The promo overlay's steps. */
public enum class PromoStep {
    /**
     * Declaration order sets the ordinal, so reordering changes any ordinal-based step sequence.
     */
    Home,

    Wave,

    Warp,

    Dialog,

}
