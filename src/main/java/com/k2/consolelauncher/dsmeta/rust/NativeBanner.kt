/*
 * Wraps a native banner renderer as a Banner: snapshot renders a fixed 128x64 image, createGl
 * builds a GLES program wrapped in a closable BannerGl, and a reference count lets several owners
 * share the renderer. The count starts at 1 for the creator, retain only succeeds while it is
 * positive, and the release that brings it to zero closes the renderer.
 */
package com.k2.consolelauncher.dsmeta.rust

import com.k2.consolelauncher.dsmeta.diorama.Banner
import com.k2.consolelauncher.dsmeta.diorama.BannerGl
import com.k2.consolelauncher.dsmeta.io.RgbaImage
import callaza.CallaZa
import java.util.concurrent.atomic.AtomicInteger
import unnamed.NativeHandle
import callaza.BannerRenderer

/**
 * A decorative 3D banner backed by a native renderer. [retain] shares the renderer between owners;
 * it is closed once the last owner releases it.
 */
class NativeBanner private constructor(
    private val renderer: BannerRenderer,
) : Banner {
    /**
     * Starts at 1 for the creating owner; once it reaches 0 it is never raised again, because
     * retain refuses any non-positive count.
     */
    private val refCount = AtomicInteger(1)

    /** The banner's natural scale, as reported by the native renderer. */
    override val scale: Float = CallaZa.renderFrames(renderer.handle())

    override fun createGl(): BannerGl? {
        val program = CallaZa.createGles(renderer.handle(), BannerRenderer.GL_API)
        // A program id of 0 means the GLES setup failed, so no BannerGl is returned.
        if (program == 0L) return null
        val handle = NativeHandle().also { it.handle = program }
        return object : BannerGl {
            override fun draw(
                width: Int,
                height: Int,
                time: Float,
            ) {
                val value = handle.handle
                // Handle 0 is treated as closed and rejected before the viewport is checked.
                if (value == 0L) throw IllegalStateException("closed")
                require(width > 0 && height > 0) { "empty viewport" }
                CallaZa.drawGles(value, time, width, height)
            }

            override fun close() {
                handle.close()
            }
        }
    }

    override fun snapshot(time: Float): RgbaImage = renderer.render(RENDER_WIDTH, RENDER_HEIGHT, time).toRgbaImage()

    /**
     * Compare-and-set loop: if another thread changes the count between get and set, it re-reads
     * and retries, so 2 becomes 3 while 0 returns false and never revives a closed renderer.
     */
    override fun retain(): Boolean {
        while (true) {
            val current = refCount.get()
            if (current <= 0) return false
            if (refCount.compareAndSet(current, current + 1)) return true
        }
    }

    override fun release() {
        // Only the call that takes the count from 1 to 0 closes the renderer.
        if (refCount.decrementAndGet() == 0) renderer.close()
    }

    private companion object {
        const val RENDER_WIDTH = 128
        const val RENDER_HEIGHT = 64
    }
}
