package com.k2.consolelauncher.core.domain

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.k2.consolelauncher.R

@Composable
public fun OnLifecycleEvent(vararg events: Lifecycle.Event, onEvent: (Lifecycle.Event) -> Unit) {
    // 1. Get the lifecycle owner
    val lifecycleObserver = LocalLifecycleOwner.current

    // 2. Set up the observer with DisposableEffect
    DisposableEffect(lifecycleObserver) {
        // The events list is captured when the effect starts; the observer is re-registered only
        // when the lifecycle owner changes.
        val observer = LifecycleEventObserver { _, event ->
            if (event in events) onEvent(event)
        }

        // 3. Attach the observer to the Lifecycle instance
        lifecycleObserver.lifecycle.addObserver(observer)

        // 4. Remove the observer when the composable leaves the composition
        onDispose { lifecycleObserver.lifecycle.removeObserver(observer) }
    }
}

/**
 * Obtain installed package names, or an empty list if they cannot be read.
 *
 * Uses `PackageInfoFlags` on API 33+ and falls back to legacy flags on older devices.
 */
public fun getInstalledPackageNames(manager: PackageManager): ArrayList<String> {
    // Any failure, such as the platform rejecting a large package list, yields an empty list
    // rather than throwing.
    val packages = try {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            manager.getInstalledPackages(PackageManager.PackageInfoFlags.of(0L))
        } else {
            @Suppress("DEPRECATION")
            manager.getInstalledPackages(0)
        }
    } catch (e: Exception) {
        emptyList<PackageInfo>()
    }

    // Copied into a fresh mutable ArrayList, so callers may modify it without touching the
    // PackageManager result.
    return ArrayList(packages.map { it.packageName })
}

/**
 * Retrieve [PackageInfo] for [packageName] while remaining compatible with Tiramisu+ APIs.
 */
@Throws(PackageManager.NameNotFoundException::class)
public fun getPackageInfoOrThrow(manager: PackageManager, packageName: String): PackageInfo {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        // Requests activity info, so the returned PackageInfo lists the package's activities.
        manager.getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(PackageManager.GET_ACTIVITIES.toLong()))
    } else {
        @Suppress("DEPRECATION")
        manager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES)
    }
}

/**
 * Only succeeds for URIs granted with persistable permission; otherwise the content resolver
 * throws a SecurityException.
 */
fun Context.takePersistableUri(uri: android.net.Uri) {
    // Take persistable read and write permission for the URI
    val takeFlags = Intent.FLAG_GRANT_READ_URI_PERMISSION or
            Intent.FLAG_GRANT_WRITE_URI_PERMISSION
    contentResolver.takePersistableUriPermission(uri, takeFlags)
}

@Composable
public fun LogOnLaunch(message: String) {
    LaunchedEffect(Unit) { FirebaseCrashlytics.getInstance().log(message) }
}

/**
 * A linear gradient brush from [Offset.Zero] to [Offset.Infinite] whose two stops are both the
 * color with the packed value [rgb].
 */
fun shimmerBrush(rgb: Long): Brush {
    return Brush.linearGradient(
        colors = listOf(
            Color(rgb.toULong()), Color(rgb.toULong())
        ), start = Offset.Zero, end = Offset.Infinite
    )
}

/**
 * Launches [intent] and optionally shows an error notification if the activity cannot be started.
 *
 * When [fallbackToUnsharedOnSharedUriFailure] is enabled and starting with [options] fails with a
 * [SecurityException] or [IllegalArgumentException], the launch is retried once without [options].
 *
 * This function handles exceptions internally and reports errors to the user via NotificationManager,
 * returning the exception if one occurs.
 *
 * @param intent The intent to launch
 * @param failureTitle Message shown when no activity is found; if null, no notification is shown
 * @param options Additional activity options to pass to startActivity
 * @param fallbackToUnsharedOnSharedUriFailure When enabled, retry once without [options] if starting with them fails
 * @param onSharedUriFallback Called after a fallback launch succeeds
 * @return Result.success(Unit) if the activity launches successfully, Result.failure(exception) if it fails
 */
public fun Context.startActivityOrNotify(
    intent: Intent,
    failureTitle: String? = null,
    options: Bundle? = null,
    fallbackToUnsharedOnSharedUriFailure: Boolean = false,
    onSharedUriFallback: () -> Unit = {}
): Result<Unit> {
    return try {
        // Options are passed on the first attempt; the fallback path retries without them.
        startActivity(intent, options)
        Result.success(Unit)
    } catch (e: ActivityNotFoundException) {
        e.printStackTrace()
        // Here the notification shows failureTitle itself, while other failures show the
        // exception's message and only use failureTitle as an on/off switch.
        failureTitle?.let { NotificationManager.showError(it, NotificationDuration.Normal) }
        Result.failure(e)
    } catch (error: Exception) {
        // Retry only applies when options were given, because without them the second call would
        // be identical.
        if (fallbackToUnsharedOnSharedUriFailure && options != null &&
            (error is SecurityException || error is IllegalArgumentException)
        ) {
            try {
                startActivity(intent)
                // Called only after the retry succeeds; if the retry fails the callback is skipped
                // and the retry's error is returned.
                onSharedUriFallback()
                return Result.success(Unit)
            } catch (fallbackError: Exception) {
                fallbackError.printStackTrace()
                failureTitle?.let {
                    val message = fallbackError.localizedMessage ?: getString(R.string.common_unknown_error)
                    NotificationManager.showError(message, NotificationDuration.Normal)
                }
                return Result.failure(fallbackError)
            }
        }
        error.printStackTrace()
        failureTitle?.let {
            val message = error.localizedMessage ?: getString(R.string.common_unknown_error)
            NotificationManager.showError(message, NotificationDuration.Normal)
        }
        Result.failure(error)
    }
}

/**
 * Attempts to start the first available intent from the provided list.
 * Tries each intent in order until one successfully launches.
 *
 * If all intents fail to resolve activities, shows an error notification.
 *
 * @param intents List of intents to try in order
 */
public fun Context.startFirstAvailableIntent(intents: List<Intent>) {
    // Try each intent in order until one succeeds
    for (intent in intents) {
        try {
            // Using Context instead of Activity, so set FLAG_ACTIVITY_NEW_TASK
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
            // Other exception types escape the loop instead of moving on to the next intent.
            return  // Success, stop trying
        } catch (e: android.content.ActivityNotFoundException) {
            // Try next intent
        } catch (e: SecurityException) {
            // Try next intent
        } catch (e: NullPointerException) {
            // Try next intent
        }
    }

    // All intents failed
    NotificationManager.showError(getString(R.string.error_open_location_failed), NotificationDuration.Normal)
}
