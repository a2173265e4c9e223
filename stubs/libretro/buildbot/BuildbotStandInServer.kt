/*
 * Stands in for the libretro buildbot's nightly Android cores
 * (https://buildbot.libretro.com/nightly/android/latest/<abi>/), from which the app's RetroArch
 * (com.k2.consolelauncher.frontend.domain.RetroArch) downloads, updates and installs cores. It answers
 * GET /nightly/android/latest/<abi>/<core>.zip as the buildbot does: a zip holding the one core
 * file, packed when asked from what it holds, the files <folder>/<abi>/<core> (so a core replaced
 * there arrives as the new build); a core it does not hold is 404.
 * Run by hand on this machine: BuildbotStandInServerKt <address> <port> <cores folder>.
 */
package libretro.buildbot

import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

class BuildbotStandInServer(
    private val folder: File,
    address: InetSocketAddress = InetSocketAddress(InetAddress.getLoopbackAddress(), 0),
) {
    val server: HttpServer = HttpServer.create(address, 0).apply {
        createContext("/nightly/android/latest/") { exchange ->
            val parts = exchange.requestURI.path.removePrefix("/nightly/android/latest/").split('/')
            val core = parts.takeIf { it.size == 2 && it[1].endsWith(".zip") }
                ?.let { File(folder, "${it[0]}/${it[1].removeSuffix(".zip")}") }
                ?.takeIf { it.isFile }
            if (exchange.requestMethod != "GET" || core == null) {
                exchange.sendResponseHeaders(404, -1)
                exchange.close()
                return@createContext
            }
            exchange.responseHeaders.add("Content-Type", "application/zip")
            exchange.sendResponseHeaders(200, 0)
            ZipOutputStream(exchange.responseBody).use { zip ->
                zip.putNextEntry(ZipEntry(core.name))
                core.inputStream().use { it.copyTo(zip) }
                zip.closeEntry()
            }
        }
        start()
    }

    val port: Int get() = server.address.port
}

fun main(args: Array<String>) {
    if (args.size < 3) return println("usage: BuildbotStandInServerKt <address> <port> <cores folder>")
    val server = BuildbotStandInServer(File(args[2]), InetSocketAddress(args[0], args[1].toInt()))
    println("libretro buildbot stand-in on http://${args[0]}:${server.port}/nightly/android/latest/")
}
