/*
 * Gathers many small deferred actions behind one NullaryFunction type. The constructor stores a
 * payload and a kind, and invoke switches on the kind, casts the payload to the type that branch
 * expects, and runs that branch. Some branches compute and return a value. Others perform a side
 * effect and return UnitValue.INSTANCE. Kinds 0 to 28 have their own branches, and any other kind
 * falls to the default branch, which resolves the payload as a ValueSource. A Throwable from any
 * branch, checked ones included, leaves invoke as it is through sneakyThrow, so callers must
 * expect I/O and Callable exceptions even though none are declared.
 */
package unnamed;

import android.bluetooth.BluetoothAdapter;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;

import com.k2.consolelauncher.controls.Profile;
import com.k2.consolelauncher.controls.ProfileError;
import com.k2.consolelauncher.controls.ProfileRepositoryImpl;
import com.k2.consolelauncher.core.domain.OnboardingPageState;
import com.k2.consolelauncher.core.domain.pauseoverlay.PauseHoldChord;
import com.k2.consolelauncher.core.model.BluetoothState;
import com.k2.consolelauncher.core.presentation.components.QrReveal;
import com.k2.consolelauncher.core.presentation.pause.PauseAchievementsState;
import com.k2.consolelauncher.dsmeta.io.ChannelByteSource;
import com.k2.consolelauncher.feature.home.onboarding.domain.OnboardingEffect;
import com.k2.consolelauncher.feature.home.onboarding.domain.OnboardingUpdatesState;
import com.k2.consolelauncher.feature.home.onboarding.domain.OnboardingViewModel;
import com.k2.consolelauncher.feature.home.onboarding.presentation.OnboardingSection;
import com.k2.consolelauncher.feature.home.presentation.OverLauncherPauseActions;
import com.k2.consolelauncher.feature.home.presentation.OverLauncherSub;
import com.k2.consolelauncher.pauseoverlay.PauseAccessibilityService;
import com.k2.consolelauncher.pauseoverlay.PauseServiceController;
import com.k2.consolelauncher.settings.presentation.notifications.NotificationsViewModel;
import com.k2.consolelauncher.shortcuts.data.OffsetPagingSource;
import com.k2.consolelauncher.shortcuts.data.RomIdentityWorker;
import com.k2.consolelauncher.shortcuts.domain.ShortcutData;
import com.k2.consolelauncher.shortcuts.presentation.RandomGameUi;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.zip.ZipInputStream;

import kotlin.reflect.KClass;

public final class DispatchingLambda implements NullaryFunction {
    /**
     * Selects the branch of invoke; it is fixed at construction, so one instance always runs the
     * same action.
     */
    public final int kind;
    /**
     * Holds the single input of the chosen branch; its runtime type must match the cast in that
     * branch, or invoke fails with a ClassCastException.
     */
    public final Object payload;

    public DispatchingLambda(Object obj, int i) {
        this.kind = i;
        this.payload = obj;
    }

