/*
 * Acts as a zero-argument function whose invoke method switches on kind and casts payload to the
 * type that branch expects, so a payload of the wrong type fails with ClassCastException. Branches
 * range from small reads of flow state and progress ratios to side effects such as cancelling an
 * overlay job. One long branch decodes an image in bounds, EXIF and full passes, with sampling,
 * scaling and orientation correction. Every Throwable raised inside is rethrown unchanged through
 * sneakyThrow, so checked decoder exceptions escape invoke without being wrapped.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorSpace;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.k2.consolelauncher.ConsoleLauncherApplication;
import com.k2.consolelauncher.core.data.SettingsRepository;
import com.k2.consolelauncher.core.domain.ActivePackRepository;
import com.k2.consolelauncher.core.domain.DeviceDisplayTracker;
import com.k2.consolelauncher.core.model.AchievementProgress;
import com.k2.consolelauncher.core.model.AchievementsGameEntry;
import com.k2.consolelauncher.core.model.DisplayRole;
import com.k2.consolelauncher.core.model.LibrarySettings;
import com.k2.consolelauncher.core.model.LookOverlay;
import com.k2.consolelauncher.core.model.PackManifest;
import com.k2.consolelauncher.core.model.ThemeTokens;
import com.k2.consolelauncher.core.presentation.components.ClSliderKt;
import com.k2.consolelauncher.core.presentation.components.ClSliderState;
import com.k2.consolelauncher.core.presentation.focus.ClFocusGuardKt;
import com.k2.consolelauncher.core.presentation.navigation.AppNavigator;
import com.k2.consolelauncher.core.presentation.navigation.AppNavigatorKt;
import com.k2.consolelauncher.core.presentation.navigation.SharedScreen;
import com.k2.consolelauncher.discord.domain.DiscordManager;
import com.k2.consolelauncher.dsmeta.diorama.Banner;
import com.k2.consolelauncher.feature.home.data.DedupedPages;
import com.k2.consolelauncher.feature.home.presentation.AppDrawerViewModel;
import com.k2.consolelauncher.feature.home.presentation.DrawerSection;
import com.k2.consolelauncher.feature.home.presentation.browse.BrowseFindInputs;
import com.k2.consolelauncher.feature.home.presentation.browse.FindInputs;
import com.k2.consolelauncher.feature.home.presentation.home_menus.CanvasPaging;
import com.k2.consolelauncher.pauseoverlay.InviteOverlay;
import com.k2.consolelauncher.pauseoverlay.ShownWindow;
import com.k2.consolelauncher.shortcuts.data.ArtworkManifestStore;
import com.k2.consolelauncher.shortcuts.data.CustomImageRepository;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import kotlin.reflect.KProperty;

/** Runs one of several small lambdas, selected by {@code kind}, against {@code payload}. */
public final class FlowBinding implements Function0 {
    /**
     * Selects the branch in invoke: values 0 to 28 have their own cases, and any other value
     * treats payload as DedupedPages.
     */
    public final int kind;
    /**
     * Interpreted per kind; only some branches, such as kinds 4 and 12, check it for null before
     * use.
     */
    public final Object payload;

