/*
 * Adapts Android system services to the launcher's quick-settings gateway: media volume is read
 * and written directly through AudioManager, while the status flow merges broadcasts, two
 * connectivity callbacks and a Bluetooth cache into one QuickStatus stream. Every callback only
 * updates shared atomic holders and then calls push, which rebuilds the whole status from all
 * holders and sends it. Collecting the flow registers the receiver and callbacks, seeds battery
 * and network state, and emits once; cancelling the collector unregisters each callback whose
 * registration succeeded.
 */
package com.k2.consolelauncher.di.adapters

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.media.AudioManager
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.wifi.WifiManager
import android.provider.Settings
import androidx.core.content.ContextCompat
import com.k2.consolelauncher.core.domain.QuickSettingsGateway
import com.k2.consolelauncher.core.domain.getConnectivityManager
import com.k2.consolelauncher.core.model.BatteryState
import com.k2.consolelauncher.core.model.BluetoothState
import com.k2.consolelauncher.core.model.NetworkKind
import com.k2.consolelauncher.core.model.QuickLevel
import com.k2.consolelauncher.core.model.QuickStatus
import com.k2.consolelauncher.core.model.WifiState
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * Settings gateway adapter backed by [AudioManager] for the volume level
 * ([AudioManager.STREAM_MUSIC]) and by system callbacks and broadcasts for
 * the status flow.
 */
