/*
 * Adapts one of nine composable screens to a two-argument composable callback, choosing the target
 * by the stored index. invoke casts its first argument to the composer and forwards the stored
 * state, callbacks and flags, then returns the unit singleton. Most branches pass flags | 1
 * through updateChangedFlags. The onboarding and settings branches instead pass a fixed 49 and
 * hand the stored flags on as a separate trailing argument.
 */
package unnamed;

import com.k2.consolelauncher.core.presentation.pause.PauseButtonTestKt;
import com.k2.consolelauncher.core.presentation.settings.SettingsCoveredKt;
import com.k2.consolelauncher.feature.home.onboarding.presentation.OnboardingControlsKt;
import com.k2.consolelauncher.pauseoverlay.OverlayTutorialUiKt;

public final class ComposeScreenInvoker implements ComposableFunction2 {
  public final int index;
  public final UiModifier state;
  public final ComposeSlot callbacks;
  public final int flags;
  /**
   * Index selects the branch in invoke and is fixed for the life of the object.
   */
  public ComposeScreenInvoker(UiModifier state, ComposeSlot callbacks, int flags, int index) {
    this.index = index;
    this.state = state;
    this.callbacks = callbacks;
    this.flags = flags;
  }

  @Override
  public final Object invoke(Object p0, Object p1) {
    final int index = this.index;
    final UnitValue unit = UnitValue.INSTANCE;
    final int flags = this.flags;
    final ComposeSlot callbacks = this.callbacks;
    final UiModifier state = this.state;
    
      UiComposer composer = (UiComposer) p0;
      // Indices 0 to 7 map to their own screen; any other value, including negatives, falls to the
      // settings screen.
      switch (index) {
        case 0: {
          ComposeScreens.Screen(state, callbacks, composer, ChangedFlags.updateChangedFlags(flags | 1));
          return unit;
        }
        case 1: {
          ComposeScreens.ScreenContent(state, callbacks, composer, ChangedFlags.updateChangedFlags(flags | 1));
          return unit;
        }
        case 2: {
          ComposeDialogs.DialogScreen(state, callbacks, composer, ChangedFlags.updateChangedFlags(flags | 1));
          return unit;
        }
        case 3: {
          OnboardingControlsKt.OnboardingControls(state, callbacks, composer, ChangedFlags.updateChangedFlags(49), flags);
          return unit;
        }
        case 4: {
          OverlayTutorialUiKt.OverlayTutorialUi(state, callbacks, composer, ChangedFlags.updateChangedFlags(flags | 1));
          return unit;
        }
        case 5: {
          PauseButtonTestKt.PauseButtonTest(state, callbacks, composer, ChangedFlags.updateChangedFlags(flags | 1));
          return unit;
        }
        case 6: {
          SharedComposables.Panel(state, callbacks, composer, ChangedFlags.updateChangedFlags(flags | 1));
          return unit;
        }
        case 7: {
          SharedComposables.PanelContent(state, callbacks, composer, ChangedFlags.updateChangedFlags(flags | 1));
          return unit;
        }
        default: {
          SettingsCoveredKt.SettingsCovered(state, callbacks, composer, ChangedFlags.updateChangedFlags(49), flags);
          return unit;
        }
      }
  }

  /**
   * Fills the same fields as the four-argument constructor, but flags and index come from the last
   * two arguments rather than the third and fourth.
   */
  public ComposeScreenInvoker(UiModifier state, ComposeSlot callbacks, int unused, int flags, int index) {
    this.index = index;
    this.state = state;
    this.callbacks = callbacks;
    this.flags = flags;
  }
}
