/*
 * An ImeCommand that ends composition by setting the buffer's composition start and end to -1. All
 * instances are equal, so hashCode depends on the class alone.
 */
package unnamed;

public final class FinishComposingTextCommand implements ImeCommand
{
    @Override
    public final void apply(final TextBuffer editBuffer) {
        editBuffer.compositionStart = -1;
        editBuffer.compositionEnd = -1;
    }

    @Override
    public final boolean equals(final Object o) {
        return o instanceof FinishComposingTextCommand;
    }

    @Override
    public final int hashCode() {
        return KClassMapper.classOf(FinishComposingTextCommand.class).hashCode();
    }

    @Override
    public final String toString() {
        return "FinishComposingTextCommand()";
    }
}
