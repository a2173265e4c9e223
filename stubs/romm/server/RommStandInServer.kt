/*
 * Stands in for a RomM server: the self-hosted ROM library that the app's RomM client
 * (com.k2.consolelauncher.romm.api.RommApi) signs in to, reads the library and collections from,
 * downloads ROMs from, syncs saves with and claims send-to-device requests from. It answers only
 * the endpoints that client calls, from what it holds: the ROM files under <library>/roms/<platform
 * slug>/ (their sizes and MD5s read when it scans them, as RomM does), the collections listed in
 * <library>/collections/<name>.txt (one ROM file name a line), and, in memory, the tokens, devices,
 * install requests, saves, states and sync sessions made while it runs. A token holds the scopes it
 * asked for that the user's role still grants ([grants]); an endpoint refuses a token without its scope.
 * Run by hand on this machine: RommStandInServerKt <address> <port> <library folder> <user> <password>;
 * its console takes "approve <user code>" (the device sign-in's approval), "send <device id> <rom id>"
 * (send a ROM to a device) and "scan".
 */
package romm.server

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.MessageDigest
import java.time.Instant
import java.util.UUID
import java.util.concurrent.Executors
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.add
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject

class RommStandInServer(
    private val library: File,
    private val username: String,
    private val password: String,
    address: InetSocketAddress = InetSocketAddress(InetAddress.getLoopbackAddress(), 0),
) {
    /** The scopes the user's role grants. */
    @Volatile var grants: Set<String> = ALL_SCOPES

    class Device(val id: String, val name: String, val identifier: String?, var remoteInstall: Boolean = true)
    class Install(val id: String, val deviceId: String, val romId: Int, var status: String = "pending", var reason: String? = null)

    private class Token(val scopes: Set<String>, val deviceId: String?)
    private class Rom(val id: Int, val platformId: Int, val file: File, val size: Long, val md5: String, val updatedAt: String)
    private class DeviceCode(val userCode: String, val request: JsonObject, val expiresAt: Long, var approved: Boolean = false)
    private class Asset(val id: Int, val romId: Int, val fileName: String, val emulator: String?, val slot: String?, var bytes: ByteArray, val createdAt: String) {
        var updatedAt = createdAt
        val hash get() = md5(bytes)
    }
    private class Refusal(val status: Int, val detail: String) : Exception(detail)
    private class Reply(val status: Int, val json: JsonElement? = null, val bytes: ByteArray? = null, val file: File? = null)

    private val lock = Any()
    private var nextId = 1
    private val platforms = mutableListOf<String>()
    private val roms = mutableListOf<Rom>()
    private val tokens = HashMap<String, Token>()
    private val clientTokens = HashMap<Int, String>()
    private val deviceCodes = HashMap<String, DeviceCode>()
    val devices = mutableListOf<Device>()
    val installs = mutableListOf<Install>()
    private val saves = mutableListOf<Asset>()
    private val states = mutableListOf<Asset>()
    /** The hash of each save as each device last had it (uploaded or downloaded). */
    private val synced = HashMap<Pair<String, Int>, String>()
    private val sessions = HashMap<Int, Pair<String, Int>>()

    private val http = HttpServer.create(address, 0).apply {
        createContext("/") { exchange -> try { answer(exchange) } finally { exchange.close() } }
        executor = Executors.newCachedThreadPool { Thread(it).apply { isDaemon = true } }
    }

    val port: Int get() = http.address.port

    init {
        scan()
        http.start()
    }

    fun stop() = http.stop(0)

    /** Reads the ROM folder again: platforms are its folders, ROMs their files. */
    fun scan() = synchronized(lock) {
        platforms.clear()
        roms.clear()
        File(library, "roms").listFiles { f -> f.isDirectory }.orEmpty().sortedBy { it.name }.forEach { dir ->
            platforms += dir.name
            dir.listFiles { f -> f.isFile }.orEmpty().sortedBy { it.name }.forEach { f ->
                roms += Rom(roms.size + 1, platforms.size, f, f.length(), md5(f.readBytes()), iso(f.lastModified()))
            }
        }
    }

    /** Approves a pending device sign-in by the code its device shows. */
    fun approve(userCode: String): Boolean = synchronized(lock) {
        deviceCodes.values.firstOrNull { it.userCode == userCode }?.also { it.approved = true } != null
    }

    /** Queues a send-to-device request for [romId]; returns its id. */
    fun queueInstall(deviceId: String, romId: Int): String = synchronized(lock) {
        require(devices.any { it.id == deviceId } && roms.any { it.id == romId }) { "no such device or ROM" }
        Install(UUID.randomUUID().toString(), deviceId, romId).also { installs += it }.id
    }

    private fun answer(exchange: HttpExchange) {
        val body = exchange.requestBody.readBytes()
        val reply = try {
            synchronized(lock) { route(exchange, body) }
        } catch (e: Refusal) {
            Reply(e.status, buildJsonObject { put("detail", e.detail) })
        } catch (e: RuntimeException) {
            Reply(400, buildJsonObject { put("detail", e.message ?: e.toString()) })
        }
        val file = reply.file
        if (file != null) {
            // A ROM file, whole or from the requested byte on.
            val from = exchange.requestHeaders.getFirst("Range")?.removePrefix("bytes=")?.substringBefore('-')?.toLongOrNull() ?: 0L
            exchange.responseHeaders.add("Content-Type", "application/octet-stream")
            if (from > 0) exchange.responseHeaders.add("Content-Range", "bytes $from-${file.length() - 1}/${file.length()}")
            exchange.sendResponseHeaders(if (from > 0) 206 else 200, file.length() - from)
            file.inputStream().use { it.skip(from); it.copyTo(exchange.responseBody) }
            return
        }
        val bytes = reply.bytes ?: reply.json.toString().encodeToByteArray()
        exchange.responseHeaders.add("Content-Type", if (reply.bytes != null) "application/octet-stream" else "application/json")
        exchange.sendResponseHeaders(reply.status, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    private fun route(exchange: HttpExchange, body: ByteArray): Reply {
        val method = exchange.requestMethod
        val path = exchange.requestURI.path.split('/').filter { it.isNotEmpty() }
        if (path.firstOrNull() != "api") throw Refusal(404, "Not Found")
        val p = path.drop(1)
        val query = exchange.requestURI.rawQuery.orEmpty().split('&').filter { it.isNotEmpty() }
            .map { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8") }
        fun q(name: String) = query.firstOrNull { it.first == name }?.second
        val bearer = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")
        fun need(scope: String): Token {
            val token = tokens[bearer] ?: throw Refusal(401, "Not authenticated")
            if (scope !in token.scopes || scope !in grants) throw Refusal(403, "Forbidden")
            return token
        }
        fun json() = Json.parseToJsonElement(body.decodeToString()).jsonObject
        fun ok(json: JsonElement) = Reply(200, json)
        val route = p.joinToString("/")
        return when {
            route == "heartbeat" -> ok(buildJsonObject {
                putJsonObject("SYSTEM") { put("VERSION", VERSION) }
                putJsonObject("DEVICE_INSTALL") { put("ENABLED", true) }
                putJsonObject("OIDC") { put("ENABLED", false) }
                putJsonObject("FRONTEND") { put("DISABLE_USERPASS_LOGIN", false) }
            })
            route == "token" && method == "POST" -> {
                val form = body.decodeToString().split('&').associate {
                    URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
                }
                if (form["grant_type"] != "password" || form["username"] != username || form["password"] != password) {
                    throw Refusal(401, "Invalid username or password")
                }
                ok(buildJsonObject { put("access_token", issue(form["scope"].orEmpty().split(' ').toSet(), null)); put("token_type", "bearer") })
            }
            route == "auth/device/init" && method == "POST" -> {
                val code = UUID.randomUUID().toString()
                val userCode = UUID.randomUUID().toString().filter { it.isLetterOrDigit() }.take(8).uppercase().chunked(4).joinToString("-")
                deviceCodes[code] = DeviceCode(userCode, json(), System.currentTimeMillis() + DEVICE_CODE_SECONDS * 1000L)
                ok(buildJsonObject {
                    put("device_code", code)
                    put("user_code", userCode)
                    put("verification_path", "/pair")
                    put("verification_path_complete", "/pair?code=$userCode")
                    put("expires_in", DEVICE_CODE_SECONDS)
                    put("interval", 1)
                })
            }
            route == "auth/device/token" && method == "POST" -> {
                val code = json()["device_code"]?.jsonPrimitive?.contentOrNull
                val pending = deviceCodes[code] ?: throw Refusal(400, "expired_token")
                if (System.currentTimeMillis() > pending.expiresAt) throw Refusal(400, "expired_token").also { deviceCodes.remove(code) }
                if (!pending.approved) throw Refusal(400, "authorization_pending")
                deviceCodes.remove(code)
                val request = pending.request
                val device = register(request["name"]?.jsonPrimitive?.contentOrNull ?: "device", request["client_device_identifier"]?.jsonPrimitive?.contentOrNull)
                val scopes = request["requested_scopes"]?.jsonArray?.map { it.jsonPrimitive.content }.orEmpty().toSet()
                val token = issue(scopes, device.id)
                ok(buildJsonObject {
                    put("access_token", token)
                    put("device_id", device.id)
                    putJsonArray("scopes") { tokens.getValue(token).scopes.forEach { add(it) } }
                })
            }
            route == "users/me" -> {
                val token = need("me.read")
                ok(buildJsonObject {
                    put("id", 1)
                    put("username", username)
                    put("role", "admin")
                    putJsonArray("oauth_scopes") { grants.forEach { add(it) } }
                    token.deviceId?.let { put("current_device_id", it) }
                })
            }
            route == "client-tokens" && method == "POST" -> {
                val caller = need("me.write")
                val request = json()
                val asked = request["scopes"]?.jsonArray?.map { it.jsonPrimitive.content }.orEmpty().filter { it in caller.scopes }.toSet()
                val raw = "rmm_" + UUID.randomUUID()
                tokens[raw] = Token(asked, null)
                val id = nextId++
                clientTokens[id] = raw
                ok(buildJsonObject {
                    put("id", id)
                    put("name", request["name"]?.jsonPrimitive?.contentOrNull ?: "")
                    putJsonArray("scopes") { asked.forEach { add(it) } }
                    put("raw_token", raw)
                })
            }
            p.size == 2 && p[0] == "client-tokens" && method == "DELETE" -> {
                // Signing out ends the client token with the token itself.
                tokens[bearer] ?: throw Refusal(401, "Not authenticated")
                tokens.remove(clientTokens.remove(p[1].toInt()) ?: throw Refusal(404, "Token not found"))
                ok(buildJsonObject { })
            }
            route == "platforms" -> {
                need("platforms.read")
                ok(buildJsonArray {
                    platforms.forEachIndexed { i, slug ->
                        addJsonObject {
                            put("id", i + 1); put("slug", slug); put("fs_slug", slug); put("name", slug)
                            put("rom_count", roms.count { it.platformId == i + 1 })
                        }
                    }
                })
            }
            route == "roms" -> {
                need("roms.read")
                val wanted = query.filter { it.first == "platform_ids" }.map { it.second.toInt() }
                val after = q("updated_after")
                val items = roms.filter { (wanted.isEmpty() || it.platformId in wanted) && (after == null || newer(it.updatedAt, after)) }
                    .sortedBy { it.file.nameWithoutExtension }
                val limit = q("limit")?.toInt() ?: items.size
                val offset = q("offset")?.toInt() ?: 0
                ok(buildJsonObject {
                    putJsonArray("items") { items.drop(offset).take(limit).forEach { add(romJson(it, q("with_files") == "true")) } }
                    put("total", items.size); put("limit", limit); put("offset", offset)
                })
            }
            route == "roms/identifiers" -> {
                need("roms.read")
                ok(buildJsonArray { roms.forEach { add(it.id) } })
            }
            p.size == 2 && p[0] == "roms" -> {
                need("roms.read")
                ok(romJson(rom(p[1].toInt()), true))
            }
            // The client puts the file's id where the ROM's stands (ApiDownloadSession.fetch).
            p.size == 5 && p[0] == "roms" && p[2] == "files" && p[3] == "content" -> {
                need("roms.read")
                val rom = roms.firstOrNull { fileId(it) == p[1].toInt() && it.file.name == p[4] } ?: throw Refusal(404, "File not found")
                Reply(200, file = rom.file)
            }
            p.firstOrNull() == "collections" -> {
                need("collections.read")
                when (p.getOrNull(1)) {
                    null -> ok(JsonArray(collections().filter { c -> q("updated_after")?.let { newer(c.getValue("updated_at").jsonPrimitive.content, it) } ?: true }))
                    "identifiers" -> ok(JsonArray(collections().map { it.getValue("id") }))
                    // No saved searches are stored, and no ROM has the metadata to group by.
                    "smart", "virtual" -> ok(JsonArray(emptyList()))
                    else -> throw Refusal(404, "Not Found")
                }
            }
            route == "devices" && method == "GET" -> {
                need("devices.read")
                ok(JsonArray(devices.map(::deviceJson)))
            }
            route == "devices" && method == "POST" -> {
                need("devices.write")
                val request = json()
                val device = register(request.getValue("name").jsonPrimitive.content, request["client_device_identifier"]?.jsonPrimitive?.contentOrNull)
                ok(buildJsonObject { put("device_id", device.id); put("name", device.name) })
            }
            p.size == 2 && p[0] == "devices" && method == "PATCH" -> {
                need("devices.write")
                val device = device(p[1])
                json()["capabilities"]?.jsonObject?.get("remote_install")?.let { device.remoteInstall = it.jsonPrimitive.content == "true" }
                ok(deviceJson(device))
            }
            p.size == 4 && p[0] == "devices" && p[2] == "installs" && p[3] == "claim" && method == "POST" -> {
                need("devices.write")
                val device = device(p[1])
                if (!device.remoteInstall) throw Refusal(403, "Remote install is off for this device")
                val claimed = installs.filter { it.deviceId == device.id && it.status == "pending" }.onEach { it.status = "claimed" }
                ok(JsonArray(claimed.map(::installJson)))
            }
            p.size == 4 && p[0] == "devices" && p[2] == "installs" && method == "PATCH" -> {
                need("devices.write")
                val install = installs.firstOrNull { it.deviceId == p[1] && it.id == p[3] } ?: throw Refusal(404, "Install request not found")
                val request = json()
                install.status = request.getValue("status").jsonPrimitive.content
                install.reason = request["reason"]?.jsonPrimitive?.contentOrNull
                ok(installJson(install))
            }
            route == "sync/negotiate" && method == "POST" -> {
                need("assets.write")
                negotiate(json())
            }
            p.size == 4 && p[0] == "sync" && p[1] == "sessions" && p[3] == "complete" -> {
                need("assets.write")
                val (deviceId, planned) = sessions[p[2].toInt()] ?: throw Refusal(404, "Session not found")
                val request = json()
                ok(buildJsonObject {
                    putJsonObject("session") {
                        put("id", p[2].toInt()); put("device_id", deviceId); put("status", "completed")
                        put("operations_planned", planned)
                        put("operations_completed", request["operations_completed"]?.jsonPrimitive?.int ?: 0)
                        put("operations_failed", request["operations_failed"]?.jsonPrimitive?.int ?: 0)
                    }
                })
            }
            p.firstOrNull() == "saves" || p.firstOrNull() == "states" -> assets(method, p, ::q, exchange, body, ::need)
            else -> throw Refusal(404, "Not Found")
        }
    }

    /** Saves and states: listed, uploaded (a new one, or over the one of that name) and read. */
    private fun assets(method: String, p: List<String>, q: (String) -> String?, exchange: HttpExchange, body: ByteArray, need: (String) -> Token): Reply {
        val list = if (p[0] == "saves") saves else states
        val device = q("device_id")
        if (method == "GET" && p.size == 1) {
            need("assets.read")
            return Reply(200, JsonArray(list.filter { a -> q("rom_id")?.let { a.romId == it.toInt() } ?: true }.map(::assetJson)))
        }
        if (method == "GET" && p.size == 3 && p[2] == "content") {
            need("assets.read")
            val asset = list.firstOrNull { it.id == p[1].toInt() } ?: throw Refusal(404, "Not found")
            if (device != null) synced[device to asset.id] = asset.hash
            return Reply(200, bytes = asset.bytes)
        }
        need("assets.write")
        val (fileName, bytes) = uploaded(exchange, body)
        val asset = if (method == "PUT" && p.size == 2) {
            list.firstOrNull { it.id == p[1].toInt() } ?: throw Refusal(404, "Not found")
        } else {
            val romId = q("rom_id")?.toInt() ?: throw Refusal(422, "rom_id is required")
            rom(romId)
            list.firstOrNull { it.romId == romId && it.fileName == fileName }
                ?: Asset(nextId++, romId, fileName, q("emulator"), q("slot"), bytes, now()).also { list += it }
        }
        asset.bytes = bytes
        asset.updatedAt = now()
        if (device != null) synced[device to asset.id] = asset.hash
        return Reply(200, assetJson(asset))
    }

    /**
     * Plans a save sync: a save the server lacks is uploaded, a matching one needs nothing; where
     * they differ, the side that changed since this device last had the server's copy wins, and
     * both having changed is a conflict. A sent ROM's save that the device lacks is downloaded.
     */
    private fun negotiate(request: JsonObject): Reply {
        val device = request.getValue("device_id").jsonPrimitive.content
        val sent = request["saves"]?.jsonArray.orEmpty().map { it.jsonObject }
        val operations = buildJsonArray {
            for (save in sent) {
                val romId = save.getValue("rom_id").jsonPrimitive.int
                val hash = save.getValue("content_hash").jsonPrimitive.content
                val server = saves.firstOrNull { it.romId == romId && it.fileName == save.getValue("file_name").jsonPrimitive.content }
                val last = server?.let { synced[device to it.id] }
                val action = when {
                    server == null -> "upload"
                    server.hash == hash -> "no_op".also { synced[device to server.id] = hash }
                    last == hash -> "download"
                    last == server.hash -> "upload"
                    else -> "conflict"
                }
                add(operation(romId, action, server))
            }
            val ids = request["rom_ids"]?.jsonArray.orEmpty().map { it.jsonPrimitive.int }
            for (server in saves.filter { s -> s.romId in ids && sent.none { it.getValue("rom_id").jsonPrimitive.int == s.romId } }) {
                add(operation(server.romId, "download", server))
            }
        }
        val session = nextId++
        sessions[session] = device to operations.size
        return Reply(200, buildJsonObject { put("session_id", session); put("operations", operations) })
    }

    private fun operation(romId: Int, action: String, server: Asset?) = buildJsonObject {
        put("rom_id", romId)
        put("action", action)
        if (server != null) {
            put("save_id", server.id); put("file_name", server.fileName); server.slot?.let { put("slot", it) }
            put("server_content_hash", server.hash); put("server_updated_at", server.updatedAt)
        }
    }

    /** The uploaded file of a multipart body: its name and bytes. */
    private fun uploaded(exchange: HttpExchange, body: ByteArray): Pair<String, ByteArray> {
        val boundary = exchange.requestHeaders.getFirst("Content-Type")?.substringAfter("boundary=", "")?.trim('"')
        if (boundary.isNullOrEmpty()) throw Refusal(422, "a file is required")
        val part = String(body, Charsets.ISO_8859_1).split("--$boundary").firstOrNull { "filename=" in it.substringBefore("\r\n\r\n") }
            ?: throw Refusal(422, "a file is required")
        val name = part.substringBefore("\r\n\r\n").substringAfter("filename=\"").substringBefore('"')
        return name to part.substringAfter("\r\n\r\n").removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1)
    }

    private fun issue(scopes: Set<String>, deviceId: String?): String =
        UUID.randomUUID().toString().also { tokens[it] = Token(scopes.filter { s -> s in ALL_SCOPES }.toSet(), deviceId) }

    private fun register(name: String, identifier: String?): Device =
        Device(UUID.randomUUID().toString(), name, identifier).also { devices += it }

    private fun device(id: String) = devices.firstOrNull { it.id == id } ?: throw Refusal(404, "Device not found")

    private fun rom(id: Int) = roms.firstOrNull { it.id == id } ?: throw Refusal(404, "ROM not found")

    private fun fileId(rom: Rom) = 1000 + rom.id

    private fun romJson(rom: Rom, withFiles: Boolean) = buildJsonObject {
        put("id", rom.id); put("platform_id", rom.platformId); put("name", rom.file.nameWithoutExtension); put("fs_name", rom.file.name)
        put("fs_size_bytes", rom.size); put("has_simple_single_file", true); put("md5_hash", rom.md5); put("updated_at", rom.updatedAt)
        putJsonArray("files") {
            if (withFiles) addJsonObject {
                put("id", fileId(rom)); put("rom_id", rom.id); put("file_name", rom.file.name)
                put("file_size_bytes", rom.size); put("md5_hash", rom.md5)
            }
        }
    }

    /** The collections of the collections folder, each naming its ROMs by file name. */
    private fun collections(): List<JsonObject> =
        File(library, "collections").listFiles { f -> f.extension == "txt" }.orEmpty().sortedBy { it.name }.mapIndexed { i, file ->
            val ids = file.readLines().map { it.trim() }.mapNotNull { name -> roms.firstOrNull { it.file.name == name }?.id }
            buildJsonObject {
                put("id", i + 1); put("name", file.nameWithoutExtension)
                putJsonArray("rom_ids") { ids.forEach { add(it) } }
                put("rom_count", ids.size); put("updated_at", iso(file.lastModified()))
            }
        }

    private fun deviceJson(device: Device) = buildJsonObject {
        put("id", device.id); put("name", device.name); put("platform", "android"); put("sync_mode", "api")
        device.identifier?.let { put("client_device_identifier", it) }
        putJsonObject("capabilities") { put("remote_install", device.remoteInstall) }
    }

    private fun installJson(install: Install) = buildJsonObject {
        put("id", install.id); put("device_id", install.deviceId); put("rom_id", install.romId)
        putJsonArray("file_ids") { roms.firstOrNull { it.id == install.romId }?.let { add(fileId(it)) } }
        put("status", install.status); install.reason?.let { put("reason", it) }
    }

    private fun assetJson(asset: Asset) = buildJsonObject {
        put("id", asset.id); put("rom_id", asset.romId); put("file_name", asset.fileName); put("file_size_bytes", asset.bytes.size)
        asset.emulator?.let { put("emulator", it) }; asset.slot?.let { put("slot", it) }
        put("content_hash", asset.hash); put("created_at", asset.createdAt); put("updated_at", asset.updatedAt)
    }

    private companion object {
        const val VERSION = "5.0.0"
        const val DEVICE_CODE_SECONDS = 600
        val ALL_SCOPES = setOf(
            "me.read", "me.write", "platforms.read", "roms.read", "roms.user.read", "roms.user.write",
            "assets.read", "assets.write", "collections.read", "devices.read", "devices.write",
        )

        fun md5(bytes: ByteArray) = MessageDigest.getInstance("MD5").digest(bytes).joinToString("") { "%02x".format(it) }
        fun iso(millis: Long) = Instant.ofEpochMilli(millis).toString()
        fun now() = Instant.now().toString()
        fun newer(time: String, than: String) = runCatching { Instant.parse(time) > Instant.parse(than) }.getOrDefault(true)
    }
}

fun main(args: Array<String>) {
    if (args.size < 5) return println("usage: RommStandInServerKt <address> <port> <library folder> <user> <password>")
    val server = RommStandInServer(File(args[2]), args[3], args[4], InetSocketAddress(args[0], args[1].toInt()))
    println("RomM stand-in on http://${args[0]}:${server.port}")
    generateSequence(::readLine).forEach { line ->
        val words = line.trim().split(' ')
        when (words[0]) {
            "approve" -> println(if (server.approve(words.getOrElse(1) { "" })) "approved" else "no such code")
            "send" -> println(runCatching { server.queueInstall(words[1], words[2].toInt()) }.getOrElse { it.message })
            "scan" -> server.scan()
        }
    }
}
