/*
 * Captures the arguments of one of two composable bodies and runs the chosen one when invoked.
 * caseId is 0 for the toggle constructor, which picks track, border and accent colors from the two
 * flags and passes them to ToggleContainer with four resolved motion specs. caseId is 1 for the
 * rail constructor, which forwards its stored values to collapsedRailWidthWide with fixed flags.
 */
package unnamed;

import com.k2.consolelauncher.settings.presentation.SettingsShellKt;

public final class SettingsComposable implements BinaryInvokable {
   /**
    * Slots are shared across cases. scale holds the radius in case 0 and the scale in case 1, and
    * slot holds the toggle content or the rail icon.
    */
   public final int caseId;
   public final Object first;
   public final boolean flagA;
   public final boolean flagB;
   public final Object second;
   public final Object third;
   public final Object fourth;
   public final Object fifth;
   public final ComposeLambda2 slot;
   public final float scale;

   public SettingsComposable(
      String title,
      boolean expanded,
      boolean hovered,
      float scale,
      Function0 onClick,
      ActionChain modifier,
      ActionChain semanticsModifier,
      String contentDescription,
      ComposeLambda2 icon,
      int qualifier
   ) {
      // Stores the rail arguments in the order that the default branch of invoke casts them back.
      this.caseId = 1;
      this.first = title;
      this.flagA = expanded;
      this.flagB = hovered;
      this.scale = scale;
      this.second = onClick;
      this.third = modifier;
      this.fourth = semanticsModifier;
      this.fifth = contentDescription;
      this.slot = icon;
   }

   public SettingsComposable(
      ColorTokensHolder tokens,
      boolean isDragged,
      boolean enabled,
      ComposeLambda2 content,
      ControlColors colors,
      BinaryInvokable modifier,
      float radius,
      ControlShape shape,
      ColumnLayoutScope interactionSource
   ) {
      // flagA is stored from isDragged and flagB from enabled. Case 0 uses flagA as the outer gate
      // when choosing colors.
      this.caseId = 0;
      this.first = tokens;
      this.flagA = isDragged;
      this.flagB = enabled;
      this.slot = content;
      this.second = colors;
      this.third = modifier;
      this.scale = radius;
      this.fourth = shape;
      this.fifth = interactionSource;
   }

   @Override
   public final Object invoke(Object composerObject, Object changedObject) {
      switch (this.caseId) {
         case 0: {
            ColorTokensHolder tokens = (ColorTokensHolder)this.first;
            ControlColors colors = (ControlColors)this.second;
            BinaryInvokable decoration = (BinaryInvokable)this.third;
            ControlShape shape = (ControlShape)this.fourth;
            ColumnLayoutScope interactionSource = (ColumnLayoutScope)this.fifth;
            Composer $composer = (Composer)composerObject;
            int $changed = (Integer)changedObject;
            if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
               // All three colors follow one rule. If flagA is false, the disabled token is used
               // whatever flagB is. If flagA is true and flagB false, the off token is used; if
               // both are true, the on token is used.
               long trackColor = !this.flagA
                  ? tokens.disabledTrack
                  : (!this.flagB ? tokens.offTrack : tokens.onTrack);
               long borderColor = !this.flagA
                  ? tokens.disabledBorder
                  : (!this.flagB ? tokens.offBorder : tokens.onBorder);
               // Despite its name, this value is the accent color, passed as ToggleContainer's
               // sixth argument.
               long padding = !this.flagA
                  ? tokens.disabledAccent
                  : (!this.flagB ? tokens.offAccent : tokens.onAccent);
               // Four motion specs are resolved on every pass and handed to ToggleContainer in the
               // fixed order slow effects, fast effects, fast spatial, default effects.
               Listener slowEffects = CursorUtil.resolve(MotionSpec.SlowEffects, $composer);
               Listener fastEffects = CursorUtil.resolve(MotionSpec.FastEffects, $composer);
               Listener fastSpatial = CursorUtil.resolve(MotionSpec.FastSpatial, $composer);
               Listener defaultEffects = CursorUtil.resolve(MotionSpec.DefaultEffects, $composer);
               ToggleContainerKt.ToggleContainer(
                  this.slot,
                  colors,
                  trackColor,
                  decoration,
                  borderColor,
                  padding,
                  this.scale,
                  shape,
                  interactionSource,
                  slowEffects,
                  fastEffects,
                  fastSpatial,
                  defaultEffects,
                  $composer,
                  0
               );
            } else {
               $composer.skipToGroupEnd();
            }

            return UnitValue.INSTANCE;
         }
         default: {
            Composer $composer = (Composer)composerObject;
            ((Integer)changedObject).getClass();
            // The incoming flags are only null-checked; the rail receives a fixed value run
            // through ChangedFlags.update.
            int $changed = ChangedFlags.update(100859905);
            SettingsShellKt.collapsedRailWidthWide(
               (String)this.first,
               this.flagA,
               this.flagB,
               this.scale,
               (Function0)this.second,
               (ActionChain)this.third,
               (ActionChain)this.fourth,
               (String)this.fifth,
               this.slot,
               $composer,
               $changed
            );
            return UnitValue.INSTANCE;
         }
      }
   }
}
