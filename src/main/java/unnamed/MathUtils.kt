/*
 * Collects unrelated helpers in one singleton: vector icons built once and cached, fixed
 * color-role aliases, limb-based field arithmetic, name-to-key registry lookups, rounding, HTTP
 * header readers, composable chip animations and a layer draw routine. The ten-limb helpers share
 * one layout, with limb widths set by the masks in carryReduce. The five-word helpers share
 * another layout: 32-bit words reduced against fieldPrime. The icon getters share the nullable
 * cache fields, so each icon is built on first request and reused afterwards. ChipRowWithLabel
 * builds the transition that AnimatedChipSelection consumes.
 */
package unnamed

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.os.Build
import android.view.KeyEvent

import java.nio.charset.Charset
import java.util.ArrayList
import java.util.Enumeration
import java.util.Vector
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.reflect.KType

object MathUtils {
    /**
     * Each icon field stays null until its getter first builds the vector; the getter then stores
     * the result here and returns that same instance on every later call.
     */
    var arrowForwardIcon: hx3? = null
    var spareIcon: hx3? = null
    var brokenImageIcon: hx3? = null
    var callIcon: hx3? = null
    var dicesIcon: hx3? = null
    var flagIcon: hx3? = null
    var infoIcon: hx3? = null

    val defaultContent: o81 = o81(z81(11), false, -91331245)
    val secondaryContainerColor: f51 = f51.SecondaryContainer
    val onSurfaceColor: f51 = f51.OnSurface
    val alpha10: Float = 0.1f
    /**
     * The aliases below chain onto earlier ones, so each resolves to the first role in its chain:
     * onSurfaceColor2 through onSurfaceColor11 are all f51.OnSurface and errorColor2 through
     * errorColor5 are all f51.Error.
     */
    val onSurfaceColor2: f51 = onSurfaceColor
    val alpha38: Float = 0.38f
    val onSecondaryContainerColor: f51 = f51.OnSecondaryContainer
    val primaryColor: f51 = f51.Primary
    val extraSmallCorner: lk7 = lk7.CornerExtraSmall
    val onSurfaceColor3: f51 = onSurfaceColor2
    val onSurfaceColor4: f51 = onSurfaceColor3
    val onSurfaceColor5: f51 = onSurfaceColor4
    val onSurfaceColor6: f51 = onSurfaceColor5
    val onSurfaceColor7: f51 = onSurfaceColor6
    val onSurfaceColor8: f51 = onSurfaceColor7
    val errorColor: f51 = f51.Error
    val onSurfaceColor9: f51 = onSurfaceColor8
    val errorColor2: f51 = errorColor
    /**
     * onSurfaceVariantColor2 through onSurfaceVariantColor11 all resolve to f51.OnSurfaceVariant,
     * just as primaryColor2 and primaryColor3 resolve to f51.Primary.
     */
    val onSurfaceVariantColor: f51 = f51.OnSurfaceVariant
    val errorColor3: f51 = errorColor2
    val errorColor4: f51 = errorColor3
    val errorColor5: f51 = errorColor4
    val onSurfaceColor10: f51 = onSurfaceColor9
    val primaryColor2: f51 = primaryColor
    val onSurfaceVariantColor2: f51 = onSurfaceVariantColor
    val primaryColor3: f51 = primaryColor2
    val onSurfaceVariantColor3: f51 = onSurfaceVariantColor2
    val onSurfaceVariantColor4: f51 = onSurfaceVariantColor3
    val onSurfaceColor11: f51 = onSurfaceColor10
    val onSurfaceVariantColor5: f51 = onSurfaceVariantColor4
    val onSurfaceVariantColor6: f51 = onSurfaceVariantColor5
    val onSurfaceVariantColor7: f51 = onSurfaceVariantColor6
    val onSurfaceVariantColor8: f51 = onSurfaceVariantColor7
    val onSurfaceVariantColor9: f51 = onSurfaceVariantColor8
    val outlineColor: f51 = f51.Outline
    val onSurfaceVariantColor10: f51 = onSurfaceVariantColor9
    val onSurfaceVariantColor11: f51 = onSurfaceVariantColor10

    /** The prime 2^160 - 2^31 - 1 as little-endian 32-bit words. */
    val fieldPrime: IntArray = intArrayOf(Integer.MAX_VALUE, -1, -1, -1, -1)
    val fieldPrimeSquared: IntArray = intArrayOf(1, 1073741825, 0, 0, 0, -2, -2, -1, -1, -1)
    val fieldPrimeSquaredComplement: IntArray = intArrayOf(-1, -1073741826, -1, -1, -1, 1, 1)
    val sharedValue: vh = vh(3)
    val presetValues: IntArray = intArrayOf(-32595792, -7943725, 4688975, 3500415, 6194736, 33281959, -12573105, -1002827, 163343, 5703241)

