package unnamed;

/**
 * A chat-completions provider as the assistant settings list it: its name and its base URL.
 */
public final class ProviderInfo {
    public final String name;
    public final String url;

    public ProviderInfo(String name, String url) {
        name.getClass();
        url.getClass();
        this.name = name;
        this.url = url;
    }

    @Override
    public final String toString() {
        return "ProviderInfo(name=" + this.name + ", url=" + this.url + ")";
    }
}
