package com.k2.consolelauncher.core.presentation.glshader

import android.opengl.GLES20
import android.opengl.GLSurfaceView
import android.os.SystemClock
import com.k2.consolelauncher.core.model.ClLog
import com.k2.consolelauncher.core.model.LogCategory
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * GLSurfaceView renderer that draws a fullscreen fragment shader,
 * either straight to the surface or into a downscaled off-screen
 * target that is then stretched across the view with linear
 * filtering. The [ShaderQualityGovernor] lowers the target's scale
 * while measured frame cost is over budget.
 *
 * GL state is touched only from the GL render thread; the
 * @Volatile fields are written from other threads.
 *
 * @param fragmentSource initial fragment shader source.
 */
internal class ShaderRenderer(
    fragmentSource: String,
) : GLSurfaceView.Renderer {

    /** Linked effect program handle; deleted before each relink. */
    private var program: Int = 0

    /** iTime uniform location for the active program. */
    private var timeUniform: Int = -1

    /** iResolution uniform location for the active program. */
    private var resolutionUniform: Int = -1

    /** Fullscreen-triangle position buffer (one full-viewport draw). */
    private val vertexBuffer: FloatBuffer =
        ByteBuffer.allocateDirect(VERTICES.size * Float.SIZE_BYTES)
            .order(ByteOrder.nativeOrder())
            .asFloatBuffer()
            .apply { put(VERTICES); position(0) }

    /** Uptime at which the active program was built; iTime counts from it. */
    private var startTimeMillis: Long = 0L

    /** Source the program is built from when the surface is created. */
    @Volatile
    var fragmentSource: String = fragmentSource

    /** Cross-thread pending re-link; GL thread consumes it. */
    @Volatile
    var pendingSource: String? = null

    /** Takes [pendingSource] and clears it in one step. */
    private val pendingUpdater = AtomicReferenceFieldUpdater.newUpdater(
        ShaderRenderer::class.java, String::class.java, "pendingSource",
    )

    /** Surface size in pixels. */
    private var surfaceWidth: Int = 1
    private var surfaceHeight: Int = 1

    /** Cleared for good once the off-screen target cannot be made. */
    private var offscreenEnabled: Boolean = true

    /** Off-screen target handles (0 = none allocated). */
    private var framebuffer: Int = 0
    private var offscreenTexture: Int = 0

    /** Fullscreen-quad program sampling the off-screen target. */
    private var presentProgram: Int = 0
    private var texUniform: Int = -1
    private var viewSizeUniform: Int = -1

    /** Off-screen target size; NaN scale forces a realloc. */
    private var renderSize: RenderSize = RenderSize(1, 1)
    private var renderScale: Float = 1f

    /** The resolution-quality state (see the type). */
    private val governor: ShaderQualityGovernor = ShaderQualityGovernor()

    /**
     * False freezes the shader clock and stops frame-cost
     * measurement.
     */
    @Volatile
    var animating: Boolean = true

    override fun onSurfaceCreated(gl: GL10?, config: EGLConfig?) {
        // GL objects died with the old context — zero stale handles
        // so a failing link below cannot delete a foreign name.
        program = 0
        presentProgram = 0
        framebuffer = 0
        offscreenTexture = 0
        renderScale = 1f
        // The surface-created build already uses the current fragmentSource, so a queued relink
        // would be redundant.
        pendingSource = null
        try {
            loadShader(fragmentSource)
        } catch (e: ShaderBuildException) {
            ClLog.debug(LogCategory.Video, "ShaderRenderer", "shader build failed: ${e.message}")
        }
    }

    override fun onSurfaceChanged(gl: GL10?, width: Int, height: Int) {
        surfaceWidth = width
        surfaceHeight = height
        // NaN never equals any scale, so the next frame always reallocates the target.
        renderScale = Float.NaN // off-screen target follows the viewport
    }

    override fun onDrawFrame(gl: GL10?) {
        // Taken and cleared in one atomic step so a write from another thread between the read and
        // the clear is not lost.
        pendingUpdater.getAndSet(this, null)?.let { source ->
            try {
                loadShader(source)
            } catch (e: ShaderBuildException) {
                ClLog.debug(LogCategory.Video, "ShaderRenderer", "shader build failed: ${e.message}")
            }
        }

        // Frame-cost measurement: only while animating with the
        // off-screen pass available.
        if (animating && offscreenEnabled) {
            val now = System.nanoTime()
            if (!governor.settled) {
                val last = governor.lastFrameNanos
                // A long delta since the last frame means the
                // render loop was paused: it is not frame cost, so
                // the measured window restarts from this frame.
                val gapped = last != Long.MIN_VALUE && now - last > 250_000_000L // 250 ms
                governor.lastFrameNanos = now
                if (governor.windowStart == Long.MIN_VALUE || gapped) {
                    // First frame after a reset, or after a gap:
                    // measure from here.
                    governor.windowStart = now
                    governor.stableFrames = 0
                } else {
                    // The first frame of a window only sets its start, so stableFrames counts
                    // deltas after it and is at least 1 here.
                    governor.stableFrames++
                    val elapsed = now - governor.windowStart
                    if (elapsed >= governor.windowNanos) {
                        // Example: 50 frames over 1.1 s gives a 22 ms mean, over the 18.3 ms
                        // budget, so quality steps down.
                        val meanFrame = elapsed / governor.stableFrames
                        governor.windowStart = Long.MIN_VALUE
                        when {
                            meanFrame <= governor.budgetFrameNanos -> governor.settled = true
                            governor.stepIndex < governor.steps.lastIndex -> {
                                governor.stepIndex++
                                renderScale = Float.NaN
                            }
                            // Over budget with no lower step left.
                            else -> governor.settled = true
                        }
                    }
                }
            }
        }

        // The governor's current step applies only while the
        // off-screen pass is available.
        val scale = if (offscreenEnabled) {
            governor.steps[governor.stepIndex]
        } else 1f
        if (renderScale != scale) {
            renderScale = scale
            // The old target is freed before any new one is made, even if no off-screen target
            // follows.
            releaseTargets()
            val vw = max(surfaceWidth, 1)
            val vh = max(surfaceHeight, 1)
            val maxSide = 427f
            // Lowest scale that keeps the longer side at maxSide pixels.
            val governed = min(1f, maxSide / max(vw, vh))
            // A step is never below governed, so a lower step cannot shrink the target past that
            // floor.
            val factor = scale.coerceIn(governed, 1f)
            val w = max(1, (vw * factor).roundToInt())
            val h = max(1, (vh * factor).roundToInt())
            renderSize = RenderSize(w, h)
            ClLog.debug(LogCategory.Video, "ShaderRenderer",
                "render target ${w}x$h for scale $scale in a ${surfaceWidth}x$surfaceHeight view")
            val target = renderSize
            // At scale 1 the target matches the view and no off-screen pass is built.
            if (target.width < surfaceWidth || target.height < surfaceHeight) {
                // A smaller target needs the present program and
                // the off-screen target; a failure turns the
                // off-screen pass off for good.
                try {
                    if (presentProgram == 0) {
                        // The present program is built once and kept across target reallocations.
                        presentProgram = ShaderProgram.linkProgram(PRESENT_SOURCE)
                        texUniform = GLES20.glGetUniformLocation(presentProgram, "tex")
                        viewSizeUniform = GLES20.glGetUniformLocation(presentProgram, "viewSize")
                    }
                    val handles = IntArray(1)
                    GLES20.glGenTextures(1, handles, 0)
                    offscreenTexture = handles[0]
                    GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, offscreenTexture)
                    GLES20.glTexImage2D(
                        GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA,
                        renderSize.width, renderSize.height, 0,
                        GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null,
                    )
                    GLES20.glTexParameteri(
                        GLES20.GL_TEXTURE_2D,
                        GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR,
                    )
                    GLES20.glTexParameteri(
                        GLES20.GL_TEXTURE_2D,
                        GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR,
                    )
                    GLES20.glTexParameteri(
                        GLES20.GL_TEXTURE_2D,
                        GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE,
                    )
                    GLES20.glTexParameteri(
                        GLES20.GL_TEXTURE_2D,
                        GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE,
                    )
                    GLES20.glGenFramebuffers(1, handles, 0)
                    framebuffer = handles[0]
                    GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebuffer)
                    GLES20.glFramebufferTexture2D(
                        GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0,
                        GLES20.GL_TEXTURE_2D, offscreenTexture, 0,
                    )
                    val complete = GLES20.glCheckFramebufferStatus(
                        GLES20.GL_FRAMEBUFFER,
                    ) == GLES20.GL_FRAMEBUFFER_COMPLETE
                    // Unbinds so a failed check leaves the default framebuffer current.
                    GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0)
                    if (!complete) {
                        ClLog.debug(
                            LogCategory.Video, "ShaderRenderer",
                            "off-screen target unavailable: rendering at the view's size",
                        )
                        offscreenEnabled = false
                        releaseTargets()
                        // Setting renderScale to 1 matches the fallback scale, so later frames
                        // skip reallocation.
                        renderScale = 1f
                    }
                } catch (e: ShaderBuildException) {
                    // Fall back to rendering at the view's size.
                    ClLog.debug(
                        LogCategory.Video, "ShaderRenderer",
                        "off-screen target unavailable: rendering at the view's size",
                    )
                    offscreenEnabled = false
                    releaseTargets()
                    renderScale = 1f
                }
            }
        }
        // Whether to draw off-screen is taken from the live handle, not from renderScale.
        val offscreen = framebuffer != 0
        GLES20.glBindFramebuffer(
            GLES20.GL_FRAMEBUFFER, if (offscreen) framebuffer else 0,
        )
        val size = if (offscreen) {
            renderSize
        } else {
            RenderSize(surfaceWidth, surfaceHeight)
        }
        GLES20.glViewport(0, 0, size.width, size.height)

        // The effect body: one fullscreen triangle shades the
        // whole target.
        GLES20.glUseProgram(program)
        // Attribute and uniform locations are looked up for each frame's bound program.
        val positionAttr = GLES20.glGetAttribLocation(program, "p")
        GLES20.glEnableVertexAttribArray(positionAttr)
        GLES20.glVertexAttribPointer(
            positionAttr, 2, GLES20.GL_FLOAT, false, 0, vertexBuffer,
        )
        // A stopped clock holds a fixed pose.
        val seconds = if (animating) {
            // Adds STILL_TIME_SECONDS so the clock starts from the same pose held while paused and
            // continues smoothly.
            STILL_TIME_SECONDS + (SystemClock.uptimeMillis() - startTimeMillis) / 1000f
        } else {
            STILL_TIME_SECONDS
        }
        // A location of -1 is silently ignored by GL, so effects without iTime or iResolution
        // still draw.
        GLES20.glUniform1f(timeUniform, seconds)
        GLES20.glUniform2f(
            resolutionUniform, size.width.toFloat(), size.height.toFloat(),
        )
        // Three vertices of one oversized triangle cover the whole viewport after clipping.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLES, 0, 3)

        if (offscreen) {
            // Upscale pass: the small image fills the real
            // viewport through linear filtering.
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0)
            GLES20.glViewport(0, 0, surfaceWidth, surfaceHeight)
            GLES20.glUseProgram(presentProgram)
            // Dividing gl_FragCoord by the view size maps each view pixel to 0..1 texture space.
            val presentPos = GLES20.glGetAttribLocation(presentProgram, "p")
            GLES20.glEnableVertexAttribArray(presentPos)
            GLES20.glVertexAttribPointer(
                presentPos, 2, GLES20.GL_FLOAT, false, 0, vertexBuffer,
            )
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0)
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, offscreenTexture)
            GLES20.glUniform1i(texUniform, 0)
            GLES20.glUniform2f(
                viewSizeUniform,
                surfaceWidth.toFloat(), surfaceHeight.toFloat(),
            )
            GLES20.glDrawArrays(GLES20.GL_TRIANGLES, 0, 3)
        }
    }

    /**
     * Links a fragment source into the active program, replacing
     * the previous one.
     */
    fun loadShader(body: String) {
        val linked = ShaderProgram.linkProgram(body)
        val previous = program
        if (previous != 0) {
            // The old program is deleted only after the new one links, so a failed link keeps it.
            GLES20.glDeleteProgram(previous)
        }
        program = linked
        timeUniform = GLES20.glGetUniformLocation(linked, "iTime")
        resolutionUniform = GLES20.glGetUniformLocation(linked, "iResolution")
        // Frame-cost measurement restarts with the new program;
        // the current step is kept.
        governor.windowStart = Long.MIN_VALUE
        governor.lastFrameNanos = Long.MIN_VALUE
        governor.stableFrames = 0
        governor.settled = false
        // The iTime clock restarts at each build.
        startTimeMillis = SystemClock.uptimeMillis()
        ClLog.debug(
            LogCategory.Video, "ShaderRenderer",
            "built shader at uptime ${startTimeMillis}ms",
        )
    }

    /** Frees the off-screen target handles. */
    private fun releaseTargets() {
        if (framebuffer != 0) {
            GLES20.glDeleteFramebuffers(1, intArrayOf(framebuffer), 0)
        }
        if (offscreenTexture != 0) {
            GLES20.glDeleteTextures(1, intArrayOf(offscreenTexture), 0)
        }
        // Handles are zeroed so a repeat call and the offscreen check both see "none allocated".
        framebuffer = 0
        offscreenTexture = 0
    }

    private companion object {
        /** One oversized triangle covering the whole clip-space quad. */
        val VERTICES = floatArrayOf(
            -1f, -1f,
            3f, -1f,
            -1f, 3f,
        )

        /** Shader time held while not animating, and the clock's offset. */
        const val STILL_TIME_SECONDS = 12f

        /** Linear-filtered stretch of the off-screen image across the viewport. */
        const val PRESENT_SOURCE =
            "\nprecision mediump float;\nuniform sampler2D tex;\nuniform vec2 viewSize;\nvoid main() { gl_FragColor = texture2D(tex, gl_FragCoord.xy / viewSize); }\n"
    }
}
