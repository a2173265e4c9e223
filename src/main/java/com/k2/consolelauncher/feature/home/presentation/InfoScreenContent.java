/*
 * Composes the info screen from a fixed set of captured values and State holders. On each executed
 * pass it reads the appearance, controls and input settings, and resolves the two configured key
 * codes to button types. It also obtains the top view state and a dock state from the view model,
 * works out whether the video may play, and hands everything to InfoScreenKt.InfoScreen. Reading
 * the State values during composition registers them with the composer, so a change to any of them
 * recomposes this lambda. Two callbacks are remembered, so InfoScreen receives the same instances
 * across recompositions until their inputs change.
 */
package com.k2.consolelauncher.feature.home.presentation;

import com.k2.consolelauncher.core.model.AppearanceSettings;
import com.k2.consolelauncher.core.model.ControlsSettings;
import com.k2.consolelauncher.core.model.InputSettings;
import com.k2.consolelauncher.core.model.TopScreenSettings;
import com.k2.consolelauncher.core.presentation.components.ButtonPromptKt;
import com.k2.consolelauncher.core.presentation.components.ButtonType;
import com.k2.consolelauncher.core.presentation.components.KeyCodeDataKt;
import com.k2.consolelauncher.core.presentation.components.SharedVideoPlayer;

import kotlin.reflect.KFunction;

import kotlin.jvm.functions.Function1;
import unnamed.BackdropHubContent;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import unnamed.ComposableLambdas;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import unnamed.StateValueSupplier;
import unnamed.TouchEntryKey;
import kotlin.Unit;
import androidx.compose.runtime.State;

/** Builds and forwards the info-screen call. */
public final class InfoScreenContent implements Function2 {
                        public final /* synthetic */ InfoScreenState $state;
                        public final /* synthetic */ TopScreenSettings $pages;
                        public final /* synthetic */ boolean $amishMode;
                        public final /* synthetic */ MainScreenViewModel $viewModel;
                        public final /* synthetic */ long $sessionToken;
                        public final /* synthetic */ boolean $videoShouldPlay;
                        /**
                         * Kept as a State holder; the remembered supplier is built from the holder
                         * itself rather than from a value read here.
                         */
                        public final /* synthetic */ State $captureIntentState;
                        public final /* synthetic */ InfoViewModel $infoViewModel;
                        public final /* synthetic */ MutableState $appearanceSettings;
                        public final /* synthetic */ State $controlsSettings;
                        public final /* synthetic */ State $inputSettings;
                        /**
                         * While this reads true, the video is kept from playing even if
                         * videoShouldPlay is set.
                         */
                        public final /* synthetic */ State $romsRpSelectionOpen;
                        /**
                         * Only its Boolean value is forwarded, as the flag for whether an error is
                         * shown.
                         */
                        public final /* synthetic */ State $errorMessage;
                        /**
                         * Wrapped into the video content lambda passed to InfoScreen.
                         */
                        public final /* synthetic */ SharedVideoPlayer $sharedVideoPlayer;


                        public InfoScreenContent(InfoScreenState infoScreenState, TopScreenSettings topScreenSettings, boolean amishMode, MainScreenViewModel mainScreenViewModel, long sessionToken, boolean videoShouldPlay, State captureIntentState, InfoViewModel infoViewModel, MutableState appearanceSettings, State controlsSettings, State inputSettings, State romsRpSelectionOpen, State errorMessage, SharedVideoPlayer sharedVideoPlayer) {
                            this.$state = infoScreenState;
                            this.$pages = topScreenSettings;
                            this.$amishMode = amishMode;
                            this.$viewModel = mainScreenViewModel;
                            this.$sessionToken = sessionToken;
                            this.$videoShouldPlay = videoShouldPlay;
                            this.$captureIntentState = captureIntentState;
                            this.$infoViewModel = infoViewModel;
                            this.$appearanceSettings = appearanceSettings;
                            this.$controlsSettings = controlsSettings;
                            this.$inputSettings = inputSettings;
                            this.$romsRpSelectionOpen = romsRpSelectionOpen;
                            this.$errorMessage = errorMessage;
                            this.$sharedVideoPlayer = sharedVideoPlayer;
                        }

