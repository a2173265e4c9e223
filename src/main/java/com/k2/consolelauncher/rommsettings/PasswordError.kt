package com.k2.consolelauncher.rommsettings

/** One password-stage failure. */
enum class PasswordError {
    /**
     * Wrong is the one specific case; Failed covers every other password failure.
     */
    Wrong,
    Failed,
}
