/*
 * Picks a verse of the day from a fixed list and fetches its World English Bible text from the
 * bolls.life web API through the injected Ktor client. getDailyVerse indexes the list by the
 * current day of the year and loads the chosen verse through fetchVerseText. It then requests the
 * following verses of the same chapter one at a time until the text ends with sentence punctuation
 * or three have been added. Any exception along the way is printed and becomes a null result.
 */
package com.k2.consolelauncher.bible

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import java.time.LocalDate

/**
 * body<Verse>() calls need the given client to be able to turn a JSON response into a Verse; the
 * same client serves every request.
 */
class BollsBible(private val client: HttpClient) {
    /**
     * Each entry is book, chapter, verse, with books numbered 1 to 66 in canonical order. A
     * verse's position sets the days it appears on, so inserting or removing an entry shifts the
     * verse for every day.
     */
    private val references = listOf(
        VerseReference(1, 1, 1), // Genesis 1:1
        VerseReference(6, 24, 15), // Joshua 24:15
        VerseReference(19, 23, 1), // Psalm 23:1
        VerseReference(19, 46, 10), // Psalm 46:10
        VerseReference(19, 119, 105), // Psalm 119:105
        VerseReference(20, 3, 5), // Proverbs 3:5
        VerseReference(20, 18, 10), // Proverbs 18:10
        VerseReference(20, 16, 9), // Proverbs 16:9
        VerseReference(20, 4, 23), // Proverbs 4:23
        VerseReference(23, 26, 3), // Isaiah 26:3
        VerseReference(23, 40, 31), // Isaiah 40:31
        VerseReference(23, 41, 10), // Isaiah 41:10
        VerseReference(24, 29, 11), // Jeremiah 29:11
        VerseReference(27, 3, 17), // Daniel 3:17
        VerseReference(27, 6, 10), // Daniel 6:10
        VerseReference(27, 9, 18), // Daniel 9:18
        VerseReference(33, 6, 8), // Micah 6:8
        VerseReference(34, 1, 7), // Nahum 1:7
        VerseReference(35, 3, 19), // Habakkuk 3:19
        VerseReference(36, 3, 17), // Zephaniah 3:17
        VerseReference(38, 4, 6), // Zechariah 4:6
        VerseReference(39, 3, 10), // Malachi 3:10
        VerseReference(40, 5, 16), // Matthew 5:16
        VerseReference(40, 6, 33), // Matthew 6:33
        VerseReference(40, 11, 28), // Matthew 11:28
        VerseReference(40, 22, 37), // Matthew 22:37
        VerseReference(40, 28, 19), // Matthew 28:19
        VerseReference(41, 9, 23), // Mark 9:23
        VerseReference(41, 10, 45), // Mark 10:45
        VerseReference(42, 1, 37), // Luke 1:37
        VerseReference(42, 6, 31), // Luke 6:31
        VerseReference(42, 11, 9), // Luke 11:9
        VerseReference(42, 12, 32), // Luke 12:32
        VerseReference(42, 19, 10), // Luke 19:10
        VerseReference(42, 24, 6), // Luke 24:6
        VerseReference(43, 3, 16), // John 3:16
        VerseReference(43, 8, 12), // John 8:12
        VerseReference(43, 10, 10), // John 10:10
        VerseReference(43, 11, 25), // John 11:25
        VerseReference(43, 14, 6), // John 14:6
        VerseReference(43, 14, 27), // John 14:27
        VerseReference(43, 15, 5), // John 15:5
        VerseReference(43, 16, 33), // John 16:33
        VerseReference(44, 1, 8), // Acts 1:8
        VerseReference(44, 4, 12), // Acts 4:12
        VerseReference(44, 16, 31), // Acts 16:31
        VerseReference(44, 20, 24), // Acts 20:24
        VerseReference(45, 1, 16), // Romans 1:16
        VerseReference(45, 3, 23), // Romans 3:23
        VerseReference(45, 5, 8), // Romans 5:8
        VerseReference(45, 6, 23), // Romans 6:23
        VerseReference(45, 8, 1), // Romans 8:1
        VerseReference(45, 8, 28), // Romans 8:28
        VerseReference(45, 8, 37), // Romans 8:37
        VerseReference(45, 8, 39), // Romans 8:39
        VerseReference(45, 10, 9), // Romans 10:9
        VerseReference(45, 12, 2), // Romans 12:2
        VerseReference(46, 10, 13), // 1 Corinthians 10:13
        VerseReference(46, 13, 4), // 1 Corinthians 13:4
        VerseReference(46, 13, 13), // 1 Corinthians 13:13
        VerseReference(47, 5, 17), // 2 Corinthians 5:17
        VerseReference(48, 2, 20), // Galatians 2:20
        VerseReference(48, 5, 22), // Galatians 5:22
        VerseReference(49, 2, 8), // Ephesians 2:8
        VerseReference(49, 3, 20), // Ephesians 3:20
        VerseReference(49, 6, 10), // Ephesians 6:10
        VerseReference(50, 1, 6), // Philippians 1:6
        VerseReference(50, 2, 3), // Philippians 2:3
        VerseReference(50, 4, 6), // Philippians 4:6
        VerseReference(50, 4, 8), // Philippians 4:8
        VerseReference(50, 4, 13), // Philippians 4:13
        VerseReference(51, 3, 2), // Colossians 3:2
        VerseReference(51, 3, 23), // Colossians 3:23
        VerseReference(52, 5, 16), // 1 Thessalonians 5:16
        VerseReference(52, 5, 18), // 1 Thessalonians 5:18
        VerseReference(55, 1, 7), // 2 Timothy 1:7
        VerseReference(58, 4, 12), // Hebrews 4:12
        VerseReference(58, 10, 23), // Hebrews 10:23
        VerseReference(58, 11, 1), // Hebrews 11:1
        VerseReference(58, 12, 1), // Hebrews 12:1
        VerseReference(59, 1, 2), // James 1:2
        VerseReference(59, 1, 5), // James 1:5
        VerseReference(59, 4, 7), // James 4:7
        VerseReference(60, 5, 7), // 1 Peter 5:7
        VerseReference(61, 3, 9), // 2 Peter 3:9
        VerseReference(62, 4, 8), // 1 John 4:8
        VerseReference(62, 5, 4), // 1 John 5:4
        VerseReference(66, 3, 20), // Revelation 3:20
        VerseReference(66, 21, 4), // Revelation 21:4
        VerseReference(66, 22, 12) // Revelation 22:12
    )

