// Stand-in for the app's API server (not the real one): news and the free public numbers with
// the texts they have received.
package com.lordarix.standin;

import static com.lordarix.standin.Store.obj;

import com.lordarix.standin.Model.FreeCountry;
import com.lordarix.standin.Model.FreeNumber;
import com.lordarix.standin.Model.FreeText;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.Comparator;
import java.util.Map;

final class FreeSmsApi {
    private final Store store;

    FreeSmsApi(Store store) {
        this.store = store;
    }

    void register(Map<String, StandInServer.Route> routes) {
        routes.put("news/retrieve", (q, a) -> store.news.stream()
                .map(n -> obj("ID", n.ID, "title", n.title, "content", n.content, "posted_by", n.posted_by,
                        "date", LocalDate.now(ZoneOffset.ofHours(1)).minusDays(n.days_ago).toString()))
                .toList());
        routes.put("free/available_countries", (q, a) ->
                store.freeCountries.stream().map(c -> obj("country", c.country, "name", c.name)).toList());
        routes.put("free/free_sms", (q, a) -> freeSms(q));
    }

    /** With number: that number's texts, newest first. With country: the country's first free number. */
    private Object freeSms(Request q) {
        String number = q.get("number");
        if (number != null) {
            FreeNumber n = find(Store.digits(number));
            if (n == null) throw ApiException.notFound("Unknown free number: " + number);
            return n.texts.stream()
                    .sorted(Comparator.comparing((FreeText t) -> t.date).reversed())
                    .map(t -> obj("error", 0, "text", t.text, "date", t.date))
                    .toList();
        }
        Integer country = q.integer("country");
        if (country == null) throw ApiException.badRequest("Missing parameter: country or number");
        FreeCountry c = store.freeCountries.stream().filter(x -> x.country == country).findFirst()
                .orElseThrow(() -> ApiException.notFound("No free numbers for country " + country));
        FreeNumber n = c.numbers.get(0);
        return obj("phonenumber", n.phonenumber, "number", n.number);
    }

    private FreeNumber find(String digits) {
        return store.freeCountries.stream().flatMap(c -> c.numbers.stream())
                .filter(n -> n.phonenumber.equals(digits) || n.number.equals(digits))
                .findFirst().orElse(null);
    }

    /** A text reaches a free public number; returns false when no free number matches. */
    boolean deliver(String number, String text) {
        FreeNumber n = find(number);
        if (n == null) return false;
        FreeText t = new FreeText();
        t.text = text;
        t.date = Store.stamp(Store.now());
        n.texts.add(t);
        return true;
    }
}
