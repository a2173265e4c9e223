/*
 * Robolectric swaps each static method of CallaZa marked here with @Implementation for the method
 * below. Each one passes its arguments unchanged to the function of the same name on the
 * CallaZaNativeStandIn object and hands back that function's result. The class keeps no fields, so
 * every handle, byte array and string array the calls trade is made and held by that object.
 * Robolectric pairs each method with its CallaZa counterpart by name and parameter types, so a
 * signature change in CallaZa must be made here as well, or the original method stays in place.
 */
package callaza;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Routes the native functions of {@link CallaZa} to the Kotlin stand-in of callaza_jni
 * ({@link CallaZaNativeStandIn}, in stubs/). Use with
 * {@code @Config(instrumentedPackages = ["callaza"], shadows = [ShadowCallaZa::class])};
 * the instrumented System.loadLibrary call in CallaZa's initializer is then a no-op.
 */
@Implements(CallaZa.class)
public class ShadowCallaZa {
    /**
     * INSTANCE is the static field through which Java reaches the single instance of a Kotlin
     * object; every method below calls through it, so they all reach the same object.
     */
    @Implementation
    protected static int nativeAbiVersion() {
        return CallaZaNativeStandIn.INSTANCE.nativeAbiVersion();
    }

    /**
     * The handle passed in and the long returned are plain numbers to this method; it neither
     * checks them nor records which were handed out.
     */
    @Implementation
    protected static long nativeGlesCreate(long handle, String glLibrary) {
        return CallaZaNativeStandIn.INSTANCE.nativeGlesCreate(handle, glLibrary);
    }

    @Implementation
    protected static void nativeGlesDestroy(long gles) {
        // A void method only forwards, so any effect of destroying lies wholly in
        // CallaZaNativeStandIn.
        CallaZaNativeStandIn.INSTANCE.nativeGlesDestroy(gles);
    }

    @Implementation
    protected static void nativeGlesDraw(long gles, float frame, int x, int y, int width, int height) {
        CallaZaNativeStandIn.INSTANCE.nativeGlesDraw(gles, frame, x, y, width, height);
    }

    @Implementation
    protected static float nativeRenderFrames(long handle) {
        return CallaZaNativeStandIn.INSTANCE.nativeRenderFrames(handle);
    }

    /**
     * The byte array the object returns, null included, reaches the caller as that same reference;
     * this method makes no copy.
     */
    @Implementation
    protected static byte[] nativeRenderSoft(long handle, float frame, int width, int height) {
        return CallaZaNativeStandIn.INSTANCE.nativeRenderSoft(handle, frame, width, height);
    }

    @Implementation
    protected static long nativeSceneBytes(byte[] bytes) {
        return CallaZaNativeStandIn.INSTANCE.nativeSceneBytes(bytes);
    }

    /**
     * The descriptor is passed on as a bare int; this method neither opens nor closes it.
     */
    @Implementation
    protected static long nativeSceneFd(int fd) {
        return CallaZaNativeStandIn.INSTANCE.nativeSceneFd(fd);
    }

    @Implementation
    protected static void nativeSceneFree(long handle) {
        CallaZaNativeStandIn.INSTANCE.nativeSceneFree(handle);
    }

    @Implementation
    protected static long[] nativeSceneNumbers(long handle) {
        return CallaZaNativeStandIn.INSTANCE.nativeSceneNumbers(handle);
    }

    @Implementation
    protected static String[] nativeSceneStrings(long handle) {
        return CallaZaNativeStandIn.INSTANCE.nativeSceneStrings(handle);
    }

    /**
     * The index goes through unchecked, so any range rule for it is kept by CallaZaNativeStandIn.
     */
    @Implementation
    protected static byte[] nativeSceneTexture(long handle, int index) {
        return CallaZaNativeStandIn.INSTANCE.nativeSceneTexture(handle, index);
    }

    /**
     * nativeStrings and nativeSceneStrings are separate methods with separate targets; each
     * reaches only the function of its own name.
     */
    @Implementation
    protected static String[] nativeStrings(long handle) {
        return CallaZaNativeStandIn.INSTANCE.nativeStrings(handle);
    }

    @Implementation
    protected static long[] nativeNumbers(long handle) {
        return CallaZaNativeStandIn.INSTANCE.nativeNumbers(handle);
    }

    @Implementation
    protected static byte[] nativeIcon(long handle, int which) {
        return CallaZaNativeStandIn.INSTANCE.nativeIcon(handle, which);
    }

    @Implementation
    protected static long nativeReadBytes(byte[] bytes, String fileName) {
        return CallaZaNativeStandIn.INSTANCE.nativeReadBytes(bytes, fileName);
    }

    @Implementation
    protected static long nativeReadFd(int fd, String fileName) {
        return CallaZaNativeStandIn.INSTANCE.nativeReadFd(fd, fileName);
    }

