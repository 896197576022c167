// Stand-in for Compose animation's ContentTransform, written for this program: what AnimatedContent
// runs when its target changes, the incoming content's enter transition together with the outgoing
// content's exit transition (togetherWith). The stand-in's boxes switch to the target at once.
package unnamed;

public final class ContentTransform {
    public final x01 targetContentEnter;
    public final x01 initialContentExit;

    public ContentTransform(x01 targetContentEnter, x01 initialContentExit) {
        this.targetContentEnter = targetContentEnter;
        this.initialContentExit = initialContentExit;
    }

    public static ContentTransform togetherWith(x01 enter, x01 exit) {
        return new ContentTransform(enter, exit);
    }
}
