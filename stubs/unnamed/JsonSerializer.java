// Stand-in for kotlinx.serialization-json, written for this program: Json, with its serializers module.
package unnamed;

public final class JsonSerializer {
    public final EmptyMarker module;

    public JsonSerializer(EmptyMarker module) {
        this.module = module;
    }
}
