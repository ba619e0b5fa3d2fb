// Stand-in for the Teamcenter FMS file server cache (FSC, the file server the PDM Connector reaches over HTTP at the
// PDMSystem's fileServerCache URL; not available): serves the files of a Teamcenter stand-in volume on 127.0.0.1
// with the JDK HTTP server.
//   GET .../<any path>?ticket=<read ticket>   200 with the file the ticket names (ModelStore.ticket), else 404
// Start: java com.teamcenter.fms.FscHost <port> <volume folder of the store>
package com.teamcenter.fms;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.teamcenter.soa.client.ModelStore;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;

public final class FscHost {
    private FscHost() {
    }

    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]), new File(args[1]));
        System.out.println("Teamcenter FSC on http://127.0.0.1:" + args[0] + " serving " + args[1]);
    }

    /** Serves the volume on the port (0: a free one). */
    public static HttpServer start(int port, File volume) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> serve(exchange, volume));
        server.start();
        return server;
    }

    private static void serve(HttpExchange exchange, File volume) throws IOException {
        String query = exchange.getRequestURI().getRawQuery();
        File file = null;
        try {
            if (query != null && query.startsWith("ticket="))
                file = ModelStore.ticketFile(volume, URLDecoder.decode(query.substring(7), "UTF-8"));
        } catch (IllegalArgumentException e) {
            file = null; // not a ticket of this server
        }
        byte[] body = file != null ? Files.readAllBytes(file.toPath()) : "No file for this ticket.".getBytes("UTF-8");
        exchange.sendResponseHeaders(file != null ? 200 : 404, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
