// Stands in for the Lab4Physics content backend (Lab4U/Belsania REST API, /v3/...), which can't be had here.
package com.belsania.lab4physics.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.Headers;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import javax.imageio.ImageIO;

/**
 * The backend's state and answers. Users, plans, codes, quiz executions and mailing-list members live in
 * memory, seeded from the JSON files in the data directory; content is read from those files and filtered by
 * the query parameters the app sends. Every JSON answer carries "code" as a string ("200" on success),
 * "status" and "message"; errors also use the same number as HTTP status.
 */
public final class Endpoints {

    static final class Request {
        String method;
        String path;
        Map<String, String> query;
        JsonObject body;
        Headers headers;

        /** A parameter from the query string or, failing that, the JSON body. */
        String param(String name) {
            String value = query.get(name);
            if (value != null) return value;
            JsonElement element = body.get(name);
            if (element == null || element.isJsonNull()) return null;
            return element.isJsonPrimitive() ? element.getAsString() : element.toString();
        }

        String header(String name) {
            return headers == null ? null : headers.getFirst(name);
        }
    }

    static final class Reply {
        int status = 200;
        JsonElement json;
        String language = "EN";
        byte[] bytes;
        String contentType;
    }

    private static final List<String> PREMIUM_GROUPS = List.of("PREMIUM", "PREMIUM_6_MONTHS", "PREMIUM_1_MONTH", "TRIAL");

    private final JsonObject plans;
    private final JsonObject content;
    private final JsonObject home;
    private final Map<String, JsonObject> users = new LinkedHashMap<>();
    private final Map<String, JsonObject> classrooms = new LinkedHashMap<>();
    private final Map<String, JsonObject> codes = new LinkedHashMap<>();
    private final Map<String, JsonObject> quizzes = new LinkedHashMap<>();
    private final Map<String, JsonObject> questions = new LinkedHashMap<>();
    private final Map<String, JsonObject> executions = new LinkedHashMap<>();
    private final Map<String, Map<String, JsonObject>> mailingLists = new LinkedHashMap<>();
    private final List<JsonObject> outbox = new ArrayList<>();

    Endpoints(Path dataDir) throws IOException {
        JsonObject usersFile = read(dataDir.resolve("users.json"));
        plans = usersFile.getAsJsonObject("plans");
        for (JsonElement e : usersFile.getAsJsonArray("classrooms")) classrooms.put(str(e, "id"), e.getAsJsonObject());
        for (JsonElement e : usersFile.getAsJsonArray("users")) users.put(str(e, "id"), e.getAsJsonObject());
        content = read(dataDir.resolve("content.json"));
        home = read(dataDir.resolve("home.json"));
        for (JsonElement e : read(dataDir.resolve("codes.json")).getAsJsonArray("codes")) {
            codes.put(str(e, "code").toUpperCase(Locale.ROOT), e.getAsJsonObject());
        }
        for (JsonElement e : read(dataDir.resolve("quizzes.json")).getAsJsonArray("quizzes")) {
            JsonObject quiz = e.getAsJsonObject();
            quizzes.put(str(quiz, "id"), quiz);
            for (JsonElement q : quiz.getAsJsonArray("questions")) {
                q.getAsJsonObject().addProperty("quiz_id", str(quiz, "id"));
                questions.put(str(q, "id"), q.getAsJsonObject());
            }
        }
    }

    private static JsonObject read(Path file) throws IOException {
        return JsonParser.parseString(Files.readString(file, StandardCharsets.UTF_8)).getAsJsonObject();
    }

    // ------------------------------------------------------------------------------------------------
    // Routing
    // ------------------------------------------------------------------------------------------------

    synchronized Reply handle(Request r) {
        String path = r.path.length() > 1 && r.path.endsWith("/") ? r.path.substring(0, r.path.length() - 1) : r.path;
        String[] s = path.substring(1).split("/");
        String m = r.method;
        Reply reply = route(m, s, r);
        if (reply == null) reply = error(404, "No such path: " + m + " " + r.path);
        String language = r.param("language");
        reply.language = language == null || language.length() < 2 ? "EN" : language.substring(0, 2).toUpperCase(Locale.ROOT);
        return reply;
    }

