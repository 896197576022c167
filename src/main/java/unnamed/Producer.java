/*
 * Contract for objects that give a duration and priority and create draw handlers.
 */
package unnamed;

public interface Producer {
    ProducerCompanion Companion = ProducerCompanion.INSTANCE;

    long duration();

    DrawHandler createHandler(DrawScope scope, Dispatcher2 type, Pipe pipe);

    int priority();
}
