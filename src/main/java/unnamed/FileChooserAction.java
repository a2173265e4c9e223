/*
 * Click action with two unrelated behaviours, chosen by the constructor and stored in branch.
 * Branch 0 starts a media or document picker. It turns the selection kind into a mode string,
 * records the mode and clears the pending result, and builds a MIME filter from the chosen file
 * type. It then launches the matching picker and, if no activity handles it, falls back to the
 * document picker or reports the failure. Branch 1 closes a settings search and opens the setting
 * whose key was pending. The two branches share fields whose meanings differ.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.webkit.MimeTypeMap;

import com.k2.consolelauncher.core.domain.SoundEffects;
import com.k2.consolelauncher.core.presentation.settings.SettingDef;
import com.k2.consolelauncher.settings.domain.SettingsIndex;
import com.k2.consolelauncher.settings.domain.SettingsNavState;
import com.k2.consolelauncher.settings.presentation.SettingsKt;

import java.util.ArrayList;
import java.util.Set;

public final class FileChooserAction implements NoArgFunction {
    /**
     * 0 from the picker constructor, 1 from the settings constructor; invoke treats every value
     * other than 0 as the settings branch.
     */
    public final int branch;
    /**
     * Field names follow branch 0; branch 1 stores a SettingsIndex here, its close callback in
     * visualSingleLauncher, its navigate callback in fileSingleLauncher, a SettingsNavState in
     * visualMultipleLauncher and SoundEffects in fileMultipleLauncher.
     */
    public final Object resultFlow;
    public final Object visualSingleLauncher;
    /**
     * Branch 0 reads the selection kind from here; branch 1 writes false into it.
     */
    public final StateHolder modeState;
    /**
     * Branch 0 writes the chosen mode string here; branch 1 reads and then clears a setting key
     * held here.
     */
    public final StateHolder pendingMode;
    public final Object fileSingleLauncher;
    public final Object visualMultipleLauncher;
    public final Object fileMultipleLauncher;
    public final StateHolder pendingResult;
    public final StateHolder fileTypeState;
    /**
     * Branch 0 writes the name of the picker it is about to try, such as "visual_single" or
     * "file_multiple", before each launch attempt.
     */
    public final StateHolder launchStatus;

    public FileChooserAction(StateHolder modeState, StateHolder pendingMode, StateHolder pendingResult,
            StateHolder fileTypeState, StateHolder launchStatus, ResultLauncher visualSingleLauncher,
            ResultLauncher fileSingleLauncher, StateHolder resultFlow, ResultLauncher visualMultipleLauncher,
            ResultLauncher fileMultipleLauncher) {
        this.branch = 0;
        this.modeState = modeState;
        this.pendingMode = pendingMode;
        this.pendingResult = pendingResult;
        this.fileTypeState = fileTypeState;
        this.launchStatus = launchStatus;
        this.visualSingleLauncher = visualSingleLauncher;
        this.fileSingleLauncher = fileSingleLauncher;
        this.resultFlow = resultFlow;
        this.visualMultipleLauncher = visualMultipleLauncher;
        this.fileMultipleLauncher = fileMultipleLauncher;
    }

    public FileChooserAction(SettingsIndex resultFlow, NoArgFunction visualSingleLauncher, StateHolder modeState,
            StateHolder pendingMode, NoArgFunction fileSingleLauncher, SettingsNavState visualMultipleLauncher,
            SoundEffects fileMultipleLauncher, StateHolder pendingResult, StateHolder fileTypeState,
            StateHolder launchStatus) {
        this.branch = 1;
        this.resultFlow = resultFlow;
        this.visualSingleLauncher = visualSingleLauncher;
        this.modeState = modeState;
        this.pendingMode = pendingMode;
        this.fileSingleLauncher = fileSingleLauncher;
        this.visualMultipleLauncher = visualMultipleLauncher;
        this.fileMultipleLauncher = fileMultipleLauncher;
        this.pendingResult = pendingResult;
        this.fileTypeState = fileTypeState;
        this.launchStatus = launchStatus;
    }

    @Override
    public final Object invoke() {
        int branch = this.branch;
        UnitValue unit = UnitValue.INSTANCE;
        Object fileMultipleLauncher = this.fileMultipleLauncher;
        Object visualMultipleLauncher = this.visualMultipleLauncher;
        Object fileSingleLauncher = this.fileSingleLauncher;
        StateHolder modeState = this.modeState;
        Object visualSingleLauncher = this.visualSingleLauncher;
        Object resultFlow = this.resultFlow;
        switch (branch) {
            case 0:
                {
                    ResultLauncher visualSingle = (ResultLauncher) visualSingleLauncher;
                    ResultLauncher fileSingle = (ResultLauncher) fileSingleLauncher;
                    StateHolder result = (StateHolder) resultFlow;
                    ResultLauncher visualMultiple = (ResultLauncher) visualMultipleLauncher;
                    ResultLauncher fileMultiple = (ResultLauncher) fileMultipleLauncher;
                    // Only the two single selection kinds are accepted; any other kind reaches
                    // Failures.unreachable and invoke returns null before any state is written.
                    SelectionKind kind = (SelectionKind) modeState.getValue();
                    SelectionMode selectionMode;
                    if (ObjectUtils.areEqual(kind, SingleSelection.INSTANCE)) {
                        selectionMode = new SelectionMode("single");
                    } else {
                        if (!ObjectUtils.areEqual(kind, SingleWithStateSelection.INSTANCE)) {
                            Failures.unreachable();
                            return null;
                        }
                        // SingleWithStateSelection yields "single_with_state"; both single modes
                        // use the single pickers below.
                        selectionMode = new SelectionMode("single_with_state");
                    }
                    StateHolder pendingMode = this.pendingMode;
                    String mode = selectionMode.value;
                    // The mode is stored and any earlier result cleared before a picker starts,
                    // and this happens even if every launch later fails.
                    pendingMode.setValue(mode);
                    StateHolder pendingResult = this.pendingResult;
                    pendingResult.setValue(null);
                    // The file type decides both the MIME filter and which picker family is tried
                    // first.
                    PickerFileType fileType = (PickerFileType) fileTypeState.getValue();
                    ImageFileType images = ImageFileType.INSTANCE;
                    boolean isImages = ObjectUtils.areEqual(fileType, images);
                    StateHolder launchStatus = this.launchStatus;
                    ImageOrVideoFileType imagesOrVideos = ImageOrVideoFileType.INSTANCE;
                    VideoFileType videos = VideoFileType.INSTANCE;
                    // Images, videos and images-or-videos take the visual path below; every other
                    // type must be a DocumentFileType, or the call ends at Failures.unreachable
                    // and returns null.
                    if (!isImages && !ObjectUtils.areEqual(fileType, videos)
                            && !ObjectUtils.areEqual(fileType, imagesOrVideos)) {
                        if (!(fileType instanceof DocumentFileType)) {
                            Failures.unreachable();
                            return null;
                        }
                        Set extensions = ((DocumentFileType) fileType).extensions;
                        MimeTypeMap mimeTypes = MimeTypeMap.getSingleton();
                        String[] mimeFilter;
                        if (extensions != null) {
                            Iterable iterable = (Iterable) extensions;
                            ArrayList perExtension = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(iterable, 10));
                            for (String extension : (Iterable<String>) iterable) {
                                perExtension.add(ObjectUtils.areEqual(extension, "csv")
                                        ? ListUtils.listOf(new String[]{"text/csv", "application/csv", "application/x-csv",
                                        "text/comma-separated-values", "text/x-comma-separated-values", "text/x-csv"})
                                        : ListUtils.listOfElement(mimeTypes.getMimeTypeFromExtension(extension)));
                            }
                            ArrayList flattened = CollectionUtils.flatten(perExtension);
                            ArrayList knownTypes = new ArrayList<>();
                            for (String mimeType : (ArrayList<String>) flattened) {
                                if (mimeType != null) {
                                    knownTypes.add(mimeType);
                                }
                            }
                            if (knownTypes.isEmpty()) {
                                knownTypes = null;
                            }
                            if (knownTypes != null) {
                                mimeFilter = (String[]) knownTypes.toArray(new String[0]);
                                if (mimeFilter == null) {
                                    mimeFilter = new String[]{"*/*"};
                                }
                            } else {
                                mimeFilter = new String[]{"*/*"};
                            }
                        } else {
                            mimeFilter = new String[]{"*/*"};
                        }
                        // The single modes open the single document picker and anything else the
                        // multiple one, with the status naming the picker before the launch.
                        if (!mode.equals("single") && !mode.equals("single_with_state")) {
                            launchStatus.setValue("file_multiple");
                            try {
                                fileMultiple.launch(mimeFilter);
                            } catch (ActivityNotFoundException notFound) {
                                launchStatus.setValue("file_multiple");
                                FilePickerSupport.reportLaunchFailure(launchStatus, pendingMode, pendingResult, result, "file_multiple", null);
                            }
                        } else {
                            launchStatus.setValue("file_single");
                            try {
                                fileSingle.launch(mimeFilter);
                            } catch (ActivityNotFoundException notFound) {
                                launchStatus.setValue("file_single");
                                FilePickerSupport.reportLaunchFailure(launchStatus, pendingMode, pendingResult, result, "file_single", null);
                            }
                        }
                    } else {
                        // Throws NullPointerException when no file type is set.
                        fileType.getClass();
                        String[] mimeFilter;
                        if (fileType.equals(images)) {
                            mimeFilter = new String[]{"image/*"};
                        } else if (fileType.equals(videos)) {
                            mimeFilter = new String[]{"video/*"};
                        } else {
                            if (!fileType.equals(imagesOrVideos)) {
                                if (fileType instanceof DocumentFileType) {
                                    Failures.illegalState("File type does not use visual fallback MIME types");
                                    return null;
                                }
                                Failures.unreachable();
                                return null;
                            }
                            mimeFilter = new String[]{"image/*", "video/*"};
                        }
                        // The visual request is built from the matching media type: images only,
                        // videos only, or both.
                        VisualMediaRequest request;
                        if (fileType.equals(images)) {
                            request = VisualMediaRequests.build(ImageOnlyMedia.INSTANCE);
                        } else if (fileType.equals(videos)) {
                            request = VisualMediaRequests.build(VideoOnlyMedia.INSTANCE);
                        } else {
                            if (!fileType.equals(imagesOrVideos)) {
                                Failures.unreachable();
                                return null;
                            }
                            request = VisualMediaRequests.build(ImageAndVideoMedia.INSTANCE);
                        }
                        int hashCode = mode.hashCode();
                        // The outcome starts as Cancelled and stays so only when both the visual
                        // picker and its document fallback throw ActivityNotFoundException.
                        LaunchOutcome outcome = LaunchOutcome.Cancelled;
                        LaunchOutcome fallbackLaunched = LaunchOutcome.FallbackLaunched;
                        LaunchOutcome primaryLaunched = LaunchOutcome.PrimaryLaunched;
                        // Any mode other than the single ones goes to the multiple pickers.
                        singleMode: {
                            String multipleMode;
                            // Each case label is confirmed with equals; a match on either single
                            // mode breaks out of the labeled block to the single launch below.
                            switch (hashCode) {
                                case -1118928849:
                                    if (!mode.equals("single_with_state")) {
                                        break;
                                    }
                                    break singleMode;
                                case -902265784:
                                    if (!mode.equals("single")) {
                                        break;
                                    }
                                    break singleMode;
                                case -777457305:
                                    {
                                        multipleMode = "multiple_with_state";
                                        mode.equals(multipleMode);
                                        break;
                                    }
                                case 653829648:
                                    {
                                        multipleMode = "multiple";
                                        mode.equals(multipleMode);
                                        break;
                                    }
                                default:
                                    break;
                            }
                            // The status is written before each attempt, so it names the picker
                            // tried last: visual_multiple, then file_multiple after a fallback.
                            launchStatus.setValue("visual_multiple");
                            try {
                                visualMultiple.launch(new MultipleMediaRequest(request));
                                outcome = primaryLaunched;
                            } catch (ActivityNotFoundException notFound) {
                                launchStatus.setValue("file_multiple");
                                try {
                                    fileMultiple.launch(mimeFilter);
                                    outcome = fallbackLaunched;
                                } catch (ActivityNotFoundException fallbackNotFound) {}
                            }
                            // Ordinals 0 and 1 end here without a report, ordinal 2 reports a
                            // failure under "file_multiple", and any other ordinal is unreachable
                            // and yields null.
                            int ordinal = outcome.ordinal();
                            if (ordinal != 0 && ordinal != 1) {
                                if (ordinal == 2) {
                                    launchStatus.setValue("file_multiple");
                                    FilePickerSupport.reportLaunchFailure(launchStatus, pendingMode, pendingResult, result, "file_multiple", null);
                                    return unit;
                                }
                                Failures.unreachable();
                                return null;
                            }
                            return unit;
                        }
                        // The single path follows the same attempt order as the multiple one, with
                        // visual_single first and then file_single.
                        launchStatus.setValue("visual_single");
                        try {
                            visualSingle.launch(request);
                            outcome = primaryLaunched;
                        } catch (ActivityNotFoundException notFound) {
                            launchStatus.setValue("file_single");
                            try {
                                fileSingle.launch(mimeFilter);
                                outcome = fallbackLaunched;
                            } catch (ActivityNotFoundException fallbackNotFound) {}
                        }
                        // Same ordinal handling as the multiple path, but the failure is reported
                        // under "file_single".
                        int ordinal = outcome.ordinal();
                        if (ordinal != 0 && ordinal != 1) {
                            if (ordinal != 2) {
                                Failures.unreachable();
                                return null;
                            }
                            launchStatus.setValue("file_single");
                            FilePickerSupport.reportLaunchFailure(launchStatus, pendingMode, pendingResult, result, "file_single", null);
                        }
                    }
                    return unit;
                }
            default:
                {
                    // Settings branch: the fields are cast back to the types the settings
                    // constructor took.
                    SettingsIndex index = (SettingsIndex) resultFlow;
                    NoArgFunction onClose = (NoArgFunction) visualSingleLauncher;
                    NoArgFunction onNavigate = (NoArgFunction) fileSingleLauncher;
                    SettingsNavState state = (SettingsNavState) visualMultipleLauncher;
                    SoundEffects effects = (SoundEffects) fileMultipleLauncher;
                    // The flag in modeState is cleared first; then the pending key is looked up
                    // and cleared, and onClose runs before any navigation.
                    modeState.setValue(Boolean.FALSE);
                    StateHolder pendingKey = pendingMode;
                    // The key is read before it is cleared; swapping these two lines would look up
                    // null.
                    SettingDef def = index.findByKey((String) pendingKey.getValue());
                    pendingKey.setValue(null);
                    onClose.invoke();
                    // An unknown key just closes; a found definition is opened with the navigate
                    // callback, nav state, index, sound effects and the three remaining states.
                    if (def != null) {
                        SettingsKt.openSetting(onNavigate, state, index, effects, pendingResult, fileTypeState, this.launchStatus, def);
                    }
                    return unit;
                }
        }
    }
}
