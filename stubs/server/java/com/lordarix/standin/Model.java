// Stand-in for the app's API server (not the real one): the records it keeps in memory. Field
// names follow the seed file's keys; fields the seed does not carry are filled in by Store.
package com.lordarix.standin;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class Model {
    private Model() {
    }

    static final class Country {
        String ID, name, region, short_name, dial_code;
        int digits;
    }

    static final class Named {
        String ID, name;
    }

    /** A pool's offer for one country and service. */
    static final class Offer {
        String country, service, pool, price;
        int success_rate, stock;
        List<String> areacodes = new ArrayList<>();

        long cents() {
            return Store.cents(price);
        }
    }

    static final class RentalOffer {
        String ID, name, region, tag, country;
        int pool, type, stock;
        Map<String, Double> pricing;
        /** Per-service pricing by days; null when the offer is not per service. */
        Map<String, Double> single_service;
    }

    static final class FreeCountry {
        int country;
        String name;
        List<FreeNumber> numbers = new ArrayList<>();
    }

    static final class FreeNumber {
        String phonenumber, number;
        List<FreeText> texts = new ArrayList<>();
    }

    static final class FreeText {
        String text, date;
        long minutes_ago;
    }

    static final class News {
        String ID, title, content, posted_by;
        int days_ago;
    }

    static final class Account {
        String userid, username, password, email, apikey, two_fa, balance, total_deposit;
        List<SmsOrder> history = new ArrayList<>();
        Referral referral = new Referral();
        transient long balanceCents, depositCents;
        transient List<SmsOrder> active = new ArrayList<>();
        transient List<Preorder> preorders = new ArrayList<>();
        transient List<Rental> rentals = new ArrayList<>();
        transient List<Rental> rentalHistory = new ArrayList<>();
    }

    static final class Referral {
        String code, pending = "0.00";
        List<Referred> users = new ArrayList<>();
        transient long pendingCents;
    }

    static final class Referred {
        String username, total, register_date;
        int days_ago;
    }

    /** status: pending, resend, completed, cancelled or refunded (expired without an SMS). */
    static final class SmsOrder {
        String order_code, country, service, pool, phonenumber, cost, status, code = "", full_code = "";
        int days_ago;
        transient long costCents, created, expiry;
    }

    static final class Preorder {
        String order_code, country, service, pool, areacode;
        long bidCents, created, expiry;
    }

    static final class Rental {
        int id, type, days;
        String rentalCode, offerId, serviceId, phonenumber, state;
        long expiry, priceCents, paidCents;
        boolean autoExtend;
        List<RentalMessage> messages = new ArrayList<>();
    }

    static final class RentalMessage {
        String ID, sender, message, timestamp;
    }
}
