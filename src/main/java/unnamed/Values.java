package unnamed;

/** Values composed for a Subsonic client (LambdaBlock case 15 restarts them). */
public interface Values {
    void render(SubsonicClient client, ComposerImpl composer, int changed);
}
