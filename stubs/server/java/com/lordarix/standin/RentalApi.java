// Stand-in for the app's API server (not the real one): number rentals (offers, purchase,
// extension, refund, auto-extend and the messages a rented number receives).
package com.lordarix.standin;

import static com.lordarix.standin.Store.money;
import static com.lordarix.standin.Store.obj;

import com.lordarix.standin.Model.Account;
import com.lordarix.standin.Model.Named;
import com.lordarix.standin.Model.Rental;
import com.lordarix.standin.Model.RentalMessage;
import com.lordarix.standin.Model.RentalOffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

final class RentalApi {
    private static final long DAY = 86_400;

    private final Store store;

    RentalApi(Store store) {
        this.store = store;
    }

    void register(Map<String, StandInServer.Route> routes) {
        routes.put("rental/retrieve_all", (q, a) -> offers(q));
        routes.put("rental/retrieve_services", (q, a) -> services(q));
        routes.put("rental/stock", (q, a) -> {
            RentalOffer o = offer(q.require("id"));
            price(o, q.require("days"), q.get("service_id"));
            return obj("success", 1, "count", o.stock);
        });
        routes.put("purchase/rental", this::purchase);
        routes.put("rental/retrieve", (q, a) -> a.rentals.stream().map(this::view).toList());
        routes.put("rental/retrieve_history", (q, a) -> a.rentalHistory.stream().map(this::view).toList());
        routes.put("rental/info", (q, a) -> info(find(a, q.require("rental_code"))));
        routes.put("rental/retrieve_status", (q, a) -> status(find(a, q.require("rental_code"))));
        routes.put("rental/retrieve_pricing", this::pricing);
        routes.put("rental/extend", this::extend);
        routes.put("rental/refund", this::refund);
        routes.put("rental/auto_extend", this::autoExtend);
        routes.put("rental/retrieve_messages", (q, a) -> {
            List<RentalMessage> messages = new ArrayList<>(find(a, q.require("rental_code")).messages);
            Collections.reverse(messages);
            return obj("success", 1, "messages", messages, "source", "1");
        });
    }

    /** type 0: one-time rentals, 1: extendable rentals. */
    private Object offers(Request q) {
        Integer type = q.integer("type");
        if (type == null || type < 0 || type > 1) throw ApiException.badRequest("type must be 0 (one-time) or 1 (extendable)");
        List<Object> data = store.rentalOffers.values().stream()
                .filter(o -> o.type == type)
                .map(o -> (Object) obj("ID", o.ID, "name", o.name,
                        "single_service", o.single_service == null ? null : Store.GSON.toJson(o.single_service),
                        "region", o.region, "tag", o.tag, "pool", o.pool, "pricing", o.pricing))
                .toList();
        return obj("success", 1, "data", data);
    }

    private Object services(Request q) {
        Integer pool = q.integer("rental");
        List<Named> list = pool == null ? null : store.rentalServices.get(pool);
        if (list == null) throw ApiException.notFound("Unknown rental pool: " + pool);
        return list;
    }

    private RentalOffer offer(String id) {
        RentalOffer o = store.rentalOffers.get(id);
        if (o == null) throw ApiException.notFound("Unknown rental: " + id);
        return o;
    }

    /** The price list a rental (or one being bought) uses: per service when a service is chosen. */
    private Map<String, Double> priceList(RentalOffer o, String serviceId) {
        if (serviceId == null) return o.pricing;
        if (o.single_service == null) throw ApiException.badRequest("This rental is not offered per service");
        if (store.rentalServices.getOrDefault(o.pool, List.of()).stream().noneMatch(s -> s.ID.equals(serviceId))) {
            throw ApiException.badRequest("Unknown service for this rental: " + serviceId);
        }
        return o.single_service;
    }

    private long price(RentalOffer o, String days, String serviceId) {
        Double price = priceList(o, serviceId).get(days);
        if (price == null) throw ApiException.badRequest("A " + days + "-day rental is not offered here");
        return Store.cents(price);
    }

    private Object purchase(Request q, Account a) {
        RentalOffer o = offer(q.require("id"));
        String days = q.require("days"), serviceId = q.get("service_id");
        long price = price(o, days, serviceId);
        if (o.stock <= 0) throw ApiException.badRequest("No numbers are available for this rental right now");
        store.charge(a, price);
        o.stock--;
        Rental r = new Rental();
        r.id = store.nextRentalId();
        r.rentalCode = store.newCode();
        r.offerId = o.ID;
        r.type = o.type;
        r.serviceId = serviceId;
        r.days = Integer.parseInt(days);
        r.phonenumber = store.newNumber(store.country(o.country), null);
        r.priceCents = price;
        r.paidCents = price;
        r.expiry = Store.now() + r.days * DAY;
        r.state = "Active";
        a.rentals.add(0, r);
        return obj("success", 1, "message", "You rented +" + r.phonenumber + " for " + days + (r.days == 1 ? " day." : " days."),
                "phonenumber", r.phonenumber, "days", days, "rental_code", r.rentalCode,
                "expiry", String.valueOf(r.expiry));
    }