    private Reply route(String m, String[] s, Request r) {
        if (is(s, "images", "*") && m.equals("GET")) return image(s[1]);
        // Only POST is served here; Mailchimp also answers GET on this path with the list's
        // members, which gives 405 in this stub.
        if (is(s, "3.0", "lists", "*", "members")) return post(m) ? mailChimpSubscribe(s[2], r) : notAllowed();
        if (is(s, "api", "activation_code", "use_code")) return post(m) ? useCodeLegacyApi(r) : notAllowed();
        if (s.length < 2 || !s[0].equals("v3")) return null;

        // users and auth
        if (is(s, "v3", "users", "user-exists")) return get(m) ? userExists(r) : notAllowed();
        if (is(s, "v3", "users", "account", "confirm_account_request")) return post(m) ? confirmAccount(r) : notAllowed();
        if (is(s, "v3", "users", "account", "confirm")) return get(m) ? confirmLink(r) : notAllowed();
        if (is(s, "v3", "users", "*", "check-usergroup")) return get(m) ? checkUserGroup(s[2]) : notAllowed();
        if (is(s, "v3", "users", "*")) return get(m) ? getUser(s[2], r) : notAllowed();
        if (is(s, "v3", "auth", "register")) return post(m) ? register(r) : notAllowed();
        if (is(s, "v3", "auth", "login")) return post(m) ? login(r) : notAllowed();
        if (is(s, "v3", "auth", "user-login-types")) return get(m) ? loginTypes(r) : notAllowed();
        if (is(s, "v3", "auth", "reset-password-request")) return post(m) ? resetPassword(r) : notAllowed();
        if (is(s, "v3", "auth", "update-user")) return m.equals("PUT") ? updateUser(r) : notAllowed();

        // plans and codes
        if (is(s, "v3", "usergroups", "buy-Or-Renew")) return post(m) ? buyOrRenew(r) : notAllowed();
        if (is(s, "v3", "usergroups", "addWithCode")) return post(m) ? addWithCode(r) : notAllowed();
        if (is(s, "v3", "activation-code", "use-code")) return post(m) ? useCode(r) : notAllowed();
        if (is(s, "v3", "deal-manager", "user-classroom")) return get(m) ? userClassroom(r) : notAllowed();

        // content
        if (is(s, "v3", "content", "exp-categories-and-tools")) return get(m) ? categoriesAndTools(r) : notAllowed();
        if (is(s, "v3", "content", "experiments")) return get(m) ? experimentsOfCategory(r) : notAllowed();
        if (is(s, "v3", "content", "experiments", "*")) return get(m) ? experimentProfile(s[3], r) : notAllowed();
        if (is(s, "v3", "content", "experiments", "*", "download")) return get(m) ? experimentDownload(s[3], r) : notAllowed();
        if (is(s, "v3", "content", "experiments", "*", "steps", "*")) return get(m) ? experimentStep(s[3], s[5], r) : notAllowed();
        if (is(s, "v3", "experiment_recommendations")) return post(m) ? recommendations(r) : notAllowed();
        if (is(s, "v3", "content", "app-home-v3")) return get(m) ? appHome(r) : notAllowed();
        if (is(s, "v3", "themes")) return get(m) ? themes() : notAllowed();
        if (is(s, "v3", "themes", "*")) return get(m) ? themeDetail(s[2]) : notAllowed();
        if (is(s, "v3", "news")) return get(m) ? news(r) : notAllowed();
        if (is(s, "v3", "content", "branded-lab-category")) return get(m) ? brandedLabs() : notAllowed();
        if (is(s, "v3", "content", "branded-lab-category", "*")) return get(m) ? brandedLab(s[3], r) : notAllowed();

        // quizzes
        if (is(s, "v3", "quiz")) return get(m) ? quizList(r) : notAllowed();
        if (is(s, "v3", "quiz", "from-code")) return get(m) ? quizFromCode(r) : notAllowed();
        if (is(s, "v3", "quiz", "start-execution")) return post(m) ? startExecution(r) : notAllowed();
        if (is(s, "v3", "quiz", "submit-answer")) return post(m) ? submitAnswer(r) : notAllowed();
        if (is(s, "v3", "quiz", "finish-execution")) return post(m) ? finishExecution(r) : notAllowed();
        if (is(s, "v3", "quiz", "*")) return get(m) ? quizProfile(s[2]) : notAllowed();
        if (is(s, "v3", "question", "*")) return get(m) ? question(s[2]) : notAllowed();
        return null;
    }

    private static boolean is(String[] segments, String... pattern) {
        if (segments.length != pattern.length) return false;
        for (int i = 0; i < pattern.length; i++) {
            if (!pattern[i].equals("*") && !pattern[i].equals(segments[i])) return false;
            if (pattern[i].equals("*") && segments[i].isEmpty()) return false;
        }
        return true;
    }

    private static boolean get(String m) {
        return m.equals("GET");
    }

    private static boolean post(String m) {
        return m.equals("POST");
    }

    // ------------------------------------------------------------------------------------------------
    // Users and auth
    // ------------------------------------------------------------------------------------------------

    private Reply userExists(Request r) {
        String email = require(r, "email");
        JsonObject user = userByEmail(email);
        if (user == null) return error(404, "User not found");
        JsonObject out = ok("User exists");
        out.addProperty("user_id", str(user, "id"));
        return reply(out);
    }

    private Reply loginTypes(Request r) {
        JsonObject user = users.get(require(r, "user_id"));
        if (user == null) return error(404, "User not found");
        JsonArray types = new JsonArray();
        for (JsonElement t : user.getAsJsonArray("login_types")) {
            JsonObject type = new JsonObject();
            type.addProperty("name", t.getAsString());
            types.add(type);
        }
        JsonObject response = new JsonObject();
        response.add("login_types", types);
        return okWith(response);
    }

    private Reply register(Request r) {
        String email = require(r, "email").trim();
        String loginType = require(r, "login_type").toUpperCase(Locale.ROOT);
        if (!email.contains("@")) return error(400, "Invalid e-mail");
        if (userByEmail(email) != null) return error(409, "A user with this e-mail already exists");
        JsonObject user = new JsonObject();
        user.addProperty("id", UUID.randomUUID().toString());
        user.addProperty("email", email);
        if (loginType.equals("BELSANIA")) {
            user.addProperty("password", require(r, "password"));
        } else if (loginType.equals("GOOGLE") || loginType.equals("FACEBOOK") || loginType.equals("O365")) {
            user.addProperty("third_party_id", require(r, "third_party_id"));
        } else {
            return error(400, "Unknown login_type " + loginType);
        }
        JsonArray types = new JsonArray();
        types.add(loginType);
        user.add("login_types", types);
        for (String field : new String[]{"first_name", "last_name", "user_type", "biz_type", "country", "language",
                "institution", "zipcode", "gender", "image", "birthday"}) {
            String value = r.param(field);
            if (value != null && !value.isEmpty() && !value.equals("null")) user.addProperty(field, value);
        }
        user.addProperty("is_for_umc", Boolean.parseBoolean(r.param("is_for_umc")));
        // an account made in the app, not through a school, is a consumer's (a classroom code makes it B2B)
        if (!user.has("biz_type")) user.addProperty("biz_type", "B2C");
        // a new account always starts without a plan; nothing the client sends changes that
        user.addProperty("usergroup", "FREEMIUM");
        user.addProperty("expiration_date", "");
        user.addProperty("trial_consumed", false);
        user.addProperty("validated_acount", false);
        user.addProperty("pronoun", "NOT_INFORMED");
        user.addProperty("token", newToken());
        users.put(str(user, "id"), user);
        JsonObject out = ok("User registered");
        out.addProperty("userId", str(user, "id"));
        out.addProperty("token", str(user, "token"));
        return reply(out);
    }

