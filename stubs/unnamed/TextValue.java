// Stand-in for media3's TextInformationFrame, written for this program.
package unnamed;

public class TextValue extends MetaValue {
    public final String description;
    public final ValueLists values;

    public TextValue(String id, String description, ValueLists values) {
        super(id);
        this.description = description;
        this.values = values;
    }
}
