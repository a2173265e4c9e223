/*
 * Protobuf-lite message class that creates and registers one shared default instance when the
 * class loads. The runtime then reaches it through dispatch for schema info, new instances,
 * builders and the default.
 */
package unnamed;

public final class ProtoMessageLite extends BaseProto {

    private static final ProtoMessageLite DEFAULT_INSTANCE;

    // Field names are read reflectively by the message schema.
    private int zzb;
    private int zzd;
    private ProtoList zze;

    static {
        ProtoMessageLite instance = new ProtoMessageLite();
        DEFAULT_INSTANCE = instance;
        BaseProto.registerDefaultInstance(ProtoMessageLite.class, instance);
    }

    public ProtoMessageLite() {
        this.zzd = 1;
        // New messages start with zzd set to 1 and an empty shared list, not null.
        this.zze = ProtoArrayList.EMPTY;
    }

    @Override
    public final Object dispatch(int i) {
        // The request code is shifted down by one, so code 1 returns the initialized flag, 3 the
        // schema info, 4 a new message, 5 a builder and 6 the default. Code 2 and any unknown code
        // end in throw null, which raises NullPointerException.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                throw null;
            case 2:
                Object[] objArr = {"", "", ValueVerifier.INSTANCE, "", ProtoMessage4.class};
                ProtoMessageLite instance = DEFAULT_INSTANCE;
                return new CodedMessageInfo(instance, "", objArr);
            case 3:
                return new ProtoMessageLite();
            case 4:
                return new ProtoBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }
}