    private Reply login(Request r) {
        String email = require(r, "email");
        String loginType = require(r, "login_type").toUpperCase(Locale.ROOT);
        JsonObject user = userByEmail(email);
        if (user == null) return error(404, "User not found");
        boolean hasType = false;
        for (JsonElement t : user.getAsJsonArray("login_types")) hasType |= t.getAsString().equals(loginType);
        if (loginType.equals("BELSANIA")) {
            String password = require(r, "password");
            if (!hasType || !password.equals(str(user, "password"))) return error(401, "Wrong e-mail or password");
        } else if (loginType.equals("GOOGLE") || loginType.equals("FACEBOOK") || loginType.equals("O365")) {
            String thirdPartyId = require(r, "third_party_id");
            if (hasType) {
                if (!thirdPartyId.equals(str(user, "third_party_id"))) return error(401, "Account does not match");
            } else {
                // first sign-in with this provider links it to the existing e-mail account
                user.getAsJsonArray("login_types").add(loginType);
                user.addProperty("third_party_id", thirdPartyId);
            }
        } else {
            return error(400, "Unknown login_type " + loginType);
        }
        JsonObject out = ok("Login successful");
        out.addProperty("userId", str(user, "id"));
        out.addProperty("token", str(user, "token"));
        return reply(out);
    }

    private Reply getUser(String userId, Request r) {
        JsonObject user = users.get(userId);
        if (user == null) return error(404, "User not found");
        Reply bad = checkToken(r, user);
        if (bad != null) return bad;
        JsonObject response = new JsonObject();
        response.add("user", publicUser(user));
        return okWith(response);
    }

    private Reply updateUser(Request r) {
        JsonObject user = users.get(require(r, "user_id"));
        if (user == null) return error(404, "User not found");
        String pronoun = r.param("pronoun_name");
        if (pronoun != null) {
            if (!List.of("HE", "SHE", "THEY", "OTHER", "PREFER_NOT_TO_INFORM", "NOT_INFORMED").contains(pronoun)) {
                return error(422, "Unknown pronoun_name " + pronoun);
            }
            user.addProperty("pronoun", pronoun);
        }
        for (String field : new String[]{"first_name", "last_name", "country", "language", "institution", "image",
                "gender", "zipcode", "birthday"}) {
            String value = r.param(field);
            if (value != null) user.addProperty(field, value);
        }
        return reply(ok("User updated"));
    }

    private Reply resetPassword(Request r) {
        String email = require(r, "email");
        JsonObject user = userByEmail(email);
        if (user == null) return error(404, "User not found");
        JsonObject mail = new JsonObject();
        mail.addProperty("kind", "reset-password");
        mail.addProperty("to", str(user, "email"));
        mail.addProperty("language", r.param("language"));
        outbox.add(mail);
        return reply(ok("Reset password e-mail sent"));
    }

    private Reply confirmAccount(Request r) {
        JsonObject user = users.get(require(r, "user_id"));
        if (user == null) return error(404, "User not found");
        JsonObject mail = new JsonObject();
        mail.addProperty("kind", "confirm-account");
        mail.addProperty("to", str(user, "email"));
        mail.addProperty("language", r.param("language"));
        user.addProperty("confirm_key", UUID.randomUUID().toString());
        mail.addProperty("link", "http://" + r.header("Host") + "/v3/users/account/confirm?key=" + str(user, "confirm_key"));
        outbox.add(mail);
        return reply(ok("Confirmation e-mail sent"));
    }

    /** The confirmation mail's link, as a mail client follows it: the account is confirmed. */
    private Reply confirmLink(Request r) {
        String key = require(r, "key");
        for (JsonObject user : users.values()) {
            if (str(user, "confirm_key").equals(key)) {
                user.addProperty("validated_acount", true);
                return reply(ok("Account confirmed"));
            }
        }
        return error(404, "Unknown confirmation link");
    }

    /** The user as the app's UserGson / UserModel read it (no password). */
    private JsonObject publicUser(JsonObject user) {
        JsonObject out = new JsonObject();
        for (String field : new String[]{"id", "email", "first_name", "last_name", "user_type", "biz_type", "country",
                "language", "institution", "zipcode", "gender", "image", "birthday", "third_party_id", "pronoun",
                "token", "deal", "actual_deal"}) {
            if (user.has(field) && !str(user, field).isEmpty()) out.addProperty(field, str(user, field));
        }
        if (user.has("user_type")) out.addProperty("type", str(user, "user_type"));
        out.addProperty("login_type", user.getAsJsonArray("login_types").get(0).getAsString());
        out.addProperty("usergroup", currentGroup(user));
        out.addProperty("trial_consumed", bool(user, "trial_consumed"));
        out.addProperty("validated_acount", bool(user, "validated_acount"));
        out.addProperty("is_for_umc", bool(user, "is_for_umc"));
        String classroomId = str(user, "classroom_id");
        if (!classroomId.isEmpty()) out.addProperty("institution_id", classroomId);
        return out;
    }

    private JsonObject userByEmail(String email) {
        for (JsonObject user : users.values()) {
            if (str(user, "email").equalsIgnoreCase(email.trim())) return user;
        }
        return null;
    }

    /**
     * The Retrofit 1 client sends a "token" header (the literal "authToken" when it has none); the Retrofit 2
     * client sends none. A real token that is not the named user's is refused with 454.
     */
    private static Reply checkToken(Request r, JsonObject user) {
        String token = r.header("token");
        if (token == null || token.isEmpty() || token.equals("authToken") || user == null) return null;
        return token.equals(str(user, "token")) ? null : error(454, "Invalid or expired token");
    }

