package unnamed;

import android.content.Context;
import android.net.Uri;

import com.k2.consolelauncher.shortcuts.domain.ids.FileStamp;
import com.k2.consolelauncher.shortcuts.domain.ids.RomFileStat;

/** A {@link RomFileStat} that never reports a file stamp. */
public final class NullFileStatProvider implements RomFileStat {
    @Override
    public final FileStamp stat(Context context, Uri uri) {
        context.getClass();
        uri.getClass();
        return null;
    }
}
