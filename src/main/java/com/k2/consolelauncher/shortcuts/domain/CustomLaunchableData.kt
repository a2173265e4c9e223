/*
 * Serializable holder of string key-value pairs; its tag serializes under the name "TAG".
 */
package com.k2.consolelauncher.shortcuts.domain

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class CustomLaunchableData(
  @SerialName("TAG")
  val tag: String = "CustomLaunchableData",
  var dataMap: MutableMap<String, String> = mutableMapOf(),
)