    /**
     * Returns the cached icon when present. Otherwise it records one closed outline with ty5, adds
     * it to the gx3 builder with the brush fw in the fourth argument and null in the fifth, builds
     * it with gx.b() and caches the result.
     */
    fun getCALL(): hx3 {
        callIcon?.let { return it }
        val gx = gx3("Rounded.Call", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
        val fw = fw7(s41.b)
        val ty = ty5()
        ty.j(19.23f, 15.26f)
        ty.i(-2.54f, -0.29f)
        ty.e(-0.61f, -0.07f, -1.21f, 0.14f, -1.64f, 0.57f)
        ty.i(-1.84f, 1.84f)
        ty.e(-2.83f, -1.44f, -5.15f, -3.75f, -6.59f, -6.59f)
        ty.i(1.85f, -1.85f)
        ty.e(0.43f, -0.43f, 0.64f, -1.03f, 0.57f, -1.64f)
        ty.i(-0.29f, -2.52f)
        ty.e(-0.12f, -1.01f, -0.97f, -1.77f, -1.99f, -1.77f)
        ty.f(5.03f)
        ty.e(-1.13f, 0.0f, -2.07f, 0.94f, -2.0f, 2.07f)
        ty.e(0.53f, 8.54f, 7.36f, 15.36f, 15.89f, 15.89f)
        ty.e(1.13f, 0.07f, 2.07f, -0.87f, 2.07f, -2.0f)
        ty.n(-1.73f)
        ty.e(0.01f, -1.01f, -0.75f, -1.86f, -1.76f, -1.98f)
        ty.c()
        gx3.a(gx, ty.a, 0, fw, null, 1.0f, 0, 2, 1.0f, 14336)
        callIcon = gx.b()
        return callIcon!!
    }

    /**
     * Builds the icon from six separate paths, each with its own fw7 brush of the same fixed
     * color. One path comes from xl5.f plus ty5 commands, one from an explicit list of az5, hz5
     * and ez5 nodes, and four from pl1.s. Each is added with null in the fourth argument, fw in
     * the fifth and 2.0f after it, the opposite slot from the Rounded icons.
     */
    fun getDICES(): hx3 {
        dicesIcon?.let { return it }
        val gx = gx3("dices", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 224)
        val fw = fw7(m44.i(4278190080L))
        val ty = xl5.f(4.0f, 10.0f, 12.0f)
        ty.a(2.0f, 2.0f, 14.0f, 12.0f, false, true)
        ty.m(20.0f)
        ty.a(2.0f, 2.0f, 12.0f, 22.0f, false, true)
        ty.f(4.0f)
        ty.a(2.0f, 2.0f, 2.0f, 20.0f, false, true)
        ty.m(12.0f)
        ty.a(2.0f, 2.0f, 4.0f, 10.0f, false, true)
        ty.c()
        gx3.a(gx, ty.a, 0, null, fw, 2.0f, 1, 1, 1.0f, 14336)
        val fw1 = fw7(m44.i(4278190080L))
        // 32 is only the initial capacity; the list holds the six nodes added below.
        val list = ArrayList<Any?>(32)
        list.add(az5(17.92f, 14.0f))
        list.add(hz5(3.5f, -3.5f))
        list.add(ez5(2.24f, 2.24f, 0.0f, false, false, 0.0f, -3.0f))
        list.add(hz5(-5.0f, -4.92f))
        list.add(ez5(2.24f, 2.24f, 0.0f, false, false, -3.0f, 0.0f))
        list.add(zy5(10.0f, 6.0f))
        gx3.a(gx, list, 0, null, fw1, 2.0f, 1, 1, 1.0f, 14336)
        val fw2 = fw7(m44.i(4278190080L))
        val list1 = ArrayList<Any?>(32)
        // pl1.s appends nodes for the point (6, 18) into list1; the next three calls do the same
        // at (10, 14), (15, 6) and (18, 9), each into its own fresh list.
        pl1.s(6.0f, 18.0f, list1, 0.01f)
        gx3.a(gx, list1, 0, null, fw2, 2.0f, 1, 1, 1.0f, 14336)
        val fw3 = fw7(m44.i(4278190080L))
        val list2 = ArrayList<Any?>(32)
        pl1.s(10.0f, 14.0f, list2, 0.01f)
        gx3.a(gx, list2, 0, null, fw3, 2.0f, 1, 1, 1.0f, 14336)
        val fw4 = fw7(m44.i(4278190080L))
        val list3 = ArrayList<Any?>(32)
        pl1.s(15.0f, 6.0f, list3, 0.01f)
        gx3.a(gx, list3, 0, null, fw4, 2.0f, 1, 1, 1.0f, 14336)
        val fw5 = fw7(m44.i(4278190080L))
        val list4 = ArrayList<Any?>(32)
        pl1.s(18.0f, 9.0f, list4, 0.01f)
        gx3.a(gx, list4, 0, null, fw5, 2.0f, 1, 1, 1.0f, 14336)
        dicesIcon = gx.b()
        return dicesIcon!!
    }

    /**
     * Same build-once pattern as getCALL: a single closed ty5 outline passed as the fourth
     * argument of gx3.a, then cached in flagIcon.
     */
    fun getROUNDED_FLAG(): hx3 {
        flagIcon?.let { return it }
        val gx = gx3("Rounded.Flag", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
        val fw = fw7(s41.b)
        val ty = ty5()
        ty.j(14.4f, 6.0f)
        ty.i(-0.24f, -1.2f)
        ty.e(-0.09f, -0.46f, -0.5f, -0.8f, -0.98f, -0.8f)
        ty.f(6.0f)
        ty.e(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f)
        ty.n(15.0f)
        ty.e(0.0f, 0.55f, 0.45f, 1.0f, 1.0f, 1.0f)
        ty.l(1.0f, -0.45f, 1.0f, -1.0f)
        ty.n(-6.0f)
        ty.g(5.6f)
        ty.i(0.24f, 1.2f)
        ty.e(0.09f, 0.47f, 0.5f, 0.8f, 0.98f, 0.8f)
        ty.f(19.0f)
        ty.e(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f)
        ty.m(7.0f)
        ty.e(0.0f, -0.55f, -0.45f, -1.0f, -1.0f, -1.0f)
        ty.g(-4.6f)
        ty.c()
        gx3.a(gx, ty.a, 0, fw, null, 1.0f, 0, 2, 1.0f, 14336)
        flagIcon = gx.b()
        return flagIcon!!
    }

    /**
     * Adds three paths in order: a closed ring made of four vy5 arcs and ended by wy5.c, a
     * four-unit line from (12, 16) built with mz5, and a pl1.s mark at (12, 8). Like getDICES,
     * each path goes in with null fourth argument, fw fifth and 2.0f.
     */
    fun getINFO(): hx3 {
        infoIcon?.let { return it }
        val gx = gx3("info", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 224)
        val fw = fw7(m44.i(4278190080L))
        val list = ArrayList<Any?>(32)
        list.add(az5(22.0f, 12.0f))
        list.add(vy5(10.0f, 10.0f, 0.0f, false, true, 12.0f, 22.0f))
        list.add(vy5(10.0f, 10.0f, 0.0f, false, true, 2.0f, 12.0f))
        list.add(vy5(10.0f, 10.0f, 0.0f, false, true, 22.0f, 12.0f))
        list.add(wy5.c)
        gx3.a(gx, list, 0, null, fw, 2.0f, 1, 1, 1.0f, 14336)
        val fw1 = fw7(m44.i(4278190080L))
        val list1 = ArrayList<Any?>(32)
        list1.add(az5(12.0f, 16.0f))
        list1.add(mz5(-4.0f))
        gx3.a(gx, list1, 0, null, fw1, 2.0f, 1, 1, 1.0f, 14336)
        val fw2 = fw7(m44.i(4278190080L))
        val list2 = ArrayList<Any?>(32)
        pl1.s(12.0f, 8.0f, list2, 0.01f)
        gx3.a(gx, list2, 0, null, fw2, 2.0f, 1, 1, 1.0f, 14336)
        infoIcon = gx.b()
        return infoIcon!!
    }

    /**
     * Forwards the platform key code to ul6.k and returns whatever Long it produces.
     */
    fun keyEventToKeyCode(event: KeyEvent): Long {
        return ul6.k(event.keyCode)
    }

    /**
     * Tries the registries in a fixed order (je9, cz6, ae5, ee8, p, ye2, u93) and returns the
     * first non-null hit, so a name present in two registries resolves to the earlier one. Most
     * keys are normalized with w28.c; ae5 uses w28.e and ye2 uses s unchanged. The exact string
     * "curve25519" is tested only after every map misses and returns qm1.a; anything else ends in
     * null.
     */
    fun lookupKeyByName(s: String): h0? {
        val openSSH: h0? = je9.a[w28.c(s)] as h0?
        if (openSSH != null) {
            return openSSH
        }

        val p25519: h0? = cz6.a[w28.c(s)] as h0?
        if (p25519 != null) {
            return p25519
        }

        val p256: h0? = ae5.a[w28.e(s)] as h0?
        if (p256 != null) {
            return p256
        }

        val p384: h0? = ee8.a[w28.c(s)] as h0?
        if (p384 != null) {
            return p384
        }

        val p521: h0? = p.a[w28.c(s)] as h0?
        if (p521 != null) {
            return p521
        }

        val ec: h0? = ye2.a[s] as h0?
        if (ec != null) {
            return ec
        }

        val rsa: h0? = u93.a[w28.c(s)] as h0?
        if (rsa != null) {
            return rsa
        }

        if (s == "curve25519") {
            return qm1.a
        }

        return null
    }

    /**
     * Maps KeyEvent.ACTION_DOWN (0) to 2 and ACTION_UP (1) to 1; any other action, such as
     * ACTION_MULTIPLE, yields 0.
     */
    fun keyEventActionType(event: KeyEvent): Int {
        return when (event.action) {
            0 -> 2
            1 -> 1
            else -> 0
        }
    }

    /**
     * True unless b34.b reports that l matches the fixed packed sentinel passed as its second
     * argument.
     */
    fun isNotUnspecifiedColor(l: Long): Boolean {
        return !b34.b(l, -9223372034707292160L)
    }

    /** Returns -1 when all ten limbs are zero, otherwise 0. */
    fun isZeroLimbs(iss: IntArray): Int {
        // OR-ing all ten limbs leaves acc at zero only if every limb is zero. The loop reads every
        // limb with no early exit, so the work does not depend on the values.
        var acc = 0
        for (i in 0 until 10) {
            acc = acc or iss[i]
        }
        // (acc ushr 1) or (acc and 1) is never negative and is zero only when acc is zero, so
        // subtracting 1 goes negative only for zero, and shr 31 spreads the sign. acc = 0 gives -1
        // shr 31 = -1. acc = Int.MIN_VALUE gives 0x40000000 - 1, which shifts to 0.
        return (((acc ushr 1) or (acc and 1)) - 1) shr 31
    }

    /**
     * Chains a bd4 element built from q after the elements already in f.
     */
    fun modifierWithClickListener(f: f85, q: q83): f85 {
        return f.f(bd4(q))
    }

    /**
     * Multiplies two ten-limb elements into iss2 with one Karatsuba level: low halves (limbs 0–4),
     * high halves (5–9) and the limb-wise half sums are each multiplied. The cross term is the sum
     * product minus the other two. Each half has widths 26, 26, 25, 26, 25, so products of two
     * limbs that both follow a 25-bit limb are doubled with shl 1. Limbs must stay near these
     * widths so sums like i + i10 and the Long accumulators do not overflow.
     */
    fun multiplyFieldElements(iss: IntArray, iss1: IntArray, iss2: IntArray) {
        val i = iss[0]
        val i1 = iss1[0]
        val i2 = iss[1]
        val i3 = iss1[1]
        val i4 = iss[2]
        val i5 = iss1[2]
        val i6 = iss[3]
        val i7 = iss1[3]
        val i8 = iss[4]
        val i9 = iss1[4]
        val i10 = iss[5]
        val i11 = iss1[5]
        val i12 = iss[6]
        val i13 = iss1[6]
        val i14 = iss[7]
        val i15 = iss1[7]
        val i16 = iss[8]
        val i17 = iss1[8]
        val i18 = iss[9]
        val i19 = iss1[9]
        val l = i.toLong()
        val l1 = i1.toLong()
        val l2 = l * l1
        val l3 = i3.toLong()
        val l4 = i2.toLong()
        val l5 = l4 * l1 + l * l3
        val l6 = i5.toLong()
        val l7 = i4.toLong()
        val l8 = l7 * l1 + (l4 * l3 + l * l6)
        val l9 = i7.toLong()
        val l10 = i6.toLong()
        val d = xl5.d(l10, l1, l * l9, (l7 * l3 + l4 * l6) shl 1)
        val l11 = i9.toLong()
        val l12 = i8.toLong()
        val d1 = xl5.d(l12, l1, l10 * l3 + (l4 * l9 + l * l11), (l7 * l6) shl 1)
        val l13 = (l12 * l3 + (l10 * l6 + (l7 * l9 + l4 * l11))) shl 1
        val l14 = l10 * l9 + ((l12 * l6 + l7 * l11) shl 1)
        val l15 = l12 * l9 + l10 * l11
        val l16 = (l12 * l11) shl 1
        val l17 = i10.toLong()
        val l18 = i11.toLong()
        val l19 = l17 * l18
        val l20 = i13.toLong()
        val l21 = i12.toLong()
        val l22 = l21 * l18 + l17 * l20
        val l23 = i15.toLong()
        val l24 = i14.toLong()
        val l25 = l24 * l18 + (l21 * l20 + l17 * l23)
        val l26 = i17.toLong()
        val l27 = i16.toLong()
        val d2 = xl5.d(l27, l18, l17 * l26, (l24 * l20 + l21 * l23) shl 1)
        val l28 = i19.toLong()
        val l29 = i18.toLong()
        val d3 = xl5.d(l29, l18, l27 * l20 + (l21 * l26 + l17 * l28), (l24 * l23) shl 1)
        // Partial sums that land above limb 9 are folded back scaled, multiplied by 38, or by 76
        // where the term also carries the doubling factor.
        val l30 = l2 - (l20 * l29 + (l27 * l23 + (l24 * l26 + l21 * l28))) * 76L
        val l31 = l5 - (l27 * l26 + ((l23 * l29 + l24 * l28) shl 1)) * 38L
        val l32 = l8 - (l29 * l26 + l27 * l28) * 38L
        val l33 = d - l28 * l29 * 76L
        val l34 = l13 - l19
        val l35 = l14 - l22
        val l36 = l15 - l25
        val l37 = l16 - d2
        val i20 = i6 + i16
        val i21 = i8 + i18
        val i22 = i9 + i19
        val l38 = (i + i10).toLong()
        val l39 = (i1 + i11).toLong()
        val l40 = l38 * l39
        val l41 = (i3 + i13).toLong()
        val l42 = (i2 + i12).toLong()
        val l43 = l42 * l39 + l38 * l41
        val l44 = (i5 + i15).toLong()
        val l45 = (i4 + i14).toLong()
        val l46 = l45 * l39 + (l42 * l41 + l38 * l44)
        val l47 = (i7 + i17).toLong()
        val l48 = i20.toLong()
        val d4 = xl5.d(l48, l39, l38 * l47, (l45 * l41 + l42 * l44) shl 1)
        val l49 = i22.toLong()
        val l50 = i21.toLong()
        val d6 = xl5.d(l50, l39, l48 * l41 + (l42 * l47 + l38 * l49), (l45 * l44) shl 1)
        // Limbs 8 and 9 are settled first (i23, i24), so the carry out of limb 9 (l52 shr 25) can
        // enter the chain that starts at limb 0.
        val l51 = d4 - l33 + l37
        val i23 = l51.toInt() and 0x3ffffff
        val l52 = d6 - d1 - d3 + (l51 shr 26)
        val i24 = l52.toInt() and 0x1ffffff
        val l53 = ((l52 shr 25) + ((l41 * l50 + (l48 * l44 + (l45 * l47 + l42 * l49))) shl 1) - l34) * 38L + l30
        // Each output limb keeps 26 or 25 bits by mask and passes its arithmetic-shifted remainder
        // on; the chain wraps back to limb 8 through i23.
        iss2[0] = l53.toInt() and 0x3ffffff
        val l54 = (l48 * l47 + ((l44 * l50 + l45 * l49) shl 1) - l35) * 38L + l31 + (l53 shr 26)
        iss2[1] = l54.toInt() and 0x3ffffff
        val l55 = (l50 * l47 + l48 * l49 - l36) * 38L + l32 + (l54 shr 26)
        iss2[2] = l55.toInt() and 0x1ffffff
        val l56 = (((l49 * l50) shl 1) - l37) * 38L + l33 + (l55 shr 25)
        iss2[3] = l56.toInt() and 0x3ffffff
        val d7 = xl5.d(d3, 38L, d1, l56 shr 26)
        iss2[4] = d7.toInt() and 0x1ffffff
        val l57 = l40 - l30 + l34 + (d7 shr 25)
        iss2[5] = l57.toInt() and 0x3ffffff
        val l58 = l43 - l31 + l35 + (l57 shr 26)
        iss2[6] = l58.toInt() and 0x3ffffff
        val l59 = l46 - l32 + l36 + (l58 shr 26)
        iss2[7] = l59.toInt() and 0x1ffffff
        val l60 = (l59 shr 25) + i23
        iss2[8] = l60.toInt() and 0x3ffffff
        // Limb 9 takes its last carry unmasked, so the result is only partly reduced; carryReduce
        // is the step that folds those excess bits back into limb 0.
        iss2[9] = i24 + (l60 shr 26).toInt()
    }

    /**
     * a55.u fills the ten-word tt from both five-word operands, and reduceWide folds those 320
     * bits back into five words in iss2.
     */
    fun multiplyAndReduce(iss: IntArray, iss1: IntArray, iss2: IntArray) {
        val tt = IntArray(10)
        a55.u(iss, iss1, tt)
        reduceWide(tt, iss2)
    }

    /**
     * Runs carryReduce twice, first with i = bit 23 of limb 9 and then with -i. When that bit is
     * set, the first pass folds one extra 19 into limb 0 and the second takes it back after the
     * carries have moved. With bit 23 clear, both passes get 0 and only fold bits 24 and up.
     */
    fun reduceFinal(iss: IntArray) {
        val i = (iss[9] ushr 23) and 1
        carryReduce(iss, i)
        carryReduce(iss, -i)
    }

    /**
     * Keeps the low 24 bits of limb 9, multiplies the bits above them plus i by 19, adds that into
     * limb 0, and carries through limbs 0–8 with 26- or 25-bit masks; the final carry lands on the
     * kept 24 bits. The widths sum to 255 bits. Example: limb 9 = 0x1000005 with i = 0 gives i2 =
     * 1, so limb 0 grows by 19 and limb 9 becomes 5 plus any carry.
     */
    fun carryReduce(iss: IntArray, i: Int) {
        val i1 = iss[9]
        val i2 = (i1 shr 24) + i
        val i3 = i1 and 0xFFFFFF
        val l = iss[0].toLong() + (i2 * 19).toLong()
        iss[0] = l.toInt() and 67108863
        val l2 = iss[1].toLong() + (l shr 26)
        iss[1] = l2.toInt() and 67108863
        val l3 = iss[2].toLong() + (l2 shr 26)
        iss[2] = l3.toInt() and 33554431
        val l4 = iss[3].toLong() + (l3 shr 25)
        iss[3] = l4.toInt() and 67108863
        val l5 = iss[4].toLong() + (l4 shr 26)
        iss[4] = l5.toInt() and 33554431
        val l6 = iss[5].toLong() + (l5 shr 25)
        iss[5] = l6.toInt() and 67108863
        val l7 = iss[6].toLong() + (l6 shr 26)
        iss[6] = l7.toInt() and 67108863
        val l8 = iss[7].toLong() + (l7 shr 26)
        iss[7] = 33554431 and l8.toInt()
        val l9 = iss[8].toLong() + (l8 shr 25)
        iss[8] = 67108863 and l9.toInt()
        iss[9] = i3 + (l9 shr 26).toInt()
    }

    /**
     * Folds a ten-word little-endian value into five words. By fieldPrime's form, 2^160 leaves
     * remainder 2^31 + 1, so each high word iss[5+k] is added to word k both as itself and shifted
     * left by 31. Words are read unsigned through the 0xFFFFFFFF mask, carries pass by ushr 32,
     * and the last carry goes to conditionalSubtractP.
     */
    fun reduceWide(iss: IntArray, iss1: IntArray) {
        val l = iss[5].toLong() and 4294967295L
        val l2 = iss[6].toLong() and 4294967295L
        val l3 = iss[7].toLong() and 4294967295L
        val l4 = iss[8].toLong() and 4294967295L
        val l5 = iss[9].toLong() and 4294967295L
        val l6 = (iss[0].toLong() and 4294967295L) + l + (l shl 31)
        iss1[0] = l6.toInt()
        val l7 = (iss[1].toLong() and 4294967295L) + l2 + (l2 shl 31) + (l6 ushr 32)
        iss1[1] = l7.toInt()
        val l8 = (iss[2].toLong() and 4294967295L) + l3 + (l3 shl 31) + (l7 ushr 32)
        iss1[2] = l8.toInt()
        val l9 = (iss[3].toLong() and 4294967295L) + l4 + (l4 shl 31) + (l8 ushr 32)
        iss1[3] = l9.toInt()
        val l10 = (iss[4].toLong() and 4294967295L) + l5 + (l5 shl 31) + (l9 ushr 32)
        iss1[4] = l10.toInt()
        conditionalSubtractP(iss1, (l10 ushr 32).toInt())
    }

    /**
     * Adds i times 2147483649 (2^31 + 1) into the low two words, which folds i units of 2^160 back
     * in. If word 1 still carries out, the result of yx4.E decides whether yx4.k runs, and the
     * method returns. i = 0 skips straight to the final check, which applies yx4.k only when the
     * top word is all ones and a55.o(iss, fieldPrime) holds.
     */
    fun conditionalSubtractP(iss: IntArray, i: Int) {
        if (i != 0) {
            val l = (i.toLong() and 4294967295L) * 2147483649L + (iss[0].toLong() and 4294967295L)
            iss[0] = l.toInt()
            val l2 = (l ushr 32) + (iss[1].toLong() and 4294967295L)
            iss[1] = l2.toInt()
            if ((if ((l2 ushr 32) != 0L) yx4.E(5, 2, iss) else 0) != 0) {
                yx4.k(5, -2147483647, iss)
                return
            }
        }
        if (iss[4] == -1 && a55.o(iss, fieldPrime)) {
            yx4.k(5, -2147483647, iss)
        }
    }

    /**
     * NaN is reported through cd2.q and yields 0 if that call returns, and values beyond the Int
     * range clamp (3.0E9 gives Int.MAX_VALUE). Inside the range Math.round rounds half up, so -2.5
     * gives -2 and 2.5 gives 3.
     */
    fun roundDoubleToInt(d: Double): Int {
        if (d.isNaN()) {
            cd2.q("Cannot round NaN value.")
            return 0
        } else if (d > 2.147483647E9) {
            return Integer.MAX_VALUE
        } else {
            return if (d < -2.147483648E9) Integer.MIN_VALUE else Math.round(d).toInt()
        }
    }

    /**
     * Math.round(Float) already saturates to the Int range, so only NaN needs the cd2.q path.
     */
    fun roundFloatToInt(f: Float): Int {
        if (!f.isNaN()) {
            return Math.round(f)
        }
        cd2.q("Cannot round NaN value.")
        return 0
    }

    /**
     * Math.round(Double) saturates to the Long range; NaN goes to cd2.q and returns 0L if that
     * call returns.
     */
    fun roundDoubleToLong(d: Double): Long {
        if (!d.isNaN()) {
            return Math.round(d)
        }
        cd2.q("Cannot round NaN value.")
        return 0L
    }

    /**
     * Squares a ten-limb element with the same Karatsuba split and folding as
     * multiplyFieldElements, but uses pre-doubled copies (i1 * 2 and so on) so each cross term
     * counts twice without a second product. The doubling happens in Int before widening, so limbs
     * must stay within their widths. iss and iss1 may be the same array because every limb is read
     * before any write.
     */
    fun squareFieldElement(iss: IntArray, iss1: IntArray) {
        val i = iss[0]
        val i1 = iss[1]
        val i2 = iss[2]
        val i3 = iss[3]
        val i4 = iss[4]
        val i5 = iss[5]
        val i6 = iss[6]
        val i7 = iss[7]
        val i8 = iss[8]
        val i9 = iss[9]
        val l = i.toLong()
        val l1 = l * l
        val l2 = (i1 * 2).toLong()
        val l3 = l * l2
        val l4 = (i2 * 2).toLong()
        val l5 = i1.toLong()
        val l6 = l5 * l5 + l * l4
        val l7 = (i3 * 2).toLong()
        val l8 = l * l7 + l2 * l4
        val l9 = (i4 * 2).toLong()
        val l10 = l5 * l7 + (l * l9 + i2 * l4)
        val l11 = l4 * l7 + l2 * l9
        val l12 = i3.toLong()
        val l13 = l12 * l12 + l4 * l9
        val l14 = i4 * l9
        val l15 = l12 * l9
        val l16 = i5.toLong()
        val l17 = l16 * l16
        val l18 = (i6 * 2).toLong()
        val l19 = l16 * l18
        val l20 = (i7 * 2).toLong()
        val l21 = i6.toLong()
        val l22 = l21 * l21 + l16 * l20
        val l23 = (i8 * 2).toLong()
        val l24 = (i9 * 2).toLong()
        val l25 = l21 * l23 + (l16 * l24 + i7 * l20)
        val l26 = i8.toLong()
        val l27 = l1 - (l20 * l23 + l18 * l24) * 38L
        val l28 = l3 - (l26 * l26 + l20 * l24) * 38L
        val l29 = l6 - l26 * l24 * 38L
        val l30 = l8 - i9 * l24 * 38L
        val l31 = l11 - l17
        val l32 = l13 - l19
        val l33 = l14 - (l16 * l23 + l18 * l20)
        val i10 = i1 + i6
        val i11 = i2 + i7
        val i12 = i3 + i8
        val i13 = i4 + i9
        val l34 = l15 - l22
        val l35 = (i + i5).toLong()
        val l36 = l35 * l35
        val l37 = (i10 * 2).toLong()
        val l38 = l35 * l37
        val l39 = (i11 * 2).toLong()
        val l40 = i10.toLong()
        val l41 = l40 * l40 + l35 * l39
        val l42 = (i12 * 2).toLong()
        val l43 = (i13 * 2).toLong()
        val l44 = i12.toLong()
        val l45 = l35 * l42 + l37 * l39 - l30 + l33
        val i14 = l45.toInt() and 0x3ffffff
        val l46 = l40 * l42 + (l35 * l43 + i11 * l39) - l10 - l25 + (l45 shr 26)
        val i15 = l46.toInt() and 0x1ffffff
        val l47 = ((l46 shr 25) + (l42 * l39 + l37 * l43) - l31) * 38L + l27
        iss1[0] = l47.toInt() and 0x3ffffff
        val l48 = (l44 * l44 + l39 * l43 - l32) * 38L + l28 + (l47 shr 26)
        iss1[1] = l48.toInt() and 0x3ffffff
        val l49 = (l44 * l43 - l34) * 38L + l29 + (l48 shr 26)
        iss1[2] = l49.toInt() and 0x1ffffff
        val l50 = (i13 * l43 - l33) * 38L + l30 + (l49 shr 25)
        iss1[3] = l50.toInt() and 0x3ffffff
        val d = xl5.d(l25, 38L, l10, l50 shr 26)
        iss1[4] = d.toInt() and 0x1ffffff
        val l51 = l36 - l27 + l31 + (d shr 25)
        iss1[5] = l51.toInt() and 0x3ffffff
        val l52 = l38 - l28 + l32 + (l51 shr 26)
        iss1[6] = l52.toInt() and 0x3ffffff
        val l53 = l41 - l29 + l34 + (l52 shr 26)
        iss1[7] = l53.toInt() and 0x1ffffff
        val l54 = (l53 shr 25) + i14
        iss1[8] = l54.toInt() and 0x3ffffff
        iss1[9] = i15 + (l54 shr 26).toInt()
    }

    /**
     * Squares i0 times in total: once from iss into iss1, then in place on iss1. Example: i0 = 3
     * squares once at the start, then again at i = 3 and i = 2, and stops at i = 1. Any i0 of 1 or
     * less still squares once.
     */
    fun squareRepeated(iss: IntArray, iss1: IntArray, i0: Int) {
        var i = i0
        squareFieldElement(iss, iss1)
        while (true) {
            var i2 = i - 1
            if (i <= 1) {
                return
            }

            squareFieldElement(iss1, iss1)
            i = i2
        }
    }

    /**
     * a55.y fills the ten-word tt from iss, and reduceWide folds it into the five-word iss1.
     */
    fun squareFieldElementReduced(iss: IntArray, iss1: IntArray) {
        val tt = IntArray(10)
        a55.y(iss, tt)
        reduceWide(tt, iss1)
    }

    /**
     * Counts like squareRepeated: a55.y runs i0 times (at least once), each run followed by
     * reduceWide into iss1. The next a55.y reads iss1, so tt serves as scratch for every step.
     */
    fun squareRepeatedReduced(iss: IntArray, iss1: IntArray, i0: Int) {
        var i = i0
        val tt = IntArray(10)
        a55.y(iss, tt)
        while (true) {
            reduceWide(tt, iss1)
            val i2 = i - 1
            if (i <= 1) {
                return
            }
            a55.y(iss1, tt)
            i = i2
        }
    }

    /**
     * When a55.z returns nonzero, subtracts 2^31 + 1 from word 0, which modulo 2^160 equals adding
     * fieldPrime. A borrow out of word 0 (l shr 32 nonzero) is handed to yx4.p(5, 1, iss2).
     */
    fun subtractIfNeeded(iss: IntArray, iss1: IntArray, iss2: IntArray) {
        val z = a55.z(iss, iss1, iss2) != 0
        if (z) {
            val l = (iss2[0].toLong() and 4294967295L) - 2147483649L
            iss2[0] = l.toInt()
            if ((l shr 32) != 0L) {
                yx4.p(5, 1, iss2)
            }
        }
    }

    /**
     * Keeps a remembered list fv of the options on screen and a map yc from each option to its
     * composable content, then lays them out in one box, each under its own key group. fv starts
     * with ls.C(). When the target options.d.value has no content yet, it replaces the entry with
     * a matching key or is appended, and yc is rebuilt with one mm1 content per entry. When
     * current equals target, o41.X0 is run on fv with an sc predicate and yc is cleared, unless fv
     * already holds only that value.
     */
    fun AnimatedChipSelection(
        options: ls8,
        modifier: f85,
        animationSpec: eu2,
        contentKey: e83?,
        renderOption: o81,
        tc: tc3,
        i: Int
    ) {
        val ls = options.a
        tc.e0(-1877370462)
        // i packs one field per parameter: options 0x6, modifier 0x30, animationSpec 0x180,
        // contentKey 0xc00 (always forced to fully set) and renderOption 0x6000. A field of 0
        // means the caller did not decide, so tc.f or tc.h is asked and the field is set to 4
        // (changed) or 2 (unchanged), scaled to its position.
        var i1 = if ((i and 6) == 0) {
            (if (tc.f(options)) 4 else 2) or i
        } else {
            i
        }
        if ((i and 0x30) == 0) {
            i1 = i1 or (if (tc.f(modifier)) 32 else 16)
        }
        var i2 = (if ((i and 0x180) == 0) i1 or (if (tc.h(animationSpec)) 256 else 128) else i1) or 0xc00
        if ((i and 0x6000) == 0) {
            i2 = i2 or (if (tc.h(renderOption)) 16384 else 8192)
        }
        val keyOf: e83?
        if (tc.S(i2 and 1, (i2 and 0x2493) != 9362)) {
            // Remembered slots are read in a fixed order (key, list, map). A tc.N() that returns
            // the ha1.a marker is filled once via tc.m0, so adding or moving a read changes which
            // slot each one sees.
            var k = tc.N()
            val empty = ha1.a
            if (k === empty) {
                k = lf.z0
                tc.m0(k)
            }
            val key = k as e83
            keyOf = key

            var stored = tc.N()
            if (stored === empty) {
                val created = fv7<Any?>()
                stored = created
                created.add(ls.C())
                tc.m0(stored)
            }
            val fv = stored as fv7<Any?>

            var cached = tc.N()
            if (cached === empty) {
                cached = yc5<Any?, Any?>()
                tc.m0(cached)
            }
            val yc = cached as yc5<Any?, Any?>

            val any = options.d
            // This branch runs only when the current value equals the target, and it prunes fv
            // unless fv already holds exactly that single value.
            if (m44.v(ls.C(), any.value)) {
                tc.c0(321145192)
                if (fv.size == 1 && m44.v(fv.get(0), any.value)) {
                    tc.c0(321469824)
                    tc.q(false)
                } else {
                    tc.c0(321279546)
                    // (i2 and 0xe) == 4 means options was reported changed, which forces a fresh
                    // sc(options, 12) instead of reusing the stored one.
                    val changed = (i2 and 0xe) == 4
                    var sc = tc.N()
                    if (changed || sc === empty) {
                        sc = sc(options, 12)
                        tc.m0(sc)
                    }
                    o41.X0(fv, sc as e83)
                    yc.a()
                    tc.q(false)
                }
                tc.q(false)
            } else {
                tc.c0(321475776)
                tc.q(false)
            }

            // Matching is by key(...), not equality, so a target sharing a key takes over the old
            // entry's position in fv.
            if (!yc.b(any.value)) {
                tc.c0(321536443)
                val iterator = fv.listIterator()
                var ind = 0
                while (true) {
                    if (!iterator.hasNext()) {
                        ind = -1
                        break
                    }
                    if (m44.v(key.invoke(iterator.next()), key.invoke(any.value))) {
                        break
                    }
                    ind++
                }

                if (ind == -1) {
                    fv.add(any.value)
                } else {
                    fv.set(ind, any.value)
                }

                // Clearing before refilling means only options still in fv get content entries.
                yc.a()

                val size = fv.size
                for (index in 0 until size) {
                    val option = fv.get(index)
                    yc.n(option, mq1.Q(-934471669, mm1(options, animationSpec, option, renderOption), tc))
                }
                tc.q(false)
            } else {
                tc.c0(322279296)
                tc.q(false)
            }

            // tc.S selects between creating the node from aa1.b with tc.k and tc.p0. The yz4 calls
            // then write the measure policy, k1, the hash key and the modifier f into that node.
            val measurePolicy = yh0.d(ag2.X, false)
            val hashCode = tc.T.hashCode()
            val k1 = tc.l()
            val f = jy.M(tc, modifier)
            val constructor = aa1.b
            tc.g0()
            if (tc.S) {
                tc.k(constructor)
            } else {
                tc.p0()
            }
            yz4.v(aa1.f, tc, measurePolicy)
            yz4.v(aa1.e, tc, k1)
            yz4.q(tc, hashCode, aa1.g)
            yz4.u(aa1.h, tc)
            yz4.v(aa1.d, tc, f)
            tc.c0(-1312707512)
            val count = fv.size
            // Each option sits in a group keyed by key(option), so its content stays attached to
            // it when fv reorders; a missing yc entry just emits an empty group.
            for (index in 0 until count) {
                val option = fv.get(index)
                tc.Z(1171574969, key.invoke(option))
                val content = yc.g(option) as p83?
                if (content == null) {
                    tc.c0(1959122128)
                } else {
                    tc.c0(1171576145)
                    content.invoke(tc, 0)
                }
                tc.q(false)
                tc.q(false)
            }
            tc.q(false)
            tc.q(true)
        } else {
            tc.V()
            keyOf = contentKey
        }

        // tc.t() is non-null when this call can be re-run later; storing nm1 with the same
        // arguments, keyOf included, provides the re-run.
        val k2 = tc.t()
        if (k2 != null) {
            k2.d = nm1(options, modifier, animationSpec, keyOf, renderOption, i)
        }
    }

    /**
     * Builds a transition from options and label with jy.T and hands it to AnimatedChipSelection.
     * i1 carries defaults: bit 2 replaces modifier with c85.b and bit 4 replaces animationSpec
     * with fk9.j0(0, 7, null). A defaulted parameter has its i field set fully so it is never
     * compared.
     */
    fun ChipRowWithLabel(
        options: Any?,
        modifier: f85,
        animationSpec: eu2,
        label: String,
        renderOption: o81,
        tc: tc3,
        i: Int,
        i1: Int
    ) {
        tc.e0(-513216493)
        // (i and 8) selects tc.h instead of tc.f for comparing options.
        var i2 = if ((i and 6) == 0) {
            (if (if ((i and 8) == 0) tc.f(options) else tc.h(options)) 4 else 2) or i
        } else {
            i
        }
        val i3 = i1 and 2
        if (i3 != 0) {
            i2 = i2 or 0x30
        } else if ((i and 0x30) == 0) {
            i2 = i2 or (if (tc.f(modifier)) 32 else 16)
        }
        val i4 = i1 and 4
        if (i4 != 0) {
            i2 = i2 or 0x180
        } else if ((i and 0x180) == 0) {
            i2 = i2 or (if (tc.h(animationSpec)) 256 else 128)
        }
        if ((i and 0xc00) == 0) {
            i2 = i2 or (if (tc.f(label)) 2048 else 1024)
        }
        if ((i and 0x6000) == 0) {
            i2 = i2 or (if (tc.h(renderOption)) 16384 else 8192)
        }

        val usedModifier: f85
        val spec: eu2
        if (tc.S(i2 and 1, (i2 and 0x2493) != 9362)) {
            usedModifier = if (i3 != 0) c85.b else modifier
            spec = if (i4 != 0) fk9.j0(0, 7, null) else animationSpec

            // Repacks flags for jy.T: options stays in 0xe and label's field moves from 0xc00 down
            // six bits to 0x30. The child gets i2 and 0xe3f0, which keeps the modifier,
            // animationSpec and renderOption fields and drops the options and label bits.
            val transition = jy.T(options, label, tc, (i2 and 0xe) or ((i2 shr 6) and 0x70), 0)
            AnimatedChipSelection(transition, usedModifier, spec, null, renderOption, tc, i2 and 0xe3f0)
        } else {
            tc.V()
            usedModifier = modifier
            spec = animationSpec
        }

        val k = tc.t()
        if (k != null) {
            // Stores wl with the original i and i1, so a re-run applies the same defaulting again.
            k.d = wl(options, usedModifier, spec, label, renderOption, i, i1, 1)
        }
    }

    /**
     * Non-positive i is reported through o04.a; if that call returns, i is still converted, so 0
     * yields 0L.
     */
    fun spanToLong(i: Int): Long {
        if (!(i > 0)) {
            o04.a("The span value should be higher than 0")
        }

        return i.toLong()
    }

    /**
     * Returns false only when ri.c and its b are both present and oh2 built from b.b has a equal
     * to 1; a null anywhere along that chain gives true.
     */
    fun isNotEmptyFill(ri: ri8): Boolean {
        val c = ri.c
        val b = c?.b
        val fIntSizeOrNull: oh2? = if (c != null && b != null) oh2(b.b) else null

        return !(fIntSizeOrNull != null && fIntSizeOrNull.a == 1)
    }

    /**
     * Appends elements in enumeration order and leaves the enumeration exhausted.
     */
    fun addAllElements(vector: Vector<Any?>, enumeration: Enumeration<Any?>) {
        while (enumeration.hasMoreElements()) {
            vector.addElement(enumeration.nextElement())
        }
    }

    /**
     * p93.i is applied to f first, then the ns7 element built from eu is chained after it.
     */
    fun wrapWithScroll(f: f85, eu: eu2): f85 {
        return p93.i(f).f(ns7(eu))
    }

    /**
     * If the future is already done, its value is read at once with k4.h, and an
     * ExecutionException is rethrown as its cause, so callers see the original failure; a null
     * cause becomes a NullPointerException from !!. Otherwise the coroutine suspends: a bn9
     * listener is attached to the future on z62.INSTANCE, ws.v registers sc(ls, 23), and ws.r()
     * supplies the suspension marker or a ready value.
     */
    suspend fun awaitFutureResult(ls: ls0): Any? {
        val future = ls.X
        try {
            if (future.isDone) {
                return k4.h(ls)
            }
        } catch (e: ExecutionException) {
            throw e.cause!!
        }

        return suspendCoroutineUninterceptedOrReturn { impl ->
            val ws = ws0(1, gz9.w(impl))
            future.a(bn9(8, ls, ws), z62.INSTANCE)
            ws.v(sc(ls, 23))
            ws.r()
        }
    }

    /**
     * Reads the color scheme from tz4.b and builds the px0 only once per scheme object, storing it
     * in colorScheme.c0. Later calls with the same scheme return that stored instance, so its
     * colors reflect the scheme at the first call.
     */
    fun defaultRippleTheme(tc: tc3): px0 {
        val colorScheme = (tc.j(tz4.b) as pz4).a
        val cached = colorScheme.c0
        if (cached == null) {
            val color = g51.d(colorScheme, ux0.e)
            val h = s41.h
            val dAlpha = g51.d(colorScheme, ux0.d)
            val a1 = ux0.a
            val d2 = g51.d(colorScheme, a1)
            val b = ux0.b
            val d3 = g51.d(colorScheme, b)
            val c = ux0.c
            val b1 = s41.b(c, d3)
            val b2 = s41.b(c, g51.d(colorScheme, b))
            val d4 = g51.d(colorScheme, a1)
            val d6 = g51.d(colorScheme, ux0.i)
            val b3 = s41.b(c, g51.d(colorScheme, b))
            val d7 = g51.d(colorScheme, ux0.h)
            val b4 = s41.b(ux0.g, d7)
            val b5 = s41.b(c, g51.d(colorScheme, b))
            val f = px0(color, h, d2, h, b1, h, b2, d4, d6, b3, b4, b5, dAlpha)
            colorScheme.c0 = f
            return f
        }

        return cached
    }

    /** Identity 4x5 color matrix. */
    fun identityColorMatrix(): FloatArray {
        // Each call returns a new array that callers may modify. Rows are R, G, B and A, and the
        // fifth column is the offset added to that channel.
        return floatArrayOf(
            1f, 0f, 0f, 0f, 0f,
            0f, 1f, 0f, 0f, 0f,
            0f, 0f, 1f, 0f, 0f,
            0f, 0f, 0f, 1f, 0f
        )
    }

    /**
     * Returns null when the header is absent; otherwise f38.Y parses the text in base 10 and its
     * result is returned as is.
     */
    fun contentLengthOf(by: by1): Long? {
        val s = by.a()
        val s1 = s.d("Content-Length")
        if (s1 != null) {
            return f38.Y(10, s1)
        }
        return null
    }

    /**
     * Returns null without calling xx5.H when the request has no Content-Type header.
     */
    fun contentTypeOf(ar: ar3): mg1? {
        val s = ar.a()
        val s1 = s.d("Content-Type")
        if (s1 != null) {
            return xx5.H(s1)
        }
        return null
    }

    /**
     * Reads the header through z on the response's a() rather than d, and passes any value to
     * xx5.H.
     */
    fun contentTypeOfResponse(br: br3): mg1? {
        val t = br.a()
        val s = t.z("Content-Type")
        if (s != null) {
            return xx5.H(s)
        }
        return null
    }

    fun setContentType(tr: tr3, mg: mg1) {
        val c2 = tr.c
        c2.L("Content-Type", mg.toString())
    }

    /**
     * Copies exactly ten ints from iss starting at i into iss1 starting at i1, so both ranges need
     * ten slots.
     */
    fun copyLimbs(i: Int, i1: Int, iss: IntArray, iss1: IntArray) {
        for (i3 in 0 until 10) {
            iss1[i1 + i3] = iss[i + i3]
        }
    }

    /**
     * Below API 31 n43 is never called and uh receives 0.
     */
    fun createBackgroundEffects(context: Context): o33 {
        val extraLarge = th(context, 0)
        val i = if (Build.VERSION.SDK_INT >= 31) n43.a.a(context) else 0
        val small = uh(i)
        return o33(extraLarge, small)
    }

    /**
     * Unpacks 16 little-endian bytes into five limbs of 26, 26, 25, 26 and 25 bits.
     */
    fun unpackBytesToLimbs(i: Int, i1: Int, bs: ByteArray, iss: IntArray) {
        // i is the byte offset and i1 the first limb index. Each limb takes the bits left over
        // from the word before: limb 1 covers bits 26–51, so it joins word 1 shifted left 6 with
        // word 0 shifted right 26. The last limb is word 3 ushr 7 with no mask, which leaves its
        // top 25 bits.
        val i4 = readLittleEndianInt(i, bs)
        val i5 = readLittleEndianInt(i + 4, bs)
        val i6 = readLittleEndianInt(i + 8, bs)
        val i7 = readLittleEndianInt(i + 12, bs)

        iss[i1] = 67108863 and i4
        iss[i1 + 1] = (i5 shl 6 or (i4 ushr 26)) and 67108863
        iss[i1 + 2] = (i6 shl 12 or (i5 ushr 20)) and 33554431
        iss[i1 + 3] = (i7 shl 19 or (i6 ushr 13)) and 67108863
        iss[i1 + 4] = i7 ushr 7
    }

    /**
     * Each byte is masked with 255 before shifting so negative bytes do not sign-extend; bytes 01
     * 02 03 04 read as 0x04030201.
     */
    fun readLittleEndianInt(i: Int, inputBuffer: ByteArray): Int {
        val i2 = (255 and inputBuffer[i].toInt()) or (255 and inputBuffer[i + 1].toInt() shl 8)
        return (255 and inputBuffer[i + 3].toInt() shl 24) or ((255 and inputBuffer[i + 2].toInt() shl 16) or i2)
    }

    /**
     * Combines the cf1 and ef1 stages through fk9.A and returns a non-null result directly. On
     * null, sn itself is returned when sn.f() is false. Otherwise a null result is accepted only
     * if mu.b is a nullable KType, returning zk5.a; a missing or non-nullable type raises fp
     * naming mu.
     */
    suspend fun convertResponseBody(list: ArrayList<Any?>, sn: sn0, mu: mu8, charset: Charset): Any? {
        val sha = kr1(list, 2)
        val sha2 = cf1(sha, charset, mu, sn, 0)
        val sha3 = ef1(sn, null, 0)
        val result = fk9.A(sha2, sha3)

        if (result == null) {
            if (!sn.f()) {
                return sn
            }
            val returnType: KType? = mu.b
            if (returnType == null || !returnType.isMarkedNullable) {
                throw fp("No suitable converter found for $mu", null)
            }
            return zk5.a
        }
        return result
    }

    /**
     * Draws layer b into the canvas of kc. A layer with b.s set draws nothing. When a.d() is
     * false, b.a.i refreshes the record first, and any throwable from it is dropped so drawing
     * goes on. On a software canvas, offset, size, alpha, blend and filter are applied by hand and
     * the content is drawn through a reused mt0 scope; on a hardware canvas, a.q draws the node.
     * Steps opened at the start close in reverse order at the end.
     */
    fun drawRenderNode(kc: kc2, b: kh3) {
        val ct: ct0 = kc.O().B()
        val kh = kc.O().Y as kh3?
        val a = b.a
        if (b.s) {
            return
        }

        b.a()
        if (!a.d()) {
            try {
                b.a.i(b.b, b.c, b, b.e)
            } catch (th: Throwable) {
            }
        }

        val elevated = a.v() > 0.0f
        if (elevated) {
            ct.p()
        }

        val canvas: Canvas = ue.a(ct)
        val isHardwareAccelerated = canvas.isHardwareAccelerated

        if (!isHardwareAccelerated) {
            val t = b.t
            // b.t packs x in the high 32 bits and y in the low 32, and b.u packs width and height
            // the same way, so f3 and f4 are the right and bottom edges.
            val f = (t shr 32).toInt().toFloat()
            val f2 = (t and 4294967295L).toInt().toFloat()
            val u = b.u
            val f3 = (u shr 32).toInt() + f
            val f4 = (u and 4294967295L).toInt() + f2
            val a2 = a.a()
            val z = a.z()
            val g = a.G()

            // A plain save suffices only when alpha is at least 1, g is 3, z is null and a.y() is
            // not 1. Anything else needs saveLayer with a Paint carrying those values, created
            // once and kept in b.p.
            if (!(a2 < 1.0f) && g == 3 && z == null && a.y() != 1) {
                canvas.save()
            } else {
                var paintAsAndroidPaint = b.p
                if (paintAsAndroidPaint == null) {
                    paintAsAndroidPaint = m44.m()
                    b.p = paintAsAndroidPaint
                }

                paintAsAndroidPaint.d(a2)
                paintAsAndroidPaint.e(g)
                paintAsAndroidPaint.g(z)
                canvas.saveLayer(f, f2, f3, f4, paintAsAndroidPaint.b as Paint?)
            }

            canvas.translate(f, f2)
            canvas.concat(a.j())
        }

        // Outline clipping is done by hand only on a software canvas and only when b.w is set;
        // ks5, ls5 and js5 outlines each clip differently, and any other type goes to cd2.f() and
        // returns.
        val clipToOutline = !isHardwareAccelerated && b.w

        if (clipToOutline) {
            ct.s()

            val d = b.d()
            if (d is ks5) {
                ct0.k(ct, d.g)
            } else if (d is ls5) {
                // The path in b.m is reset with k() and reused, or created once with aj.a(),
                // before sy5.a fills it from the outline.
                var m = b.m
                if (m != null) {
                    m.k()
                } else {
                    m = aj.a()
                    b.m = m
                }

                sy5.a(m, d.g)
                ct.r(m, 1)
            } else {
                if (d !is js5) {
                    cd2.f()
                    return
                }
                ct.r(d.g, 1)
            }
        }

        // When drawn inside another layer kh, b is recorded as its dependency: the first child is
        // kept alone in r.b, and a zc5 set replaces it once a second arrives. k04.a flags a call
        // made outside tracking.
        if (kh != null) {
            val r = kh.r
            if (!r.a) {
                k04.a("Only add dependencies during a tracking")
            }

            val dependencies = r.d as zc5?
            if (dependencies != null) {
                dependencies.a(b)
            } else if (r.b as kh3? != null) {
                val set = zc5()
                val first = r.b as kh3
                set.a(first)
                set.a(b)
                r.d = set
                r.b = null
            } else {
                r.b = b
            }

            // b.q is incremented only when b was not recorded on the previous pass, that is when
            // previous.l(b) returns false or r.c is not b. Finding b in r.c clears that field
            // instead.
            val previous = r.e as zc5?
            val z2: Boolean
            if (previous != null) {
                z2 = !previous.l(b)
            } else if (r.c as kh3? !== b) {
                z2 = true
            } else {
                r.c = null
                z2 = false
            }

            if (z2) {
                b.q++
            }
        }

        // Software drawing reuses the mt0 scope in b.o. Its four properties and Y are swapped to
        // b's values and restored in finally, so an exception inside b.c cannot leave the shared
        // scope pointing at b. Y is the same field this method reads as kh, so layers drawn within
        // b see it as their parent.
        if (!(ct as te).a.isHardwareAccelerated) {
            var o = b.o
            if (o == null) {
                o = mt0()
                b.o = o
            }

            val m2 = o.X
            val b3 = b.b
            val c = b.c
            val l = gg9.V(b.u)
            val n = m2.D()
            val ad = m2.L()
            val ct1 = m2.B()
            val l1 = m2.Q()
            val previousLayer = m2.Y as kh3?

            m2.j0(b3)
            m2.k0(c)
            m2.i0(ct)
            m2.l0(l)
            m2.Y = b
            ct.s()

            try {
                b.c(o)
            } finally {
                ct.a()
                m2.j0(n)
                m2.k0(ad)
                m2.i0(ct1)
                m2.l0(l1)
                m2.Y = previousLayer
            }
        } else {
            a.q(ct)
        }

        // Closing mirrors the opening order: the clip first, then elevation, then the canvas save
        // or saveLayer.
        if (clipToOutline) {
            ct.a()
        }

        if (elevated) {
            ct.i()
        }

        if (!isHardwareAccelerated) {
            canvas.restore()
        }
    }

    /**
     * Packs five limbs into 16 little-endian bytes; inverse of [unpackBytesToLimbs].
     */
    fun packLimbsToBytes(i: Int, i1: Int, bs: ByteArray, iss: IntArray) {
        // i is the first limb index and i1 the byte offset, the reverse of unpackBytesToLimbs.
        // Limbs must fit their widths, since any higher bits would be OR-ed into the neighbouring
        // field.
        val i4 = iss[i]
        val i5 = iss[i + 1]
        val i6 = iss[i + 2]
        val i7 = iss[i + 3]
        val i8 = iss[i + 4]
        writeLittleEndianInt(i5 shl 26 or i4, i1, bs)
        writeLittleEndianInt(i6 shl 20 or (i5 ushr 6), i1 + 4, bs)
        writeLittleEndianInt(i7 shl 13 or (i6 ushr 12), i1 + 8, bs)
        writeLittleEndianInt(i8 shl 7 or (i7 ushr 19), i1 + 12, bs)
    }

    /**
     * Arguments run value, offset, buffer, unlike readLittleEndianInt's offset, buffer; each byte
     * keeps only the low 8 bits of its shifted value.
     */
    fun writeLittleEndianInt(i: Int, i1: Int, bs: ByteArray) {
        bs[i1] = i.toByte()
        bs[i1 + 1] = (i ushr 8).toByte()
        bs[i1 + 2] = (i ushr 16).toByte()
        bs[i1 + 3] = (i ushr 24).toByte()
    }

    /**
     * Wraps the executor in vm2; tasks given to the result run on that executor.
     */
    fun asCoroutineDispatcher(executor: Executor): jj1 {
        return vm2(executor)
    }

    /**
     * Same build-once pattern as getCALL, but the eighth builder argument is true; it is the only
     * icon here built that way.
     */
    fun getARROW_FORWARD(): hx3 {
        arrowForwardIcon?.let { return it }
        val gx = gx3("AutoMirrored.Rounded.ArrowForward", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, true, 96)
        val fw = fw7(s41.b)
        val ty = ty5()
        ty.j(5.0f, 13.0f)
        ty.g(11.17f)
        ty.i(-4.88f, 4.88f)
        ty.e(-0.39f, 0.39f, -0.39f, 1.03f, 0.0f, 1.42f)
        ty.e(0.39f, 0.39f, 1.02f, 0.39f, 1.41f, 0.0f)
        ty.i(6.59f, -6.59f)
        ty.e(0.39f, -0.39f, 0.39f, -1.02f, 0.0f, -1.41f)
        ty.i(-6.58f, -6.6f)
        ty.e(-0.39f, -0.39f, -1.02f, -0.39f, -1.41f, 0.0f)
        ty.e(-0.39f, 0.39f, -0.39f, 1.02f, 0.0f, 1.41f)
        ty.h(16.17f, 11.0f)
        ty.f(5.0f)
        ty.e(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f)
        ty.l(0.45f, 1.0f, 1.0f, 1.0f)
        ty.c()
        gx3.a(gx, ty.a, 0, fw, null, 1.0f, 0, 2, 1.0f, 14336)
        arrowForwardIcon = gx.b()
        return arrowForwardIcon!!
    }

    /**
     * Records two closed subpaths in one ty5 before a single gx3.a call, so both share the brush
     * fw.
     */
    fun getBROKEN_IMAGE(): hx3 {
        brokenImageIcon?.let { return it }
        val gx = gx3("Rounded.BrokenImage", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
        val fw = fw7(s41.b)
        val ty = ty5()
        ty.j(21.0f, 5.0f)
        ty.n(6.59f)
        ty.i(-2.29f, -2.3f)
        ty.e(-0.39f, -0.39f, -1.03f, -0.39f, -1.42f, 0.0f)
        ty.h(14.0f, 12.59f)
        ty.h(10.71f, 9.3f)
        ty.e(-0.39f, -0.39f, -1.02f, -0.39f, -1.41f, 0.0f)
        ty.h(6.0f, 12.59f)
        ty.h(3.0f, 9.58f)
        ty.h(3.0f, 5.0f)
        ty.e(0.0f, -1.1f, 0.9f, -2.0f, 2.0f, -2.0f)
        ty.g(14.0f)
        ty.e(1.1f, 0.0f, 2.0f, 0.9f, 2.0f, 2.0f)
        ty.c()
        ty.j(18.0f, 11.42f)
        ty.i(3.0f, 3.01f)
        ty.h(21.0f, 19.0f)
        ty.e(0.0f, 1.1f, -0.9f, 2.0f, -2.0f, 2.0f)
        ty.h(5.0f, 21.0f)
        ty.e(-1.1f, 0.0f, -2.0f, -0.9f, -2.0f, -2.0f)
        ty.n(-6.58f)
        ty.i(2.29f, 2.29f)
        ty.e(0.39f, 0.39f, 1.02f, 0.39f, 1.41f, 0.0f)
        ty.i(3.3f, -3.3f)
        ty.i(3.29f, 3.29f)
        ty.e(0.39f, 0.39f, 1.02f, 0.39f, 1.41f, 0.0f)
        ty.i(3.3f, -3.28f)
        ty.c()
        gx3.a(gx, ty.a, 0, fw, null, 1.0f, 0, 2, 1.0f, 14336)
        brokenImageIcon = gx.b()
        return brokenImageIcon!!
    }

    /**
     * Walks the same registries and name normalizations as lookupKeyByName, minus the curve25519
     * case. Each name maps to an h0 key, the key selects an ne9 entry from a b map, and d() on it
     * gives the result. A registry that knows the name but yields null does not stop the search;
     * the first non-null result wins.
     */
    fun findPainterByName(s: String): me9? {
        val h: h0? = je9.a[w28.c(s)] as h0?
        var me: me9? = if (h != null) (je9.b[h] as ne9?)?.d() else null

        if (me == null) {
            val h1: h0? = cz6.a[w28.c(s)] as h0?
            me = if (h1 != null) (cz6.b[h1] as ne9?)?.d() else null
        }
        if (me == null) {
            val h1: h0? = ae5.a[w28.e(s)] as h0?
            me = if (h1 != null) (cz6.b[h1] as ne9?)?.d() else null
        }
        if (me == null) {
            val h1: h0? = ee8.a[w28.c(s)] as h0?
            me = if (h1 != null) (ee8.b[h1] as ne9?)?.d() else null
        }
        if (me == null) {
            val h1: h0? = p.a[w28.c(s)] as h0?
            me = if (h1 != null) (p.b[h1] as ne9?)?.d() else null
        }
        if (me == null) {
            val h1: h0? = ye2.a[s] as h0?
            me = if (h1 != null) (ye2.b[h1] as ne9?)?.d() else null
        }
        if (me == null) {
            val h1: h0? = u93.a[w28.c(s)] as h0?
            if (h1 == null) {
                return null
            }
            return (u93.b[h1] as ne9?)?.d()
        }
        return me
    }

    /**
     * Tries the b maps of je9, cz6, ee8, p, ye2 and u93 in that order, with no ae5 step, and
     * returns the first non-null d().
     */
    fun findPainterByKey(h: h0): me9? {
        var me: me9? = (je9.b[h] as ne9?)?.d()

        if (me == null) {
            me = (cz6.b[h] as ne9?)?.d()
        }
        if (me == null) {
            me = (ee8.b[h] as ne9?)?.d()
        }
        if (me == null) {
            me = (p.b[h] as ne9?)?.d()
        }
        if (me == null) {
            me = (ye2.b[h] as ne9?)?.d()
        }
        if (me == null) {
            return (u93.b[h] as ne9?)?.d()
        }

        return me
    }

}
