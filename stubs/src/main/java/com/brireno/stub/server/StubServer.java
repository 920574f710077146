// Stands in for the company's API server: answers every request on 127.0.0.1 from a seed folder and records it.
package com.brireno.stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Seed folder: one file per service, named after the last path segment.
 * <ul>
 * <li>{@code <service>.json}: the payload of an {@code api/<service>} call, answered in the envelope
 * {"success":true,"resCont":{"resCode":"SUCCESS","resDesc":"","data":<payload>}};
 * a payload {"$error":{"resCode":"..","resDesc":".."}} answers {"success":false,"resCont":{..}} instead.</li>
 * <li>{@code <service>@<field>=<value>[@<field>=<value>...].json}: chosen before the plain seed when each field of
 * the request's data JSON has that value; the variant naming the most fields wins.</li>
 * <li>any other path (e.g. {@code ver.json}) and any file that is not {@code .json} is served as it is.</li>
 * <li>{@code users.json}: [{"account":..,"password":<MD5 hex, upper case>,"loginInfo":{..}}] for the login service.</li>
 * </ul>
 * A call with no seed answers {"success":true,"resCont":{"resCode":"SYS_NO_DATA","resDesc":"no data"}}.
 */
public class StubServer {
    static final String LOGIN_SERVICE = "com.brireno.bps.v1.account.AccountLoginServiceImpl";
    private static final Pattern BOUNDARY = Pattern.compile("boundary=\"?([^\";]+)\"?");

    private final HttpServer http;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();
    private final List<ServerCall> calls = new ArrayList<>();
    private volatile File seeds;

    private StubServer(HttpServer http, File seeds) {
        this.http = http;
        this.seeds = seeds;
    }

    /** Starts on 127.0.0.1 at the port given (0: any free port), answering from the seed folder. */
    public static StubServer start(File seedDir, int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        StubServer server = new StubServer(http, seedDir);
        http.createContext("/", server::handle);
        http.setExecutor(Executors.newCachedThreadPool());
        http.start();
        return server;
    }

    /** Base URL with a trailing slash, e.g. http://127.0.0.1:40123/ */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void setSeeds(File seedDir) {
        seeds = seedDir;
    }

    /** Every call received so far, oldest first. */
    public List<ServerCall> calls() {
        synchronized (calls) {
            return new ArrayList<>(calls);
        }
    }

    /** The calls of one service (last path segment), oldest first. */
    public List<ServerCall> calls(String service) {
        List<ServerCall> found = new ArrayList<>();
        for (ServerCall c : calls()) {
            if (c.service.equals(service)) {
                found.add(c);
            }
        }
        return found;
    }

    public void clearCalls() {
        synchronized (calls) {
            calls.clear();
        }
    }

    public void stop() {
        http.stop(0);
        ((java.util.concurrent.ExecutorService) http.getExecutor()).shutdownNow();
    }

