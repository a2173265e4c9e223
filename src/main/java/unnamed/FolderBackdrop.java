/*
 * Draws a folder's backdrop inside a constraints box. The first folder is shown through an
 * animated content call, then a full-size scrim is painted over it with a brush chosen from the
 * list style and the box's shape. The composer decides from the changed flags whether to run the
 * body or skip to the group end. Callbacks built from content and motion are remembered, so they
 * are rebuilt only when those inputs change.
 */
package unnamed;

import com.k2.consolelauncher.core.model.BackgroundFit;
import com.k2.consolelauncher.feature.home.presentation.FolderGameDetails;
import com.k2.consolelauncher.feature.home.presentation.browse.BrowseListStyle;
import com.k2.consolelauncher.ui.theme.ClMotion;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

public final class FolderBackdrop implements ComposeLambda32 {
    public final BrowseListStyle style;
    public final FolderGameDetails[] folders;
    public final BinaryInvokable content;
    public final ClMotion motion;
    /**
     * Scrim tint; every brush branch passes it through withAlpha to build its stop colors.
     */
    public final long color;
    public final BackgroundFit backgroundFit;
    public final float scale;

    public FolderBackdrop(BrowseListStyle style, FolderGameDetails[] folders,
            BinaryInvokable content, ClMotion motion, long color, BackgroundFit backgroundFit,
            float scale) {
        this.style = style;
        this.folders = folders;
        this.content = content;
        this.motion = motion;
        this.color = color;
        this.backgroundFit = backgroundFit;
        this.scale = scale;
    }

