package com.k2.consolelauncher.feature.home.domain

import com.k2.consolelauncher.core.model.IdentityRef

/** A cluster of identities treated as one person: an [anchor] and its [members]. */
data class Link(val anchor: IdentityRef, val members: Set<IdentityRef>)
