package com.k2.consolelauncher.romm.account

import com.k2.consolelauncher.romm.api.ClientTokenRequest
import com.k2.consolelauncher.romm.api.DEFAULT_SCOPES
import com.k2.consolelauncher.romm.api.DeviceFlowState
import com.k2.consolelauncher.romm.api.DeviceInitRequest
import com.k2.consolelauncher.romm.api.DeviceToken
import com.k2.consolelauncher.romm.api.RommException
import com.k2.consolelauncher.romm.api.RommFailure
import com.k2.consolelauncher.romm.api.RommServerUrl
import com.k2.consolelauncher.romm.api.ServerSupport
import com.k2.consolelauncher.romm.api.deviceFlow
import com.k2.consolelauncher.romm.api.parseSupport
import com.k2.consolelauncher.romm.auth.RommCredentials
import com.k2.consolelauncher.romm.auth.RommCredentialsStore
import com.k2.consolelauncher.romm.library.RommServerIds
import java.util.concurrent.CancellationException
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withTimeout

/**
 * The real [RommAccount].
 *
 * Wraps a [RommServerStore], a [RommCredentialsStore] and a [RommApiFactory].
 * The state machine: no server record, or one without a username ->
 * [RommAccountState.NotConnected]; a record without stored credentials ->
 * [RommAccountState.NeedsSignIn]; a record with credentials -> verified against
 * the server into [RommAccountState.Connected], [RommAccountState.Unreachable],
 * or [RommAccountState.NeedsSignIn] if the token no longer works.
 *
 * State lives in a [MutableStateFlow]; [state] is its read-only view.
 * Refresh, sign-in and sign-out are serialised by a [Mutex].
 */
