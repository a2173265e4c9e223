/*
 * Supplies a shared empty layout constant, built once in the static initializer. It also provides
 * rememberListState, which remembers a factory for the given index and hands it to
 * ComposableFactory.rememberSaved under SavedListState.STATE_KEY.
 */
package unnamed;

public abstract class ThemeDefaults {
   public static final ShiftableLayout EMPTY_LAYOUT;

   public static final SavedListState rememberListState(int index, int defaultsMask, ComposeSession composer) {
      // bit 0 of the mask means no index was passed
      if((defaultsMask & 1) != 0) {
         index = 0;
      }

      Object[] inputs = new Object[0];
      NavStateKey key = SavedListState.STATE_KEY;
      // Both changed calls always run because | does not short-circuit. A new factory is made only
      // when one of them reports a change or when nothing is remembered yet.
      boolean changed = composer.changed(index) | composer.changed(0);
      Object factory = composer.rememberedValue();
      if(changed || factory == CoreUtils.EMPTY) {
         factory = new IndexedFactory(index, 2);
         composer.updateRememberedValue(factory);
      }

      return (SavedListState)ComposableFactory.rememberSaved(inputs, key, (NullaryInvokable)factory, composer, 0);
   }

   static {
      PlaceholderResult result = new PlaceholderResult(1);
      BackgroundScope scope = ScopeFactory.create(ScopeContexts.EMPTY);
      ScaleInfo scale = ScaleInfos.defaultScale();
      long bounds = LayoutBounds.of(0, 0, 0, 0, 15);
      EMPTY_LAYOUT = new ShiftableLayout(null, 0, false, 0.0F, result, 0.0F, false, scope, scale, bounds, EmptyCollections.EMPTY_LIST, 0, 0, 0, Orientation2.Vertical, 0, 0);
   }
}