    private Rental find(Account a, String code) {
        return Stream.concat(a.rentals.stream(), a.rentalHistory.stream())
                .filter(r -> r.rentalCode.equals(code)).findFirst()
                .orElseThrow(() -> ApiException.notFound("Rental not found: " + code));
    }

    private Rental findActive(Account a, String code) {
        Rental r = find(a, code);
        if (!a.rentals.contains(r)) throw ApiException.badRequest("This rental has ended (" + r.state + ")");
        return r;
    }

    private Map<String, Object> view(Rental r) {
        return obj("rental", r.offerId, "type", String.valueOf(r.type), "rental_code", r.rentalCode,
                "phonenumber", r.phonenumber, "expiration_date", r.expiry,
                "country_name", store.rentalOffers.get(r.offerId).name, "source", "1", "state", r.state);
    }

    private String serviceName(Rental r) {
        if (r.serviceId == null) return null;
        return store.rentalServices.get(store.rentalOffers.get(r.offerId).pool).stream()
                .filter(s -> s.ID.equals(r.serviceId)).map(s -> s.name).findFirst().orElse(null);
    }

    private Object info(Rental r) {
        boolean refundable = r.state.equals("Active");
        return obj("ID", r.id, "refund", refundable ? 1 : 0, "rental", Integer.valueOf(r.offerId),
                "price", money(r.priceCents), "type", r.type, "auto_extend", r.autoExtend ? 1 : 0,
                "rental_code", r.rentalCode, "phonenumber", r.phonenumber, "expiration_date", r.expiry,
                "country_name", store.rentalOffers.get(r.offerId).name, "source", 1,
                "service", r.serviceId == null ? null : Integer.valueOf(r.serviceId), "service_name", serviceName(r));
    }

    private Object status(Rental r) {
        String activeFor = r.serviceId == null ? "All services" : serviceName(r);
        return obj("success", 1, "status", obj("expiry", r.expiry,
                "available", r.state.equals("Active") ? "1" : "0", "phonenumber", r.phonenumber,
                "activeFor", activeFor, "auto_extend", r.autoExtend ? "1" : "0"));
    }

    /** id is a rental offer's ID (what the app sends) or a rental code; service=1 asks for per-service prices. */
    private Object pricing(Request q, Account a) {
        String id = q.require("id");
        RentalOffer o = store.rentalOffers.get(id);
        if (o == null) o = offer(find(a, id).offerId);
        Integer service = q.integer("service");
        boolean perService = service != null && service == 1 && o.single_service != null;
        return obj("pricing", o.pricing, "extend", perService ? o.single_service : o.pricing);
    }

    private Object extend(Request q, Account a) {
        Rental r = findActive(a, q.require("rental_code"));
        if (r.type == 0) throw ApiException.badRequest("One-time rentals can't be extended");
        String days = q.require("days");
        RentalOffer o = offer(r.offerId);
        long price = price(o, days, r.serviceId);
        store.charge(a, price);
        r.expiry += Integer.parseInt(days) * DAY;
        r.paidCents += price;
        return obj("success", 1, "message", "Your rental has been extended by " + days + " days for $" + money(price) + ".");
    }

    private Object refund(Request q, Account a) {
        Rental r = findActive(a, q.require("rental_code"));
        a.balanceCents += r.paidCents;
        offer(r.offerId).stock++;
        r.expiry = Store.now();
        end(a, r, "Refunded");
        return obj("success", 1, "message", "Your rental has been refunded: $" + money(r.paidCents) + " returned to your balance.");
    }

    private void end(Account a, Rental r, String state) {
        r.state = state;
        a.rentals.remove(r);
        a.rentalHistory.add(0, r);
    }

    private Object autoExtend(Request q, Account a) {
        Rental r = findActive(a, q.require("rental_code"));
        if (r.type == 0) throw ApiException.badRequest("Auto-extend is only available for extendable rentals");
        r.autoExtend = !r.autoExtend;
        return obj("success", 1, "message", r.autoExtend
                ? "Auto-extend enabled: the rental renews for " + r.days + " days when it expires."
                : "Auto-extend disabled.");
    }

    /** An SMS reaches an active rental on that number; returns false when none holds it. */
    boolean deliver(String number, String sender, String text) {
        for (Account a : store.accounts) {
            for (Rental r : a.rentals) {
                if (r.phonenumber.equals(number)) {
                    RentalMessage m = new RentalMessage();
                    m.ID = String.valueOf(r.messages.size() + 1);
                    m.sender = sender;
                    m.message = text;
                    m.timestamp = Store.stamp(Store.now());
                    r.messages.add(m);
                    return true;
                }
            }
        }
        return false;
    }

    /** Rentals past their expiry renew when auto-extend is on and the balance covers it, else end. */
    void expire(Account a, long now) {
        for (Rental r : new ArrayList<>(a.rentals)) {
            while (r.expiry <= now && r.autoExtend) {
                Double price = priceList(offer(r.offerId), r.serviceId).get(String.valueOf(r.days));
                if (price == null || a.balanceCents < Store.cents(price)) break;
                a.balanceCents -= Store.cents(price);
                r.paidCents += Store.cents(price);
                r.expiry += r.days * DAY;
            }
            if (r.expiry <= now) end(a, r, "Expired");
        }
    }
}
