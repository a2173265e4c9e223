/*
 * Lists the six results that an appeal can return.
 */
package com.k2.consolelauncher.core.domain.online

enum class AppealOutcome { Upheld, Overturned, AlreadyAppealed, NotAllowed, Unavailable, Failed }
