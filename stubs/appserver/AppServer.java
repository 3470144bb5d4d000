// Stands in for the app's own server (its backend can't be had): a plain HTTP server on this
// machine's loopback that answers each endpoint from a data folder and keeps what the app sent.
package appserver;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * A request for /index.php/data_model/course/get_courses is answered with the file
 * data_model/course/get_courses.json of the data folder (any other path likewise: its path without
 * "index.php/", plus ".json"); a missing file answers 404. Replies under data_model/ go out
 * AES-encrypted as the app's protocol has them, others plain. Each request body is kept, decrypted
 * where it came encrypted, as "path body" in {@link #requests}, in the order received. Key and IV
 * are the app's settings "app.aes.key" and "app.aes.iv".
 */
public class AppServer {
    public static final List<String> requests = new CopyOnWriteArrayList<>();
    /** The headers of the last request to each path (as "data_model/course/get_courses"). */
    public static final Map<String, Headers> headers = new ConcurrentHashMap<>();

    public static HttpServer start(int port, File dataFolder) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath().replaceFirst("^/(index\\.php/)?", "");
            String body;
            try (InputStream in = exchange.getRequestBody()) {
                body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            try {
                body = aes(Cipher.DECRYPT_MODE, body);
            } catch (Exception e) {
                // a plain or form body is kept as it came
            }
            headers.put(path, exchange.getRequestHeaders());
            requests.add(path + " " + body);
            File file = new File(dataFolder, path + ".json");
            byte[] reply = new byte[0];
            if (file.isFile()) {
                String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
                try {
                    reply = (path.startsWith("data_model/") ? aes(Cipher.ENCRYPT_MODE, text) : text).getBytes(StandardCharsets.UTF_8);
                } catch (Exception e) {
                    throw new IOException(e);
                }
            }
            exchange.sendResponseHeaders(file.isFile() ? 200 : 404, reply.length == 0 ? -1 : reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
        return server;
    }

    /** The last body sent to a path (as "data_model/course/get_courses"), or null. */
    public static String lastBody(String path) {
        synchronized (requests) {
            for (int i = requests.size() - 1; i >= 0; i--) {
                if (requests.get(i).startsWith(path + " ")) {
                    return requests.get(i).substring(path.length() + 1);
                }
            }
        }
        return null;
    }

    private static String aes(int mode, String text) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(System.getProperty("app.aes.key", "0123456789abcdef0123456789abcdef").getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(System.getProperty("app.aes.iv", "abcdef9876543210").getBytes(StandardCharsets.UTF_8)));
        if (mode == Cipher.ENCRYPT_MODE) {
            return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        }
        return new String(cipher.doFinal(Base64.getDecoder().decode(text)), StandardCharsets.UTF_8);
    }
}
