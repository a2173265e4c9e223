/*
 * A single-argument callback whose behaviour is picked by switching_field, which is set once in
 * the constructor, so that one class serves many unrelated small functions. The cases cover null
 * checks that return Unit, serializer builder setup, inset and id lookups, an error notification,
 * a debug log line and, in case 27, the registration of the Steam dependency bindings. Every
 * branch casts obj to the type it expects, so passing the wrong type for the chosen case throws
 * ClassCastException, and values outside 0 to 28 fall to the default branch.
 */
package unnamed;

import com.k2.consolelauncher.core.domain.AchievementsSource;
import com.k2.consolelauncher.core.domain.ChatProvider;
import com.k2.consolelauncher.core.domain.ExternalNotificationSource;
import com.k2.consolelauncher.core.domain.FriendProvider;
import com.k2.consolelauncher.core.domain.HeldInsets;
import com.k2.consolelauncher.core.domain.NotificationDuration;
import com.k2.consolelauncher.core.domain.NotificationManager;
import com.k2.consolelauncher.core.domain.NotificationQueue;
import com.k2.consolelauncher.core.domain.OwnedGamesSource;
import com.k2.consolelauncher.core.domain.SfxCue;
import com.k2.consolelauncher.core.domain.StableInsetsKt;
import com.k2.consolelauncher.core.domain.StaticKt;
import com.k2.consolelauncher.core.domain.StorePlayInfoSource;
import com.k2.consolelauncher.core.domain.sounds.SoundPackManifest;
import com.k2.consolelauncher.core.model.ClLog;
import com.k2.consolelauncher.core.model.LogSink;
import com.k2.consolelauncher.core.model.SnapshotStateListIntSerializer;
import com.k2.consolelauncher.core.model.SnapshotStateListStringSerializer;
import com.k2.consolelauncher.core.model.smart.SmartFolderJson;
import com.k2.consolelauncher.core.presentation.slots.SteamSignInPanel;
import com.k2.consolelauncher.settings.presentation.customize.StartupVideoPackUi;
import com.k2.consolelauncher.steam.SteamAccountService;
import com.k2.consolelauncher.steam.SteamCredentialsStore;
import com.k2.consolelauncher.steam.SteamPlayStats;
import com.k2.consolelauncher.steam.SteamSession;
import com.k2.consolelauncher.steam.di.SteamModuleFactory;
import com.k2.consolelauncher.steam.di.SteamModuleKt;
import com.k2.consolelauncher.steam.presentation.SteamPageSignIn;
import com.k2.consolelauncher.steam.presentation.SteamSignInViewModel;
import com.ixteno.discord.DiscordMessage;

import in.dragonbra.javasteam.steam.discovery.SmartCMServerList;
import in.dragonbra.javasteam.steam.handlers.steamapps.SteamApps;
import in.dragonbra.javasteam.steam.handlers.steamapps.callback.PICSProductInfoCallback;
import in.dragonbra.javasteam.steam.handlers.steamauthticket.SteamAuthTicket;

import java.util.Arrays;
import java.util.List;

public final class SteamStartupAction implements Action1 {
    /**
     * Selects the branch of invoke: 0 to 28 have their own cases, and any other value takes the
     * default.
     */
    public final int switching_field;

