package com.k2.consolelauncher.romm.download

/** Why a download could not complete. */
enum class DownloadFailure {
    /** The device has no room for the download. */
    NoSpace,

    /** The title is no longer on the server. */
    NotOnServer,

    /** The ROM has nothing to download. */
    NothingToInstall,

    /** The downloaded file did not match its expected MD5. */
    Checksum,

    /** There is no folder to put the ROM in. */
    NoFolder,
    Network,

    /** The server refused the download. */
    Forbidden,
    Storage
}
