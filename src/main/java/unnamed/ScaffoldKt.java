/*
 * Shows a dialog-style scaffold. Scaffold builds change bits for its parameters, fills in default
 * shape, colors, window options and modifier when required, and passes DialogHost a cached
 * ScaffoldContent made from shape, colors, text, confirm button and title. A ScaffoldRecomposer is
 * then stored in the current recompose scope so the call can run again with the resolved values.
 */
package unnamed;

public abstract class ScaffoldKt {
   public static final Padding defaultPadding = LazyFactory.create(0.0F, 0.0F, 6.0F, 8.0F, 3);
   public static final float defaultGap;
   public static final float defaultRadius;

   static {
      defaultGap = 8.0F;
      defaultRadius = 8.0F;
   }

   public static final void Scaffold(Function0 onDismissRequest, ComposableBlock confirmButton, ActionChain modifier, Function2 title, Shape shape, ContainerColors colors, WindowOptions properties, ComposableBlock text, Composer composer, int changed) {
      composer.e0(219718641);
      int dirty;
      // Each parameter owns a bit group in the changed mask; when that group is zero, composer.h
      // decides, e.g. onDismissRequest yields 4 if h returns true and 2 otherwise.
      if ((changed & 6) == 0) {
         dirty = (composer.h(onDismissRequest) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }

      int dirty1 = ((changed & 0x30) == 0 ? dirty | (composer.h(confirmButton) ? 32 : 16) : dirty) | 0x180;
      if ((changed & 0xc00) == 0) {
         dirty1 |= composer.h(title) ? 2048 : 1024;
      }

      if ((changed & 0x6000) == 0) {
         dirty1 |= 0x2000;
      }

      int dirty2 = 0xc00000 | ((0x180000 & changed) == 0 ? 0xb0000 | dirty1 : 0x30000 | dirty1);
      if ((0x6000000 & changed) == 0) {
         dirty2 |= composer.h(text) ? 67108864 : 33554432;
      }

      WindowOptions currentProperties;
      ActionChain currentModifier;
      Shape currentShape;
      ContainerColors currentColors;
      // S decides from bit 1 and the masked bits whether the body runs; when it is skipped, the
      // passed values are kept so the stored recompose lambda still receives them.
      if (composer.S(dirty2 & 1, (0x2492493 & dirty2) != 38347922)) {
         composer.X();
         int flags;
         if ((changed & 1) != 0 && !composer.A()) {
            composer.V();
            flags = dirty2 & ~0x38e000;
            currentModifier = modifier;
            currentShape = shape;
            currentColors = colors;
            currentProperties = properties;
         } else {
            // defaults for the parameters the caller left out
            ContainerColorDefaults defaults = ContainerColorDefaults.INSTANCE;
            // Whenever this branch runs, all four optional values are replaced by defaults,
            // whatever the caller passed.
            currentShape = ShapeTokens.resolve(ShapeKey.CONTAINER, composer);
            ContainerColorDefaults colorDefaults = ContainerColorDefaults.INSTANCE;
            currentColors = ContainerColorDefaults.colors(composer);
            flags = dirty2 & ~0x38e000;
            currentProperties = new WindowOptions(3);
            currentModifier = EmptyActionChain.INSTANCE;
         }

         composer.r();
         // DialogHost gets the onDismissRequest bits plus bits shifted down from the resolved
         // mask, with 0xc00 always set; the content lambda is cached under a fixed key.
         DialogHost.show(onDismissRequest, SizeModifier.sized(currentModifier), currentProperties, CoreUtils.rememberCachedState(1108953335, new ScaffoldContent(currentShape, currentColors, text, confirmButton, title), composer), composer, flags >> 15 & 0x380 | (flags & 0xe | 0xc00));
      } else {
         composer.V();
         currentModifier = modifier;
         currentShape = shape;
         currentColors = colors;
         currentProperties = properties;
      }

      RecomposeScope scope = composer.t();
      if (scope != null) {
         scope.d = new ScaffoldRecomposer(onDismissRequest, confirmButton, currentModifier, title, currentShape, currentColors, currentProperties, text, changed);
      }

   }
}
