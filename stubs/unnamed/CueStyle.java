// Stand-in for media3's TTML style as the first commit's copy of its style resolution uses it:
// chain copies the attributes the other style sets.
package unnamed;

public final class CueStyle {
    public Integer color;
    public Boolean bold;
    public Boolean italic;

    public CueStyle chain(CueStyle other) {
        if (other != null) {
            if (color == null) {
                color = other.color;
            }
            if (bold == null) {
                bold = other.bold;
            }
            if (italic == null) {
                italic = other.italic;
            }
        }
        return this;
    }
}
