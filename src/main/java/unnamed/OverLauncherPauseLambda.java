/*
 * Holds a variant number and up to five captured values, and invoke casts those values according
 * to the variant to draw one of nine pieces of UI. The pieces are a home-editor preview with a
 * highlighted part, a grid-size picker row, a lounge row, a toast kept clear of a status cluster,
 * a pause sub-page dispatcher, a manual viewer, a suspended-items overview, a media-type column
 * and a profile menu. Every case takes its composer from the second invoke argument and a change
 * mask from the third, then tests the mask and either emits content or calls composer.V(). Objects
 * made while drawing are stored with composer.m0 and reused while composer.N() returns something
 * other than the ha1.a sentinel. The variant-4 constructor stores its arguments in an order
 * different from the one it receives them in, and case 4 reads them back with that same mapping.
 */
package unnamed;

import com.k2.consolelauncher.core.model.FileType;
import com.k2.consolelauncher.core.model.GridSpan;
import com.k2.consolelauncher.core.model.ImageType;
import com.k2.consolelauncher.core.model.SurfaceKind;
import com.k2.consolelauncher.core.presentation.components.StatusClusterBounds;
import com.k2.consolelauncher.core.presentation.components.ToastAvoidance;
import com.k2.consolelauncher.core.presentation.components.dialogs.ClDialogButtonKind;
import com.k2.consolelauncher.core.presentation.components.dialogs.ClDialogButtonKt;
import com.k2.consolelauncher.core.presentation.components.dialogs.ClDropdownItemKt;
import com.k2.consolelauncher.core.presentation.components.layout.FitLayoutKt;
import com.k2.consolelauncher.core.presentation.pause.ManualError;
import com.k2.consolelauncher.core.presentation.pause.ManualViewState;
import com.k2.consolelauncher.core.presentation.pause.PauseCardColors;
import com.k2.consolelauncher.core.presentation.pause.PauseCardColorsKt;
import com.k2.consolelauncher.core.presentation.pause.PauseDashboardCardsKt;
import com.k2.consolelauncher.core.presentation.pause.PauseHostPagesKt;
import com.k2.consolelauncher.core.presentation.pause.PauseLead;
import com.k2.consolelauncher.core.presentation.pause.PauseManualViewerKt;
import com.k2.consolelauncher.core.presentation.pause.PauseNotifications;
import com.k2.consolelauncher.core.presentation.pause.PauseOverviewKt;
import com.k2.consolelauncher.core.presentation.pause.PauseProfileActions;
import com.k2.consolelauncher.core.presentation.pause.PauseSubPage;
import com.k2.consolelauncher.core.presentation.pause.PauseSurfaceKt;
import com.k2.consolelauncher.core.presentation.report.ReportPanelKt;
import com.k2.consolelauncher.core.presentation.report.ReportViewModel;
import com.k2.consolelauncher.core.presentation.slots.AccountPanel;
import com.k2.consolelauncher.core.presentation.slots.HomePreviewSlot;
import com.k2.consolelauncher.core.presentation.slots.HomePreviewSlotKt;
import com.k2.consolelauncher.core.presentation.slots.NearbyRoomPage;
import com.k2.consolelauncher.core.presentation.slots.OnlineSurfaces;
import com.k2.consolelauncher.core.presentation.slots.PreviewPart;
import com.k2.consolelauncher.core.presentation.slots.PreviewPartSink;
import com.k2.consolelauncher.core.presentation.slots.ProfileSwitcherSlot;
import com.k2.consolelauncher.feature.home.domain.LoungeCard;
import com.k2.consolelauncher.feature.home.domain.LoungeRow;
import com.k2.consolelauncher.feature.home.presentation.OverLauncherPauseActions;
import com.k2.consolelauncher.feature.home.presentation.OverLauncherPauseContentKt;
import com.k2.consolelauncher.feature.home.presentation.OverLauncherPauseModelKt;
import com.k2.consolelauncher.feature.home.presentation.OverLauncherPauseSlots;
import com.k2.consolelauncher.feature.home.presentation.OverLauncherPauseUi;
import com.k2.consolelauncher.feature.home.presentation.OverLauncherSub;
import com.k2.consolelauncher.feature.home.presentation.home_menus.LoungeContentKt;
import com.k2.consolelauncher.feature.home.presentation.home_menus.LoungeMetrics;
import com.k2.consolelauncher.feature.home.presentation.home_menus.StreamBarKt;
import com.k2.consolelauncher.settings.domain.HomeEditorSurface;
import com.k2.consolelauncher.settings.domain.PreviewArea;
import com.k2.consolelauncher.settings.presentation.homeeditor.HomeEditorPreviewKt;
import com.k2.consolelauncher.shortcuts.presentation.menu.MediaUsedByKt;
import com.k2.consolelauncher.shortcuts.presentation.menu.ShortcutMediaState;
import com.k2.consolelauncher.shortcuts.presentation.menu.ShortcutMediaTypeColumnKt;
import com.k2.consolelauncher.ui.theme.ClMotion;
import com.k2.consolelauncher.ui.theme.ClMotionSpeed;
import com.k2.consolelauncher.ui.theme.ClSurface;
import com.k2.consolelauncher.ui.theme.ClTheme;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * What first to fifth hold depends on variant, and nothing checks them at construction. A non-null
 * value that does not match a cast in invoke fails with a ClassCastException only when that case
 * runs.
 */
public final class OverLauncherPauseLambda implements q83 {
   /**
    * Selects the switch case in invoke. Values 0 through 7 each have their own case, and any other
    * value falls to the profile-menu default case.
    */
   public final int variant;
   public final Object first;
   public final Object second;
   public final Object third;
   public final Object fourth;
   public final Object fifth;

   /**
    * Fixes variant to 4, the pause sub-page case. Argument order differs from field order:
    * manualSource goes into fourth, slots into first and actions into fifth, which is exactly how
    * case 4 unpacks them.
    */
   public OverLauncherPauseLambda(String manualSource, OverLauncherPauseSlots slots, PauseNotifications notifications, OverLauncherPauseUi ui, OverLauncherPauseActions actions) {
      this.variant = 4;
      this.fourth = manualSource;
      this.first = slots;
      this.second = notifications;
      this.third = ui;
      this.fifth = actions;
   }

