package com.k2.consolelauncher.shortcuts.data

/** The outcome of one retro-id alias prune pass. */
enum class PruneOutcome { NotRekeyed, NoAliases, ClockUntrusted, Waiting, ReferencesRemain, Pruned }
