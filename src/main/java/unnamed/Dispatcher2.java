/*
 * Bundles many small one-argument callbacks into one Action1 class. An integer kind, fixed at
 * construction, picks the behavior, and a captured target supplies its data. Most kinds return a
 * copy of a settings or UI-state object with one field replaced. Others run a side effect and
 * return UnitValue.INSTANCE, or compute a value: an aspect-ratio match, a clamped scroll delta or
 * a serialized handshake body. Kind 7 builds and registers a kind-8 instance, and kind 15 forwards
 * unwrapped data to another Dispatcher2. Any Throwable raised inside a case leaves invoke as the
 * same object, through sneakyThrow.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import com.k2.consolelauncher.core.data.ColorThemeValue;
import com.k2.consolelauncher.core.data.SettingsRepository;
import com.k2.consolelauncher.core.model.AccountsSettings;
import com.k2.consolelauncher.core.model.AppearanceSettings;
import com.k2.consolelauncher.core.model.ArtworkSettings;
import com.k2.consolelauncher.core.model.HomeSettings;
import com.k2.consolelauncher.core.model.OrientationSetting;
import com.k2.consolelauncher.core.model.SlotPick;
import com.k2.consolelauncher.core.model.SystemSettings;
import com.k2.consolelauncher.core.model.ThemeMode;
import com.k2.consolelauncher.core.model.TopBackgroundTransition;
import com.k2.consolelauncher.core.model.TopContentTransition;
import com.k2.consolelauncher.core.model.TopIdleDim;
import com.k2.consolelauncher.core.model.TopLogoAnimation;
import com.k2.consolelauncher.core.model.TopScreenSettings;
import com.k2.consolelauncher.core.model.TopVignette;
import com.k2.consolelauncher.core.presentation.components.dialogs.OptionDialogData;
import com.k2.consolelauncher.core.presentation.components.dialogs.QuickActionItem;
import com.k2.consolelauncher.discord.presentation.LobbyInfo;
import com.k2.consolelauncher.feature.home.presentation.StartupUiState;
import com.k2.consolelauncher.feature.home.presentation.StartupViewModel;
import com.k2.consolelauncher.feature.home.presentation.home_menus.StreamMode;
import com.k2.consolelauncher.settings.presentation.customize.CustomizeViewModel;
import com.k2.consolelauncher.settings.presentation.topscreen.TopScreenActions;
import com.k2.consolelauncher.steam.SteamSession;
import com.k2.consolelauncher.steam.SteamState;
import com.k2.consolelauncher.themes.data.IconPack;
import com.ixteno.discord.DiscordRelationship;

import in.dragonbra.javasteam.protobufs.steamclient.SteammessagesBase;
import in.dragonbra.javasteam.steam.handlers.steamauthticket.SteamAuthTicket;
import in.dragonbra.javasteam.steam.handlers.steamauthticket.TicketInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public final class Dispatcher2 implements Action1 {
    /**
     * Selects the branch in invoke: 0 to 28 have their own cases, and every other value falls into
     * the default TopContentTransition branch.
     */
    public final int kind;
    /**
     * Captured object whose runtime type must match what the chosen kind casts it to, otherwise
     * invoke fails with a ClassCastException.
     */
    public final Object target;

    /**
     * Fixes the kind to 15, so invoke unwraps ImmutableBox data and passes it to the given
     * callback; the tag only selects this constructor.
     */
    public Dispatcher2(Dispatcher2 callback, ConstructorTag tag) {
        this.kind = 15;
        this.target = callback;
    }

    /**
     * The kind is taken as given with no range check, so a value above 28 behaves like the default
     * branch.
     */
    public Dispatcher2(Object destination, int sourceType) {
        this.kind = sourceType;
        this.target = destination;
    }

    @Override // unnamed.Action1
    public final Object invoke(Object capturedValue) {
        try {
            switch (this.kind) {
                case 0: {
                    DiscordRelationship discordRelationship = (DiscordRelationship) this.target;
                    // The copy mask 239 clears only bit 4 (255 - 16), so only the fifth argument,
                    // the "dm:"-prefixed Discord user id, replaces a field; every other field
                    // keeps its current value.
                    AccountsSettings copy = AccountsSettings.copy$default((AccountsSettings) capturedValue, null, null, null, null, StringFormatter.prefixed(discordRelationship.getUserId(), "dm:"), null, null, false, 239);
                    return copy;
                }
                case 1: {
                    LobbyInfo lobbyInfo = (LobbyInfo) this.target;
                    // Uses the same mask and field as kind 0 with a "lobby:" prefix, so whichever
                    // of the two is applied last decides the stored value.
                    AccountsSettings copy2 = AccountsSettings.copy$default((AccountsSettings) capturedValue, null, null, null, null, StringFormatter.prefixed(lobbyInfo.id, "lobby:"), null, null, false, 239);
                    return copy2;
                }
                case 2:
                    ((CancellableTask) this.target).cancel();
                    return UnitValue.INSTANCE;
                case 3: {
                    StartupViewModel startupViewModel = (StartupViewModel) this.target;
                    // Mask 16379 is 16383 - 4, so only the third argument, the gateway's device
                    // type, is replaced; withLoopState is then applied to the copied state.
                    return StartupUiState.copy$default((StartupUiState) capturedValue, null, 0.0f, startupViewModel.gateway.getDeviceType(), false, null, false, false, false, false, false, false, false, 16379).withLoopState();
                }
                case 4:
                    // Passes the captured ticket info and the incoming auth-ticket message to
                    // SteamAuthTicket.b and returns its result.
                    return SteamAuthTicket.b((TicketInfo) this.target, (SteammessagesBase.CMsgAuthTicket) capturedValue);
                case 5: {
                    ScoreTier scoreTier = (ScoreTier) this.target;
                    SteamImage steamImage = (SteamImage) capturedValue;
                    int width = steamImage.width;
                    int height = steamImage.height;
                    // Reduces the image size to its lowest terms, e.g. 1920x1080 with gcd 120
                    // gives "16:9"; the divisor is zero only when both sides are zero, and that
                    // case becomes "0:0" to avoid dividing by zero.
                    int divisor = SteamImage.gcd(width, height);
                    String ratio = divisor == 0 ? "0:0" : width / divisor + ":" + height / divisor;
                    Object obj = null;
                    // Linear search where the first tier whose key equals the ratio wins; if none
                    // matches, the tier is UNKNOWN, and the result is a Boolean saying whether it
                    // is the captured tier.
                    for (Object obj2 : ScoreTier.entries) {
                        if (((ScoreTier) obj2).key.equals(ratio)) {
                            obj = obj2;
                            break;
                        }
                    }
                    ScoreTier scoreTier2 = (ScoreTier) obj;
                    if (scoreTier2 == null) {
                        scoreTier2 = ScoreTier.UNKNOWN;
                    }
                    return scoreTier2 == scoreTier;
                }
                case 6: {
                    SteamSession steamSession = (SteamSession) this.target;
                    // Stores the incoming state only while the current value is null, so a state
                    // that is already set is not overwritten.
                    steamSession.stateFlow.compareAndSet(null, (SteamState) capturedValue);
                    return UnitValue.INSTANCE;
                }
                case 7: {
                    SettingsRepository settingsRepository = (SettingsRepository) this.target;
                    StreamMode streamMode = (StreamMode) capturedValue;
                    // Captures the chosen stream mode in a kind-8 callback; the settings change
                    // happens only when homeSlot later invokes that callback with the current
                    // HomeSettings.
                    Dispatcher2 dispatcher2 = new Dispatcher2(streamMode, 8);
                    settingsRepository.homeSlot.register(dispatcher2);
                    return UnitValue.INSTANCE;
                }
                case 8: {
                    StreamMode streamMode2 = (StreamMode) this.target;
                    HomeSettings homeSettings = (HomeSettings) capturedValue;
                    // The flag is true only for StreamMode.SingleRow; the mask 917503 decides
                    // which of the passed arguments replace fields, and the rest are copied from
                    // the current settings.
                    return HomeSettings.copy$default(homeSettings, null, null, null, null, null, null, null, null, false, false, null, null, null, null, null, streamMode2 == StreamMode.SingleRow, false, 917503);
                }
                case 9: {
                    ScreenHolder screenHolder = (ScreenHolder) this.target;
                    ScreenStyle screenStyle = (ScreenStyle) capturedValue;
                    // Copies every style property from layout 4 of the holder, except clipping,
                    // which is set to false whatever the layout says.
                    ScreenLayout screenLayout = ScreenHolder.layoutOf(screenHolder, 4);
                    screenStyle.setFillColor(screenLayout.fillColor);
                    screenStyle.setStrokeColor(screenLayout.strokeColor);
                    screenStyle.setBrushColor(screenLayout.brushColor);
                    screenStyle.setStrokeWidth(screenLayout.strokeWidth);
                    screenStyle.setCornerRadius(screenLayout.cornerRadius);
                    screenStyle.setShadowRadius(screenLayout.shadowRadius);
                    screenStyle.setShadowDx(screenLayout.shadowDx);
                    screenStyle.setShadowDy(screenLayout.shadowDy);
                    screenStyle.setShadowColor(screenLayout.shadowColor);
                    screenStyle.setClipped(false);
                    screenStyle.setVisible(screenLayout.visible);
                    return UnitValue.INSTANCE;
                }
                case 10: {
                    OrientationSetting orientationSetting = (OrientationSetting) this.target;
                    // Mask 131069 is 131071 - 2, so only the second argument, the captured
                    // orientation, replaces a field.
                    SystemSettings copy3 = SystemSettings.copy$default((SystemSettings) capturedValue, 0, orientationSetting, false, false, null, 0L, false, false, false, null, false, 131069);
                    return copy3;
                }
                case 11: {
                    ClientHelloBuilder clientHelloBuilder = (ClientHelloBuilder) this.target;
                    ByteSink byteSink = (ByteSink) capturedValue;
                    HelloParams helloParams = clientHelloBuilder.params;
                    List suites = helloParams.suites;
                    byte[] clientRandom = clientHelloBuilder.clientRandom;
                    byte[] sessionId = new byte[32];
                    String serverName = helloParams.serverName;
                    // Writes the body of a TLS ClientHello: 771 is 0x0303, the TLS 1.2 version
                    // field, followed by the client random and a session id of length 32 made of
                    // 32 zero bytes.
                    byteSink.writeShort((short) 771);
                    ByteSinks.writeFully(byteSink, clientRandom);
                    byteSink.writeByte((byte) 32);
                    byteSink.write(sessionId, 0, 32);
                    // The cipher-suite list length counts bytes, two per suite, so 5 suites give
                    // 10 and then 5 two-byte ids.
                    byteSink.writeShort((short) (suites.size() * 2));
                    for (SuiteId suiteId : (List<SuiteId>) suites) {
                        byteSink.writeShort(suiteId.id);
                    }
                    // Compression methods list with one entry, method 0.
                    byteSink.writeByte((byte) 1);
                    byteSink.writeByte((byte) 0);
                    ArrayList extensions = new ArrayList<>();
                    List schemes = SignatureSchemes.supportedSchemes;
                    PacketBuilder signaturesExtension = new PacketBuilder();
                    // signature_algorithms extension (type 13): the extension length is the list
                    // length plus 2 for the inner length field, so 4 schemes give 8 and 10; each
                    // scheme is written as its hash byte then its signature byte.
                    signaturesExtension.writeShort((short) 13);
                    int schemesLength = schemes.size() * 2;
                    signaturesExtension.writeShort((short) (schemesLength + 2));
                    signaturesExtension.writeShort((short) schemesLength);
                    for (SignatureScheme signatureScheme : (List<SignatureScheme>) schemes) {
                        signaturesExtension.writeByte(signatureScheme.hash.code);
                        signaturesExtension.writeByte(signatureScheme.signature.code);
                    }
                    extensions.add(signaturesExtension);
                    List groups = NamedGroups.groups;
                    PacketBuilder groupsExtension = new PacketBuilder();
                    // 16382 groups give a list of 32764 bytes and an extension length of 32766,
                    // the largest that still fits in a signed short.
                    if (groups.size() <= 16382) {
                        // supported_groups extension (type 10), laid out like signature_algorithms
                        // but with one two-byte code per group.
                        groupsExtension.writeShort((short) 10);
                        int groupsLength = groups.size() * 2;
                        groupsExtension.writeShort((short) (groupsLength + 2));
                        groupsExtension.writeShort((short) groupsLength);
                        Iterator it3 = groups.iterator();
                        while (it3.hasNext()) {
                            groupsExtension.writeShort(((NamedGroup) it3.next()).code);
                        }
                        extensions.add(groupsExtension);
                        List formats = PointFormats.formats;
                        PacketBuilder formatsExtension = new PacketBuilder();
                        // ec_point_formats extension (type 11): its inner length is a single byte,
                        // so the extension length is the count plus 1.
                        formatsExtension.writeShort((short) 11);
                        int size = formats.size();
                        formatsExtension.writeShort((short) (size + 1));
                        formatsExtension.writeByte((byte) size);
                        Iterator it4 = formats.iterator();
                        while (it4.hasNext()) {
                            formatsExtension.writeByte(((PointFormat) it4.next()).code);
                        }
                        extensions.add(formatsExtension);
                        if (serverName != null) {
                            PacketBuilder serverNameExtension = new PacketBuilder();
                            // A name of 32762 characters would make the extension length 32767,
                            // one past the 32766 these limits allow, so lengths from 32762 up are
                            // rejected.
                            if (serverName.length() >= 32762) {
                                ErrorThrower.failWithMessage("Server name length limit exceeded: at most 32762 characters allowed");
                                return null;
                            }
                            // server_name extension (type 0): the extension length is name + 5 and
                            // the list length is name + 3, then comes host-name type 0 and the
                            // name length; for "a.com" the lengths are 10, 8 and 5.
                            serverNameExtension.writeShort((short) 0);
                            serverNameExtension.writeShort((short) (serverName.length() + 5));
                            serverNameExtension.writeShort((short) (serverName.length() + 3));
                            serverNameExtension.writeByte((byte) 0);
                            serverNameExtension.writeShort((short) serverName.length());
                            TextWriters.writeString(serverNameExtension, serverName, 0, 14);
                            extensions.add(serverNameExtension);
                        }
                        // Adds up the sizes of the extension builders so the block length is
                        // written before their contents are copied into the sink in insertion
                        // order.
                        int totalLength = 0;
                        for (Object extension : extensions) {
                            totalLength += (int) BufferSizes.sizeOf((ByteReader) extension);
                        }
                        byteSink.writeShort((short) totalLength);
                        Iterator it6 = extensions.iterator();
                        while (it6.hasNext()) {
                            byteSink.readFrom((ByteReader) it6.next());
                        }
                        return UnitValue.INSTANCE;
                    }
                    ErrorThrower.failWithMessage("Too many named curves provided: at most 16382 could be provided");
                    return null;
                }
                case 12:
                    ((ResourceHolder) this.target).resource.close();
                    return UnitValue.INSTANCE;
                case 13: {
                    Drawable drawable = (Drawable) this.target;
                    DrawArea drawArea = (DrawArea) capturedValue;
                    DrawingCanvas drawingCanvas = drawArea.getDrawContext().getCanvas();
                    // The size packs the width float in the high 32 bits and the height in the low
                    // 32; each is truncated to an int for the bounds, so 100.7 becomes 100.
                    drawable.setBounds(0, 0, (int) Float.intBitsToFloat((int) (drawArea.getSize() >> 32)),
                            (int) Float.intBitsToFloat((int) (4294967295L & drawArea.getSize())));
                    drawable.draw(CanvasAdapters.toNativeCanvas(drawingCanvas));
                    return UnitValue.INSTANCE;
                }
                case 14: {
                    StatePair statePair = (StatePair) this.target;
                    ((Action1) capturedValue).invoke(statePair);
                    return UnitValue.INSTANCE;
                }
                case 15: {
                    Dispatcher2 dispatcher22 = (Dispatcher2) this.target;
                    ValueHolder valueHolder = (ValueHolder) capturedValue;
                    Boolean bool;
                    // Only ImmutableBox holders are accepted: their data goes to the wrapped
                    // dispatcher and the result is TRUE, while any other ValueHolder reaches
                    // illegalState.
                    if (valueHolder instanceof ImmutableBox) {
                        dispatcher22.invoke(((ImmutableBox) valueHolder).data);
                        bool = Boolean.TRUE;
                    } else {
                        ErrorThrower.illegalState("TextContextMenuDataNode.TraverseKey key must only be attached to instances of TextContextMenuDataNode.");
                        bool = null;
                    }
                    return bool;
                }
                case 16: {
                    ScrollRange scrollRange = (ScrollRange) this.target;
                    float floatValue = (Float) capturedValue;
                    // Clamps the delta so that scroll stays within 0 and limit. With scroll 90,
                    // limit 100 and delta 20, the sum 110 is too large, so delta becomes 10. With
                    // scroll 5 and delta -8 it becomes -5. The return value is the delta actually
                    // applied.
                    float floatValue2 = scrollRange.scroll.get() + floatValue;
                    if (floatValue2 > scrollRange.limit.get()) {
                        floatValue = scrollRange.limit.get() - scrollRange.scroll.get();
                    } else if (floatValue2 < 0.0f) {
                        floatValue = -scrollRange.scroll.get();
                    }
                    float f = floatValue;
                    scrollRange.scroll.set(scrollRange.scroll.get() + f);
                    return Float.valueOf(f);
                }
                case 17: {
                    IconPack iconPack = (IconPack) this.target;
                    return AppearanceSettings.copy$default((AppearanceSettings) capturedValue, null, null, false, null, false, null, null, iconPack.name, null, false, false, false, null, null, null, null, null, null, null, false, null, null, 16776703);
                }
                case 18: {
                    CustomizeViewModel customizeViewModel = (CustomizeViewModel) this.target;
                    int intValue = (Integer) capturedValue;
                    // The integer indexes ThemeMode.ENTRIES directly, so an index out of range
                    // fails in the list lookup before any event is emitted.
                    ThemeMode themeMode = (ThemeMode) ThemeMode.ENTRIES.get(intValue);
                    customizeViewModel.events.emit(new SettingsUpdater(themeMode, 4));
                    return UnitValue.INSTANCE;
                }
                case 19: {
                    SlotPick slotPick = (SlotPick) this.target;
                    ArtworkSettings artworkSettings = (ArtworkSettings) capturedValue;
                    // Puts the captured pick into the artwork slot keyed "top.default.backdrop".
                    return artworkSettings.withSlot("top.default.backdrop", slotPick);
                }
                case 20: {
                    ColorThemeValue colorThemeValue = (ColorThemeValue) this.target;
                    AppearanceSettings appearanceSettings = (AppearanceSettings) capturedValue;
                    // Mask 16777212 is 16777215 - 3, so only the first two arguments, the theme
                    // mode and its colors, replace fields.
                    return AppearanceSettings.copy$default(appearanceSettings, colorThemeValue.mode, colorThemeValue.colors, false, null, false, null, null, null, null, false, false, false, null, null, null, null, null, null, null, false, null, null, 16777212);
                }
                case 21: {
                    MutableItemList itemList = (MutableItemList) this.target;
                    itemList.add((OptionDialogData) capturedValue);
                    return UnitValue.INSTANCE;
                }
                case 22: {
                    QuickActionItem quickActionItem = (QuickActionItem) this.target;
                    ActionHelper.setDescription((ContextSink) capturedValue, quickActionItem.getDescription());
                    return UnitValue.INSTANCE;
                }
                case 23: {
                    ClassBinding[] classBindingArr = (ClassBinding[]) this.target;
                    ContentScope contentScope = (ContentScope) capturedValue;
                    float width = Float.intBitsToFloat((int) (contentScope.drawScope.getSize() >> 32));
                    float height = Float.intBitsToFloat((int) (contentScope.drawScope.getSize() & 4294967295L));
                    // Hands the builder its own copy of the bindings array. Both packed words
                    // below come from halfWidth, so an area 200 wide gives the offset (100, 100)
                    // whatever its height.
                    ClassBinding[] classBindingArr2 = Arrays.copyOf(classBindingArr, classBindingArr.length);
                    float halfWidth = width / 2.0f;
                    long highBits = Float.floatToRawIntBits(halfWidth);
                    // center offset packed as two floats: x in the high word, y in the low word
                    ShaderFill shaderFill = FlushPolicy.build(classBindingArr2, (Float.floatToRawIntBits(halfWidth) & 4294967295L) | (highBits << 32), width);
                    return contentScope.draw(new DrawScaledContent(width, height, shaderFill));
                }
                case 24: {
                    TopScreenActions topScreenActions = (TopScreenActions) this.target;
                    float floatValue = (Float) capturedValue;
                    // The raw slider float is turned into a logo size by MathUtils.toLogoSize
                    // before the screen callback receives it.
                    topScreenActions.onLogoSizeChange.invoke(MathUtils.toLogoSize(floatValue));
                    return UnitValue.INSTANCE;
                }
                case 25: {
                    TopIdleDim topIdleDim = (TopIdleDim) this.target;
                    // Copies the top-screen settings with the captured idle-dim value as the only
                    // non-default argument; mask 255 governs which arguments are applied.
                    TopScreenSettings copy$default2 = TopScreenSettings.copy$default((TopScreenSettings) capturedValue, null, null, 0, null, null, null, topIdleDim, 255);
                    return copy$default2;
                }
                case 26: {
                    TopVignette topVignette = (TopVignette) this.target;
                    TopScreenSettings copy$default3 = TopScreenSettings.copy$default((TopScreenSettings) capturedValue, topVignette, null, 0, null, null, null, null, 509);
                    return copy$default3;
                }
                case 27: {
                    TopBackgroundTransition topBackgroundTransition = (TopBackgroundTransition) this.target;
                    TopScreenSettings copy$default4 = TopScreenSettings.copy$default((TopScreenSettings) capturedValue, null, null, 0, null, topBackgroundTransition, null, null, 447);
                    return copy$default4;
                }
                case 28: {
                    TopLogoAnimation topLogoAnimation = (TopLogoAnimation) this.target;
                    TopScreenSettings copy$default5 = TopScreenSettings.copy$default((TopScreenSettings) capturedValue, null, null, 0, topLogoAnimation, null, null, null, 479);
                    return copy$default5;
                }
                default: {
                    TopContentTransition topContentTransition = (TopContentTransition) this.target;
                    TopScreenSettings copy$default6 = TopScreenSettings.copy$default((TopScreenSettings) capturedValue, null, null, 0, null, null, topContentTransition, null, 383);
                    return copy$default6;
                }
            }
        } catch (Throwable thrown) {
            // Catches every Throwable and rethrows the same object, so checked exceptions leave
            // invoke neither declared nor wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so any Throwable is thrown as is; the
        // RuntimeException return type only lets callers write throw before the call.
        throw (T) thrown;
    }
}
