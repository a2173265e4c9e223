/*
 * Runs one of 30 small callbacks, chosen by the kind fixed at construction, against the captured
 * target and the single argument that invoke receives. The branches are unrelated to one another:
 * settings copies, toString helpers, focus and semantics checks, drawing a border, wallpaper
 * updates and percent-encoding a byte. The only state they share is the captured target. The
 * creator must pair each kind with a target of the type that branch casts to, or invoke throws
 * ClassCastException. Branches that end in break return cx8.a, and the others return the value
 * they compute.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewParent;

import com.k2.consolelauncher.core.data.BackgroundManager;
import com.k2.consolelauncher.core.domain.ImageSource;
import com.k2.consolelauncher.core.domain.PackAssets;
import com.k2.consolelauncher.core.model.AccountsSettings;
import com.k2.consolelauncher.core.model.ActivePackRef;
import com.k2.consolelauncher.core.model.AppearanceSettings;
import com.k2.consolelauncher.core.model.DiscordLoginInfo;
import com.k2.consolelauncher.core.model.DiscordNotification;
import com.k2.consolelauncher.core.model.LookOverlay;
import com.k2.consolelauncher.core.model.ThemeTokens;
import com.k2.consolelauncher.core.model.WallpaperSlot;
import com.k2.consolelauncher.core.presentation.components.ClKeysKt;
import com.k2.consolelauncher.core.presentation.components.ClSecretFieldKt;
import com.k2.consolelauncher.core.presentation.components.ClSliderKt;
import com.k2.consolelauncher.core.presentation.components.ClSliderState;
import com.k2.consolelauncher.core.presentation.components.ClTextEntry;
import com.k2.consolelauncher.core.presentation.components.dialogs.ClChoiceMenuKt;
import com.k2.consolelauncher.core.presentation.components.dialogs.ClMenuRowAnchor;
import com.k2.consolelauncher.core.presentation.focus.ClFocusGuardKt;
import com.k2.consolelauncher.core.presentation.focus.FocusTraceKt;
import com.k2.consolelauncher.settings.logexport.LogExportViewModel;
import com.k2.consolelauncher.settings.presentation.pages.AboutPageKt;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.reflect.KProperty;

public final class ActionDispatcher4 implements e83 {
    /**
     * Selects the branch of invoke; it must match the runtime types of both target and the
     * argument for that branch.
     */
    public final int kind;
    /**
     * Object captured at construction and cast per branch; in case 21 it is a one-element boolean
     * array that serves as an out parameter.
     */
    public final Object target;

    public ActionDispatcher4(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean z;
        int i = this.kind;
        // Shared result for every branch that leaves the switch with break instead of returning
        // its own value.
        cx8 unitValue = cx8.a;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                LogExportViewModel logExportViewModel = (LogExportViewModel) obj2;
                Uri uri = (Uri) obj;
                List list = AboutPageKt.credits;
                // A null Uri does nothing; otherwise the string form of the Uri is handed to the
                // view model's export.
                if (uri != null) {
                    String uri2 = uri.toString();
                    uri2.getClass();
                    logExportViewModel.export(uri2);
                }
                break;
            case 1:
                // Prints the collection itself as a placeholder instead of calling its toString,
                // which would recurse without end if the collection contains itself.
                return obj == ((f2) obj2) ? "(this Collection)" : String.valueOf(obj);
            case 2:
                d84 d84Var = (d84) obj2;
                f74 element = (f74) obj;
                element.getClass();
                d84Var.L(element, (String) o41.K0(d84Var.c));
                break;
            case 3:
                d3 d3Var = (d3) obj2;
                Map.Entry entry = (Map.Entry) obj;
                entry.getClass();
                StringBuilder sb = new StringBuilder();
                Object key = entry.getKey();
                // Each entry becomes key=value, and either side that is the map itself is replaced
                // by a placeholder so that the map's toString cannot recurse.
                StringBuilder append = sb.append(key == d3Var ? "(this Map)" : String.valueOf(key)).append('=');
                Object value = entry.getValue();
                return append.append(value == d3Var ? "(this Map)" : String.valueOf(value)).toString();
            case 4:
                DiscordNotification discordNotification = (DiscordNotification) obj2;
                AccountsSettings accountsSettings = (AccountsSettings) obj;
                accountsSettings.getClass();
                Set<DiscordNotification> set = accountsSettings.discordNotifications;
                // Toggles the captured notification: uz4.q is used when the set already holds it
                // and uz4.u when it does not, and the result goes into a settings copy.
                if (set.contains(discordNotification)) {
                    set = uz4.q(set, discordNotification);
                } else {
                    set = uz4.u(set, discordNotification);
                }
                return AccountsSettings.copy$default(accountsSettings, null, null, null, null, null, null, set, false, 191);
            case 5:
                DiscordLoginInfo discordLoginInfo = (DiscordLoginInfo) obj2;
                AccountsSettings accountsSettings2 = (AccountsSettings) obj;
                accountsSettings2.getClass();
                // Returns a settings copy that carries the captured login info; the input settings
                // object is left untouched.
                return AccountsSettings.copy$default(accountsSettings2, null, discordLoginInfo, null, null, null, null, null, false, 253);
            case 6:
                PackAssets packAssets = (PackAssets) obj2;
                String str = (String) obj;
                str.getClass();
                ImageSource image = packAssets.getImage(str);
                // Yields null both when the pack has no image under that name and when it does;
                // callers cannot tell a missing image from one without a file.
                return image != null ? image.file : null;
            case 7:
                ThemeTokens themeTokens = (ThemeTokens) obj2;
                AppearanceSettings appearanceSettings = (AppearanceSettings) obj;
                appearanceSettings.getClass();
                // Merges the captured tokens with the tokens of the current overlay, then stores
                // them in a fresh LookOverlay in the returned copy of the settings.
                ThemeTokens mergeWith = themeTokens.mergeWith(appearanceSettings.lookOverlay.tokens);
                LookOverlay lookOverlay = new LookOverlay(mergeWith);
                return AppearanceSettings.copy$default(appearanceSettings, null, null, false, null, false, null, null, null, null, false, false, false, null, null, null, null, null, null, lookOverlay, false, null, null, 15728639);
            case 8:
                ActivePackRef activePackRef = (ActivePackRef) obj2;
                AppearanceSettings appearanceSettings2 = (AppearanceSettings) obj;
                appearanceSettings2.getClass();
                // Returns an appearance copy that points at the captured pack reference, so the
                // active pack can be switched without mutating shared settings.
                return AppearanceSettings.copy$default(appearanceSettings2, null, null, false, null, false, null, null, null, null, false, false, false, null, null, null, null, null, activePackRef, null, false, null, null, 16252927);
            case 9:
                kb kbVar = (kb) obj2;
                ve8 ve8Var = (ve8) obj;
                jg jgVar = jg.b;
                kbVar.p0.invoke(ve8Var, p90.i(kbVar, jgVar));
                break;
            case 10:
                ym5 ym5Var = (ym5) obj2;
                qe7 qe7Var = (qe7) obj;
                qe7Var.b(ud7.a, new td7(gj3.Cursor, ym5Var.a(), sd7.Middle, true));
                break;
            case 11:
                jj1 jj1Var = (jj1) obj2;
                mp0 mp0Var = (mp0) obj;
                mp0Var.getClass();
                // A null captured value leaves the field a of the argument unchanged, and any
                // earlier assignment stays in place.
                if (jj1Var != null) {
                    mp0Var.a = jj1Var;
                    break;
                }
                break;
            case 12:
                Activity activity = (Activity) obj2;
                Reference<Activity> reference = (WeakReference) obj;
                reference.getClass();
                // True when the weak reference has been cleared or still points at the captured
                // activity; false only when it refers to a different, live activity.
                if (reference.get() != null) {
                    if (reference.get() != activity) {
                        z = false;
                        return Boolean.valueOf(z);
                    }
                }
                z = true;
                return Boolean.valueOf(z);
            case 13:
                gf5 gf5Var = (gf5) obj2;
                // Compares the b fields of the argument and the captured value with m44.v and
                // boxes the result.
                return Boolean.valueOf(m44.v(((gf5) obj).b, gf5Var.b));
            case 14:
                vk6 vk6Var = (vk6) obj2;
                kc2 drawScope = (kc2) obj;
                drawScope.getClass();
                kc2.W(drawScope, vk6Var, 0L, 0L, 0.0f, null, null, 0, 126);
                break;
            case 15:
                BackgroundManager backgroundManager = (BackgroundManager) obj2;
                DirectoryHandle directoryHandle = (DirectoryHandle) obj;
                ((e08) (gd5) vw4.F(backgroundManager.wallpaperFiles, WallpaperSlot.AllScreens)).p(directoryHandle);
                backgroundManager.refreshWallpaperFlows();
                break;
            case 16:
                zj7 zj7Var = (zj7) obj2;
                ud4 ud4Var = (ud4) obj;
                ud4Var.getClass();
                ud4Var.a();
                // ud4Var.a() runs before the overlay, so zj7Var is drawn after the receiver's own
                // output, and only when it is non-null.
                if (zj7Var != null) {
                    kc2.W(ud4Var, zj7Var, 0L, 0L, 0.0f, null, null, 6, 62);
                    break;
                }
                break;
            case 17:
                nb0 nb0Var = (nb0) obj2;
                // Keeps only the fractional part of the animated value: 2.75 gives 0.75, and a
                // negative value such as -1.25 gives -0.25, because Java's % follows the sign of
                // the dividend.
                nb0Var.w0.i(((Number) ((fm) obj).d()).floatValue() % 1.0f);
                break;
            case 18:
                fc0 fc0Var = (fc0) obj2;
                n82 n = (n82) obj;
                // The n82 argument is ignored; the result wraps only the captured target, with tag
                // 4 here and tag 5 in the next case.
                return new ja(fc0Var, 4);
            case 19:
                dq8 dq8Var = (dq8) obj2;
                n82 n2 = (n82) obj;
                return new ja(dq8Var, 5);
            case 20:
                lg0 lg0Var = (lg0) obj2;
                xq0 xq0Var = (xq0) obj;
                float f = lg0Var.q0;
                // Falls back to the gd0(2) result when the scaled width is negative or ms7.d of
                // the size is not positive; the negated comparisons also send NaN values to that
                // branch.
                if (!(xq0Var.c() * f >= 0.0f) || !(ms7.d(xq0Var.c.d()) > 0.0f)) {
                    return xq0Var.a(new gd0(2));
                }
                // A width that da2.b matches with zero becomes a 1-pixel line; any other width is
                // scaled by c() and rounded up, so 1.5 at a factor of 2 gives 3.
                float widthPx = da2.b(lg0Var.q0, 0.0f) ? 1.0f : (float) Math.ceil(xq0Var.c() * lg0Var.q0);
                // Caps the stroke at half of ms7.d of the size, rounded up: with widthPx 3 and
                // ms7.d 10 the cap is 5, so min stays 3 and half is 1.5.
                float min = Math.min(widthPx, (float) Math.ceil(ms7.d(xq0Var.c.d()) / 2.0f));
                float half = min / 2.0f;
                // Two floats packed into one long, the first in the high 32 bits
                long c = ((long) Float.floatToRawIntBits(half) << 32) | (Float.floatToRawIntBits(half) & 4294967295L);
                float intBitsToFloat = Float.intBitsToFloat((int) (xq0Var.c.d() >> 32)) - min;
                float intBitsToFloat2 = Float.intBitsToFloat((int) (xq0Var.c.d() & 4294967295L)) - min;
                // Size reduced by min on both axes, packed the same way as c; c acts as the
                // top-left inset and c2 as the inset size when the outline is drawn.
                long c2 = ((long) Float.floatToRawIntBits(intBitsToFloat) << 32) | (Float.floatToRawIntBits(intBitsToFloat2) & 4294967295L);
                float strokeWidth = min * 2.0f;
                // Set when a stroke twice as wide as min would be wider than ms7.d of the size, so
                // the border covers the whole area; later branches then fill instead of stroking.
                boolean z2 = strokeWidth > ms7.d(xq0Var.c.d());
                uz4 outline = lg0Var.s0.b(xq0Var.c.d(), xq0Var.c.getLayoutDirection(), xq0Var);
                // A generic path outline is drawn through an offscreen bitmap that is cached in
                // lg0Var.p0 and reused between calls.
                if (outline instanceof js5) {
                    fw7 brush = lg0Var.r0;
                    js5 js5Var = (js5) outline;
                    sy5 path = js5Var.g;
                    // When the border covers everything, the path is handed directly to v1 and no
                    // bitmap is rendered.
                    if (z2) {
                        return xq0Var.a(new v1(15, js5Var, brush));
                    }
                    int hasFilter;
                    we0 colorFilter;
                    // A non-null brush yields a tint built from brush.a with full alpha, and
                    // hasFilter is set to 1; hasFilter also decides the config of any new bitmap.
                    if (brush != null) {
                        long colorTint = s41.b(1.0f, brush.a);
                        colorFilter = new we0(colorTint, 5);
                        hasFilter = 1;
                    } else {
                        hasFilter = 0;
                        colorFilter = null;
                    }
                    eo6 pathBounds = ((xi) path).f();
                    float top = pathBounds.b;
                    float left = pathBounds.a;
                    // The cache is created on first use and then kept on lg0Var, so its path,
                    // bitmap, canvas and draw scope survive between calls.
                    if (lg0Var.p0 == null) {
                        lg0Var.p0 = new dg0();
                    }
                    dg0 cache = lg0Var.p0;
                    cache.getClass();
                    xi cachedPath = cache.d;
                    if (cachedPath == null) {
                        cachedPath = aj.a();
                        cache.d = cachedPath;
                    }
                    // The cached path is reset, given the path bounds as a rectangle and then
                    // combined with the outline path, because the same object is reused on every
                    // call.
                    cachedPath.j();
                    sy5.c(cachedPath, pathBounds);
                    cachedPath.i(cachedPath, path, 0);
                    mo6 ref = new mo6(0);
                    int bitmapWidth = (int) (float) Math.ceil(pathBounds.c - left);
                    // Bitmap size from the path bounds, each side rounded up and packed with the
                    // width in the high 32 bits: bounds 10.2 by 4.5 give 11 and 5.
                    long size = ((int) (float) Math.ceil(pathBounds.d - top) & 4294967295L) | ((long) bitmapWidth << 32);
                    dg0 cache2 = lg0Var.p0;
                    cache2.getClass();
                    zh bitmap = cache2.a;
                    te canvas = cache2.b;
                    ov3 config;
                    if (bitmap != null) {
                        config = new ov3(bitmap.a());
                    } else {
                        config = null;
                    }
                    int compatible;
                    // A cached bitmap whose config value is 0 counts as compatible; any other
                    // config must equal hasFilter, and with no bitmap the result is 0.
                    if (config == null || config.a != 0) {
                        ov3 config2;
                        if (bitmap != null) {
                            config2 = new ov3(bitmap.a());
                        } else {
                            config2 = null;
                        }
                        compatible = (config2 == null || hasFilter != config2.a) ? 0 : 1;
                    } else {
                        compatible = 1;
                    }
                    // The cached bitmap is reused only if it is large enough and its config fits
                    boolean reusable = false;
                    // Reuse needs both a bitmap and a canvas, a draw area no wider or taller than
                    // the bitmap, and a compatible config; otherwise a new bitmap and canvas
                    // replace them in the cache.
                    if (bitmap != null && canvas != null) {
                        float widthF = Float.intBitsToFloat((int) (xq0Var.c.d() >> 32));
                        Bitmap bitmapImage = bitmap.a;
                        reusable = !(widthF > bitmapImage.getWidth())
                                && !(Float.intBitsToFloat((int) (xq0Var.c.d() & 4294967295L)) > bitmapImage.getHeight())
                                && compatible != 0;
                    }
                    if (!reusable) {
                        bitmap = fk9.c((int) (size >> 32), (int) (size & 4294967295L), hasFilter);
                        cache2.a = bitmap;
                        canvas = fz7.a(bitmap);
                        cache2.b = canvas;
                    }
                    mt0 canvasScope = cache2.c;
                    if (canvasScope == null) {
                        canvasScope = new mt0();
                        cache2.c = canvasScope;
                    }
                    m21 drawContext = canvasScope.X;
                    lt0 drawParams = canvasScope.c;
                    kc2 scope = canvasScope;
                    long drawSize = gg9.V(size);
                    ad4 layoutDirection = xq0Var.c.getLayoutDirection();
                    // The shared scope's density, direction, canvas and size are saved so that the
                    // scope can point at the offscreen canvas and be restored after drawing.
                    n32 prevDensity = drawParams.a;
                    ad4 prevDirection = drawParams.b;
                    ct0 prevCanvas = drawParams.c;
                    long prevSize = drawParams.d;
                    drawParams.a = xq0Var;
                    drawParams.b = layoutDirection;
                    drawParams.c = canvas;
                    drawParams.d = drawSize;
                    canvas.s();
                    // Clears the bitmap first, since a reused bitmap still holds the previous
                    // frame's pixels.
                    kc2.J(scope, s41.b, 0L, drawSize, 0.0f, null, null, 58);
                    float dx = -left;
                    float dy = -top;
                    ((yf3) drawContext.X).L(dx, dy);
                    try {
                        kc2.P(scope, js5Var.g, brush, 0.0f, new g38(strokeWidth, 0.0f, 0, 0, null, 30), null, 52);
                        // Scales so that one extra pixel is added to each side: a width of 100
                        // gives 101/100 = 1.01, and the scale is applied about the centre from
                        // scope.U().
                        float scaleX = (Float.intBitsToFloat((int) (scope.d() >> 32)) + 1.0f)
                                / Float.intBitsToFloat((int) (scope.d() >> 32));
                        float scaleY = (Float.intBitsToFloat((int) (scope.d() & 4294967295L)) + 1.0f)
                                / Float.intBitsToFloat((int) (scope.d() & 4294967295L));
                        long center = scope.U();
                        long savedSize = drawContext.Q();
                        // The inner save is paired with restore and with resetting the saved size
                        // in finally, so that the scale never leaks into later drawing.
                        drawContext.B().s();
                        try {
                            ((yf3) drawContext.X).I(center, scaleX, scaleY);
                            kc2.P(scope, cachedPath, brush, 0.0f, null, null, 28);
                        } finally {
                            drawContext.B().a();
                            drawContext.l0(savedSize);
                        }
                    } finally {
                        ((yf3) drawContext.X).L(-dx, -dy);
                    }
                    canvas.a();
                    // Puts back the scope's saved parameters after the canvas is closed, so the
                    // shared scope no longer refers to the offscreen canvas.
                    drawParams.a = prevDensity;
                    drawParams.b = prevDirection;
                    drawParams.c = prevCanvas;
                    drawParams.d = prevSize;
                    // Bitmap.prepareToDraw lets Android prepare the bitmap for drawing before the
                    // result below references it.
                    bitmap.a.prepareToDraw();
                    ref.c = bitmap;
                    return xq0Var.a(new db(pathBounds, ref, size, colorFilter));
                } else {
                    if (outline instanceof ls5) {
                        fw7 brush2 = lg0Var.r0;
                        ay6 roundRect = ((ls5) outline).g;
                        // Rounded rectangles accepted by xy4.x go to kg0 with the first corner
                        // radius, the insets c and c2 and a stroke of width min, and no path is
                        // built.
                        if (xy4.x(roundRect)) {
                            long e = roundRect.e;
                            g38 stroke = new g38(min, 0.0f, 0, 0, null, 30);
                            return xq0Var.a(new kg0(z2, brush2, e, half, min, c, c2, stroke));
                        }
                        if (lg0Var.p0 == null) {
                            lg0Var.p0 = new dg0();
                        }
                        dg0 cache3 = lg0Var.p0;
                        cache3.getClass();
                        xi outerPath = cache3.d;
                        if (outerPath == null) {
                            outerPath = aj.a();
                            cache3.d = outerPath;
                        }
                        outerPath.j();
                        sy5.a(outerPath, roundRect);
                        // If the border does not cover everything, an inner rounded rectangle
                        // inset by min is combined with the outer one; otherwise the outer shape
                        // alone is drawn.
                        if (!z2) {
                            xi innerPath = aj.a();
                            // Right and bottom of the inner rectangle: a 100 by 40 rectangle with
                            // min 4 gives the inner rectangle (4, 4, 96, 36).
                            float innerWidth = roundRect.b() - min;
                            float innerHeight = roundRect.a() - min;
                            long radius1 = hd1.N0(min, roundRect.e);
                            long radius2 = hd1.N0(min, roundRect.f);
                            long radius3 = hd1.N0(min, roundRect.h);
                            long radius4 = hd1.N0(min, roundRect.g);
                            sy5.a(innerPath, new ay6(min, min, innerWidth, innerHeight, radius1, radius2, radius4, radius3));
                            outerPath.i(outerPath, innerPath, 0);
                        }
                        return xq0Var.a(new v1(14, outerPath, brush2));
                    }
                    if (outline instanceof ks5) {
                        fw7 brush3 = lg0Var.r0;
                        // Plain rectangles are stroked on the rectangle inset by half, since a
                        // stroke is centred on its edge: size 100 with min 4 spans 2 to 98, so the
                        // stroke covers 0 to 100.
                        long topLeft = z2 ? 0L : c;
                        long rectSize = z2 ? xq0Var.c.d() : c2;
                        lc2 style = z2 ? kt2.a : new g38(min, 0.0f, 0, 0, null, 30);
                        return xq0Var.a(new eg0(brush3, topLeft, rectSize, style));
                    }
                    // Any other outline type goes to cd2.f(), followed by a null return.
                    cd2.f();
                    return null;
                }
            case 21:
                ((boolean[]) obj2)[0] = ((f23) obj).a();
                break;
            case 22:
                ap0 ap0Var = (ap0) obj2;
                gs7 byteSink = (gs7) obj;
                byteSink.getClass();
                // Takes the IV from getIV on ap0Var.c and passes it with the sink to gg9.W.
                byte[] iv = ap0Var.c.getIV();
                iv.getClass();
                gg9.W(byteSink, iv);
                break;
            case 23:
                ClMenuRowAnchor clMenuRowAnchor = (ClMenuRowAnchor) obj2;
                zc4 layoutCoordinates = (zc4) obj;
                t08 menuDefaults = ClChoiceMenuKt.menuDefaults;
                layoutCoordinates.getClass();
                // Stores coordinates derived from the row's layout coordinates on the anchor, so
                // the menu can be positioned against that row.
                clMenuRowAnchor.coordinates = mc9.P(jy.p(layoutCoordinates, true));
                break;
            case 24:
                View view = (View) obj2;
                eo6 bounds = (eo6) obj;
                t08 guardDefaults = ClFocusGuardKt.focusGuardDefaults;
                bounds.getClass();
                view.getClass();
                vx6 vx6Var = null;
                if (view instanceof vx6) {
                    vx6Var = (vx6) view;
                }
                if (vx6Var != null) {
                    je7 semanticsOwner = ((sf) vx6Var).getSemanticsOwner();
                    if (semanticsOwner != null) {
                        ge7 root = semanticsOwner.a();
                        // Looks first for a focused node within the given bounds; if none is
                        // found, it falls back to the first semantics node whose le7.l value
                        // equals true.
                        ge7 findFocusedNode = FocusTraceKt.findFocusedNode(new g01(23), bounds, root);
                        if (findFocusedNode == null) {
                            Iterator it = p93.u(semanticsOwner).iterator();
                            while (true) {
                                if (it.hasNext()) {
                                    Object next = it.next();
                                    Object v = ((ge7) next).l().c.g(le7.l);
                                    if (m44.v((v != null ? v : null), (Object) true)) {
                                        findFocusedNode = (ge7) next;
                                        break;
                                    }
                                } else {
                                    findFocusedNode = null;
                                    break;
                                }
                            }
                            if (findFocusedNode == null) {
                                z = false;
                                return Boolean.valueOf(z);
                            }
                        }
                        // Walks the sequence built from the found node's i() with the kk2(22) and
                        // SettingsDispatchFunction(19) steps, and returns true on the first node
                        // whose config contains le7.l.
                        qt2 it2 = new qt2(hf7.K(hf7.M(findFocusedNode.i(), new kk2(22)), new SettingsDispatchFunction(19)));
                        while (true) {
                            if (it2.hasNext()) {
                                if (((ge7) it2.next()).l().c.c(le7.l)) {
                                    return true;
                                }
                            } else {
                                z = false;
                                return Boolean.valueOf(z);
                            }
                        }
                    }
                }
                z = false;
                return Boolean.valueOf(z);
            case 25:
                ClTextEntry clTextEntry = (ClTextEntry) obj2;
                f23 focusState = (f23) obj;
                Set keys = ClKeysKt.keys;
                focusState.getClass();
                // Losing focus disables the text entry; gaining focus leaves the enabled state as
                // it is.
                if (!focusState.a()) {
                    clTextEntry.enabledState.setValue(false);
                    break;
                }
                break;
            case 26:
                ng1 ng1Var = (ng1) obj2;
                qe7 qe7Var2 = (qe7) obj;
                Set secretFieldKeys = ClSecretFieldKt.secretFieldKeys;
                qe7Var2.getClass();
                ne7.f(qe7Var2, ng1Var);
                break;
            case 27:
                ClSliderState clSliderState = (ClSliderState) obj2;
                f23 focusState2 = (f23) obj;
                KProperty[] properties = ClSliderKt.$$delegatedProperties;
                focusState2.getClass();
                // The slider's focused state follows b() on each change, and losing focus also
                // ends editing so that no edit stays open without focus.
                clSliderState.focusedState.setValue(Boolean.valueOf(focusState2.b()));
                if (!focusState2.b()) {
                    clSliderState.setEditing(false);
                    break;
                }
                break;
            case 28:
                StringBuilder sb2 = (StringBuilder) obj2;
                Byte b = (Byte) obj;
                byte byteValue = b.byteValue();
                // A space byte becomes %20; bytes found in neither z31.a nor z31.c are written
                // through z31.i, and all others are appended as one character.
                if (byteValue == 32) {
                    sb2.append("%20");
                } else if (!z31.a.contains(b) && !z31.c.contains(b)) {
                    sb2.append(z31.i(byteValue));
                } else {
                    sb2.append((char) byteValue);
                }
                break;
            default:
                g69 g69Var = (g69) obj2;
                View view2 = ((h69) ((eb1) obj).C0(ao3.a)).a;
                // Walks from the view up through its parents and returns the first non-null tag
                // stored under g69Var.e(), or null when no view on the chain carries one.
                while (true) {
                    if (view2 != null) {
                        Object tag = view2.getTag(g69Var.e());
                        if (tag != null) {
                            return tag;
                        }
                        ViewParent parent = l45.q(view2);
                        view2 = parent instanceof View ? (View) parent : null;
                    } else {
                        return null;
                    }
                }
        }
        return unitValue;
    }
}
