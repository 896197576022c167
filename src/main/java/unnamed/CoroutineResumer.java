package unnamed;

public final class CoroutineResumer extends Continuation2 {
    public int label;
    public final SliderAnimationHandler handler;
    public Object result;

    public CoroutineResumer(SliderAnimationHandler handler, Continuation2 completion) {
        super(completion);
        this.handler = handler;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // The top bit of label marks this call as a resume when animate reads this continuation
        // back.
        this.label |= 0x80000000;
        return this.handler.animate(null, 0f, this);
    }
}
