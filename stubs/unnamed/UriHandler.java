// Stand-in for Compose UI's UriHandler, written for this program: opens a link.
package unnamed;

public interface UriHandler {
    void openUri(String uri);
}
