package com.k2.consolelauncher.steam.presentation

/** Inline error shown on the password form. */
enum class PasswordError { WrongPassword }
