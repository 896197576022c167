/*
 * A channel that forwards state and open queries to a ChannelDelegate and does nothing on close.
 */
package unnamed;

public final class WrappingChannel extends BaseChannel {
    /**
     * Must be set before getState or isOpen is called.
     */
    public ChannelDelegate delegate;

    @Override
    public final synchronized ChannelState getState() {
        return this.delegate.getState();
    }

    @Override
    public final boolean isOpen() {
        return this.delegate.isOpen();
    }

    public WrappingChannel(ChannelFactory factory, ChannelConfig config) {
        super(factory, config);
    }

    @Override
    public final void close() {
    }
}
