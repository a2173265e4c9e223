package com.k2.consolelauncher.romm.collections

/** Which kind of RomM collection a row is. */
enum class CollectionKind { Manual, Smart, Virtual }
