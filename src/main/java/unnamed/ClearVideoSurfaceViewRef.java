/*
 * Singleton two-argument reference: given a player and a SurfaceView, it casts the player to do2
 * and calls c() on it only when the view's holder is the very object held in the player's field V.
 * A null view or any other holder leaves the player alone, apart from the two M() calls.
 */
package unnamed;

import android.view.SurfaceHolder;
import android.view.SurfaceView;

public final class ClearVideoSurfaceViewRef extends b93 implements p83 {
    /**
     * The shared instance; the constructor hands b93 an arity of 2, the owner class, the method
     * name, its JVM descriptor and flags 0.
     */
    public static final ClearVideoSurfaceViewRef INSTANCE = new ClearVideoSurfaceViewRef(2, p86.class, "clearVideoSurfaceView", "clearVideoSurfaceView(Landroid/view/SurfaceView;)V", 0);

    @Override
    public final Object invoke(Object obj, Object surfaceObject) {
        p86 player = (p86) obj;
        SurfaceView surfaceView = (SurfaceView) surfaceObject;
        do2 target = (do2) player;
        target.M();
        SurfaceHolder holder = surfaceView == null ? null : surfaceView.getHolder();
        target.M();
        if (holder != null) {
            SurfaceHolder surfaceHolder = target.V;
            // Identity comparison, not equals: only the exact holder stored in V leads to c().
            if (holder == surfaceHolder) {
                target.c();
            }
        }
        return cx8.a;
    }

    public ClearVideoSurfaceViewRef(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
