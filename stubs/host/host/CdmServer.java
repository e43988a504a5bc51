// Stand-in for the CDM SOAP scanner service (setting IDENTITY_VIE_URL_SERVICE): DoLogon, GetData
// (TOBT/TSAT) and SetTOBT. It answers from the data file (cdmUsers, flights, tsatMinutes) and from
// the TOBTs it was sent. Runs on loopback for tests and the start command.
package host;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.time.LocalDateTime;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CdmServer {

	private static final String ENVELOPE_START = "<s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\"><s:Body>";
	private static final String ENVELOPE_END = "</s:Body></s:Envelope>";
	private static final String NAMESPACE = "http://cdm.viennaairport.com/scanner";

	private final JsonObject data;

	/** TOBTs set with SetTOBT, by key "flight number date", e.g. "OS123 2026-12-17". */
	private final Map<String, Tobt> tobts = new ConcurrentHashMap<>();

	private HttpServer server;

	private static class Tobt {
		final String tobt;
		final int status;

		Tobt(String tobt, int status) {
			this.tobt = tobt;
			this.status = status;
		}
	}

	public CdmServer() throws IOException {
		this(ConsoleServer.DEFAULT_DATA);
	}

	public CdmServer(String dataFile) throws IOException {
		this.data = ConsoleServer.readData(Paths.get(dataFile));
	}

	/** Binds to 127.0.0.1 on a free port and returns the port. */
	public int start() throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
		server.createContext("/", this::handle);
		server.start();
		return getPort();
	}

	public int getPort() {
		return server.getAddress().getPort();
	}

	/** The value for IDENTITY_VIE_URL_SERVICE; any path is served. */
	public String getUrl() {
		return "http://127.0.0.1:" + getPort();
	}

	public void stop() {
		if (server != null) server.stop(0);
	}

	/** The TOBT currently held for the flight and date ("yyyy-MM-dd"), or null for an unknown flight. */
	public String tobt(String flightNumber, String date) {
		Tobt held = tobts.get(flightNumber + " " + date);
		if (held != null) return held.tobt;
		LocalDateTime scheduled = scheduled(flightNumber, date);
		return scheduled == null ? null : scheduled.format(ConsoleServer.DATE_FORMAT);
	}

	/** The TSAT: the TOBT plus tsatMinutes from the data file, or null for an unknown flight. */
	public String tsat(String flightNumber, String date) {
		String tobt = tobt(flightNumber, date);
		if (tobt == null) return null;
		return LocalDateTime.parse(tobt, ConsoleServer.DATE_FORMAT).plusMinutes(data.get("tsatMinutes").getAsLong())
				.format(ConsoleServer.DATE_FORMAT);
	}

	/** The TobtStatus sent with SetTOBT (3 confirmed, 2 manual), or null if none was sent. */
	public Integer tobtStatus(String flightNumber, String date) {
		Tobt held = tobts.get(flightNumber + " " + date);
		return held == null ? null : held.status;
	}

	public String describe() {
		StringBuilder sb = new StringBuilder("CDM stand-in " + (server != null ? getUrl() : "(not started)"));
		sb.append(String.format(": %d CDM users, TSAT = TOBT + %s min", data.getAsJsonArray("cdmUsers").size(), data.get("tsatMinutes")));
		for (Map.Entry<String, Tobt> e : tobts.entrySet()) {
			sb.append("; ").append(e.getKey()).append(" TOBT ").append(e.getValue().tobt).append(" status ").append(e.getValue().status);
		}
		return sb.toString();
	}

	// --- requests -----------------------------------------------------------------------------

	private void handle(HttpExchange ex) throws IOException {
		try {
			String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
			// SOAPAction ends with the operation, e.g. ".../IScannerService/GetData"; else the body tells.
			String action = ex.getRequestHeaders().getFirst("SOAPAction");
			String operation = action != null ? action.replace("\"", "").replaceAll(".*/", "") : "";
			if (operation.isEmpty()) {
				Matcher m = Pattern.compile("<(?:\\w+:)?(DoLogon|GetData|SetTOBT)>").matcher(body);
				if (m.find()) operation = m.group(1);
			}

			switch (operation) {
				case "DoLogon":
					doLogon(ex, body);
					break;
				case "GetData":
					getData(ex, body);
					break;
				case "SetTOBT":
					setTobt(ex, body);
					break;
				default:
					fault(ex, "Unbekannte Operation.");
			}
		} catch (RuntimeException e) {
			e.printStackTrace();
			fault(ex, "Interner Fehler.");
		} finally {
			ex.close();
		}
	}

	/** The CDM user id for UserName and PassWord, or -1. */
	private void doLogon(HttpExchange ex, String body) throws IOException {
		int userId = -1;
		for (JsonElement u : data.getAsJsonArray("cdmUsers")) {
			JsonObject o = u.getAsJsonObject();
			if (o.get("userName").getAsString().equals(element(body, "UserName"))
					&& o.get("passWord").getAsString().equals(element(body, "PassWord"))) {
				userId = o.get("userId").getAsInt();
			}
		}
		reply(ex, "<DoLogonResponse xmlns=\"" + NAMESPACE + "\"><DoLogonResult>" + userId + "</DoLogonResult></DoLogonResponse>");
	}

	/** TOBT and TSAT of FlightNumber on the date of FlightDate; a fault for an unknown flight. */
	private void getData(HttpExchange ex, String body) throws IOException {
		String flightNumber = element(body, "FlightNumber");
		String date = datePart(element(body, "FlightDate"));
		String tobt = tobt(flightNumber, date);
		if (tobt == null) {
			fault(ex, "Flug nicht gefunden.");
			return;
		}
		reply(ex, "<GetDataResponse xmlns=\"" + NAMESPACE + "\"><GetDataResult"
				+ " xmlns:a=\"http://schemas.datacontract.org/2004/07/CDM.Interfaces.Scanner\""
				+ " xmlns:i=\"http://www.w3.org/2001/XMLSchema-instance\">"
				+ "<a:FlightNumber>" + escape(flightNumber) + "</a:FlightNumber>"
				+ "<a:Returncode>0</a:Returncode><a:ReturnMessage/>"
				+ "<a:TOBT>" + tobt + "</a:TOBT>"
				+ "<a:TSAT>" + tsat(flightNumber, date) + "</a:TSAT>"
				+ "</GetDataResult></GetDataResponse>");
	}

	/** Keeps TOBT and TobtStatus for FlightIdentifier on the date of FlightDate. */
	private void setTobt(HttpExchange ex, String body) throws IOException {
		String flightNumber = element(body, "FlightIdentifier");
		String date = datePart(element(body, "FlightDate"));
		if (scheduled(flightNumber, date) == null) {
			fault(ex, "Flug nicht gefunden.");
			return;
		}
		tobts.put(flightNumber + " " + date, new Tobt(element(body, "TOBT"), Integer.parseInt(element(body, "TobtStatus"))));
		reply(ex, "<SetTOBTResponse xmlns=\"" + NAMESPACE + "\"/>");
	}

	// --- helpers --------------------------------------------------------------------------------

	/** The schedule time of the data file's flight with this number on this date, or null. */
	private LocalDateTime scheduled(String flightNumber, String date) {
		for (JsonElement f : data.getAsJsonArray("flights")) {
			JsonObject o = f.getAsJsonObject();
			LocalDateTime scheduled = ConsoleServer.scheduleDate(o);
			if ((o.get("airlineCode").getAsString() + o.get("flightNumber").getAsString()).equals(flightNumber)
					&& scheduled.toLocalDate().toString().equals(date)) {
				return scheduled;
			}
		}
		return null;
	}

	private static String datePart(String dateTime) {
		return dateTime == null || dateTime.length() < 10 ? "" : dateTime.substring(0, 10);
	}

	/** The text of the first element with this local name, whatever its prefix, unescaped; or null. */
	private static String element(String xml, String name) {
		Matcher m = Pattern.compile("<(?:\\w+:)?" + name + ">(.*?)</(?:\\w+:)?" + name + ">").matcher(xml);
		if (!m.find()) return null;
		return m.group(1).replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"")
				.replace("&#39;", "'").replace("&apos;", "'").replace("&amp;", "&");
	}

	private static String escape(String text) {
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	private static void reply(HttpExchange ex, String bodyContent) throws IOException {
		ConsoleServer.send(ex, 200, "text/xml; charset=utf-8", (ENVELOPE_START + bodyContent + ENVELOPE_END).getBytes(StandardCharsets.UTF_8));
	}

	/** A SOAP fault with HTTP 500; the app reads the status as failure. */
	private static void fault(HttpExchange ex, String text) throws IOException {
		ConsoleServer.send(ex, 500, "text/xml; charset=utf-8", (ENVELOPE_START + "<s:Fault><faultcode>s:Client</faultcode><faultstring>"
				+ escape(text) + "</faultstring></s:Fault>" + ENVELOPE_END).getBytes(StandardCharsets.UTF_8));
	}

}
