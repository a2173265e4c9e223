/*
 * Five composable bodies share this class. Each constructor records a kind, one float and up to
 * four objects, and invoke runs the body for that kind with its two arguments. Kind 0 handles a
 * pointer change by passing the pointer's x and the node's width to the slider's setFromPosition.
 * Kind 1 emits a framed box node directly through the compose context and then runs the captured
 * content. Kinds 2 to 4 forward to a manual page, an account card and a volume row. Only the
 * general constructor can produce kinds 0 and 1.
 */
package unnamed;

import com.k2.consolelauncher.core.presentation.components.ClSliderKt;
import com.k2.consolelauncher.core.presentation.components.NinePatchFrameKt;
import com.k2.consolelauncher.core.presentation.components.SurfaceFrame;
import com.k2.consolelauncher.core.presentation.pause.ManualViewState;
import com.k2.consolelauncher.core.presentation.pause.PauseAchievementsState;
import com.k2.consolelauncher.core.presentation.pause.PauseManualViewerKt;
import com.k2.consolelauncher.core.presentation.pause.PauseOverviewKt;
import com.k2.consolelauncher.settings.presentation.pages.SoundPageKt;

import java.util.List;

/**
 * Composable lambdas sharing one class; {@code kind} selects the body and the
 * four captured values are cast to the types that body needs.
 */
