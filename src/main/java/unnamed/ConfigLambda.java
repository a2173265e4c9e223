/*
 * Implements a one-argument callback whose behavior is fixed by the index passed at construction,
 * so one class stands in for many small functions: predicates over directory handles, null-checked
 * field getters, settings copies, an animation keyframe setup, dependency-graph registration for
 * the profiles, report, resume and RetroAchievements modules, and JSON fragment building for
 * report bundles. invoke casts its argument to the type the chosen case expects, so a mismatched
 * argument throws ClassCastException. Case 18 builds its own instances with indices 20 and 21 to
 * format entry names and digest bytes. Any throwable raised inside a case, checked ones included,
 * is caught and thrown again unchanged through rethrow.
 */
package unnamed;

import com.k2.consolelauncher.core.domain.BundleEntry;
import com.k2.consolelauncher.core.domain.BundleSection;
import com.k2.consolelauncher.core.domain.OnboardingPermissionEntry;
import com.k2.consolelauncher.core.domain.ProblemReports;
import com.k2.consolelauncher.core.domain.ReportBundle;
import com.k2.consolelauncher.core.domain.online.SafetyReportReason;
import com.k2.consolelauncher.core.model.FileType;
import com.k2.consolelauncher.core.model.IntegrationsSettings;
import com.k2.consolelauncher.core.presentation.report.ReportViewModel;
import com.k2.consolelauncher.core.presentation.safety.ReportDraft;
import com.k2.consolelauncher.core.presentation.slots.ProfileChipSlot;
import com.k2.consolelauncher.core.presentation.slots.ProfileSwitcherSlot;
import com.k2.consolelauncher.core.presentation.slots.RetroAchievementsSignIn;
import com.k2.consolelauncher.di.AppDefinitions;
import com.k2.consolelauncher.di.ReportModuleKt;
import com.k2.consolelauncher.play.data.ResumeThumbnailSweeper;
import com.k2.consolelauncher.play.di.ResumeModuleKt;
import com.k2.consolelauncher.play.presentation.ResumeTiles;
import com.k2.consolelauncher.profiles.PinScreenModel;
import com.k2.consolelauncher.profiles.ProfileRow;
import com.k2.consolelauncher.profiles.ProfileSwitcherScreenModel;
import com.k2.consolelauncher.profiles.di.ProfilesModuleKt;
import com.k2.consolelauncher.report.AnonymousReportUploader;
import com.k2.consolelauncher.report.AppWindows;
import com.k2.consolelauncher.report.ReportScreens;
import com.k2.consolelauncher.retroachievements.di.RetroAchievementsModuleFactory;
import com.k2.consolelauncher.retroachievements.di.RetroAchievementsModuleKt;
import com.k2.consolelauncher.retroachievements.domain.RetroAchievementsAuthenticator;
import com.k2.consolelauncher.retroachievements.domain.RetroAchievementsCredentialsSource;
import com.k2.consolelauncher.retroachievements.domain.RetroAchievementsFriendsGateway;
import com.k2.consolelauncher.retroachievements.domain.RetroAchievementsHandler;
import com.k2.consolelauncher.retroachievements.domain.RetroAchievementsService;
import com.k2.consolelauncher.retroachievements.domain.RetroAchievementsSessionFactory;
import com.k2.consolelauncher.retroachievements.presentation.RetroAchievementsSignInViewModel;
import com.k2.consolelauncher.updater.ReleaseVersion;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

// Holds several one-argument lambda bodies; index selects the one that runs.
public final class ConfigLambda implements UnaryCallback {
    /**
     * Chosen once at construction; values 0 to 28 select a named case, and any other value runs
     * the default settings copy.
     */
    public final int index;