    public SteamStartupAction(int switching_field) {
        this.switching_field = switching_field;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.switching_field) {
            case 0 -> {
                // Returns true for every non-null Integer; the intValue() call makes a null
                // argument throw NullPointerException.
                Integer level = (Integer) obj;
                level.intValue();
                return Boolean.TRUE;
            }
            case 1 -> {
                // Cases 1 to 3 pass the binding to a static helper and return its result
                // unchanged.
                return SmartCMServerList.b((ClassBinding) obj);
            }
            case 2 -> {
                return SmartCMServerList.e((ClassBinding) obj);
            }
            case 3 -> {
                return SmartCMServerList.d((ClassBinding) obj);
            }
            case 4 -> {
                // Turns on ignoreUnknownKeys and encodeDefaults on the builder in place; the
                // returned Unit carries no result.
                SerializerDescriptorBuilder t = (SerializerDescriptorBuilder) obj;
                SessionLoader sessionLoader = SmartFolderJson.json;
                // Here and in the later cases, getClass() acts as a null check: it throws
                // NullPointerException on a null argument before any field is touched.
                t.getClass();
                t.ignoreUnknownKeys = true;
                t.encodeDefaults = true;
                return UnitValue.INSTANCE;
            }
            case 5 -> {
                return String.format("", Arrays.copyOf(new Object[]{(Byte) obj}, 1));
            }
            case 6 -> {
                ActionTarget target = (ActionTarget) obj;
                SteamStartupAction noOp = ActionDefaults.noOp;
                return UnitValue.INSTANCE;
            }
            case 7 -> {
                ListDescriptor descriptor = SnapshotStateListIntSerializer.descriptor;
                // Turns an Integer into its decimal text, so 42 becomes "42".
                return String.valueOf(((Integer) obj).intValue());
            }
            case 8 -> {
                String text = (String) obj;
                ListDescriptor descriptor = SnapshotStateListStringSerializer.descriptor;
                // Returns the string itself once it is known to be non-null.
                text.getClass();
                return text;
            }
            case 9 -> {
                DiscordMessage discordMessage = (DiscordMessage) obj;
                discordMessage.getClass();
                // Returns the message's id after a null check on the message.
                return discordMessage.getId();
            }
            case 10 -> {
                SerializerDescriptorBuilder t2 = (SerializerDescriptorBuilder) obj;
                SoundPackManifest.Companion companion = SoundPackManifest.Companion;
                t2.getClass();
                // Unlike case 4, this only ignores unknown keys and does not switch on
                // encodeDefaults.
                t2.ignoreUnknownKeys = true;
                return UnitValue.INSTANCE;
            }
            // Cases 11, 12, 13, 19 and 25, and the default branch, only check their argument for
            // null and return Unit.
            case 11 -> {

                ((String) obj).getClass();

                return UnitValue.INSTANCE;
            }

            case 12 -> {
                ((SfxCue) obj).getClass();
                return UnitValue.INSTANCE;
            }
            case 13 -> {
                ((SfxCue) obj).getClass();
                return UnitValue.INSTANCE;
            }
            case 14 -> {

                // Cases 14 and 15 both pass the state to ComposeStates.update with 0 and return
                // Unit.
                ComposeStates.update((ComposeState2) obj, 0);
                return UnitValue.INSTANCE;
            }
            case 15 -> {

                ComposeStates.update((ComposeState2) obj, 0);

                return UnitValue.INSTANCE;
            }
            case 16 -> {
                CompositionLocal compositionLocal = StableInsetsKt.holdCache;
                HeldInsets heldInsets = (HeldInsets) obj;
                heldInsets.getClass();
                // Cases 16 to 18 each return one inset set from the held insets: safe drawing,
                // system bars, then safe content.
                return heldInsets.safeDrawing;
            }
            case 17 -> {

                CompositionLocal compositionLocal2 = StableInsetsKt.holdCache;
                HeldInsets heldInsets2 = (HeldInsets) obj;
                heldInsets2.getClass();
                return heldInsets2.systemBars;
            }
            case 18 -> {
                CompositionLocal compositionLocal = StableInsetsKt.holdCache;
                HeldInsets heldInsets = (HeldInsets) obj;
                heldInsets.getClass();
                return heldInsets.safeContent;
            }
            case 19 -> {

                ((List) obj).getClass();

                return UnitValue.INSTANCE;
            }
            case 20 -> {
                Exception ex = (Exception) obj;
                ex.getClass();
                NotificationQueue queue = NotificationManager.queue;
                String message = ex.getMessage();

                // Builds the notification text by prefixing the exception's message. It then shows
                // that text as an error with Normal duration and prints the stack trace.
                String msg = Strings.concat("Failed to load platforms: ", message);
                NotificationDuration duration = NotificationDuration.Normal;
                NotificationManager.showError(msg, duration);
                ex.printStackTrace();

                return UnitValue.INSTANCE;
            }
            case 21 -> {

                StartupVideoPackUi startupVideoPackUi = (StartupVideoPackUi) obj;
                // Returns the id of the option wrapped by the UI item.
                return startupVideoPackUi.option.id;
            }
            case 22 -> {
                SerializerDescriptorBuilder t3 = (SerializerDescriptorBuilder) obj;
                SessionLoader sessionLoader2 = StaticKt.sharedLazy;
                t3.getClass();
                t3.ignoreUnknownKeys = true;
                // Case 22 ignores unknown keys and also turns on lenient parsing, a third
                // combination of flags.
                t3.isLenient = true;
                return UnitValue.INSTANCE;
            }
            case 23 -> {
                // Cases 23 and 24 likewise forward to static helpers and return their results.
                return SteamApps.a((PICSProductInfoCallback) obj);
            }
            case 24 -> {
                return SteamAuthTicket.c((Integer) obj);
            }
            case 25 -> {

                ((String) obj).getClass();

                return UnitValue.INSTANCE;
            }
            case 26 -> {
                // True only when the image's kind is the LOGO constant; the primitive boolean is
                // boxed as the returned Object.
                return ArtworkStyle.LOGO == ((SteamImage) obj).getKind();
            }
            case 27 -> {
                ModuleGraph moduleGraph = (ModuleGraph) obj;
                ModuleGraph moduleGraph2 = SteamModuleKt.steamModule;
                moduleGraph.getClass();
                // Every definition below takes this root value as its first argument. The third
                // argument is null except where a named StringValue is supplied.
                StringValue stringValue = Dispatcher.rootQualifier;
                FactoryLambda credentialsFactory = new FactoryLambda(26);
                // Every binding uses the Singleton lifecycle except the sign-in view model, which
                // uses Factory.
                LifecycleKind lifecycleKind = LifecycleKind.Singleton;
                ReflectionFactory reflectionFactory = Reflection.factory;
                // Each definition pairs a class with its factory lambda and is wrapped in a
                // FactoryWrapper with 0 before it is registered.
                moduleGraph.registerBinding(new FactoryWrapper(new BeanDefinition(stringValue, reflectionFactory.getOrCreateKotlinClass(SteamCredentialsStore.class), null, credentialsFactory, lifecycleKind), 0));

                FactoryLambda sessionFactory = new FactoryLambda(29);
                moduleGraph.registerBinding(new FactoryWrapper(new BeanDefinition(stringValue, reflectionFactory.getOrCreateKotlinClass(SteamSession.class), null, sessionFactory, lifecycleKind), 0));

                ServiceFactoryLambda accountFactory = new ServiceFactoryLambda(0);
                moduleGraph.registerBinding(new FactoryWrapper(new BeanDefinition(stringValue, reflectionFactory.getOrCreateKotlinClass(SteamAccountService.class), null, accountFactory, lifecycleKind), 0));

                // FriendProvider and, further down, AchievementsSource are registered under the
                // name "steam", and ExternalNotificationSource is registered under
                // "steam_notifications".
                StringValue stringValue2 = new StringValue("steam");
                ServiceFactoryLambda friendsFactory = new ServiceFactoryLambda(1);
                moduleGraph.registerBinding(new FactoryWrapper(new BeanDefinition(stringValue, reflectionFactory.getOrCreateKotlinClass(FriendProvider.class), stringValue2, friendsFactory, lifecycleKind), 0));

                ServiceFactoryLambda chatFactory = new ServiceFactoryLambda(2);
                moduleGraph.registerBinding(new FactoryWrapper(new BeanDefinition(stringValue, reflectionFactory.getOrCreateKotlinClass(ChatProvider.class), null, chatFactory, lifecycleKind), 0));

                ServiceFactoryLambda playStatsFactory = new ServiceFactoryLambda(3);
                moduleGraph.registerBinding(new FactoryWrapper(new BeanDefinition(stringValue, reflectionFactory.getOrCreateKotlinClass(SteamPlayStats.class), null, playStatsFactory, lifecycleKind), 0));

                FactoryLambda playInfoFactory = new FactoryLambda(23);
                moduleGraph.registerBinding(new FactoryWrapper(new BeanDefinition(stringValue, reflectionFactory.getOrCreateKotlinClass(StorePlayInfoSource.class), null, playInfoFactory, lifecycleKind), 0));

                FactoryLambda ownedGamesFactory = new FactoryLambda(24);
                moduleGraph.registerBinding(new FactoryWrapper(new BeanDefinition(stringValue, reflectionFactory.getOrCreateKotlinClass(OwnedGamesSource.class), null, ownedGamesFactory, lifecycleKind), 0));

                StringValue stringValue3 = new StringValue("steam");
                FactoryLambda achievementsFactory = new FactoryLambda(25);
                moduleGraph.registerBinding(new FactoryWrapper(new BeanDefinition(stringValue, reflectionFactory.getOrCreateKotlinClass(AchievementsSource.class), stringValue3, achievementsFactory, lifecycleKind), 0));

                StringValue stringValue4 = new StringValue("steam_notifications");
                SteamModuleFactory notificationsFactory = new SteamModuleFactory(0);
                moduleGraph.registerBinding(new FactoryWrapper(new BeanDefinition(stringValue, reflectionFactory.getOrCreateKotlinClass(ExternalNotificationSource.class), stringValue4, notificationsFactory, lifecycleKind), 0));

                FactoryLambda viewModelFactory = new FactoryLambda(27);
                LifecycleKind lifecycleKind2 = LifecycleKind.Factory;
                // The view model is the only binding with the Factory lifecycle and the only one
                // wrapped in a ForwardingFunction instead of a FactoryWrapper.
                moduleGraph.registerBinding(new ForwardingFunction(new BeanDefinition(stringValue, reflectionFactory.getOrCreateKotlinClass(SteamSignInViewModel.class), null, viewModelFactory, lifecycleKind2), 0));

                FactoryLambda pageFactory = new FactoryLambda(28);
                moduleGraph.registerBinding(new FactoryWrapper(new BeanDefinition(stringValue, reflectionFactory.getOrCreateKotlinClass(SteamPageSignIn.class), null, pageFactory, lifecycleKind), 0));

                SteamModuleFactory panelFactory = new SteamModuleFactory(1);
                // The sign-in panel goes through Strings.registerSingle instead of a direct
                // registerBinding call.
                Strings.registerSingle(new BeanDefinition(stringValue, reflectionFactory.getOrCreateKotlinClass(SteamSignInPanel.class), null, panelFactory, lifecycleKind), moduleGraph);

                return UnitValue.INSTANCE;
            }
            case 28 -> {

                ModuleGraph moduleGraph = SteamModuleKt.steamModule;
                ((String) obj).getClass();
                LogSink logSink = ClLog.sink;
                // Logs the argument as a debug line under the Online category with the tag Steam,
                // after the null check has run.
                ClLog.debug(LogCategory.Online, "Steam", (String) obj, null);

                return UnitValue.INSTANCE;
            }
            default -> {

                ((String) obj).getClass();

                return UnitValue.INSTANCE;
            }
        }
    }
}