    /**
     * The TitleFiles argument is handed over as the same object reference.
     */
    @Implementation
    protected static long nativeReadTitle(TitleFiles files) {
        return CallaZaNativeStandIn.INSTANCE.nativeReadTitle(files);
    }

    @Implementation
    protected static void nativeFree(long handle) {
        CallaZaNativeStandIn.INSTANCE.nativeFree(handle);
    }

    /**
     * The FileOpener is forwarded as the caller's own object, so anything CallaZaNativeStandIn
     * does with it acts on that object.
     */
    @Implementation
    protected static long nativeIdsBytes(byte[] bytes, String fileName, FileOpener opener) {
        return CallaZaNativeStandIn.INSTANCE.nativeIdsBytes(bytes, fileName, opener);
    }

    @Implementation
    protected static long nativeIdsFd(int fd, String fileName, FileOpener opener) {
        return CallaZaNativeStandIn.INSTANCE.nativeIdsFd(fd, fileName, opener);
    }

    @Implementation
    protected static String[] nativeIdsStrings(long handle) {
        return CallaZaNativeStandIn.INSTANCE.nativeIdsStrings(handle);
    }

    @Implementation
    protected static void nativeIdsFree(long handle) {
        CallaZaNativeStandIn.INSTANCE.nativeIdsFree(handle);
    }

    @Implementation
    protected static long nativeIdsZipSize(long handle) {
        return CallaZaNativeStandIn.INSTANCE.nativeIdsZipSize(handle);
    }

    @Implementation
    protected static long nativeWiiBannerBytes(byte[] bytes) {
        return CallaZaNativeStandIn.INSTANCE.nativeWiiBannerBytes(bytes);
    }

    @Implementation
    protected static long nativeWiiBannerFd(int fd) {
        return CallaZaNativeStandIn.INSTANCE.nativeWiiBannerFd(fd);
    }

    /**
     * Frame and scale are forwarded as floats, with no rounding or range check here.
     */
    @Implementation
    protected static byte[] nativeWiiBannerRender(long handle, float frame, float scale) {
        return CallaZaNativeStandIn.INSTANCE.nativeWiiBannerRender(handle, frame, scale);
    }

    @Implementation
    protected static int[] nativeWiiBannerSize(long handle, float scale) {
        return CallaZaNativeStandIn.INSTANCE.nativeWiiBannerSize(handle, scale);
    }

    @Implementation
    protected static void nativeWiiBannerFree(long handle) {
        CallaZaNativeStandIn.INSTANCE.nativeWiiBannerFree(handle);
    }

    @Implementation
    protected static String[] nativeWiiBannerMissing(long handle) {
        return CallaZaNativeStandIn.INSTANCE.nativeWiiBannerMissing(handle);
    }

    @Implementation
    protected static long[] nativeWiiBannerNumbers(long handle) {
        return CallaZaNativeStandIn.INSTANCE.nativeWiiBannerNumbers(handle);
    }

    @Implementation
    protected static byte[] nativeWuaImageBytes(byte[] bytes, int kind) {
        return CallaZaNativeStandIn.INSTANCE.nativeWuaImageBytes(bytes, kind);
    }

    @Implementation
    protected static byte[] nativeWuaImageFd(int fd, int kind) {
        return CallaZaNativeStandIn.INSTANCE.nativeWuaImageFd(fd, kind);
    }

    @Implementation
    protected static byte[] nativeTitleImage(TitleFiles files, int kind) {
        return CallaZaNativeStandIn.INSTANCE.nativeTitleImage(files, kind);
    }

    @Implementation
    protected static long nativeRaNew(String fileName, long size) {
        return CallaZaNativeStandIn.INSTANCE.nativeRaNew(fileName, size);
    }

    /**
     * Bytes and length go through as given; this method does not compare length with bytes.length.
     */
    @Implementation
    protected static void nativeRaUpdate(long handle, byte[] bytes, int length) {
        CallaZaNativeStandIn.INSTANCE.nativeRaUpdate(handle, bytes, length);
    }

    /**
     * The string result, null included, is returned exactly as CallaZaNativeStandIn gives it.
     */
    @Implementation
    protected static String nativeRaFinish(long handle) {
        return CallaZaNativeStandIn.INSTANCE.nativeRaFinish(handle);
    }

    @Implementation
    protected static void nativeRaFree(long handle) {
        CallaZaNativeStandIn.INSTANCE.nativeRaFree(handle);
    }

    @Implementation
    protected static long nativeVersion(long handle) {
        return CallaZaNativeStandIn.INSTANCE.nativeVersion(handle);
    }

    /**
     * The long array result is passed back as the same reference, as with every array result in
     * this class.
     */
    @Implementation
    protected static long[] nativeDiscIdFd(int fd) {
        return CallaZaNativeStandIn.INSTANCE.nativeDiscIdFd(fd);
    }

    @Implementation
    protected static long[] nativeDiscIdBytes(byte[] header) {
        return CallaZaNativeStandIn.INSTANCE.nativeDiscIdBytes(header);
    }
}
