/*
 * Typed front for a remote session. Each method casts the inherited session field to RemoteSession
 * and forwards its arguments unchanged, except that wrapper arguments are first unwrapped to their
 * implementation types. Every void method calls ensureOpen before touching the session, so
 * whatever check that makes runs ahead of the remote call. The three getters, getItems, getCount
 * and getKey, skip ensureOpen. No fields are declared here; all state comes through SessionBase.
 */
package unnamed;

import android.os.Build;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SessionWrapper extends SessionBase {
    public final void setFilter(FilterSpec value) {
        // Every setter below follows this pattern: ensureOpen first, then the cast and the call.
        // Moving ensureOpen after the call would let the remote call happen before the check.
        ensureOpen();
        ((RemoteSession)session).setFilter(value);
    }

    public final void seekTo(long time) {
        ensureOpen();
        ((RemoteSession)session).seekTo(time);
    }

    public final void stop() {
        ensureOpen();
        ((RemoteSession)session).stop();
    }

    public final void setMediaSource(ListSubmitter source) {
        // unwrap must return a MediaSourceImpl, or the cast throws ClassCastException.
        ensureOpen();
        ((RemoteSession)session).setMediaSource((MediaSourceImpl)source.unwrap());
    }

    public final void setTitle(String value) {
        ensureOpen();
        ((RemoteSession)session).setTitle(value);
    }

    public final void pause() {
        ensureOpen();
        ((RemoteSession)session).pause();
    }

    public final void setArtist(String value) {
        ensureOpen();
        ((RemoteSession)session).setArtist(value);
    }

    public final void reset() {
        ensureOpen();
        ((RemoteSession)session).reset();
    }

    public final void setItems(ArrayList itemsSpec) {
        // The list is passed as is, and this class makes no copy of it.
        ensureOpen();
        ((RemoteSession)session).setItems(itemsSpec);
    }

    public final void setSubtitle(String value) {
        ensureOpen();
        ((RemoteSession)session).setSubtitle(value);
    }

    public final void setVolumeLevel(int level) {
        ensureOpen();
        ((RemoteSession)session).setVolumeLevel(level);
    }

    public final void releaseSession() {
        // releaseSession, closeSession and finishSession each call ensureOpen first, like any
        // setter.
        ensureOpen();
        ((RemoteSession)session).releaseSession();
    }

    public final void addItems(ArrayList itemsSpec) {
        ensureOpen();
        ((RemoteSession)session).addItems(itemsSpec);
    }

    public final void setDuration(long duration) {
        ensureOpen();
        ((RemoteSession)session).setDuration(duration);
    }

    public final void setPosition(long position) {
        ensureOpen();
        ((RemoteSession)session).setPosition(position);
    }

    public final void setUri(String uri) {
        ensureOpen();
        ((RemoteSession)session).setUri(uri);
    }

    public final void setDisplayName(String displayName) {
        ensureOpen();
        ((RemoteSession)session).setDisplayName(displayName);
    }

    public final void setLatency(long latency) {
        ensureOpen();
        ((RemoteSession)session).setLatency(latency);
    }

    public final void setMuted(boolean muted) {
        ensureOpen();
        ((RemoteSession)session).setMuted(muted);
    }

    /**
     * Unlike the setters, this does not call ensureOpen. Callers cannot modify the returned list,
     * but as an unmodifiable view it still shows later changes to the list the session returned.
     */
    public final List getItems() {
        return Collections.unmodifiableList(((RemoteSession)session).getItems());
    }

    /**
     * This also skips ensureOpen.
     */
    public final int getCount() {
        return ((RemoteSession)session).getCount();
    }

    public final void insertItem(int index, ItemSpec item) {
        // The index is passed on without a check in this class, and item must unwrap to a
        // TraceSpan.
        ensureOpen();
        ((RemoteSession)session).insertItem(index, (TraceSpan)item.unwrap());
    }

    public final void addItem(ItemSpec item) {
        ensureOpen();
        ((RemoteSession)session).addItem((TraceSpan)item.unwrap());
    }

    public final void removeItem(int index) {
        // No range check on the index is made here.
        ensureOpen();
        ((RemoteSession)session).removeItem(index);
    }

    public final void setPlaylist(PlaylistSpec playlist) {
        // playlist must unwrap to a PlaylistImpl, or the cast throws.
        ensureOpen();
        ((RemoteSession)session).setPlaylist((PlaylistImpl)playlist.unwrap());
    }

    public final void clearItems() {
        ensureOpen();
        ((RemoteSession)session).clearItems();
    }

    public final void setTimeout(long timeout) {
        ensureOpen();
        ((RemoteSession)session).setTimeout(timeout);
    }

    public final void closeSession() {
        ensureOpen();
        ((RemoteSession)session).closeSession();
    }

    public final void setSpeed(long speed) {
        ensureOpen();
        ((RemoteSession)session).setSpeed(speed);
    }

    public final void prepare() {
        ensureOpen();
        ((RemoteSession)session).prepare();
    }

    public final void startPlayback() {
        ensureOpen();
        ((RemoteSession)session).startPlayback();
    }

    public final void initDevice() {
        String model = Build.MODEL;

        ensureOpen();
        ((RemoteSession)session).initDevice();
    }

    public final void setCodec(String codec) {
        ensureOpen();
        ((RemoteSession)session).setCodec(codec);
    }

    public final void setLevel(int level) {
        ensureOpen();
        ((RemoteSession)session).setLevel(level);
    }

    public final void setKey(String key) {
        ensureOpen();
        ((RemoteSession)session).setKey(key);
    }

    /**
     * Read without ensureOpen, like getItems and getCount.
     */
    public final String getKey() {
        return ((RemoteSession)session).getKey();
    }

    public final void setLabel(String label) {
        ensureOpen();
        ((RemoteSession)session).setLabel(label);
    }

    public final void setPath(String path) {
        ensureOpen();
        ((RemoteSession)session).setPath(path);
    }

    public final void setOffset(long offset) {
        ensureOpen();
        ((RemoteSession)session).setOffset(offset);
    }

    public final void flushBuffer() {
        ensureOpen();
        ((RemoteSession)session).flushBuffer();
    }

    public final void setHeader(String header) {
        ensureOpen();
        ((RemoteSession)session).setHeader(header);
    }

    public final void setEnabled(boolean enabled) {
        ensureOpen();
        ((RemoteSession)session).setEnabled(enabled);
    }

    public final void setToken(String token) {
        ensureOpen();
        ((RemoteSession)session).setToken(token);
    }

    public final void setCacheSize(long size) {
        ensureOpen();
        ((RemoteSession)session).setCacheSize(size);
    }

    public final void setBitrate(int bitrate) {
        ensureOpen();
        ((RemoteSession)session).setBitrate(bitrate);
    }

    public final void finishSession() {
        ensureOpen();
        ((RemoteSession)session).finishSession();
    }

    public final void setMode(int mode) {
        ensureOpen();
        ((RemoteSession)session).setMode(mode);
    }

    public SessionWrapper(RemoteSessionHandle handle) {
        // The handle goes to SessionBase. The session field read by every method here is
        // inherited.
        super(handle);
    }

    public final void setOptions(ProtoFlagsMessage value) {
        ensureOpen();
        ((RemoteSession)session).setOptions(value);
    }
}
