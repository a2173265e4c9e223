/*
 * Lays out a plain string as one paragraph under given constraints and memoises the result in an
 * optional cache keyed by all layout inputs. layoutText decodes option bits, builds the yh8 input
 * and tries the cache. On a miss it measures intrinsics, picks a width, builds the paragraph and
 * stores the result.
 */
package unnamed;

public final class ParagraphLayoutFactory {

    public final m33 fontResolver;
    public final n32 density;
    public final ad4 layoutDirection;
    public final sc9 cache;

    public ParagraphLayoutFactory(m33 fontResolver, n32 density, ad4 layoutDirection, int cacheSize) {
        this.fontResolver = fontResolver;
        this.density = density;
        this.layoutDirection = layoutDirection;
        // A cacheSize of zero or less leaves cache null, which disables both lookup and storing.
        this.cache = cacheSize > 0 ? new sc9(cacheSize) : null;
    }

    /**
     * In defaults, flag 8 turns on soft wrap, flag 0x10 raises maxLines from 1 to
     * Integer.MAX_VALUE, and flag 0x20 replaces constraints with le1.b(0, 0, 0, 0, 15).
     */
    public static zh8 layoutText(ParagraphLayoutFactory factory, String text, ri8 style, long constraints, int defaults) {
        boolean softWrap;
        if ((defaults & 8) != 0) {
            softWrap = true;
        } else {
            softWrap = false;
        }
        int unbounded = Integer.MAX_VALUE;
        int maxLines;
        if ((defaults & 0x10) != 0) {
            maxLines = Integer.MAX_VALUE;
        } else {
            maxLines = 1;
        }
        if ((defaults & 0x20) != 0) {
            constraints = le1.b(0, 0, 0, 0, 15);
        }
        ad4 layoutDirection = factory.layoutDirection;
        n32 density = factory.density;
        m33 fontResolver = factory.fontResolver;
        factory.getClass();
        qo annotated = new qo(text);
        sc9 cache = factory.cache;
        fi2 placeholders = fi2.c;
        yh8 input = new yh8(annotated, style, placeholders, maxLines, softWrap, 1, density, layoutDirection, fontResolver, constraints);
        zh8 cached = null;
        lookup: {
            // When cache.X holds an mt7, lookup goes through it; otherwise Y and Z form a single
            // key/result pair. A hit whose paragraph reports b.a.a() as true is ignored and laid
            // out again.
            if (cache != null) {
                hr0 key = new hr0(input);
                mt7 lru = (mt7) cache.X;
                zh8 hit;
                if (lru != null) {
                    hit = (zh8) lru.d(key);
                } else {
                    // single-entry cache: only the last key is remembered
                    if (!m44.v((hr0) cache.Y, key)) {
                        break lookup;
                    }
                    hit = (zh8) cache.Z;
                }
                if (hit != null && !hit.b.a.a()) {
                    cached = hit;
                }
            }
        }
        if (cached != null) {
            ja5 paragraph = cached.b;
            int width = (int) (float) Math.ceil(paragraph.d);
            // Reuses the cached paragraph but repacks its size for the current constraints, with
            // width in the high 32 bits and height in the low 32. Example: 151 by 40 gives (151L
            // << 32) | 40.
            long size = le1.d(constraints, (int) (float) Math.ceil(paragraph.e) & 0xffffffffL | (long) width << 32);
            return new zh8(input, paragraph, size);
        }
        ri8 resolvedStyle = b45.J(style, layoutDirection);
        g60 intrinsics = new g60(annotated, resolvedStyle, placeholders, density, fontResolver);
        int minWidth = je1.k(constraints);
        // Width stays unbounded unless soft wrap is on and je1.e accepts the constraints.
        int maxWidth = softWrap && je1.e(constraints) ? je1.i(constraints) : unbounded;
        // When min and max differ, the intrinsic width is rounded up and clamped. Example: min 0,
        // max 200 and intrinsic 150.3 give 151.
        int width = minWidth != maxWidth ? j45.B((int) (float) Math.ceil(intrinsics.g()), minWidth, maxWidth) : maxWidth;
        ja5 paragraph = new ja5(intrinsics, l44.l(0, width, 0, je1.h(constraints)), maxLines, 1);
        zh8 result = new zh8(input, paragraph,
                le1.d(constraints, (long) (int) (float) Math.ceil(paragraph.d) << 32 | (int) (float) Math.ceil(paragraph.e) & 0xffffffffL));
        if (cache != null) {
            mt7 lru = (mt7) cache.X;
            if (lru != null) {
                lru.f(new hr0(input), result);
                return result;
            }
            cache.Y = new hr0(input);
            cache.Z = result;
        }
        return result;
    }
}
