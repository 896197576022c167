/*
 * Edit command whose a() replaces a range of a jm buffer with its text and then passes one
 * computed position to o() as both ends. equals and hashCode both use the text and
 * newCursorPosition.
 */
package unnamed;

public final class CommitTextCommand implements xy0
{
    public final int newCursorPosition;
    public final bi text;
    
    public CommitTextCommand(final int newCursorPosition, final String s) {
        this(new bi(s), newCursorPosition);
    }

    public CommitTextCommand(final bi text, final int newCursorPosition) {
        this.text = text;
        this.newCursorPosition = newCursorPosition;
    }
    
    @Override
    public final void a(final jm textBuffer) {
        // The range d to e is replaced when d is not -1; otherwise the range b to c_2 is used.
        if (textBuffer.d != -1) {
            textBuffer.m(textBuffer.d, textBuffer.e, this.text.r);
        }
        else {
            textBuffer.m(textBuffer.b, textBuffer.c_2, this.text.r);
        }
        int n;
        // The base position is c_2 when b equals c_2 after the replacement, else -1.
        if (textBuffer.b == textBuffer.c_2) {
            n = textBuffer.c_2;
        }
        else {
            n = -1;
        }
        final int newCursorPosition = this.newCursorPosition;
        int n2;
        // Example: a base of 5 after committing abc gives 5 for newCursorPosition 1 and 6 for 2, 5
        // - 3 = 2 for 0, and 1 for -1.
        if (newCursorPosition > 0) {
            n2 = n + newCursorPosition - 1;
        }
        else {
            n2 = n + newCursorPosition - this.text.r.length();
        }
        final int e = x22.e(n2, 0, ((cu0)textBuffer.f).e());
        textBuffer.o(e, e);
    }
    
    @Override
    public final boolean equals(final Object o) {
        return this == o || (o instanceof CommitTextCommand && qs1.n(this.text.r, ((CommitTextCommand)o).text.r) && this.newCursorPosition == ((CommitTextCommand)o).newCursorPosition);
    }
    
    @Override
    public final int hashCode() {
        // Example: newCursorPosition 2 with text hash h gives 31h + 2, using the same two values
        // that equals compares.
        return this.newCursorPosition + this.text.r.hashCode() * 31;
    }
    
    @Override
    public final String toString() {
        return "CommitTextCommand(text='" + this.text.r + "', newCursorPosition=" + this.newCursorPosition + ')';
    }
}
