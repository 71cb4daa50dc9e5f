// Stand-in for the app's API server (not the real one). A small HTTP server on 127.0.0.1 that
// answers every path of the app's ApiService plus auth/login and auth/register, keeping its state
// in memory (seeded from standin-seed.json). It also stands in for the phone network: an SMS can
// be delivered to a number (deliverSms, or the control path network/sms) and new numbers can
// arrive in a pool (addStock, or network/stock), which fills waiting preorders.
package com.lordarix.standin;

import static com.lordarix.standin.Store.obj;

import com.lordarix.standin.Model.Account;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StandInServer {
    /** One API path: gets the request and the caller's account (null on the open paths). */
    interface Route {
        Object handle(Request request, Account account);
    }

    /** Free numbers are public: the app shows them from the log-in screen, before any API key. */
    private static final Set<String> OPEN_PATHS = Set.of("auth/login", "auth/register", "network/sms", "network/stock",
            "free/available_countries", "free/free_sms");

    private Store store;
    private OrderApi orders;
    private RentalApi rentals;
    private FreeSmsApi free;
    private final Map<String, Route> routes = new ConcurrentHashMap<>();
    private final HttpServer http;
    private final ExecutorService executor = Executors.newFixedThreadPool(4);

    private StandInServer(Store store) throws IOException {
        use(store);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::handle);
        http.setExecutor(executor);
    }

    /** Serves from the given state, replacing the one before. */
    private synchronized void use(Store store) {
        this.store = store;
        routes.clear();
        orders = new OrderApi(store);
        rentals = new RentalApi(store);
        free = new FreeSmsApi(store);
        new AccountApi(store).register(routes);
        orders.register(routes);
        rentals.register(routes);
        free.register(routes);
        routes.put("network/sms", (q, a) -> {
            String where = deliverTo(q.require("number"), q.get("sender"), q.require("text"));
            if (where == null) throw ApiException.notFound("No active order, rental or free number holds that number");
            return obj("success", 1, "delivered_to", where);
        });
        routes.put("network/stock", (q, a) -> {
            Integer amount = q.integer("amount");
            int filled = addStock(q.require("country"), q.require("service"), q.require("pool"), amount == null ? 1 : amount);
            return obj("success", 1, "preorders_filled", filled);
        });
    }

    /** Drops all changes: the state is loaded from the seed again, as at start. */
    public void reset() {
        use(Store.load());
    }

    /** Binds 127.0.0.1 on a free port, loads the seed and starts serving. */
    public static StandInServer start() {
        try {
            StandInServer server = new StandInServer(Store.load());
            server.http.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** For example "http://127.0.0.1:41234/"; the app's paths have no leading slash. */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /**
     * An SMS arrives at a phone number (digits with country code; "+" and spaces are ignored).
     * Returns false when no active order, active rental or free number holds that number.
     */
    public boolean deliverSms(String number, String text) {
        return deliverSms(number, null, text);
    }

    /** As deliverSms(number, text), with the sender a rented number's inbox shows. */
    public boolean deliverSms(String number, String sender, String text) {
        return deliverTo(number, sender, text) != null;
    }

    /** New numbers arrive in a pool; waiting preorders take them first. Returns how many were filled. */
    public int addStock(String country, String service, String pool, int amount) {
        if (amount < 0) throw ApiException.badRequest("amount can't be negative");
        synchronized (store) {
            expireAll();
            return orders.addStock(country, service, pool, amount);
        }
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    private String deliverTo(String number, String sender, String text) {
        String digits = Store.digits(number);
        synchronized (store) {
            expireAll();
            if (orders.deliver(digits, text)) return "order";
            if (rentals.deliver(digits, sender == null ? "Unknown" : sender, text)) return "rental";
            if (free.deliver(digits, text)) return "free";
            return null;
        }
    }

    private void expireAll() {
        long now = Store.now();
        for (Account a : store.accounts) {
            orders.expire(a, now);
            rentals.expire(a, now);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        Object body;
        try {
            Request request = Request.read(exchange);
            Route route = routes.get(request.path);
            if (route == null) throw ApiException.notFound("Unknown path: " + request.path);
            synchronized (store) {
                expireAll();
                Account account = null;
                if (!OPEN_PATHS.contains(request.path)) {
                    account = store.accountForKey(request.apiKey);
                    if (account == null) throw new ApiException(401, "Invalid API key");
                }
                body = route.handle(request, account);
            }
        } catch (ApiException e) {
            status = e.status;
            body = obj("success", 0, "message", e.getMessage());
        } catch (RuntimeException e) {
            status = 500;
            body = obj("success", 0, "message", "Stand-in server error: " + e);
        }
        byte[] bytes = Store.GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) {
        StandInServer server = start();
        System.out.println("Stand-in API server running at " + server.baseUrl());
    }
}
