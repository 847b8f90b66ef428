// Stand-in for the app's server: accounts — SMS codes (kept in the Store instead of being sent),
// code check, register, password login, SMS login (each log-in keeps the device's address, see
// SystemApi.otherDevice), password reset, profile and photo changes (the user's and the child's),
// user details. WeChat and other third-party sign-in answer "not available" (not signed in);
// unbinding WeChat clears a binding.
package pbook.server;

import com.google.gson.JsonObject;

import java.util.Map;

public final class UserApi extends Api {
    private static final String[] PROFILE_FIELDS = {"customer_name", "customer_gender", "customer_birthday", "child_name",
            "customer_address", "delivery_name", "delivery_phone", "province_code", "city_code", "district_code",
            "customer_zipcode", "default_takesite"};

    @Override
    protected void routes(Map<String, Handler> t) {
        t.put("user/sendcode.json", this::sendCode);
        t.put("user/checkcode.json", this::checkCode);
        t.put("user/register.json", this::register);
        t.put("user/login.json", this::login);
        t.put("user/phonelogin.json", this::phoneLogin);
        t.put("user/changepwd.json", this::changePassword);
        t.put("user/changedata.json", this::changeData);
        t.put("user/changephoto.json", r -> changePhoto(r, "customer_photo"));
        t.put("user/changechildphoto.json", r -> changePhoto(r, "child_photo"));
        t.put("user/userdetail.json", this::detail);
        t.put("user/checkwxstatus.json", this::wxStatus);
        t.put("user/wxunbundling.json", this::wxUnbind);
        t.put("user/unregister.json", this::unregister);
        t.put("user/resetaccount.json", this::changePhone);
        t.put("site/sitedetails.json", r -> {
            JsonObject site = store.find("sites", "site_id", r.str("site_id"));
            return site == null ? Reply.fail(Reply.NOT_FOUND, "No such site") : Reply.ok(site);
        });
        Handler outside = r -> Reply.fail(Reply.OUTSIDE, "WeChat sign-in is not available");
        t.put("user/thirdpartylogin.json", outside);
        t.put("user/wxregister.json", outside);
    }

    /** A "secret" the request carries must be signed with a seed from security/getSeed.json. */
    private Reply badSecret(Req r) {
        JsonObject sec = r.obj("secret");
        if (sec == null || store.secretValid(s(sec, "seed"), s(sec, "timestamp"), s(sec, "secretkey"))) return null;
        return Reply.fail(Reply.REFUSED, "Bad request signature");
    }

    private static String phone(Req r) {
        String p = r.first("customer_phone", "login_name", "phone");
        return p.matches("1\\d{10}") ? p : null;
    }

    /**
     * send_type: 1 register (phone must be new), 2 reset password (phone must exist), 3 change
     * phone (must be new), 4 SMS login, 5 bind phone.
     */
    private Reply sendCode(Req r) {
        Reply bad = badSecret(r);
        if (bad != null) return bad;
        String phone = phone(r);
        if (phone == null) return Reply.fail(Reply.BAD_PARAM, "Please enter a valid phone number");
        String type = r.str("send_type");
        boolean known = store.userByPhone(phone) != null;
        if (("1".equals(type) || "3".equals(type)) && known) return Reply.fail(Reply.EXISTS, "This phone number is already registered");
        if ("2".equals(type) && !known) return Reply.fail(Reply.NOT_FOUND, "No user with this phone number");
        store.issueSmsCode(phone, type);
        JsonObject d = new JsonObject();
        d.addProperty("customer_phone", phone);
        d.addProperty("send_type", type);
        return Reply.ok(d);
    }

    private Reply checkCode(Req r) {
        Reply bad = badSecret(r);
        if (bad != null) return bad;
        String phone = phone(r);
        if (phone == null) return Reply.fail(Reply.BAD_PARAM, "Please enter a valid phone number");
        if (!store.checkSmsCode(phone, r.str("check_code"))) return Reply.fail(Reply.REFUSED, "Wrong or expired code");
        JsonObject d = new JsonObject();
        d.addProperty("customer_phone", phone);
        return Reply.ok(d);
    }

    /** A phone proven by a code: the request's own check_code, or an earlier user/checkcode.json. */
    private boolean proven(Req r, String phone) {
        return empty(r.str("check_code")) ? store.useVerifiedPhone(phone) : store.checkSmsCode(phone, r.str("check_code"))
                && store.useVerifiedPhone(phone);
    }

    private Reply register(Req r) {
        Reply bad = badSecret(r);
        if (bad != null) return bad;
        String phone = phone(r);
        String pwd = r.first("customer_password", "password");
        if (phone == null || empty(pwd)) return Reply.fail(Reply.BAD_PARAM, "Phone number and password are required");
        if (store.userByPhone(phone) != null) return Reply.fail(Reply.EXISTS, "This phone number is already registered");
        if (!proven(r, phone)) return Reply.fail(Reply.REFUSED, "Please check the SMS code first");
        JsonObject u = store.createUser(phone, pwd);
        u.addProperty("login_address", r.remoteAddress);
        return Reply.ok(store.userView(u));
    }

    private Reply login(Req r) {
        Reply bad = badSecret(r);
        if (bad != null) return bad;
        String phone = phone(r);
        if (phone == null) return Reply.fail(Reply.BAD_PARAM, "Please enter a valid phone number");
        JsonObject u = store.userByPhone(phone);
        if (u == null) return Reply.fail(Reply.NOT_FOUND, "No user with this phone number");
        if (!store.passwordMatches(u, r.str("password"), r.str("timestamp")))
            return Reply.fail(Reply.REFUSED, "Wrong phone number or password");
        return loggedIn(r, u);
    }