class QuickSettingsGatewayAdapter(
    private val context: Context,
    private val audioManager: AudioManager?,
) : QuickSettingsGateway {
    /**
     * Returns null when there is no audio manager or the device uses fixed volume; otherwise the
     * current and maximum music-stream volumes are read fresh on each call, with nothing cached.
     */
    override fun currentLevel(): QuickLevel? {
        val am = audioManager ?: return null
        if (am.isVolumeFixed) return null
        val cur = am.getStreamVolume(AudioManager.STREAM_MUSIC)
        val max = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        return QuickLevel(value = cur, max = max).clamp()
    }

    // Emits a fresh status whenever network, battery, Bluetooth, time or locale state changes.
    override fun observeLevel(): Flow<QuickStatus> =
        callbackFlow {
            val appContext = context
            val pm = appContext.packageManager
            // Read once per collection; when the feature is missing, Wi-Fi is reported Unavailable
            // and the Wi-Fi network callback is never registered.
            val hasWifiFeature = pm.hasSystemFeature(PackageManager.FEATURE_WIFI)
            // Per-aspect manager lookups. We also need `WifiManager` for the
            // `isWifiEnabled()` read that backs the Off/Disconnected split.
            val wifiManager = appContext.applicationContext
                .getSystemService(WifiManager::class.java)
            val connectivityManager = appContext.getConnectivityManager()
            val btAdapter = appContext.applicationContext
                .getSystemService(BluetoothManager::class.java)
                ?.adapter

            // Mutable latest values, accessed from callback threads. The whole
            // `QuickStatus` object gets recomputed on every aspect change so
            // observers don't see torn partial states.
            val networkState = AtomicReference<NetworkCapabilities?>(null)
            // Set only by the Wi-Fi-transport callback, so it tracks Wi-Fi connectivity rather
            // than whether any network is up.
            val connectedState = AtomicBoolean(false)
            val batteryState = AtomicReference<BatteryState?>(null)
            // Declared lateinit because the Bluetooth cache needs a push callback before pushNow
            // exists; it is assigned right after pushNow and before any receiver or network
            // callback is registered.
            lateinit var push: () -> Unit

            // Bluetooth state is read on the IO dispatcher and cached; each
            // change re-emits the status.
            val btCache =
                BluetoothStateCache(
                    if (btAdapter == null) BluetoothState.Unavailable else BluetoothState.Off,
                    { readBluetoothState(btAdapter) },
                    this,
                    Dispatchers.IO,
                    { push() },
                )

            // Rebuilds the full status from the atomic holders plus live reads of airplane mode
            // and Wi-Fi enablement; it can run on broadcast and network callback threads because
            // it only reads atomics and settings and sends with trySend.
            fun pushNow() {
                val airplaneOn = try {
                    Settings.Global.getInt(
                        appContext.contentResolver,
                        Settings.Global.AIRPLANE_MODE_ON,
                        0,
                    ) != 0
                } catch (_: Throwable) {
                    false
                }
                // A bound reference to hasTransport on the latest default-network capabilities, or
                // null when there are none, so the when below can test transports in turn.
                val network = networkState.get()?.let { it::hasTransport }
                // Order sets priority: airplane mode wins over any network, then the first
                // matching transport wins, so capabilities with both Wi-Fi and VPN transports
                // report WIFI, while a VPN alone reports VPN. USB maps to ETHERNET, and LoWPAN or
                // Wi-Fi Aware to WIFI.
                val transportKindFromNetwork: NetworkKind = when {
                    airplaneOn -> NetworkKind.AIRPLANE_MODE
                    network == null -> NetworkKind.NONE
                    network(
                        NetworkCapabilities.TRANSPORT_WIFI,
                    ) -> NetworkKind.WIFI
                    network(
                        NetworkCapabilities.TRANSPORT_CELLULAR,
                    ) -> NetworkKind.CELLULAR
                    network(
                        NetworkCapabilities.TRANSPORT_ETHERNET,
                    ) -> NetworkKind.ETHERNET
                    network(
                        NetworkCapabilities.TRANSPORT_VPN,
                    ) -> NetworkKind.VPN
                    network(
                        NetworkCapabilities.TRANSPORT_BLUETOOTH,
                    ) -> NetworkKind.BLUETOOTH
                    network(
                        NetworkCapabilities.TRANSPORT_USB,
                    ) -> NetworkKind.ETHERNET
                    network(
                        NetworkCapabilities.TRANSPORT_LOWPAN,
                    ) || network(
                        NetworkCapabilities.TRANSPORT_WIFI_AWARE,
                    ) -> NetworkKind.WIFI
                    else -> NetworkKind.UNKNOWN
                }
                val connected = connectedState.get()
                // If `WifiManager` is missing or `isWifiEnabled()` throws, fall
                // through to the optimistic `Disconnected` branch.
                val enabled = runCatching {
                    wifiManager?.isWifiEnabled
                }.getOrNull() ?: true
                // Feature check comes first, then connection, then enablement: a connected Wi-Fi
                // network gives Connected even if the enabled read failed, and a disabled radio
                // with nothing connected gives Off.
                val wifi =
                    when {
                        !hasWifiFeature -> WifiState.Unavailable
                        connected -> WifiState.Connected
                        !enabled -> WifiState.Off
                        else -> WifiState.Disconnected
                    }

                // trySend does not suspend, which callback threads need; if the channel is closed
                // or its buffer is full this status is dropped, and the next push carries the
                // current values.
                trySend(
                    QuickStatus(
                        wifi = wifi,
                        battery = batteryState.get(),
                        timeMillis = System.currentTimeMillis(),
                        bluetooth = btCache.state.get(),
                        network = transportKindFromNetwork,
                    ),
                )
            }
            push = ::pushNow

            val receiver =
                object : BroadcastReceiver() {
                    // Every received action triggers a push, so time ticks refresh timeMillis each
                    // minute, and time, locale, airplane and Wi-Fi broadcasts refresh the derived
                    // fields even though they store nothing.
                    override fun onReceive(
                        c: Context,
                        intent: Intent,
                    ) {
                        // Each battery intent replaces the held value; one without usable extras
                        // clears it to null.
                        if (intent.action == Intent.ACTION_BATTERY_CHANGED) {
                            batteryState.set(intent.parseBatteryState())
                        }
                        if (intent.action == BluetoothAdapter.ACTION_STATE_CHANGED) {
                            btCache.refresh()
                        }
                        push()
                    }
                }
            val filter =
                IntentFilter(Intent.ACTION_BATTERY_CHANGED).apply {
                    addAction(Intent.ACTION_TIME_TICK)
                    addAction(Intent.ACTION_TIME_CHANGED)
                    addAction(Intent.ACTION_TIMEZONE_CHANGED)
                    addAction(Intent.ACTION_LOCALE_CHANGED)
                    addAction(Intent.ACTION_AIRPLANE_MODE_CHANGED)
                    addAction(WifiManager.WIFI_STATE_CHANGED_ACTION)
                    addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
                }
            // The registration returns the sticky BATTERY_CHANGED intent,
            // which seeds the battery state.
            val sticky = ContextCompat.registerReceiver(appContext, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
            // Seeded before any push, so the first emitted status already carries battery data
            // when a sticky intent is returned; a null intent leaves the state null.
            batteryState.set(sticky.parseBatteryState())

            // Tracks whether a Wi-Fi network is connected.
            val callback =
                object : ConnectivityManager.NetworkCallback() {
                    override fun onAvailable(network: Network) {
                        connectedState.set(true)
                        push()
                    }

                    override fun onLost(network: Network) {
                        connectedState.set(false)
                        push()
                    }
                }

            // Tracks the default network's capabilities; the transport type
            // is read from them.
            val defaultCallback =
                object : ConnectivityManager.NetworkCallback() {
                    override fun onCapabilitiesChanged(
                        network: Network,
                        caps: NetworkCapabilities,
                    ) {
                        networkState.set(caps)
                        push()
                    }

                    override fun onLost(network: Network) {
                        networkState.set(null)
                        push()
                    }
                }

            // Prime: synchronously read the active network's capabilities.
            runCatching {
                // Filled before the default callback is registered, so the first push already has
                // a transport; any failure leaves the state null, which gives NONE until a
                // callback arrives.
                val activeNet = connectivityManager.activeNetwork
                networkState.set(connectivityManager.getNetworkCapabilities(activeNet))
            }

            val registeredDefault =
                runCatching {
                    connectivityManager.registerDefaultNetworkCallback(defaultCallback)
                    true
                }.getOrElse { false }

            val registeredWifi =
                if (hasWifiFeature) {
                    runCatching {
                        val request =
                            NetworkRequest.Builder()
                                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                                .build()
                        connectivityManager.registerNetworkCallback(request, callback)
                        true
                    }.getOrElse { false }
                } else {
                    false
                }

            // The initial Bluetooth refresh and push run after all registrations, so the collector
            // receives one status at once even if no broadcast or callback fires.
            btCache.refresh()
            push()

            // Runs when the collector cancels or the channel closes; each unregister is wrapped in
            // runCatching so one failure does not skip the rest.
            awaitClose {
                runCatching { context.unregisterReceiver(receiver) }
                if (registeredWifi) {
                    runCatching { connectivityManager.unregisterNetworkCallback(callback) }
                }
                if (registeredDefault) {
                    runCatching { connectivityManager.unregisterNetworkCallback(defaultCallback) }
                }
            }
        }

    /**
     * Music volume is clamped into 0..max before writing: with max 15, a request of 20 writes 15
     * and -3 writes 0; flags 0 means no system volume UI is shown.
     */
    override fun setLevel(level: Int) {
        val am = audioManager ?: return
        if (am.isVolumeFixed) return
        // coerceAtLeast(0) keeps the range valid, since coerceIn throws when the maximum is below
        // the minimum.
        val max = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC).coerceAtLeast(0)
        val clamped = level.coerceIn(0, max)
        am.setStreamVolume(AudioManager.STREAM_MUSIC, clamped, /* flags= */ 0)
    }
}
