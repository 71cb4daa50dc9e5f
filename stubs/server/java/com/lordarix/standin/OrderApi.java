// Stand-in for the app's API server (not the real one): the catalogue (countries, services,
// pools), one-time SMS orders and preorders.
package com.lordarix.standin;

import static com.lordarix.standin.Store.money;
import static com.lordarix.standin.Store.obj;

import com.lordarix.standin.Model.Account;
import com.lordarix.standin.Model.Country;
import com.lordarix.standin.Model.Offer;
import com.lordarix.standin.Model.Preorder;
import com.lordarix.standin.Model.SmsOrder;
import java.util.AbstractMap.SimpleEntry;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class OrderApi {
    static final long ORDER_SECONDS = 900;
    static final long PREORDER_SECONDS = 86_400;
    private static final Pattern CODE = Pattern.compile("(?<!\\d)\\d{4,8}(?!\\d)");
    private static final Set<String> FINISHED = Set.of("completed", "cancelled", "refunded");

    private final Store store;

    OrderApi(Store store) {
        this.store = store;
    }

    void register(Map<String, StandInServer.Route> routes) {
        routes.put("country/retrieve_all", (q, a) -> countries());
        routes.put("service/retrieve_all", (q, a) -> services(q));
        routes.put("pool/retrieve_valid", (q, a) -> pools(q));
        routes.put("request/price", (q, a) -> {
            Offer o = store.offer(q.require("country"), q.require("service"), q.require("pool"));
            return obj("price", o.price, "success_rate", o.success_rate);
        });
        routes.put("sms/stock", (q, a) ->
                obj("success", 1, "amount", store.offer(q.require("country"), q.require("service"), q.require("pool")).stock));
        routes.put("request/areacodes", (q, a) -> areaCodes(q));
        routes.put("purchase/sms", this::purchase);
        routes.put("sms/check", this::check);
        routes.put("sms/cancel", this::cancel);
        routes.put("sms/resend", this::resend);
        routes.put("request/active", (q, a) -> a.active.stream().map(o -> view(o, Store.now())).toList());
        routes.put("request/history", (q, a) -> a.history.stream().map(o -> view(o, Store.now())).toList());
        routes.put("request/archive", (q, a) -> archive(a));
        routes.put("preorder/create", this::preorder);
        routes.put("preorder/retrieve", (q, a) -> a.preorders.stream().map(p -> view(p, Store.now())).toList());
        routes.put("preorder/cancel", this::cancelPreorder);
    }

    // ---- catalogue ----

    private Object countries() {
        return store.countries.values().stream().map(c -> obj("ID", c.ID, "name", c.name, "region", c.region)).toList();
    }

    private Object services(Request q) {
        Country country = store.country(q.require("country"));
        Set<String> offered = new LinkedHashSet<>();
        store.offers.stream().filter(o -> o.country.equals(country.ID)).forEach(o -> offered.add(o.service));
        return store.services.entrySet().stream()
                .filter(s -> offered.contains(s.getKey()))
                .map(s -> obj("ID", s.getKey(), "name", s.getValue()))
                .toList();
    }

    private Object pools(Request q) {
        String country = q.require("country"), service = q.require("service");
        Map<String, String> pools = new LinkedHashMap<>();
        store.offers.stream()
                .filter(o -> o.country.equals(country) && o.service.equals(service))
                .forEach(o -> pools.put(o.pool, store.pools.get(o.pool)));
        return pools;
    }

    private Object areaCodes(Request q) {
        String service = q.require("service"), pool = q.require("pool");
        Set<String> codes = new LinkedHashSet<>();
        store.offers.stream()
                .filter(o -> o.service.equals(service) && o.pool.equals(pool))
                .forEach(o -> codes.addAll(o.areacodes));
        return codes;
    }

    // ---- SMS orders ----

    private Object purchase(Request q, Account a) {
        String country = q.require("country"), service = q.require("service"), pool = q.get("pool");
        List<String> areaCodes = q.all("areacode");
        Double maxPrice = q.decimal("max_price");
        Offer offer;
        if (pool != null) {
            offer = store.offer(country, service, pool);
            if (maxPrice != null && offer.cents() > Store.cents(maxPrice)) {
                throw ApiException.badRequest("The pool's price of $" + offer.price
                        + " is above your maximum price of $" + money(Store.cents(maxPrice)));
            }
            if (offer.stock <= 0) throw ApiException.badRequest("No numbers are in stock for this pool right now");
        } else {
            Integer option = q.integer("pricing_option");
            offer = pickOffer(country, service, areaCodes, maxPrice, option == null ? 0 : option);
        }
        String areaCode = pickAreaCode(offer, areaCodes);
        store.charge(a, offer.cents());
        offer.stock--;
        SmsOrder order = newOrder(a, offer, areaCode, offer.cents());
        return obj("success", 1, "number", order.phonenumber, "order_id", order.order_code,
                "country", offer.country, "service", offer.service, "pool", offer.pool,
                "expires_in", ORDER_SECONDS,
                "message", "Order placed: +" + order.phonenumber + " for " + store.services.get(offer.service));
    }

    /** pricing_option 0: highest success rate first, 1: cheapest first. */
    private Offer pickOffer(String country, String service, List<String> areaCodes, Double maxPrice, int option) {
        store.country(country);
        List<Offer> candidates = store.offers.stream()
                .filter(o -> o.country.equals(country) && o.service.equals(service))
                .toList();
        if (candidates.isEmpty()) throw ApiException.notFound("This service is not offered in that country");
        Comparator<Offer> bySuccess = Comparator.comparingInt((Offer o) -> -o.success_rate);
        Comparator<Offer> byPrice = Comparator.comparingLong(Offer::cents);
        return candidates.stream()
                .filter(o -> o.stock > 0)
                .filter(o -> maxPrice == null || o.cents() <= Store.cents(maxPrice))
                .filter(o -> areaCodes.isEmpty() || areaCodes.stream().anyMatch(o.areacodes::contains))
                .min(option == 1 ? byPrice.thenComparing(bySuccess) : bySuccess.thenComparing(byPrice))
                .orElseThrow(() -> ApiException.badRequest(
                        "No pool has a number in stock" + (maxPrice == null ? "" : " within your maximum price")
                                + (areaCodes.isEmpty() ? "" : " for the chosen area code")));
    }

    private static String pickAreaCode(Offer offer, List<String> requested) {
        if (requested.isEmpty()) return null;
        return requested.stream().filter(offer.areacodes::contains).findFirst()
                .orElseThrow(() -> ApiException.badRequest("Area code " + String.join(", ", requested)
                        + " is not available in this pool"));
    }

    private SmsOrder newOrder(Account a, Offer offer, String areaCode, long costCents) {
        if (areaCode == null && !offer.areacodes.isEmpty()) {
            areaCode = store.pick(offer.areacodes);
        }
        SmsOrder o = new SmsOrder();
        o.order_code = store.newCode();
        o.country = offer.country;
        o.service = offer.service;
        o.pool = offer.pool;
        o.phonenumber = store.newNumber(store.country(offer.country), areaCode);
        o.costCents = costCents;
        o.status = "pending";
        o.created = Store.now();
        o.expiry = o.created + ORDER_SECONDS;
        a.active.add(0, o);
        return o;
    }

    private Map<String, Object> view(SmsOrder o, long now) {
        Country c = store.countries.get(o.country);
        return obj("timestamp", Store.stamp(o.created), "cost", money(o.costCents), "order_code", o.order_code,
                "phonenumber", o.phonenumber, "code", o.code, "full_code", o.full_code,
                "short_name", c == null ? "" : c.short_name, "service", store.services.get(o.service),
                "status", o.status, "expiry", o.expiry, "time_left", waiting(o) ? Math.max(0, o.expiry - now) : 0);
    }

    private static boolean waiting(SmsOrder o) {
        return o.status.equals("pending") || o.status.equals("resend");
    }

    private SmsOrder activeOrder(Account a, String code) {
        return a.active.stream().filter(o -> o.order_code.equals(code)).findFirst()
                .orElseThrow(() -> ApiException.notFound("Order not found: " + code));
    }

    /** status 0 awaiting an SMS (pending/resend), 1 received, 2 cancelled, 3 expired and refunded. */
    private Object check(Request q, Account a) {
        String code = q.require("orderid");
        SmsOrder o = a.history.stream().filter(h -> h.order_code.equals(code)).findFirst()
                .orElseGet(() -> activeOrder(a, code));
        int status = switch (o.status) {
            case "completed" -> 1;
            case "cancelled" -> 2;
            case "refunded" -> 3;
            default -> 0;
        };
        String message = switch (o.status) {
            case "completed" -> o.full_code;
            case "cancelled" -> "Order cancelled";
            case "refunded" -> "No SMS arrived in time; the order was refunded";
            default -> "Awaiting SMS";
        };
        boolean canResend = o.status.equals("completed") && a.active.contains(o);
        return obj("status", status, "message", message, "resend", canResend ? 1 : 0);
    }

    private Object cancel(Request q, Account a) {
        SmsOrder o = activeOrder(a, q.require("orderid"));
        if (!o.status.equals("pending")) {
            throw ApiException.badRequest("Only orders still awaiting an SMS can be cancelled");
        }
        refund(a, o, "cancelled");
        return obj("success", 1, "message", "Order cancelled and $" + money(o.costCents) + " refunded");
    }

    private void refund(Account a, SmsOrder o, String status) {
        o.status = status;
        a.balanceCents += o.costCents;
        store.offers.stream()
                .filter(x -> x.country.equals(o.country) && x.service.equals(o.service) && x.pool.equals(o.pool))
                .findFirst().ifPresent(x -> x.stock++);
    }

    private Object resend(Request q, Account a) {
        SmsOrder o = activeOrder(a, q.require("orderid"));
        if (!o.status.equals("completed")) {
            throw ApiException.badRequest("Only orders that have received an SMS can be resent");
        }
        o.status = "resend";
        o.expiry = Store.now() + ORDER_SECONDS;
        return obj("success", 1, "message", "Waiting for another SMS on +" + o.phonenumber);
    }

    private Object archive(Account a) {
        List<SmsOrder> done = a.active.stream().filter(o -> FINISHED.contains(o.status)).toList();
        a.active.removeAll(done);
        a.history.addAll(0, done);
        return obj("success", 1, "message", done.isEmpty()
                ? "There were no finished orders to archive."
                : "Archived " + done.size() + " order(s).");
    }

    // ---- preorders ----

    private Object preorder(Request q, Account a) {
        String country = q.require("country"), service = q.require("service");
        String pool = q.get("pool");
        if (pool == null) throw ApiException.badRequest("Choose a pool to preorder from");
        Offer offer = store.offer(country, service, pool);
        Double maxPrice = q.decimal("max_price");
        if (maxPrice == null) throw ApiException.badRequest("Missing parameter: max_price");
        long bid = Store.cents(maxPrice);
        if (bid < offer.cents()) {
            throw ApiException.badRequest("Your maximum price is below the pool's price of $" + offer.price);
        }
        Integer quantity = q.integer("quantity");
        int count = quantity == null ? 1 : quantity;
        if (count < 1 || count > 10) throw ApiException.badRequest("Quantity must be between 1 and 10");
        String areaCode = pickAreaCode(offer, q.all("areacode"));
        store.charge(a, bid * count);
        List<Preorder> created = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            Preorder p = new Preorder();
            p.order_code = store.newCode();
            p.country = country;
            p.service = service;
            p.pool = pool;
            p.areacode = areaCode;
            p.bidCents = bid;
            p.created = Store.now();
            p.expiry = p.created + PREORDER_SECONDS;
            a.preorders.add(p);
            created.add(p);
        }
        return obj("success", 1, "order_code", created.get(0).order_code, "message",
                (count == 1 ? "Your preorder has been placed" : count + " preorders have been placed")
                        + ". $" + money(bid * count) + " is held until numbers arrive.");
    }

    private Map<String, Object> view(Preorder p, long now) {
        long highest = store.accounts.stream().flatMap(x -> x.preorders.stream())
                .filter(x -> x.country.equals(p.country) && x.service.equals(p.service) && x.pool.equals(p.pool))
                .mapToLong(x -> x.bidCents).max().orElse(p.bidCents);
        long left = Math.max(0, p.expiry - now);
        return obj("timestamp", Store.stamp(p.created), "order_code", p.order_code, "service", p.service,
                "status", "pending", "highest_offer", money(highest),
                "time_left", String.format("%dh %02dm", left / 3600, left % 3600 / 60),
                "cost", money(p.bidCents), "country", p.country, "pool", p.pool,
                "service_name", store.services.get(p.service), "pool_name", store.pools.get(p.pool));
    }

    private Object cancelPreorder(Request q, Account a) {
        String code = q.require("orderid");
        Preorder p = a.preorders.stream().filter(x -> x.order_code.equals(code)).findFirst()
                .orElseThrow(() -> ApiException.notFound("Preorder not found: " + code));
        a.preorders.remove(p);
        a.balanceCents += p.bidCents;
        return obj("success", 1, "message", "Preorder cancelled and $" + money(p.bidCents) + " refunded");
    }

    /**
     * New numbers arrive in a pool: waiting preorders are filled first (highest bid, then oldest),
     * each becoming a pending SMS order at its bid; the rest goes into the pool's stock.
     */
    int addStock(String country, String service, String pool, int amount) {
        Offer offer = store.offer(country, service, pool);
        List<SimpleEntry<Account, Preorder>> waiting = new ArrayList<>();
        for (Account a : store.accounts) {
            for (Preorder p : a.preorders) {
                if (p.country.equals(country) && p.service.equals(service) && p.pool.equals(pool)
                        && p.bidCents >= offer.cents()) {
                    waiting.add(new SimpleEntry<>(a, p));
                }
            }
        }
        waiting.sort(Comparator.comparingLong((SimpleEntry<Account, Preorder> e) -> -e.getValue().bidCents)
                .thenComparingLong(e -> e.getValue().created));
        int filled = 0;
        for (SimpleEntry<Account, Preorder> e : waiting) {
            if (filled == amount) break;
            e.getKey().preorders.remove(e.getValue());
            newOrder(e.getKey(), offer, e.getValue().areacode, e.getValue().bidCents);
            filled++;
        }
        offer.stock += amount - filled;
        return filled;
    }

    /** An SMS reaches an order waiting on that number; returns false when none is waiting. */
    boolean deliver(String number, String text) {
        for (Account a : store.accounts) {
            for (SmsOrder o : a.active) {
                if (o.phonenumber.equals(number) && waiting(o)) {
                    Matcher m = CODE.matcher(text);
                    o.code = m.find() ? m.group() : text.trim();
                    o.full_code = text;
                    o.status = "completed";
                    return true;
                }
            }
        }
        return false;
    }

    /** Orders past their expiry: unanswered ones are refunded, a resend window just closes. */
    void expire(Account a, long now) {
        for (SmsOrder o : a.active) {
            if (o.expiry > now) continue;
            if (o.status.equals("pending")) refund(a, o, "refunded");
            else if (o.status.equals("resend")) o.status = "completed";
        }
        a.preorders.removeIf(p -> {
            if (p.expiry > now) return false;
            a.balanceCents += p.bidCents;
            return true;
        });
    }
}