                        @Override // unnamed.ComposableFunction2
                        public final Object invoke(Object composerArg, Object changedArg) {
                            Composer composer = (Composer) composerArg;
                            int intValue = ((Integer) changedArg).intValue();
                            TouchEntryKey touchEntryKey = InfoScreenKt.focusedArtState;
                            // The body runs only when the composer says it must; otherwise the
                            // group is skipped and InfoScreen is not called on this pass.
                            if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                                MutableState mutableState = this.$appearanceSettings;
                                // Both appearance flags come from the same State, read twice; each
                                // read returns the current value.
                                boolean infoFirstOption = ((AppearanceSettings) mutableState.getValue()).infoFirstOption;
                                boolean infoSecondOption = ((AppearanceSettings) mutableState.getValue()).infoSecondOption;
                                boolean controlsEnabled = ((ControlsSettings) this.$controlsSettings.getValue()).enabled;
                                State valueSource = this.$inputSettings;
                                // Each configured key code is mapped through fromKeyCode to a
                                // button and then to a ButtonType. The first and second key codes
                                // give the two button types in the order InfoScreen takes them.
                                final ButtonType resolveButtonType = ButtonPromptKt.resolveButtonType(KeyCodeDataKt.fromKeyCode(((InputSettings) valueSource.getValue()).firstKeyCode).button, composer);
                                final ButtonType resolveButtonType2 = ButtonPromptKt.resolveButtonType(KeyCodeDataKt.fromKeyCode(((InputSettings) valueSource.getValue()).secondKeyCode).button, composer);
                                MainScreenViewModel mainScreenViewModel = this.$viewModel;
                                TopViewState topViewState = TopViewStateKt.topViewState(mainScreenViewModel, composer);
                                // The dock state is seeded from a gateway snapshot taken on this
                                // pass.
                                DockState rememberDockState = DockStateKt.rememberDockState(mainScreenViewModel.gateway.snapshot(), null, null, composer, 6);
                                // Both conditions must allow playback: videoShouldPlay true with
                                // the selection open gives false.
                                boolean videoPlaying = this.$videoShouldPlay && !((Boolean) this.$romsRpSelectionOpen.getValue()).booleanValue();
                                State captureIntentState = this.$captureIntentState;
                                boolean captureChanged = composer.changed(captureIntentState);
                                Object captureAction = composer.rememberedValue();
                                // Rebuilt only when the captureIntentState holder changes or on
                                // first composition, so InfoScreen keeps one supplier instance in
                                // between.
                                if (captureChanged || captureAction == Composer.Companion.getEmpty()) {
                                    captureAction = new StateValueSupplier(captureIntentState, 6);
                                    composer.updateRememberedValue(captureAction);
                                }
                                boolean errorShown = ((Boolean) this.$errorMessage.getValue()).booleanValue();
                                // Video content for InfoScreen, built around the shared player.
                                ComposableLambda videoContent = ComposableLambdas.composableLambda(1793132715, new BackdropHubContent(this.$sharedVideoPlayer, 19), composer);
                                InfoViewModel infoViewModel = this.$infoViewModel;
                                // changedInstance compares by identity, so only a different
                                // InfoViewModel instance, not a change inside it, produces a new
                                // callback.
                                boolean infoViewModelChanged = composer.changedInstance(infoViewModel);
                                Object infoCallback = composer.rememberedValue();
                                if (infoViewModelChanged || infoCallback == Composer.Companion.getEmpty()) {
                                    infoCallback = new InfoScreenKt$InfoScreenHost$screen$1$1$2$3$1(infoViewModel);
                                    composer.updateRememberedValue(infoCallback);
                                }
                                TopScreenSettings.Companion companion = TopScreenSettings.Companion;
                                // The remembered callback is cast through KFunction to Function1,
                                // the type InfoScreen takes for that argument; the static
                                // infoScreenFirstContent and the video lambda fill the two content
                                // slots.
                                InfoScreenKt.InfoScreen(this.$state, this.$pages, this.$amishMode, infoFirstOption, infoSecondOption, controlsEnabled, resolveButtonType, resolveButtonType2, topViewState, rememberDockState, null, this.$sessionToken, null, videoPlaying, (Function0) captureAction, errorShown, ComposableSingletons$InfoScreenKt.infoScreenFirstContent, videoContent, (Function1) (KFunction) infoCallback, composer, 0, 14155776, 5120);
                            } else {
                                composer.skipToGroupEnd();
                            }
                            return Unit.INSTANCE;
                        }

}
