/*
 * Composable body that lays out a list in one of two ways, chosen by mode. In mode 0 it emits one
 * OnboardingRow per entry, with a label from a string resource, an icon row content and a shape
 * that depends on the entry's position. In any other mode it solves placements for each FitItem's
 * spec inside the scope's size. It then emits one node per placement, whose offset, size and level
 * animate toward the solved values. In both branches, when composer.S returns false for the change
 * bits, the branch emits nothing and calls composer.V instead.
 */
package unnamed;

import com.k2.consolelauncher.core.presentation.components.layout.FitItem;
import com.k2.consolelauncher.core.presentation.components.layout.FitLayoutKt;
import com.k2.consolelauncher.core.presentation.components.layout.FitPlacement;
import com.k2.consolelauncher.core.presentation.components.layout.FitSolverKt;
import com.k2.consolelauncher.feature.home.onboarding.presentation.OnboardingControlsKt;
import com.k2.consolelauncher.ui.theme.ClMotion;
import com.k2.consolelauncher.ui.theme.ClMotionKt;
import com.k2.consolelauncher.ui.theme.ClMotionSpeed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.reflect.KProperty;

public final class OnboardingFitLambda implements ComposeLambda32 {
  public final int mode; // 0 = onboarding rows, otherwise fit layout
  /**
   * The element types depend on mode: ClassBinding entries in mode 0 and FitItem values otherwise.
   * A mismatch fails with ClassCastException.
   */
  public final List items;
  public final float spacing;

  public OnboardingFitLambda(List items, float spacing, int mode) {
    this.mode = mode;
    this.items = items;
    this.spacing = spacing;
  }

