package unnamed;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts and stops the stand-in API server (stubs/server/api_server.py) for tests. The port is a
 * free one, chosen once per JVM and kept for every later start, and goes into the setting
 * SERVER_CONFIG_HOST (a system property, which the native config library answers from), so the
 * app's addresses and the server agree. Options given to start go to the server's command line.
 */
public final class ApiServerProcess {
    private static Process process;

    public static synchronized int port() throws IOException {
        String host = System.getProperty("SERVER_CONFIG_HOST");
        if (host == null || host.isEmpty()) {
            try (ServerSocket socket = new ServerSocket(0)) {
                host = "http://127.0.0.1:" + socket.getLocalPort() + "/";
            }
            System.setProperty("SERVER_CONFIG_HOST", host);
        }
        return URI.create(host).getPort();
    }

    public static synchronized void start(String... options) throws IOException, InterruptedException {
        if (process != null && process.isAlive()) {
            return;
        }
        int port = port();
        if (accepts(port)) {
            throw new IllegalStateException("port " + port + " is taken");
        }
        List<String> command = new ArrayList<>(List.of("python3", new File("stubs/server/api_server.py").getAbsolutePath(),
                "--port", String.valueOf(port), "--quiet"));
        command.addAll(List.of(options));
        process = new ProcessBuilder(command).inheritIO().start();
        for (int i = 0; i < 100 && !accepts(port); i++) {
            Thread.sleep(100);
        }
        if (!accepts(port)) {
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

    private static boolean accepts(int port) {
        try (Socket socket = new Socket()) {
            socket.connect(new InetSocketAddress("127.0.0.1", port), 200);
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
