// Stand-in for the app's API server (not the real one): the in-memory state, loaded from the
// seed file, and the helpers the route classes share (clock, money, numbers, codes).
package com.lordarix.standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lordarix.standin.Model.Account;
import com.lordarix.standin.Model.Country;
import com.lordarix.standin.Model.FreeCountry;
import com.lordarix.standin.Model.FreeNumber;
import com.lordarix.standin.Model.FreeText;
import com.lordarix.standin.Model.Named;
import com.lordarix.standin.Model.News;
import com.lordarix.standin.Model.Offer;
import com.lordarix.standin.Model.Referred;
import com.lordarix.standin.Model.RentalOffer;
import com.lordarix.standin.Model.SmsOrder;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;

final class Store {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    /** The app parses "yyyy-MM-dd HH:mm:ss" stamps as GMT+01:00, so they are written in that zone. */
    private static final DateTimeFormatter STAMP =
            DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(ZoneOffset.ofHours(1));
    private static final String SEED_RESOURCE = "/standin-seed.json";
    private static final Path SEED_FILE = Path.of("stubs/server/resources/standin-seed.json");

    /** The seed file's layout. */
    private static final class Seed {
        List<Country> countries;
        List<Named> services, pools;
        List<Offer> offers;
        List<RentalOffer> rentals;
        Map<String, List<Named>> rental_services;
        List<FreeCountry> free;
        List<News> news;
        List<Account> accounts;
    }

    final Map<String, Country> countries = new LinkedHashMap<>();
    final Map<String, String> services = new LinkedHashMap<>();
    final Map<String, String> pools = new LinkedHashMap<>();
    final List<Offer> offers;
    final Map<String, RentalOffer> rentalOffers = new LinkedHashMap<>();
    final Map<Integer, List<Named>> rentalServices = new HashMap<>();
    final List<FreeCountry> freeCountries;
    final List<News> news;
    final List<Account> accounts;
    private final Set<String> issuedNumbers = new HashSet<>();
    private final Set<String> issuedCodes = new HashSet<>();
    private final Random random = new Random(20240601L);
    private int nextRentalId = 1;

    private Store(Seed seed) {
        long now = now();
        seed.countries.forEach(c -> countries.put(c.ID, c));
        seed.services.forEach(s -> services.put(s.ID, s.name));
        seed.pools.forEach(p -> pools.put(p.ID, p.name));
        offers = seed.offers;
        seed.rentals.forEach(r -> rentalOffers.put(r.ID, r));
        seed.rental_services.forEach((pool, list) -> rentalServices.put(Integer.valueOf(pool), list));
        freeCountries = seed.free;
        for (FreeCountry fc : freeCountries) {
            for (FreeNumber n : fc.numbers) {
                issuedNumbers.add(n.phonenumber);
                for (FreeText t : n.texts) t.date = stamp(now - t.minutes_ago * 60);
            }
        }
        news = seed.news;
        accounts = seed.accounts;
        for (Account a : accounts) {
            a.balanceCents = cents(a.balance);
            a.depositCents = cents(a.total_deposit);
            a.referral.pendingCents = cents(a.referral.pending);
            for (Referred u : a.referral.users) u.register_date = stamp(now - u.days_ago * 86_400L);
            for (SmsOrder o : a.history) {
                o.order_code = newCode();
                o.costCents = cents(o.cost);
                o.created = now - o.days_ago * 86_400L;
                o.expiry = o.created + OrderApi.ORDER_SECONDS;
                issuedNumbers.add(o.phonenumber);
            }
        }
    }

    static Store load() {
        try (InputStream in = Store.class.getResourceAsStream(SEED_RESOURCE)) {
            String text = in != null
                    ? new String(in.readAllBytes(), StandardCharsets.UTF_8)
                    : Files.readString(SEED_FILE);
            return new Store(GSON.fromJson(text, Seed.class));
        } catch (IOException e) {
            throw new UncheckedIOException("Stand-in seed not found (" + SEED_RESOURCE + " or " + SEED_FILE + ")", e);
        }
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static String stamp(long epochSeconds) {
        return STAMP.format(Instant.ofEpochSecond(epochSeconds));
    }

    static long cents(String amount) {
        return amount == null ? 0 : cents(Double.parseDouble(amount.replace("$", "").trim()));
    }

    static long cents(double amount) {
        return Math.round(amount * 100);
    }

    static String money(long cents) {
        return String.format(Locale.US, "%d.%02d", cents / 100, Math.abs(cents % 100));
    }

    static Map<String, Object> obj(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return map;
    }

    Account accountForKey(String apiKey) {
        if (apiKey == null) return null;
        return accounts.stream().filter(a -> apiKey.equals(a.apikey)).findFirst().orElse(null);
    }

    Account accountByName(String username) {
        return accounts.stream().filter(a -> a.username.equalsIgnoreCase(username)).findFirst().orElse(null);
    }

    Country country(String id) {
        Country c = countries.get(id);
        if (c == null) throw ApiException.notFound("Unknown country: " + id);
        return c;
    }

    Offer offer(String country, String service, String pool) {
        return offers.stream()
                .filter(o -> o.country.equals(country) && o.service.equals(service) && o.pool.equals(pool))
                .findFirst()
                .orElseThrow(() -> ApiException.notFound("This pool does not offer that service in that country"));
    }

    void charge(Account a, long cents) {
        if (a.balanceCents < cents) {
            throw ApiException.badRequest("Insufficient balance: this costs $" + money(cents)
                    + " and your balance is $" + money(a.balanceCents));
        }
        a.balanceCents -= cents;
    }

    /** A phone number never handed out before: dial code, area code (if any), random digits. */
    String newNumber(Country country, String areaCode) {
        while (true) {
            StringBuilder local = new StringBuilder(areaCode == null ? "" : areaCode);
            if (local.length() == 0) local.append(1 + random.nextInt(9));
            while (local.length() < country.digits) local.append(random.nextInt(10));
            String number = country.dial_code + local;
            if (issuedNumbers.add(number)) return number;
        }
    }

    String newCode() {
        String alphabet = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        while (true) {
            StringBuilder code = new StringBuilder();
            for (int i = 0; i < 10; i++) code.append(alphabet.charAt(random.nextInt(alphabet.length())));
            if (issuedCodes.add(code.toString())) return code.toString();
        }
    }

    String newApiKey() {
        StringBuilder key = new StringBuilder();
        for (int i = 0; i < 32; i++) key.append(Character.forDigit(random.nextInt(16), 16));
        return key.toString();
    }

    int nextRentalId() {
        return nextRentalId++;
    }

    <T> T pick(List<T> items) {
        return items.get(random.nextInt(items.size()));
    }

    /** Digits only, so "+1 (201) 555-0100" and "12015550100" name the same number. */
    static String digits(String number) {
        return number == null ? "" : number.replaceAll("\\D", "");
    }
}
