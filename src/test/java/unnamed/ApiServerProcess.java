package unnamed;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URI;

/**
 * Starts and stops the stand-in API server (stubs/server/api_server.py) for tests, on the port of
 * the setting SERVER_CONFIG_HOST (default 8089) that the native config library also answers.
 */
public final class ApiServerProcess {
    private static Process process;

    public static int port() {
        String host = System.getenv("SERVER_CONFIG_HOST");
        if (host != null && !host.isEmpty()) {
            int port = URI.create(host).getPort();
            if (port > 0) {
                return port;
            }
        }
        return 8089;
    }

    public static synchronized void start() throws IOException, InterruptedException {
        if (process != null && process.isAlive()) {
            return;
        }
        if (accepts()) {
            throw new IllegalStateException("port " + port() + " is taken: stop the server running there");
        }
        process = new ProcessBuilder("python3", new File("stubs/server/api_server.py").getAbsolutePath(),
                "--port", String.valueOf(port()), "--quiet").inheritIO().start();
        for (int i = 0; i < 100 && !accepts(); i++) {
            Thread.sleep(100);
        }
        if (!accepts()) {
            stop();
            throw new IllegalStateException("the stand-in API server did not start");
        }
    }

    public static synchronized void stop() throws InterruptedException {
        if (process != null) {
            process.destroy();
            process.waitFor();
            process = null;
        }
    }

    private static boolean accepts() {
        try (Socket socket = new Socket()) {
            socket.connect(new InetSocketAddress("127.0.0.1", port()), 200);
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
