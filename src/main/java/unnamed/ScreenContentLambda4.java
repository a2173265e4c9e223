/*
 * Holds up to six captured values and a kind code, and on invoke runs one of fourteen bodies
 * chosen by kind, returning cx8.a on every path except one error path in case 7. Most cases cast
 * the captured slots back to the parameter types of one screen function and forward them with the
 * composer: add-person, chat pane, chat wheel, download prompt, search, home preview, library
 * pane, pause cards and details, friend list and theme page. Case 7 lays out the onboarding screen
 * inline and picks its controller-button hints from the current section. The default case emits
 * two nested layout nodes around a content lambda. Each constructor writes its arguments into the
 * slots that the matching case reads back, so what a slot holds depends on kind.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import com.k2.consolelauncher.core.domain.PermissionState;
import com.k2.consolelauncher.core.domain.UpdateFailure;
import com.k2.consolelauncher.core.domain.WindowInsetsModifiersKt;
import com.k2.consolelauncher.core.model.GameStartAnimation;
import com.k2.consolelauncher.core.model.PauseGame;
import com.k2.consolelauncher.core.presentation.chat.ChatPaneActions;
import com.k2.consolelauncher.core.presentation.chat.ChatPaneKt;
import com.k2.consolelauncher.core.presentation.chat.ChatUi;
import com.k2.consolelauncher.core.presentation.chat.ChatWheelKt;
import com.k2.consolelauncher.core.presentation.chat.ChatWheelUi;
import com.k2.consolelauncher.core.presentation.components.ButtonType;
import com.k2.consolelauncher.core.presentation.components.KeyCodeDataKt;
import com.k2.consolelauncher.core.presentation.pause.PauseAppIdentity;
import com.k2.consolelauncher.core.presentation.pause.PauseGameOverviewKt;
import com.k2.consolelauncher.core.presentation.pause.PauseLaunchedGamePageKt;
import com.k2.consolelauncher.core.presentation.pause.PauseLead;
import com.k2.consolelauncher.core.presentation.pause.PauseOverviewKt;
import com.k2.consolelauncher.core.presentation.pause.PauseSessionState;
import com.k2.consolelauncher.core.presentation.slots.HomePreviewSlot;
import com.k2.consolelauncher.core.presentation.slots.PreviewPart;
import com.k2.consolelauncher.core.presentation.updates.UnknownSourcesDialogKt;
import com.k2.consolelauncher.discord.presentation.ChatTarget;
import com.k2.consolelauncher.discord.presentation.SocialTabKt;
import com.k2.consolelauncher.discord.presentation.SortedFriends;
import com.k2.consolelauncher.feature.home.onboarding.domain.OnboardingPermissionRow;
import com.k2.consolelauncher.feature.home.onboarding.domain.OnboardingPlatformInstallItem;
import com.k2.consolelauncher.feature.home.onboarding.domain.OnboardingState;
import com.k2.consolelauncher.feature.home.onboarding.domain.OnboardingUpdatesState;
import com.k2.consolelauncher.feature.home.onboarding.presentation.OnboardingCallbacks;
import com.k2.consolelauncher.feature.home.onboarding.presentation.OnboardingFlowContentKt;
import com.k2.consolelauncher.feature.home.onboarding.presentation.OnboardingHint;
import com.k2.consolelauncher.feature.home.onboarding.presentation.OnboardingHintsKt;
import com.k2.consolelauncher.feature.home.onboarding.presentation.OnboardingPlatformCallbacks;
import com.k2.consolelauncher.feature.home.onboarding.presentation.OnboardingSection;
import com.k2.consolelauncher.feature.home.onboarding.presentation.OnboardingUpdatesCallbacks;
import com.k2.consolelauncher.feature.home.onboarding.presentation.sections.GamesFolderHelpDialogKt;
import com.k2.consolelauncher.feature.home.onboarding.presentation.sections.InstallEmulatorsSectionKt;
import com.k2.consolelauncher.feature.home.onboarding.presentation.sections.InstallPlayerSheetKt;
import com.k2.consolelauncher.feature.home.onboarding.presentation.sections.UpdatesAndOptimisationSectionKt;
import com.k2.consolelauncher.feature.home.presentation.search.GlobalSearchContentKt;
import com.k2.consolelauncher.feature.home.presentation.search.GlobalSearchState;
import com.k2.consolelauncher.profiles.ProfileSwitcherState;
import com.k2.consolelauncher.profiles.presentation.AddPersonContentKt;
import com.k2.consolelauncher.romm.download.DownloadPrompt;
import com.k2.consolelauncher.rommsettings.download.DownloadPromptSheetKt;
import com.k2.consolelauncher.settings.domain.HomeEditorSurface;
import com.k2.consolelauncher.settings.domain.PreviewArea;
import com.k2.consolelauncher.settings.presentation.customize.CustomizeActions;
import com.k2.consolelauncher.settings.presentation.customize.CustomizeUiState;
import com.k2.consolelauncher.settings.presentation.homeeditor.HomeEditorPreviewKt;
import com.k2.consolelauncher.settings.presentation.looks.ScreenLooksActions;
import com.k2.consolelauncher.settings.presentation.looks.ScreenLooksState;
import com.k2.consolelauncher.settings.presentation.pages.LibraryActions;
import com.k2.consolelauncher.settings.presentation.pages.LibraryPageKt;
import com.k2.consolelauncher.settings.presentation.pages.LibraryPane;
import com.k2.consolelauncher.settings.presentation.pages.LibraryUiState;
import com.k2.consolelauncher.settings.presentation.pages.ThemePageKt;
import com.k2.consolelauncher.ui.theme.ClMotion;
import com.ixteno.discord.DiscordRelationship;

import java.util.Iterator;
import java.util.List;

// Several composable lambda bodies share this class; kind selects which body invoke runs.
public final class ScreenContentLambda4 implements BinaryInvokable {
    /**
     * The six capture slots are untyped and what each holds changes with kind. invoke casts each
     * slot back to the type its branch expects, so a value stored in the wrong slot for a given
     * kind only fails, with ClassCastException, when invoke runs.
     */
    public final Object firstCapture;
    public final Object secondCapture;
    public final Object thirdCapture;
    public final Object fourthCapture;
    public final Object fifthCapture;
    public final Object sixthCapture;
    /**
     * Chooses the branch of invoke. Values 0 to 12 each pick a named case; any other value,
     * including a negative one, runs the default layout body.
     */
    public final int kind;

    /**
     * Kind 2 (chat wheel). The callbacks go to the second, fifth and fourth slots and the modifier
     * to the sixth. Case 2 reads them back in that order, so ChatWheel receives game, onPrimary,
     * onSecondary, onTertiary, modifier, onQuaternary.
     */
    public ScreenContentLambda4(ChatWheelUi game, UnaryCallback onPrimary, UnaryCallback onSecondary, b83 onTertiary, f85 modifier, UnaryCallback onQuaternary, int stability) {
        kind = 2;
        firstCapture = game;
        secondCapture = onPrimary;
        fifthCapture = onSecondary;
        thirdCapture = onTertiary;
        sixthCapture = modifier;
        fourthCapture = onQuaternary;
    }
    /**
     * Kind 12 (theme page). looksState goes to the fifth slot and onAnimation to the second. Case
     * 12 then passes state, looksState, actions, actions1, animation and onAnimation to
     * ThemeContent in that order.
     */
    public ScreenContentLambda4(CustomizeUiState state, ScreenLooksState looksState, CustomizeActions actions, ScreenLooksActions actions1, GameStartAnimation animation, UnaryCallback onAnimation, int stability) {
        kind = 12;
        firstCapture = state;
        fifthCapture = looksState;
        thirdCapture = actions;
        fourthCapture = actions1;
        sixthCapture = animation;
        secondCapture = onAnimation;
    }
    /**
     * Kind 4 (global search). The state is kept in the fourth slot, not the second, and case 4
     * reads it from there. GlobalSearchContent therefore receives text, state, onPrimary,
     * onSecondary, onTertiary, modifier.
     */
    public ScreenContentLambda4(String text, GlobalSearchState state, UnaryCallback onPrimary, UnaryCallback onSecondary, b83 onTertiary, f85 modifier, int stability) {
        kind = 4;
        firstCapture = text;
        fourthCapture = state;
        secondCapture = onPrimary;
        fifthCapture = onSecondary;
        thirdCapture = onTertiary;
        sixthCapture = modifier;
    }
    /**
     * The caller supplies kind. This slot layout suits cases 8 and 10, which both read the lead,
     * details, onAction, the fifth slot, the fourth slot and the modifier. details is Object
     * because case 8 casts it to PauseSessionState and case 10 to ComposableLambda2. lead must
     * then be a PauseLead.Game or a PauseLead.Suspended respectively.
     */
    public ScreenContentLambda4(PauseLead lead, Object details, b83 onAction, FocusListener qaFocusListener, FocusListener openFocusListener, f85 modifier, int stability, int kind) {
        this.kind = kind;
        firstCapture = lead;
        secondCapture = details;
        thirdCapture = onAction;
        fifthCapture = qaFocusListener;
        fourthCapture = openFocusListener;
        sixthCapture = modifier;
    }
    /**
     * Kind 9 (pause details). Arguments go to slots one to six in parameter order, and case 9
     * reads them back in the same order for PauseGameDetails.
     */
    public ScreenContentLambda4(PauseGame game, String sessionTitle, b83 onPrimary, b83 onSecondary, b83 onTertiary, PauseAppIdentity appIdentity, int stability) {
        kind = 9;
        firstCapture = game;
        secondCapture = sessionTitle;
        thirdCapture = onPrimary;
        fourthCapture = onSecondary;
        fifthCapture = onTertiary;
        sixthCapture = appIdentity;
    }
    /**
     * Kind 11 (friend list). The two callbacks take the second and fifth slots; relationship,
     * unreadNotPinned and pinned take the third, fourth and sixth. Case 11 reorders them so
     * FriendList gets sortedFriends, relationship, unreadNotPinned, pinned, onFriendClick,
     * onFriendDoubleClick.
     */
    public ScreenContentLambda4(SortedFriends sortedFriends, DiscordRelationship relationship, ChatTarget unreadNotPinned, List pinned, UnaryCallback onFriendClick, UnaryCallback onFriendDoubleClick, int stability) {
        kind = 11;
        firstCapture = sortedFriends;
        thirdCapture = relationship;
        fourthCapture = unreadNotPinned;
        sixthCapture = pinned;
        secondCapture = onFriendClick;
        fifthCapture = onFriendDoubleClick;
    }
    /**
     * Parameters are listed in the slot order that cases 1 and 3 read: first, second, third,
     * sixth, fifth, fourth. second is typed UnaryCallback and third and fourth are typed b83,
     * matching how both of those cases cast them.
     */
    public ScreenContentLambda4(Object first, UnaryCallback second, b83 third, Object sixth, Object fifth, b83 fourth, int stability, int kind) {
        this.kind = kind;
        firstCapture = first;
        secondCapture = second;
        thirdCapture = third;
        sixthCapture = sixth;
        fifthCapture = fifth;
        fourthCapture = fourth;
    }
    /**
     * Parameters are listed in the order that cases 0, 5, 6, 7 and the default read the slots:
     * first, second, fifth, third, fourth, sixth. Each argument can therefore be written in call
     * order without remapping.
     */
    public ScreenContentLambda4(Object first, Object second, Object fifth, Object third, Object fourth, Object sixth, int kind) {
        this.kind = kind;
        firstCapture = first;
        secondCapture = second;
        fifthCapture = fifth;
        thirdCapture = third;
        fourthCapture = fourth;
        sixthCapture = sixth;
    }
    /**
     * Same slot mapping as the constructor above, with an extra int before kind. kind alone
     * decides which branch invoke runs.
     */
    public ScreenContentLambda4(Object first, Object second, Object fifth, Object third, Object fourth, Object sixth, int stability, int kind) {
        this.kind = kind;
        firstCapture = first;
        secondCapture = second;
        fifthCapture = fifth;
        thirdCapture = third;
        fourthCapture = fourth;
        sixthCapture = sixth;
    }

    /**
     * composerArg must be castable to tc3 and changedArg must be a non-null Integer, or the casts
     * in each branch throw. The only path that does not return cx8.a is in case 7: when the
     * section ordinal has no case, ErrorThrower.fail() is called and then null is returned.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (kind) {
            // Add-person screen. The changed Integer is unboxed only so its cast runs, and the
            // result is discarded. A null changedArg throws NullPointerException here, as it does
            // in the other forwarding cases. The slots are passed as state, two callbacks from the
            // second and fifth slots, two b83 values from the third and fourth, then the modifier.
            case 0: {
                ((Integer) changedArg).intValue();
                AddPersonContentKt.AddPersonContent((ProfileSwitcherState) firstCapture, (UnaryCallback) secondCapture, (UnaryCallback) fifthCapture, (b83) thirdCapture, (b83) fourthCapture, (f85) sixthCapture, (tc3) composerArg, a55.D(1));
                return cx8.a;
            }
            case 1: {
                ((Integer) changedArg).intValue();
                // Chat pane. The modifier in the sixth slot is passed ahead of the ChatPaneActions
                // in the fifth, the same sixth-before-fifth order in which the matching
                // constructor lists them.
                ChatPaneKt.chatPane((ChatUi) firstCapture, (UnaryCallback) secondCapture, (b83) thirdCapture, (f85) sixthCapture, (ChatPaneActions) fifthCapture, (b83) fourthCapture, (tc3) composerArg, a55.D(1));
                return cx8.a;
            }
            case 2: {
                ((Integer) changedArg).intValue();
                // Chat wheel. Only this case passes 9 to a55.D; case 6 passes 224257 and the other
                // forwarding cases pass 1, so each value belongs with its own call.
                ChatWheelKt.ChatWheel((ChatWheelUi) firstCapture, (UnaryCallback) secondCapture, (UnaryCallback) fifthCapture, (b83) thirdCapture, (f85) sixthCapture, (UnaryCallback) fourthCapture, (tc3) composerArg, a55.D(9));
                return cx8.a;
            }
            case 3: {
                ((Integer) changedArg).intValue();
                // Download prompt sheet. Here the sixth slot must hold a BinaryInvokable, unlike
                // most other cases, where it holds an f85.
                DownloadPromptSheetKt.PromptSheet((DownloadPrompt) firstCapture, (UnaryCallback) secondCapture, (b83) thirdCapture, (BinaryInvokable) sixthCapture, (UnaryCallback) fifthCapture, (b83) fourthCapture, (tc3) composerArg, a55.D(1));
                return cx8.a;
            }
            case 4: {
                ((Integer) changedArg).intValue();
                GlobalSearchContentKt.GlobalSearchContent((String) firstCapture, (GlobalSearchState) fourthCapture, (UnaryCallback) secondCapture, (UnaryCallback) fifthCapture, (b83) thirdCapture, (f85) sixthCapture, (tc3) composerArg, a55.D(1));
                return cx8.a;
            }
            case 5: {
                ((Integer) changedArg).intValue();
                // Home editor preview. The PreviewPart sits in the fifth slot and the String in
                // the third. Casting null succeeds in Java, so a null slot passes through these
                // casts, but a value of the wrong type throws.
                HomeEditorPreviewKt.HomePreviewSurface((HomeEditorSurface) firstCapture, (PreviewArea) secondCapture, (PreviewPart) fifthCapture, (String) thirdCapture, (HomePreviewSlot) fourthCapture, (f85) sixthCapture, (tc3) composerArg, a55.D(1));
                return cx8.a;
            }
            case 6: {
                ((Integer) changedArg).intValue();
                // Library pane. Three ComposableLambda2 values from the third, fourth and sixth
                // slots are forwarded in that order.
                LibraryPageKt.LibraryPaneContent((LibraryPane) firstCapture, (LibraryUiState) secondCapture, (LibraryActions) fifthCapture, (ComposableLambda2) thirdCapture, (ComposableLambda2) fourthCapture, (ComposableLambda2) sixthCapture, (tc3) composerArg, a55.D(224257));
                return cx8.a;
            }
            // Onboarding screen, built inline. The background is emitted first. Next comes a
            // full-width row node, opened by g0; the content surface and the bottom bar are
            // emitted before the q(true) that pairs with that g0. Up to four overlays, chosen by
            // state, come last.
            case 7: {
                tc3 composer = (tc3) composerArg;
                int n = (Integer) changedArg;
                // The changed bits decide whether anything is emitted: S receives n & 1 and
                // whether the low two bits differ from 2. For n = 2 those are 0 and false; for n =
                // 3 they are 1 and true. When S returns false, V is called and nothing below runs.
                if (!composer.S(n & 1, (n & 3) != 2)) {
                    composer.V();
                } else {
                    OnboardingState state = (OnboardingState) firstCapture;
                    OnboardingCallbacks callbacks = (OnboardingCallbacks) secondCapture;
                    // Both callback groups are read from callbacks up front, so callbacks must be
                    // non-null even when no dialog shows. A null group only fails later, when the
                    // install sheet or a dialog reads a member from it.
                    OnboardingUpdatesCallbacks updatesCallbacks = callbacks.updatesCallbacks;
                    OnboardingPlatformCallbacks platformCallbacks = callbacks.platformsCallbacks;
                    ClMotion clMotion = (ClMotion) fifthCapture;
                    Drawable heroDrawable = (Drawable) thirdCapture;
                    ValueSource progressProvider = (ValueSource) fourthCapture;
                    ComposeLambda32 sheetContent = (ComposeLambda32) sixthCapture;
                    OnboardingFlowContentKt.OnboardingBackground(0, composer);
                    // The row fills the full width (fraction 1.0f), and statusBarsPadded is
                    // applied on top of that.
                    f85 statusPadded = WindowInsetsModifiersKt.statusBarsPadded(SizeModifier.fillWidth(c85.b, 1.0f));
                    r51 measurePolicy = RowColumnLayout.measurePolicy(HorizontalArrangement.start, ag2.m0, composer, 0);
                    // The node setup must keep this order. The key hash and composition locals are
                    // read before g0. The node is then created through the constructor factory or
                    // handled by p0. After that come the measure policy, locals, key hash, update
                    // and modifier, ending with SetModifier.
                    int keyHash = Long.hashCode(composer.T);
                    k46 compositionLocals = composer.l();
                    f85 rowModifier = jy.M(composer, statusPadded);
                    ComposeNodeDefaults.INSTANCE.getClass();
                    ComposeNodeFactory ctor = ComposeNodeSlots.Constructor;
                    composer.g0();
                    // The field composer.S is distinct from the S(...) method called above; only
                    // this field chooses between k(ctor) and p0().
                    if (composer.S) {
                        composer.k(ctor);
                    } else {
                        composer.p0();
                    }
                    ComposeUtils.set(ComposeNodeSlots.SetMeasurePolicy, composer, measurePolicy);
                    ComposeUtils.set(ComposeNodeSlots.SetCompositionLocals, composer, compositionLocals);
                    ComposeUtils.set(ComposeNodeSlots.SetCompositeKeyHash, composer, keyHash);
                    ComposeUtils.init(ComposeNodeSlots.SetUpdate, composer);
                    ComposeUtils.set(ComposeNodeSlots.SetModifier, composer, rowModifier);
                    // The surface colour and background painter both come from the ThemeTokens2
                    // read through composer.j from LocalThemeTokens, so the surface follows
                    // whatever tokens are provided there.
                    long bodyColor = ((ThemeTokens2) composer.j(unnamed.LocalThemeTokens.local)).colors.surface;
                    Painter2 background = ((ThemeTokens2) composer.j(unnamed.LocalThemeTokens.local)).background.painter;
                    // The surface takes weight 1 in the row, with padding arguments 12, 12, 12 and
                    // 0. Its content is a ComposableContentLambda5 over state, clMotion,
                    // heroDrawable and callbacks, passed through rememberCachedState with key
                    // 747804360.
                    ThemeSurfaces.drawSurface(PaddingModifier.padding(SizeModifier.weight(new lf4(1.0f, true), 1.0f), 12.0f, 12.0f, 12.0f, 0.0f, 8), background, bodyColor, 0L, 0.0f, 0.0f, null, CoreUtils.rememberCachedState(747804360, new ComposableContentLambda5(state, clMotion, heroDrawable, callbacks, 0), composer), composer, 12582912, 120);
                    // progressProvider is read once per pass, and its Number value is narrowed to
                    // float for the bottom bar.
                    float progress = ((Number) progressProvider.getValue()).floatValue();
                    OnboardingSection section = state.currentSection;
                    OnboardingUpdatesState updatesState = state.updates;
                    // getClass() dereferences section, so a null currentSection throws at this
                    // point.
                    section.getClass();
                    List bottomHints;
                    // Hints are chosen by section.ordinal(), so reordering or inserting
                    // OnboardingSection constants changes which hint list each section gets.
                    // Ordinals 0 to 16 each have a case; 4 and 6 share one, and 9 and 16 share
                    // another.
                    switch (section.ordinal()) {
                        case 0: {
                            bottomHints = Collections2.listOf(OnboardingHintsKt.buttonAHint(R.string.onboarding_hint_select_games));
                            break;
                        }
                        case 1: {
                            bottomHints = Collections2.listOfArray(new OnboardingHint[]{OnboardingHintsKt.buttonAHint(R.string.onboarding_hint_install), OnboardingHintsKt.buttonXHint(R.string.onboarding_later)});
                            break;
                        }
                        case 2: {
                            // No hints while an update step is busy or blocked: a null
                            // updatesState, optimising, a recorded failure or a pending install
                            // permission all give fi2.c. Otherwise canOptimise selects a Y help
                            // hint; without it, the A continue hint is used.
                            if (updatesState == null || updatesState.optimising || updatesState.failure != null || updatesState.installPermissionNeeded) {
                                bottomHints = fi2.c;
                            } else {
                                bottomHints = updatesState.canOptimise ? Collections2.listOf(new OnboardingHint(ButtonType.BUTTON_Y, R.string.onboarding_hint_help)) : Collections2.listOf(OnboardingHintsKt.buttonAHint(R.string.onboarding_continue));
                            }
                            break;
                        }
                        case 6: 
                        case 4: {
                            bottomHints = Collections2.listOfArray(new OnboardingHint[]{OnboardingHintsKt.buttonAHint(R.string.onboarding_hint_grant), OnboardingHintsKt.buttonXHint(R.string.onboarding_skip)});
                            break;
                        }
                        case 3: {
                            List permissions = state.permissions;
                            // While permissionHelpId is non-null, the hints are fi2.c and the
                            // granted check is skipped.
                            if (state.permissionHelpId != null) {
                                bottomHints = fi2.c;
                                break;
                            }
                            boolean allGranted;
                            // An empty permission list counts as not all granted, so it gets Y
                            // help plus A continue. With two rows where only the first is Granted,
                            // the loop stops at the second and allGranted is false. Only when
                            // every row is Granted does the A continue hint appear alone.
                            if (permissions.isEmpty()) {
                                allGranted = false;
                            } else {
                                allGranted = true;
                                if (!permissions.isEmpty()) {
                                    Iterator iterator = permissions.iterator();
                                    while (iterator.hasNext()) {
                                        if (((OnboardingPermissionRow) iterator.next()).state != PermissionState.Granted) {
                                            allGranted = false;
                                            break;
                                        }
                                    }
                                }
                            }
                            bottomHints = allGranted ? Collections2.listOf(OnboardingHintsKt.buttonAHint(R.string.onboarding_continue)) : Collections2.listOfArray(new OnboardingHint[]{new OnboardingHint(ButtonType.BUTTON_Y, R.string.onboarding_hint_help), OnboardingHintsKt.buttonAHint(R.string.onboarding_continue)});
                            break;
                        }
                        case 5: {
                            // The first hint's button comes from fromKeyCode(state.swapKeyCode),
                            // so it follows whatever key code state holds rather than a fixed
                            // button.
                            bottomHints = Collections2.listOfArray(new OnboardingHint[]{new OnboardingHint(KeyCodeDataKt.fromKeyCode(state.swapKeyCode).button, R.string.onboarding_hint_change), OnboardingHintsKt.buttonAHint(R.string.onboarding_hint_grant), OnboardingHintsKt.buttonXHint(R.string.onboarding_skip)});
                            break;
                        }
                        case 7: {
                            bottomHints = Collections2.listOfArray(new OnboardingHint[]{OnboardingHintsKt.buttonAHint(R.string.onboarding_hint_add), OnboardingHintsKt.buttonXHint(R.string.onboarding_skip)});
                            break;
                        }
                        case 13: {
                            bottomHints = Collections2.listOfArray(new OnboardingHint[]{new OnboardingHint(ButtonType.BUTTON_Y, R.string.onboarding_hint_help), OnboardingHintsKt.buttonAHint(R.string.onboarding_hint_enter)});
                            break;
                        }
                        case 8: {
                            bottomHints = Collections2.listOf(OnboardingHintsKt.buttonAHint(R.string.onboarding_continue));
                            break;
                        }
                        case 11: {
                            bottomHints = Collections2.listOfArray(new OnboardingHint[]{OnboardingHintsKt.buttonAHint(R.string.onboarding_hint_download), OnboardingHintsKt.buttonXHint(R.string.onboarding_hint_help)});
                            break;
                        }
                        case 14: {
                            // The Discord connection flips the hints. When connected they are A
                            // manage and X skip; when not, Y help and A connect later.
                            bottomHints = state.isDiscordConnected ? Collections2.listOfArray(new OnboardingHint[]{OnboardingHintsKt.buttonAHint(R.string.onboarding_hint_manage), OnboardingHintsKt.buttonXHint(R.string.onboarding_skip)}) : Collections2.listOfArray(new OnboardingHint[]{new OnboardingHint(ButtonType.BUTTON_Y, R.string.onboarding_hint_help), OnboardingHintsKt.buttonAHint(R.string.onboarding_hint_connect_later)});
                            break;
                        }
                        case 15: {
                            bottomHints = Collections2.listOf(OnboardingHintsKt.buttonAHint(R.string.onboarding_hint_install));
                            break;
                        }
                        case 10: {
                            bottomHints = Collections2.listOfArray(new OnboardingHint[]{new OnboardingHint(ButtonType.BUTTON_Y, R.string.onboarding_hint_help), OnboardingHintsKt.buttonAHint(R.string.onboarding_hint_choose_folder)});
                            break;
                        }
                        case 12: {
                            // Checked in priority order. needsRetroArchAccess comes first and
                            // gives A download and X skip. Next, a pending install among
                            // missingPlatforms (hasPendingInstall with false) gives A install all
                            // and X skip. Otherwise a single A hint labelled skip is shown.
                            bottomHints = state.needsRetroArchAccess ? Collections2.listOfArray(new OnboardingHint[]{OnboardingHintsKt.buttonAHint(R.string.onboarding_hint_download), OnboardingHintsKt.buttonXHint(R.string.onboarding_skip)}) : InstallEmulatorsSectionKt.hasPendingInstall(state.missingPlatforms, false) ? Collections2.listOfArray(new OnboardingHint[]{OnboardingHintsKt.buttonAHint(R.string.onboarding_hint_install_all), OnboardingHintsKt.buttonXHint(R.string.onboarding_skip)}) : Collections2.listOf(OnboardingHintsKt.buttonAHint(R.string.onboarding_skip));
                            break;
                        }
                        case 9: 
                        case 16: {
                            bottomHints = fi2.c;
                            break;
                        }
                        // Only an ordinal above 16 reaches fail(). If fail() returns, invoke
                        // returns null, and the bottom bar, the row's q(true) and all overlays are
                        // skipped.
                        default: {
                            ErrorThrower.fail();
                            return null;
                        }
                    }
                    // The bottom bar gets only the float progress and the chosen hint list, and is
                    // emitted after the surface and before the row's q(true).
                    OnboardingFlowContentKt.OnboardingBottomBar(progress, 0, composer, null, bottomHints);
                    composer.q(true);
                    OnboardingPlatformInstallItem installSheet = state.installSheet;
                    // Each overlay is wrapped in c0 with a key that differs between its two
                    // branches, and q(false) follows on both branches. The number of calls is
                    // therefore the same whichever way the condition goes. For example, the key is
                    // 1231832986 with no sheet and 1231832987 with one.
                    if (installSheet == null) {
                        composer.c0(1231832986);
                        composer.q(false);
                    } else {
                        composer.c0(1231832987);
                        // The sheet's dismiss action comes from
                        // platformCallbacks.onDismissInstallSheet, and its body from the
                        // ComposeLambda32 in the sixth slot.
                        InstallPlayerSheetKt.InstallPlayerSheet(installSheet, platformCallbacks.onDismissInstallSheet, sheetContent, composer, 0);
                        composer.q(false);
                    }
                    // A failure only opens the dialog while the current section is
                    // UpdatesAndOptimisation; a failure left set in another section produces no
                    // dialog. The dialog receives onOptimise and onFailureDismissed.
                    UpdateFailure activeFailure = updatesState != null && updatesState.failure != null && section == OnboardingSection.UpdatesAndOptimisation ? updatesState.failure : null;
                    if (activeFailure == null) {
                        composer.c0(1232086349);
                        composer.q(false);
                    } else {
                        composer.c0(1232086350);
                        UpdatesAndOptimisationSectionKt.UpdateFailureDialog(activeFailure, updatesCallbacks.onOptimise, updatesCallbacks.onFailureDismissed, composer, 0);
                        composer.q(false);
                    }
                    // Same section gate as the failure dialog: installPermissionNeeded outside
                    // UpdatesAndOptimisation shows nothing. If both flags are set, the failure
                    // dialog and the unknown-sources dialog are both emitted, failure first.
                    boolean needsInstallPermission = updatesState != null && updatesState.installPermissionNeeded && section == OnboardingSection.UpdatesAndOptimisation;
                    if (needsInstallPermission) {
                        composer.c0(1232372666);
                        UnknownSourcesDialogKt.UnknownSourcesDialog(updatesCallbacks.onInstallPermissionDismissed, updatesCallbacks.onInstallPermissionResumed, null, composer, 0);
                        composer.q(false);
                    } else {
                        composer.c0(1232573515);
                        composer.q(false);
                    }
                    // The folder help dialog is gated only by showFolderHelp, in any section, and
                    // is the last overlay emitted.
                    if (state.showFolderHelp) {
                        composer.c0(1232615148);
                        GamesFolderHelpDialogKt.GamesFolderHelpDialog(platformCallbacks.onChooseFolder, platformCallbacks.onDismissFolderHelp, composer, 0);
                        composer.q(false);
                    } else {
                        composer.c0(1232798699);
                        composer.q(false);
                    }
                }
                return cx8.a;
            }
            case 8: {
                ((Integer) changedArg).intValue();
                // Game card. firstCapture must be a PauseLead.Game and the second slot a
                // PauseSessionState. The fifth-slot listener is passed before the fourth-slot one,
                // matching the constructor that stores qaFocusListener in the fifth slot.
                PauseGameOverviewKt.gameCard((PauseLead.Game) firstCapture, (PauseSessionState) secondCapture, (b83) thirdCapture, (FocusListener) fifthCapture, (FocusListener) fourthCapture, (f85) sixthCapture, (tc3) composerArg, a55.D(1));
                return cx8.a;
            }
            case 9: {
                ((Integer) changedArg).intValue();
                // The three b83 values are passed from the third, fourth and fifth slots in that
                // order.
                PauseLaunchedGamePageKt.PauseGameDetails((PauseGame) firstCapture, (String) secondCapture, (b83) thirdCapture, (b83) fourthCapture, (b83) fifthCapture, (PauseAppIdentity) sixthCapture, (tc3) composerArg, a55.D(1));
                return cx8.a;
            }
            case 10: {
                ((Integer) changedArg).intValue();
                // Suspended card. It reads the same slots as case 8, but the lead must be a
                // PauseLead.Suspended and the second slot a ComposableLambda2.
                PauseOverviewKt.suspendedCard((PauseLead.Suspended) firstCapture, (ComposableLambda2) secondCapture, (b83) thirdCapture, (FocusListener) fifthCapture, (FocusListener) fourthCapture, (f85) sixthCapture, (tc3) composerArg, a55.D(1));
                return cx8.a;
            }
            case 11: {
                ((Integer) changedArg).intValue();
                // The callbacks come from the second and fifth slots but are passed after the list
                // in the sixth slot.
                SocialTabKt.FriendList((SortedFriends) firstCapture, (DiscordRelationship) thirdCapture, (ChatTarget) fourthCapture, (List) sixthCapture, (UnaryCallback) secondCapture, (UnaryCallback) fifthCapture, (tc3) composerArg, a55.D(1));
                return cx8.a;
            }
            case 12: {
                ((Integer) changedArg).intValue();
                ThemePageKt.ThemeContent((CustomizeUiState) firstCapture, (ScreenLooksState) fifthCapture, (CustomizeActions) thirdCapture, (ScreenLooksActions) fourthCapture, (GameStartAnimation) sixthCapture, (UnaryCallback) secondCapture, (tc3) composerArg, a55.D(1));
                return cx8.a;
            }
            // Any kind outside 0 to 12 lands here. After the same changed-bit check as case 7, it
            // emits an outer node and an inner node around the content lambda held in the fourth
            // slot.
            default: {
                tc3 composer = (tc3) composerArg;
                int n = (Integer) changedArg;
                if (!composer.S(n & 1, (n & 3) != 2)) {
                    composer.V();
                } else {
                    fd5 countState = (fd5) firstCapture;
                    ValueSource badgeVisibleProvider = (ValueSource) secondCapture;
                    ValueSource badgeCountProvider = (ValueSource) fifthCapture;
                    ValueSource motionTokensProvider = (ValueSource) thirdCapture;
                    ComposableLambda2 action = (ComposableLambda2) fourthCapture;
                    ContentHolder badgeContentScope = (ContentHolder) sixthCapture;
                    // A StateSetter over countState with 16 is built and passed to m0 only when N
                    // returns DefaultHolder.DEFAULT. If N returns an existing object, that object
                    // is used as is and countState is not read again.
                    Object it = composer.N();
                    if (it == DefaultHolder.DEFAULT) {
                        it = new StateSetter(countState, 16);
                        composer.m0(it);
                    }
                    // The outer node's modifier attaches that callback to c85.b through
                    // ArrayUtils.withCallback. Both nodes use StateFactory.create(ag2.X, false) as
                    // their measure policy.
                    f85 contentOnly = ArrayUtils.withCallback(c85.b, (UnaryCallback) it);
                    o05 outerPolicy = StateFactory.create(ag2.X, false);
                    int keyHash = Long.hashCode(composer.T);
                    k46 compositionLocals = composer.l();
                    f85 rowModifier = jy.M(composer, contentOnly);
                    ComposeNodeDefaults.INSTANCE.getClass();
                    ComposeNodeFactory ctor = ComposeNodeSlots.Constructor;
                    composer.g0();
                    if (composer.S) {
                        composer.k(ctor);
                    } else {
                        composer.p0();
                    }
                    ComposeUtils.set(ComposeNodeSlots.SetMeasurePolicy, composer, outerPolicy);
                    ComposeUtils.set(ComposeNodeSlots.SetCompositionLocals, composer, compositionLocals);
                    ComposeUtils.set(ComposeNodeSlots.SetCompositeKeyHash, composer, keyHash);
                    ComposeUtils.init(ComposeNodeSlots.SetUpdate, composer);
                    ComposeUtils.set(ComposeNodeSlots.SetModifier, composer, rowModifier);
                    // The int read from motionTokensProvider goes to Z with key -1350495383,
                    // between the two nodes, so this provider is read on every pass that gets past
                    // the changed-bit check.
                    composer.Z(-1350495383, ((Number) motionTokensProvider.getValue()).intValue());
                    // Using | rather than || makes f run for both providers on every pass; with
                    // ||, a true result for the first would skip the second call. The
                    // SourceCallback is rebuilt whenever either f returns true or N gives
                    // DefaultHolder.DEFAULT.
                    boolean changed = composer.f(badgeVisibleProvider) | composer.f(badgeCountProvider);
                    Object remembered = composer.N();
                    if (changed || remembered == DefaultHolder.DEFAULT) {
                        remembered = new SourceCallback(badgeVisibleProvider, badgeCountProvider, 2);
                        composer.m0(remembered);
                    }
                    // The inner node's modifier applies that SourceCallback to c85.b through
                    // LayoutModifiers.withCustomModifier.
                    f85 boxModifier = LayoutModifiers.withCustomModifier(c85.b, (UnaryCallback) remembered);
                    o05 innerPolicy = StateFactory.create(ag2.X, false);
                    int keyHash2 = Long.hashCode(composer.T);
                    k46 compositionLocals2 = composer.l();
                    f85 boxedModifier = jy.M(composer, boxModifier);
                    composer.g0();
                    if (composer.S) {
                        composer.k(ctor);
                    } else {
                        composer.p0();
                    }
                    ComposeUtils.set(ComposeNodeSlots.SetMeasurePolicy, composer, innerPolicy);
                    ComposeUtils.set(ComposeNodeSlots.SetCompositionLocals, composer, compositionLocals2);
                    // Unlike in the outer node, the key hash and SetUpdate are applied in one
                    // setKeyHashAndInit call, in the same order as the separate set and init calls
                    // used above.
                    NodeUpdates.setKeyHashAndInit(keyHash2, composer, ComposeNodeSlots.SetCompositeKeyHash, composer, ComposeNodeSlots.SetUpdate);
                    ComposeUtils.set(ComposeNodeSlots.SetModifier, composer, boxedModifier);
                    // The content lambda runs inside the inner node, receiving badgeContentScope,
                    // the composer and 6.
                    action.invoke(badgeContentScope, composer, 6);
                    // The closing calls run in reverse order of the openings: q(true) for the
                    // inner g0, q(false) after the Z call, then q(true) for the outer g0. Adding
                    // or removing an opening above needs a matching change here.
                    composer.q(true);
                    composer.q(false);
                    composer.q(true);
                }
                return cx8.a;
            }
        }
    }
}
