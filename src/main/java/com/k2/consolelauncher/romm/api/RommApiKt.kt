/*
 * Holds the default scope names: mostly read scopes, plus three write scopes.
 */
package com.k2.consolelauncher.romm.api

val DEFAULT_SCOPES = listOf(
	"me.read",
	"platforms.read",
	"roms.read",
	"assets.read",

	"assets.write",

	"collections.read",
	"devices.read",
	"devices.write",

	"roms.user.read", "roms.user.write",
)
