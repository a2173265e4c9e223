/*
 * Builds an expandable add-menu button out of two nested layout nodes. FabMenuContainer fills in
 * theme colors and default size selectors, animates a 0-to-1 progress from expanded, and hands
 * everything to FabMenu. FabMenu sizes an outer box from tabIndicator. It then decorates an inner
 * box with a remembered shape, draw block, handler, toggle ripple and placement before running the
 * menu content in an AddMenuScope. Each derived object is remembered and rebuilt only when the
 * inputs it captures change. The rememberedValue and updateRememberedValue pairs must run in the
 * same order on every pass, because each pair reads the next slot.
 */
package unnamed;

import com.k2.consolelauncher.shortcuts.presentation.ComposableSingletons$AddMenuKt;

/**
 * Expanding add-menu FAB and its wrapper that supplies default colors, sizes and the expand animation.
 */
public abstract class FabMenuKt {
   /**
    * The same 56, 16 and 28 values appear again as literals in FabMenuContainer's default
    * selectors, so changing a constant here does not change those defaults.
    */
   public static final float FAB_SIZE = 56.0F;
   public static final float FAB_PADDING = 16.0F;
   public static final float MENU_SIZE = 56.0F;
   public static final float MENU_OFFSET = 28.0F;
   public static final float MENU_ELEVATION = DpKt.dp2;