    private static String newToken() {
        return UUID.randomUUID().toString().replace("-", "") + UUID.randomUUID().toString().replace("-", "");
    }

    // ------------------------------------------------------------------------------------------------
    // Plans, groups, codes
    // ------------------------------------------------------------------------------------------------

    /** The stored group, falling back to FREEMIUM once its expiration date has passed. */
    private String currentGroup(JsonObject user) {
        String group = str(user, "usergroup");
        String expiration = str(user, "expiration_date");
        if (!expiration.isEmpty() && LocalDate.parse(expiration).isBefore(LocalDate.now())) {
            user.addProperty("usergroup", "FREEMIUM");
            user.addProperty("expiration_date", "");
            return "FREEMIUM";
        }
        return group.isEmpty() ? "FREEMIUM" : group;
    }

    private boolean hasPremium(JsonObject user) {
        return user != null && PREMIUM_GROUPS.contains(currentGroup(user));
    }

    private Reply checkUserGroup(String userId) {
        JsonObject user = users.get(userId);
        if (user == null) return error(480, "User not found");
        JsonObject plan = new JsonObject();
        plan.addProperty("usergroup_name", currentGroup(user));
        plan.addProperty("expiration_date", str(user, "expiration_date"));
        plan.addProperty("trial_consumed", bool(user, "trial_consumed"));
        JsonObject out = ok("OK");
        out.add("response", plan);
        out.add("plan", plan.deepCopy());
        return reply(out);
    }

    /**
     * Called by the app right after Google Play reports a purchase (PREMIUM_6_MONTHS) or when the user starts
     * the free trial (TRIAL), always with device=Android and payment_method=Google. Anything else is refused.
     */
    private Reply buyOrRenew(Request r) {
        JsonObject user = users.get(require(r, "user_id"));
        String group = require(r, "usergroup");
        if (!"Android".equalsIgnoreCase(r.param("device")) || !"Google".equalsIgnoreCase(r.param("payment_method"))) {
            return error(400, "device=Android and payment_method=Google are required");
        }
        if (user == null) return error(480, "User not found");
        JsonObject plan = plans.getAsJsonObject(group);
        if (plan == null) return error(400, "Plan " + group + " can't be bought from the app");
        LocalDate start = LocalDate.now();
        if (group.equals("TRIAL")) {
            if (bool(user, "trial_consumed")) return error(409, "Trial already consumed");
            user.addProperty("trial_consumed", true);
        } else if (group.equals(currentGroup(user)) && !str(user, "expiration_date").isEmpty()) {
            start = LocalDate.parse(str(user, "expiration_date"));
        }
        LocalDate end = start.plusMonths(plan.has("months") ? plan.get("months").getAsLong() : 0)
                .plusDays(plan.has("days") ? plan.get("days").getAsLong() : 0);
        user.addProperty("usergroup", group);
        user.addProperty("expiration_date", end.toString());
        return reply(ok("Plan " + group + " active until " + end));
    }

    private Reply useCode(Request r) {
        return redeem(r.param("user_id"), r.param("code"));
    }

    private Reply addWithCode(Request r) {
        return redeem(r.param("user_id"), r.param("code"));
    }

    private Reply useCodeLegacyApi(Request r) {
        return redeem(r.query.get("user_id"), r.query.get("code"));
    }

    /** Moves the user to the code's group and, for classroom codes, into its classroom. */
    private Reply redeem(String userId, String code) {
        if (userId == null || userId.isEmpty() || code == null || code.isEmpty()) return error(400, "user_id and code are required");
        if (!code.trim().matches("[A-Za-z0-9_-]{3,32}")) return error(422, "Malformed code");
        JsonObject user = users.get(userId);
        if (user == null) return error(480, "User not found");
        JsonObject entry = codes.get(code.trim().toUpperCase(Locale.ROOT));
        if (entry == null) return error(404, "Unknown code");
        JsonArray usedBy = entry.getAsJsonArray("used_by");
        String expires = str(entry, "expires");
        if (!expires.isEmpty() && LocalDate.parse(expires).isBefore(LocalDate.now())) return error(410, "Code expired");
        if (usedBy.contains(new JsonPrimitive(userId))) return error(410, "Code already used by this user");
        if (usedBy.size() >= entry.get("max_uses").getAsInt()) return error(410, "Code already used");
        String classroomId = str(entry, "classroom_id");
        if (!classroomId.isEmpty()) {
            if (!classrooms.containsKey(classroomId)) return error(500, "Code points at unknown classroom");
            user.addProperty("classroom_id", classroomId);
            user.addProperty("biz_type", "B2B");
            user.addProperty("deal", str(classrooms.get(classroomId), "deal")); // the school's deal: teamwork needs one
        }
        String group = str(entry, "usergroup");
        if (!group.isEmpty()) {
            user.addProperty("usergroup", group);
            user.addProperty("expiration_date", str(entry, "group_expiration_date"));
        }
        usedBy.add(userId);
        return reply(ok(classroomId.isEmpty() ? "Code used: group " + group : "Code used: joined classroom " + classroomId));
    }

    private Reply userClassroom(Request r) {
        JsonObject user = users.get(require(r, "user_id"));
        if (user == null) return error(480, "User not found");
        JsonObject classroom = classrooms.get(str(user, "classroom_id"));
        if (classroom == null) return error(404, "User is not in a classroom");
        JsonArray students = new JsonArray();
        for (JsonObject other : users.values()) {
            if (str(other, "classroom_id").equals(str(classroom, "id")) && str(other, "user_type").equalsIgnoreCase("STUDENT")) {
                JsonObject student = new JsonObject();
                student.addProperty("id", str(other, "id"));
                student.addProperty("first_name", str(other, "first_name"));
                student.addProperty("last_name", str(other, "last_name"));
                student.addProperty("avatar_url", str(other, "image").isEmpty() ? "{base}/images/avatar-" + str(other, "id") + ".png" : str(other, "image"));
                students.add(student);
            }
        }
        JsonObject room = new JsonObject();
        room.addProperty("id", str(classroom, "id"));
        room.addProperty("name", str(classroom, "name"));
        JsonObject response = new JsonObject();
        response.add("classroom", room);
        response.add("students", students);
        return okWith(response);
    }

