/*
 * Forwards surface lifecycle events from both a TextureView and a SurfaceHolder to one
 * SurfacePlayer. Texture callbacks wrap the SurfaceTexture in a new Surface, keep it on the player
 * and report the size. Holder callbacks pass the holder's surface only while the player is active.
 * Both destruction callbacks reset the size to 0 by 0.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.TextureView;

public final class SurfaceCallbacks implements SurfaceHolder.Callback, TextureView.SurfaceTextureListener {
    public final SurfacePlayer surfaceTarget;

    public SurfaceCallbacks(SurfacePlayer surfaceTarget) {
        this.surfaceTarget = surfaceTarget;
    }

    @Override // android.view.TextureView.SurfaceTextureListener
    public final void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int i, int i2) {
        Surface surface = new Surface(surfaceTexture);
        SurfacePlayer surfacePlayer = this.surfaceTarget;
        surfacePlayer.setSurface(surface);
        // The Surface is also kept in the player's surface field, since this callback created it.
        surfacePlayer.surface = surface;
        surfacePlayer.setSize(i, i2);
    }

    @Override // android.view.TextureView.SurfaceTextureListener
    public final boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        SurfacePlayer surfacePlayer = this.surfaceTarget;
        surfacePlayer.setSurface(null);
        surfacePlayer.setSize(0, 0);
        // Returning true tells TextureView to release the SurfaceTexture itself after this
        // returns.
        return true;
    }

    @Override // android.view.TextureView.SurfaceTextureListener
    public final void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int i, int i2) {
        this.surfaceTarget.setSize(i, i2);
    }

    @Override // android.view.TextureView.SurfaceTextureListener
    public final void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }

    @Override // android.view.SurfaceHolder.Callback
    public final void surfaceChanged(SurfaceHolder holder, int i, int i2, int i3) {
        // The first int is the pixel format; only width and height are forwarded.
        this.surfaceTarget.setSize(i2, i3);
    }

    @Override // android.view.SurfaceHolder.Callback
    public final void surfaceCreated(SurfaceHolder holder) {
        SurfacePlayer surfacePlayer = this.surfaceTarget;
        if (surfacePlayer.active) {
            surfacePlayer.setSurface(holder.getSurface());
        }
    }

    @Override // android.view.SurfaceHolder.Callback
    public final void surfaceDestroyed(SurfaceHolder holder) {
        SurfacePlayer surfacePlayer = this.surfaceTarget;
        // The surface is cleared only if the player is active, but the size is reset either way.
        if (surfacePlayer.active) {
            surfacePlayer.setSurface(null);
        }
        surfacePlayer.setSize(0, 0);
    }
}
