/*
 * Slider state that keeps a value within a float range, a thumb position in pixels, and optional
 * evenly spaced stops as fractions from 0 to 1. drag moves the pixel position, snaps it to a stop,
 * maps it back into the range, and then either reports the value through onValueChange or stores
 * it with setValue. Track and thumb extents start at zero, and fraction reads the stored value
 * back as a share of the range.
 */
package unnamed;

public final class Slider {
    public final MutableStateHolder draggingState;
    public final DispatchingLambda2 dispatcher;
    public final InteractionSource interactionSource;
    public final FloatBounds range;
    public final Extent trackWidth;
    public final Extent trackHeight;
    public final Extent thumbWidth;
    public final Extent thumbHeight;
    public boolean dirty;
    public final boolean snap;
    public final short steps;
    public ValueCallback onValueChange;
    public final float[] stops;
    public final Orientation orientation;
    public final AnimatedFloat rawValue;   // current value (float)
    public final AnimatedFloat position;
    public final AnimatedFloat dragOffset;
    public final SliderSemantics semantics;

    public void drag(float deltaPx) {
        // Thumb travel is limited to [startPx, maxPx] along the current orientation.
        float trackPx, maxPx, startPx;
        if (orientation == Orientation.Vertical) {
            trackPx = trackHeight.get();
            // Example: a 200px track with a 20px thumb allows travel from 10 to 190, so the
            // thumb's centre stays on the track; a zero track collapses both ends to 0.
            maxPx = Math.max(trackPx - thumbHeight.get() / 2f, 0f);
            startPx = Math.min(thumbHeight.get() / 2f, maxPx);
        } else {
            trackPx = trackWidth.get();
            maxPx = Math.max(trackPx - thumbWidth.get() / 2f, 0f);
            startPx = Math.min(thumbWidth.get() / 2f, maxPx);
        }

        // Any pending drag offset is folded into the position and then cleared, so it is applied
        // only once.
        float currentPosition = position.get() + deltaPx;
        position.set(dragOffset.get() + currentPosition);
        dragOffset.set(0f);

        // Snap the pixel position to a stop and map it back into the value range.
        float snapped = SliderMath.snapValue(position.get(), stops, startPx, maxPx);
        FloatBounds range = this.range;
        float span = maxPx - startPx;
        // Example: snapped 100 with travel 10..190 gives 90/180 = 0.5, which over a range of 0..10
        // yields 5; zero travel maps to range.start.
        float fr = MathSupport.clamp(span == 0f ? 0f : (snapped - startPx) / span, 0f, 1f);
        float value = Interpolation.lerp(range.start, range.end, fr);

        // Exact float equality suppresses redundant updates.
        if (value == rawValue.get()) return;
        ValueCallback cb = onValueChange;
        // When a callback is set it takes the new value and rawValue is left unchanged here.
        if (cb != null) {
            cb.invoke(value);
            return;
        }
        setValue(value);
    }

    public float fraction() {
        FloatBounds vr = range;
        float min = vr.start;
        float max = vr.end;
        // Out-of-range values are clamped first: range 0..10 with a stored 15 gives 1.
        float value = MathSupport.clamp(rawValue.get(), min, max);
        float span = max - min;
        return MathSupport.clamp(span == 0f ? 0f : (value - min) / span, 0f, 1f);
    }

    public void setValue(float raw) {
        float toStore = raw;
        // snap is set to true by the constructor, so stored values are always clamped to the range
        // and then snapped.
        if (snap) {
            FloatBounds vr = range;
            float max = vr.end;
            float min = vr.start;
            float clamped = MathSupport.clamp(toStore, min, max);
            toStore = SliderMath.snapValue(clamped, stops, min, max);
        }
        rawValue.set(toStore);
    }

    public Slider(float valueRange, int steps, FloatBounds valueRangeProp) {
        // Narrowed to short, so step counts outside the short range wrap.
        this.steps = (short) steps;
        this.range = valueRangeProp;

        // The first parameter is stored as the initial value.
        this.rawValue = new AnimatedFloat(valueRange);
        this.snap = true;

        float[] stops;
        // Example: 3 steps give 5 stops, at 0, 0.25, 0.5, 0.75 and 1; 0 steps give no stops.
        if (steps == 0) {
            stops = new float[0];
        } else {
            int count = steps + 2;
            float[] out = new float[count];
            for (int i = 0; i < count; i++) {
                out[i] = i / (float) (steps + 1);
            }
            stops = out;
        }
        this.stops = stops;
        this.trackWidth = new Extent(0);
        this.trackHeight = new Extent(0);
        this.thumbWidth = new Extent(0);
        this.thumbHeight = new Extent(0);
        this.orientation = Orientation.Horizontal;
        this.draggingState = StateFactory.mutableStateOf(false);
        this.dispatcher = new DispatchingLambda2(this, (byte) 29);
        float min = range.start;
        float max = range.end;
        float slop = max - min;
        float raw = slop == 0f ? 0f : (valueRange - min) / slop;
        float clamped = MathSupport.clamp(raw, 0f, 1f);
        // Both lerp bounds are 0, so the starting pixel position is 0 whatever the initial value.
        float position = Interpolation.lerp(0f, 0f, clamped);
        this.position = new AnimatedFloat(position);
        this.dragOffset = new AnimatedFloat(0f);
        this.semantics = new SliderSemantics(this);
        this.interactionSource = new InteractionSource();
    }
}
