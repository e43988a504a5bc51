// Stand-in for the console REST server (setting IDENTITY_DPH_URL_CONSOLE): sign-in, master data,
// checklist criteria and images, and the uploads of checklists, services and baggage. It answers
// from its data file (stubs/data/console.json) and keeps what the app sends. Runs on loopback for
// tests and the start command.
package host;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class ConsoleServer {

	public static final String DEFAULT_DATA = "stubs/data/console.json";

	/** The app's Gson date format (VolleyConfiguration): no zone, the device's default zone. */
	static final DateTimeFormatter DATE_FORMAT = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");

	private static final String API = "/apiv1/";

	private final Path dataFile;
	private final JsonObject data;
	private final SecureRandom random = new SecureRandom();

	/** Issued tokens and the user name each was issued to. */
	private final Map<String, String> tokens = new ConcurrentHashMap<>();

	/** Accepted POST bodies per kind: luggage, luggageSpecial, criteria, invoice. */
	private final Map<String, List<Received>> received = new ConcurrentHashMap<>();

	private HttpServer server;

	private static class Received {
		final String user;
		final JsonObject body;

		Received(String user, JsonObject body) {
			this.user = user;
			this.body = body;
		}
	}

	public ConsoleServer() throws IOException {
		this(DEFAULT_DATA);
	}

	public ConsoleServer(String dataFile) throws IOException {
		this.dataFile = Paths.get(dataFile);
		this.data = readData(this.dataFile);
	}

	/** Binds to 127.0.0.1 on a free port and returns the port. */
	public int start() throws IOException {
		return start(0);
	}

	/**
	 * Binds to 127.0.0.1 on the given port (0: a free one) and returns the port. After stop() this
	 * brings the server back where the app's settings point, with the tokens it issued and what
	 * it received (for tests of a console that was away for a while).
	 */
	public int start(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
		server.createContext("/", this::handle);
		server.start();
		return getPort();
	}

	public int getPort() {
		return server.getAddress().getPort();
	}

	/** The value for IDENTITY_DPH_URL_CONSOLE, without a trailing slash. */
	public String getUrl() {
		return "http://127.0.0.1:" + getPort();
	}

	public void stop() {
		if (server != null) server.stop(0);
	}

	/** The accepted bodies of one kind (luggage, luggageSpecial, criteria, invoice), oldest first. */
	public List<JsonObject> received(String kind) {
		List<JsonObject> bodies = new ArrayList<>();
		for (Received r : received.getOrDefault(kind, new ArrayList<>())) bodies.add(r.body);
		return bodies;
	}

	/** The signed-in user of each body of received(kind), in the same order. */
	public List<String> receivedUsers(String kind) {
		List<String> users = new ArrayList<>();
		for (Received r : received.getOrDefault(kind, new ArrayList<>())) users.add(r.user);
		return users;
	}

	public String describe() {
		StringBuilder sb = new StringBuilder("Console stand-in " + (server != null ? getUrl() : "(not started)"));
		sb.append(String.format(": %d users, %d airlines, %d services, %d flights, %d criteria from %s",
				data.getAsJsonArray("users").size(), data.getAsJsonArray("airlines").size(),
				data.getAsJsonArray("services").size(), data.getAsJsonArray("flights").size(),
				data.getAsJsonArray("criteria").size(), dataFile));
		sb.append("; tokens issued to ").append(tokens.values());
		for (String kind : new String[] {"luggage", "luggageSpecial", "criteria", "invoice"}) {
			sb.append("; ").append(kind).append(": ").append(received(kind).size());
		}
		return sb.toString();
	}

	// --- requests -----------------------------------------------------------------------------

	private void handle(HttpExchange ex) throws IOException {
		try {
			String method = ex.getRequestMethod();
			String path = ex.getRequestURI().getPath();

			if (method.equals("POST") && path.equals(API + "auth/login")) {
				login(ex);
				return;
			}

			String user = tokens.get(bearer(ex));
			if (user == null) {
				fail(ex, 401, "Nicht autorisiert.");
				return;
			}

			if (method.equals("GET")) {
				if (path.equals(API + "serviceAccounting/listBillableAirlines")) {
					sendJson(ex, data.getAsJsonArray("airlines"));
				} else if (path.equals(API + "services/listServices")) {
					sendJson(ex, data.getAsJsonArray("services"));
				} else if (path.equals(API + "flights/listScheduled")) {
					sendJson(ex, flights());
				} else if (path.startsWith(API + "checklist/getCriteria/")) {
					criteria(ex, path.substring((API + "checklist/getCriteria/").length()));
				} else if (path.startsWith(API + "checklist/getImage/")) {
					image(ex, path.substring((API + "checklist/getImage/").length()));
				} else {
					fail(ex, 404, "Nicht gefunden.");
				}
			} else if (method.equals("POST")) {
				JsonObject body = JsonParser.parseString(readBody(ex)).getAsJsonObject();
				if (path.equals(API + "luggage/insert")) {
					keep(ex, "luggage", user, body);
				} else if (path.equals(API + "luggage/insertSpecial")) {
					keep(ex, "luggageSpecial", user, body);
				} else if (path.equals(API + "checklist/recordCriteria")) {
					if (flight(longOrNull(body.get("flight_oid"))) == null) fail(ex, 404, "Flug nicht gefunden.");
					else keep(ex, "criteria", user, body);
				} else if (path.equals(API + "serviceAccounting/recordInvoice")) {
					if (!servicesKnown(body.getAsJsonArray("services"))) fail(ex, 400, "Leistung nicht gefunden.");
					else if (flight(longOrNull(body.get("flight_oid"))) == null) fail(ex, 404, "Flug nicht gefunden.");
					else keep(ex, "invoice", user, body);
				} else {
					fail(ex, 404, "Nicht gefunden.");
				}
			} else {
				fail(ex, 405, "Methode nicht erlaubt.");
			}
		} catch (RuntimeException e) {
			e.printStackTrace();
			fail(ex, 500, "Serverfehler.");
		} finally {
			ex.close();
		}
	}

	/** Body WsAuthRequest {tenant, username, password, mdeId}; answer WsAuthentication or 401. */
	private void login(HttpExchange ex) throws IOException {
		JsonObject request = JsonParser.parseString(readBody(ex)).getAsJsonObject();
		JsonObject user = null;
		for (JsonElement u : data.getAsJsonArray("users")) {
			JsonObject o = u.getAsJsonObject();
			if (o.get("username").getAsString().equals(string(request, "username"))
					&& o.get("password").getAsString().equals(string(request, "password"))) {
				user = o;
				break;
			}
		}
		if (user == null) {
			fail(ex, 401, "Nicht autorisiert.");
			return;
		}

		String token = new BigInteger(130, random).toString(32);
		String username = user.get("username").getAsString();
		tokens.put(token, username);

		LocalDateTime now = LocalDateTime.now().withNano(0);
		JsonObject auth = new JsonObject();
		auth.addProperty("token", token);
		auth.addProperty("username", username);
		auth.addProperty("cdmUser", string(user, "cdmUser"));
		auth.addProperty("cdmPass", string(user, "cdmPass"));
		auth.addProperty("userId", user.get("userId").getAsLong());
		auth.addProperty("tenant", string(request, "tenant"));
		auth.add("permissions", user.getAsJsonArray("permissions"));
		auth.addProperty("mdeId", string(request, "mdeId"));
		auth.addProperty("issuedAt", now.format(DATE_FORMAT));
		auth.addProperty("notBefore", now.format(DATE_FORMAT));
		auth.addProperty("expiration", now.plusHours(12).format(DATE_FORMAT));
		sendJson(ex, auth);
	}

	/** WsFlight objects; the schedule date is today plus the flight's dayOffset, at its time. */
	private JsonArray flights() {
		JsonArray flights = new JsonArray();
		for (JsonElement f : data.getAsJsonArray("flights")) {
			JsonObject o = f.getAsJsonObject();
			JsonObject flight = new JsonObject();
			flight.addProperty("oid", o.get("oid").getAsLong());
			flight.addProperty("flightIdentifierFlightNumber", o.get("flightNumber").getAsString());
			flight.addProperty("flightIdentifierScheduleDate", scheduleDate(o).format(DATE_FORMAT));
			flight.addProperty("flightIdentifierAirlineCode", o.get("airlineCode").getAsString());
			flights.add(flight);
		}
		return flights;
	}

	/** The criteria listed for the flight, as WsCLCriteria objects; 404 for an unknown flight. */
	private void criteria(HttpExchange ex, String flightOid) throws IOException {
		JsonObject flight = flightOid.matches("\\d+") ? flight(Long.parseLong(flightOid)) : null;
		if (flight == null) {
			fail(ex, 404, "Flug nicht gefunden.");
			return;
		}
		JsonArray result = new JsonArray();
		for (JsonElement oid : flight.getAsJsonArray("criteria")) {
			for (JsonElement c : data.getAsJsonArray("criteria")) {
				if (c.getAsJsonObject().get("oid").equals(oid)) result.add(c);
			}
		}
		sendJson(ex, result);
	}

	/** A PNG from the data file's folder, if a criterion names it. */
	private void image(HttpExchange ex, String name) throws IOException {
		Path file = null;
		for (JsonElement c : data.getAsJsonArray("criteria")) {
			if (name.equals(string(c.getAsJsonObject(), "imageFilename"))) file = folder().resolve(name);
		}
		if (file == null || !Files.isRegularFile(file)) {
			fail(ex, 404, "Bilddatei nicht gefunden.");
			return;
		}
		send(ex, 200, "image/png", Files.readAllBytes(file));
	}

	/** Keeps an accepted POST body; the app reads an empty answer as success. */
	private void keep(HttpExchange ex, String kind, String user, JsonObject body) throws IOException {
		received.computeIfAbsent(kind, k -> new CopyOnWriteArrayList<>()).add(new Received(user, body));
		send(ex, 200, null, null);
	}

	private boolean servicesKnown(JsonArray services) {
		if (services == null) return true;
		for (JsonElement s : services) {
			boolean known = false;
			for (JsonElement service : data.getAsJsonArray("services")) {
				if (service.getAsJsonObject().get("oid").getAsLong() == s.getAsJsonObject().get("oid").getAsLong()) {
					known = true;
				}
			}
			if (!known) return false;
		}
		return true;
	}

	// --- helpers, also used by CdmServer --------------------------------------------------------

	static JsonObject readData(Path file) throws IOException {
		return JsonParser.parseString(new String(Files.readAllBytes(file), StandardCharsets.UTF_8)).getAsJsonObject();
	}

	/** Today (default zone) plus the flight's dayOffset, at its time "HH:mm". */
	static LocalDateTime scheduleDate(JsonObject flight) {
		return LocalDate.now().plusDays(flight.get("dayOffset").getAsLong()).atTime(LocalTime.parse(flight.get("time").getAsString()));
	}

	private Path folder() {
		Path parent = dataFile.getParent();
		return parent != null ? parent : Paths.get(".");
	}

	/** The data file's flight with this oid, or null. */
	private JsonObject flight(Long oid) {
		if (oid == null) return null;
		for (JsonElement f : data.getAsJsonArray("flights")) {
			if (f.getAsJsonObject().get("oid").getAsLong() == oid) return f.getAsJsonObject();
		}
		return null;
	}

	private static Long longOrNull(JsonElement e) {
		return e == null || e.isJsonNull() ? null : e.getAsLong();
	}

	private static String string(JsonObject o, String key) {
		JsonElement e = o.get(key);
		return e == null || e.isJsonNull() ? null : e.getAsString();
	}

	private static String bearer(HttpExchange ex) {
		String header = ex.getRequestHeaders().getFirst("Authorization");
		return header != null && header.startsWith("Bearer ") ? header.substring("Bearer ".length()) : "";
	}

	private static String readBody(HttpExchange ex) throws IOException {
		return new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
	}

	private static void sendJson(HttpExchange ex, JsonElement json) throws IOException {
		send(ex, 200, "application/json; charset=utf-8", json.toString().getBytes(StandardCharsets.UTF_8));
	}

	/**
	 * An error status with a short text. Not empty: with an empty error body, Volley on the JDK's
	 * HttpURLConnection (Robolectric) fails reading it and reports no status at all.
	 */
	private static void fail(HttpExchange ex, int status, String text) throws IOException {
		send(ex, status, "text/plain; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
	}

	/** A null body is sent as an empty body. */
	static void send(HttpExchange ex, int status, String contentType, byte[] body) throws IOException {
		if (contentType != null) ex.getResponseHeaders().set("Content-Type", contentType);
		ex.sendResponseHeaders(status, body == null ? -1 : body.length);
		if (body != null) {
			try (OutputStream out = ex.getResponseBody()) {
				out.write(body);
			}
		}
	}

}
