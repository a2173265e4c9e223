/*
 * Turns a command-line style string of flags into an Android Intent, or returns null when a flag
 * is unsupported or an --ei value is malformed. The input is first split into one line per flag,
 * and each line's first token selects how the rest of that line is applied to the Intent. Data and
 * type are applied together through setDataAndType when both flags appear. The --esa arrays are
 * collected in a map and attached only after every line has been read.
 */
package com.k2.consolelauncher.frontend.data.platforms

import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import com.k2.consolelauncher.core.model.ClLog
import com.k2.consolelauncher.core.model.LogCategory

class RetroIntentParser {
    companion object {
        fun parseIntent(input: String): Intent? {
            val intent = Intent()

            // Replace multiple spaces/tabs before flags with a newline to handle spaces in datas
            val preprocessedInput = input.replace(Regex("[ \\t]+(?=-[a-zA-Z](?=\\s|$)|--[a-zA-Z])"), "\n")

            val keyValuePairs: List<String> = preprocessedInput.split("\n").filter { it.isNotBlank() }

            // Checked on the raw input, so the presence of both flags is known before either line
            // is handled, in any order; a flag at the very end with no trailing space does not
            // count.
            val dataAndType = input.contains("-d ") && input.contains("-t ")
            var data: Uri? = null
            var type: String? = null
            val extraValues = mutableMapOf<String, List<String>>()


            ClLog.debug(LogCategory.Storage, "IntentParser", "parseIntent: $keyValuePairs \nD+T:$dataAndType", null)

            keyValuePairs.forEach { line ->
                val key = line.trim().split(" ", limit = 2).firstOrNull() ?: return@forEach
                if (key.isBlank()) return@forEach
                val value = line.trim().removePrefix(key).trim()

                ClLog.debug(LogCategory.Storage, "IntentParser", "parseIntent: key:$key value(s):$value", null)

                when (key) {
                    "--activity-clear-task" -> intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    "--activity-no-history" -> intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                    "--activity-clear-top" -> intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    "-n" -> intent.component = ComponentName.unflattenFromString(value)
                    "-a" -> intent.action = value
                    "-c" -> intent.addCategory(value)
                    "-d" -> {
                        data = Uri.parse(value).normalizeScheme()
                        // setData and setType each clear the other on an Intent, so when both
                        // flags are given the pair is applied together once the second of them has
                        // been seen.
                        if (dataAndType) {
                            if (data != null && type != null) {
                                intent.setDataAndType(data, type)
                            }
                        }
                        // Without both flags, only the one present is set, directly.
                        if (!dataAndType) if (data != null) intent.data = data
                        if (!dataAndType) type?.let { intent.type = it }
                    }

                    "-t" -> {
                        type = value
                        if (dataAndType) {
                            if (data != null && type != null) {
                                intent.setDataAndType(data, type)
                            }
                        }
                        if (!dataAndType) if (data != null) intent.data = data
                        if (!dataAndType) type?.let { intent.type = it }
                    }

                    "-e", "--es" -> {
                        val parts = value.split(" ", limit = 2)
                        // The name is the first word and the rest, spaces included, is the string,
                        // so "--es title My Game" puts title = "My Game"; a missing string becomes
                        // "".
                        intent.putExtra(parts[0], if (parts.size > 1) parts[1] else "")
                    }
                    "--esa" -> {
                        // A bare name with no values is ignored rather than failing the parse.
                        if (!value.contains(" ")) return@forEach
                        val parts = value.split(" ", limit = 2)
                        val key = parts[0]
                        val values =
                            parts[1].split(",").map { it.replace(Regex("\\(.*?\\)"), "").trim() }
                        extraValues[key] = values
                        println("Extra values: $extraValues")
                    }

                    "--ez" -> {
                        val parts = value.split(" ", limit = 2)
                        // toBoolean is true only for "true" in any case, so "1", "yes" or a
                        // missing value all give false.
                        val booleanValue = if (parts.size > 1) parts[1].toBoolean() else false
                        intent.putExtra(parts[0], booleanValue)
                    }

                    "--ei" -> {
                        val parts = value.split(" ", limit = 2)
                        if (parts.size >= 2) {
                            val key = parts[0]
                            val intValue = parts[1].toIntOrNull()
                            if (intValue != null) {
                                intent.putExtra(key, intValue)
                            } else {
                                ClLog.error(LogCategory.Storage, "IntentParser", "--ei value must be a valid integer, got: ${parts[1]}")
                                // A non-integer aborts the whole parse and discards the flags
                                // already applied.
                                return null
                            }
                        } else {
                            ClLog.error(LogCategory.Storage, "IntentParser", "--ei requires both name and value, got: $value")
                            return null
                        }
                    }

                    else -> {
                        ClLog.error(LogCategory.Storage, "IntentParser", "The key \"${key}\"with value \"${value}\" is not supported")
                        // Any unrecognised token, including text before the first flag, rejects
                        // the whole input.
                        return null
                    }
                }
            }

            if (extraValues.isNotEmpty()) {
                for ((key, values) in extraValues) {
                    intent.putExtra(key, Array(values.size) { index -> values[index] })
                }
            }


            ClLog.debug(LogCategory.Storage, "IntentParser", "parseIntent: ${intent}\n", null)
            ClLog.debug(LogCategory.Storage, "IntentParser", "parseIntent: ${intent.extras}", null)

            return intent
        }

    }
}