    @Override
    public final Object invoke() {
        try {
            switch (this.kind) {
                case 0:
                    // True for every visibility other than Hidden, read from the dialog holder's
                    // current state value at call time.
                    return ((Visibility) ((ObservableState) ((DialogOwner) this.payload).holder.stateFlow).getValue()) != Visibility.Hidden;
                case 1:
                    Ok byteString = new Ok();
                    // Writes the payload bytes into a fresh Ok instance, which is returned whether
                    // or not the payload was empty.
                    ByteWriter.write(byteString, (byte[]) this.payload);
                    return byteString;
                case 2:
                    ParcelFileDescriptor descriptor = (ParcelFileDescriptor) this.payload;
                    FileDescriptor javaFd = descriptor.getFileDescriptor();
                    // Wraps the descriptor's file channel together with its raw integer fd, so the
                    // returned source can reach both the stream channel and the native descriptor
                    // number.
                    return new ChannelByteSource(Objects.requireNonNull(new FileInputStream(javaFd).getChannel()), descriptor.getFd(), null, 4, null);
                case 3:
                    return (OwnerState) ((StateOwner) this.payload).holder.state.getValue();
                case 4:
                    return FloatRanges.coerceIn((Float) this.payload, 0.0f, 1.0f);
                case 5:
                    ((NotificationsViewModel) this.payload).onNotificationsToggled(true);
                    return UnitValue.INSTANCE;
                case 6:
                    // Builds an error message that ends with the input still left to parse.
                    return "Unexpected end of input: yet to parse ".concat(((ParseSource) this.payload).remainder());
                case 7:
                    OffsetPagingSource pagingSource = (OffsetPagingSource) this.payload;
                    // Registers the paging source's own observer with the database's invalidation
                    // tracker, so database invalidations reach that source.
                    pagingSource.database.getInvalidationTracker().addObserver(pagingSource.observer);
                    return UnitValue.INSTANCE;
                case 8:
                    return new BackCallbackAdapter((BackDispatchCallback) this.payload);
                case 9:
                    OnboardingViewModel viewModel = (OnboardingViewModel) this.payload;
                    OnboardingSection section = viewModel.getUiState().section;
                    // Only skippable sections react to this action; for any other section nothing
                    // happens.
                    if (section.skippable) {
                        if (section != OnboardingSection.UpdatesAndOptimisation) {
                            // The success sound is emitted before the section is marked Skipped.
                            viewModel.emitEffect(OnboardingEffect.PlaySuccessSound.INSTANCE);
                            viewModel.completeSection(section, OnboardingPageState.Skipped);
                        } else {
                            OnboardingUpdatesState updatesState = viewModel.getUiState().updatesState;
                            // The updates section can be skipped only while its updates state is
                            // null or not optimising; during optimisation the skip is ignored with
                            // no sound.
                            if (!(updatesState != null && updatesState.optimising)) {
                                viewModel.emitEffect(OnboardingEffect.PlaySuccessSound.INSTANCE);
                                viewModel.completeSection(section, OnboardingPageState.Skipped);
                            }
                        }
                    }
                    return UnitValue.INSTANCE;
                case 10:
                    ((OverLauncherPauseActions) this.payload).openSub.invoke(OverLauncherSub.Account.INSTANCE);
                    return UnitValue.INSTANCE;
                case 11:
                    ShortcutData data = ((RandomGameUi) this.payload).game;
                    // With no game selected, nothing opens; otherwise onOpen gets the game and a
                    // null second argument.
                    if (data != null) {
                        ((RandomGameUi) this.payload).onOpen.invoke(data, null);
                    }
                    return UnitValue.INSTANCE;
                case 12:
                    PauseServiceController controller = (PauseServiceController) this.payload;
                    // Reading the static field makes sure the service class is initialised first.
                    int flags = PauseAccessibilityService.DEFAULT_FLAGS;
                    controller.refresh();
                    return UnitValue.INSTANCE;
                case 13:
                    PauseHoldChord chord = (PauseHoldChord) this.payload;
                    // closeAction is cleared on every call, whether or not the chord opens.
                    chord.closeAction = null;
                    if (chord.comboMachine.isComplete()) {
                        // The chord is reset before onOpen runs, so code called from onOpen sees a
                        // fresh combo state.
                        chord.reset();
                        chord.onOpen.invoke();
                    }
                    return UnitValue.INSTANCE;
                case 14:
                    PauseAchievementsState.Ready ready = (PauseAchievementsState.Ready) this.payload;
                    // Divides as floats, so 3 earned of 12 gives 0.25; a total of zero yields NaN
                    // for zero earned or Infinity otherwise, not an exception.
                    return Float.valueOf(((float) ready.earned) / ((float) ready.total));
                case 15:
                    // Same message shape as kind 6, but the remaining text is read from the cursor
                    // and wrapped in single quotes.
                    return SharedHelpers.appendCharAndGet(new StringBuilder("Unexpected end of input: yet to parse '"), ((ParseCursor) this.payload).text, '\'');
                case 16:
                    InterfaceProxy interfaceProxy = (InterfaceProxy) this.payload;
                    // Describes a polymorphic value whose element layout is filled in by an
                    // ActionDispatcher2 bound to this proxy; the resulting serializer pairs that
                    // descriptor with the proxy's base class.
                    DataDescriptor buildSerialDescriptor = SpinnerSupport.buildSerialDescriptor("kotlinx.serialization.Polymorphic", SerialKinds.POLYMORPHIC, new EnumDescriptor[0], new ActionDispatcher2(interfaceProxy, 28));
                    KClass baseClass = interfaceProxy.baseClass;
                    return new ClassSerializer(buildSerialDescriptor, baseClass);
                case 17:
                    // Each call yields a new random UUID string, so repeated invocations never
                    // share a result.
                    String uuid = UUID.randomUUID().toString();
                    return uuid;
                case 18:
                    Object found = ((ProfileRepositoryImpl) this.payload).profilesState.getValue();
                    Iterator iterator = ((Iterable) found).iterator();
                    while (true) {
                        if (!iterator.hasNext()) {
                            found = null;
                            break;
                        }
                        found = iterator.next();
                        if (((Profile) found).id.equals(null)) {
                            break;
                        }
                    }
                    if (((Profile) found) != null) {
                        ((ProfileRepositoryImpl) this.payload).validateName(null);
                        throw null;
                    }
                    FailureResult failure = Results.failure(ProfileError.NotFound.code);
                    return new ResultWrapper(failure);
                case 19:
                    // Calls the progress supplier on every invocation instead of caching, so the
                    // value tracks the reveal as it changes.
                    return ((Number) ((QrReveal) this.payload).progress.invoke()).floatValue();
                case 20:
                    BluetoothAdapter bluetoothAdapter = (BluetoothAdapter) this.payload;
                    // A missing adapter maps to Unavailable before any call is made on it.
                    if (bluetoothAdapter == null) {
                        return BluetoothState.Unavailable;
                    }
                    Object enabled;
                    try {
                        enabled = bluetoothAdapter.isEnabled();
                    } catch (Throwable e) {
                        // A Throwable from isEnabled is kept as a FailureResult instead of
                        // propagating.
                        enabled = new FailureResult(e);
                    }
                    // A failed isEnabled check counts as false, so it reports Off, not
                    // Unavailable.
                    return ((Boolean) (enabled instanceof FailureResult ? Boolean.FALSE : enabled)).booleanValue() ? BluetoothState.On : BluetoothState.Off;
                case 21:
                    ScanRequest client = (ScanRequest) this.payload;
                    ClassLoader loader = client.loader;
                    StringScope listener = client.scope;
                    // First pass: each root URL from the class loader that uses the file protocol
                    // becomes a binding over that directory; other protocols are dropped.
                    List<URL> list = Collections.list(loader.getResources(""));
                    ArrayList arrayList = new ArrayList();
                    for (URL url : list) {
                        ClassBinding classBinding = null;
                        if (Objects2.equal(url.getProtocol(), "file")) {
                            String root = FileSource.DEFAULT_PATH;
                            File path = new File(url.toURI());
                            FileSource vfsFile = MultiFacade.fromFile(path);
                            classBinding = new ClassBinding(listener, vfsFile);
                        }
                        if (classBinding != null) {
                            arrayList.add(classBinding);
                        }
                    }
                    // Second pass: each manifest URL locates a jar on the class path.
                    List<URL> list2 = Collections.list(loader.getResources("META-INF/MANIFEST.MF"));
                    ArrayList arrayList2 = new ArrayList();
                    for (URL url2 : list2) {
                        ClassBinding classBinding2 = null;
                        String str = url2.toString();
                        int separatorIndex;
                        // Only URLs starting with jar:file: and containing a bang separator are
                        // used; anything else yields no binding.
                        if (StringPredicates.startsWith(str, "jar:file:", false) && (separatorIndex = TextSearch.indexOf(0, 6, str, "!")) != -1) {
                            String root2 = FileSource.DEFAULT_PATH;
                            // Dropping the first four characters removes the jar: prefix, so
                            // jar:file:/x/app.jar!/META-INF/MANIFEST.MF becomes file:/x/app.jar
                            // before the file is opened.
                            URI create = URI.create(str.substring(4, separatorIndex));
                            FileSource vfsFile2 = MultiFacade.fromFile(new File(create));
                            JarSource jarSource = AndroidContexts.openJarSource(vfsFile2, listener, new ConfigLambda(26));
                            FileSource path2 = ScanRequest.DEFAULT_ROOT;
                            classBinding2 = new ClassBinding(jarSource, path2);
                        }
                        if (classBinding2 != null) {
                            arrayList2.add(classBinding2);
                        }
                    }
                    // The jar bindings are passed before the directory bindings.
                    return CollectionOps.concat(arrayList2, arrayList);
                case 22:
                    // ZipInputStream returns null once no entries remain, so callers must treat
                    // null as end of archive.
                    return ((ZipInputStream) this.payload).getNextEntry();
                case 23:
                    LazyHolder lazyHolder = (LazyHolder) this.payload;
                    CachedIcon cachedValue = (CachedIcon) lazyHolder.cachedValue;
                    // The first call builds the icon from the holder's config and stores it; later
                    // calls return the stored instance without rebuilding.
                    if (cachedValue == null) {
                        ConfigHolder pluginConfig = (ConfigHolder) lazyHolder.config;
                        cachedValue = IconFactoryDefault.create(pluginConfig).build();
                        lazyHolder.cachedValue = cachedValue;
                    }
                    return cachedValue;
                case 24:
                    // True only while the worker's status equals -256.
                    return ((RomIdentityWorker) this.payload).status.get() == -256;
                case 25:
                    ((Runnable) this.payload).run();
                    return UnitValue.INSTANCE;
                case 26:
                    return ((Callable) this.payload).call();
                case 27:
                    ConfigHolder2 holder = (ConfigHolder2) this.payload;
                    Transformer transformer = holder.transformer;
                    Object value = holder.value;
                    // A set value goes through the transformer together with its holder; a null
                    // value goes to CoroutineErrors.fail with the message instead.
                    if (value != null) {
                        return transformer.apply(holder, value);
                    }
                    CoroutineErrors.fail("Value should be initialized");
                    return null;
                case 28:
                    OpusComments opusComments = ((CommentSource) this.payload).comments;
                    Bundle bundle = null;
                    // No comments means no bundle.
                    if (opusComments != null) {
                        Bundle bundle2 = BundleFactory.create(Arrays.copyOf(new ClassBinding[0], 0));
                        opusComments.fill(bundle2);
                        // A bundle left empty after filling is discarded, so callers get either a
                        // bundle with entries or null.
                        if (!bundle2.isEmpty()) {
                            bundle = bundle2;
                        }
                    }
                    return bundle;
                default:
                    return ValueResolvers.resolve((ValueSource) this.payload);
            }
        } catch (Throwable thrown) {
            // The throw keyword only satisfies the compiler; sneakyThrow never returns and
            // rethrows the original Throwable with its type and stack intact.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions from the I/O and Callable cases without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