    private void handle(HttpExchange ex) throws IOException {
        byte[] answer;
        String type = "application/json; charset=utf-8";
        try {
            String path = ex.getRequestURI().getPath();
            String service = path.substring(path.lastIndexOf('/') + 1).trim();
            Map<String, String> params = new LinkedHashMap<>();
            List<String> files = new ArrayList<>();
            parsePairs(ex.getRequestURI().getRawQuery(), params);
            byte[] body = readAll(ex.getRequestBody());
            String contentType = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).toLowerCase();
            String textBody = null;
            if (contentType.startsWith("application/x-www-form-urlencoded")) {
                parsePairs(new String(body, StandardCharsets.UTF_8), params);
            } else if (contentType.startsWith("multipart/")) {
                Matcher m = BOUNDARY.matcher(ex.getRequestHeaders().getFirst("Content-Type"));
                if (m.find()) {
                    parseMultipart(body, m.group(1), params, files);
                }
            } else if (body.length > 0) {
                textBody = new String(body, StandardCharsets.UTF_8);
            }
            String data = params.containsKey("data") ? params.remove("data") : textBody;
            synchronized (calls) {
                calls.add(new ServerCall(ex.getRequestMethod(), path, service, data, params, files));
            }

            boolean apiService = path.matches("/api/[^/]+");
            JsonObject json = ServerCall.asObject(data);
            File seed = seedFor(service, json);
            if (apiService && LOGIN_SERVICE.equals(service)) {
                answer = gson.toJson(login(json)).getBytes(StandardCharsets.UTF_8);
            } else if (seed == null) {
                answer = gson.toJson(envelope("SYS_NO_DATA", "no data", null)).getBytes(StandardCharsets.UTF_8);
            } else if (apiService && seed.getName().endsWith(".json")) {
                answer = gson.toJson(fromSeed(read(seed))).getBytes(StandardCharsets.UTF_8);
            } else {
                answer = Files.readAllBytes(seed.toPath());
                if (!seed.getName().endsWith(".json")) {
                    type = "application/octet-stream";
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            ex.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
            byte[] msg = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(500, msg.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(msg);
            }
            return;
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, answer.length == 0 ? -1 : answer.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(answer);
        }
    }

    /** Checks the account and the hashed password against users.json; answers that user's loginInfo. */
    private JsonObject login(JsonObject data) throws IOException {
        String account = field(data, "account");
        String password = field(data, "password");
        File users = new File(seeds, "users.json");
        if (users.isFile() && account != null && password != null) {
            for (JsonElement user : read(users).getAsJsonArray()) {
                JsonObject u = user.getAsJsonObject();
                if (account.equals(field(u, "account")) && password.equals(field(u, "password"))) {
                    return envelope("SUCCESS", "", u.get("loginInfo"));
                }
            }
        }
        return error("1", "用户名或密码错误");
    }

    private JsonObject fromSeed(JsonElement payload) {
        if (payload.isJsonObject() && payload.getAsJsonObject().has("$error")) {
            JsonObject err = payload.getAsJsonObject().getAsJsonObject("$error");
            return error(field(err, "resCode"), field(err, "resDesc"));
        }
        return envelope("SUCCESS", "", payload);
    }

    private File seedFor(String service, JsonObject data) {
        File dir = seeds;
        String[] names = dir.list();
        File best = null;
        int bestFields = 0;
        if (names != null && data != null) {
            Arrays.sort(names);
            for (String name : names) {
                if (!name.startsWith(service + "@") || !name.endsWith(".json")) {
                    continue;
                }
                String[] conditions = name.substring(service.length() + 1, name.length() - 5).split("@");
                if (conditions.length > bestFields && matches(conditions, data)) {
                    best = new File(dir, name);
                    bestFields = conditions.length;
                }
            }
        }
        if (best != null) {
            return best;
        }
        for (String name : new String[]{service + ".json", service}) {
            File f = new File(dir, name);
            if (!service.isEmpty() && f.isFile()) {
                return f;
            }
        }
        return null;
    }

    private static boolean matches(String[] conditions, JsonObject data) {
        for (String condition : conditions) {
            int eq = condition.indexOf('=');
            if (eq < 0 || !condition.substring(eq + 1).equals(field(data, condition.substring(0, eq)))) {
                return false;
            }
        }
        return true;
    }

    private static String field(JsonObject o, String name) {
        JsonElement e = o == null ? null : o.get(name);
        return e != null && e.isJsonPrimitive() ? e.getAsString() : null;
    }

    private static JsonObject envelope(String resCode, String resDesc, JsonElement data) {
        JsonObject resCont = new JsonObject();
        resCont.addProperty("resCode", resCode);
        resCont.addProperty("resDesc", resDesc);
        if (data != null) {
            resCont.add("data", data);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("success", true);
        answer.add("resCont", resCont);
        return answer;
    }

    private static JsonObject error(String resCode, String resDesc) {
        JsonObject answer = envelope(resCode, resDesc, null);
        answer.addProperty("success", false);
        return answer;
    }

    private static JsonElement read(File f) throws IOException {
        return new JsonParser().parse(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8));
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void parsePairs(String text, Map<String, String> into) throws UnsupportedEncodingException {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
    }

    /** Form fields go to fields, the file name of each file part to files. */
    private static void parseMultipart(byte[] body, String boundary, Map<String, String> fields, List<String> files) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length + 2;
            int next = indexOf(body, delimiter, start);
            if (next < 0) {
                return;
            }
            int headerEnd = indexOf(body, blank, start);
            if (headerEnd >= 0 && headerEnd + 4 <= next - 2) {
                String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
                String name = headerValue(headers, "name");
                String fileName = headerValue(headers, "filename");
                if (fileName != null) {
                    files.add(fileName);
                } else if (name != null) {
                    fields.put(name, new String(body, headerEnd + 4, next - 2 - headerEnd - 4, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private static String headerValue(String headers, String key) {
        Matcher m = Pattern.compile(";\\s*" + key + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] in, byte[] what, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= in.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) {
                if (in[i + j] != what[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
