/*
 * Routes one scroll delta between stretched overscroll edges and a nested scroll callback. The
 * delta packs two floats, with x in the high 32 bits and y in the low 32. When the state has no
 * overscroll content, or the tracker cannot scroll either way, the whole delta goes to the state's
 * performScroll. Otherwise pulled edges first take the part of the delta that moves them back, the
 * nested scroll gets the remainder, and what it leaves may pull edges further. The result is what
 * the edges and the nested scroll consumed together.
 */
package unnamed;

import android.widget.EdgeEffect;

/**
 * Holds the shared SwipeState, whose mode field each consumeScroll call overwrites.
 */
public final class SwipeEvent {
    public final SwipeState state;

    public SwipeEvent(SwipeState swipeState) {
        this.state = swipeState;
    }

    /**
     * Returns the consumed part of delta in the same packed layout. Mode is stored on the state
     * first; mode 2 scales the delta given to edges by four, and mode 1 lets leftover scroll pull
     * edges.
     */
    public final long consumeScroll(int mode, long delta) {
        SwipeState state = this.state;
        state.mode = mode;
        StretchOverscroll content = state.content;
        // Edge handling applies only with content present and scrolling possible in at least one
        // direction; otherwise control drops to performScroll at the end.
        if (content != null && (state.tracker.canScrollBackward() || state.tracker.canScrollForward())) {
            int currentMode = state.mode;
            UnaryInvokable nestedScroll = state.nestedScroll;
            EdgeDirections edges = content.edges;
            long result;
            // With an empty content size there is nothing to stretch, so the nested scroll alone
            // decides the result.
            if (ValueChecks.isEmpty(content.size)) {
                result = ((PackedVector) nestedScroll.invoke(new PackedVector(delta))).packed;
            } else {
                // Runs once per content object: each edge that is already pulled gets a zero pull
                // before any real delta, and the flag stops later calls from repeating it.
                if (!content.initialized) {
                    if (EdgeDirections.isPulled(edges.left)) {
                        content.pullLeft(0L);
                    }
                    if (EdgeDirections.isPulled(edges.right)) {
                        content.pullRight(0L);
                    }
                    if (EdgeDirections.isPulled(edges.top)) {
                        content.pullTop(0L);
                    }
                    if (EdgeDirections.isPulled(edges.bottom)) {
                        content.pullBottom(0L);
                    }
                    content.initialized = true;
                }
                int source = ScrollSources.DEFAULT;
                float scale;
                // In mode 2 edge pulls see four times the delta; the amount pulled is divided back
                // by the same factor, so consumption stays in input units.
                if (currentMode == 2) {
                    scale = 4.0F;
                } else {
                    scale = 1.0F;
                }
                long scaled = PackedVector.scale(scale, delta);

                // Let stretched edges consume the delta first (y in the low bits, x in the high bits).
                int yBits = (int) (delta & 0xffffffffL);
                float consumedY;
                // A top pull is undone only by negative y and a bottom pull only by positive y;
                // any other case consumes nothing on this axis.
                if (Float.intBitsToFloat(yBits) != 0.0F) {
                    if (EdgeDirections.isPulled(edges.top) && Float.intBitsToFloat(yBits) < 0.0F) {
                        float pulled = content.pullTop(scaled);
                        // Once the pull has fully gone back, the edge's effect is finished.
                        if (!EdgeDirections.isPulled(edges.top)) {
                            edges.topEffect().finish();
                        }
                        // If the edge took all of the scaled y, the raw y is reported unchanged,
                        // which avoids rounding from the division. For example, in mode 2 a y of
                        // -10 scales to -40; a pull returning -40 consumes -10, and one returning
                        // -20 consumes -5.
                        consumedY = pulled == Float.intBitsToFloat((int) (scaled & 0xffffffffL)) ? Float.intBitsToFloat(yBits) : pulled / scale;
                    } else if (EdgeDirections.isPulled(edges.bottom) && Float.intBitsToFloat(yBits) > 0.0F) {
                        float pulled = content.pullBottom(scaled);
                        if (!EdgeDirections.isPulled(edges.bottom)) {
                            edges.bottomEffect().finish();
                        }
                        consumedY = pulled == Float.intBitsToFloat((int) (scaled & 0xffffffffL)) ? Float.intBitsToFloat(yBits) : pulled / scale;
                    } else {
                        consumedY = 0.0F;
                    }
                } else {
                    consumedY = 0.0F;
                }
                // The x axis mirrors the y handling: left pulls shrink with negative x and right
                // pulls with positive x.
                int xBits = (int) (delta >> 32);
                float consumedX;
                if (Float.intBitsToFloat(xBits) != 0.0F) {
                    float pulled;
                    if (EdgeDirections.isPulled(edges.left) && Float.intBitsToFloat(xBits) < 0.0F) {
                        pulled = content.pullLeft(scaled);
                        if (!EdgeDirections.isPulled(edges.left)) {
                            edges.leftEffect().finish();
                        }
                        if (pulled == Float.intBitsToFloat((int) (scaled >> 32))) {
                            consumedX = Float.intBitsToFloat(xBits);
                        } else {
                            consumedX = pulled / scale;
                        }
                    } else if (EdgeDirections.isPulled(edges.right) && Float.intBitsToFloat(xBits) > 0.0F) {
                        pulled = content.pullRight(scaled);
                        if (!EdgeDirections.isPulled(edges.right)) {
                            edges.rightEffect().finish();
                        }
                        if (pulled == Float.intBitsToFloat((int) (scaled >> 32))) {
                            consumedX = Float.intBitsToFloat(xBits);
                        } else {
                            consumedX = pulled / scale;
                        }
                    } else {
                        consumedX = 0.0F;
                    }
                } else {
                    consumedX = 0.0F;
                }
                // Repacks the two consumed floats in the raw bit layout used for delta, masking y
                // so its sign-extended bits cannot overwrite x.
                long consumed = (long) Float.floatToRawIntBits(consumedX) << 32
                        | Float.floatToRawIntBits(consumedY) & 0xffffffffL;
                // Any consumption by an edge triggers content.release().
                if (!PackedVector.isEqual(consumed, 0L)) {
                    content.release();
                }
                // The nested scroll receives only what the edges did not take; leftover is what it
                // could not use in turn.
                long remaining = PackedVector.subtract(delta, consumed);
                long consumedByScroll = ((PackedVector) nestedScroll.invoke(new PackedVector(remaining))).packed;
                long leftover = PackedVector.subtract(remaining, consumedByScroll);
                // commit runs only when a nonzero remainder was partly taken by the nested scroll
                // while some edge is still pulled.
                if ((Float.intBitsToFloat((int) (remaining >> 32)) != 0.0F
                        || Float.intBitsToFloat((int) (remaining & 0xffffffffL)) != 0.0F) && (Float.intBitsToFloat((int) (consumedByScroll
                        >> 32)) != 0.0F || Float.intBitsToFloat((int) (consumedByScroll & 0xffffffffL)) != 0.0F)
                        && (EdgeDirections.isPulled(edges.left) || EdgeDirections.isPulled(edges.top)
                        || EdgeDirections.isPulled(edges.right) || EdgeDirections.isPulled(edges.bottom))) {
                    content.commit();
                }

                // Pull the edges with whatever the scroll left unconsumed.
                boolean needsInvalidation;
                // Only mode 1 turns leftover into new stretch, and leftover within ±0.5 on an axis
                // is ignored. For example, a leftover x of 3 pulls the left edge, while -0.4 pulls
                // nothing.
                if (currentMode == 1) {
                    int leftoverXBits = (int) (leftover >> 32);
                    boolean pulledX;
                    if (Float.intBitsToFloat(leftoverXBits) > 0.5F) {
                        content.pullLeft(leftover);
                        pulledX = true;
                    } else if (!(Float.intBitsToFloat(leftoverXBits) < -0.5F)) {
                        pulledX = false;
                    } else {
                        content.pullRight(leftover);
                        pulledX = true;
                    }
                    int leftoverYBits = (int) (leftover & 0xffffffffL);
                    boolean pulledY;
                    if (Float.intBitsToFloat(leftoverYBits) > 0.5F) {
                        content.pullTop(leftover);
                        pulledY = true;
                    } else if (!(Float.intBitsToFloat(leftoverYBits) < -0.5F)) {
                        pulledY = false;
                    } else {
                        content.pullBottom(leftover);
                        pulledY = true;
                    }
                    needsInvalidation = pulledX || pulledY;
                } else {
                    needsInvalidation = false;
                }

                // Release edges that are pulled against the direction of the scroll.
                if (!PackedVector.isEqual(remaining, 0L)) {
                    boolean released;
                    if (EdgeDirections.isReleasing(edges.left) && Float.intBitsToFloat(xBits) < 0.0F) {
                        EdgeEffect effect = edges.leftEffect();
                        float oppositeDelta = Float.intBitsToFloat(xBits);
                        // Glow effects add the opposing movement to releaseDelta and release only
                        // once its magnitude exceeds releaseThreshold; any other EdgeEffect is
                        // released at once.
                        if (effect instanceof GlowEdgeEffect) {
                            GlowEdgeEffect glow = (GlowEdgeEffect) effect;
                            if (Math.abs(glow.releaseDelta += oppositeDelta) > glow.releaseThreshold) {
                                glow.onRelease();
                            }
                        } else {
                            effect.onRelease();
                        }
                        // Records whether the edge is still releasing after the call, which feeds
                        // the decision below.
                        released = EdgeDirections.isReleasing(edges.left);
                    } else {
                        released = false;
                    }
                    if (EdgeDirections.isReleasing(edges.right) && Float.intBitsToFloat(xBits) > 0.0F) {
                        EdgeEffect effect = edges.rightEffect();
                        float oppositeDelta = Float.intBitsToFloat(xBits);
                        if (effect instanceof GlowEdgeEffect) {
                            GlowEdgeEffect glow = (GlowEdgeEffect) effect;
                            if (Math.abs(glow.releaseDelta += oppositeDelta) > glow.releaseThreshold) {
                                glow.onRelease();
                            }
                        } else {
                            effect.onRelease();
                        }
                        released = released || EdgeDirections.isReleasing(edges.right);
                    }
                    if (EdgeDirections.isReleasing(edges.top) && Float.intBitsToFloat(yBits) < 0.0F) {
                        EdgeEffect effect = edges.topEffect();
                        float oppositeDelta = Float.intBitsToFloat(yBits);
                        if (effect instanceof GlowEdgeEffect) {
                            GlowEdgeEffect glow = (GlowEdgeEffect) effect;
                            if (Math.abs(glow.releaseDelta += oppositeDelta) > glow.releaseThreshold) {
                                glow.onRelease();
                            }
                        } else {
                            effect.onRelease();
                        }
                        released = released || EdgeDirections.isReleasing(edges.top);
                    }
                    if (EdgeDirections.isReleasing(edges.bottom) && Float.intBitsToFloat(yBits) > 0.0F) {
                        EdgeEffect effect = edges.bottomEffect();
                        float oppositeDelta = Float.intBitsToFloat(yBits);
                        if (effect instanceof GlowEdgeEffect) {
                            GlowEdgeEffect glow = (GlowEdgeEffect) effect;
                            if (Math.abs(glow.releaseDelta += oppositeDelta) > glow.releaseThreshold) {
                                glow.onRelease();
                            }
                        } else {
                            effect.onRelease();
                        }
                        released = released || EdgeDirections.isReleasing(edges.bottom);
                    }
                    // Merges the release results with any new pull made in mode 1.
                    needsInvalidation = released || needsInvalidation;
                }
                // content.release() runs again when an edge was newly pulled or is still
                // releasing.
                if (needsInvalidation) {
                    content.release();
                }
                // The result adds what the edges took to what the nested scroll took.
                result = PackedVector.add(consumed, consumedByScroll);
            }
            return result;
        }
        // Fallback: performScroll on the state handles the delta with its scrollScope and the
        // given mode.
        return state.performScroll(state.scrollScope, delta, mode);
    }
}
