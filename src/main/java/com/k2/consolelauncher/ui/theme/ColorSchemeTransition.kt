package com.k2.consolelauncher.ui.theme

import unnamed.e51
import unnamed.ix5

/**
 * Animates between two [e51] values: [currentScheme] interpolates every color slot by [progress].
 */
class ColorSchemeTransition(initial: e51) {
    var from = initial
    var to = initial
    /** 0f = fully `from`, 1f = fully `to`. */
    val progress = ix5(1f)

    fun currentScheme(): e51 {
        // Read once so every slot uses the same t within one call.
        val t = progress.h()
        // At or past 1 the target scheme is returned as is, with no interpolation or copy.
        if (t >= 1f) return to
        val f = from
        val s = to
        if (t <= 0f) return f
        // Copy of `to` with its 36 color slots interpolated; the remaining slots keep `to`'s values.
        return e51.a(
            s,
            lerpColor(t, f.a, s.a),
            lerpColor(t, f.b, s.b),
            lerpColor(t, f.c, s.c),
            lerpColor(t, f.d, s.d),
            lerpColor(t, f.e, s.e),
            lerpColor(t, f.f, s.f),
            lerpColor(t, f.g, s.g),
            lerpColor(t, f.h, s.h),
            lerpColor(t, f.i, s.i),
            lerpColor(t, f.j, s.j),
            lerpColor(t, f.k, s.k),
            lerpColor(t, f.l, s.l),
            lerpColor(t, f.m, s.m),
            lerpColor(t, f.n, s.n),
            lerpColor(t, f.o, s.o),
            lerpColor(t, f.p, s.p),
            lerpColor(t, f.q, s.q),
            lerpColor(t, f.r, s.r),
            lerpColor(t, f.s, s.s),
            lerpColor(t, f.t, s.t),
            lerpColor(t, f.u, s.u),
            lerpColor(t, f.v, s.v),
            lerpColor(t, f.w, s.w),
            lerpColor(t, f.x, s.x),
            lerpColor(t, f.y, s.y),
            lerpColor(t, f.z, s.z),
            lerpColor(t, f.A, s.A),
            lerpColor(t, f.B, s.B),
            lerpColor(t, f.C, s.C),
            lerpColor(t, f.D, s.D),
            lerpColor(t, f.E, s.E),
            lerpColor(t, f.F, s.F),
            lerpColor(t, f.G, s.G),
            lerpColor(t, f.H, s.H),
            lerpColor(t, f.I, s.I),
            lerpColor(t, f.J, s.J),
            0,
            65520,
        )
    }
}
