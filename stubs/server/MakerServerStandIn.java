package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.util.Date;

/**
 * STAND-IN for the maker's server: the program's licence check, update check and problem report go to the
 * maker's server, which is not available. This small HTTP server answers them on 127.0.0.1 instead.
 * The paths bundle points the program at it (base URL key 20985 = http://127.0.0.1:PORT/, endpoint
 * paths `license`, `update`, `report`).
 * <ul>
 * <li>{@code /license} (InfoSender.sendInfo, POST form): ALWAYS refuses. It answers 200 text/plain with
 * {@link #REFUSED}, which is neither the accept token nor the "no connection" token of the paths bundle,
 * so no licence is ever accepted.</li>
 * <li>{@code /update...} (UpdateChecker2, GET; any path that starts with update, so the fallback path too):
 * answers the latest version given on the command line as the first line.</li>
 * <li>{@code /report} (ProblemReporter.sendProblem, POST form): appends each report, its form fields
 * decoded, to the report file given on the command line.</li>
 * </ul>
 * Run: {@code java stubs/server/MakerServerStandIn.java PORT LATEST_VERSION REPORT_FILE}
 */
public final class MakerServerStandIn {

    /** The licence endpoint's answer: a refusal (never the accept token, never the offline token). */
    static final String REFUSED = "LICENCE-REFUSED-BY-STAND-IN-SERVER";

    private MakerServerStandIn() {
    }

    public static void main(String[] args) throws IOException {
        if (args.length != 3) {
            System.err.println("usage: java stubs/server/MakerServerStandIn.java PORT LATEST_VERSION REPORT_FILE");
            System.exit(2);
        }
        int port = Integer.parseInt(args[0]);
        String latestVersion = args[1];
        Path reportFile = Path.of(args[2]);

        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/license", exchange -> {
            readBody(exchange);
            answer(exchange, 200, REFUSED);
        });
        server.createContext("/update", exchange -> answer(exchange, 200, latestVersion + "\n"));
        server.createContext("/report", exchange -> {
            storeReport(reportFile, readBody(exchange));
            answer(exchange, 200, "OK");
        });
        server.createContext("/", exchange -> answer(exchange, 404, "not found"));
        server.start();
        System.out.println("Maker's server stand-in on http://127.0.0.1:" + port + "/ (latest version " + latestVersion
                + ", reports to " + reportFile.toAbsolutePath() + ")");
    }

    private static String readBody(HttpExchange exchange) throws IOException {
        return new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
    }

    /** Appends one report, each form field decoded on its own lines, to the report file. */
    private static synchronized void storeReport(Path reportFile, String body) throws IOException {
        StringBuilder report = new StringBuilder("=== report received " + new Date() + "\n");
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            report.append(name).append(": ").append(value).append('\n');
        }
        Files.writeString(reportFile, report.append('\n'), StandardCharsets.UTF_8,
                StandardOpenOption.CREATE, StandardOpenOption.APPEND);
    }

    private static void answer(HttpExchange exchange, int status, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
