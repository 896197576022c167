// Stand-in for Compose text's TextForegroundStyle-like style interface, written for this program under
// the name TagValue implements; only the member TagValue overrides.
package unnamed;

public interface TextStyler {
    float getLetterSpacing();
}
