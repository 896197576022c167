/*
 * Socket factory that opens plain TCP sockets with no proxy. Every connecting createSocket
 * overload builds a target InetSocketAddress, plus a local one when given, and passes them to
 * connect. connect optionally binds, logs the target, connects with a timeout and returns the
 * connected socket, closing it if any step fails.
 */
package unnamed;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.Socket;

import javax.net.SocketFactory;

public final class DirectSocketFactory extends SocketFactory {
    public static final LogWriter LOG = LogWriters.forClass(DirectSocketFactory.class);

    public final Socket connect(InetSocketAddress address, InetSocketAddress localAddress) throws IOException {
        // Proxy.NO_PROXY makes the socket connect directly, bypassing any configured proxy
        // selection.
        Socket socket = new Socket(Proxy.NO_PROXY);
        try {
            if (localAddress != null) {
                socket.bind(localAddress);
            }
            LOG.log(address, "Connecting to {}");
            // Waits at most 5000 ms; a timeout surfaces as a SocketTimeoutException, which the
            // catch below handles like any IOException.
            socket.connect(address, 5000);
        } catch (IOException | RuntimeException e) {
            // Closing here stops a half-set-up socket from leaking; a failure while closing is
            // attached as suppressed so the original exception is the one rethrown.
            try {
                socket.close();
            } catch (IOException closeException) {
                e.addSuppressed(closeException);
            }
            throw e;
        }
        return socket;
    }

    @Override // javax.net.SocketFactory
    public final Socket createSocket() {
        return new Socket(Proxy.NO_PROXY);
    }

    @Override // javax.net.SocketFactory
    public final Socket createSocket(InetAddress host, int port) throws IOException {
        return connect(new InetSocketAddress(host, port), null);
    }

    @Override // javax.net.SocketFactory
    public final Socket createSocket(InetAddress host, int port, InetAddress localHost, int localPort) throws IOException {
        return connect(new InetSocketAddress(host, port), new InetSocketAddress(localHost, localPort));
    }

    @Override // javax.net.SocketFactory
    public final Socket createSocket(String host, int port) throws IOException {
        return connect(new InetSocketAddress(host, port), null);
    }

    @Override // javax.net.SocketFactory
    public final Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
        return connect(new InetSocketAddress(host, port), new InetSocketAddress(localHost, localPort));
    }
}
