// OLAP server stand-in: a loopback TCP line server keeping cubes, dimensions, members and cells in memory.
// Commands, one a line, answered by one line (OK, a value, or ERR and why):
//   PING | CUBE cube | DIM cube dim | MEMBER cube dim member parent-or-- | SET cube value member... | GET cube member...
package olapserver;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeSet;

public class OlapServer {
    private final Map<String, Map<String, Map<String, String>>> dimensions = new HashMap<>();
    private final Map<String, Map<String, BigDecimal>> cells = new HashMap<>();

    public static void main(String[] args) throws Exception {
        start(Integer.parseInt(args[0]));
        Thread.currentThread().join();
    }

    /** Serves on the loopback port (0: any free port) in a daemon thread; returns the port. */
    public static int start(int port) throws IOException {
        ServerSocket socket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        OlapServer server = new OlapServer();
        System.out.println("OLAP server listening on " + socket.getLocalPort());
        Thread thread = new Thread(() -> {
            while (true) {
                try (Socket client = socket.accept()) {
                    BufferedReader in = new BufferedReader(new InputStreamReader(client.getInputStream(), StandardCharsets.UTF_8));
                    PrintWriter out = new PrintWriter(client.getOutputStream(), true, StandardCharsets.UTF_8);
                    for (String line = in.readLine(); line != null; line = in.readLine()) {
                        out.println(server.answer(line.trim()));
                    }
                } catch (IOException e) {
                    System.out.println("connection closed: " + e.getMessage());
                }
            }
        });
        thread.setDaemon(true);
        thread.start();
        return socket.getLocalPort();
    }

    private synchronized String answer(String line) {
        String[] c = line.split("\\s+");
        String answer = apply(c[0].toUpperCase(), c, c.length > 1 ? dimensions.get(c[1]) : null);
        if ("OK".equals(answer) && !"PING".equalsIgnoreCase(c[0])) {
            System.out.println("applied: " + line);
        }
        return answer;
    }

    private String apply(String command, String[] c, Map<String, Map<String, String>> cube) {
        if ("PING".equals(command)) {
            return "OK";
        }
        if ("CUBE".equals(command) && c.length == 2) {
            dimensions.putIfAbsent(c[1], new HashMap<>());
            cells.putIfAbsent(c[1], new HashMap<>());
            return "OK";
        }
        if (cube == null) {
            return "ERR no cube " + (c.length > 1 ? c[1] : "");
        }
        if ("DIM".equals(command) && c.length == 3) {
            cube.putIfAbsent(c[2], new HashMap<>());
            return "OK";
        }
        if ("MEMBER".equals(command) && c.length == 5) {
            Map<String, String> members = cube.get(c[2]);
            if (members == null || !"-".equals(c[4]) && !members.containsKey(c[4])) {
                return "ERR no dimension " + c[2] + " or parent " + c[4];
            }
            members.put(c[3], c[4]);
            return "OK";
        }
        if ("SET".equals(command) && c.length > 3) {
            cells.get(c[1]).put(address(c, 3), new BigDecimal(c[2]));
            return "OK";
        }
        if ("GET".equals(command) && c.length > 2) {
            return cells.get(c[1]).getOrDefault(address(c, 2), BigDecimal.ZERO).toPlainString();
        }
        return "ERR bad command " + String.join(" ", c);
    }

    private static String address(String[] c, int from) {
        return String.join(",", new TreeSet<>(Arrays.asList(c).subList(from, c.length)));
    }
}
