/*
 * Builds the IdentityRef that Person.findIdentityByKey turns into a composite key for matching.
 */
@file:JvmName("PersonKt")

package com.k2.consolelauncher.feature.home.domain

import com.k2.consolelauncher.core.domain.ProviderFriend
import com.k2.consolelauncher.core.model.IdentityRef

fun ProviderFriend.toIdentityRef(): IdentityRef = IdentityRef(providerId, key)