   /**
    * Body of variant 7. first holds the media type list, second the ShortcutMediaState, third the
    * selection callback, and fourth and fifth two slot lambdas. Both layouts show usedBy info,
    * usageSlot and actionsSlot. They differ in where the type list is drawn and in the Boolean
    * handed to actionsSlot.
    */
   private final Object renderMediaColumn(Object scopeArg, Object composerArg, Object changedArg) {
      List mediaTypes = (List)this.first;
      ShortcutMediaState state = (ShortcutMediaState)this.second;
      ImageType selectedType = state.selectedImageType;
      Set artTypes = state.gameFileArtTypes;
      e83 onSelectType = (e83)this.third;
      o81 usageSlot = (o81)this.fourth;
      o81 actionsSlot = (o81)this.fifth;
      ki0 scope = (ki0)scopeArg;
      tc3 composer = (tc3)composerArg;
      int changed = (Integer)changedArg;
      // Fixed masks for the two slot calls below: 432 goes with actionsSlot and 6 with usageSlot,
      // in both layouts.
      Integer actionsChanged = 432;
      od0 columnAlignment = ag2.m0;
      Integer usageChanged = 6;
      // When bits 1 to 2 (mask 6) are empty, the scope's status is merged in: 4 if
      // composer.f(scope) is true, else 2. The check below then sees those bits.
      if ((changed & 6) == 0) {
         changed |= composer.f(scope) ? 4 : 2;
      }

      // The second argument is false only when changed & 0x13 equals 18. For example 18 gives 18
      // and so false, while 20 gives 16 and so true. A false result from composer.S sends control
      // to the else branch, which only calls composer.V().
      if (composer.S(changed & 1, (changed & 0x13) != 18)) {
         // Only the sign of this comparison is used. For example a scope.c() of 400 against 560 is
         // negative and gives the stacked column, while 560 or more gives the side-by-side row.
         int widthCompare = da2.a(scope.c(), 560.0F);
         c85 modifier = c85.b;
         if (widthCompare < 0) {
            // narrow: everything stacked in one column
            composer.c0(2137335119);
            // The stacked column spaces its children by 8, while the wide row below uses 12
            // between the list pane and the details.
            ru spacing = new ru(8.0F, true, new cd2(12));
            f85 columnModifier = vs7.d(modifier, 1.0F);
            r51 columnPolicy = p51.a(spacing, columnAlignment, composer, 6);
            int hash = Long.hashCode(composer.T);
            k46 locals = composer.l();
            f85 materialized = jy.M(composer, columnModifier);
            ba1.d.getClass();
            jb1 factory = aa1.b;
            // Node pattern repeated across this class: after g0, k(factory) runs when composer.S
            // is set and p0 otherwise. Then the layout policy, locals, hash and modifier are
            // written through yz4.v with the aa1 keys. Each such block is matched by a later
            // composer.q(true).
            composer.g0();
            if (composer.S) {
               composer.k(factory);
            } else {
               composer.p0();
            }

            yz4.v(aa1.f, composer, columnPolicy);
            yz4.v(aa1.e, composer, locals);
            Integer boxedHash = hash;
            yz4.v(aa1.g, composer, boxedHash);
            yz4.u(aa1.h, composer);
            yz4.v(aa1.d, composer, materialized);
            Map imageModels = state.mediaTypeImageModels;
            ImageType currentType = state.selectedImageType;
            // In this layout the type list sits inline at the top of the column. The wide layout
            // draws it inside the side surface instead.
            ShortcutMediaTypeColumnKt.ShortcutMediaTypeColumn(mediaTypes, imageModels, currentType, state.applyingImageType, onSelectType, null, composer, 0);
            // currentType is read from state.selectedImageType again, the same field the wide
            // branch captured earlier as selectedType. The contains check passes true only when
            // the type is in gameFileArtTypes.
            MediaUsedByKt.MediaUsedBy(state.usedBy(currentType), null, artTypes.contains(currentType), composer, 0);
            usageSlot.invoke(composer, usageChanged);
            // Boolean.TRUE here against Boolean.FALSE in the wide branch is the only argument that
            // differs between the two actionsSlot calls.
            actionsSlot.invoke(vs7.e(new lf4(1.0F, true), 1.0F), Boolean.TRUE, composer, actionsChanged);
            // q(true) matches the column node and q(false) matches the c0 group opened at the
            // start of this branch.
            composer.q(true);
            composer.q(false);
         } else {
            // wide: type list on the left, details on the right
            composer.c0(2138175157);
            ru spacing = new ru(12.0F, true, new cd2(12));
            f85 rowModifier = vs7.d(modifier, 1.0F);
            // The row uses ag2.j0 for alignment where the stacked column used columnAlignment
            // (ag2.m0).
            py6 rowPolicy = oy6.a(spacing, ag2.j0, composer, 6);
            int hash = Long.hashCode(composer.T);
            k46 locals = composer.l();
            f85 materialized = jy.M(composer, rowModifier);
            ba1.d.getClass();
            jb1 factory = aa1.b;
            composer.g0();
            if (composer.S) {
               composer.k(factory);
            } else {
               composer.p0();
            }

            vl setPolicy = aa1.f;
            yz4.v(setPolicy, composer, rowPolicy);
            vl setLocals = aa1.e;
            yz4.v(setLocals, composer, locals);
            Integer boxedHash = hash;
            vl setHash = aa1.g;
            yz4.v(setHash, composer, boxedHash);
            lf onReuse = aa1.h;
            yz4.u(onReuse, composer);
            vl setModifier = aa1.d;
            yz4.v(setModifier, composer, materialized);
            t08 themeLocal = tz4.b;
            // Color and shape come from the theme value read with composer.j(tz4.b). The pane's
            // modifier combines vs7.c with 1.0 and vs7.q with 200, and its content lambda l36
            // receives mediaTypes, state and onSelectType.
            long surfaceColor = ((pz4)composer.j(themeLocal)).a.I;
            xi1 shape = ((pz4)composer.j(themeLocal)).c.d;
            z68.a(vs7.q(vs7.c(modifier, 1.0F), 200.0F), shape, surfaceColor, 0L, 0.0F, 0.0F, null, mq1.Q(1137138504, new l36(mediaTypes, state, onSelectType, 21), composer), composer, 12582918, 120);
            ru detailSpacing = new ru(8.0F, true, new cd2(12));
            // The detail column uses lf4(1.0, true), the same construction the narrow branch
            // passes to actionsSlot.
            f85 detailModifier = vs7.c(new lf4(1.0F, true), 1.0F);
            r51 columnPolicy = p51.a(detailSpacing, columnAlignment, composer, 6);
            int detailHash = Long.hashCode(composer.T);
            k46 detailLocals = composer.l();
            f85 detailMaterialized = jy.M(composer, detailModifier);
            composer.g0();
            if (composer.S) {
               composer.k(factory);
            } else {
               composer.p0();
            }

            yz4.v(setPolicy, composer, columnPolicy);
            yz4.v(setLocals, composer, detailLocals);
            // ko0.t receives the hash along with the setHash and onReuse keys, replacing the two
            // separate writes done for the outer row.
            ko0.t(detailHash, composer, setHash, composer, onReuse);
            yz4.v(setModifier, composer, detailMaterialized);
            // The wide branch shows no type column here. Only the usage info for selectedType
            // follows, then the two slots.
            MediaUsedByKt.MediaUsedBy(state.usedBy(selectedType), null, artTypes.contains(selectedType), composer, 0);
            usageSlot.invoke(composer, usageChanged);
            actionsSlot.invoke(vs7.e(new lf4(1.0F, true), 1.0F), Boolean.FALSE, composer, actionsChanged);
            // One call closes the detail column, the row and the c0 group opened for this branch.
            ko0.y(composer, true, true, false);
         }
      } else {
         composer.V();
      }

      // The shared cx8.a value is returned whether content was emitted or skipped.
      return cx8.a;
   }

