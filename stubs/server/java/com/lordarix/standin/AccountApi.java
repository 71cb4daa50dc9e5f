// Stand-in for the app's API server (not the real one): log-in, sign-up, account settings,
// user stats and the referral (affiliate) programme.
package com.lordarix.standin;

import static com.lordarix.standin.Store.money;
import static com.lordarix.standin.Store.obj;

import com.lordarix.standin.Model.Account;
import com.lordarix.standin.Model.Referred;
import java.util.Map;
import java.util.stream.Stream;

final class AccountApi {
    private final Store store;

    AccountApi(Store store) {
        this.store = store;
    }

    void register(Map<String, StandInServer.Route> routes) {
        routes.put("auth/login", (q, a) -> login(q));
        routes.put("auth/register", (q, a) -> signUp(q));
        routes.put("auth/update/email", this::changeEmail);
        routes.put("auth/update/password", this::changePassword);
        routes.put("request/user/info", (q, a) -> stats(a));
        routes.put("affiliate/info", (q, a) -> referrals(a));
        routes.put("affiliate/withdraw", (q, a) -> withdraw(a));
        routes.put("affiliate/update_affiliate", this::changeReferralCode);
    }

    /** success 1 with the API key; success 2 when the account needs a two-factor code first. */
    private Object login(Request q) {
        Account a = store.accountByName(q.require("username"));
        if (a == null || !a.password.equals(q.require("password"))) {
            throw new ApiException(401, "Invalid username or password");
        }
        if (a.two_fa != null) {
            String code = q.get("two_fa_code");
            if (code == null) return obj("success", 2);
            if (!code.equals(a.two_fa)) throw new ApiException(401, "Invalid two-factor code");
        }
        return obj("success", 1, "apikey", a.apikey);
    }

    private Object signUp(Request q) {
        String username = q.require("username"), password = q.require("password"), email = q.get("email");
        if (!username.matches("[A-Za-z0-9_]{2,24}")) {
            throw ApiException.badRequest("Username must be 2 to 24 letters, digits or underscores");
        }
        checkPassword(password);
        if (email != null) checkEmail(email);
        if (store.accountByName(username) != null) throw new ApiException(409, "Username is already taken");
        Account a = new Account();
        a.userid = String.valueOf(store.accounts.stream().mapToInt(x -> Integer.parseInt(x.userid)).max().orElse(1000) + 1);
        a.username = username;
        a.password = password;
        a.email = email == null ? "" : email;
        a.apikey = store.newApiKey();
        a.referral.code = username.toUpperCase() + a.userid;
        store.accounts.add(a);
        return obj("success", 1, "message", "Account created");
    }

    private static void checkPassword(String password) {
        if (password.length() < 4 || password.length() > 32) {
            throw ApiException.badRequest("Password must be between 4 and 32 characters");
        }
    }

    private static void checkEmail(String email) {
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw ApiException.badRequest("Invalid e-mail address");
    }

    private static void checkCurrentPassword(Account a, Request q) {
        if (!a.password.equals(q.get("current_password"))) throw ApiException.badRequest("Current password is incorrect");
    }

    private Object changeEmail(Request q, Account a) {
        String email = q.require("new_email");
        checkCurrentPassword(a, q);
        checkEmail(email);
        a.email = email;
        return obj("success", 1, "message", "Your e-mail address has been changed to " + email);
    }

    private Object changePassword(Request q, Account a) {
        String password = q.require("new_password");
        checkCurrentPassword(a, q);
        checkPassword(password);
        a.password = password;
        return obj("success", 1, "message", "Your password has been changed");
    }

    /** total_orders counts the orders that received their SMS. */
    private Object stats(Account a) {
        long verified = Stream.concat(a.active.stream(), a.history.stream())
                .filter(o -> o.status.equals("completed") || o.status.equals("resend")).count();
        return obj("success", 1, "username", a.username, "userid", a.userid, "balance", money(a.balanceCents),
                "total_orders", verified, "total_deposit", money(a.depositCents));
    }

    private Object referrals(Account a) {
        long earned = a.referral.users.stream().mapToLong(u -> Store.cents(u.total)).sum();
        String today = Store.stamp(Store.now()).substring(0, 10);
        long joinedToday = a.referral.users.stream().filter(u -> u.register_date.startsWith(today)).count();
        return obj("success", 1, "code", a.referral.code, "balance", money(a.referral.pendingCents),
                "users", obj("success", 1, "users", a.referral.users.stream()
                        .map((Referred u) -> obj("username", u.username, "total", u.total, "register_date", u.register_date))
                        .toList()),
                "total_earnings", obj("total", money(earned)),
                "registered_today", obj("total", String.valueOf(joinedToday)));
    }

    private Object withdraw(Account a) {
        long pending = a.referral.pendingCents;
        if (pending <= 0) throw ApiException.badRequest("You have no referral earnings to withdraw");
        a.referral.pendingCents = 0;
        a.balanceCents += pending;
        return obj("success", 1, "message", "$" + money(pending) + " has been added to your balance");
    }

    private Object changeReferralCode(Request q, Account a) {
        String code = q.get("new_code");
        if (code == null) throw ApiException.badRequest("The referral code can't be empty");
        if (!code.matches("[A-Za-z0-9_-]{3,20}")) {
            throw ApiException.badRequest("The referral code must be 3 to 20 letters, digits, '-' or '_'");
        }
        boolean taken = store.accounts.stream().anyMatch(x -> x != a && code.equalsIgnoreCase(x.referral.code));
        if (taken) throw new ApiException(409, "That referral code is already taken");
        a.referral.code = code;
        return obj("success", 1, "message", "Your referral code is now " + code);
    }
}