    public FlowBinding(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        try {
            switch (this.kind) {
                case 0: {
                    AchievementsGameEntry achievementsGameEntry = (AchievementsGameEntry) this.payload;
                    float f3 = 0.0f;
                    // A zero or negative total leaves the ratio at 0 instead of dividing; for
                    // example, earned 3 of 4 gives 0.75, and 5 of 4 is clamped to 1.
                    if (achievementsGameEntry.total > 0) {
                        float earned = achievementsGameEntry.earned;
                        int total = achievementsGameEntry.total;
                        f3 = earned / total;
                    }
                    return Float.valueOf(MathUtils.clamp(f3, 0.0f, 1.0f));
                }
                case 1: {
                    AchievementProgress achievementProgress = (AchievementProgress) this.payload;
                    // Uses the same clamp to the range 0 to 1 as kind 0; a value of 2 against a
                    // target of 8 gives 0.25.
                    return Float.valueOf(MathUtils.clamp((float) achievementProgress.value / achievementProgress.target, 0.0f, 1.0f));
                }
                case 2: {
                    ActivePackRepository activePackRepository = (ActivePackRepository) this.payload;
                    PackManifest manifest = activePackRepository.getManifest();
                    ThemeTokens themeTokens = manifest == null ? null : manifest.tokens;
                    Map packArt = themeTokens == null ? null : themeTokens.art;
                    // Alignment.defaultMap serves both as the fallback for missing pack art and as
                    // the starting overlay when the active look supplies none.
                    Map overlayArt = Alignment.defaultMap;
                    if (packArt == null) {
                        packArt = overlayArt;
                    }
                    Map lookArt = ((LookOverlay) activePackRepository.observeActivePack().getValue()).tokens.art;
                    if (lookArt != null) {
                        overlayArt = lookArt;
                    }
                    // After the pack and look maps are merged, each key is trimmed and lower-cased
                    // with Locale.ROOT, so " Logo " becomes "logo". Keys that normalize to the
                    // same string keep whichever value is put last in the merged map's iteration
                    // order.
                    LinkedHashMap merge = ListUtils.merge(packArt, overlayArt);
                    LinkedHashMap linkedHashMap = new LinkedHashMap(ListUtils.capacity(merge.size()));
                    for (Map.Entry entry : (Set<Map.Entry>) merge.entrySet()) {
                        linkedHashMap.put(StringUtils.trim((String) entry.getKey()).toString().toLowerCase(Locale.ROOT), entry.getValue());
                    }
                    return linkedHashMap;
                }
                case 3:
                    return ((DensityScope) this.payload).toPx(125.0f);
                case 4: {
                    InviteOverlay inviteOverlay = (InviteOverlay) this.payload;
                    // A null overlay is ignored. Otherwise the job is cancelled and the window
                    // removed, and both fields are cleared so a repeated call does nothing more.
                    if (inviteOverlay != null) {
                        Disposable2 job = inviteOverlay.job;
                        if (job != null) {
                            job.cancel(null);
                        }
                        inviteOverlay.job = null;
                        ShownWindow shownWindow = inviteOverlay.shownWindow;
                        if (shownWindow != null) {
                            shownWindow.remove();
                        }
                        inviteOverlay.shownWindow = null;
                    }
                    return UnitValue.INSTANCE;
                }
                case 5:
                    return ((ResultSource) this.payload).read();
                case 6:
                    return (DrawerSection) ((AppDrawerViewModel) this.payload).selectedSection.getValue();
                case 7:
                    return ((DiscordManager) this.payload).client.getRelationships();
                case 8:
                    return (DisplayRole) ((DeviceDisplayTracker) this.payload).displayRoleFlow.state.getValue();
                case 9: {
                    SharedScreen screen = (SharedScreen) this.payload;
                    NavigatorLocal localNavigator = AppNavigatorKt.LocalAppNavigator;
                    // A new AppNavigator is built around the screen on every call.
                    return new AppNavigator(screen);
                }
                case 10:
                    ((FlowOwner) this.payload).state.getValue();
                    return UnitValue.INSTANCE;
                case 11:
                    return new IconIterator((Object[]) this.payload);
                case 12: {
                    Banner banner = (Banner) this.payload;
                    // A null banner is skipped, and Unit is returned either way.
                    if (banner != null) {
                        banner.release();
                    }
                    return UnitValue.INSTANCE;
                }
                case 13: {
                    DecodeRequest decodeRequest = (DecodeRequest) this.payload;
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    DecodeConfig decodeConfig = decodeRequest.config;
                    // The bounds, EXIF and full passes all draw from buffer, which sits over
                    // errorCapturingSource. After each pass its error field is checked and
                    // rethrown.
                    BufferedSource openSource = ((SourceProvider) decodeRequest.source).openSource();
                    ErrorCapturingSource errorCapturingSource = new ErrorCapturingSource(openSource, 0);
                    RealBufferedSource buffer = new RealBufferedSource(errorCapturingSource);
                    // First pass only reads the image bounds.
                    options.inJustDecodeBounds = true;
                    RealBufferedSource boundsBuffer = new RealBufferedSource(new ForwardingSource(buffer));
                    BitmapFactory.decodeStream(new InputStreamAdapter(boundsBuffer, 2), null, options);
                    Exception boundsError = (Exception) errorCapturingSource.error;
                    if (boundsError != null) {
                        throw boundsError;
                    }
                    // Cleared so that the final decodeStream call produces pixels rather than only
                    // filling outWidth, outHeight and outMimeType.
                    options.inJustDecodeBounds = false;
                    Paint paint = PaintDefaults.defaultPaint;
                    String str = options.outMimeType;
                    ((OptionsHolder) decodeRequest.holder).getClass();
                    CountedFlag counted;
                    // EXIF orientation is read only for these four MIME types; any other or
                    // unknown type gets CountedFlag.NONE.
                    if (str != null && (str.equals("image/jpeg") || str.equals("image/webp") || str.equals("image/heic") || str.equals("image/heif"))) {
                        boolean exifPrintEnabled = ExifInterface.exifPrintEnabled;
                        // The EXIF pass also reads through a fresh ForwardingSource over buffer,
                        // like the bounds pass.
                        RealBufferedSource exifBuffer = new RealBufferedSource(new ForwardingSource(buffer));
                        ExifInterface exifInterface = new ExifInterface(new ExifSourceStream(new InputStreamAdapter(exifBuffer, 2), 0));
                        ExifAttributeValue orientationAttribute = exifInterface.findAttribute("Orientation");
                        int orientation;
                        // A missing Orientation tag, or one that fails to parse as a number, falls
                        // back to 1.
                        if (orientationAttribute != null) {
                            try {
                                orientation = orientationAttribute.getIntValue(exifInterface.byteOrder);
                            } catch (NumberFormatException e) {
                                orientation = 1;
                            }
                        } else {
                            orientation = 1;
                        }
                        // EXIF orientations 2, 4, 5 and 7 are mirrored.
                        boolean flipped = orientation == 2 || orientation == 7 || orientation == 4 || orientation == 5;
                        // The enabled flag carries mirroring, and count carries the rotation,
                        // which is later passed to Matrix.postRotate as degrees.
                        counted = new CountedFlag(flipped, exifInterface.getRotation());
                    } else {
                        counted = CountedFlag.NONE;
                    }
                    int rotation = counted.count;
                    boolean mirrored = counted.enabled;
                    Exception exifError = (Exception) errorCapturingSource.error;
                    if (exifError != null) {
                        throw exifError;
                    }
                    options.inMutable = false;
                    ColorSpace colorSpace = DecodeKeys.colorSpaceOf(decodeConfig);
                    Context context = decodeConfig.context;
                    if (colorSpace != null) {
                        // The preferred color space is set only when colorSpaceOf returns one;
                        // otherwise the field keeps its default.
                        options.inPreferredColorSpace = (ColorSpace) ModifierTag.getOrDefault(decodeConfig, DecodeKeys.colorSpaceKey);
                    }
                    options.inPremultiplied = (Boolean) ModifierTag.getOrDefault(decodeConfig, DecodeKeys.premultipliedKey);
                    Bitmap.Config config = (Bitmap.Config) ModifierTag.getOrDefault(decodeConfig, DecodeKeys.configKey);
                    // Mirroring or rotating later redraws the bitmap through a Canvas into a new
                    // bitmap, so an unset or hardware config is replaced by ARGB_8888 whenever a
                    // transform is pending.
                    if ((mirrored || rotation > 0) && (config == null || IconFactory.isHardwareConfig(config))) {
                        config = Bitmap.Config.ARGB_8888;
                    }
                    // With the allowRgb565 option on, an ARGB_8888 JPEG is decoded as RGB_565;
                    // JPEG carries no alpha channel, so none is dropped.
                    if (((Boolean) ModifierTag.getOrDefault(decodeConfig, DecodeKeys.allowRgb565Key)).booleanValue() && config == Bitmap.Config.ARGB_8888 && Objects2.equals(options.outMimeType, "image/jpeg")) {
                        config = Bitmap.Config.RGB_565;
                    }
                    Bitmap.Config outConfig = options.outConfig;
                    Bitmap.Config halfFloatConfig = Bitmap.Config.RGBA_F16;
                    // A source whose bounds pass reported RGBA_F16 keeps half-float precision
                    // unless HARDWARE was requested, overriding the choices above.
                    if (outConfig == halfFloatConfig && config != Bitmap.Config.HARDWARE) {
                        config = Bitmap.Config.RGBA_F16;
                    }
                    options.inPreferredConfig = config;
                    if (options.outWidth > 0 && options.outHeight > 0) {
                        int srcWidth;
                        int srcHeight;
                        // For 90 or 270 degree rotations, width and height are swapped so the
                        // target is compared against the image as it will be displayed.
                        if (rotation == 90 || rotation == 270) {
                            srcWidth = options.outHeight;
                            srcHeight = options.outWidth;
                        } else {
                            srcWidth = options.outWidth;
                            srcHeight = options.outHeight;
                        }
                        QueryItem queryItem = decodeConfig.sizeQuery;
                        ScaleType scaleType = decodeConfig.scaleType;
                        KeyType keyType = SizeKeys.value;
                        long dstSize = SettingsKeys.computeSampleSize(srcWidth, srcHeight, queryItem, scaleType, (QueryItem) ModifierTag.getOrDefault(decodeConfig, keyType));
                        // The target size is packed as width in the high and height in the low 32 bits.
                        int dstWidth = (int) (dstSize >> 32);
                        int dstHeight = (int) (dstSize & 4294967295L);
                        // Each axis sample is the largest power of two not above the
                        // source-to-target ratio. A 4000x3000 source aimed at 1000x1000 gives 4
                        // for width and 2 for height.
                        int widthSample = Integer.highestOneBit(srcWidth / dstWidth);
                        int heightSample = Integer.highestOneBit(srcHeight / dstHeight);
                        int ordinal = scaleType.ordinal();
                        int sampleSize;
                        // Scale type ordinal 0 takes the smaller sample and ordinal 1 the larger,
                        // so the example above gives 2 or 4. Any other ordinal calls
                        // CoroutineErrors.fail and returns null.
                        if (ordinal != 0) {
                            if (ordinal != 1) {
                                CoroutineErrors.fail();
                                return null;
                            }
                            sampleSize = Math.max(widthSample, heightSample);
                        } else {
                            sampleSize = Math.min(widthSample, heightSample);
                        }
                        // A source smaller than its target yields a ratio below 1 and a sample of
                        // 0, which is raised to 1.
                        if (sampleSize < 1) {
                            sampleSize = 1;
                        }
                        options.inSampleSize = sampleSize;
                        double sample = sampleSize;
                        double sampledWidth = srcWidth / sample;
                        double sampledHeight = srcHeight / sample;
                        QueryItem maxSize = (QueryItem) ModifierTag.getOrDefault(decodeConfig, keyType);
                        // Scale is measured against the sampled size. Continuing the example with
                        // sample 2, the sampled image is 2000x1500, giving 0.5 for width and about
                        // 0.667 for height.
                        double widthScale = dstWidth / sampledWidth;
                        double heightScale = dstHeight / sampledHeight;
                        int scaleOrdinal = scaleType.ordinal();
                        double scale;
                        // Here the ordinals pair the other way: ordinal 0 takes the larger scale
                        // (0.667 in the example) and ordinal 1 the smaller (0.5).
                        if (scaleOrdinal != 0) {
                            if (scaleOrdinal != 1) {
                                CoroutineErrors.fail();
                                return null;
                            }
                            scale = Math.min(widthScale, heightScale);
                        } else {
                            scale = Math.max(widthScale, heightScale);
                        }
                        // A Pixels limit from the size option caps the scale so the scaled sampled
                        // side stays within it. A 1000-pixel width limit over a 2000-pixel sampled
                        // width caps the scale at 0.5.
                        SizeSpec sizeSpec = maxSize.width;
                        if (sizeSpec instanceof Pixels) {
                            double widthLimit = ((Pixels) sizeSpec).pixels / sampledWidth;
                            if (scale > widthLimit) {
                                scale = widthLimit;
                            }
                        }
                        SizeSpec sizeSpec2 = maxSize.height;
                        if (sizeSpec2 instanceof Pixels) {
                            double heightLimit = ((Pixels) sizeSpec2).pixels / sampledHeight;
                            if (scale > heightLimit) {
                                scale = heightLimit;
                            }
                        }
                        // Inexact precision never enlarges the image, so the scale is capped at 1.
                        if (decodeConfig.precision == DecodePrecision.INEXACT && scale > 1.0d) {
                            scale = 1.0d;
                        }
                        boolean unscaled = scale == 1.0d;
                        options.inScaled = !unscaled;
                        if (!unscaled) {
                            if (scale > 1.0d) {
                                // BitmapFactory scales by inTargetDensity divided by inDensity.
                                // Pinning one side to Integer.MAX_VALUE and rounding the other
                                // keeps the ratio precise. For scale 2, inDensity becomes about
                                // MAX_VALUE/2; for 0.667, inTargetDensity becomes about 0.667 of
                                // MAX_VALUE.
                                options.inDensity = DoubleRounding.roundDoubleToInt(2.147483647E09 / scale);
                                options.inTargetDensity = Integer.MAX_VALUE;
                            } else {
                                options.inDensity = Integer.MAX_VALUE;
                                options.inTargetDensity = DoubleRounding.roundDoubleToInt(2.147483647E09 * scale);
                            }
                        }
                    } else {
                        // When the bounds pass found no positive width and height, the image is
                        // decoded at full size without sampling or scaling.
                        options.inSampleSize = 1;
                        options.inScaled = false;
                    }
                    Bitmap bitmap;
                    try {
                        bitmap = BitmapFactory.decodeStream(new InputStreamAdapter(buffer, 2), null, options);
                    } catch (Throwable th) {
                        // If decoding throws, the buffer is closed with that throwable passed
                        // along, and the throwable is then rethrown. On success the buffer is
                        // closed right after the decode.
                        try {
                            throw th;
                        } finally {
                            CloseUtils.closeFinally(buffer, th);
                        }
                    }
                    buffer.close();
                    // A read error captured during the full pass is thrown even when decodeStream
                    // returned a bitmap.
                    Exception decodeError = (Exception) errorCapturingSource.error;
                    if (decodeError != null) {
                        throw decodeError;
                    }
                    if (bitmap != null) {
                        // The bitmap's density is set to the display density of the request
                        // context before any transform or wrapping.
                        bitmap.setDensity(context.getResources().getDisplayMetrics().densityDpi);
                        if (mirrored || rotation > 0) {
                            Matrix matrix = new Matrix();
                            float width = bitmap.getWidth() / 2.0f;
                            float height = bitmap.getHeight() / 2.0f;
                            if (mirrored) {
                                // The image is first mirrored horizontally about its centre, then
                                // rotated about the same centre; post-concatenation applies the
                                // two in that order.
                                matrix.postScale(-1.0f, 1.0f, width, height);
                            }
                            if (rotation > 0) {
                                matrix.postRotate(rotation, width, height);
                            }
                            RectF rectF = new RectF(0.0f, 0.0f, bitmap.getWidth(), bitmap.getHeight());
                            // Rotating about the centre moves the corner off the origin, so the
                            // mapped bounds are used to translate back. A 400x300 bitmap turned 90
                            // degrees maps to left 50, top -50, and is shifted by (-50, 50).
                            matrix.mapRect(rectF);
                            float left = rectF.left;
                            if (left != 0.0f || rectF.top != 0.0f) {
                                matrix.postTranslate(-left, -rectF.top);
                            }
                            Bitmap rotatedImage;
                            // Quarter turns swap the target dimensions, and a null source config
                            // falls back to ARGB_8888.
                            if (rotation == 90 || rotation == 270) {
                                Bitmap.Config bitmapConfig = bitmap.getConfig();
                                rotatedImage = Bitmap.createBitmap(bitmap.getHeight(), bitmap.getWidth(), bitmapConfig == null ? Bitmap.Config.ARGB_8888 : bitmapConfig);
                            } else {
                                Bitmap.Config bitmapConfig = bitmap.getConfig();
                                if (bitmapConfig == null) {
                                    bitmapConfig = Bitmap.Config.ARGB_8888;
                                }
                                rotatedImage = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmapConfig);
                            }
                            new Canvas(rotatedImage).drawBitmap(bitmap, matrix, PaintDefaults.defaultPaint);
                            // The source bitmap is recycled once drawn, leaving only the
                            // transformed copy.
                            bitmap.recycle();
                            bitmap = rotatedImage;
                        }
                        Resources resources = context.getResources();
                        Painter wrap = CoroutineUtils.wrap(new BitmapDrawable(resources, bitmap));
                        // The second DecodedImage argument is true when a sample above 1 or
                        // density scaling was applied.
                        if (options.inSampleSize <= 1 && !options.inScaled) {
                            return new DecodedImage(wrap, false);
                        }
                        return new DecodedImage(wrap, true);
                    }
                    // A null bitmap with no captured read error is reported through
                    // CoroutineErrors, and the branch returns null.
                    CoroutineErrors.report("BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the image source (e.g. network, disk, or memory) as it's not encoded as a valid image format.");
                    return null;
                }
                case 14:
                    return (Rect2) this.payload;
                case 15: {
                    BrowseFindInputs browseFindInputs = (BrowseFindInputs) this.payload;
                    return new FindInputs((String) browseFindInputs.query.getValue(), ((Boolean) browseFindInputs.active.getValue()).booleanValue());
                }
                case 16:
                    // Returns the array's first element; an empty array throws, and the outer
                    // catch passes that exception out.
                    return Integer.valueOf(((int[]) this.payload)[0]);
                case 17: {
                    int size = ((List) ((CanvasPaging) this.payload).pendingState.getValue()).size();
                    // An empty pending list still counts as one page, so 0 becomes 1.
                    if (size < 1) {
                        return 1;
                    }
                    return Integer.valueOf(size);
                }
                case 18: {
                    ViewController controller = (ViewController) this.payload;
                    GuardLocal focusGuard = ClFocusGuardKt.LocalFocusGuard;
                    ((ViewInputController) controller).dispatchKey(8, true, true);
                    return UnitValue.INSTANCE;
                }
                case 19: {
                    View view = (View) this.payload;
                    GuardLocal focusGuard = ClFocusGuardKt.LocalFocusGuard;
                    View focused = view.getRootView().findFocus();
                    // True only when some view under the root has focus and reports itself as a
                    // text editor; no focused view gives false.
                    return focused != null && focused.onCheckIsTextEditor();
                }
                case 20: {
                    ClSliderState sliderState = (ClSliderState) this.payload;
                    KProperty[] delegatedProperties = ClSliderKt.delegatedProperties;
                    sliderState.setDragging(false);
                    return UnitValue.INSTANCE;
                }
                case 21:
                    return ((Iterable) this.payload).iterator();
                case 22: {
                    Function0 function0 = ((DismissibleHolder) this.payload).onDismiss;
                    if (function0 != null) {
                        function0.invoke();
                    }
                    // The dismiss callback runs only when set, and TRUE is returned either way.
                    return Boolean.TRUE;
                }
                case 23:
                    return Collections2.collectBindings((ClassBinding) this.payload);
                case 24:
                    return ((ConnectionUtil) this.payload).open(":memory:");
                case 25: {
                    LazyValue lazySettings = (LazyValue) this.payload;
                    int stable = ConsoleLauncherApplication.stable;
                    // Reads combineGameFiles from the current library settings, after getting the
                    // repository from the LazyValue.
                    return ((LibrarySettings) ((SettingsRepository) lazySettings.getValue()).libraryFlow.state.getValue()).combineGameFiles;
                }
                case 26:
                    return ((ValueSupplier) this.payload).supply();
                case 27:
                    return new OrientationOffset((Orientation2) this.payload, 0.0f);
                case 28:
                    return new ArtworkManifestStore(((CustomImageRepository) this.payload).fileManager.root);
                default: {
                    int[] hiddenAt = ((DedupedPages) this.payload).hiddenAt;
                    hiddenAt.getClass();
                    // Duplicate page numbers in hiddenAt collapse into one set entry; a null array
                    // throws at getClass before the set is built.
                    HashSet hashSet = new HashSet(ListUtils.capacity(hiddenAt.length));
                    for (int page : hiddenAt) {
                        hashSet.add(Integer.valueOf(page));
                    }
                    return hashSet;
                }
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows checked exceptions from the decoder without declaring them on invoke().
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
