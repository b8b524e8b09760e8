// Stand-in for the wallet back end (https://wallet-api.example/AppDataAPIV2/...): a small HTTPS server on this machine
// that answers the app's calls from one editable account file (stubs/wallet-api/account.json). Not the real service.
package com.brimevik.stub.walletapi;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.security.Provider;
import java.security.Security;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class WalletApiServer {

    /** One answer: a JSONObject, JSONArray, String or byte[] (sent as a PNG). */
    public interface Route {
        Object answer(Call call) throws Exception;
    }

    /** What the app sent, with the account the answer is read from. */
    public static final class Call {
        public final String method;
        public final String path;
        public final Map<String, String> query = new LinkedHashMap<>();
        public final String body;
        public final JSONObject account;

        Call(String method, String path, String rawQuery, String body, JSONObject account) throws Exception {
            this.method = method;
            this.path = path;
            this.body = body;
            this.account = account;
            if (rawQuery != null) {
                for (String pair : rawQuery.split("&")) {
                    int eq = pair.indexOf('=');
                    if (eq > 0) {
                        query.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                    }
                }
            }
        }

        public JSONObject json() throws Exception {
            return body.trim().startsWith("{") ? new JSONObject(body) : new JSONObject();
        }

        public JSONArray jsonArray() throws Exception {
            return body.trim().startsWith("[") ? new JSONArray(body) : new JSONArray();
        }

        public String param(String name) {
            String value = query.get(name);
            return value == null ? "" : value;
        }
    }

    private static WalletApiServer running;

    private final List<Object[]> routes = new ArrayList<>();
    private final List<String[]> calls = new ArrayList<>();
    private JSONObject account;

    /** Starts the server once per process, on port 443 where the hosts file points wallet-api.example, and loads the account file. */
    public static synchronized WalletApiServer start() throws Exception {
        if (running == null) {
            WalletApiServer server = new WalletApiServer();
            server.reset();
            server.listen();
            running = server;
        }
        return running;
    }

    /** Reloads the account file, forgetting what earlier calls changed and recorded. */
    public synchronized void reset() throws Exception {
        String file = System.getProperty("walletapi.account", "stubs/wallet-api/account.json");
        account = new JSONObject(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8));
        calls.clear();
    }

    public synchronized JSONObject account() {
        return account;
    }

    /** The calls received so far, each as {method, path, query, body}. */
    public synchronized List<String[]> calls() {
        return new ArrayList<>(calls);
    }

    /** Answers every path that ends with pathEnd (ignoring case), for any method; a pathEnd ending with "/" answers the paths one id below it. */
    public void on(String pathEnd, Route route) {
        routes.add(new Object[]{pathEnd.toLowerCase(), route});
    }

    private void listen() throws Exception {
        CommonRoutes.register(this);
        LoginRoutes.register(this);
        ShellRoutes.register(this);
        WalletRoutes.register(this);
        SendMoneyRoutes.register(this);
        LoadMoneyRoutes.register(this);
        CardRoutes.register(this);
        CryptoRoutes.register(this);
        WirelessRoutes.register(this);
        SettingsRoutes.register(this);
        PushRoutes.register(this);
        HttpsServer server = HttpsServer.create(new InetSocketAddress(InetAddress.getByName("wallet-api.example"), 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "wallet-api-stand-in");
            t.setDaemon(true);
            return t;
        }));
        server.createContext("/", this::handle);
        server.start();
    }

    private static SSLContext sslContext() throws Exception {
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(System.getProperty("walletapi.keystore", "target/stub-tls/server.p12"))) {
            keyStore.load(in, "changeit".toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keyStore, "changeit".toCharArray());
        // Under Robolectric, Conscrypt is the first provider and the JDK's own TLS classes do not start: use it there.
        Provider conscrypt = Security.getProvider("Conscrypt");
        SSLContext context = conscrypt != null ? SSLContext.getInstance("TLS", conscrypt) : SSLContext.getInstance("TLS");
        context.init(kmf.getKeyManagers(), null, null);
        return context;
    }

    private void handle(HttpExchange exchange) {
        try {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            exchange.getRequestBody().transferTo(body);
            String path = exchange.getRequestURI().getPath();
            String query = exchange.getRequestURI().getRawQuery();
            Object answer = null;
            int status = 404;
            synchronized (this) {
                Call call = new Call(exchange.getRequestMethod(), path, query, body.toString("UTF-8"), account);
                calls.add(new String[]{call.method, path, query == null ? "" : query, call.body});
                String parent = path.substring(0, path.lastIndexOf('/') + 1).toLowerCase();
                for (Object[] route : routes) {
                    if (path.toLowerCase().endsWith((String) route[0]) || parent.endsWith((String) route[0])) {
                        answer = ((Route) route[1]).answer(call);
                        status = 200;
                        break;
                    }
                }
            }
            byte[] bytes;
            if (answer instanceof byte[]) {
                bytes = (byte[]) answer;
                exchange.getResponseHeaders().set("Content-Type", "image/png");
            } else {
                bytes = String.valueOf(answer == null ? new JSONObject().put("success", false).put("errorMessage", "Not found") : answer)
                        .getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            }
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        } catch (Exception e) {
            e.printStackTrace();
            try {
                exchange.sendResponseHeaders(500, -1);
            } catch (Exception ignored) {
                // the connection is gone
            }
        } finally {
            exchange.close();
        }
    }

    // What the route files share: the answer forms, list look-ups, money, dates and the wallet.

    static JSONObject ok() throws Exception {
        return new JSONObject().put("success", true);
    }

    /** Success with data; null is sent as "data": null. */
    static JSONObject ok(Object data) throws Exception {
        return ok().put("data", data == null ? JSONObject.NULL : data);
    }

    static JSONObject fail(String message) throws Exception {
        return new JSONObject().put("success", false).put("errorMessage", message);
    }

    private static int indexOf(JSONArray list, String key, String value) throws Exception {
        for (int i = 0; i < list.length(); i++) {
            if (list.getJSONObject(i).optString(key).equalsIgnoreCase(value)) {
                return i;
            }
        }
        return -1;
    }

    /** The first entry whose key has the value (ignoring case), or null. */
    static JSONObject find(JSONArray list, String key, String value) throws Exception {
        int i = indexOf(list, key, value);
        return i < 0 ? null : list.getJSONObject(i);
    }

    /** Removes the entry find would give; false when there is none. */
    static boolean remove(JSONArray list, String key, String value) throws Exception {
        int i = indexOf(list, key, value);
        if (i >= 0) {
            list.remove(i);
        }
        return i >= 0;
    }

    static String money(double amount) {
        return String.format(Locale.US, "$%.2f", amount);
    }

    static String groupedMoney(double amount) {
        return String.format(Locale.US, "$%,.2f", amount);
    }

    /** A sent amount such as "$1,250.50" or 12.5; 0 when it is no number. */
    static double amount(Object value) {
        try {
            return Double.parseDouble(String.valueOf(value).replace("$", "").replace(",", "").trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String today() {
        return new SimpleDateFormat("MM/dd/yyyy", Locale.US).format(new Date());
    }

    static String now() {
        return new SimpleDateFormat("MM/dd/yyyy hh:mm a", Locale.US).format(new Date());
    }

    /** The counter's number, which then moves on by one. */
    static int next(JSONObject holder, String key) throws Exception {
        int id = holder.getInt(key);
        holder.put(key, id + 1);
        return id;
    }

    /** Adds delta, to the cent, to the number under key. */
    static void add(JSONObject holder, String key, double delta) throws Exception {
        holder.put(key, Math.round((holder.getDouble(key) + delta) * 100) / 100.0);
    }

    static JSONObject wallet(Call call) throws Exception {
        return call.account.getJSONObject("wallet");
    }

    static boolean pinOk(Call call, String pin) throws Exception {
        return wallet(call).getString("pin").equals(pin);
    }

    /** Money into (or, negative, out of) the wallet: its current and available balance both change. */
    static void addToWallet(Call call, double delta) throws Exception {
        add(wallet(call), "currentBalance", delta);
        add(wallet(call), "availableBalance", delta);
    }
}
