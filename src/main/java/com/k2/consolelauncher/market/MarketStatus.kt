/*
 * Catalogue freshness states that statusFor chooses between after each load.
 */
package com.k2.consolelauncher.market

enum class MarketStatus { Ok, OutOfDate, Offline }