   /**
    * Lays out an outer box sized by tabIndicator that holds a toggleable inner box. When called
    * from FabMenuContainer, onClick carries that caller's remembered progress reader rather than a
    * click handler. It is captured by the shape, handler, placement and scope objects.
    */
   public static final void FabMenu(
      boolean expanded,
      UnaryCallback onExpandedChange,
      Function0 onClick,
      ActionChain modifier,
      UnaryCallback tabContent,
      NodeSpacing tabArrangement,
      UnaryCallback tabIndicator,
      UnaryCallback tabModifier,
      Composer $composer,
      int $changed
   ) {
      $composer.startRestartGroup(2138014434);
      int dirty;
      // Each parameter owns a three-bit group of $changed. A zero group means the caller left that
      // parameter open, so it is compared here and recorded as "different" or "same": 4 or 2 for
      // expanded, 32 or 16 for onExpandedChange, and so on up the bits.
      if (($changed & 6) == 0) {
         dirty = ($composer.changedBoolean(expanded) ? 4 : 2) | $changed;
      } else {
         dirty = $changed;
      }

      if (($changed & 0x30) == 0) {
         dirty |= $composer.changedInstance(onExpandedChange) ? 32 : 16;
      }

      if (($changed & 0x180) == 0) {
         dirty |= $composer.changedInstance(onClick) ? 256 : 128;
      }

      if (($changed & 0xc00) == 0) {
         dirty |= $composer.changed(modifier) ? 2048 : 1024;
      }

      if (($changed & 0x6000) == 0) {
         dirty |= $composer.changedInstance(tabContent) ? 16384 : 8192;
      }

      if ((0x30000 & $changed) == 0) {
         dirty |= $composer.changed(tabArrangement) ? 131072 : 65536;
      }

      if (($changed & 0x180000) == 0) {
         dirty |= $composer.changedInstance(tabIndicator) ? 1048576 : 524288;
      }

      if (($changed & 0xc00000) == 0) {
         dirty |= $composer.changedInstance(tabModifier) ? 8388608 : 4194304;
      }

      int contentBits = 0x6000000 & $changed;
      // menuContent is a fixed singleton but still takes the ninth group. FabMenuContainer presets
      // that group, so this comparison is skipped when called from there.
      ComposeLambda2 menuContent = ComposableSingletons$AddMenuKt.addMenuContent;
      if (contentBits == 0) {
         dirty |= $composer.changedInstance(menuContent) ? 67108864 : 33554432;
      }

      // The masked value equals 38347922 only when bit 0 is clear and all nine groups have their
      // lowest state bit set, as "same" does (2, 16, 128, ...). Only then is the whole body
      // skipped.
      if ($composer.shouldExecute((dirty & 0x2492493) != 38347922, dirty & 1)) {
         $composer.startDefaults();
         if (($changed & 1) != 0 && !$composer.getDefaultsInvalid()) {
            $composer.skipToGroupEnd();
         }

         $composer.endDefaults();
         // The indicator counts as changed when its group says "different" (1048576), or when the
         // group was left open and the composer sees a new instance. The remembered size is
         // re-derived only in those cases.
         int indicatorBits = 0x380000 & dirty ^ 0x180000;
         boolean indicatorChanged = indicatorBits > 1048576 && $composer.changed(tabIndicator) || (dirty & 0x180000) == 1048576;
         Object remembered = $composer.rememberedValue();
         Any empty = DefaultHolder.DEFAULT;
         if (indicatorChanged || remembered == empty) {
            // tabIndicator is called with 0, and the dp it returns becomes the fixed size of the
            // outer box.
            float indicatorSize = ((DpValue)tabIndicator.invoke(0.0F)).value;
            DpValue sizeValue = new DpValue(indicatorSize);
            $composer.updateRememberedValue(sizeValue);
            remembered = sizeValue;
         }

         float menuSize = ((DpValue)remembered).value;
         ActionChain sizeModifier = SizeModifier.size(ModifierCompanion.INSTANCE, menuSize);
         // The outer box positions its child by tabArrangement; the inner box further down uses a
         // fixed box alignment instead.
         MeasurePolicy outerPolicy = ObjectHolderState.boxMeasurePolicy(tabArrangement, false);
         int keyHash = Long.hashCode($composer.compoundKeyHash);
         CompositionLocals locals = $composer.currentLocals();
         ActionChain outerModifier = DrawContextHelper.materializeModifier($composer, sizeModifier);
         ComposeNodeDefaults.COMPANION.getClass();
         NodeFactory factory = ComposeNodeSlots.nodeFactory;
         // A node is created only while inserting new content. On later passes the existing node
         // is reused, and only the setters below apply changes.
         $composer.startReusableNode();
         if ($composer.inserting) {
            $composer.createNode(factory);
         } else {
            $composer.useNode();
         }

         // Measure policy, locals, key hash and modifier are applied to the node just created or
         // reused. They must come after startReusableNode and before the matching end(true).
         ComposeNodeSetter setMeasurePolicy = ComposeNodeSlots.setMeasurePolicy;
         ComposeUtils.set(setMeasurePolicy, $composer, outerPolicy);
         ComposeNodeSetter setLocals = ComposeNodeSlots.setLocals;
         ComposeUtils.set(setLocals, $composer, locals);
         Integer keyHashValue = keyHash;
         ComposeNodeSetter setKeyHash = ComposeNodeSlots.setKeyHash;
         ComposeUtils.set(setKeyHash, $composer, keyHashValue);
         NodeSetter nodeUpdate = ComposeNodeSlots.nodeUpdate;
         ComposeUtils.update(nodeUpdate, $composer);
         ComposeNodeSetter setModifier = ComposeNodeSlots.setModifier;
         ComposeUtils.set(setModifier, $composer, outerModifier);
         DensityScope density = (DensityScope)$composer.consume(LocalDensity.KEY);
         boolean sizeChanged = $composer.changedFloat(menuSize);
         Object rememberedRadius = $composer.rememberedValue();
         if (sizeChanged || rememberedRadius == empty) {
            // radius of the circle enclosing the menu box
            double half = density.toPx(menuSize) / 2.0F;
            // For example, a 56 dp box at density 2 is 112 px, so half is 56 px. hypot(56, 56) is
            // about 79.2 px, which converts back to about 39.6 dp. That value bounds the ripple
            // below.
            float radius = density.toDp((float)Math.hypot(half, half));
            DpValue radiusValue = new DpValue(radius);
            $composer.updateRememberedValue(radiusValue);
            rememberedRadius = radiusValue;
         }

         float rippleRadius = ((DpValue)rememberedRadius).value;
         boolean densityChanged = $composer.changed(density);
         int clickBits = dirty & 0x380;
         // A clickBits value of 256 means onClick's group reported "different". A density change,
         // an onClick change or a tabModifier change rebuilds the shape, because the shape's
         // lambda captures all three.
         boolean shapeInputsChanged = densityChanged | clickBits == 256;
         int modifierBits = dirty & 0x1c00000 ^ 0xc00000;
         boolean modifierChanged;
         if ((modifierBits <= 8388608 || !$composer.changed(tabModifier)) && (dirty & 0xc00000) != 8388608) {
            modifierChanged = false;
         } else {
            modifierChanged = true;
         }

         boolean shapeChanged = shapeInputsChanged | modifierChanged;
         Object rememberedShape = $composer.rememberedValue();
         if (shapeChanged || rememberedShape == empty) {
            rememberedShape = new PathShape(new ComposeContentLambda2(density, tabModifier, onClick, 5));
            $composer.updateRememberedValue(rememberedShape);
         }

         PathShape shape = (PathShape)rememberedShape;
         boolean shapeInstanceChanged = $composer.changed(shape);
         Object rememberedBlock = $composer.rememberedValue();
         if (shapeInstanceChanged || rememberedBlock == empty) {
            // The draw block depends only on the shape instance, so it is rebuilt exactly when a
            // new shape was remembered.
            rememberedBlock = new MultiCaseAction(shape, 15);
            $composer.updateRememberedValue(rememberedBlock);
         }

         ActionChain blockModifier = ModifierExtensions.withBlock(modifier, (UnaryCallback)rememberedBlock);
         boolean densityChangedAgain = $composer.changed(density);
         // The handler captures density, tabContent, onClick and tabModifier, so a change in any
         // one of them rebuilds it. tabContent uses the same "different, or open and changed" test
         // as tabIndicator.
         boolean handlerChanged = (modifierBits > 8388608 && $composer.changed(tabModifier) || (dirty & 0xc00000) == 8388608)
            | densityChangedAgain
            | clickBits == 256
            | ((0xe000 & dirty ^ 0x6000) > 16384 && $composer.changed(tabContent) || (dirty & 0x6000) == 16384);
         Object rememberedHandler = $composer.rememberedValue();
         if (handlerChanged || rememberedHandler == empty) {
            rememberedHandler = new LambdaDispatcher(density, tabContent, onClick, tabModifier, 7);
            $composer.updateRememberedValue(rememberedHandler);
         }

         // toggleable reports the flipped value of expanded through onExpandedChange on each
         // toggle. Its ripple uses rippleRadius and the remembered shape.
         ActionChain fabMenuModifier = ModifierExtensions.toggleable(
            DrawContextHelper.withHandler(blockModifier, (UnaryCallback)rememberedHandler),
            expanded,
            null,
            RippleFactory.ripple(false, rippleRadius, 0L, shape, false, 245),
            true,
            null,
            onExpandedChange
         );
         // Placement captures tabIndicator and onClick, so only those two groups decide whether it
         // is rebuilt.
         boolean placementChanged = clickBits == 256
            | (indicatorBits > 1048576 && $composer.changed(tabIndicator) || (dirty & 0x180000) == 1048576);
         Object rememberedPlacement = $composer.rememberedValue();
         if (placementChanged || rememberedPlacement == empty) {
            rememberedPlacement = new MenuPlacementLambda(tabIndicator, onClick, 1);
            $composer.updateRememberedValue(rememberedPlacement);
         }

         // The placement lambda is appended after the handler and toggle in the inner box's
         // modifier chain.
         ActionChain placedModifier = LayoutModifiers.layout(fabMenuModifier, (ComposeLambda32)rememberedPlacement);
         MeasurePolicy innerPolicy = ObjectHolderState.boxMeasurePolicy(HorizontalArrangement.boxAlignment, false);
         int innerKeyHash = Long.hashCode($composer.compoundKeyHash);
         CompositionLocals innerLocals = $composer.currentLocals();
         ActionChain innerModifier = DrawContextHelper.materializeModifier($composer, placedModifier);
         $composer.startReusableNode();
         if ($composer.inserting) {
            $composer.createNode(factory);
         } else {
            $composer.useNode();
         }

         ComposeUtils.set(setMeasurePolicy, $composer, innerPolicy);
         ComposeUtils.set(setLocals, $composer, innerLocals);
         // For the inner node, the key-hash set and the update call go through a single
         // applyKeyHash call.
         ModuleRegistrar.applyKeyHash(innerKeyHash, $composer, setKeyHash, $composer, nodeUpdate);
         ComposeUtils.set(setModifier, $composer, innerModifier);
         boolean scopeChanged = clickBits == 256;
         Object rememberedScope = $composer.rememberedValue();
         if (scopeChanged || rememberedScope == empty) {
            // The scope handed to the content captures only onClick, so it is rebuilt only when
            // onClick's group says "different".
            rememberedScope = new AddMenuScope(onClick);
            $composer.updateRememberedValue(rememberedScope);
         }

         // The shift moves menuContent's group from bits 25–27 down to bits 4–6 before the flags
         // are passed to the content lambda.
         menuContent.invoke((AddMenuScope)rememberedScope, $composer, Integer.valueOf(dirty >> 21 & 0x70));
         // The first end closes the inner box and the second closes the outer box, matching the
         // two startReusableNode calls.
         $composer.end(true);
         $composer.end(true);
      } else {
         $composer.skipToGroupEnd();
      }

      // A null scope means nothing can restart this call. Otherwise the scope gets a restart
      // lambda holding the same arguments and the original $changed.
      ComposeScope scope = $composer.endRestartGroup();
      if (scope != null) {
         scope.updateScope = new FabMenuRestart(expanded, onExpandedChange, onClick, modifier, tabContent, tabArrangement, tabIndicator, tabModifier, $changed);
      }
   }