    /**
     * Suspends for a single GET and returns only the decoded text. Network and decoding failures
     * are not caught here; they reach the caller.
     */
    suspend fun fetchVerseText(reference: VerseReference): String {
        val url = "https://bolls.life/get-verse/WEB/${reference.book}/${reference.chapter}/${reference.verse}"
        return client.get(url).body<Verse>().text
    }

    suspend fun getDailyVerse(): Verse? {
        try {
            // dayOfYear runs from 1 to 365, or 366 in leap years.
            val dayOfYear = LocalDate.now().dayOfYear.toInt()
            // With 90 entries, day 1 picks index 1 (Joshua 24:15). Day 90 wraps to index 0
            // (Genesis 1:1), as do days 180, 270 and 360. So the cycle repeats about four times a
            // year, and days 361 to 366 reuse indices 1 to 6.
            val reference = references[dayOfYear % references.size]
            var text = fetchVerseText(reference)
            // Advances past the chosen verse for each appended request, staying in the same book
            // and chapter.
            var verseNum = reference.verse
            var addedVerses = 0
            // Append following verses until the text ends a sentence, at most three of them.
            while (!text.trim().endsWith(".") && !text.trim().endsWith("!") && !text.trim().endsWith("?") && addedVerses < 3) {
                // The counter rises before the request, so at most three extra verses are fetched.
                // The text may still end without punctuation after the third.
                addedVerses++
                verseNum++
                val url = "https://bolls.life/get-verse/WEB/${reference.book}/${reference.chapter}/$verseNum"
                // Appended verse texts are joined with a single space.
                text += " " + client.get(url).body<Verse>().text
            }
            // The result carries the starting verse number even when later verses were added.
            // Proverbs 3:5 extended with 3:6 still reports verse 5.
            return Verse(reference.verse, text)
        } catch (e: Exception) {
            // A failure on any request, including an appended one, discards the text gathered so
            // far.
            e.printStackTrace()
            // Callers must handle null as no verse for today.
            return null
        }
    }
}