    public ConfigLambda(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            switch (this.index) {
                case 0: {
                    DirectoryHandle handle = (DirectoryHandle) obj;
                    // getClass() is called only for its null check: a null handle throws
                    // NullPointerException here, before isHidden runs, and the same idiom recurs
                    // in later cases.
                    handle.getClass();
                    return Boolean.valueOf(!DirectoryHandles.isHidden(handle));
                }
                case 1: {
                    DirectoryHandle directoryHandle = (DirectoryHandle) obj;
                    directoryHandle.getClass();
                    List imageExtensions = FileType.IMAGE.extensions;
                    String extension = DirectoryHandles.getExtension(directoryHandle);
                    String lowerCase = extension.toLowerCase(Locale.ROOT);
                    lowerCase.getClass();
                    return Boolean.valueOf(imageExtensions.contains(lowerCase));
                }
                // Cases 2 and 12 only set boolean flags on the builder and return Unit: case 2
                // sets c, e and a, while case 12 sets c and d.
                case 2: {
                    t64 builder = (t64) obj;
                    builder.getClass();
                    builder.c = true;
                    builder.e = true;
                    builder.a = true;
                    return Unit.INSTANCE;
                }
                case 3: {
                    ProfileRow row = (ProfileRow) obj;
                    row.getClass();
                    return row.id;
                }
                case 4: {
                    // Adds the profile bindings to the given graph, all under the root qualifier
                    // with no extra qualifier. The chip and switcher slots become singletons
                    // wrapped in FactoryWrapper, and the switcher and PIN screen models become
                    // per-request factories wrapped in ForwardingFunction.
                    ModuleGraph m = (ModuleGraph) obj;
                    ModuleGraph profilesModule = ProfilesModuleKt.profilesModule;
                    m.getClass();
                    ServiceFactory definition = new ServiceFactory(8);
                    BeanDefinition beanDefinition = new BeanDefinition(Dispatcher.rootQualifier, Reflection.factory.getOrCreateKotlinClass(ProfileChipSlot.class), null, definition, LifecycleKind.Singleton);
                    FactoryWrapper singleBinding = new FactoryWrapper(beanDefinition, 0);
                    m.registerBinding(singleBinding);
                    ServiceFactory definition2 = new ServiceFactory(9);
                    BeanDefinition beanDefinition2 = new BeanDefinition(Dispatcher.rootQualifier, Reflection.factory.getOrCreateKotlinClass(ProfileSwitcherSlot.class), null, definition2, LifecycleKind.Singleton);
                    FactoryWrapper singleBinding2 = new FactoryWrapper(beanDefinition2, 0);
                    m.registerBinding(singleBinding2);
                    ServiceFactory definition3 = new ServiceFactory(10);
                    BeanDefinition beanDefinition3 = new BeanDefinition(Dispatcher.rootQualifier, Reflection.factory.getOrCreateKotlinClass(ProfileSwitcherScreenModel.class), null, definition3, LifecycleKind.Factory);
                    ForwardingFunction factoryBinding = new ForwardingFunction(beanDefinition3, 0);
                    m.registerBinding(factoryBinding);
                    ServiceFactory definition4 = new ServiceFactory(11);
                    BeanDefinition beanDefinition4 = new BeanDefinition(Dispatcher.rootQualifier, Reflection.factory.getOrCreateKotlinClass(PinScreenModel.class), null, definition4, LifecycleKind.Factory);
                    ForwardingFunction factoryBinding2 = new ForwardingFunction(beanDefinition4, 0);
                    m.registerBinding(factoryBinding2);
                    return Unit.INSTANCE;
                }
                case 5: {
                    HandlerRegistry registry = (HandlerRegistry) obj;
                    // Only null-checks the registry and registers nothing.
                    registry.getClass();
                    return Unit.INSTANCE;
                }
                case 6: {
                    // Keyframes pair a time in ms with an angle: 90 at 300 and 1500, 180 at 1800
                    // and 3000, 270 at 3300 and 4500, and 360 at 4800 and 6000. Each quarter turn
                    // therefore takes 300 ms and is then held for 1200 ms of the 6000 ms cycle.
                    MutableMetadataHolder keyframes = (MutableMetadataHolder) obj;
                    keyframes.durationMillis = 6000;
                    Float angle90 = Float.valueOf(90.0f);
                    ModelRuntimeStats firstKeyframe = keyframes.keyframe(300, angle90);
                    // Only this first keyframe is given an explicit easing.
                    firstKeyframe.value = Easing.LINEAR;
                    keyframes.keyframe(1500, angle90);
                    Float angle180 = Float.valueOf(180.0f);
                    keyframes.keyframe(1800, angle180);
                    keyframes.keyframe(3000, angle180);
                    Float angle270 = Float.valueOf(270.0f);
                    keyframes.keyframe(3300, angle270);
                    keyframes.keyframe(4500, angle270);
                    Float angle360 = Float.valueOf(360.0f);
                    keyframes.keyframe(4800, angle360);
                    keyframes.keyframe(6000, angle360);
                    return Unit.INSTANCE;
                }
                case 7:
                    HandlerRegistries.install((HandlerRegistry) obj, ComposeDefaults.DEFAULT);
                    return Unit.INSTANCE;
                // Cases 8 and 9 make the identical copy call, and case 10 differs only by passing
                // true as the first boolean argument.
                case 8: {
                    IntegrationsSettings settings = (IntegrationsSettings) obj;
                    settings.getClass();
                    return (IntegrationsSettings) IntegrationsSettings.copy(settings, null, false, null, false, 13);
                }
                case 9: {
                    IntegrationsSettings s = (IntegrationsSettings) obj;
                    s.getClass();
                    return IntegrationsSettings.copy(s, null, false, null, false, 13);
                }
                case 10: {
                    IntegrationsSettings s2 = (IntegrationsSettings) obj;
                    s2.getClass();
                    return IntegrationsSettings.copy(s2, null, true, null, false, 13);
                }
                case 11: {
                    // Answers false for every element; the argument is cast, but its contents
                    // never decide the result.
                    JsonElement it = (JsonElement) obj;
                    return Boolean.FALSE;
                }
                case 12: {
                    t64 builder = (t64) obj;
                    builder.getClass();
                    builder.c = true;
                    builder.d = true;
                    return Unit.INSTANCE;
                }
                // Cases 13 to 16 each null-check a ReleaseVersion and return one of its major,
                // minor, patch and label values.
                case 13: {
                    ReleaseVersion version = (ReleaseVersion) obj;
                    version.getClass();
                    return version.major;
                }
                case 14: {
                    ReleaseVersion version2 = (ReleaseVersion) obj;
                    version2.getClass();
                    return version2.minor;
                }
                case 15: {
                    ReleaseVersion version3 = (ReleaseVersion) obj;
                    version3.getClass();
                    return version3.patch;
                }
                case 16: {
                    ReleaseVersion version4 = (ReleaseVersion) obj;
                    version4.getClass();
                    return version4.label;
                }
                case 17: {
                    // Unboxing the Integer means a null argument throws NullPointerException
                    // before formatting.
                    int intValue = (Integer) obj;
                    return StringFormatUtils.format(intValue, ".");
                }
                // Serializes one bundle section into a JSON object holding its quoted id, its
                // quoted entry names, its total byte count and its SHA-256 hex digest. entries is
                // walked three times, so it must be re-iterable and yield the same order each
                // time, or the digest, names and size would describe different sequences.
                case 18: {
                    BundleSection section = (BundleSection) obj;
                    section.getClass();
                    // getInstance declares a checked exception, which the surrounding catch passes
                    // on through rethrow.
                    MessageDigest md = MessageDigest.getInstance("SHA-256");
                    Iterable entries = section.entries;
                    // Each entry feeds its UTF-8 name and then its bytes into the digest in
                    // iteration order, so reordering the entries changes the hash.
                    for (BundleEntry entry : (Iterable<BundleEntry>) entries) {
                        byte[] bytes = entry.name.getBytes(StandardCharsets.UTF_8);
                        bytes.getClass();
                        md.update(bytes);
                        md.update(entry.bytes);
                    }
                    String section_id = ReportBundle.quoteJson(section.id);
                    // Entry names are quoted one by one by the index-20 instance and joined with
                    // commas.
                    String section_entries = CollectionUtils.joinToString(entries, ",", null, null, new ConfigLambda(20), 30);
                    // The size is summed in a long, so sections over 2 GiB in total do not wrap;
                    // for example, entries of 3 and 5 bytes give 8, and an empty section gives 0
                    // with a digest of zero input bytes.
                    long section_bytes = 0;
                    for (BundleEntry entry : (Iterable<BundleEntry>) entries) {
                        section_bytes += (long) entry.bytes.length;
                    }

                    // digest() completes the hash over every byte fed above and yields 32 bytes,
                    // which become 64 hex characters below.
                    byte[] message_digest = md.digest();
                    message_digest.getClass();
                    // Each digest byte becomes two lowercase hex digits through the index-21
                    // instance, and these are joined with no separator before quoting.
                    String section_sha_prepared = ReportBundle.quoteJson((String) ArrayUtils.joinToString(message_digest, "", new ConfigLambda(21), 30));
                    // For two entries of 3 and 5 bytes the result has the form
                    // {"name":…,"entries":[…,…],"bytes":8,"sha256":…}, with the string quoting
                    // supplied by quoteJson.
                    return "{\"name\":" + section_id + "," + "\"entries\":[" + section_entries + "]," + "\"bytes\":" + section_bytes + "," + "\"sha256\":" + section_sha_prepared + "}";
                }
                case 19: {
                    // Yields only the quoted section id, with no hashing or size, unlike case 18.
                    BundleSection section2 = (BundleSection) obj;
                    section2.getClass();
                    return ReportBundle.quoteJson(section2.id);
                }
                case 20: {
                    BundleEntry entry2 = (BundleEntry) obj;
                    entry2.getClass();
                    return ReportBundle.quoteJson(entry2.name);
                }
                case 21: {
                    // %02x pads to two digits, and for a negative Byte the formatter adds 256, so
                    // -1 gives ff and 10 gives 0a.
                    Object[] formatArgs = new Object[1];
                    Byte value = (Byte) obj;
                    formatArgs[0] = value;
                    value.byteValue();
                    return String.format("%02x", Arrays.copyOf(formatArgs, 1));
                }
                case 22: {
                    // Produces one quoted key, a colon and one quoted value; both key and value
                    // are cast to String, so values of any other type throw ClassCastException.
                    Map.Entry mapEntry = (Map.Entry) obj;
                    mapEntry.getClass();
                    return TextConcat.concat(ReportBundle.quoteJson((String) mapEntry.getKey()), ":",
                            ReportBundle.quoteJson((String) mapEntry.getValue()));
                }
                case 23: {
                    // Restores a ReportDraft from its saved [reason name, text, flag] list.
                    List savedValues = (List) obj;
                    savedValues.getClass();
                    // Scans the reasons in declaration order for the first whose name() equals
                    // element 0. If none matches, match ends as null and ReportDraft is passed a
                    // null reason.
                    Iterator iterator = SafetyReportReason.entries.iterator();
                    Object match;
                    String reasonName;
                    Object savedName;
                    do {
                        if (!iterator.hasNext()) {
                            match = null;
                            break;
                        }
                        match = iterator.next();
                        reasonName = ((SafetyReportReason) match).name();
                        savedName = savedValues.get(0);
                        savedName.getClass();
                    } while (!Objects2.equal(reasonName, (String) savedName));
                    SafetyReportReason reason = (SafetyReportReason) match;
                    // The list needs at least three elements. Element 1 must be a non-null String
                    // and element 2 a non-null Boolean, or the get, the null check or the cast
                    // throws.
                    Object savedText = savedValues.get(1);
                    savedText.getClass();
                    String text = (String) savedText;
                    Object savedFlag = savedValues.get(2);
                    savedFlag.getClass();
                    boolean flag = (Boolean) savedFlag;
                    return new ReportDraft(reason, text, flag);
                }
                case 24:
                    ((NoArgCallback) obj).invoke();
                    return Unit.INSTANCE;
                // Adds the report bindings: AppWindows, ReportScreens, AnonymousReportUploader and
                // ProblemReports as singletons, and ReportViewModel as a per-request factory. Only
                // the uploader's definition comes from AppDefinitions instead of ServiceFactory.
                case 25: {
                    ModuleGraph m2 = (ModuleGraph) obj;
                    ModuleGraph reportModule = ReportModuleKt.reportModule;
                    m2.getClass();
                    ServiceFactory definition5 = new ServiceFactory(15);
                    BeanDefinition beanDefinition5 = new BeanDefinition(Dispatcher.rootQualifier, Reflection.factory.getOrCreateKotlinClass(AppWindows.class), null, definition5, LifecycleKind.Singleton);
                    FactoryWrapper singleBinding = new FactoryWrapper(beanDefinition5, 0);
                    m2.registerBinding(singleBinding);
                    ServiceFactory definition6 = new ServiceFactory(16);
                    BeanDefinition beanDefinition6 = new BeanDefinition(Dispatcher.rootQualifier, Reflection.factory.getOrCreateKotlinClass(ReportScreens.class), null, definition6, LifecycleKind.Singleton);
                    FactoryWrapper singleBinding2 = new FactoryWrapper(beanDefinition6, 0);
                    m2.registerBinding(singleBinding2);
                    AppDefinitions definition7 = new AppDefinitions(4);
                    BeanDefinition beanDefinition7 = new BeanDefinition(Dispatcher.rootQualifier, Reflection.factory.getOrCreateKotlinClass(AnonymousReportUploader.class), null, definition7, LifecycleKind.Singleton);
                    FactoryWrapper singleBinding3 = new FactoryWrapper(beanDefinition7, 0);
                    m2.registerBinding(singleBinding3);
                    ServiceFactory definition8 = new ServiceFactory(17);
                    BeanDefinition beanDefinition8 = new BeanDefinition(Dispatcher.rootQualifier, Reflection.factory.getOrCreateKotlinClass(ProblemReports.class), null, definition8, LifecycleKind.Singleton);
                    FactoryWrapper singleBinding4 = new FactoryWrapper(beanDefinition8, 0);
                    m2.registerBinding(singleBinding4);
                    ServiceFactory definition9 = new ServiceFactory(18);
                    BeanDefinition beanDefinition9 = new BeanDefinition(Dispatcher.rootQualifier, Reflection.factory.getOrCreateKotlinClass(ReportViewModel.class), null, definition9, LifecycleKind.Factory);
                    ForwardingFunction factoryBinding = new ForwardingFunction(beanDefinition9, 0);
                    m2.registerBinding(factoryBinding);
                    return Unit.INSTANCE;
                }
                // Formats the value held by the wrapper through ValueFormatter; the wrapper itself
                // must be non-null.
                case 26: {
                    ExtraObjectWrapper extra = (ExtraObjectWrapper) obj;
                    extra.getClass();
                    Object extra_value = extra.value;
                    return ValueFormatter.format(extra_value);
                }
                // Adds the resume bindings: ResumeTiles per request, ResumeThumbnailSweeper as a
                // singleton, and a per-request OnboardingPermissionEntry.
                case 27: {
                    ModuleGraph m3 = (ModuleGraph) obj;
                    ModuleGraph resumeModule = ResumeModuleKt.resumeModule;
                    m3.getClass();
                    ServiceFactory definition10 = new ServiceFactory(19);
                    BeanDefinition beanDefinition10 = new BeanDefinition(Dispatcher.rootQualifier, Reflection.factory.getOrCreateKotlinClass(ResumeTiles.class), null, definition10, LifecycleKind.Factory);
                    ForwardingFunction factoryBinding = new ForwardingFunction(beanDefinition10, 0);
                    m3.registerBinding(factoryBinding);
                    ServiceFactory definition11 = new ServiceFactory(20);
                    BeanDefinition beanDefinition11 = new BeanDefinition(Dispatcher.rootQualifier, Reflection.factory.getOrCreateKotlinClass(ResumeThumbnailSweeper.class), null, definition11, LifecycleKind.Singleton);
                    FactoryWrapper singleBinding = new FactoryWrapper(beanDefinition11, 0);
                    m3.registerBinding(singleBinding);
                    // This is the only binding in the class registered with a string qualifier
                    // instead of null.
                    StringValue qualifier = new StringValue("modify_system_settings");
                    ServiceFactory definition12 = new ServiceFactory(21);
                    BeanDefinition beanDefinition12 = new BeanDefinition(Dispatcher.rootQualifier, Reflection.factory.getOrCreateKotlinClass(OnboardingPermissionEntry.class), qualifier, definition12, LifecycleKind.Factory);
                    ForwardingFunction factoryBinding2 = new ForwardingFunction(beanDefinition12, 0);
                    m3.registerBinding(factoryBinding2);
                    return Unit.INSTANCE;
                }
                // Adds the RetroAchievements bindings: six singletons through FactoryWrapper, the
                // sign-in view model as a per-request factory, and finally the sign-in slot.
                case 28: {
                    ModuleGraph m4 = (ModuleGraph) obj;
                    ModuleGraph retroAchievementsModule = RetroAchievementsModuleKt.retroAchievementsModule;
                    m4.getClass();
                    ServiceFactory definition13 = new ServiceFactory(22);
                    BeanDefinition beanDefinition13 = new BeanDefinition(Dispatcher.rootQualifier, Reflection.factory.getOrCreateKotlinClass(RetroAchievementsFriendsGateway.class), null, definition13, LifecycleKind.Singleton);
                    FactoryWrapper singleBinding = new FactoryWrapper(beanDefinition13, 0);
                    m4.registerBinding(singleBinding);
                    ServiceFactory definition14 = new ServiceFactory(23);
                    BeanDefinition beanDefinition14 = new BeanDefinition(Dispatcher.rootQualifier, Reflection.factory.getOrCreateKotlinClass(RetroAchievementsCredentialsSource.class), null, definition14, LifecycleKind.Singleton);
                    FactoryWrapper singleBinding2 = new FactoryWrapper(beanDefinition14, 0);
                    m4.registerBinding(singleBinding2);
                    ServiceFactory definition15 = new ServiceFactory(24);
                    BeanDefinition beanDefinition15 = new BeanDefinition(Dispatcher.rootQualifier, Reflection.factory.getOrCreateKotlinClass(RetroAchievementsSessionFactory.class), null, definition15, LifecycleKind.Singleton);
                    FactoryWrapper singleBinding3 = new FactoryWrapper(beanDefinition15, 0);
                    m4.registerBinding(singleBinding3);
                    ServiceFactory definition16 = new ServiceFactory(25);
                    BeanDefinition beanDefinition16 = new BeanDefinition(Dispatcher.rootQualifier, Reflection.factory.getOrCreateKotlinClass(RetroAchievementsAuthenticator.class), null, definition16, LifecycleKind.Singleton);
                    FactoryWrapper singleBinding4 = new FactoryWrapper(beanDefinition16, 0);
                    m4.registerBinding(singleBinding4);
                    ServiceFactory definition17 = new ServiceFactory(26);
                    BeanDefinition beanDefinition17 = new BeanDefinition(Dispatcher.rootQualifier, Reflection.factory.getOrCreateKotlinClass(RetroAchievementsHandler.class), null, definition17, LifecycleKind.Singleton);
                    FactoryWrapper singleBinding5 = new FactoryWrapper(beanDefinition17, 0);
                    m4.registerBinding(singleBinding5);
                    ServiceFactory definition18 = new ServiceFactory(27);
                    BeanDefinition beanDefinition18 = new BeanDefinition(Dispatcher.rootQualifier, Reflection.factory.getOrCreateKotlinClass(RetroAchievementsService.class), null, definition18, LifecycleKind.Singleton);
                    FactoryWrapper singleBinding6 = new FactoryWrapper(beanDefinition18, 0);
                    m4.registerBinding(singleBinding6);
                    ServiceFactory definition19 = new ServiceFactory(28);
                    BeanDefinition beanDefinition19 = new BeanDefinition(Dispatcher.rootQualifier, Reflection.factory.getOrCreateKotlinClass(RetroAchievementsSignInViewModel.class), null, definition19, LifecycleKind.Factory);
                    ForwardingFunction factoryBinding = new ForwardingFunction(beanDefinition19, 0);
                    m4.registerBinding(factoryBinding);
                    // The sign-in slot takes a RetroAchievementsModuleFactory as its definition
                    // and is added through ModuleHelpers.registerSingle rather than a direct
                    // registerBinding call.
                    RetroAchievementsModuleFactory definition20 = new RetroAchievementsModuleFactory();
                    BeanDefinition beanDefinition20 = new BeanDefinition(Dispatcher.rootQualifier, Reflection.factory.getOrCreateKotlinClass(RetroAchievementsSignIn.class), null, definition20, LifecycleKind.Singleton);
                    ModuleHelpers.registerSingle(beanDefinition20, m4);
                    return Unit.INSTANCE;
                }
                // Reached for any index outside 0 to 28; it makes the same copy call as case 8
                // except for the trailing int, 14 instead of 13.
                default: {
                    IntegrationsSettings s3 = (IntegrationsSettings) obj;
                    int i = 14;
                    s3.getClass();
                    return IntegrationsSettings.copy(s3, null, false, null, false, i);
                }
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Throws the given throwable as it is: the cast to T is erased, so checked exceptions escape
     * without wrapping. The RuntimeException return type only lets callers write throw
     * rethrow(...), since the method never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable exception) throws T {
        throw (T) exception;
    }
}
