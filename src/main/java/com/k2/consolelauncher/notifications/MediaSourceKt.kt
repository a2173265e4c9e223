package com.k2.consolelauncher.notifications

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.media.MediaMetadata
import android.media.session.MediaController
import android.media.session.MediaSessionManager
import android.media.session.PlaybackState
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.service.notification.StatusBarNotification
import com.k2.consolelauncher.core.domain.NowPlaying
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The device's active media sessions, read through the notification listener's access: the
 * session shown as "now playing" and the packages currently playing.
 */
class MediaSource(
    private val context: Context,
    private val listenerBridge: ListenerBridge,
    private val handler: Handler = Handler(Looper.getMainLooper()),
) {
    private val sessionManager: MediaSessionManager? = context.getSystemService(MediaSessionManager::class.java)
    private val listenerComponent = ComponentName(context, ClListenerService::class.java)

    private val _state = MutableStateFlow<NowPlaying?>(null)
    /** The session the media card shows, or null when nothing plays or access is missing. */
    val state: StateFlow<NowPlaying?> = _state

    private val _playingPackages = MutableStateFlow<Set<String>>(emptySet())
    /** Packages whose session is playing right now. */
    val playingPackages: StateFlow<Set<String>> = _playingPackages

    private val watched = mutableMapOf<MediaController, MediaController.Callback>()

    private val sessionsListener = MediaSessionManager.OnActiveSessionsChangedListener { refresh() }

    init {
        listenerBridge.addObserver(object : ListenerBridge.Observer {
            override fun onConnected(active: List<StatusBarNotification>) {
                // Active sessions can only be read while this app is a connected listener.
                try {
                    sessionManager?.addOnActiveSessionsChangedListener(sessionsListener, listenerComponent, handler)
                } catch (_: SecurityException) {
                }
                refresh()
            }

            override fun onPosted(sbn: StatusBarNotification) {}

            override fun onRemoved(key: String) {}

            override fun onDisconnected() {
                sessionManager?.removeOnActiveSessionsChangedListener(sessionsListener)
                refresh()
            }
        })
    }

    /** All active sessions, newest first; empty without listener access. */
    private fun sessions(): List<MediaController> {
        if (listenerBridge.listener == null) return emptyList()
        return try {
            sessionManager?.getActiveSessions(listenerComponent).orEmpty()
        } catch (_: SecurityException) {
            emptyList()
        }
    }

    /** The playing session, else the most recent one. */
    fun activeSession(): MediaController? {
        val sessions = sessions()
        return sessions.firstOrNull { it.isPlaying } ?: sessions.firstOrNull()
    }

    @Synchronized
    private fun refresh() {
        val sessions = sessions()
        // Follows playback and track changes of every session, not only the shown one.
        watched.keys.filter { c -> sessions.none { it.sessionToken == c.sessionToken } }.forEach { gone ->
            watched.remove(gone)?.let { gone.unregisterCallback(it) }
        }
        sessions.filter { c -> watched.keys.none { it.sessionToken == c.sessionToken } }.forEach { controller ->
            val callback = object : MediaController.Callback() {
                override fun onPlaybackStateChanged(state: PlaybackState?) = refresh()
                override fun onMetadataChanged(metadata: MediaMetadata?) = refresh()
                override fun onSessionDestroyed() = refresh()
            }
            controller.registerCallback(callback, handler)
            watched[controller] = callback
        }
        _playingPackages.value = sessions.filter { it.isPlaying }.map { it.packageName }.toSet()
        val shown = sessions.firstOrNull { it.isPlaying } ?: sessions.firstOrNull()
        _state.value = shown?.toNowPlaying(context.packageManager)
    }
}

/** True while the session reports the playing state. */
internal val MediaController.isPlaying: Boolean
    get() = playbackState?.state == PlaybackState.STATE_PLAYING

/**
 * The session as a [NowPlaying] card: its app, track, art and transport abilities. The position is
 * stamped with the wall clock of its last update, so [NowPlaying.advance] can project it.
 */
internal fun MediaController.toNowPlaying(packageManager: PackageManager): NowPlaying {
    val state = playbackState
    val actions = state?.actions ?: 0L
    val meta = metadata
    val appLabel = try {
        packageManager.getApplicationLabel(packageManager.getApplicationInfo(packageName, 0)).toString()
    } catch (e: PackageManager.NameNotFoundException) {
        packageName
    }
    val art: Bitmap? = meta?.getBitmap(MediaMetadata.METADATA_KEY_ALBUM_ART)
        ?: meta?.getBitmap(MediaMetadata.METADATA_KEY_ART)
    // The session stamps its position with the elapsed-realtime clock; converted to wall time.
    val positionAt = state?.let {
        System.currentTimeMillis() - (SystemClock.elapsedRealtime() - it.lastPositionUpdateTime)
    } ?: System.currentTimeMillis()
    return NowPlaying(
        packageName = packageName,
        appLabel = appLabel,
        title = meta?.getString(MediaMetadata.METADATA_KEY_TITLE),
        artist = meta?.getString(MediaMetadata.METADATA_KEY_ARTIST),
        art = art,
        playing = isPlaying,
        canPrevious = actions and PlaybackState.ACTION_SKIP_TO_PREVIOUS != 0L,
        canNext = actions and PlaybackState.ACTION_SKIP_TO_NEXT != 0L,
        position = state?.position?.takeIf { it >= 0 },
        duration = meta?.getLong(MediaMetadata.METADATA_KEY_DURATION)?.takeIf { it > 0 },
        canSeek = actions and PlaybackState.ACTION_SEEK_TO != 0L,
        speed = state?.playbackSpeed ?: 1.0f,
        positionAt = positionAt,
    )
}
