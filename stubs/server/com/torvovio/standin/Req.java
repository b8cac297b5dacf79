/*
 * Stand-in for the app's backend server (test support, not app code): reading a JSON request
 * body leniently (numbers may come as strings, lists as JSON arrays or as the string "[a, b]"),
 * and the error a call answers with.
 */
package com.torvovio.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;

final class Req {

    /** A failed call: answered as {success:false, errCode, errMsg} with HTTP 200. */
    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final String code;

        ApiError(String code, String msg) {
            super(msg);
            this.code = code;
        }

        ApiError(String msg) {
            this("BASE.001", msg);
        }
    }

    final JsonObject o;

    Req(JsonObject o) {
        this.o = o == null ? new JsonObject() : o;
    }

    static Req of(JsonElement e) {
        return new Req(e != null && e.isJsonObject() ? e.getAsJsonObject() : null);
    }

    boolean has(String key) {
        JsonElement e = o.get(key);
        return e != null && !e.isJsonNull();
    }

    /** A string, or null when absent; numbers and booleans as their text. */
    String str(String key) {
        JsonElement e = o.get(key);
        if (e == null || e.isJsonNull()) {
            return null;
        }
        if (e.isJsonPrimitive()) {
            JsonPrimitive p = e.getAsJsonPrimitive();
            if (p.isNumber()) {
                double d = p.getAsDouble();
                if (d == Math.rint(d) && Math.abs(d) < 1e15) {
                    return String.valueOf((long) d);
                }
                return p.getAsString();
            }
            return p.getAsString();
        }
        return e.toString();
    }

    /** A trimmed string, "" when absent. */
    String text(String key) {
        String s = str(key);
        return s == null ? "" : s.trim();
    }

    Double dbl(String key) {
        String s = str(key);
        if (s == null || s.trim().isEmpty()) {
            return null;
        }
        try {
            return Double.parseDouble(s.trim());
        } catch (NumberFormatException ex) {
            throw new ApiError("参数" + key + "格式不正确");
        }
    }

    int integer(String key, int def) {
        Double d = dbl(key);
        return d == null ? def : (int) Math.round(d);
    }

    /** The id of an entity: required, numeric. */
    int id(String key) {
        Double d = dbl(key);
        if (d == null) {
            throw new ApiError("缺少参数" + key);
        }
        return (int) Math.round(d);
    }

    Req obj(String key) {
        JsonElement e = o.get(key);
        return e != null && e.isJsonObject() ? new Req(e.getAsJsonObject()) : null;
    }

    /** Objects of an array; absent = empty. */
    List<Req> objs(String key) {
        List<Req> out = new ArrayList<>();
        JsonElement e = o.get(key);
        if (e != null && e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) {
                if (x.isJsonObject()) {
                    out.add(new Req(x.getAsJsonObject()));
                }
            }
        }
        return out;
    }

    /** A list of scalars sent as a JSON array or as the string "[a, b]"; absent = empty. */
    List<String> strings(String key) {
        List<String> out = new ArrayList<>();
        JsonElement e = o.get(key);
        if (e == null || e.isJsonNull()) {
            return out;
        }
        if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (JsonElement x : a) {
                if (x.isJsonNull()) {
                    continue;
                }
                JsonObject wrap = new JsonObject();
                wrap.add("v", x);
                String s = new Req(wrap).str("v");
                if (s != null && !s.trim().isEmpty()) {
                    out.add(s.trim());
                }
            }
            return out;
        }
        String s = str(key).trim();
        if (s.startsWith("[")) {
            s = s.substring(1);
        }
        if (s.endsWith("]")) {
            s = s.substring(0, s.length() - 1);
        }
        for (String part : s.split(",")) {
            String t = part.trim();
            if (t.length() >= 2 && t.startsWith("\"") && t.endsWith("\"")) {
                t = t.substring(1, t.length() - 1).trim();
            }
            if (!t.isEmpty()) {
                out.add(t);
            }
        }
        return out;
    }

    JsonElement raw(String key) {
        return o.get(key);
    }
}
