package unnamed;

import java.util.Locale;

import kotlin.jvm.functions.Function1;

/**
 * Sort keys of filterAndSort, read from an item's SearchFields; texts compare without case. Kinds
 * come in pairs, the main key and its tie-breaker: 10/11 title then artist, 12/13 artist then
 * title, 14/15 album then title, 16/17 duration then title, 18/19 date added then title.
 */
public final class FieldSelector implements Function1 {
    public final Function1 fields;
    public final byte kind;

    public FieldSelector(Function1 fields, byte kind) {
        this.fields = fields;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object item) {
        SearchFields searchFields = (SearchFields) fields.invoke(item);
        switch (kind) {
            case 10:
            case 13:
            case 15:
            case 17:
            case 19:
                return searchFields.primaryText.toLowerCase(Locale.ROOT);
            case 11:
            case 12:
                return searchFields.secondaryText.toLowerCase(Locale.ROOT);
            case 14:
                return searchFields.tertiaryText.toLowerCase(Locale.ROOT);
            case 16:
                return searchFields.duration;
            default:
                return searchFields.dateAdded;
        }
    }
}
