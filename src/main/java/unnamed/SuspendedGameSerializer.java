/*
 * Reads and writes SuspendedGame values as eight named elements, indexed 0 to 7 in the order the
 * static block lists them. Decoding asks the composite decoder for the next index until it gets
 * -1, stores each value and sets one readMask bit per element, then passes the mask to the
 * SuspendedGame constructor. Encoding writes all eight elements in index order. gameId and
 * platform are held as plain strings but go through the ShortcutId and PlatformShortName
 * serializers.
 */
package unnamed;

import com.k2.consolelauncher.core.model.PlatformShortName;
import com.k2.consolelauncher.core.model.ShortcutId;

public final class SuspendedGameSerializer implements sd3 {
    public static final SuspendedGameSerializer INSTANCE = new SuspendedGameSerializer();
    private static final mf7 descriptor;

    static {
        // The 8 matches the eight names that follow, and their order fixes the indices used by a,
        // b and c.
        n96 serialDescriptor = new n96("com.k2.consolelauncher.play.domain.SuspendedGame", INSTANCE, 8);
        serialDescriptor.j("gameId", false);
        serialDescriptor.j("title", false);
        serialDescriptor.j("platform", false);
        serialDescriptor.j("romUri", false);
        serialDescriptor.j("fileName", false);
        serialDescriptor.j("slotIndex", false);
        serialDescriptor.j("contentKey", false);
        serialDescriptor.j("lastActiveAt", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final Object a(Visitable decoder) {
        mf7 elementDescriptor = SuspendedGameSerializer.descriptor;
        pa1 compositeDecoder = decoder.bindTo(elementDescriptor);
        String gameId = null;
        String title = null;
        String platform = null;
        String romUri = null;
        String fileName = null;
        // Elements missing from the input keep these starting values, and readMask shows which
        // ones arrived.
        long lastActiveAt = 0L;
        String contentKey = null;
        boolean reading = true;
        int slotIndex = 0;
        int readMask = 0;
        while(reading) {
            // -1 ends the loop and any index outside 0 to 7 goes to throwUnknownField, so elements
            // may arrive in any order.
            int index = compositeDecoder.p(elementDescriptor);
            switch(index) {
                case -1: {
                    reading = false;
                    break;
                }
                case 0: {
                    // The current gameId, rewrapped, is passed as the previous value; the result
                    // is unwrapped back to its string, and null stays null.
                    ShortcutId shortcutId = (ShortcutId)compositeDecoder.z(elementDescriptor, 0, ShortcutId.$serializer.INSTANCE, (gameId == null ? null : ShortcutId.of(gameId)));
                    if(shortcutId == null) {
                        gameId = null;
                    }
                    else {
                        gameId = shortcutId.value;
                    }
                    // Element i sets bit 1 << i, so a record carrying all eight ends with readMask
                    // 0xFF (255), and one with only gameId and title gives 3.
                    readMask |= 1;
                    break;
                }
                case 1: {
                    title = compositeDecoder.f(elementDescriptor, 1);
                    readMask |= 2;
                    break;
                }
                case 2: {
                    PlatformShortName platformShortName = (PlatformShortName)compositeDecoder.z(elementDescriptor, 2, PlatformShortName.$serializer.INSTANCE, (platform == null ? null : PlatformShortName.of(platform)));
                    if(platformShortName == null) {
                        platform = null;
                    }
                    else {
                        platform = platformShortName.value;
                    }
                    readMask |= 4;
                    break;
                }
                case 3: {
                    romUri = compositeDecoder.f(elementDescriptor, 3);
                    readMask |= 8;
                    break;
                }
                case 4: {
                    fileName = compositeDecoder.f(elementDescriptor, 4);
                    readMask |= 16;
                    break;
                }
                case 5: {
                    slotIndex = compositeDecoder.h(elementDescriptor, 5);
                    readMask |= 0x20;
                    break;
                }
                case 6: {
                    contentKey = compositeDecoder.f(elementDescriptor, 6);
                    readMask |= 0x40;
                    break;
                }
                case 7: {
                    lastActiveAt = compositeDecoder.l(elementDescriptor, 7);
                    readMask |= 0x80;
                    break;
                }
                default: {
                    ExceptionThrowers.throwUnknownField(index);
                    return null;
                }
            }
        }
        // Runs once, after -1 has been read and before the object is built.
        compositeDecoder.a(elementDescriptor);
        // Constructor order differs from element order: readMask and slotIndex come first, and
        // lastActiveAt sits between gameId and title.
        return new SuspendedGame(readMask, slotIndex, gameId, lastActiveAt, title, platform, romUri, fileName, contentKey);
    }

    @Override
    public final void b(ti2 encoder, Object value) {
        SuspendedGame suspendedGame = (SuspendedGame)value;
        mf7 elementDescriptor = SuspendedGameSerializer.descriptor;
        qa1 compositeEncoder = encoder.b(elementDescriptor);
        // gameId and platform are rewrapped so their own serializers write them.
        compositeEncoder.g(elementDescriptor, 0, ShortcutId.$serializer.INSTANCE, ShortcutId.of(suspendedGame.gameId));
        compositeEncoder.y(elementDescriptor, 1, suspendedGame.title);
        compositeEncoder.g(elementDescriptor, 2, PlatformShortName.$serializer.INSTANCE, PlatformShortName.of(suspendedGame.platform));
        compositeEncoder.y(elementDescriptor, 3, suspendedGame.romUri);
        compositeEncoder.y(elementDescriptor, 4, suspendedGame.fileName);
        // D takes the index first and the descriptor last, unlike the other element calls.
        compositeEncoder.D(5, suspendedGame.slotIndex, elementDescriptor);
        compositeEncoder.y(elementDescriptor, 6, suspendedGame.contentKey);
        compositeEncoder.e(elementDescriptor, 7, suspendedGame.lastActiveAt);
        compositeEncoder.a(elementDescriptor);
    }

    @Override
    public final ValueSerializer[] c() {
        // Positions match element indices: the ShortcutId and PlatformShortName serializers sit at
        // 0 and 2, DispatcherProvider2 at each string slot (1, 3, 4 and 6), and z24.a and rs4.a at
        // the int slot 5 and the long slot 7.
        return new ValueSerializer[]{ShortcutId.$serializer.INSTANCE, DispatcherProvider2.INSTANCE, PlatformShortName.$serializer.INSTANCE, DispatcherProvider2.INSTANCE, DispatcherProvider2.INSTANCE, z24.a, DispatcherProvider2.INSTANCE, rs4.a};
    }

    @Override
    public final mf7 getDescriptor() {
        return SuspendedGameSerializer.descriptor;
    }
}