class RommAccountRepository(
  private val serverStore: RommServerStore,
  private val credentialsStore: RommCredentialsStore,
  private val apiFactory: RommApiFactory,
  private val deviceName: () -> String,
  private val clientVersion: String,
  private val signOutTimeoutMs: Long = 5_000,
) : RommAccount {
  private val stateFlow = MutableStateFlow<RommAccountState>(RommAccountState.NotConnected)
  override val state: StateFlow<RommAccountState> = stateFlow.asStateFlow()
  private val mutex = Mutex()

  override fun getServerRecord(): RommServerRecord? = serverStore.getRecord()

  override suspend fun refresh() = mutex.withLock {
    // The state is reassigned on every refresh under the mutex, so it never mixes results from
    // concurrent refresh, sign-in or sign-out.
    stateFlow.value =
      when (val record = serverStore.getRecord()) {
        null -> RommAccountState.NotConnected
        else -> {
          val credentials = credentialsStore.load()
          when (val username = record.username) {
            // A record without a username counts as not connected even when credentials are
            // stored.
            null -> RommAccountState.NotConnected
            else -> when {
              credentials == null -> RommAccountState.NeedsSignIn(record.url, username)
              else -> when (val url = RommServerUrl.parseOrNull(record.url)) {
                // A stored URL that no longer parses is treated as no server at all.
                null -> RommAccountState.NotConnected
                else -> verify(url, record, credentials)
              }
            }
          }
        }
      }
  }

  override suspend fun setAutoSync(enabled: Boolean) = mutex.withLock {
    val record = serverStore.getRecord()
    val credentials = credentialsStore.load()
    val tokenId = record?.clientTokenId
    val url = record?.let { RommServerUrl.parseOrNull(it.url) }
    // The server is only asked to revoke when there is a record, stored credentials, a client
    // token ID and a parseable URL; a device-flow sign-in stores a null clientTokenId, so its
    // revoke is never attempted.
    if (record != null && credentials != null && tokenId != null && url != null) {
      val api = apiFactory.createApi(url, record.pinnedSha256) { credentials.token }
      try {
        // The remote revoke is bounded by signOutTimeoutMs (default 5 000 ms), so an unresponsive
        // server delays sign-out by at most that long while the mutex is held.
        withTimeout(signOutTimeoutMs) { api.deleteClientToken(tokenId) }
      } catch (e: TimeoutCancellationException) {
        // The revoke timed out; the local sign-out goes ahead.
      } catch (e: CancellationException) {
        // Rethrown so that a cancelled caller is not swallowed by the generic catch below.
        throw e
      } catch (e: Exception) {
        // Revoking the token is best effort; the local sign-out goes ahead.
      } finally {
        api.close()
      }
    }
    // Runs whether or not the revoke succeeded, so local credentials are always cleared.
    credentialsStore.clear()
    if (enabled && record != null) serverStore.addId(RommServerIds.hashServerId(record.url))
    // With enabled, or with no record at all, the server record is dropped; otherwise the record
    // stays but loses its username and token ID, which makes the next refresh report NotConnected.
    if (enabled || record == null) {
      serverStore.clearRecord()
    } else {
      serverStore.setRecord(record.copy(username = null, clientTokenId = null))
    }
    stateFlow.value = RommAccountState.NotConnected
  }

  override suspend fun connect(url: RommServerUrl, serverName: String?): ServerCheck {
    // No token provider, so the check only touches unauthenticated endpoints.
    val api = apiFactory.createApi(url, serverName) { null }
    return try {
      val heartbeat = api.heartbeat()
      when (val support = heartbeat.parseSupport()) {
        is ServerSupport.Supported ->
          com.k2.consolelauncher.romm.account.ServerCheck.Ready(
            version = support.version,
            oidcEnabled = heartbeat.oidc.enabled,
            passwordLoginDisabled = heartbeat.frontend.disableUserpassLogin,
          )
        is ServerSupport.TooOld ->
          com.k2.consolelauncher.romm.account.ServerCheck.TooOld(support.version)
        is ServerSupport.Unknown ->
          com.k2.consolelauncher.romm.account.ServerCheck.UnreadableVersion(support.raw)
      }
    } catch (e: RommException) {
      // Malformed and NotFound mean something answered but is not a usable RomM server; unlisted
      // failures are reported as unreachable.
      when (val failure = e.failure) {
        is RommFailure.Certificate ->
          if (failure.changed) {
            com.k2.consolelauncher.romm.account.ServerCheck.CertificateChanged(failure.certificate)
          } else {
            com.k2.consolelauncher.romm.account.ServerCheck.Untrusted(failure.certificate)
          }
        is RommFailure.Network ->
          com.k2.consolelauncher.romm.account.ServerCheck.Unreachable(failure.message)
        is RommFailure.Malformed, is RommFailure.NotFound ->
          com.k2.consolelauncher.romm.account.ServerCheck.NotRomm(failure.describe())
        else -> com.k2.consolelauncher.romm.account.ServerCheck.Unreachable(failure.describe())
      }
    } finally {
      api.close()
    }
  }

  override fun observeConnection(
    url: RommServerUrl,
    serverName: String?,
  ): Flow<DeviceFlowState> {
    // Created eagerly, but only closed through onCompletion; a returned flow that is never
    // collected leaves it open.
    val api = apiFactory.createApi(url, serverName) { null }
    return deviceFlow(
      api,
      DeviceInitRequest(
        clientDeviceIdentifier = serverStore.getServerUrl(),
        name = deviceName(),
        clientVersion = clientVersion,
        requestedScopes = DEFAULT_SCOPES,
      ),
    )
      .onCompletion { api.close() }
  }

  override suspend fun register(
    url: RommServerUrl,
    serverName: String?,
    deviceLabel: String?,
    token: DeviceToken,
  ): SignInOutcome =
    finishSignIn(
      url = url,
      serverName = serverName,
      deviceLabel = deviceLabel,
      credentials =
        RommCredentials(
          token = token.accessToken,
          deviceId = token.deviceId,
          scopes = token.scopes,
          expiresAt = token.expiresAt,
        ),
      clientTokenId = null,
    )

  override suspend fun signInWithCredentials(
    url: RommServerUrl,
    serverName: String?,
    deviceLabel: String?,
    username: String,
    password: String,
  ): SignInOutcome {
    // Round one: exchange the password for a session.
    val session = apiFactory.createApi(url, serverName) { null }
    val jwt =
      try {
        session.getToken(username, password)
      } catch (e: RommException) {
        // A NotAuthenticated failure from login means the username or password was rejected; every
        // other failure is passed through.
        return if (e.failure is RommFailure.NotAuthenticated) {
          SignInOutcome.WrongPassword
        } else {
          SignInOutcome.Failed(e.failure)
        }
      } finally {
        session.close()
      }

    // Round two: the session creates this device's permanent client token.
    val keeper = apiFactory.createApi(url, serverName) { jwt.accessToken }
    // The session JWT is used only to create this client token and is never stored.
    val created =
      try {
        keeper.createClientToken(
          ClientTokenRequest(name = "Console Launcher on ${deviceName()}", scopes = DEFAULT_SCOPES),
        )
      } catch (e: RommException) {
        return SignInOutcome.Failed(e.failure)
      } finally {
        keeper.close()
      }

    val raw = created.rawToken
    // A created client token without its raw value cannot be used, so sign-in stops here before
    // anything is stored.
    if (raw == null) {
      return SignInOutcome.Failed(
        RommFailure.Malformed("The server did not return a token"),
      )
    }

    return finishSignIn(
      url = url,
      serverName = serverName,
      deviceLabel = deviceLabel,
      credentials =
        RommCredentials(
          token = raw,
          deviceId = created.deviceId,
          scopes = created.scopes,
          expiresAt = created.expiresAt,
        ),
      clientTokenId = created.id,
    )
  }

  /**
   * Proves the credentials against the server, and only then persists them.
   * The whole sign-in runs under [mutex], so a concurrent `refresh()` or
   * `signOut()` cannot interleave with it.
   */
  private suspend fun finishSignIn(
    url: RommServerUrl,
    serverName: String?,
    deviceLabel: String?,
    credentials: RommCredentials,
    clientTokenId: Int?,
  ): SignInOutcome = mutex.withLock {
    val api = apiFactory.createApi(url, serverName) { credentials.token }
    try {
      val heartbeat = api.heartbeat()
      val profile = api.me()
      // Credentials are stored only after both heartbeat and me() succeeded, so a rejected token
      // is never persisted.
      credentialsStore.save(credentials)
      // A previously stored, different server is registered by its ID; the
      // new server's ID is removed from that set.
      serverStore.getRecord()?.takeIf { it.url != url.path }?.let {
        serverStore.addId(RommServerIds.hashServerId(it.url))
      }
      serverStore.removeId(RommServerIds.hashServerId(url.path))
      serverStore.setRecord(
        RommServerRecord(
          url = url.path,
          pinnedSha256 = serverName,
          pinnedSubject = deviceLabel,
          username = profile.username,
          version = heartbeat.system.version,
          clientTokenId = clientTokenId,
          // A re-authentication against the same server keeps its last sync time.
          lastSyncAt =
            serverStore.getRecord()?.takeIf { it.url == url.path }?.lastSyncAt,
        ),
      )
      stateFlow.value =
        RommAccountState.Connected(
          serverUrl = url.path,
          serverName = url.base.host,
          version = heartbeat.system.version,
          username = profile.username,
          lastSyncAt = serverStore.getRecord()?.lastSyncAt,
        )
      SignInOutcome.SignedIn
    } catch (e: RommException) {
      SignInOutcome.Failed(e.failure)
    } finally {
      api.close()
    }
  }

  /** Re-checks a stored sign-in against the server it points at. */
  private suspend fun verify(
    url: RommServerUrl,
    record: RommServerRecord,
    credentials: RommCredentials,
  ): RommAccountState {
    val api = apiFactory.createApi(url, record.pinnedSha256) { credentials.token }
    return try {
      val heartbeat = api.heartbeat()
      when (val support = heartbeat.parseSupport()) {
        is ServerSupport.TooOld ->
          RommAccountState.ServerTooOld(record.url, support.version.toString())
        is ServerSupport.Unknown ->
          RommAccountState.Unreachable(
            record.url,
            "Unreadable version ${support.raw}",
            record.username,
          )
        is ServerSupport.Supported -> {
          // me() is only called on a supported server; for TooOld or Unknown, the heartbeat alone
          // decides the state.
          val profile = api.me()
          // Only write the record when something actually changed.
          if (profile.username != record.username ||
            heartbeat.system.version != record.version
          ) {
            serverStore.setRecord(
              record.copy(
                username = profile.username,
                version = heartbeat.system.version,
              ),
            )
          }
          RommAccountState.Connected(
            serverUrl = record.url,
            serverName = url.base.host,
            version = heartbeat.system.version,
            username = profile.username,
            lastSyncAt = record.lastSyncAt,
          )
        }
      }
    } catch (e: RommException) {
      when (val failure = e.failure) {
        is RommFailure.NotAuthenticated ->
          RommAccountState.NeedsSignIn(record.url, record.username)
        is RommFailure.Certificate ->
          RommAccountState.CertificateChanged(record.url, failure.certificate)
        else -> RommAccountState.Unreachable(record.url, failure.describe(), record.username)
      }
    } finally {
      api.close()
    }
  }

  /** A short, user-facing description of this failure. */
  private fun RommFailure.describe(): String =
    when (this) {
      is RommFailure.Network -> message
      is RommFailure.Server -> "Server error $status"
      is RommFailure.Malformed -> "Not a RomM server"
      else -> toString()
    }
}
