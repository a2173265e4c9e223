package com.k2.consolelauncher.romm.account

import com.k2.consolelauncher.romm.api.RommApi
import com.k2.consolelauncher.romm.api.RommServerUrl

/** Creates a [RommApi] for a server, with its TLS pin. */
interface RommApiFactory { fun createApi(url: RommServerUrl, pinnedSha256: String?, tokenProvider: () -> String?): RommApi }