    // ------------------------------------------------------------------------------------------------
    // Content
    // ------------------------------------------------------------------------------------------------

    private JsonObject experiment(String id) {
        for (JsonElement e : content.getAsJsonArray("experiments")) {
            if (str(e, "id").equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    private static boolean sameApp(JsonElement item, String app) {
        return app == null || app.isEmpty() || str(item, "app").equalsIgnoreCase(app);
    }

    /** The ElementGsonV2 / ToolModel / CategoryModel shape. */
    private JsonObject element(JsonElement item, JsonObject user) {
        JsonObject out = new JsonObject();
        out.addProperty("id", str(item, "id"));
        out.add("name", item.getAsJsonObject().get("name"));
        out.add("description", item.getAsJsonObject().get("description"));
        out.addProperty("thumbnail", str(item, "thumbnail"));
        boolean premium = bool(item, "premium");
        out.addProperty("enabled", !premium || hasPremium(user));
        out.addProperty("offline", false);
        return out;
    }

    private Reply categoriesAndTools(Request r) {
        String app = require(r, "app");
        JsonObject user = users.get(r.param("user_id"));
        Reply bad = checkToken(r, user);
        if (bad != null) return bad;
        JsonArray categories = new JsonArray();
        for (JsonElement c : content.getAsJsonArray("categories")) if (sameApp(c, app)) categories.add(element(c, user));
        JsonArray tools = new JsonArray();
        for (JsonElement t : content.getAsJsonArray("tools")) if (sameApp(t, app)) tools.add(element(t, user));
        JsonObject experiments = new JsonObject();
        experiments.addProperty("code", "200");
        experiments.add("categories", categories);
        experiments.add("tools", tools);
        JsonObject out = ok("OK");
        out.add("experiments", experiments);
        return reply(out);
    }

    private Reply experimentsOfCategory(Request r) {
        String categoryId = require(r, "category_id");
        String app = r.param("app");
        boolean known = false;
        for (JsonElement c : content.getAsJsonArray("categories")) known |= str(c, "id").equals(categoryId);
        if (!known) return error(404, "Unknown category");
        JsonObject user = users.get(r.param("user_id"));
        JsonArray elements = new JsonArray();
        for (JsonElement e : content.getAsJsonArray("experiments")) {
            if (str(e, "category_id").equals(categoryId) && sameApp(e, app)) elements.add(element(e, user));
        }
        JsonObject out = ok("OK");
        out.add("elements", elements);
        return reply(out);
    }

    private JsonObject profileOf(JsonObject exp) {
        JsonObject profile = new JsonObject();
        profile.add("name", exp.get("name"));
        profile.add("objective", exp.get("objective"));
        profile.add("description", exp.get("description"));
        profile.add("materials", exp.get("materials"));
        profile.add("duration", exp.get("duration"));
        profile.addProperty("image_banner", str(exp, "image_banner"));
        JsonArray steps = new JsonArray();
        for (JsonElement step : exp.getAsJsonArray("steps")) steps.add(str(step, "id"));
        profile.add("steps", steps);
        return profile;
    }

    private Reply experimentProfile(String id, Request r) {
        JsonObject exp = experiment(id);
        if (exp == null) return error(404, "Unknown experiment");
        Reply bad = checkToken(r, users.get(r.param("user_id")));
        if (bad != null) return bad;
        JsonObject out = ok("OK");
        out.add("profile", profileOf(exp));
        out.addProperty("experimentId", id);
        return reply(out);
    }

    /** Premium experiments are only opened (steps, download) for a user whose plan or group allows it. */
    private Reply locked(JsonObject exp, Request r) {
        JsonObject user = users.get(r.param("user_id"));
        Reply bad = checkToken(r, user);
        if (bad != null) return bad;
        boolean premium = bool(exp, "premium");
        return premium && !hasPremium(user) ? error(403, "Premium experiment") : null;
    }

    private JsonObject stepOf(JsonObject exp, JsonElement step) {
        JsonObject out = new JsonObject();
        out.addProperty("id", str(step, "id"));
        out.add("title", step.getAsJsonObject().get("title"));
        out.add("text", step.getAsJsonObject().get("text"));
        out.addProperty("tool", str(step, "tool"));
        out.add("image", step.getAsJsonObject().get("image").deepCopy());
        out.addProperty("experimentId", str(exp, "id"));
        return out;
    }

    private Reply experimentStep(String expId, String stepId, Request r) {
        JsonObject exp = experiment(expId);
        if (exp == null) return error(404, "Unknown experiment");
        Reply refused = locked(exp, r);
        if (refused != null) return refused;
        for (JsonElement step : exp.getAsJsonArray("steps")) {
            if (str(step, "id").equals(stepId)) {
                JsonObject out = ok("OK");
                out.add("step", stepOf(exp, step));
                out.addProperty("experimentId", expId);
                return reply(out);
            }
        }
        return error(404, "Unknown step");
    }

    private Reply experimentDownload(String id, Request r) {
        JsonObject exp = experiment(id);
        if (exp == null) return error(404, "Unknown experiment");
        Reply refused = locked(exp, r);
        if (refused != null) return refused;
        JsonObject out = ok("OK");
        JsonObject profile = profileOf(exp);
        for (Map.Entry<String, JsonElement> e : profile.entrySet()) out.add(e.getKey(), e.getValue());
        out.addProperty("experiment_id", id);
        out.addProperty("image_banner_base64", pngBase64(str(exp, "image_banner")));
        out.addProperty("image_thumbnail", str(exp, "thumbnail"));
        out.addProperty("image_thumbnail_base64", pngBase64(str(exp, "thumbnail")));
        JsonArray stepsFull = new JsonArray();
        for (JsonElement step : exp.getAsJsonArray("steps")) {
            JsonObject full = stepOf(exp, step);
            JsonArray images64 = new JsonArray();
            for (JsonElement image : step.getAsJsonObject().getAsJsonArray("image")) images64.add(pngBase64(image.getAsString()));
            full.add("image_base64", images64);
            stepsFull.add(full);
        }
        out.add("stepsFulls", stepsFull);
        return reply(out);
    }

    private Reply recommendations(Request r) {
        JsonObject exp = experiment(require(r, "experiment_id"));
        if (exp == null) return error(404, "Unknown experiment");
        JsonObject user = users.get(r.param("user_id"));
        JsonArray elements = new JsonArray();
        for (JsonElement id : exp.getAsJsonArray("recommendations")) {
            JsonObject other = experiment(id.getAsString());
            if (other != null) elements.add(element(other, user));
        }
        // the app treats a "message" in this answer as an error, so it carries none
        JsonObject out = new JsonObject();
        out.addProperty("code", "200");
        out.addProperty("status", "success");
        out.add("elements", elements);
        return reply(out);
    }

    private Reply appHome(Request r) {
        JsonObject user = users.get(require(r, "user_id"));
        if (user == null) return error(480, "User not found");
        boolean inClassroom = !str(user, "classroom_id").isEmpty();
        JsonArray segments = new JsonArray();
        for (JsonElement e : home.getAsJsonArray("b2_segment")) {
            JsonObject seg = e.getAsJsonObject();
            if (bool(seg, "classroom_only") && !inClassroom) continue;
            JsonObject out = seg.deepCopy();
            out.remove("classroom_only");
            segments.add(out);
        }
        JsonObject response = new JsonObject();
        response.add("b2_segment", segments);
        return okWith(response);
    }

    private Reply themes() {
        JsonArray list = new JsonArray();
        for (JsonElement t : home.getAsJsonArray("themes")) {
            JsonObject theme = new JsonObject();
            theme.addProperty("id", str(t, "id"));
            theme.add("title", t.getAsJsonObject().get("title"));
            theme.addProperty("thumbnail_url", str(t, "thumbnail_url"));
            list.add(theme);
        }
        JsonObject response = new JsonObject();
        response.add("themes", list);
        return okWith(response);
    }

    private Reply themeDetail(String id) {
        for (JsonElement t : home.getAsJsonArray("themes")) {
            if (str(t, "id").equals(id)) {
                JsonObject response = new JsonObject();
                response.addProperty("id", id);
                response.add("title", t.getAsJsonObject().get("title"));
                response.add("t_elements", t.getAsJsonObject().get("t_elements").deepCopy());
                return okWith(response);
            }
        }
        return error(404, "Unknown theme");
    }

    private Reply news(Request r) {
        String platform = r.param("platform");
        JsonArray list = new JsonArray();
        for (JsonElement n : home.getAsJsonArray("news")) {
            JsonObject item = n.getAsJsonObject().deepCopy();
            JsonArray platforms = item.has("platforms") ? item.remove("platforms").getAsJsonArray() : null;
            if (platform != null && platforms != null && !platforms.contains(new JsonPrimitive(platform.toUpperCase(Locale.ROOT)))) continue;
            item.addProperty("experimentId", item.has("experiment") ? str(item.get("experiment"), "exp_id") : "");
            if (!item.has("link_url")) item.addProperty("link_url", "");
            list.add(item);
        }
        JsonObject response = new JsonObject();
        response.add("news", list);
        return okWith(response);
    }

    private Reply brandedLabs() {
        JsonArray list = new JsonArray();
        for (JsonElement b : home.getAsJsonArray("branded_labs")) {
            JsonObject cat = new JsonObject();
            cat.addProperty("id", str(b, "id"));
            cat.add("title", b.getAsJsonObject().get("title"));
            cat.addProperty("thumbnail_url", str(b, "thumbnail_url"));
            list.add(cat);
        }
        JsonObject response = new JsonObject();
        response.add("categories", list);
        return okWith(response);
    }

    private Reply brandedLab(String id, Request r) {
        for (JsonElement b : home.getAsJsonArray("branded_labs")) {
            if (!str(b, "id").equals(id)) continue;
            JsonObject category = b.getAsJsonObject().deepCopy();
            JsonArray expIds = category.remove("experiments").getAsJsonArray();
            JsonArray exps = new JsonArray();
            for (JsonElement expId : expIds) {
                JsonObject exp = experiment(expId.getAsString());
                if (exp == null) continue;
                JsonObject item = new JsonObject();
                item.addProperty("id", str(exp, "id"));
                item.add("title", exp.get("name"));
                item.addProperty("thumbnail_url", str(exp, "thumbnail"));
                item.add("description", exp.get("description"));
                item.addProperty("app_name", str(exp, "app"));
                exps.add(item);
            }
            JsonObject response = new JsonObject();
            response.add("category", category);
            response.add("experiments", exps);
            return okWith(response);
        }
        return error(404, "Unknown branded lab category");
    }

    // ------------------------------------------------------------------------------------------------
    // Quizzes
    // ------------------------------------------------------------------------------------------------

    private double bestScore(String userId, String quizId) {
        double best = 0;
        for (JsonObject ex : executions.values()) {
            if (str(ex, "user_id").equals(userId) && str(ex, "quiz_id").equals(quizId) && bool(ex, "finished")) {
                best = Math.max(best, ex.get("score").getAsDouble());
            }
        }
        return best;
    }

    private Reply quizList(Request r) {
        String userId = r.param("user_id");
        JsonArray list = new JsonArray();
        for (JsonObject quiz : quizzes.values()) {
            if (bool(quiz, "evaluation")) continue;
            JsonObject item = new JsonObject();
            item.addProperty("id", str(quiz, "id"));
            item.add("title", quiz.get("title"));
            item.addProperty("thumbnail_url", str(quiz, "thumbnail_url"));
            item.add("time", quiz.get("time"));
            item.addProperty("user_score", bestScore(userId == null ? "" : userId, str(quiz, "id")));
            list.add(item);
        }
        JsonObject response = new JsonObject();
        response.add("quizzes", list);
        return okWith(response);
    }

    private Reply quizFromCode(Request r) {
        String code = require(r, "quiz_code").trim();
        String userId = r.param("user_id");
        for (JsonObject quiz : quizzes.values()) {
            if (!str(quiz, "code").equalsIgnoreCase(code) || code.isEmpty()) continue;
            for (JsonObject ex : executions.values()) {
                if (str(ex, "user_id").equals(userId) && str(ex, "quiz_id").equals(str(quiz, "id")) && bool(ex, "finished")) {
                    return error(490, "Evaluation already answered");
                }
            }
            JsonObject response = new JsonObject();
            response.addProperty("quiz_id", str(quiz, "id"));
            return okWith(response);
        }
        return error(404, "Unknown quiz code");
    }

    private Reply quizProfile(String id) {
        JsonObject quiz = quizzes.get(id);
        if (quiz == null) return error(404, "Unknown quiz");
        JsonObject out = new JsonObject();
        for (String field : new String[]{"id", "title", "description", "time", "profile_url"}) out.add(field, quiz.get(field));
        JsonArray ids = new JsonArray();
        for (JsonElement q : quiz.getAsJsonArray("questions")) ids.add(str(q, "id"));
        out.add("questions", ids);
        JsonObject response = new JsonObject();
        response.add("quiz", out);
        return okWith(response);
    }

    private Reply question(String id) {
        JsonObject q = questions.get(id);
        if (q == null) return error(404, "Unknown question");
        JsonObject out = q.deepCopy();
        out.remove("quiz_id");
        JsonObject response = new JsonObject();
        response.add("question", out);
        return okWith(response);
    }

    private Reply startExecution(Request r) {
        String userId = require(r, "user_id");
        JsonObject quiz = quizzes.get(require(r, "quiz_id"));
        if (!users.containsKey(userId)) return error(480, "User not found");
        if (quiz == null) return error(404, "Unknown quiz");
        JsonObject ex = new JsonObject();
        ex.addProperty("id", UUID.randomUUID().toString());
        ex.addProperty("user_id", userId);
        ex.addProperty("quiz_id", str(quiz, "id"));
        ex.addProperty("finished", false);
        ex.add("answers", new JsonObject());
        executions.put(str(ex, "id"), ex);
        JsonObject response = new JsonObject();
        response.addProperty("quiz_execution_id", str(ex, "id"));
        return okWith(response);
    }

    private Reply submitAnswer(Request r) {
        String userId = require(r, "user_id");
        String optionId = require(r, "question_option_id");
        JsonObject ex = executions.get(require(r, "quiz_execution_id"));
        if (ex == null) return error(404, "Unknown quiz execution");
        if (!str(ex, "user_id").equals(userId)) return error(401, "Execution belongs to another user");
        if (bool(ex, "finished")) return error(410, "Execution already finished");
        for (JsonElement q : quizzes.get(str(ex, "quiz_id")).getAsJsonArray("questions")) {
            for (JsonElement option : q.getAsJsonObject().getAsJsonArray("options")) {
                if (!str(option, "id").equals(optionId)) continue;
                JsonObject answers = ex.getAsJsonObject("answers");
                if (answers.has(str(q, "id"))) return error(409, "Question already answered");
                JsonObject answer = new JsonObject();
                answer.addProperty("question_option_id", optionId);
                answer.addProperty("is_correct", bool(option.getAsJsonObject(), "is_correct"));
                answer.addProperty("milliseconds_took", r.param("milliseconds_took") == null ? 0 : Double.parseDouble(r.param("milliseconds_took")));
                answers.add(str(q, "id"), answer);
                return reply(ok("Answer recorded"));
            }
        }
        return error(404, "Option does not belong to this quiz");
    }

    private Reply finishExecution(Request r) {
        String userId = require(r, "user_id");
        JsonObject ex = executions.get(require(r, "quiz_execution_id"));
        if (ex == null) return error(404, "Unknown quiz execution");
        if (!str(ex, "user_id").equals(userId)) return error(401, "Execution belongs to another user");
        if (bool(ex, "finished")) return error(409, "Execution already finished");
        int total = quizzes.get(str(ex, "quiz_id")).getAsJsonArray("questions").size();
        int correct = 0;
        for (Map.Entry<String, JsonElement> a : ex.getAsJsonObject("answers").entrySet()) {
            if (a.getValue().getAsJsonObject().get("is_correct").getAsBoolean()) correct++;
        }
        double score = total == 0 ? 0 : Math.round(correct * 1000.0 / total) / 10.0;
        ex.addProperty("finished", true);
        ex.addProperty("score", score);
        ex.addProperty("execution_time", r.param("execution_time") == null ? 0 : Double.parseDouble(r.param("execution_time")));
        JsonObject response = new JsonObject();
        response.addProperty("quiz_execution_id", str(ex, "id"));
        response.addProperty("correct_answers", correct);
        response.addProperty("total_questions", total);
        response.addProperty("answered_questions", ex.getAsJsonObject("answers").size());
        response.addProperty("score", score);
        return okWith(response);
    }

    // ------------------------------------------------------------------------------------------------
    // MailChimp newsletter list (same server, path /3.0/lists/{id}/members/)
    // ------------------------------------------------------------------------------------------------

    private Reply mailChimpSubscribe(String listId, Request r) {
        // Any non-blank Authorization header is accepted here, whereas Mailchimp checks the API
        // key and answers 401 for one that is wrong.
        if (r.header("Authorization") == null || r.header("Authorization").isBlank()) {
            JsonObject out = new JsonObject();
            out.addProperty("status", "401");
            out.addProperty("title", "API Key Missing");
            out.addProperty("detail", "Send the API key in the Authorization header");
            return reply(401, out);
        }
        String email = require(r, "email_address").trim().toLowerCase(Locale.ROOT);
        Map<String, JsonObject> members = mailingLists.computeIfAbsent(listId, k -> new LinkedHashMap<>());
        // Mailchimp answers a duplicate address with HTTP 400 and the same title "Member Exists";
        // here only the JSON's status field says 400.
        if (members.containsKey(email)) {
            // the app reads "status" == "400" from the parsed answer, so the refusal comes back with HTTP 200
            JsonObject out = new JsonObject();
            out.addProperty("status", "400");
            out.addProperty("title", "Member Exists");
            out.addProperty("detail", email + " is already a list member.");
            return reply(out);
        }
        JsonObject member = new JsonObject();
        // Mailchimp's member id is the MD5 hex of the lowercased address. nameUUIDFromBytes also
        // uses MD5 but sets version bits and adds dashes, so the id made here differs from
        // Mailchimp's.
        member.addProperty("id", UUID.nameUUIDFromBytes(email.getBytes(StandardCharsets.UTF_8)).toString());
        member.addProperty("email_address", email);
        // Mailchimp requires status when a member is added, but this stub defaults a missing one
        // to "subscribed".
        member.addProperty("status", r.param("status") == null ? "subscribed" : r.param("status"));
        member.addProperty("list_id", listId);
        if (r.body.has("merge_fields")) member.add("merge_fields", r.body.get("merge_fields"));
        members.put(email, member);
        // The member returned here holds only id, address, status, list id and merge fields, far
        // fewer fields than Mailchimp returns.
        return reply(member);
    }

    // ------------------------------------------------------------------------------------------------
    // Images: generated PNGs so thumbnails and banners show without outside hosts
    // ------------------------------------------------------------------------------------------------

    private static byte[] png(String name) {
        int hash = name.hashCode();
        BufferedImage img = new BufferedImage(96, 64, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(80 + (hash & 0x7f), 80 + ((hash >> 8) & 0x7f), 80 + ((hash >> 16) & 0x7f)));
        g.fillRect(0, 0, 96, 64);
        g.setColor(Color.WHITE);
        g.fillOval(30, 14, 36, 36);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    private static String pngBase64(String url) {
        return url.isEmpty() ? "" : Base64.getEncoder().encodeToString(png(url.substring(url.lastIndexOf('/') + 1)));
    }

    private static Reply image(String name) {
        if (!name.endsWith(".png")) return error(404, "Only .png images");
        Reply reply = new Reply();
        reply.bytes = png(name);
        reply.contentType = "image/png";
        return reply;
    }

    // ------------------------------------------------------------------------------------------------
    // Helpers
    // ------------------------------------------------------------------------------------------------

    /** Picks the request's language from texts given as {"EN": ..., "ES": ...}; English otherwise. */
    static JsonElement localize(JsonElement element, String language) {
        if (element == null) return null;
        if (element.isJsonArray()) {
            JsonArray out = new JsonArray();
            for (JsonElement e : element.getAsJsonArray()) out.add(localize(e, language));
            return out;
        }
        if (!element.isJsonObject()) return element;
        JsonObject obj = element.getAsJsonObject();
        boolean texts = obj.size() > 0 && obj.has("EN");
        for (String key : obj.keySet()) texts &= key.matches("[A-Z]{2}") && obj.get(key).isJsonPrimitive();
        if (texts) return obj.has(language) ? obj.get(language) : obj.get("EN");
        JsonObject out = new JsonObject();
        for (Map.Entry<String, JsonElement> e : obj.entrySet()) out.add(e.getKey(), localize(e.getValue(), language));
        return out;
    }

    private static String require(Request r, String name) {
        String value = r.param(name);
        if (value == null || value.isEmpty()) throw new BackendServer.BadRequest("Missing parameter " + name);
        return value;
    }

    static String str(JsonElement obj, String field) {
        JsonElement value = obj.getAsJsonObject().get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    static boolean bool(JsonElement obj, String field) {
        JsonElement value = obj.getAsJsonObject().get(field);
        return value != null && !value.isJsonNull() && value.getAsBoolean();
    }

    static JsonObject ok(String message) {
        JsonObject out = new JsonObject();
        out.addProperty("code", "200");
        out.addProperty("status", "success");
        out.addProperty("message", message);
        return out;
    }

    private static Reply okWith(JsonObject response) {
        JsonObject out = ok("OK");
        out.add("response", response);
        return reply(out);
    }

    private static Reply reply(JsonObject json) {
        return reply(200, json);
    }

    private static Reply reply(int status, JsonObject json) {
        Reply reply = new Reply();
        reply.status = status;
        reply.json = json;
        return reply;
    }

    static Reply error(int status, String message) {
        JsonObject out = new JsonObject();
        out.addProperty("code", String.valueOf(status));
        out.addProperty("status", "error");
        out.addProperty("message", message);
        return reply(status, out);
    }

    private static Reply notAllowed() {
        return error(405, "Method not allowed");
    }

    // read-only views for tests

    public synchronized JsonObject user(String id) {
        return users.containsKey(id) ? users.get(id).deepCopy() : null;
    }

    public synchronized List<JsonObject> sentMails() {
        return new ArrayList<>(outbox);
    }

    public synchronized Map<String, JsonObject> listMembers(String listId) {
        return new LinkedHashMap<>(mailingLists.getOrDefault(listId, Map.of()));
    }
}