    @Override
    public final Object invoke(Object maxWidth, Object maxHeight, Object heightPx) {
        // The Object arguments are cast, in order, to the constraints scope, the composer and the
        // changed-flags integer, whatever their parameter names say.
        BoxConstraintsScope scope = (BoxConstraintsScope) maxWidth;
        UiComposer composer = (UiComposer) maxHeight;
        int changed1 = ((Integer) heightPx).intValue();
        scope.getClass();

        // When the scope's two-bit field in the flags is unset, the composer is asked whether the
        // scope changed, and the field becomes 4 if it did or 2 if not.
        if ((changed1 & 6) == 0) {
            changed1 |= composer.changed(scope) ? 4 : 2;
        }

        // The first argument is false only when the flags masked with 19 equal 18; shouldExecute
        // decides from it and the lowest bit, and a false result leads to skipToGroupEnd.
        if (composer.shouldExecute((changed1 & 19) != 18, changed1 & 1)) {
            BrowseListStyle style = this.style;
            BrowseListStyle listStyle = BrowseListStyle.List;
            float maxHeight2 = 0.0F;
            float baseScore = 1.0F;
            boolean isListStyle = style == listStyle;
            boolean isSmall = false;

            // isSmall can be true only in List style, and then only when the box is at least as
            // tall as it is wide; for example, 300 wide by 400 high gives true.
            if (isListStyle) {
                isSmall = DpValue.compare(scope.maxHeight(), scope.maxWidth()) >= 0;
            }

            // Only the first folder is displayed, so an empty array fails here with
            // ArrayIndexOutOfBoundsException.
            FolderGameDetails folder = this.folders[0];
            ModifierCompanion modifier = ModifierCompanion.INSTANCE;
            UiModifier modifier2 = SizeModifier.fillMax(modifier, 1.0F);
            BinaryInvokable unaryCallback = this.content;
            ClMotion motion = this.motion;

            boolean changed = composer.changed(unaryCallback);
            changed |= composer.changed(motion);

            Object rememberedValue = composer.rememberedValue();
            SharedValue empty = DefaultHolder.DEFAULT;
            // The motion callback is rebuilt when content or motion changed, or when nothing has
            // been remembered yet.
            if (changed || rememberedValue == empty) {
                rememberedValue = new MotionCallback(unaryCallback, motion, 0);
                composer.updateRememberedValue(rememberedValue);
            }
            UnaryCallback unaryCallback1 = (UnaryCallback) rememberedValue;

            Object rememberedValue2 = composer.rememberedValue();
            // The keyed callback depends on no inputs, so it is created once and then reused.
            if (rememberedValue2 == empty) {
                rememberedValue2 = new KeyedCallback(23);
                composer.updateRememberedValue(rememberedValue2);
            }
            UnaryCallback keyedCallback = (UnaryCallback) rememberedValue2;

            Objects2.animateContent(folder, modifier2, unaryCallback1, null, "folderBackdrop",
                    keyedCallback,
                    CoreUtils.rememberCachedState(-726664034,
                            new FolderBackdropContent(isSmall, style, this.backgroundFit, this.scale),
                            composer),
                    composer, 1794096, 8);

            UiModifier modifier3 = ModifierTag.tagged(SizeModifier.fillMax(modifier, 1.0F),
                    "folderBackdropScrim");
            long tintColor = this.color;
            BrushSpec brush;

            // Small case: stop positions run from 0.4 upward by 0.48 times index/8, with a factor
            // of 1 minus smoothstep of index/8; for example, index 4 gives position 0.64 and
            // factor 0.5, and index 2 gives 0.52 and 0.84375.
            if (isSmall) {
                NumberProgression range = new NumberRange(0, 8, 1);
                ArrayList colorStops = new ArrayList(CollectionSizer.sizeHint(range, 10));
                Iterator iterator = range.iterator();
                while (true) {
                    RangeIterator intIterator = (RangeIterator) iterator;
                    if (!intIterator.hasNext) {
                        break;
                    }
                    int index = intIterator.nextInt();
                    float progress = index / 8.0F;
                    Float offset = Float.valueOf((progress * 0.48F) + 0.4F);
                    Float alpha = Float.valueOf(1.0F - ((3.0F - (2.0F * progress)) * (progress * progress)));
                    colorStops.add(new ClassBinding(offset, alpha));
                }

                // Appends a stop at offset 1 with alpha 0, then prepends one at offset 0 with
                // alpha 1; the list is sorted by offset.
                ArrayList stops1 = CollectionUtils.concatLists(colorStops,
                        ListFactory.singletonList(new ClassBinding(
                                Float.valueOf(baseScore), Float.valueOf(maxHeight2))));
                ArrayList stops2 = CollectionUtils.concatLists(
                        ListFactory.singletonList(new ClassBinding(
                                Float.valueOf(maxHeight2), Float.valueOf(baseScore))),
                        stops1);
                ArrayList colorStopArgb = new ArrayList(
                        CollectionSizer.sizeHint(stops2, 10));
                // Each pair's first value becomes the stop position and its second scales the
                // tint's own alpha; for example, tint alpha 0.8 with factor 0.5 gives alpha 0.4.
                for (ClassBinding stop : (ArrayList<ClassBinding>) stops2) {
                    float alphax = ((Number) stop.first).floatValue();
                    float offsetx = ((Number) stop.second).floatValue();
                    long colorWithAlpha = ColorOps.withAlpha(ColorOps.alpha(tintColor) * offsetx, tintColor);
                    ColorOps color2 = new ColorOps(colorWithAlpha);
                    colorStopArgb.add(new ClassBinding(Float.valueOf(alphax), color2));
                }

                ClassBinding[] stopsArray = (ClassBinding[]) colorStopArgb.toArray(new ClassBinding[0]);
                brush = FlushPolicy.linearBrush(Arrays.copyOf(stopsArray, stopsArray.length),
                        0.0F, 0.0F, 14);
            } else if (style == listStyle) {
                // Non-small List boxes, which are wider than tall, get two stops: alpha 0.9 at 0.3
                // and alpha 0.74 at 1.0.
                ClassBinding[] stops = new ClassBinding[2];
                long color0 = ColorOps.withAlpha(0.9F, tintColor);
                ColorOps co1 = new ColorOps(color0);
                stops[0] = new ClassBinding(0.3F, co1);
                long color1 = ColorOps.withAlpha(0.74F, tintColor);
                ColorOps co2 = new ColorOps(color1);
                stops[1] = new ClassBinding(1.0F, co2);
                brush = FlushPolicy.linearBrush(stops, 0.0F, 0.0F, 14);
            } else if (style == BrowseListStyle.Row) {
                // Row style fades horizontally from alpha 0.3 at the start, through 0.8 at the
                // middle, to 0.9 at the end.
                ClassBinding[] stops = new ClassBinding[3];
                long color1 = ColorOps.withAlpha(0.3F, tintColor);
                stops[0] = new ClassBinding(0.0F, new ColorOps(color1));
                long color2 = ColorOps.withAlpha(0.8F, tintColor);
                stops[1] = new ClassBinding(0.5F, new ColorOps(color2));
                long color3 = ColorOps.withAlpha(0.9F, tintColor);
                stops[2] = new ClassBinding(1.0F, new ColorOps(color3));
                brush = FlushPolicy.horizontalBrush(stops, 0.0F, 0.0F, 14);
            } else {
                // Any other style gets two identical stops at alpha 0.7, so the scrim has no
                // variation.
                ColorOps[] stops = new ColorOps[2];
                long color1 = ColorOps.withAlpha(0.7F, tintColor);
                stops[0] = new ColorOps(color1);
                long color2 = ColorOps.withAlpha(0.7F, tintColor);
                stops[1] = new ColorOps(color2);
                brush = FlushPolicy.singleBrush(ListFactory.asList(stops));
            }

            // The scrim is rendered after the animated content, on a full-size modifier tagged
            // folderBackdropScrim.
            StateFactory.render(
                    Backgrounds.background(modifier3, brush, null, 6),
                    composer, 0);
        } else {
            composer.skipToGroupEnd();
        }

        return UnitValue.VALUE;
    }
}
