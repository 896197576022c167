package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * References to one-argument view-model setters that R8 merged into one class; kind picks the
 * setter, and the name and signature given are the ones the reference reports. On the lyrics
 * screen's settings sheet: 4 setSourceMode, 5 setAlignment, 6 setFontSize, 7 setRemoveEmptyLines,
 * 8 setShowTranslation, 9 setShowRoma.
 */
public final class FunctionReference extends FunctionReferenceImpl implements Function1 {
    public final byte kind;

    public FunctionReference(int arity, Object receiver, Class owner, String name, String signature, int flags, byte kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public Object invoke(Object input) {
        switch (this.kind) {
            case 4:
                ((LyricsViewModel) this.receiver).setSourceMode((LyricsSourceMode) input);
                break;
            case 5:
                ((LyricsViewModel) this.receiver).setAlignment(((Number) input).intValue());
                break;
            case 6:
                ((LyricsViewModel) this.receiver).setFontSize(((Number) input).floatValue());
                break;
            case 7:
                ((LyricsViewModel) this.receiver).setRemoveEmptyLines((Boolean) input);
                break;
            case 8:
                ((LyricsViewModel) this.receiver).setShowTranslation((Boolean) input);
                break;
            case 9:
                ((LyricsViewModel) this.receiver).setShowRoma((Boolean) input);
                break;
            default:
                break;
        }
        return Unit.INSTANCE;
    }
}
