/*
 * Groups a socket with its host, port, reader, writer, handler and closed flag as plain mutable
 * fields.
 */
package unnamed;

import java.net.Socket;

public final class ClientSession {
    public Socket socket;
    public String host;
    public SocketReader reader;
    public SocketWriter writer;
    public ClientHandler handler;
    public boolean closed;
    public int port;
}
