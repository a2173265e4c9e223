package callaza

/** A native 3D banner scene made from banner bytes; [render] draws one frame in software. */
class BannerRenderer private constructor(private var scene: Long) : AutoCloseable {
    fun handle(): Long {
        check(scene != 0L) { "closed" }
        return scene
    }

    fun render(width: Int, height: Int, time: Float): GameImage =
        GameImage(width, height, CallaZa.renderSoft(handle(), time, width, height))

    override fun close() {
        val value = scene
        if (value != 0L) CallaZa.sceneFree(value)
        scene = 0L
    }

    companion object {
        /** The GL library the GLES renderer is created against. */
        const val GL_API = "libGLESv2.so"

        /** The scene of [bytes], or null when the native side makes none. */
        fun open(bytes: ByteArray): BannerRenderer? {
            val scene = CallaZa.sceneFromBytes(bytes)
            return if (scene == 0L) null else BannerRenderer(scene)
        }
    }
}
