package unnamed;

// Stand-in for OUTSIDE code: what the HTTP stand-ins of the remote music servers share (OpenList,
// Subsonic): a server on 127.0.0.1 at an ephemeral port over the files under one folder, with the
// account it accepts; each answers its own API in handle().

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;

public abstract class LocalHttpStandIn implements Closeable {
    private final HttpServer server;
    protected final File root;
    protected final String user;
    protected final String password;

    protected LocalHttpStandIn(File root, String user, String password) throws IOException {
        this.root = root;
        this.user = user;
        this.password = password;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    @Override
    public void close() {
        server.stop(0);
    }

    protected abstract void handle(HttpExchange ex) throws IOException;
}
