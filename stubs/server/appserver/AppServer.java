/*
 * Stand-in for the app's server (every host in stubs/server/hosts), which can't be had here.
 * Whatever the host and method, it answers a request with the file at its path under a data folder
 * (<data>/api/member/index.json for /api/member/index, or <data>/<path> itself, e.g. a picture),
 * 404 where there is none, and prints each request (method, scheme, host, path, parameters) to stdout.
 * It listens on 80 and on 443, the latter with the self-signed certificate that the build makes
 * (target/server.p12, which the app's JVM trusts as javax.net.ssl.trustStore).
 * In-process: AppServer.start(dataFolder); from the command line: java appserver.AppServer <data folder>.
 */
package appserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class AppServer {
    // Kept in system properties, so that test classes loaded by different class loaders share one server.
    private static final String DATA = "appserver.data", STARTED = "appserver.started";

    public static void main(String[] args) throws Exception {
        start(new File(args[0]));
    }

    /** Serves from the given data folder from now on; starts the server the first time. */
    public static synchronized void start(File data) throws Exception {
        System.setProperty(DATA, data.getAbsolutePath());
        if (System.getProperty(STARTED) != null) {
            return;
        }
        HttpServer http = HttpServer.create(new InetSocketAddress(80), 0);
        HttpsServer https = HttpsServer.create(new InetSocketAddress(443), 0);
        char[] password = System.getProperty("javax.net.ssl.trustStorePassword", "changeit").toCharArray();
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(System.getProperty("javax.net.ssl.trustStore", "target/server.p12"))) {
            keys.load(in, password);
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, password);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(keyManagers.getKeyManagers(), null, null);
        https.setHttpsConfigurator(new HttpsConfigurator(ssl));
        for (HttpServer server : new HttpServer[]{http, https}) {
            server.createContext("/", AppServer::answer);
            server.setExecutor(Executors.newCachedThreadPool());
            server.start();
        }
        System.setProperty(STARTED, "true");
    }

    private static void answer(HttpExchange exchange) throws IOException {
        byte[] body = read(exchange.getRequestBody());
        String path = exchange.getRequestURI().getPath();
        File data = new File(System.getProperty(DATA));
        File file = new File(data, path + ".json");
        if (!file.isFile()) {
            file = new File(data, path);
        }
        int status = file.isFile() ? 200 : 404;
        System.out.println("[server] " + exchange.getRequestMethod() + " " + (exchange instanceof HttpsExchange ? "https://" : "http://")
                + exchange.getRequestHeaders().getFirst("Host")
                + path + " " + parameters(exchange, body) + " -> " + status);
        byte[] answer = status == 200 ? Files.readAllBytes(file.toPath()) : new byte[0];
        String type = file.getName().endsWith(".json") ? "application/json; charset=utf-8"
                : URLConnection.guessContentTypeFromName(file.getName());
        exchange.getResponseHeaders().set("Content-Type", type != null ? type : "application/octet-stream");
        exchange.sendResponseHeaders(status, answer.length == 0 ? -1 : answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }

    /** The query's and the body's parameters: form fields, and multipart parts (files by name and size). */
    private static String parameters(HttpExchange exchange, byte[] body) throws IOException {
        StringBuilder out = new StringBuilder();
        form(exchange.getRequestURI().getRawQuery(), out);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/")) {
            String boundary = "--" + type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
            for (String part : new String(body, "ISO-8859-1").split(Pattern.quote(boundary))) {
                int split = part.indexOf("\r\n\r\n");
                if (split < 0) {
                    continue;
                }
                String head = utf8(part.substring(0, split)), value = part.substring(split + 4, part.length() - 2);
                Matcher name = Pattern.compile(" name=\"([^\"]*)\"").matcher(head);
                Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
                out.append(name.find() ? name.group(1) : "?").append('=').append(file.find()
                        ? "<file " + file.group(1) + ", " + value.length() + " bytes>"
                        : utf8(value)).append(' ');
            }
        } else if (body.length > 0) {
            form(new String(body, "UTF-8"), out);
        }
        return "{" + out.toString().trim() + "}";
    }

    private static String utf8(String latin1) throws IOException {
        return new String(latin1.getBytes("ISO-8859-1"), "UTF-8");
    }

    private static void form(String encoded, StringBuilder out) throws IOException {
        if (encoded != null && !encoded.isEmpty()) {
            for (String pair : encoded.split("&")) {
                out.append(URLDecoder.decode(pair, "UTF-8")).append(' ');
            }
        }
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        return bytes.toByteArray();
    }
}
