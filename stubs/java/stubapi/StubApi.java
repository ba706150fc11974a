// Stand-in for the app's web API (the five POST endpoints of RestAPIService), which can't be
// reached here. It answers from a JSON data file, computing each answer from the data and the
// request. Run: StubApi [port] [data file], by default 8080 and stubs/data.json.
package stubapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.function.Function;
import java.util.function.Predicate;

/**
 * Reads the data file once at start and serves five POST paths, each routed through answer, which
 * refuses other methods with 405 and reads a blank body as an empty object. A Refusal is sent with
 * its own status, any other runtime error as 400, both with a {"msg"} body; anything else gets 200
 * with the endpoint's JSON. Search joins one predicate per present request key and keeps the
 * activities of the "actividades" array that pass them all. Geoclose keeps those within dist km by
 * the haversine formula, sorted nearest first. Both page their results through activitiesAnswer,
 * whose "config" entry reports page, page size, totals and page count.
 */
public class StubApi {

    public static final int DEFAULT_PORT = 8080;
    public static final String DEFAULT_DATA = "stubs/data.json";
    private static final double EARTH_RADIUS_KM = 6371.0;
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-M-d");

    private final JsonObject data;

    private StubApi(JsonObject data) {
        this.data = data;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        Path file = Paths.get(args.length > 1 ? args[1] : DEFAULT_DATA);
        HttpServer server = start(port, file);
        System.out.println("Stub API on http://127.0.0.1:" + server.getAddress().getPort() + "/ from " + file);
    }

    /**
     * Starts the API on the loopback address; port 0 takes a free one.
     */
    public static HttpServer start(int port, Path dataFile) throws IOException {
        StubApi api = new StubApi(JsonParser.parseString(Files.readString(dataFile)).getAsJsonObject());
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/s.filtros.php", exchange -> api.answer(exchange, api::filters));
        server.createContext("/s.buscar.php", exchange -> api.answer(exchange, api::search));
        server.createContext("/s.geoclose.php", exchange -> api.answer(exchange, api::geoclose));
        server.createContext("/s.det_actividad.php", exchange -> api.answer(exchange, api::detail));
        server.createContext("/s.organizadoresByType.php", exchange -> api.answer(exchange, api::organizers));
        server.start();
        return server;
    }

    /**
     * A request the API refuses, answered with its status and {"msg": message}.
     */
    private static class Refusal extends RuntimeException {
        final int status;