   @Override
   public final Object invoke(Object o, Object o1, Object o2) {
      int variant = this.variant;
      c85 modifier = c85.b;
      // Every cache check below compares the slot value read by composer.N() against this
      // sentinel, so creation happens only when nothing was stored yet or when a change flag
      // forces a rebuild.
      vl0 empty = ha1.a;
      cx8 unit = cx8.a;
      Object fifthValue = this.fifth;
      Object fourthValue = this.fourth;
      Object thirdValue = this.third;
      Object secondValue = this.second;
      Object firstValue = this.first;
      switch(variant) {
      // Home-editor preview: sizes a frame from the available space and the surface's aspect
      // ratio, draws slot content or a schematic inside it, then overlays a highlight for the
      // chosen part or area.
      case 0: {
         int changedBit = 4;
         HomeEditorSurface surface = (HomeEditorSurface)firstValue;
         PreviewPart part = (PreviewPart)secondValue;
         PreviewArea area = (PreviewArea)thirdValue;
         String label = (String)fourthValue;
         HomePreviewSlot slot = (HomePreviewSlot)fifthValue;
         ki0 scope = (ki0)o;
         tc3 composer = (tc3)o1;
         int changed = (Integer)o2;
         if ((changed & 6) == 0) {
            changed |= !composer.f(scope) ? 2 : changedBit;
         }

         if (composer.S(changed & 1, (changed & 0x13) != 18)) {
            composer.c0(263335803);
            float aspect;
            // TopScreen uses a fixed 4/3 width-to-height ratio. Other surfaces divide the width by
            // the height from computePreviewSize and fall back to 16/9 when either is zero or
            // negative, which also keeps the division away from zero.
            if (surface == HomeEditorSurface.TopScreen) {
               composer.q(false);
               aspect = 1.3333334F;
            } else {
               long previewSize = HomePreviewSlotKt.computePreviewSize(composer);
               if (ga2.b(previewSize) > 0.0F && ga2.a(previewSize) > 0.0F) {
                  aspect = ga2.b(previewSize) / ga2.a(previewSize);
               } else {
                  aspect = 1.7777778F;
               }

               composer.q(false);
            }

            float maxWidth = scope.c();
            da2 maxWidthDp = new da2(maxWidth);
            // width follows the height but never exceeds the available width
            float width = ((da2)ko0.i(scope.b() * aspect, maxWidthDp)).c;
            // Worked numbers: scope.b() of 300 with ratio 16/9 asks for about 533. With scope.c()
            // at 480 the width becomes 480 and the height 480 / (16/9) = 270, so the frame keeps
            // its ratio.
            float height = width / aspect;
            cy6 shape = ey6.b(16.0F);
            e51 colors = ((pz4)composer.j(tz4.b)).a;
            // Three objects are made only on the first pass: partBounds (hv7), a sink built around
            // partBounds, and frameState from b45.A(null). Reusing them keeps the map the sink was
            // built with and the map read after drawing the same object.
            Object cachedBounds = composer.N();
            if (cachedBounds == empty) {
               cachedBounds = new hv7();
               composer.m0(cachedBounds);
            }

            hv7 partBounds = (hv7)cachedBounds;
            Object cachedSink = composer.N();
            if (cachedSink == empty) {
               cachedSink = new am3(partBounds);
               composer.m0(cachedSink);
            }

            PreviewPartSink sink = (PreviewPartSink)cachedSink;
            Object cachedFrame = composer.N();
            if (cachedFrame == empty) {
               cachedFrame = b45.A(null);
               composer.m0(cachedFrame);
            }

            fd5 frameState = (fd5)cachedFrame;
            f85 taggedModifier = ul6.Y(vs7.n(modifier, width, height), "home-editor-preview");
            // The j11 callback captures frameState and is attached through mv.d0. frameState is
            // read after drawing as the frame rectangle that part bounds are measured against.
            Object cachedCallback = composer.N();
            if (cachedCallback == empty) {
               cachedCallback = new j11(frameState, 15);
               composer.m0(cachedCallback);
            }

            f85 measuredModifier = mv.d0(taggedModifier, (e83)cachedCallback);
            qd0 topStart = ag2.X;
            a08 frameValue = frameState;
            o05 boxPolicy = yh0.d(topStart, false);
            int hash = Long.hashCode(composer.T);
            k46 locals = composer.l();
            f85 materialized = jy.M(composer, measuredModifier);
            ba1.d.getClass();
            jb1 factory = aa1.b;
            composer.g0();
            if (composer.S) {
               composer.k(factory);
            } else {
               composer.p0();
            }

            vl setPolicy = aa1.f;
            yz4.v(setPolicy, composer, boxPolicy);
            vl setLocals = aa1.e;
            yz4.v(setLocals, composer, locals);
            Integer boxedHash = hash;
            vl setHash = aa1.g;
            yz4.v(setHash, composer, boxedHash);
            lf onReuse = aa1.h;
            yz4.u(onReuse, composer);
            vl setModifier = aa1.d;
            yz4.v(setModifier, composer, materialized);
            f85 framedModifier = hd1.V(mc9.j(p93.h(vs7.d(modifier, 1.0F), shape), colors.H, p90.y), 2.0F, colors.B, shape);
            o05 innerPolicy = yh0.d(topStart, false);
            int innerHash = Long.hashCode(composer.T);
            k46 innerLocals = composer.l();
            f85 innerMaterialized = jy.M(composer, framedModifier);
            composer.g0();
            if (composer.S) {
               composer.k(factory);
            } else {
               composer.p0();
            }

            yz4.v(setPolicy, composer, innerPolicy);
            yz4.v(setLocals, composer, innerLocals);
            ko0.t(innerHash, composer, setHash, composer, onReuse);
            yz4.v(setModifier, composer, innerMaterialized);
            // With a slot, its content runs inside kh0.F with LocalPreviewPartSink given the
            // cached sink, and fa0 captures slot, surface and aspect. Without a slot, a tagged box
            // holds HomeEditorSchematic at the computed width and height.
            if (slot != null) {
               composer.c0(1452757077);
               kh0.F(HomePreviewSlotKt.LocalPreviewPartSink.a(sink), mq1.Q(-1598860359, new fa0(slot, surface, aspect), composer), composer, 56);
               composer.q(false);
            } else {
               composer.c0(1452976030);
               f85 schematicModifier = ul6.Y(vs7.d(modifier, 1.0F), "home-editor-schematic");
               o05 schematicPolicy = yh0.d(topStart, false);
               int schematicHash = Long.hashCode(composer.T);
               k46 schematicLocals = composer.l();
               f85 schematicMaterialized = jy.M(composer, schematicModifier);
               composer.g0();
               if (composer.S) {
                  composer.k(factory);
               } else {
                  composer.p0();
               }

               yz4.v(setPolicy, composer, schematicPolicy);
               yz4.v(setLocals, composer, schematicLocals);
               ko0.t(schematicHash, composer, setHash, composer, onReuse);
               yz4.v(setModifier, composer, schematicMaterialized);
               HomeEditorPreviewKt.HomeEditorSchematic(surface, width, height, composer, 0);
               composer.q(true);
               composer.q(false);
            }

            composer.q(true);
            // the part's measured bounds, relative to the preview frame
            PreviewArea measuredArea;
            // Any missing input leaves measuredArea null and keeps the area passed in: no part, no
            // rectangle for it in partBounds, no frame yet, or a frame whose width or height is
            // zero or negative.
            if (part != null) {
               eo6 partRect = (eo6)partBounds.get(part);
               if (partRect != null) {
                  eo6 frame = (eo6)frameValue.getValue();
                  if (frame != null) {
                     float frameLeft = frame.a;
                     float frameWidth = frame.c - frameLeft;
                     if (!(frameWidth <= 0.0F)) {
                        float frameTop = frame.b;
                        float frameHeight = frame.d - frameTop;
                        if (!(frameHeight <= 0.0F)) {
                           float partLeft;
                           float partTop;
                           // Each value is the part's edge relative to the frame. For a frame of
                           // left 100, top 50, right 500, bottom 350 and a part of 200, 110, 300,
                           // 170, this gives x 0.25, y 0.2, width 0.25 and height 0.2.
                           measuredArea = new PreviewArea(((partLeft = partRect.a) - frameLeft) / frameWidth, ((partTop = partRect.b) - frameTop) / frameHeight, (partRect.c - partLeft) / frameWidth, (partRect.d - partTop) / frameHeight);
                        } else {
                           measuredArea = null;
                        }
                     } else {
                        measuredArea = null;
                     }
                  } else {
                     measuredArea = null;
                  }
               } else {
                  measuredArea = null;
               }
            } else {
               measuredArea = null;
            }

            if (measuredArea != null) {
               area = measuredArea;
            }

            // The fractions are scaled back by the frame size. On a 480 by 270 frame, x 0.25
            // offsets the highlight by 120 and height 0.2 makes it 54 tall. A null area opens and
            // closes an empty group.
            if (area != null) {
               composer.c0(-374516846);
               HomeEditorPreviewKt.PreviewHighlight(0, composer, vs7.n(mq1.P(modifier, area.x * width, area.y * height), width * area.width, height * area.height), label);
               composer.q(false);
            } else {
               composer.c0(-374372696);
               composer.q(false);
            }

            composer.q(true);
         } else {
            composer.V();
         }

         return unit;
      }
      // Grid-size picker: one dialog button per span in spans, then a Keep button. The span
      // matching selectedSpan is Filled and carries focusRequester, and every other span is a Text
      // button.
      case 1: {
         int changedBit = 4;
         b83 onKeep = (b83)firstValue;
         List spans = (List)secondValue;
         GridSpan selectedSpan = (GridSpan)thirdValue;
         e83 onSelect = (e83)fourthValue;
         b23 focusRequester = (b23)fifthValue;
         qy6 rowScope = (qy6)o;
         tc3 composer = (tc3)o1;
         int changed = (Integer)o2;
         if ((changed & 6) == 0) {
            changed |= !composer.f(rowScope) ? 2 : changedBit;
         }

         if (composer.S(changed & 1, (changed & 0x13) != 18)) {
            pd0 centerVertically = ag2.k0;
            ru spacing = new ru(4.0F, true, new cd2(12));
            f85 rowModifier = h35.O(e24.M(rowScope.a(modifier, 1.0F, false), e24.a0(composer), false, 14), 4.0F, 0.0F, 2);
            py6 rowPolicy = oy6.a(spacing, centerVertically, composer, 54);
            int hash = Long.hashCode(composer.T);
            k46 locals = composer.l();
            f85 materialized = jy.M(composer, rowModifier);
            ba1.d.getClass();
            jb1 factory = aa1.b;
            composer.g0();
            if (composer.S) {
               composer.k(factory);
            } else {
               composer.p0();
            }

            yz4.v(aa1.f, composer, rowPolicy);
            yz4.v(aa1.e, composer, locals);
            Integer boxedHash = hash;
            yz4.v(aa1.g, composer, boxedHash);
            yz4.u(aa1.h, composer);
            // ko0.s receives the materialized modifier, the aa1.d key, a group key and spans, and
            // returns the iterator walked below. The composer.q(false) after the loop pairs with
            // it.
            Iterator iterator = ko0.s(composer, materialized, aa1.d, -1249620530, spans);

            while(iterator.hasNext()) {
               GridSpan span = (GridSpan)iterator.next();
               boolean selected = m44.v(span, selectedSpan);
               int rows = span.rows;
               int columns = span.columns;
               // The label puts columns before rows, and the test tag below follows the same
               // order. For example, columns 4 and rows 2 give the tag size-4x2.
               String text = columns + "\u00d7" + rows;
               // The f81 click lambda captures onSelect and this span. It is rebuilt when
               // composer.f(onSelect) or composer.h(span) flags a change, or on first use.
               boolean clickChanged = composer.f(onSelect) | composer.h(span);
               Object cachedClick = composer.N();
               if (clickChanged || cachedClick == empty) {
                  cachedClick = new f81(27, onSelect, span);
                  composer.m0(cachedClick);
               }

               b83 onClick = (b83)cachedClick;
               ClDialogButtonKind kind = selected ? ClDialogButtonKind.Filled : ClDialogButtonKind.Text;
               // Only a selected button receives focusRequester through gg9.u. If no span matches
               // selectedSpan, no button in the row carries it.
               f85 buttonModifier = selected ? gg9.u(modifier, focusRequester) : modifier;
               // The m7 semantics lambda depends only on the selected flag, so it is rebuilt only
               // when that flag changes for this slot.
               boolean selectedChanged = composer.g(selected);
               Object cachedSemantics = composer.N();
               if (selectedChanged || cachedSemantics == empty) {
                  cachedSemantics = new m7(selected, 15);
                  composer.m0(cachedSemantics);
               }

               ClDialogButtonKt.ClDialogButton(text, onClick, kind, null, ul6.Y(ce7.b(buttonModifier, false, (e83)cachedSemantics), "size-" + columns + "x" + rows), false, false, null, false, composer, 0, 488);
            }

            composer.q(false);
            composer.q(true);
            // The Keep button comes after the loop with the Tonal kind, the e24.B() icon and the
            // size-keep tag. It passes onKeep as is, without a cached wrapper.
            String keepText = v55.H(2131886688, composer);
            hx3 keepIcon = e24.B();
            f85 keepModifier = ul6.Y(modifier, "size-keep");
            ClDialogButtonKt.ClDialogButton(keepText, onKeep, ClDialogButtonKind.Tonal, null, keepModifier, false, false, keepIcon, false, composer, 100688256, 104);
         } else {
            composer.V();
         }

         return unit;
      }
      // Lounge row: there is no scope argument to fold in, so only bit 1 and mask 0x11 against 16
      // decide whether to draw.
      case 2: {
         LoungeRow row = (LoungeRow)firstValue;
         o81 cardContent = (o81)secondValue;
         LoungeMetrics metrics = (LoungeMetrics)thirdValue;
         String focusedRowId = (String)fourthValue;
         LoungeCard focusedCard = (LoungeCard)fifthValue;
         tc3 composer = (tc3)o1;
         int changed = (Integer)o2;
         if (composer.S(changed & 1, (changed & 0x11) != 16)) {
            String title = row.title;
            String rowId = row.id;
            List trailing = e24.Q(row.trailingCard);
            // The card list is row.cards joined by o41.V0 with the list e24.Q makes from
            // trailingCard. The focus flag and focusedCard are passed only when m44.v matches
            // rowId to focusedRowId, so every other row gets false and null.
            LoungeContentKt.LoungeRowContent(title, rowId, o41.V0(row.cards, trailing), cardContent, metrics, m44.v(rowId, focusedRowId), m44.v(rowId, focusedRowId) ? focusedCard : null, composer, 2097152);
         } else {
            composer.V();
         }

         return unit;
      }
      // Toast overlay: works out insets that keep the toast away from the status cluster, builds
      // enter and exit transitions from motion, and shows the toast content (eb over toastState
      // and toastValue) through gg9.f.
      case 3: {
         a08 visibleState = (a08)firstValue;
         ClMotion motion = (ClMotion)secondValue;
         a08 boundsState = (a08)thirdValue;
         fd5 toastState = (fd5)fourthValue;
         a08 toastValue = (a08)fifthValue;
         ki0 scope = (ki0)o;
         tc3 composer = (tc3)o1;
         int changed = (Integer)o2;
         if ((changed & 6) == 0) {
            changed |= composer.f(scope) ? 4 : 2;
         }

         if (composer.S(changed & 1, (changed & 0x13) != 18)) {
            float maxWidth = scope.c();
            StatusClusterBounds bounds = (StatusClusterBounds)boundsState.getValue();
            // keep the toast clear of the status cluster: beside it if there is room, else below it
            ToastAvoidance avoidance;
            if (bounds == null) {
               avoidance = ToastAvoidance.None;
            } else {
               // endInset is the part of the width from the cluster's left edge plus 12, floored
               // at 0. For example, maxWidth 800 and left 700 give 112, and a left edge past
               // maxWidth + 12 gives 0.
               float overlap = maxWidth - bounds.left + 12.0F;
               da2 overlapDp = new da2(overlap);
               da2 zeroDp = new da2(0.0F);
               float endInset = (overlapDp.compareTo(zeroDp) < 0 ? zeroDp : overlapDp).c;
               // The side placement needs at least 240 left after endInset and a further 32. With
               // 800 and 112 that is 656, so the toast sits beside the cluster. With maxWidth 360
               // and left 200 it is 156, so the toast drops to bounds.bottom + 8.
               if (da2.a(maxWidth - endInset - 32.0F, 240.0F) >= 0) {
                  avoidance = new ToastAvoidance(endInset, 0.0F, null);
               } else {
                  avoidance = new ToastAvoidance(0.0F, bounds.bottom + 8.0F, null);
               }
            }

            // A null visibleState counts as hidden. Otherwise the state's Boolean value decides
            // visibility.
            boolean visible = visibleState != null && (Boolean)visibleState.getValue();
            jk2 enter;
            // With reduceMotion, enter uses jk2.b and exit uses mn2.b, with no slide or fade.
            // Otherwise enter combines a Default-speed slide with a fade, and exit combines a
            // Fast-speed slide with a fade.
            if (motion.reduceMotion) {
               composer.c0(-418559578);
               composer.q(false);
               enter = jk2.b;
            } else {
               composer.c0(-418558680);
               ClMotionSpeed speed = ClMotionSpeed.Default;
               eu2 slideSpec = motion.slideSpec(speed);
               // The xd5(11) offset lambda for entering and xd5(12) for exiting each have their
               // own cache slot, read only in their own branch.
               Object cachedOffset = composer.N();
               if (cachedOffset == empty) {
                  cachedOffset = new xd5(11);
                  composer.m0(cachedOffset);
               }

               enter = ek2.l(slideSpec, (e83)cachedOffset).a(ek2.e(motion.fadeSpec(speed), 2));
               composer.q(false);
            }

            mn2 exit;
            if (motion.reduceMotion) {
               composer.c0(-418554714);
               composer.q(false);
               exit = mn2.b;
            } else {
               composer.c0(-418553758);
               ClMotionSpeed speed = ClMotionSpeed.Fast;
               eu2 slideSpec = motion.slideSpec(speed);
               Object cachedOffset = composer.N();
               if (cachedOffset == empty) {
                  cachedOffset = new xd5(12);
                  composer.m0(cachedOffset);
               }

               e83 targetOffset = (e83)cachedOffset;
               ju8 exitDefaults = ek2.a;
               wq0 offsetWrapper = new wq0(targetOffset, 4);
               exit = (new mn2(new ms8(null, new kt7(slideSpec, offsetWrapper), null, null, null, 125))).a(ek2.f(motion.fadeSpec(speed), 2));
               composer.q(false);
            }

            qd0 topEnd = ag2.Y;
            f85 alignedModifier = ji0.a.a(modifier, topEnd);
            float endInset = avoidance.endInset;
            // avoidance supplies topInset and endInset as the top and end padding of the top-end
            // aligned box. With no cluster bounds, whatever ToastAvoidance.None holds is applied.
            gg9.f(visible, h35.Q(alignedModifier, 0.0F, avoidance.topInset, endInset, 0.0F, 9), enter, exit, null, mq1.Q(-1479067238, new eb(21, toastState, toastValue), composer), composer, 196608, 16);
         } else {
            composer.V();
         }

         return unit;
      }
      // Pause sub-page dispatcher: the manual page is checked first, then pageToSub maps the page
      // to a sub that selects conversation, account, report, online or lobby content.
      case 4: {
         String manualSource = (String)fourthValue;
         OverLauncherPauseSlots slots = (OverLauncherPauseSlots)firstValue;
         PauseNotifications notifications = (PauseNotifications)secondValue;
         OverLauncherPauseUi ui = (OverLauncherPauseUi)thirdValue;
         OverLauncherPauseActions actions = (OverLauncherPauseActions)fifthValue;
         PauseSubPage page = (PauseSubPage)o;
         tc3 composer = (tc3)o1;
         int changed = (Integer)o2;
         if ((changed & 6) == 0) {
            // Bit 8 of the mask decides how the page is checked: composer.f when the bit is clear
            // and composer.h when it is set.
            changed |= ((changed & 8) == 0 ? composer.f(page) : composer.h(page)) ? 4 : 2;
         }

         if (composer.S(changed & 1, (changed & 0x13) != 18)) {
            // The manual viewer is used only when the id matches manual and manualSource is
            // non-null. A manual id with a null source falls through to pageToSub.
            if (m44.v(page.id, "manual") && manualSource != null) {
               composer.c0(-1865420804);
               PauseManualViewerKt.PauseManualPage(0, composer, null, manualSource);
               composer.q(false);
            } else {
               composer.c0(-1993397658);
               OverLauncherSub sub = OverLauncherPauseModelKt.pageToSub(page);
               if (sub instanceof OverLauncherSub.Conversation) {
                  composer.c0(-1865416418);
                  // A null notifications object hands null to the conversation in place of its
                  // conversation notifications.
                  OverLauncherPauseContentKt.showConversation(slots, (OverLauncherSub.Conversation)sub, notifications != null ? notifications.conversation : null, composer, 0);
                  composer.q(false);
               } else if (m44.v(sub, OverLauncherSub.Account.instance)) {
                  composer.c0(-1993212278);
                  AccountPanel accountPanel = slots.accountPanel;
                  // A missing accountPanel emits an empty group and no account page.
                  if (accountPanel == null) {
                     composer.c0(-1993212279);
                     composer.q(false);
                  } else {
                     composer.c0(-1993212278);
                     boolean busy = ui.accountBusy;
                     // The picker request uses the IMAGE mime type. The jt5 result handler is
                     // rebuilt only when actions changes, and the yo5 pick callback when actions
                     // or pickerLauncher changes.
                     es2 pickerRequest = new es2(FileType.IMAGE.mimeType);
                     boolean actionsChanged = composer.f(actions);
                     Object cachedResult = composer.N();
                     if (actionsChanged || cachedResult == empty) {
                        cachedResult = new jt5(actions, 0);
                        composer.m0(cachedResult);
                     }

                     g56 pickerLauncher = vw9.Y(pickerRequest, (e83)cachedResult, composer);
                     boolean launcherChanged = composer.f(actions) | composer.h(pickerLauncher);
                     Object cachedPick = composer.N();
                     if (launcherChanged || cachedPick == empty) {
                        cachedPick = new yo5(3, actions, pickerLauncher);
                        composer.m0(cachedPick);
                     }

                     b83 onPickPicture = (b83)cachedPick;
                     b83 onClearPicture = actions.onClearPicture;
                     // Clearing uses actions.onClearPicture directly. The page content lambda zh3
                     // wraps accountPanel, and busy comes from ui.accountBusy.
                     PauseHostPagesKt.PauseAccountPage(busy, new PauseProfileActions(onPickPicture, onClearPicture), null, mq1.Q(1834033514, new zh3(accountPanel, 19), composer), composer, 3072);
                     composer.q(false);
                  }

                  composer.q(false);
               } else if (m44.v(sub, OverLauncherSub.Report.instance)) {
                  composer.c0(-1865402529);
                  composer.c0(-924953623);
                  // If qq4.a gives no owner, cd2.s is called with the message and invoke returns
                  // null rather than the unit value. Otherwise the view model is obtained from the
                  // owner.
                  t59 owner = qq4.a(composer);
                  if (owner == null) {
                     cd2.s("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                     return null;
                  }

                  im1 factory = l44.h(owner);
                  d67 viewModelScope = da4.a(composer);
                  // kh0.Q0 receives the ReportViewModel class, owner.e(), the factory from l44.h
                  // and the value from da4.a, and the result is cast to ReportViewModel for the
                  // panel.
                  j59 viewModel = kh0.Q0(qo6.a.getOrCreateKotlinClass(ReportViewModel.class), owner.e(), factory, viewModelScope);
                  composer.q(false);
                  ReportPanelKt.ReportPanel((ReportViewModel)viewModel, true, null, composer, 56);
                  composer.q(false);
               } else if (sub instanceof OverLauncherSub.Online) {
                  composer.c0(-1992786152);
                  OnlineSurfaces onlineSurfaces = slots.onlineSurfaces;
                  // Without onlineSurfaces an empty group is emitted. Otherwise the ht5 callback
                  // is cached, rebuilt when ui or actions changes, and onlineSurfaces.show() is
                  // called while drawing.
                  if (onlineSurfaces == null) {
                     composer.c0(-1992786153);
                     composer.q(false);
                  } else {
                     composer.c0(-1865398742);
                     boolean inputsChanged = composer.f(ui) | composer.f(actions);
                     Object cachedAction = composer.N();
                     if (inputsChanged || cachedAction == empty) {
                        cachedAction = new ht5(ui, actions, 1);
                        composer.m0(cachedAction);
                     }

                     b83 onOpen = (b83)cachedAction;
                     onlineSurfaces.show();
                     composer.q(false);
                  }

                  composer.q(false);
               } else if (sub instanceof OverLauncherSub.Lobby) {
                  composer.c0(-1992655177);
                  NearbyRoomPage roomPage = slots.nearbyRoomPage;
                  if (roomPage == null) {
                     composer.c0(-1992655178);
                     composer.q(false);
                  } else {
                     composer.c0(-1865394517);
                     // The Lobby sub carries the roomId. The room page receives it together with
                     // the cached ht5 built from ui, actions and 2, plus actions.onBack.
                     String roomId = ((OverLauncherSub.Lobby)sub).roomId;
                     boolean inputsChanged = composer.f(ui) | composer.f(actions);
                     Object cachedAction = composer.N();
                     if (inputsChanged || cachedAction == empty) {
                        cachedAction = new ht5(ui, actions, 2);
                        composer.m0(cachedAction);
                     }

                     roomPage.Content(roomId, (b83)cachedAction, actions.onBack, composer);
                     composer.q(false);
                  }

                  composer.q(false);
               } else {
                  // A null sub emits an empty group. Any non-null sub not matched above throws the
                  // value dc8.m returns.
                  if (sub != null) {
                     throw dc8.m(-1865418468, composer, false);
                  }

                  composer.c0(-1865386583);
                  composer.q(false);
               }

               composer.q(false);
            }
         } else {
            composer.V();
         }

         return unit;
      }
      // Manual viewer: Loading shows hg6.a centered, Failed shows an error text and Ready shows
      // ReadyPage. A page status overlay is added whenever readyState is non-null.
      case 5: {
         ManualViewState state = (ManualViewState)firstValue;
         f87 pagerState = (f87)secondValue;
         e83 onPageChanged = (e83)thirdValue;
         e83 onZoomChanged = (e83)fourthValue;
         ManualViewState.Ready readyState = (ManualViewState.Ready)fifthValue;
         ki0 scope = (ki0)o;
         tc3 composer = (tc3)o1;
         int changed = (Integer)o2;
         qd0 center = ag2.e0;
         if ((changed & 6) == 0) {
            changed |= composer.f(scope) ? 4 : 2;
         }

         if (composer.S(changed & 1, (changed & 0x13) != 18)) {
            boolean loading = m44.v(state, ManualViewState.Loading.INSTANCE);
            ji0 box = ji0.a;
            if (loading) {
               composer.c0(-516211964);
               hg6.a(box.a(modifier, center), 0L, 0.0F, 0L, 0, 0.0F, composer, 0, 62);
               composer.q(false);
            } else if (state instanceof ManualViewState.Failed) {
               composer.c0(1177408228);
               // ManualError.Locked selects one string resource and every other error selects the
               // other. The text is padded by 24, centered and tagged pauseManualError.
               String message = v55.H(((ManualViewState.Failed)state).error == ManualError.Locked ? 2131887101 : 2131887111, composer);
               t08 themeLocal = tz4.b;
               ri8 textStyle = ((pz4)composer.j(themeLocal)).b.j;
               long textColor = ((pz4)composer.j(themeLocal)).a.q;
               wh8.b(message, ul6.Y(h35.M(box.a(modifier, center), 24.0F), "pauseManualError"), textColor, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, textStyle, composer, 0, 0, 131064);
               composer.q(false);
            } else {
               // A state that is none of Loading, Failed or Ready throws the value dc8.m returns.
               if (!(state instanceof ManualViewState.Ready)) {
                  throw dc8.m(-516213122, composer, false);
               }

               composer.c0(-516195493);
               // ReadyPage receives scope.c(), the value other cases treat as the maximum width,
               // along with the pager state and both callbacks.
               PauseManualViewerKt.ReadyPage((ManualViewState.Ready)state, scope.c(), pagerState, onPageChanged, onZoomChanged, composer, 0);
               composer.q(false);
            }

            // readyState comes from the fifth field, separate from state, so the status overlay
            // can appear even while state is Loading or Failed.
            if (readyState != null) {
               composer.c0(-516192670);
               PauseManualViewerKt.PageStatus(readyState, box.a(modifier, ag2.h0), composer, 0);
            } else {
               composer.c0(1177951193);
            }

            composer.q(false);
         } else {
            composer.V();
         }

         return unit;
      }
      // Suspended overview: the LocalFitLevel value chooses between a compact single-tile row, a
      // fitted header row and a dashboard header with a closing actions row.
      case 6: {
         PauseLead.Suspended suspended = (PauseLead.Suspended)firstValue;
         o81 rowContent = (o81)secondValue;
         b23 focusRequester = (b23)thirdValue;
         b83 onResume = (b83)fourthValue;
         b23 actionsFocus = (b23)fifthValue;
         s51 columnScope = (s51)o;
         tc3 composer = (tc3)o1;
         int changed = (Integer)o2;
         ou spaced = xx5.a;
         pd0 centerVertically = ag2.k0;
         Integer actionsChanged = 54;
         if ((changed & 6) == 0) {
            changed |= composer.f(columnScope) ? 4 : 2;
         }

         if (composer.S(changed & 1, (changed & 0x13) != 18)) {
            PauseCardColors colors = PauseCardColorsKt.currentPauseCardColors(composer);
            t08 fitLocal = FitLayoutKt.LocalFitLevel;
            int fitted;
            // fitted is 1 for any level above 0. A level of 2 or more with at least one item
            // instead selects the compact tile row below.
            if (((Number)composer.j(fitLocal)).intValue() > 0) {
               fitted = 1;
            } else {
               fitted = 0;
            }

            // leadActions is invoked once on each path: with TRUE in the compact row, with FALSE
            // in the fitted header row, or with FALSE in the closing row when not fitted.
            o81 leadActions = mq1.Q(-1103337752, new th4(onResume, actionsFocus, focusRequester, suspended, 10), composer);
            if (((Number)composer.j(fitLocal)).intValue() >= 2 && !suspended.items.isEmpty()) {
               // tight layouts show only the first suspended item as a tile
               composer.c0(1118801780);
               // Only the first item is shown. Its id builds the tag, so id abc gives
               // pauseSuspendedOverviewTile:abc, and the tile receives focusRequester.
               o36 firstItem = (o36)o41.C0(suspended.items);
               f85 rowModifier = vs7.e(modifier, 1.0F);
               py6 rowPolicy = oy6.a(spaced, centerVertically, composer, 48);
               int hash = Long.hashCode(composer.T);
               k46 locals = composer.l();
               f85 materialized = jy.M(composer, rowModifier);
               ba1.d.getClass();
               jb1 factory = aa1.b;
               composer.g0();
               if (composer.S) {
                  composer.k(factory);
               } else {
                  composer.p0();
               }

               yz4.v(aa1.f, composer, rowPolicy);
               yz4.v(aa1.e, composer, locals);
               Integer boxedHash = hash;
               yz4.v(aa1.g, composer, boxedHash);
               yz4.u(aa1.h, composer);
               yz4.v(aa1.d, composer, materialized);
               String title = firstItem.b;
               ri8 textStyle = ((pz4)composer.j(tz4.b)).b.x;
               long textColor = colors.textColor;
               lf4 weight = new lf4(1.0F, true);
               String itemId = firstItem.a;
               f85 tileModifier = gg9.u(ul6.Y(weight, "pauseSuspendedOverviewTile:".concat(itemId)), focusRequester);
               SurfaceKind rowKind = SurfaceKind.Row;
               long containerColor = colors.containerFor(ClTheme.current(composer).surfaces.of(rowKind).color);
               SurfaceKind chipKind = SurfaceKind.Chip;
               long chipColor = ClTheme.current(composer).surfaces.of(chipKind).color;
               s41 focusColor = colors.focusColor;
               // The accent falls back to the chip surface color when colors.focusColor is null.
               long accentColor = focusColor != null ? focusColor.a : chipColor;
               ClSurface surface = ClTheme.current(composer).surfaces.of(rowKind);
               // The j26 click lambda captures suspended and firstItem, and is rebuilt when either
               // changes.
               boolean itemChanged = composer.f(suspended) | composer.f(firstItem);
               Object cachedClick = composer.N();
               if (itemChanged || cachedClick == empty) {
                  cachedClick = new j26(suspended, firstItem, 0);
                  composer.m0(cachedClick);
               }

               wh8.b(title, h35.M(PauseSurfaceKt.pauseSurface(tileModifier, containerColor, accentColor, null, null, (b83)cachedClick, false, false, surface, null, composer, 0, 0, 3564), 8.0F), textColor, null, 0L, null, null, null, 0L, null, 0L, 2, false, 1, 0, null, textStyle, composer, 0, 24960, 110584);
               leadActions.invoke(Boolean.TRUE, composer, actionsChanged);
               composer.q(true);
               composer.q(false);
            } else {
               composer.c0(1119861763);
               composer.q(false);
               if (fitted != 0) {
                  composer.c0(1119962637);
                  f85 rowModifier = vs7.e(modifier, 1.0F);
                  py6 rowPolicy = oy6.a(spaced, centerVertically, composer, 48);
                  int hash = Long.hashCode(composer.T);
                  k46 locals = composer.l();
                  f85 materialized = jy.M(composer, rowModifier);
                  ba1.d.getClass();
                  jb1 factory = aa1.b;
                  composer.g0();
                  if (composer.S) {
                     composer.k(factory);
                  } else {
                     composer.p0();
                  }

                  yz4.v(aa1.f, composer, rowPolicy);
                  yz4.v(aa1.e, composer, locals);
                  Integer boxedHash = hash;
                  yz4.v(aa1.g, composer, boxedHash);
                  yz4.u(aa1.h, composer);
                  yz4.v(aa1.d, composer, materialized);
                  String heading = v55.H(2131887881, composer);
                  ri8 textStyle = ((pz4)composer.j(tz4.b)).b.x;
                  long textColor = colors.textColor;
                  wh8.b(heading, new lf4(1.0F, true), textColor, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, textStyle, composer, 0, 0, 131064);
                  leadActions.invoke(Boolean.FALSE, composer, actionsChanged);
                  composer.q(true);
                  composer.q(false);
               } else {
                  composer.c0(1120279302);
                  PauseDashboardCardsKt.DashboardHeader(v55.H(2131887881, composer), null, null, composer, 48, 4);
                  composer.q(false);
               }

               // An empty items list shows only a section label. This path is reachable because
               // the compact branch requires at least one item.
               if (suspended.items.isEmpty()) {
                  composer.c0(1120409750);
                  PauseOverviewKt.sectionLabel(v55.H(2131887776, composer), composer, 0);
                  composer.q(false);
               } else {
                  composer.c0(1120615032);
                  // changed & 0xe passes the columnScope bits that the mask check merged in on to
                  // suspendedRow.
                  PauseOverviewKt.suspendedRow(columnScope, suspended, rowContent, colors, focusRequester, composer, changed & 0xe);
                  composer.q(false);
               }

               // Non-fitted layouts put leadActions in a separate full-width row after the
               // content, arranged with xx5.b and ag2.j0.
               if (fitted == 0) {
                  composer.c0(-2042058025);
                  f85 rowModifier = vs7.e(modifier, 1.0F);
                  py6 rowPolicy = oy6.a(xx5.b, ag2.j0, composer, 6);
                  int hash = Long.hashCode(composer.T);
                  k46 locals = composer.l();
                  f85 materialized = jy.M(composer, rowModifier);
                  ba1.d.getClass();
                  jb1 factory = aa1.b;
                  composer.g0();
                  if (composer.S) {
                     composer.k(factory);
                  } else {
                     composer.p0();
                  }

                  yz4.v(aa1.f, composer, rowPolicy);
                  yz4.v(aa1.e, composer, locals);
                  Integer boxedHash = hash;
                  yz4.v(aa1.g, composer, boxedHash);
                  yz4.u(aa1.h, composer);
                  yz4.v(aa1.d, composer, materialized);
                  leadActions.invoke(Boolean.FALSE, composer, actionsChanged);
                  composer.q(true);
               } else {
                  composer.c0(1120795235);
               }

               composer.q(false);
            }
         } else {
            composer.V();
         }

         return unit;
      }
      case 7:
         return this.renderMediaColumn(o, o1, o2);
      // Profile menu: optional switcher slot content, then two labelled dropdown items, each tied
      // to menuState.
      default: {
         ProfileSwitcherSlot slot = (ProfileSwitcherSlot)firstValue;
         b83 onTopItem = (b83)secondValue;
         b83 onBottomItem = (b83)thirdValue;
         fd5 menuState = (fd5)fourthValue;
         fd5 switcherState = (fd5)fifthValue;
         tc3 composer = (tc3)o1;
         int changed = (Integer)o2;
         float barHeight = StreamBarKt.StreamBarHeight;
         if (composer.S(changed & 1, (changed & 0x11) != 16)) {
            // A null slot emits an empty group. The ut0 callback over menuState and switcherState
            // has no change check, so it is made only on first use.
            if (slot == null) {
               composer.c0(1396449039);
               composer.q(false);
            } else {
               composer.c0(-1201879246);
               Object cachedSwitch = composer.N();
               if (cachedSwitch == empty) {
                  cachedSwitch = new ut0(6, menuState, switcherState);
                  composer.m0(cachedSwitch);
               }

               slot.Content((b83)cachedSwitch, composer, 6);
               composer.q(false);
            }

            String topText = v55.H(2131889175, composer);
            hx3 topIcon = k15.m();
            // Each l1 wrapper pairs its callback with menuState and is rebuilt only when that
            // callback changes. The two items differ in text, icon, callback and the final 12 or
            // 13.
            boolean topChanged = composer.f(onTopItem);
            Object cachedTop = composer.N();
            if (topChanged || cachedTop == empty) {
               cachedTop = new l1(onTopItem, menuState, 12);
               composer.m0(cachedTop);
            }

            ClDropdownItemKt.ClDropdownItemWithLabel(topText, topIcon, (b83)cachedTop, null, false, false, false, false, composer, 1572864, 184);
            String bottomText = v55.H(2131887761, composer);
            hx3 bottomIcon = wz4.q();
            boolean bottomChanged = composer.f(onBottomItem);
            Object cachedBottom = composer.N();
            if (bottomChanged || cachedBottom == empty) {
               cachedBottom = new l1(onBottomItem, menuState, 13);
               composer.m0(cachedBottom);
            }

            ClDropdownItemKt.ClDropdownItemWithLabel(bottomText, bottomIcon, (b83)cachedBottom, null, false, false, false, false, composer, 1572864, 184);
         } else {
            composer.V();
         }

         return unit;
      }
      }
   }

   /**
    * General constructor: the values go into first to fifth in argument order, and variant selects
    * the invoke case that will cast them.
    */
   public OverLauncherPauseLambda(Object first, Object second, Object third, Object fourth, Object fifth, int variant) {
      this.variant = variant;
      this.first = first;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
      this.fifth = fifth;
   }
}
