package com.k2.consolelauncher.play.domain

/** Where the download of an offered player app stands, as reported to [PlayerInstallOffer.onStateChanged]. */
interface DownloadState
