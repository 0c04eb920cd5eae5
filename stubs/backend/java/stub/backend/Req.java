// Stand-in for the app's backend, which can't be had: one API request (JSON body, caller) plus
// the small helpers every handler uses (type coercion, paging, map building, errors).
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class Req {
    /** A business error: answered as {"code":code,"success":false,"message":message}. */
    public static class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        public final int code;

        public Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    public final String path;
    public final JsonObject body;
    public final String token;
    public final State.User user; // null when anonymous or the token is unknown
    public final State state;

    public Req(State state, String path, JsonObject body, String token) {
        this.state = state;
        this.path = path;
        this.body = body;
        this.token = token;
        this.user = state.userByToken(token);
    }

    public static Fail fail(String message) {
        return new Fail(500, message);
    }

    /** The caller, or a 401 error. */
    public State.User me() {
        if (user != null) return user;
        throw new Fail(401, token.isEmpty() ? "请先登录" : "登录已失效，请重新登录");
    }

    // ---- reading the body (numbers may arrive as strings and the other way round) ----

    public String str(String key) {
        return str(body, key);
    }

    public static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || !e.isJsonPrimitive() ? "" : e.getAsString().trim();
    }

    public int num(String key, int def) {
        return num(body, key, def);
    }

    public static int num(JsonObject o, String key, int def) {
        double d = dbl(o, key, Double.NaN);
        return Double.isNaN(d) ? def : (int) Math.round(d);
    }

    public double dbl(String key, double def) {
        return dbl(body, key, def);
    }

    public static double dbl(JsonObject o, String key, double def) {
        String s = str(o, key);
        try {
            return s.isEmpty() ? def : Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public boolean bool(String key) {
        String s = str(key);
        return s.equalsIgnoreCase("true") || s.equals("1");
    }

    public JsonObject obj(String key) {
        JsonElement e = body.get(key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    /** The first array found at the top level of the body (request classes name it differently). */
    public JsonArray firstArray() {
        for (Map.Entry<String, JsonElement> e : body.entrySet()) {
            if (e.getValue().isJsonArray()) return e.getValue().getAsJsonArray();
        }
        return new JsonArray();
    }

    // ---- building answers ----

    /** {"dataList":[page of rows],"totalPages":n}, page 1-based. */
    public Map<String, Object> page(List<?> rows) {
        int size = Math.max(1, num("pageSize", 20));
        int page = Math.max(1, num("page", 1));
        int from = Math.min(rows.size(), (page - 1) * size);
        int to = Math.min(rows.size(), from + size);
        return map("dataList", new ArrayList<>(rows.subList(from, to)),
                "totalPages", (rows.size() + size - 1) / size);
    }

    public static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1] == null ? "" : kv[i + 1]);
        }
        return m;
    }

    public static String money(double v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }

    /** 138****1234 */
    public static String masked(String mobile) {
        return mobile.length() >= 11 ? mobile.substring(0, 3) + "****" + mobile.substring(7) : mobile;
    }
}
