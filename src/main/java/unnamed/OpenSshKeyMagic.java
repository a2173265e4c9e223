package unnamed;

public abstract class OpenSshKeyMagic {

    public static final byte[] magic = w28.b("openssh-key-v1\u0000");
}
