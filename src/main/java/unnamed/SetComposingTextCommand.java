/*
 * Writes its text into a jm buffer and then places the cursor relative to that text, using the
 * offset given at construction. Equality, hashing and toString depend only on the text and that
 * offset.
 */
package unnamed;

public final class SetComposingTextCommand implements xy0 {
    public final bi a;
    public final int b;

    public SetComposingTextCommand(int i, String str) {
        this.a = new bi(str);
        this.b = i;
    }

    @Override // unnamed.xy0
    public final void a(jm buffer) {
        String str = this.a.r;
        int i = buffer.d;
        int cursor = -1;
        // When d is -1 the replaced range is b..c_2 instead of d..e. Either way n gets that start
        // and start plus the text length, and is skipped for empty text.
        if (i != -1) {
            buffer.m(i, buffer.e, str);
            if (str.length() > 0) {
                buffer.n(i, str.length() + i);
            }
        } else {
            int start = buffer.b;
            buffer.m(start, buffer.c_2, str);
            if (str.length() > 0) {
                buffer.n(start, str.length() + start);
            }
        }
        // The cursor is only known when the selection is collapsed.
        int selectionStart = buffer.b;
        int selectionEnd = buffer.c_2;
        if (selectionStart == selectionEnd) {
            cursor = selectionEnd;
        }
        int i2 = this.b;
        // Offset 1 with cursor 5 gives 5, and offset 0 with cursor 5 and a text of length 3 gives
        // 2. When the selection is not collapsed, the sum starts from -1.
        int e3 = x22.e(i2 > 0 ? (cursor + i2) - 1 : (cursor + i2) - str.length(), 0, ((cu0) buffer.f).e());
        buffer.o(e3, e3);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SetComposingTextCommand)) {
            return false;
        }
        SetComposingTextCommand setComposingTextCommand = (SetComposingTextCommand) obj;
        return qs1.n(this.a.r, setComposingTextCommand.a.r) && this.b == setComposingTextCommand.b;
    }

    public final int hashCode() {
        return (this.a.r.hashCode() * 31) + this.b;
    }

    public final String toString() {
        return "SetComposingTextCommand(text='" + this.a.r + "', newCursorPosition=" + this.b + ')';
    }
}
