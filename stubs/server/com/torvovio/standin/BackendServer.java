/*
 * Stand-in for the app's backend server (test support, not app code). A small HTTP server on
 * 127.0.0.1 (the JDK's com.sun.net.httpserver and Gson) with in-memory state, answering the
 * app's service calls by these conventions:
 *   POST /api/<method> with a JSON body, GET /api/<method>/<arg> for scalar arguments,
 *   multipart POST /api/uploadMultiImg (part "file") and /api/uploadMultiImgs (parts "files"),
 *   uploaded files served at GET /files/<name>; the caller's token in the header "token";
 *   always HTTP 200 with {success, errCode, errMsg, data} ("BASE.007" = log in again).
 * The SMS gateway is stood in for by one line on System.out: "SMS code for <phone>: <code>".
 */
package com.torvovio.standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.torvovio.standin.Req.ApiError;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BackendServer {

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final Store STORE = new Store();
    private static HttpServer server;
    private static Api api;

    private BackendServer() {
    }

    /** Binds 127.0.0.1:port and serves on daemon threads; later calls do nothing. */
    public static synchronized void startOnce(int port) {
        if (server != null) {
            return;
        }
        api = new Api(STORE, "http://127.0.0.1:" + port);
        Throwable[] failure = new Throwable[1];
        // Started from a daemon thread so that the server's dispatcher thread is a daemon too.
        Thread starter = new Thread(() -> {
            try {
                HttpServer s = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
                ExecutorService pool = Executors.newCachedThreadPool(r -> {
                    Thread t = new Thread(r, "standin-backend");
                    t.setDaemon(true);
                    return t;
                });
                s.setExecutor(pool);
                s.createContext("/", BackendServer::handle);
                s.start();
                server = s;
            } catch (Throwable t) {
                failure[0] = t;
            }
        }, "standin-backend-start");
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        if (failure[0] != null || server == null) {
            throw new IllegalStateException("stand-in backend could not bind 127.0.0.1:" + port, failure[0]);
        }
    }

    /** Runs the server until the process is killed. Port from args[0], default 18080. */
    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
        startOnce(port);
        System.err.println("Stand-in backend listening on http://127.0.0.1:" + port);
        new CountDownLatch(1).await();
    }

    /**
     * Back-office hook: publishes a new app version. The apk becomes a served file and
     * getLatestAppInfo answers this record, its linkUrl the file's /files/ URL.
     */
    public static void publishAppVersion(String version, int code, String content, byte[] apk) {
        if (version == null || !version.matches("\\d+(\\.\\d+)*")) {
            throw new IllegalArgumentException("version must be digits and dots, e.g. 1.0.1");
        }
        synchronized (STORE) {
            Store.AppVersion v = new Store.AppVersion();
            v.id = STORE.nextAppVersionId++;
            v.version = version;
            v.code = code;
            v.content = content == null ? "" : content;
            v.createTime = Store.now();
            byte[] data = apk == null ? new byte[0] : apk;
            v.size = data.length;
            v.fileName = "app-" + code + "-" + v.id + ".apk";
            Store.FileEntry f = new Store.FileEntry();
            f.data = data;
            f.mime = "application/vnd.android.package-archive";
            STORE.files.put(v.fileName, f);
            STORE.appVersion = v;
        }
    }

    // ---------------------------------------------------------------- HTTP

    private static void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath();
            if (path.startsWith("/files/")) {
                serveFile(ex, URLDecoder.decode(path.substring("/files/".length()), "UTF-8"));
            } else if (path.startsWith("/api/")) {
                serveApi(ex, path.substring("/api/".length()));
            } else {
                send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (Throwable t) {
            t.printStackTrace();
            send(ex, 500, "text/plain; charset=utf-8", "error".getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void serveFile(HttpExchange ex, String name) throws IOException {
        Store.FileEntry f;
        synchronized (STORE) {
            f = STORE.files.get(name);
        }
        if (f == null) {
            send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
        } else {
            send(ex, 200, f.mime, f.data);
        }
    }

    private static void serveApi(HttpExchange ex, String rest) throws IOException {
        int slash = rest.indexOf('/');
        String method = slash < 0 ? rest : rest.substring(0, slash);
        String arg = slash < 0 ? null : URLDecoder.decode(rest.substring(slash + 1), "UTF-8");
        byte[] body = ex.getRequestBody().readAllBytes();
        String contentType = ex.getRequestHeaders().getFirst("Content-Type");
        String token = ex.getRequestHeaders().getFirst("token");
        Map<String, Object> envelope = new LinkedHashMap<>();
        try {
            List<Api.Part> parts = new ArrayList<>();
            Req req = new Req(null);
            if (contentType != null && contentType.toLowerCase().startsWith("multipart/")) {
                parts = parseMultipart(body, contentType);
            } else if (body.length > 0) {
                String text = new String(body, StandardCharsets.UTF_8).trim();
                if (!text.isEmpty()) {
                    try {
                        JsonElement e = new JsonParser().parse(text);
                        req = Req.of(e);
                    } catch (JsonParseException bad) {
                        throw new ApiError("请求格式不正确");
                    }
                }
            }
            Object data;
            synchronized (STORE) {
                data = api.call(method, arg, req, token, parts);
            }
            envelope.put("success", true);
            envelope.put("errCode", "0");
            envelope.put("errMsg", "操作成功");
            envelope.put("data", data);
        } catch (ApiError e) {
            envelope.put("success", false);
            envelope.put("errCode", e.code);
            envelope.put("errMsg", e.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            envelope.put("success", false);
            envelope.put("errCode", "BASE.500");
            envelope.put("errMsg", "服务器内部错误");
        }
        send(ex, 200, "application/json; charset=utf-8", GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    /** Splits a multipart/form-data body into its parts. */
    static List<Api.Part> parseMultipart(byte[] body, String contentType) {
        String boundary = null;
        for (String param : contentType.split(";")) {
            String p = param.trim();
            if (p.toLowerCase().startsWith("boundary=")) {
                boundary = p.substring("boundary=".length());
                if (boundary.startsWith("\"") && boundary.endsWith("\"") && boundary.length() >= 2) {
                    boundary = boundary.substring(1, boundary.length() - 1);
                }
            }
        }
        if (boundary == null) {
            throw new ApiError("上传格式不正确");
        }
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] nextDelimiter = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] headerEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        List<Api.Part> parts = new ArrayList<>();
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            if (start + 1 < body.length && body[start] == '\r' && body[start + 1] == '\n') {
                start += 2;
            }
            int headersEnd = indexOf(body, headerEnd, start);
            if (headersEnd < 0) {
                break;
            }
            int dataStart = headersEnd + headerEnd.length;
            int next = indexOf(body, nextDelimiter, dataStart);
            if (next < 0) {
                break;
            }
            Api.Part part = new Api.Part();
            String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
            for (String line : headers.split("\r\n")) {
                int colon = line.indexOf(':');
                if (colon < 0) {
                    continue;
                }
                String key = line.substring(0, colon).trim().toLowerCase();
                String value = line.substring(colon + 1).trim();
                if (key.equals("content-disposition")) {
                    part.name = dispositionParam(value, "name");
                    part.fileName = dispositionParam(value, "filename");
                } else if (key.equals("content-type")) {
                    part.contentType = value;
                }
            }
            part.data = Arrays.copyOfRange(body, dataStart, next);
            parts.add(part);
            pos = next + 2;
        }
        return parts;
    }

    private static String dispositionParam(String header, String name) {
        for (String piece : header.split(";")) {
            String p = piece.trim();
            if (p.startsWith(name + "=")) {
                String v = p.substring(name.length() + 1);
                if (v.startsWith("\"") && v.endsWith("\"") && v.length() >= 2) {
                    v = v.substring(1, v.length() - 1);
                }
                return v;
            }
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
