@file:JvmName("OnlineModelsKt")

package com.k2.consolelauncher.core.domain.online
