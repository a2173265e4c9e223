package com.k2.consolelauncher.core.domain

    /**
     * Bucketed sums over a 16×16×16 grid: each bucket is keyed by the top four bits of
     * the three channel values.
     */
    class Buckets {
        val counts = IntArray(4096)
        val redSums = LongArray(4096)
        val greenSums = LongArray(4096)
        val blueSums = LongArray(4096)
        var total = 0

        fun add(
            first: Int,
            second: Int,
            third: Int,
        ) {
            // Channels must be 0..255, or the index leaves 0..4095. For example, (255, 0, 17)
            // gives (15<<8)|(0<<4)|1 = 3841.
            val idx = ((first shr 4) shl 8) or ((second shr 4) shl 4) or (third shr 4)
            counts[idx]++
            redSums[idx] += first
            // Sums are Long so that many samples of up to 255 can't overflow.
            greenSums[idx] += second
            blueSums[idx] += third
            total++
        }
    }