   /**
    * Resolves defaults, animates progress from expanded, then calls FabMenu. The defaults replace
    * the passed values except on a forced pass with valid defaults, where the passed values are
    * kept.
    */
   public static final void FabMenuContainer(
      boolean expanded,
      UnaryCallback onExpandedChange,
      ActionChain modifier,
      UnaryCallback tabContent,
      NodeSpacing tabArrangement,
      UnaryCallback tabIndicator,
      UnaryCallback tabModifier,
      Composer $composer,
      int $changed
   ) {
      $composer.startRestartGroup(1041334678);
      // Only expanded and onExpandedChange are compared here. The constant 0x96400 is ORed in as
      // fixed states for the later groups.
      int dirty = $changed | ($composer.changedBoolean(expanded) ? 4 : 2) | ($composer.changedInstance(onExpandedChange) ? 32 : 16) | 0x96400;
      UnaryCallback content;
      NodeSpacing arrangement;
      UnaryCallback indicator;
      UnaryCallback menuModifier;
      if ($composer.shouldExecute((0x492493 & dirty) != 4793490, dirty & 1)) {
         $composer.startDefaults();
         Any empty = DefaultHolder.DEFAULT;
         int defaultsDirty;
         if (($changed & 1) != 0 && !$composer.getDefaultsInvalid()) {
            $composer.skipToGroupEnd();
            // Clears the groups of tabContent (bits 10–12) and of tabIndicator and tabModifier
            // (bits 16–21) before they are forwarded.
            defaultsDirty = dirty & ~0x3f1c00;
            content = tabContent;
            arrangement = tabArrangement;
            indicator = tabIndicator;
            menuModifier = tabModifier;
         } else {
            ProvidableLocal themeLocal = LocalThemeTokens.KEY;
            // Accent and surface are read from the theme and captured by the remembered color
            // lambda, which becomes tabContent. A change in either color rebuilds that lambda.
            long accent = ((ThemeTokens)$composer.consume(themeLocal)).colors.accent;
            long surface = ((ThemeTokens)$composer.consume(themeLocal)).colors.surface;
            boolean colorsChanged = $composer.changedLong(accent) | $composer.changedLong(surface);
            Object rememberedColors = $composer.rememberedValue();
            if (colorsChanged || rememberedColors == empty) {
               rememberedColors = new FabColorLambda(accent, surface);
               $composer.updateRememberedValue(rememberedColors);
            }

            content = (UnaryCallback)rememberedColors;
            BiasAlignment alignment = HorizontalArrangement.defaultAlignment;
            // The default selectors carry the same 56, 16 and 28 values as the constants above.
            // The size selector becomes tabIndicator and the offset selector becomes tabModifier.
            DpSelector sizeSelector = new DpSelector(56.0F, 0, 56.0F);
            DpSelector offsetSelector = new DpSelector(16.0F, 1, 28.0F);
            defaultsDirty = dirty & ~0x3f1c00;
            menuModifier = offsetSelector;
            arrangement = alignment;
            indicator = sizeSelector;
         }

         $composer.endDefaults();
         // The animation target is 1 when expanded and 0 otherwise, using the resolved FastSpatial
         // motion spec.
         AnimationState progress = AnimateAsState.animateFloat(
            expanded ? 1.0F : 0.0F, CursorUtil.resolve(MotionSpec.FastSpatial, $composer), null, $composer, 0, 28
         );
         boolean progressChanged = $composer.changed(progress);
         Object rememberedProgress = $composer.rememberedValue();
         if (progressChanged || rememberedProgress == empty) {
            // This remembered lambda over progress is what FabMenu receives in its onClick slot.
            // It is rebuilt only when the animation state object changes.
            rememberedProgress = new StateReaderLambda(progress, 4);
            $composer.updateRememberedValue(rememberedProgress);
         }

         FabMenu(
            expanded, onExpandedChange, (Function0)rememberedProgress, modifier, content, arrangement, indicator, menuModifier, $composer, defaultsDirty & 0x7e | 0x6030c00
         );
      } else {
         $composer.skipToGroupEnd();
         content = tabContent;
         arrangement = tabArrangement;
         indicator = tabIndicator;
         menuModifier = tabModifier;
      }

      ComposeScope scope = $composer.endRestartGroup();
      if (scope != null) {
         // The restart lambda receives the resolved content, arrangement, indicator and
         // menuModifier rather than the raw arguments, together with the original $changed.
         scope.updateScope = new SheetContentLambda(expanded, onExpandedChange, modifier, content, arrangement, indicator, menuModifier, $changed);
      }
   }
}
