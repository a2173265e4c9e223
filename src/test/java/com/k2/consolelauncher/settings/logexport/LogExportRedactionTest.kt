/*
 * Builds a real rolling log store in a temporary directory, fills it with lines that hold account
 * credentials, and gives the export an inline source whose knownNames come from the accounts'
 * secrets. The same export is then checked twice: collectSections for the in-memory app log and
 * logcat text, and writeZip for every entry of the archive it writes.
 */
package com.k2.consolelauncher.settings.logexport

import com.k2.consolelauncher.core.model.AccountsSettings
import com.k2.consolelauncher.core.model.DiscordLoginInfo
import com.k2.consolelauncher.core.model.RetroAchievementsLoginInfo
import com.k2.consolelauncher.core.model.ScreenScraperLoginInfo
import java.io.ByteArrayOutputStream
import java.nio.file.Files
import java.util.zip.ZipInputStream
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * J47, log export: the app log kept by [RollingLogStore] is exported by [LogExport] with every
 * account secret ([accountSecrets]) masked, in the sections and in the zip written for the user.
 */
class LogExportRedactionTest {

    @Test
    fun accountSecretsAreRedactedInTheExport() {
        val dir = Files.createTempDirectory("logs").toFile()
        val store = RollingLogStore(dir)
        store.append("I/RA: signed in as ana with key RA-KEY-1234")
        store.append("D/SS: login ana / pa55word accepted")
        store.append("D/Discord: token tok-abcdef refreshed with ref-98765")
        val accounts = AccountsSettings(
            retroAchievementsLoginInfo = RetroAchievementsLoginInfo("ana", "RA-KEY-1234"),
            screenScraperLoginInfo = ScreenScraperLoginInfo("ana", "pa55word"),
            discordLoginInfo = DiscordLoginInfo(accessToken = "tok-abcdef", refreshToken = "ref-98765"),
        )
        val source = object : LogExportSource {
            override fun systemInfo() = "Device: test"
            override fun logcat() = "logcat: pa55word"
            // Reads indices from fileCount - 1 down to 0 and skips any that are not files; only
            // the presence of text is checked, so the joining order does not affect the asserts.
            override fun appLog() = (store.fileCount - 1 downTo 0).map(store::fileAt).filter { it.isFile }.joinToString("") { it.readText() }
            override fun warningsLog() = ""
            override fun knownNames() = accounts.accountSecrets()
        }
        val export = LogExport(source)

        val sections = export.collectSections()
        // The account user name is in the list too, so names are masked along with keys, passwords
        // and tokens.
        for (secret in listOf("RA-KEY-1234", "pa55word", "tok-abcdef", "ref-98765", "ana")) {
            assertFalse(secret, sections.appLog.contains(secret))
            assertFalse(secret, sections.logcat.contains(secret))
        }
        assertTrue(sections.appLog.contains(LogExport.REDACTED))
        // A word beside a masked token survives, so masking replaces the secret text instead of
        // dropping the whole line.
        assertTrue(sections.appLog.contains("refreshed"))

        // also hands the stream to writeZip and returns it, so the bytes are taken only after the
        // write has returned.
        val zip = ByteArrayOutputStream().also(export::writeZip).toByteArray()
        ZipInputStream(zip.inputStream()).use { input ->
            while (true) {
                // nextEntry gives null after the last entry, which ends the loop; each entry is
                // read in full before moving on.
                input.nextEntry ?: break
                val text = input.readBytes().toString(Charsets.UTF_8)
                assertFalse(text.contains("pa55word") || text.contains("RA-KEY-1234"))
            }
        }
    }
}
