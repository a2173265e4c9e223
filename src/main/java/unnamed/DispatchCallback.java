/*
 * Packs many unrelated one-argument bodies behind one UnaryCallback, so a call site only picks a
 * kind number and supplies two captured values. invoke switches on kind, casts first, second and
 * the incoming argument to the types that branch expects, and returns a result. That result is a
 * rebuilt immutable-style value, a disposal handle, a launched task's companion object, or
 * UnitValue.INSTANCE. Nothing is shared between branches beyond the three final fields, so one
 * instance always runs the same branch on the same pair. A mismatch between kind and the captured
 * types surfaces only as a ClassCastException when invoke runs.
 */
package unnamed;

import android.net.Uri;

import com.k2.consolelauncher.core.domain.FileUtilsKt;
import com.k2.consolelauncher.core.model.ArtworkSettings;
import com.k2.consolelauncher.core.model.BackgroundFit;
import com.k2.consolelauncher.core.model.ImageType;
import com.k2.consolelauncher.core.model.MediaScreen;
import com.k2.consolelauncher.core.model.SlotPick;
import com.k2.consolelauncher.core.model.TopLogoAnimation;
import com.k2.consolelauncher.core.model.TopScreenSettings;
import com.k2.consolelauncher.core.model.WallpaperSlot;
import com.k2.consolelauncher.core.model.smart.SmartCondition;
import com.k2.consolelauncher.core.model.smart.SmartFolderSpec;
import com.k2.consolelauncher.core.presentation.components.AppIconStyle;
import com.k2.consolelauncher.core.presentation.components.ThemeSlotRegistry;
import com.k2.consolelauncher.core.presentation.components.ThemeSlotTagKt$themeSlot$lambda$1$0$$inlined$onDispose$1;
import com.k2.consolelauncher.core.presentation.components.ThemedAppIconKt;
import com.k2.consolelauncher.core.presentation.navigation.AppNavigator;
import com.k2.consolelauncher.feature.home.domain.DioramaBox;
import com.k2.consolelauncher.feature.home.domain.IdlePose;
import com.k2.consolelauncher.feature.home.presentation.StartupStep;
import com.k2.consolelauncher.feature.home.presentation.StartupUiState;
import com.k2.consolelauncher.feature.home.presentation.StartupViewModel;
import com.k2.consolelauncher.feature.home.presentation.home_menus.StreamMode;
import com.k2.consolelauncher.settings.presentation.audio.CueRow;
import com.k2.consolelauncher.settings.presentation.audio.SoundsActions;
import com.k2.consolelauncher.settings.presentation.customize.CustomizeViewModel;
import com.k2.consolelauncher.shortcuts.data.CustomImageRepository;
import com.k2.consolelauncher.shortcuts.data.mix.ShortcutMixLibrary;
import com.k2.consolelauncher.shortcuts.domain.CommonMetadata;
import com.k2.consolelauncher.shortcuts.domain.DefaultArt;
import com.k2.consolelauncher.shortcuts.domain.ShortcutEntity;
import com.k2.consolelauncher.shortcuts.domain.ShortcutImageService;
import com.k2.consolelauncher.shortcuts.domain.ShortcutMetadata;
import com.k2.consolelauncher.shortcuts.domain.ShortcutMetadataKt;
import com.k2.consolelauncher.shortcuts.domain.mix.MixInput;
import com.k2.consolelauncher.shortcuts.presentation.menu.ComposableSingletons$ShortcutPlatformAchievementsTabKt;
import com.k2.consolelauncher.shortcuts.presentation.menu.ImageTransfer;
import com.k2.consolelauncher.shortcuts.presentation.menu.PlatformAchievementsTabUi;
import com.k2.consolelauncher.shortcuts.presentation.menu.ShortcutGameCardKt$ShortcutGameCard$lambda$0$0$$inlined$onDispose$1;
import com.k2.consolelauncher.shortcuts.presentation.menu.ShortcutMediaViewModel;
import com.k2.consolelauncher.shortcuts.presentation.menu.ShortcutMenuPlayFocus;
import com.k2.consolelauncher.shortcuts.presentation.menu.ShortcutMenuTabItem;
import com.k2.consolelauncher.shortcuts.presentation.menu.ShortcutPlatformAchievementsTabKt$PlatformAchievementsTabContent$lambda$0$0$0$$inlined$items$default$1;
import com.k2.consolelauncher.shortcuts.presentation.menu.ShortcutPlatformAchievementsTabKt$PlatformAchievementsTabContent$lambda$0$0$0$$inlined$items$default$2;
import com.k2.consolelauncher.shortcuts.presentation.menu.ShortcutPlatformAchievementsTabKt$PlatformAchievementsTabContent$lambda$0$0$0$$inlined$items$default$4;
import com.k2.consolelauncher.shortcuts.presentation.menu.ShortcutPlatformAchievementsTabKt$PlatformAchievementsTabContent$lambda$0$0$0$$inlined$items$default$5;
import com.k2.consolelauncher.shortcuts.presentation.web_image_retriever.WebImageRetrieverViewModel;
import com.k2.consolelauncher.ui.theme.ClMotion;
import com.ixteno.discord.DiscordUser;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Shared one-argument callback; {@code kind} selects which body runs on the two captured values.
 */
