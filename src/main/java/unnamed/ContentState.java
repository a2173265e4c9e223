/*
 * Compose state holder whose Content function launches a remembered suspend effect only while
 * isEnabled or isLoading is true. It also keeps a queue of pending events preallocated for 16
 * entries and the last event time, which starts at Long.MIN_VALUE.
 */
package unnamed;

public final class ContentState {
   public final VectorList pendingOps = new VectorList(new QueuedEvent[16]);
   public final MutableState2 isLoading = StateFactory.mutableStateOf(Boolean.FALSE);
   public long lastEventTime = Long.MIN_VALUE;
   public final MutableState2 isEnabled = StateFactory.mutableStateOf(Boolean.TRUE);

   public final void Content(int changed, Composer composer) {
      composer.startRestartGroup(-318043801);
      // Sets 4 when this holder changed since the last composition and 2 otherwise, then merges
      // the caller's flags. shouldExecute uses the low bits to decide whether the body runs or is
      // skipped.
      int dirty = (composer.changed(this) ? 4 : 2) | changed;
      if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
         // A mutable state, null at first, is created once and reused across recompositions. The
         // same state is captured by the effect block below.
         Object remembered = composer.rememberedValue();
         EmptyMarker empty = DefaultHolder.DEFAULT;
         if (remembered == empty) {
            remembered = StateFactory.mutableStateOf(null);
            composer.updateRememberedValue(remembered);
         }

         MutableStateRef state = (MutableStateRef)remembered;
         // When both flags are false, an empty replace group is still opened and closed so that
         // group structure stays balanced, and no effect is launched.
         if (!(Boolean)this.isEnabled.getValue() && !(Boolean)this.isLoading.getValue()) {
            composer.startReplaceGroup(-143455237);
            composer.end(false);
         } else {
            composer.startReplaceGroup(-144841960);
            boolean changedThis = composer.changed(this);
            Object block = composer.rememberedValue();
            // The block is rebuilt whenever this holder changes, so the effect always captures the
            // current instance.
            if (changedThis || block == empty) {
               block = new SuspendBlock(state, this, null, 13);
               composer.updateRememberedValue(block);
            }

            CoroutineUtils.launchedEffect((BinaryInvokable)block, composer, this);
            composer.end(false);
         }
      } else {
         composer.skipToGroupEnd();
      }

      RecomposeScope scope = composer.endRestartGroup();
      if (scope != null) {
         // Registers a wrapper that calls Content again with the same flags when this scope
         // recomposes.
         scope.updateScope = new ComposeContentWrapper2(this, changed, 4);
      }

   }
}