  @Override
  public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
    int mode = this.mode;
    UnitValue unit = UnitValue.a;
    List items = this.items;
    switch (mode) {
      case 0:
        {
          LayoutScope columnScope = (LayoutScope) receiver;
          tc3 composer = (tc3) composerArg;
          int changed = (Integer) changedArg;
          int index = 0;
          columnScope.getClass();
          // (changed & 0x11) != 16 is false only when bit 4 is set and bit 0 is clear. For
          // example, 16 gives false and 17 gives true.
          if (composer.S(changed & 1, (changed & 0x11) != 16)) {
            for (Object element : items) {
              int nextIndex = index + 1;
              // index goes negative only after integer overflow, and that case ends in a
              // NullPointerException from throw null.
              if (index < 0) {
                Collections2.f0();
                throw null;
              }
              ClassBinding entry = (ClassBinding) element;
              FontSpec icon = (FontSpec) entry.c;
              String label = StringResources.H(((Number) entry.X).intValue(), composer);
              // The shape depends on both index and items.size(), so adding or removing an entry
              // can change the shapes of other rows.
              Painter2 shape = OnboardingControlsKt.onboardingRowShape(index, items.size(), composer);
              ComposableLambda2 content = CoreUtils.rememberCachedState(744904000, new RowContentLambda(icon, 1), composer);
              OnboardingControlsKt.OnboardingRow(
                      label, shape, null, null, null, this.spacing, content, null, composer, 1572864, 156);
              index = nextIndex;
            }
          } else {
            composer.V();
          }
          return unit;
        }
      default:
        {
          ki0 scope = (ki0) receiver;
          tc3 composer = (tc3) composerArg;
          int changed = (Integer) changedArg;
          KProperty[] delegatedProperties = FitLayoutKt.fitLevelProperties;
          scope.getClass();
          // When bits 1 and 2 of changed are clear, the scope bits are filled in here: 4 when
          // composer.f(scope) returns true, 2 otherwise.
          if ((changed & 6) == 0) {
            changed |= composer.f(scope) ? 4 : 2;
          }

          if (composer.S(changed & 1, (changed & 0x13) != 18)) {
            float width = scope.c();
            float height = scope.b();
            // Packs both dimensions into one long: first in the high bits, second in the low bits.
            long maxSize = (long) Float.floatToRawIntBits(width) << 32 | Float.floatToRawIntBits(height) & 0xffffffffL;
            // Only the specs go to the solver, in the same order as items, so each placement's
            // index maps back to its FitItem. An index outside items throws
            // IndexOutOfBoundsException at items.get.
            ArrayList specs = new ArrayList<>(CollectionSizer.j0(items, 10));
            Iterator iterator = items.iterator();
            while (iterator.hasNext()) {
              specs.add(((FitItem) iterator.next()).spec);
            }

            Iterable placements = FitSolverKt.solveFit(maxSize, specs, this.spacing);
            ClMotion motion = ClMotionKt.rememberClMotion(composer);
            for (FitPlacement placement : (Iterable<FitPlacement>) placements) {
              int placementIndex = placement.index;
              Rect2 rect = placement.rect;
              FitItem item = (FitItem) items.get(placementIndex);
              composer.Z(817958939, item.key);
              float left = rect.left;
              ClMotionSpeed speed = ClMotionSpeed.Default;
              ValueSource animX = hm.a(left, motion.effectsSpec(speed), "fit x", composer, 384, 8);
              ValueSource animY = hm.a(rect.top, motion.effectsSpec(speed), "fit y", composer, 384, 8);
              // Width and height targets come from the rect's edges. For example, left 10 and
              // right 50 give a width of 40.
              ValueSource animW = hm.a(rect.right - rect.left, motion.effectsSpec(speed), "fit width", composer, 384, 8);
              ValueSource animH = hm.a(rect.bottom - rect.top, motion.effectsSpec(speed), "fit height", composer, 384, 8);
              float x = ((DpValue) animX.getValue()).c;
              float y = ((DpValue) animY.getValue()).c;
              ActionChain offset = CoreUtils.withOffset(c85.b, x, y);
              float animatedWidth = ((DpValue) animW.getValue()).c;
              DpValue itemWidth = new DpValue(animatedWidth);
              DpValue minWidth = new DpValue(0.0F);
              // An animated size below zero, for example -2, is clamped to 0 before
              // SizeModifier.n. The offsets are not clamped.
              if (itemWidth.compareTo(minWidth) < 0) {
                itemWidth = minWidth;
              }
              float animatedHeight = ((DpValue) animH.getValue()).c;
              DpValue itemHeight = new DpValue(animatedHeight);
              DpValue minHeight = new DpValue(0.0F);
              if (itemHeight.compareTo(minHeight) < 0) {
                itemHeight = minHeight;
              }
              float heightValue = itemHeight.c;
              ActionChain sized = SizeModifier.n(offset, itemWidth.c, heightValue);
              boolean placementChanged = composer.f(placement);
              Object semantics = composer.N();
              // A new MultiCaseAction is built and stored via composer.m0 only when composer.f
              // flags the placement or the slot holds DefaultHolder.DEFAULT. Otherwise the one
              // read from composer.N is reused.
              if (placementChanged || semantics == DefaultHolder.DEFAULT) {
                semantics = new MultiCaseAction(placement, 13);
                composer.m0(semantics);
              }

              ActionChain node = ce7.b(sized, false, (UnaryCallback) semantics);
              o05 measurePolicy = StateFactory.d(HorizontalArrangement.X, false);
              int compositeKeyHash = Long.hashCode(composer.T);
              k46 localMap = composer.l();
              ActionChain materialized = DrawContextHelper.M(composer, node);
              ComposeNodeDefaults.d.getClass();
              jb1 factory = ComposeNodeSlots.b;
              composer.g0();
              // composer.S decides between creating the node from factory and calling composer.p0.
              // The slot writes below run in both cases.
              if (composer.S) {
                composer.k(factory);
              } else {
                composer.p0();
              }

              ComposeUtils.v(ComposeNodeSlots.f, composer, measurePolicy);
              ComposeUtils.v(ComposeNodeSlots.e, composer, localMap);
              Integer keyHash = compositeKeyHash;
              ComposeUtils.v(ComposeNodeSlots.g, composer, keyHash);
              ComposeUtils.u(ComposeNodeSlots.h, composer);
              ComposeUtils.v(ComposeNodeSlots.d, composer, materialized);
              // The level animates with spatialSpec, while position and size use effectsSpec. The
              // item's content comes from ScreenContentLambda6.
              vz4.b(placement.level, null, motion.spatialSpec(speed), "fit level",
                      CoreUtils.rememberCachedState(-1138503902, new ScreenContentLambda6(item, 13), composer), composer, 27648, 2);
              composer.q(true);
              composer.q(false);
            }
          } else {
            composer.V();
          }
          return unit;
        }
    }
  }
}
