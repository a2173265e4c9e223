/*
 * Builds one fixed lookup table when the object is first used: each register call files an iiDB
 * platform name under several keys, and every key is lowercased on the way in, so a caller finds a
 * platform by looking up a lowercased id or alternative name. Because filing is a plain map put, a
 * key registered twice keeps only the platform name from the later call. A platform name is itself
 * a key only when it is also passed as an alias. For example, "Atari 2600" is registered with the
 * alias "Atari 2600", so the key "atari 2600" exists.
 */
package com.k2.consolelauncher.scraper.iidb

/**
 * Maps lowercased platform ids and alternative platform names to iiDB's own platform names.
 */
object IidbPlatforms {

    /** Lowercased id or alternative name → iiDB platform name. */
    val PLATFORMS: Map<String, String> = buildMap {
        // With only an id passed, "3do" is the sole key, so the lookup "3do interactive
        // multiplayer" finds nothing.
        register("3DO Interactive Multiplayer", "3do")
        register("Acorn Computers BBC Micro", "bbcmicro", "Acorn Computers BBC Micro")
        register("Amiga", "amiga", "Commodore Amiga")
        register("Arcadia 2001", "arcadia", "Arcadia 2001")
        register("Arduboy", "arduboy")
        register("Atari 2600", "atari2600", "Atari 2600")
        register("Atari 5200", "atari5200", "Atari 5200")
        register("Atari 7800", "atari7800", "Atari 7800")
        register("Atari Jaguar", "jaguar", "Atari Jaguar")
        register("Atari Jaguar CD", "jaguarcd", "Atari Jaguar CD")
        register("Atari Lynx", "lynx", "Atari Lynx")
        register("Atari ST", "atarist", "Atari ST")
        // The alternative name may differ from the iiDB name. Here "philips cd-i" and "cdi" both
        // give "CD-i", but "cd-i" is not a key.
        register("CD-i", "cdi", "Philips CD-i")
        register("CPC", "cpc", "Amstrad CPC")
        register("Capcom Play System", "cps1", "CP System I")
        register("Capcom Play System II", "cps2", "CP System II")
        register("Capcom Play System III", "cps3", "CP System III")
        register("Channel F", "channelf", "Fairchild Channel F")
        register("ColecoVision", "coleco", "ColecoVision")
        register("Commodore 64", "c64", "Commodore 64")
        register("Dreamcast", "dreamcast", "Sega Dreamcast")
        register("Family Computer Disk System", "fds", "Famicom Disk System")
        register("FinalBurn Neo", "fbneo", "Arcade (FinalBurn Neo)")
        register("Game & Watch", "gw", "Nintendo - Game & Watch")
        register("Game Boy", "gb", "Nintendo - Game Boy")
        register("Game Boy Advance", "gba", "Nintendo - Game Boy Advance")
        register("Game Boy Color", "gbc", "Nintendo - Game Boy Color")
        register("Game Gear", "gamegear", "Sega Game Gear")
        register("GameCube", "gc", "Nintendo - GameCube")
        // The iiDB name here is just "II". The keys are "appleii" and "apple ii".
        register("II", "appleii", "Apple II")
        register("Intellivision", "intellivision")
        register("MSX", "msx")
        register("Mega Duck", "megaduck", "Mega Duck")
        register("Multiple Arcade Machine Emulator", "mame", "Arcade (MAME)")
        register("N-Gage", "ngage", "Nokia N-Gage")
        register("NEC PC-FX", "pcfx", "NEC PC-FX")
        register("NEC TurboGrafx-16", "tg16", "TurboGrafx-16")
        register("NEC TurboGrafx-CD", "tgcd", "TurboGrafx-CD")
        register("Neo Geo", "neogeo", "Neo Geo")
        register("Neo Geo CD", "neogeocd", "Neo Geo CD")
        register("Neo Geo Pocket", "ngp", "NeoGeo Pocket")
        register("Neo Geo Pocket Color", "ngpc", "NeoGeo Pocket Color")
        register("Nintendo 3DS", "3ds", "Nintendo 3DS")
        register("Nintendo 64", "n64", "Nintendo 64")
        register("Nintendo DS", "nds", "Nintendo DS")
        register("Nintendo DSi", "ndsi", "Nintendo DSi")
        register("Nintendo Entertainment System", "nes", "Nintendo Entertainment System")
        register("Nintendo Switch", "switch", "Nintendo Switch")
        register("Odyssey 2", "odyssey2", "Magnavox Odyssey 2")
        register("PC Engine SuperGrafx", "supergrafx")
        register("PC-88", "pc88", "NEC PC-88")
        register("PC-98", "pc98", "NEC PC-98")
        register("PICO", "pico", "Sega Pico")
        register("PlayStation", "psx", "Sony PlayStation")
        register("PlayStation 2", "ps2", "Sony PlayStation 2")
        register("PlayStation 3", "ps3", "Sony PlayStation 3")
        // Any number of id and name pairs may share one platform. All four keys ("psp", "sony
        // psp", "pspminis" and "sony psp minis") give "PlayStation Portable".
        register("PlayStation Portable", "psp", "Sony PSP", "pspminis", "Sony PSP Minis")
        register("PlayStation Vita", "vita", "Sony PS Vita")
        register("Pokemon Mini", "pokemini", "Pokemon Mini")
        register("Sammy Corporation Atomiswave", "atomiswave")
        register("Satellaview", "satellaview", "Nintendo Satellaview")
        register("Sega CD", "segacd", "Sega CD")
        // The MSU variant's keys ("genesismsu" and "sega genesis - msu") lead to the same iiDB
        // platform as plain Genesis.
        register("Sega Genesis", "genesis", "Sega Genesis", "genesismsu", "Sega Genesis - MSU")
        register("Sega Master System", "master", "Sega Master System")
        register("Sega Mega Drive 32X", "sega32x", "Sega 32X")
        register("Sega Model 3", "model3", "Sega Model 3")
        register("Sega Naomi", "naomi", "Sega Naomi")
        register("Sega SG-1000", "sg1000", "Sega SG-1000")
        register("Sega Saturn", "saturn", "Sega Saturn")
        register("Sega Titan Video Game System", "stv", "Sega Titan Video")
        register("Sinclair ZX Spectrum", "zxspectrum", "ZX Spectrum")
        register("Sinclair ZX81", "zx81", "ZX 81")
        // The key "super nintendo entertainment system" repeats the iiDB name lowercased, and the
        // MSU-1 keys map back to the same name.
        register(
            "Super Nintendo Entertainment System", "snes",
            "Super Nintendo Entertainment System",
            "snesmsu1", "Super Nintendo Entertainment System - MSU-1",
        )
        register("Supervision", "supervision", "Watara Supervision")
        register("Triforce", "triforce")
        register("VIC-20", "vic20", "VIC-20")
        register("Vectrex", "vectrex")
        register("Videopac+", "g7400", "Philips Videopac+ G7400")
        register("Virtual Boy", "virtualboy", "Virtual Boy")
        register("Wii", "wii", "Nintendo Wii")
        register("Wii U", "wiiu", "Nintendo Wii U")
        register("WonderSwan", "ws", "WonderSwan")
        register("WonderSwan Color", "wsc", "WonderSwan Color")
        register("X1", "x1", "Sharp X1")
        register("X68000", "x68000", "Sharp X68000")
        register("Xbox", "xbox", "Microsoft - Xbox")
        // The Xbox 360 keys are "xbox360" and "microsoft - xbox 360", with the spaces and dash
        // kept as written.
        register("Xbox 360", "xbox360", "Microsoft - Xbox 360")
    }

    /** Files iiDB platform name [platformName] under each of [aliases], lowercased. */
    fun MutableMap<String, String>.register(platformName: String, vararg aliases: String) {
        // String.lowercase() works in the root locale, so keys do not change with the device
        // language. For example, "Sega Genesis - MSU" is stored as "sega genesis - msu". put
        // replaces any earlier value under the same key.
        for (alias in aliases) put(alias.lowercase(), platformName)
    }
}
