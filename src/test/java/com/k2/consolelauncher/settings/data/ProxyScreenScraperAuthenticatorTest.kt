package com.k2.consolelauncher.settings.data

import com.k2.consolelauncher.core.domain.ScreenScraperAuthenticator
import com.k2.consolelauncher.core.domain.SignInCheck
import com.k2.consolelauncher.di.adapters.BuildConfigAppBuildInfo
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import io.ktor.client.engine.okhttp.OkHttp
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import kotlinx.coroutines.runBlocking
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * J70, the ScreenScraper sign-in check: [ProxyScreenScraperAuthenticator] asks the API proxy's
 * ScreenScraper endpoint for the user's account. The proxy here is a small server on 127.0.0.1
 * that holds one account and its daily quota; the client's engine sends the proxy's requests to it
 * (OkHttp's Android build, hence Robolectric).
 */
@RunWith(RobolectricTestRunner::class)
class ProxyScreenScraperAuthenticatorTest {

    private val passwords = mapOf("player" to "letmein", "busy" to "letmein")
    private val requestsToday = mapOf("player" to 3, "busy" to 20_000)
    private val maxRequestsPerDay = 20_000
    private lateinit var server: HttpServer
    private lateinit var authenticator: ScreenScraperAuthenticator

    @Before
    fun start() {
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/functions/v1/api-proxy/screenscraper/ssuserInfos.php", ::userInfo)
        server.start()
        val proxy = "http://127.0.0.1:${server.address.port}".toHttpUrl()
        authenticator = ProxyScreenScraperAuthenticator(BuildConfigAppBuildInfo()) {
            OkHttp.create {
                addInterceptor { chain ->
                    val url = chain.request().url.newBuilder().scheme("http").host(proxy.host).port(proxy.port).build()
                    chain.proceed(chain.request().newBuilder().url(url).build())
                }
            }
        }
    }

    @After
    fun stop() = server.stop(0)

    private fun userInfo(exchange: HttpExchange) {
        val query = exchange.requestURI.rawQuery.split('&').associate {
            val (key, value) = it.split('=', limit = 2)
            key to URLDecoder.decode(value, "UTF-8")
        }
        val user = query["ssid"]
        val (status, body) = when {
            query["devid"] != "PROXY_DEV_ID" || user == null || passwords[user] != query["sspassword"] ->
                403 to "Erreur de login : Vérifier vos identifiants développeur !"
            requestsToday.getValue(user) >= maxRequestsPerDay -> 430 to "Votre quota de scrape est dépassé pour aujourd'hui !"
            else -> 200 to """{"header":{"APIversion":"2","dateTime":"2026-12-15 01:00:00","commandRequested":"ssuserInfos",""" +
                """"success":"true"},"response":{"ssuser":{"id":"$user","niveau":"1","maxthreads":"1","maxdownloadspeed":"128",""" +
                """"requeststoday":"${requestsToday[user]}","maxrequestsperday":"$maxRequestsPerDay"}}}"""
        }
        val bytes = body.toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    @Test
    fun signInCheckTellsAValidAccountFromAWrongPasswordAndAnExhaustedQuota() = runBlocking {
        assertEquals(SignInCheck.Valid, authenticator.authenticate("player", "letmein"))
        assertEquals(SignInCheck.WrongCredentials, authenticator.authenticate("player", "guess"))
        assertEquals(SignInCheck.ServiceBusy, authenticator.authenticate("busy", "letmein"))
    }
}
