/*
 * Intercepts content that an input method commits, turns it into a clip-based content payload and
 * passes it to the adapter's target through ContentCommitter. If the flags ask for permission, it
 * is requested before the payload is built, and the info is added to a copy of the extras. When
 * permission fails, or the committer returns a non-null value, the call falls through to the
 * wrapped connection with the original arguments.
 */
package unnamed;

import android.content.ClipData;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

public final class ContentCommitConnection extends InputConnectionWrapper {
    public final ShortcutIndexAdapter handler;

    public ContentCommitConnection(InputConnection inputConnection, ShortcutIndexAdapter adapter) {
        // Passing false makes the wrapper immutable, so the wrapped connection cannot be swapped
        // later.
        super(inputConnection, false);
        this.handler = adapter;
    }

    @Override
    public final boolean commitContent(InputContentInfo inputContentInfo, int i, Bundle bundle) {
        InfoHolder infoHolder = inputContentInfo != null ? new InfoHolder(new HostMatcher(inputContentInfo, 9), 11) : null;
        ContentTarget contentTarget = (ContentTarget) this.handler.target;
        Bundle bundle2;
        // The lowest flag bit asks for a permission request on the content; without it the
        // caller's extras pass through unchanged.
        if ((i & 1) != 0) {
            try {
                ((InputContentInfo) ((HostMatcher) infoHolder.value).info).requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                // On failure no payload is built, and the wrapped connection handles the commit
                // exactly as given.
                return super.commitContent(inputContentInfo, i, bundle);
            }
            InputContentInfo grantedInfo = (InputContentInfo) ((HostMatcher) infoHolder.value).info;
            // The caller's bundle is copied rather than modified before the info is added under
            // the extra key.
            if (bundle == null) {
                bundle2 = new Bundle();
            } else {
                bundle2 = new Bundle(bundle);
            }
            bundle2.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", grantedInfo);
        } else {
            bundle2 = bundle;
        }
        InputContentInfo inputContentInfo2 = (InputContentInfo) ((HostMatcher) infoHolder.value).info;
        // The clip holds one item, the content URI, labelled with the info's description.
        ClipData clipData = new ClipData(inputContentInfo2.getDescription(), new ClipData.Item(inputContentInfo2.getContentUri()));
        ContentInfoBuilder resultHolder2;
        if (Build.VERSION.SDK_INT >= 31) {
            resultHolder2 = new ResultHolder2(clipData, 2);
        } else {
            ContentInfoBuilderImpl builderImpl = new ContentInfoBuilderImpl();
            resultHolder2 = builderImpl;
            builderImpl.clip = clipData;
            builderImpl.source = 2;
        }
        resultHolder2.setLinkUri(inputContentInfo2.getLinkUri());
        resultHolder2.setExtras(bundle2);
        // A null return from commit counts as fully handled and yields true; anything else is
        // passed on to the wrapped connection.
        return ContentCommitter.commit(contentTarget, resultHolder2.build()) == null || super.commitContent(inputContentInfo, i, bundle);
    }
}
