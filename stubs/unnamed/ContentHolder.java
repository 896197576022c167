// Stand-in for the Compose holder whose content DispatchingLambda2 kind 8 returns. The program never constructs it.
package unnamed;

public final class ContentHolder {
    public Object content;
}
