// Stand-in for androidx.activity, written for this program: BackEventCompat.
package unnamed;

public final class SwipeEvent {
    public final int swipeEdge;
    public final float progress;
    public final float touchX;
    public final float touchY;
    public final long frameTimeMillis;

    /**
     * Unlike this stub, BackEventCompat takes touchX, touchY, progress, swipeEdge in that order.
     */
    public SwipeEvent(int swipeEdge, float progress, float touchX, float touchY, long frameTimeMillis) {
        this.swipeEdge = swipeEdge;
        this.progress = progress;
        this.touchX = touchX;
        this.touchY = touchY;
        this.frameTimeMillis = frameTimeMillis;
    }
}
