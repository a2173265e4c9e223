/*
 * Names the three kinds a stored profile record can have.
 */
package com.k2.consolelauncher.controls

enum class ProfileKind { LOCAL, ACCOUNT, GUEST; }