public final class ComposeLambda2 implements ComposableFunction2 {
    /**
     * Picks the body in invoke: 0, 1, 2 and 3 have their own cases, and 4 or any other value runs
     * the volume-row body.
     */
    public final int kind;
    public final Object first;
    /**
     * Every body uses this float. Kind 0 multiplies it by the node's density, kind 1 uses it as
     * the border width, and kinds 2 to 4 pass it unchanged to the composable they call.
     */
    public final float size;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * The trailing int is ignored and the kind is fixed at 2. The float arrives second but is
     * stored in size, not in one of the object slots.
     */
    public ComposeLambda2(ManualViewState.Ready readyState, float f, IntWrapper safePage, Action1 onTapNext, Action1 onTapBack, int i) {
        this.kind = 2;
        this.first = readyState;
        this.size = f;
        this.second = safePage;
        this.third = onTapNext;
        this.fourth = onTapBack;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        int kind = this.kind;
        float size = this.size;
        UnitValue unitValue = UnitValue.INSTANCE;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        // Each case casts the captures back to the exact types its constructor stored, so a kind
        // paired with the wrong captures fails here with ClassCastException.
        switch (kind) {
            case 0:
                {
                    SizedNode node = (SizedNode) first;
                    FloatStateRef valueRef = (FloatStateRef) second;
                    FloatStateRef startRef = (FloatStateRef) third;
                    FloatStateRef endRef = (FloatStateRef) fourth;
                    // p0 is the pointer change. p1 must be a Float because the next statement
                    // unboxes it, but its value is never used.
                    PointerChange change = (PointerChange) p0;
                    ((Float) p1).floatValue();
                    // Throws NullPointerException when there is no change, before any slider state
                    // is touched.
                    change.getClass();
                    // The x coordinate is the high 32 bits of the packed position, reinterpreted
                    // as float bits, so a packed x of 120.5f arrives as 120.5. The width is the
                    // high 32 bits of the packed size, read as an int. The last argument scales
                    // size by the node's density, so a size of 8 at density 2.5 gives 20.
                    ClSliderKt.setFromPosition(valueRef, startRef, endRef, Float.intBitsToFloat((int) (change.position >> 32)),
                            (int) (((MeasuredNode) node).packedSize >> 32), ((MeasuredNode) node).getDensity() * size);
                    return unitValue;
                }
            case 1:
                {
                    Modifier modifier = (Modifier) first;
                    SurfaceFrame frame = (SurfaceFrame) second;
                    FrameOverlay overlay = (FrameOverlay) third;
                    ComposableContent content = (ComposableContent) fourth;
                    ComposeContext context = (ComposeContext) p0;
                    // p1 is the changed bitmask from the caller; only its low two bits are
                    // examined below.
                    int changed = (Integer) p1;
                    // The first argument is false only when the low two bits equal 2. For example,
                    // changed 6 gives false and changed 5 gives true. When the context declines,
                    // the whole group is skipped through skipToGroupEnd.
                    if (context.shouldExecute((changed & 3) != 2, changed & 1)) {
                        // A border is added only when size compares greater than zero; a zero or
                        // negative size leaves only the empty modifier after the caller's
                        // modifier.
                        int widthSign = DpMath.compare(size, 0.0F);
                        Modifier extra = BaseModifier.EMPTY;
                        // Order matters: the caller's modifier comes first, then the optional
                        // border, and the nine-patch frame using frame.patch wraps both.
                        Modifier framed = NinePatchFrameKt.ninePatchFrame(
                                modifier.then(widthSign > 0 ? Borders.border(extra, size, BaseMessage.FRAME_BORDER, 24) : extra),
                                frame.patch, null, 6);
                        // extra starts as the empty modifier. It becomes an overlay-drawing
                        // modifier only when the third capture is non-null, so without an overlay
                        // the combined chain is the framed chain alone.
                        if (overlay != null) {
                            FrameOverlay frameOverlay = frame.overlay;
                            // The frame's own overlay must be non-null once an overlay was
                            // captured; otherwise this throws NullPointerException.
                            frameOverlay.getClass();
                            extra = ModifierExtensions.drawOverlay(extra, new DrawBlocks(24, overlay, frameOverlay));
                        }
                        Modifier combined = framed.then(extra);
                        BoxPolicy policy = BoxPolicies.policyFor(Alignments.TOP_START, true);
                        int hashCode = Long.hashCode(context.compoundKeyHash);
                        LocalsMap locals = context.currentLocals();
                        Modifier materialized = ModifierMaterializer.materialize(context, combined);
                        UiNode.Companion.getClass();
                        NodeConstructor constructor = UiNodeOps.CONSTRUCTOR;
                        // The node must be created (when the context is inserting) or reused
                        // before the updates that follow, because those updates are applied to
                        // that current node.
                        context.startReusableNode();
                        if (context.inserting) {
                            context.createNode(constructor);
                        } else {
                            context.useNode();
                        }
                        NodeUpdater.set(UiNodeOps.SET_MEASURE_POLICY, context, policy);
                        NodeUpdater.set(UiNodeOps.SET_LOCALS, context, locals);
                        Integer integer = hashCode;
                        NodeUpdater.set(UiNodeOps.SET_KEY_HASH, context, integer);
                        // Runs after the key hash is set, so it works with the value just written
                        // rather than the previous one.
                        NodeUpdater.reconcile(UiNodeOps.APPLY_KEY_HASH, context);
                        NodeUpdater.set(UiNodeOps.SET_MODIFIER, context, materialized);
                        // Runs the captured content only after the measure policy, locals, key
                        // hash and modifier are all set on the node.
                        ContentRunner.runAndEnd(0, content, context, true);
                    } else {
                        context.skipToGroupEnd();
                    }
                    return unitValue;
                }
            case 2:
                {
                    ManualViewState.Ready ready = (ManualViewState.Ready) first;
                    IntWrapper safePage = (IntWrapper) second;
                    Action1 onTapNext = (Action1) third;
                    Action1 onTapBack = (Action1) fourth;
                    ComposeContext context = (ComposeContext) p0;
                    ((Integer) p1).getClass();
                    // The changed flags passed on are computed from the constant 1, not from p1,
                    // so the caller's bitmask never reaches ReadyPage. The same holds for kinds 3
                    // and 4.
                    int flags = ChangedFlags.update(1);
                    PauseManualViewerKt.ReadyPage(ready, this.size, safePage, onTapNext, onTapBack, context, flags);
                    return unitValue;
                }
            case 3:
                {
                    PauseAchievementsState.Account account = (PauseAchievementsState.Account) first;
                    List achievements = (List) second;
                    List stats = (List) third;
                    Modifier modifier = (Modifier) fourth;
                    ComposeContext context = (ComposeContext) p0;
                    ((Integer) p1).getClass();
                    int flags = ChangedFlags.update(1);
                    PauseOverviewKt.accountCardBlock(account, achievements, stats, this.size, modifier, context, flags);
                    return unitValue;
                }
            default:
                {
                    String label = (String) first;
                    String value = (String) second;
                    Action1 onIncrement = (Action1) third;
                    Modifier modifier = (Modifier) fourth;
                    ComposeContext context = (ComposeContext) p0;
                    ((Integer) p1).getClass();
                    int flags = ChangedFlags.update(1);
                    SoundPageKt.volumeRow(label, value, this.size, onIncrement, modifier, context, flags);
                    return unitValue;
                }
        }
    }

    /**
     * Fixes kind 3. The trailing int is ignored, and the float goes to size while the modifier
     * fills the fourth slot.
     */
    public ComposeLambda2(PauseAchievementsState.Account account, List achievements, List stats, float f, Modifier modifier, int i) {
        this.kind = 3;
        this.first = account;
        this.second = achievements;
        this.third = stats;
        this.size = f;
        this.fourth = modifier;
    }

    /**
     * The only constructor that stores a caller-chosen kind. Any value other than 0 to 3 behaves
     * as the volume-row body.
     */
    public ComposeLambda2(Object first, float size, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.size = size;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Fixes kind 4. The trailing int is ignored, and the label, value, callback and modifier fill
     * slots one to four.
     */
    public ComposeLambda2(String label, String value, float size, Action1 onIncrement, Modifier modifier, int i) {
        this.kind = 4;
        this.first = label;
        this.second = value;
        this.size = size;
        this.third = onIncrement;
        this.fourth = modifier;
    }
}