        Refusal(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private void answer(HttpExchange exchange, Function<JsonObject, JsonObject> endpoint) throws IOException {
        int status = 200;
        JsonObject body;
        try (InputStream in = exchange.getRequestBody()) {
            if (!"POST".equals(exchange.getRequestMethod())) {
                throw new Refusal(405, "Only POST is answered");
            }
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            body = endpoint.apply(text.isBlank() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject());
        } catch (Refusal refusal) {
            status = refusal.status;
            body = message(refusal.getMessage());
        } catch (RuntimeException e) {
            status = 400;
            body = message("Bad request: " + e);
        }
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static JsonObject message(String text) {
        JsonObject msg = new JsonObject();
        msg.addProperty("msg", text);
        return msg;
    }

    private JsonObject filters(JsonObject request) {
        JsonArray filtros = new JsonArray();
        filtros.add(data.get("filtros"));
        JsonObject answer = new JsonObject();
        answer.add("filtros", filtros);
        return answer;
    }

    private JsonObject organizers(JsonObject request) {
        JsonArray organizadores = data.getAsJsonArray("organizadores");
        JsonObject answer = listAnswer(organizadores.size(), 1, Math.max(organizadores.size(), 1), organizadores.size());
        answer.add("organizadores", organizadores);
        return answer;
    }

    private JsonObject detail(JsonObject request) {
        String id = text(request, "id");
        for (JsonObject activity : activities()) {
            if (activity.get("id").getAsString().equals(id)) {
                JsonArray actividad = new JsonArray();
                actividad.add(activity);
                JsonObject answer = new JsonObject();
                answer.add("actividad", actividad);
                return answer;
            }
        }
        throw new Refusal(404, "No existe la actividad " + id);
    }

    /**
     * The activities within dist km of lat, lng, nearest first.
     */
    private JsonObject geoclose(JsonObject request) {
        double lat = request.get("lat").getAsDouble();
        double lng = request.get("lng").getAsDouble();
        double dist = request.get("dist").getAsDouble();
        List<JsonObject> near = new ArrayList<>();
        for (JsonObject activity : activities()) {
            if (distanceKm(lat, lng, activity) <= dist) {
                near.add(activity);
            }
        }
        near.sort(Comparator.comparingDouble(activity -> distanceKm(lat, lng, activity)));
        return activitiesAnswer(near, Math.max(near.size(), 1), 1);
    }

    private static double distanceKm(double lat, double lng, JsonObject activity) {
        double lat1 = Math.toRadians(lat);
        double lat2 = Math.toRadians(activity.get("lat").getAsDouble());
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(activity.get("lng").getAsDouble() - lng);
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * EARTH_RADIUS_KM * Math.asin(Math.sqrt(h));
    }

    /**
     * The activities that match every criterion of the request; an absent one matches all. c
     * activities a page, page p.
     */
    private JsonObject search(JsonObject request) {
        List<Predicate<JsonObject>> criteria = new ArrayList<>();
        String keyword = text(request, "b_clave");
        if (keyword != null) {
            String word = keyword.toLowerCase(Locale.ROOT);
            criteria.add(a -> (a.get("titulo").getAsString() + " " + a.get("descripcion").getAsString())
                    .toLowerCase(Locale.ROOT).contains(word));
        }
        addEquals(criteria, request, "b_lugar", "municipioId");
        addEquals(criteria, request, "b_tematica", "tematicaId");
        addEquals(criteria, request, "b_tipoAct", "tipoActividadId");
        addEquals(criteria, request, "b_resPrevia", "reservaPrevia");
        addEquals(criteria, request, "b_accMovRed", "accMovReducida");
        addAnyId(criteria, request, "b_disciplina", a -> a.getAsJsonArray("disciplinas"));
        addAnyId(criteria, request, "b_organiza", a -> a.getAsJsonArray("organiza"));
        addAnyId(criteria, request, "b_tipo_publico_individual", a -> a.getAsJsonObject("publicos").getAsJsonArray("individual"));
        addAnyId(criteria, request, "b_tipo_publico_grupal", a -> a.getAsJsonObject("publicos").getAsJsonArray("grupal"));
        String from = text(request, "b_rfecha_desde");
        String to = text(request, "b_rfecha_hasta");
        if (from != null || to != null) {
            LocalDate first = from == null ? LocalDate.MIN : LocalDate.parse(from, DAY);
            LocalDate last = to == null ? LocalDate.MAX : LocalDate.parse(to, DAY);
            criteria.add(a -> {
                for (JsonElement fecha : a.getAsJsonArray("fechas")) {
                    LocalDate day = LocalDate.parse(fecha.getAsJsonObject().get("fecha").getAsString(), DAY);
                    if (!day.isBefore(first) && !day.isAfter(last)) {
                        return true;
                    }
                }
                return false;
            });
        }
        String hourFrom = text(request, "b_rhora_desde");
        if (hourFrom != null) {
            criteria.add(a -> !hours(a)[0].isBefore(LocalTime.parse(hourFrom)));
        }
        String hourTo = text(request, "b_rhora_hasta");
        if (hourTo != null) {
            criteria.add(a -> !hours(a)[1].isAfter(LocalTime.parse(hourTo)));
        }

        List<JsonObject> found = new ArrayList<>();
        for (JsonObject activity : activities()) {
            if (criteria.stream().allMatch(criterion -> criterion.test(activity))) {
                found.add(activity);
            }
        }
        int perPage = request.has("c") ? request.get("c").getAsInt() : Math.max(found.size(), 1);
        int page = request.has("p") ? request.get("p").getAsInt() : 1;
        return activitiesAnswer(found, perPage, page);
    }

    /**
     * Start and end of an activity's "horas", "HH:mm-HH:mm".
     */
    private static LocalTime[] hours(JsonObject activity) {
        String[] parts = activity.get("horas").getAsString().split("-");
        return new LocalTime[]{LocalTime.parse(parts[0].trim()), LocalTime.parse(parts[1].trim())};
    }

    private static void addEquals(List<Predicate<JsonObject>> criteria, JsonObject request, String key, String field) {
        String wanted = text(request, key);
        if (wanted != null) {
            int value = Integer.parseInt(wanted);
            criteria.add(a -> a.get(field).getAsInt() == value);
        }
    }

    private static void addAnyId(List<Predicate<JsonObject>> criteria, JsonObject request, String key, Function<JsonObject, JsonArray> list) {
        String wanted = text(request, key);
        if (wanted != null) {
            int value = Integer.parseInt(wanted);
            criteria.add(a -> {
                for (JsonElement item : list.apply(a)) {
                    if (item.getAsJsonObject().get("id").getAsInt() == value) {
                        return true;
                    }
                }
                return false;
            });
        }
    }

    /**
     * A request's value as text; null where the key is absent or null.
     */
    private static String text(JsonObject request, String key) {
        JsonElement value = request.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private List<JsonObject> activities() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement activity : data.getAsJsonArray("actividades")) {
            list.add(activity.getAsJsonObject());
        }
        return list;
    }

    /**
     * Page p, of perPage activities, of the found ones.
     */
    private static JsonObject activitiesAnswer(List<JsonObject> found, int perPage, int page) {
        int start = Math.min(found.size(), (page - 1) * perPage);
        JsonArray actividades = new JsonArray();
        found.subList(start, Math.min(found.size(), start + perPage)).forEach(actividades::add);
        JsonObject answer = listAnswer(found.size(), page, perPage, actividades.size());
        answer.add("actividades", actividades);
        return answer;
    }

    private static JsonObject listAnswer(int total, int page, int perPage, int shown) {
        JsonObject config = message("OK");
        config.addProperty("pagina", String.valueOf(page));
        config.addProperty("cantidad", String.valueOf(perPage));
        config.addProperty("resTotales", total);
        config.addProperty("cantPaginas", (total + perPage - 1) / perPage);
        config.addProperty("resMostrados", shown);
        JsonArray configs = new JsonArray();
        configs.add(config);
        JsonObject answer = new JsonObject();
        answer.add("config", configs);
        return answer;
    }
}