    /** SMS login: a right code logs in, and a phone not yet known becomes a new user. */
    private Reply phoneLogin(Req r) {
        String phone = phone(r);
        if (phone == null) return Reply.fail(Reply.BAD_PARAM, "Please enter a valid phone number");
        if (!store.checkSmsCode(phone, r.str("check_code"))) return Reply.fail(Reply.REFUSED, "Wrong or expired code");
        store.useVerifiedPhone(phone);
        JsonObject u = store.userByPhone(phone);
        if (u != null) return loggedIn(r, u);
        u = store.createUser(phone, null);
        u.addProperty("login_address", r.remoteAddress);
        return Reply.ok(store.userView(u));
    }

    private Reply loggedIn(Req r, JsonObject u) {
        JsonObject view = store.userView(u);
        u.addProperty("is_newuser", "0");
        u.addProperty("login_address", r.remoteAddress);
        u.addProperty("last_login", Store.now());
        return Reply.ok(view);
    }

    private Reply changePassword(Req r) {
        Reply bad = badSecret(r);
        if (bad != null) return bad;
        String phone = phone(r);
        String pwd = r.first("customer_password", "password");
        if (phone == null || empty(pwd)) return Reply.fail(Reply.BAD_PARAM, "Phone number and password are required");
        JsonObject u = store.userByPhone(phone);
        if (u == null) return Reply.fail(Reply.NOT_FOUND, "No user with this phone number");
        if (!proven(r, phone)) return Reply.fail(Reply.REFUSED, "Please check the SMS code first");
        store.setPassword(u, pwd);
        return Reply.ok(store.userView(u));
    }

    private Reply changeData(Req r) {
        Reply bad = badSecret(r);
        if (bad != null) return bad;
        JsonObject u = user(r);
        if (u == null) return needUser();
        for (String f : PROFILE_FIELDS) if (r.params.has(f) && !r.params.get(f).isJsonNull()) u.addProperty(f, r.str(f));
        return Reply.ok(store.userView(u));
    }

    /** Keeps the uploaded photo (served under /pic/user/NAME) and points the user's (or the child's) photo at it. */
    private Reply changePhoto(Req r, String field) {
        JsonObject u = user(r);
        if (u == null) return needUser();
        byte[] data = r.files.containsKey("photo") ? r.files.get("photo") : r.files.values().stream().findFirst().orElse(null);
        if (data == null || data.length == 0) return Reply.fail(Reply.BAD_PARAM, "No photo uploaded");
        boolean jpeg = data.length > 2 && (data[0] & 0xff) == 0xff && (data[1] & 0xff) == 0xd8;
        String name = store.newId("u" + s(u, "customer_id") + "_") + (jpeg ? ".jpg" : ".png");
        store.putUpload(name, data);
        u.addProperty(field, "{base}/pic/user/" + name);
        return Reply.ok(store.userView(u));
    }

    private Reply detail(Req r) {
        JsonObject u = user(r);
        return u == null ? needUser() : Reply.ok(store.userView(u));
    }

    /** "00" = no WeChat bound (the app's reading); "12" = bound. Nothing here binds one. */
    private Reply wxStatus(Req r) {
        JsonObject u = user(r);
        if (u != null && "1".equals(s(u, "wx_bound"))) return Reply.fail("12", "WeChat is bound");
        return Reply.ok(new JsonObject());
    }

    /** Unbinds the WeChat account of the user (customer_phone); one with none bound answers "01". */
    private Reply wxUnbind(Req r) {
        JsonObject u = user(r);
        if (u == null) return needUser();
        if (!"1".equals(s(u, "wx_bound"))) return Reply.fail(Reply.NOT_FOUND, "No WeChat account is bound");
        u.addProperty("wx_bound", "0");
        return Reply.ok(new JsonObject());
    }

    /** Cancels an account (named by customer_account or customer_phone): the code sent to its phone must match. */
    private Reply unregister(Req r) {
        JsonObject u = store.user(r.str("customer_id"), r.first("customer_account", "customer_phone"));
        if (u == null) return needUser();
        if (!store.checkSmsCode(s(u, "customer_phone"), r.str("check_code"))) return Reply.fail(Reply.REFUSED, "Wrong or expired code");
        synchronized (store) {
            store.table("users").remove(u);
        }
        return Reply.ok(new JsonObject());
    }

    /** Moves the user to new_account, a phone not yet registered whose code (send_type 3) is check_code. */
    private Reply changePhone(Req r) {
        Reply bad = badSecret(r);
        if (bad != null) return bad;
        JsonObject u = user(r);
        if (u == null) return needUser();
        String phone = r.str("new_account").trim();
        if (!phone.matches("1\\d{10}")) return Reply.fail(Reply.BAD_PARAM, "Please enter a valid phone number");
        if (store.userByPhone(phone) != null) return Reply.fail(Reply.EXISTS, "This phone number is already registered");
        if (!store.checkSmsCode(phone, r.str("check_code"))) return Reply.fail(Reply.REFUSED, "Wrong or expired code");
        u.addProperty("customer_phone", phone);
        return Reply.ok(store.userView(u));
    }
}