public final class DispatchCallback implements UnaryCallback {
    /**
     * Captured value whose runtime type depends on kind; the matching branch casts it back.
     */
    public final Object first;
    /**
     * Second captured value. Some branches pass it on untyped (for example kinds 15 and 20), so it
     * may be null there.
     */
    public final Object second;
    /**
     * Chooses the branch in invoke; any value other than 0 through 28 runs the default body.
     */
    public final int kind;

    /**
     * Shortcut constructor that fixes kind 7, the achievements grid branch, pairing the tab state
     * with the per-item callback.
     */
    public DispatchCallback(PlatformAchievementsTabUi achievements, UnaryCallback callback) {
        this.kind = 7;
        this.first = achievements;
        this.second = callback;
    }

    /**
     * General constructor with no checking: the caller must pair kind with values of the types
     * that branch casts to.
     */
    public DispatchCallback(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object invoke(Object obj) {
        Object result;
        // Read once into a local so the switch works on a single snapshot of the field.
        int kind = this.kind;

        switch (kind) {
            case 0: {
                ShortcutMenuPlayFocus focus = (ShortcutMenuPlayFocus) first;
                PlayAction playAction = (PlayAction) second;
                ((DisposeScope) obj).getClass();
                // The argument is only null-checked by getClass above; a null focus skips the
                // update but still yields a handle below.
                if (focus != null) {
                    // The menu counts as visible exactly when a play action was captured, so a
                    // null action hides it.
                    boolean menuVisible = playAction != null;
                    focus.menuVisible.setValue(menuVisible);
                }

                // The returned disposal object is built around the same focus, including when
                // focus is null.
                return new ShortcutGameCardKt$ShortcutGameCard$lambda$0$0$$inlined$onDispose$1(focus);
            }
            case 1: {
                ShortcutImageService service = (ShortcutImageService) first;
                ShortcutEntity shortcut = (ShortcutEntity) second;
                // The incoming set is not read; the result depends only on the captured service
                // and shortcut.
                Set it = (Set) obj;

                // Asks the service only for the VideoPreview image type; the trailing null and 28
                // are passed through unchanged.
                return ShortcutImageService.resolveImages(service, shortcut, CollectionUtils.of(ImageType.VideoPreview), null, 28);
            }
            case 2: {
                // A non-null version records it for imageType; a null version removes any recorded
                // entry for that type.
                Integer imageVersion = (Integer) first;
                ImageType imageType = (ImageType) second;
                ShortcutMetadata metadata = (ShortcutMetadata) obj;
                if (imageVersion != null) {
                    int n = imageVersion;
                    imageType.getClass();
                    CommonMetadata common = metadata.common();
                    // Versions are stored as strings keyed by DefaultArt.keyFor(imageType), so n =
                    // 3 is stored as "3".
                    Map versions = metadata.common().imageVersions;
                    String versionKey = DefaultArt.keyFor(imageType);
                    String versionValue = String.valueOf(n);
                    versions.getClass();
                    Map updated;
                    // An empty map becomes a one-entry singleton map. Otherwise a LinkedHashMap
                    // copy keeps the existing order and overwrites the key, so the map already
                    // held by metadata is never modified.
                    if (versions.isEmpty()) {
                        updated = Collections.singletonMap(versionKey, versionValue);
                    } else {
                        Map copy = new LinkedHashMap<>(versions);
                        copy.put(versionKey, versionValue);
                        updated = copy;
                    }
                    // Rebuilds CommonMetadata with only the version map replaced and wraps it back
                    // into the metadata through withCommon.
                    metadata = ShortcutMetadataKt.withCommon(metadata, CommonMetadata.copy(common, null, false, 0L, null, updated, 15));
                } else {
                    imageType.getClass();
                    // Only rebuilds when the key is present, so metadata without that entry is
                    // returned as the same instance.
                    if (metadata.common().imageVersions.containsKey(DefaultArt.keyFor(imageType)))
                        metadata = ShortcutMetadataKt.withCommon(metadata, CommonMetadata.copy(metadata.common(), null, false, 0L, null, MapUtils.without(metadata.common().imageVersions, DefaultArt.keyFor(imageType)), 15));
                }
                return metadata;
            }
            case 3: {
                ShortcutMediaViewModel mediaViewModel = (ShortcutMediaViewModel) first;
                WebImageRetrieverViewModel retrieverViewModel = (WebImageRetrieverViewModel) second;
                CustomImage image = (CustomImage) obj;
                image.getClass();
                // The chosen image is applied first, then pendingResult is cleared, leaving the
                // retriever with no outstanding result.
                mediaViewModel.applyImage(image);
                retrieverViewModel.pendingResult.setValue(null);
                return UnitValue.INSTANCE;
            }
            case 4: {
                ImageTransfer mode = (ImageTransfer) first;
                ShortcutMediaViewModel viewModel = (ShortcutMediaViewModel) second;
                ImageType type = (ImageType) obj;
                type.getClass();
                // result is reused as scratch for the Copy constant before the comparison.
                result = ImageTransfer.Copy;
                viewModel.getClass();
                // Copy calls transferImage with false; any other mode, including null, passes
                // true.
                if (mode == result) {
                    viewModel.transferImage(type, false);
                } else {
                    viewModel.transferImage(type, true);
                }
                return UnitValue.INSTANCE;
            }
            case 5: {
                ArrayList items = (ArrayList) first;
                ClMotion motion = (ClMotion) second;
                TabTransitionScope transition = (TabTransitionScope) obj;
                transition.getClass();
                // Linear scan for the position of the tab whose id equals initialTab; it ends at
                // -1 when no item matches.
                Iterator iterator = items.iterator();
                int initialIndex = 0;
                while (true) {
                    if (!iterator.hasNext()) {
                        initialIndex = -1;
                        break;
                    } else if (((ShortcutMenuTabItem) iterator.next()).id == transition.initialTab()) {
                        break;
                    } else {
                        initialIndex++;
                    }
                }
                // Same scan again for targetTab, with a fresh iterator because the first one is
                // exhausted.
                iterator = items.iterator();
                int targetIndex = 0;
                while (true) {
                    if (!iterator.hasNext()) {
                        targetIndex = -1;
                        break;
                    } else if (((ShortcutMenuTabItem) iterator.next()).id == transition.targetTab()) {
                        break;
                    } else {
                        targetIndex++;
                    }
                }
                // Moving back whenever the start is not before the target. With tabs [A, B, C],
                // going B to C gives 1 < 2, so forward; going C to A gives 2 >= 0, so back. Equal
                // indices and a missing target (-1) also count as back.
                boolean movingBack = !(initialIndex < targetIndex);
                // Enter and exit transitions take the same direction flag, so both halves of the
                // animation agree.
                TabTransition tabTransition = Transitions.combine(motion.enterTransition(movingBack), motion.exitTransition(movingBack));
                tabTransition.sizeTransform = new SizeTransformSpec(false, new SpecLambda(27));
                return tabTransition;
            }
            case 6: {
                ShortcutMixLibrary library = (ShortcutMixLibrary) first;
                ShortcutImageService.ImageTargetInfo targetInfo = (ShortcutImageService.ImageTargetInfo) second;
                ImageType type2 = (ImageType) obj;
                type2.getClass();

                // Looks up a user override for this package, class and image type; with no
                // override the result stays null.
                CustomImageRepository repository = library.imageRepository;
                String packageName = targetInfo.packageName;
                String className = targetInfo.className;
                CustomImage override = repository.find(packageName, className, type2);
                result = null;
                if (override != null) {
                    try {
                        ImageSource source = override.source;
                        // A file-backed override counts only when its path is an existing regular
                        // file. Its revision comes from the repository.
                        if (source instanceof FileImageSource) {
                            String path = CustomImages.filePath(override);
                            if (new File(path).isFile()) {
                                result = new MixInput(path, repository.revisionOf(packageName, className, type2, override));
                            }
                        } else {
                            // Only file and Uri sources are handled; any other source type throws
                            // NoBranchMatchedException.
                            if (!(source instanceof UriImageSource)) {
                                throw new NoBranchMatchedException(0);
                            }
                            // A Uri override is used only when it is accessible.
                            if (CustomImages.isAccessible(override)) {
                                // The revision mixes modification time and size as 31 *
                                // modifiedTime + fileSize. For example, time 1000 and size 20 give
                                // 31020, so a change to either value changes the revision.
                                result = new MixInput(Objects.requireNonNull(FileUtilsKt.uriOf(override).toString()),
                                        31L * CustomImages.stat(override).modifiedTime() + CustomImages.fileSize(override));
                            }
                        }
                    } catch (Exception e) {
                        // an unreadable override is skipped
                        result = null;
                    }
                }
                // null tells the caller there is no usable override for this type.
                return result;
            }
            case 7: {
                PlatformAchievementsTabUi achievements = (PlatformAchievementsTabUi) first;
                UnaryCallback callback = (UnaryCallback) second;
                ComposableBlock itemContent = ComposableSingletons$ShortcutPlatformAchievementsTabKt.b;
                LazyGridBuilder grid = (LazyGridBuilder) obj;
                grid.getClass();
                // Precondition: the tab state must be Ready, or this cast throws
                // ClassCastException.
                List achievementList = ((PlatformAchievementsTabUi.Ready) achievements).achievements;

                // The key and content-type providers both index into the same list, so each grid
                // slot i maps to achievementList[i].
                KeyLambda key = new KeyLambda(21);
                int size = achievementList.size();
                ShortcutPlatformAchievementsTabKt$PlatformAchievementsTabContent$lambda$0$0$0$$inlined$items$default$2 keyOf = new ShortcutPlatformAchievementsTabKt$PlatformAchievementsTabContent$lambda$0$0$0$$inlined$items$default$2(key, achievementList);

                ShortcutPlatformAchievementsTabKt$PlatformAchievementsTabContent$lambda$0$0$0$$inlined$items$default$4 contentTypeOf = new ShortcutPlatformAchievementsTabKt$PlatformAchievementsTabContent$lambda$0$0$0$$inlined$items$default$4(ShortcutPlatformAchievementsTabKt$PlatformAchievementsTabContent$lambda$0$0$0$$inlined$items$default$1.c, achievementList);

                ShortcutPlatformAchievementsTabKt$PlatformAchievementsTabContent$lambda$0$0$0$$inlined$items$default$5 item = new ShortcutPlatformAchievementsTabKt$PlatformAchievementsTabContent$lambda$0$0$0$$inlined$items$default$5(achievementList, callback, itemContent);

                // Registers size slots; the item factory hands each achievement to the captured
                // callback and the shared itemContent block.
                grid.items(size, keyOf, contentTypeOf, new ComposableBlock(item, true, -1117249557));
                return UnitValue.INSTANCE;
            }
            case 8: {
                String source = (String) first;
                SlotPick cropSettings = (SlotPick) second;
                ArtworkSettings settings = (ArtworkSettings) obj;
                settings.getClass();
                ArtworkSettings artworkSettings = settings;
                // Returns a new settings value with the slot pick for source replaced; the
                // incoming settings are only read.
                artworkSettings = artworkSettings.withSlotPick(source, cropSettings);
                return artworkSettings;
            }
            case 9: {
                MediaScreen mediaScreen = (MediaScreen) first;
                BackgroundFit fit = (BackgroundFit) second;
                ArtworkSettings settings = (ArtworkSettings) obj;
                settings.getClass();
                mediaScreen.getClass();
                Map fits = settings.backgroundFits;
                // Fits are keyed by the enum constant's name, so each MediaScreen has at most one
                // entry.
                String screenKey = mediaScreen.name();
                Map updated;
                // A null fit clears that screen's entry, so it falls back to whatever default
                // applies when no entry exists.
                if (fit == null) {
                    updated = MapUtils.without(fits, screenKey);
                } else {
                    fits.getClass();
                    // Same empty-to-singleton versus LinkedHashMap-copy pattern as the image
                    // versions, so the existing map is not mutated.
                    if (fits.isEmpty()) {
                        updated = Collections.singletonMap(screenKey, fit);
                    } else {
                        Map copy = new LinkedHashMap<>(fits);
                        copy.put(screenKey, fit);
                        updated = copy;
                    }
                }
                // Copies settings with only backgroundFits replaced; the other arguments and 127
                // are passed through unchanged.
                return ArtworkSettings.copy(settings, 0, null, null, null, null, null, null, updated, 127);
            }
            case 10: {
                Integer min = (Integer) first;
                Integer max = (Integer) second;
                SmartFolderSpec spec = (SmartFolderSpec) obj;
                spec.getClass();
                List existing = spec.conditions;
                // Both bounds null means remove the year condition; a single bound still builds a
                // one-sided YearRange.
                SmartCondition.YearRange yearConditions = (min == null && max == null) ? null : new SmartCondition.YearRange(min, max);
                // Remembers where the first YearRange sat so a replacement keeps its place in the
                // list.
                Iterator iterator = existing.iterator();
                int index = 0;
                while (true) {
                    if (!iterator.hasNext()) {
                        index = -1;
                        break;
                    } else if ((SmartCondition) iterator.next() instanceof SmartCondition.YearRange)
                        break;
                    else
                        index++;
                }

                // Drops every YearRange, so the result holds at most one even if the spec had
                // several.
                List filtered = new ArrayList();
                for (Object element : existing) {
                    if (!((SmartCondition) element instanceof SmartCondition.YearRange))
                        filtered.add(element);
                }
                List updated = filtered;
                // With no earlier YearRange the new one is appended. Otherwise it goes back at the
                // remembered index, capped at the filtered size. For example, [A, Y, B] gives
                // index 1, filtered [A, B], and result [A, new, B].
                if (yearConditions != null)
                    if (index < 0) {
                        updated = ListUtils.append(updated, yearConditions);
                    } else {
                        List copy = new ArrayList(updated);
                        int size = copy.size();
                        copy.add(index > size ? size : index, yearConditions);
                        updated = copy;
                    }

                // Only conditions change; the remaining arguments and 6 are passed through
                // unchanged.
                return SmartFolderSpec.copy(spec, (List<SmartCondition>) updated, null, false, 6);
            }
            case 11: {
                UriLauncher launcher = (UriLauncher) first;
                DiscordUser profile = (DiscordUser) second;
                ((AppNavigator) obj).getClass();
                // The navigator argument is only null-checked; the profile page address is built
                // from the user's id and opened through the launcher.
                String str = "https://discord.com/users/" + profile.getId();
                launcher.open(str);
                return UnitValue.INSTANCE;
            }
            case 12: {
                SoundsActions actions = (SoundsActions) first;
                CueRow row = (CueRow) second;
                Uri selected = (Uri) obj;
                selected.getClass();
                // Forwards the picked sound together with this row's cue, so the handler knows
                // which cue changed.
                actions.onSoundPicked.invoke(row.cue, selected);
                return UnitValue.INSTANCE;
            }
            case 13: {
                StartupViewModel viewModel = (StartupViewModel) first;
                StartupStep step = (StartupStep) second;
                StartupUiState current = (StartupUiState) obj;
                current.getClass();
                // Progress is the step's position over the last index. With five steps, ordinal 2
                // gives 2 / 4 = 0.5; the first step gives 0 and the last gives 1.
                float progress = (float) step.ordinal() / (StartupStep.getEntries().size() - 1);
                // The copy replaces text from the view model's copy provider and the progress, and
                // resolved() then runs on the copied state.
                return StartupUiState.copy(current, viewModel.copyProvider.forStep(step), progress, null, false, null, false, false, false, false, false, false, false, 16380).resolved();
            }
            case 14: {
                StreamMode mode = (StreamMode) first;
                StreamMode target = (StreamMode) second;
                SemanticsReceiver semantics = (SemanticsReceiver) obj;
                semantics.getClass();
                // Marks the element selected only when its mode is the currently active one.
                Semantics.setSelected(semantics, mode == target);
                return UnitValue.INSTANCE;
            }
            case 15: {
                EventDispatcher logEvent = (EventDispatcher) first;
                DispatchTarget target = (DispatchTarget) obj;
                target.getClass();
                // Hands the target and the captured second value to the dispatcher and returns
                // whatever it returns.
                result = logEvent.dispatch(target, second);
                return result;
            }
            case 16: {
                Map values = (Map) first;
                String prefix = (String) second;
                String suffix = (String) obj;
                suffix.getClass();

                // The lookup key is prefix followed by suffix; for example "a." with "b" reads key
                // "a.b".
                String value = (String) values.get(prefix.concat(suffix));
                // A missing or blank value both map to null, so callers only see non-blank
                // strings.
                result = value != null && !Strings.isBlank(value) ? value : null;
                return result;
            }
            case 17: {
                TlsConnection connection = (TlsConnection) first;
                OutputBuffer buffer = (OutputBuffer) second;
                Throwable throwable = (Throwable) obj;
                // The throwable is not inspected; any completion starts the close task in the
                // connection's scope under the "cio-tls-closer" label.
                Coroutines.launch(connection, new CoroutineLabel("cio-tls-closer"), null, new TlsCloseTask(connection, buffer, null, 23), 2);
                return UnitValue.INSTANCE;
            }
            case 18: {
                MutableValue x = (MutableValue) first;
                ValueWatcher y = (ValueWatcher) second;
                DisposeScope scope = (DisposeScope) obj;
                // The scope is unused; disposal behaviour lives in the DisposeAction built from
                // the two captured values.
                return new DisposeAction(7, x, y);
            }
            case 19: {
                CustomizeViewModel viewModel = (CustomizeViewModel) first;
                MutableValue slotState = (MutableValue) second;
                Uri uri = (Uri) obj;
                // A null Uri leaves the wallpaper unchanged.
                if (uri != null)
                    viewModel.setWallpaper((WallpaperSlot) slotState.getValue(), uri);
                return UnitValue.INSTANCE;
            }
            case 20: {
                ThemeSlotRegistry registry = (ThemeSlotRegistry) first;
                DisposeScope disposable = (DisposeScope) obj;
                disposable.getClass();
                // The returned handle carries both the registry and the captured second value for
                // use when the scope is disposed.
                return new ThemeSlotTagKt$themeSlot$lambda$1$0$$inlined$onDispose$1(registry, second);
            }
            case 21: {
                AppIconStyle style = (AppIconStyle) first;
                String description = (String) second;
                SemanticsReceiver semantics = (SemanticsReceiver) obj;
                semantics.getClass();
                SemanticsKey renderMode = ThemedAppIconKt.renderModeKey;
                renderMode.getClass();
                // Tags the node with the icon style under renderModeKey.
                semantics.set(renderMode, style);
                // The content description is set only when one was given, leaving any existing
                // description otherwise.
                if (description != null)
                    Semantics.setContentDescription(semantics, description);
                return UnitValue.INSTANCE;
            }
            case 22: {
                AnimatedFloat scale = (AnimatedFloat) first;
                LayerShape shape = (LayerShape) second;
                LayerScope layer = (LayerScope) obj;
                layer.getClass();
                // The animated scale is read separately for each axis.
                float f = ((Number) scale.value()).floatValue();
                layer.setScaleX(f);
                f = ((Number) scale.value()).floatValue();
                layer.setScaleY(f);
                // Elevation is 12 density-scaled units; for example, a factor of 2 gives 24.
                layer.setShadowElevation(layer.density.factor() * 12.0f);

                layer.setShape(shape);
                return UnitValue.INSTANCE;
            }
            case 23: {
                TopScreenSettings settings = (TopScreenSettings) first;
                NullaryCallback timeMs = (NullaryCallback) second;
                LayerScope cache = (LayerScope) obj;
                cache.getClass();

                TopLogoAnimation animation = settings.f;
                // Current time in milliseconds; each idle pattern repeats on its own period.
                long l10 = ((Number) timeMs.invoke()).longValue();
                animation.getClass();
                int i = animation.ordinal();
                IdlePose pose;
                // Ordinal 0 uses a 3200 ms period, 1 uses 3600 ms, 2 uses 4200 ms, and 3 gives the
                // neutral pose; any other ordinal fails.
                if (i != 0) {
                    if (i != 1) {
                        if (i != 2) {
                            if (i != 3) {
                                Unreachable.fail();
                                return null;
                            }
                            pose = IdlePose.NEUTRAL;
                        } else {
                            // Taking the remainder before multiplying by 2π keeps the angle in one
                            // cycle even for large timestamps. t = 1050 gives a quarter turn, sin
                            // = 1, so the first argument is 4 and the fourth is 1.1.
                            double d = (double)(l10 % 4200L);
                            d *= 6.283185307179586;
                            d /= 4200.0;
                            float c = (float)Math.sin(d);
                            pose = new IdlePose((float)(c * 4.0f), 0, 0, (float)(c * 1.1f), 4, null);
                        }
                    } else {
                        // Breathing scale oscillating between 0.982 and 1.018 around 1 on a 3600
                        // ms cycle.
                        double d2 = (double)(l10 % 3600L);
                        d2 *= 6.283185307179586;
                        d2 /= 3600.0;
                        float f2 = (float)Math.sin(d2);
                        pose = new IdlePose(0.0f, 0.0f, (float)(f2 * 0.018f + 1.0f), 0.0f, 8, null);
                    }
                } else {
                    // The second argument swings between -3 and 3. At t = 800, a quarter of 3200,
                    // sin = 1, so it is -3.
                    double d6 = (double)(l10 % 3200L);
                    d6 *= 6.283185307179586;
                    d6 /= 3200.0;
                    float c7 = (float)Math.sin(d6);
                    pose = new IdlePose(0.0f, (float)(c7 * -3.0f), 0.0f, 0.0f, 12, null);
                }
                float f = pose.scale;
                // Offsets are multiplied by the density factor, while scale and rotation are
                // applied as given.
                cache.setTranslationX(cache.density.factor() * pose.offsetX);
                cache.setTranslationY(cache.density.factor() * pose.offsetY);
                // The same scale on both axes keeps the proportions.
                cache.setScaleX(f);
                cache.setScaleY(f);
                cache.setRotation(pose.rotation);
                return UnitValue.INSTANCE;
            }
            case 24: {
                PlacedItem placeable = (PlacedItem) first;
                DioramaBox box = (DioramaBox) second;
                PlacementScope scope = (PlacementScope) obj;
                scope.getClass();
                // Places the item at 0 on the first coordinate and at the negated pixel values of
                // box.top and box.depth on the other two.
                scope.place((float)0, -scope.toPx(box.top), -scope.toPx(box.depth), placeable);
                return UnitValue.INSTANCE;
            }
            case 25: {
                TaskScope taskScope = (TaskScope) first;
                ObserverRegistry registry = (ObserverRegistry) second;
                DisposeScope disposable2 = (DisposeScope) obj;
                RegistryCollector collector = new RegistryCollector(registry, null);
                // The collector is launched UNDISPATCHED, so it starts running in the caller's
                // frame before launch returns.
                Coroutines.launch(taskScope, null, LaunchMode.UNDISPATCHED, collector, 1);
                // The returned handle is a NoOpDisposable instance, independent of the launched
                // collector.
                return new NoOpDisposable(3);
            }
            case 26: {
                ObserverRegistry registry = (ObserverRegistry) first;
                ObserverRegistry child = (ObserverRegistry) second;
                DisposeScope disposable3 = (DisposeScope) obj;
                // Adds the child before returning the handle, which is built from the same
                // registry and child pair.
                registry.children.add(child);
                return new DisposeAction(8, registry, child);
            }
            case 27: {
                ObserverRegistry registry = (ObserverRegistry) first;
                StateListener listener = (StateListener) second;
                DisposeScope disposable4 = (DisposeScope) obj;
                // This branch adds nothing to the registry; it only returns the handle for the
                // registry and listener.
                return new DisposeAction(9, registry, listener);
            }
            case 28: {
                ObserverRegistry registry = (ObserverRegistry) first;
                EventListener listener = (EventListener) second;
                DisposeScope disposable5 = (DisposeScope) obj;
                // Adds the listener before returning the handle, which is built from the same
                // registry and listener.
                registry.observers.add(listener);
                return new DisposeAction(10, registry, listener);
            }
            default: {
                EventSource eventSource = (EventSource) first;
                TaskScope taskScope = (TaskScope) second;
                DisposeScope disposable6 = (DisposeScope) obj;
                // The current thread is captured with the task scope, so the handler is tied to
                // the subscribing thread.
                Thread thread = Thread.currentThread();
                // eventSource must be an EventChannel, since subscribe is called through that
                // cast.
                EventHandler handler = new EventHandler(new ThreadedCallback(0, thread, taskScope));
                ((EventChannel) eventSource).subscribe(handler);
                // The returned Unsubscriber is built from the same event source that was
                // subscribed.
                return new Unsubscriber(eventSource, 15);
            }
        }
    }
}
