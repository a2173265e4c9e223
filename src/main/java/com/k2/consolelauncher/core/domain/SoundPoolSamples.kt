/*
 * Backs the sample pool with a single platform SoundPool set up for game sonification, with at
 * most ten streams at once. Bundled effects load by cue index through a fixed raw resource table,
 * and stored files load by path. Both return a sound id that the load-complete listener later
 * reports with its status.
 */
package com.k2.consolelauncher.core.domain

import android.content.Context
import android.media.AudioAttributes
import android.media.SoundPool

/** The real [SamplePool]: one [SoundPool] owns the loaded cues for both paths. */
internal class SoundPoolSamples(private val context: Context) : SamplePool {

    private val soundPool = SoundPool.Builder()
        .setMaxStreams(10)
        .setAudioAttributes(
            AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_GAME)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build(),
        )
        .build()

    override fun register(callback: SampleLoadCallback) {
        // Each completed load is forwarded to the callback as sample id and status; registering
        // again replaces the earlier listener.
        soundPool.setOnLoadCompleteListener { _, sampleId, status -> callback.invoke(sampleId, status) }
    }
    override fun isLoaded(effectIndex: Int): Int {
        // An index outside the cue entries throws.
        val effect = SfxCue.entries[effectIndex]
        // Raw resource of each bundled effect.
        val rawRes = when (effect.ordinal) {
            0 -> 2131820558
            1 -> 2131820559
            2 -> 2131820549
            3 -> 2131820567
            4 -> 2131820548
            5 -> 2131820570
            6 -> 2131820573
            7 -> 2131820568
            8 -> 2131820552
            9 -> 2131820547
            10 -> 2131820572
            11 -> 2131820555
            12 -> 2131820560
            13 -> 2131820571
            14 -> 2131820563
            // Cues past the bundled set have no sound of their own.
            else -> return 0
        }
        return soundPool.load(context, rawRes, 1)
    }
    override fun loadSample(path: String): Int = soundPool.load(path, 1)
    override fun release(soundId: Int) {
        soundPool.unload(soundId)
    }

    override fun setPlaybackRate(volume: Float, soundId: Int) {
        // The volume argument sets both channels; the sample plays once, at normal rate.
        soundPool.play(soundId, volume, volume, 1, 0, 1f)
    }
}
