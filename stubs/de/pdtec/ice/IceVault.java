// Stand-in for the PDTec iCE vault (the SDM file vault the PDM Connector reaches over HTTP; not available): serves the
// files of an SDM data folder (see de.pdtec.ws.sdmpublic.SdmData) on 127.0.0.1 with the JDK HTTP server.
//   GET  .../vault/readpart?file=<path in the data folder>&offset=N&size=M  200, the bytes [N, N+M) (none past the end)
//   POST .../vault/create?upload=<id>                                       201, an empty upload <data>/uploads/<id>
//   POST .../vault/append?upload=<id>                                       200, the body appended to the upload
// Every answer carries the header ice_status: ok, a refused request ice_status: error.
// Start: java de.pdtec.ice.IceVault <port> <data folder>
package de.pdtec.ice;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

public final class IceVault {

    private final File dir;

    private IceVault(File dir) {
        this.dir = dir.getAbsoluteFile();
    }

    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]), new File(args[1]));
        System.out.println("iCE vault on http://127.0.0.1:" + args[0] + " serving " + args[1]);
    }

    /** Serves the data folder on the port (0: a free one); every path ending in /readpart, /create or /append. */
    public static HttpServer start(int port, File dataDir) throws IOException {
        final IceVault vault = new IceVault(dataDir);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            try {
                vault.handle(exchange);
            } catch (IOException | RuntimeException e) {
                reply(exchange, 400, "error", String.valueOf(e.getMessage()).getBytes("UTF-8"));
            }
        });
        server.start();
        return server;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String operation = path.substring(path.lastIndexOf('/') + 1);
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        if (operation.equals("readpart") && exchange.getRequestMethod().equals("GET")) {
            File file = inside(query.get("file"));
            try (RandomAccessFile in = new RandomAccessFile(file, "r")) {
                long offset = Long.parseLong(query.get("offset"));
                int size = (int) Math.max(0, Math.min(Long.parseLong(query.get("size")), in.length() - offset));
                byte[] bytes = new byte[size];
                in.seek(offset);
                in.readFully(bytes);
                reply(exchange, 200, "ok", bytes);
            }
        } else if ((operation.equals("create") || operation.equals("append")) && exchange.getRequestMethod().equals("POST")) {
            File upload = inside("uploads/" + new File(query.get("upload")).getName());
            if (operation.equals("append") && !upload.isFile()) {
                throw new IOException("Unknown upload [" + query.get("upload") + "].");
            }
            upload.getParentFile().mkdirs();
            byte[] body = readAll(exchange.getRequestBody());
            try (OutputStream out = new FileOutputStream(upload, operation.equals("append"))) {
                out.write(body);
            }
            reply(exchange, operation.equals("create") ? 201 : 200, "ok", new byte[0]);
        } else {
            reply(exchange, 404, "error", ("No vault operation " + exchange.getRequestMethod() + " " + path).getBytes("UTF-8"));
        }
    }

    /** The file under the data folder, refusing paths that leave it. */
    private File inside(String relative) throws IOException {
        File file = new File(dir, relative).getCanonicalFile();
        if (!file.toPath().startsWith(dir.getCanonicalFile().toPath())) {
            throw new IOException("Path [" + relative + "] is outside the vault.");
        }
        return file;
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> map = new HashMap<String, String>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    map.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }
        return map;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[65536];
        for (int n; (n = in.read(buffer)) > 0;) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void reply(HttpExchange exchange, int code, String status, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("ice_status", status);
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            exchange.getResponseBody().write(body);
        }
        exchange.close();
    }
}
