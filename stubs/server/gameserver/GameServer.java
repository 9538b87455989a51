/*
 * A plain stand-in for the game's HTTP server, written for tests. It is not a rebuild of the
 * real server: it only keeps, in memory, trainers and their passwords, who is logged in, the
 * uploaded beasts, which beasts are in the arena, the battles worked out between them and the
 * barcode scans reported by the app. Nothing is saved.
 *
 * Run it alone (JDK only):
 *     java stubs/server/gameserver/GameServer.java 8080
 * then start the app's JVM with -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=8080; the app's fixed
 * host game-server.example then reaches this server as a proxy (tests hand its https addresses on
 * as plain HTTP). It also answers directly at http://127.0.0.1:8080/. Tests use start(0), port()
 * and stop().
 */
package gameserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.*;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.*;
import javax.imageio.ImageIO;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.helpers.DefaultHandler;

public class GameServer {
	private static final String XML = "text/xml; charset=UTF-8";

	private static class Weapon { String name; List<String> actions = new ArrayList<>(); }

	private static class Beast {
		String key, owner, name, race, image, signature, notes, xml;
		int level, healthPoints, attack, defence, xp;
		List<Weapon> weapons = new ArrayList<>();
	}

	private static class Battle { String battler1, battler2, xml; }

	private record Reply(int status, String type, byte[] body) {}

	private final HttpServer http;
	private final Map<String, String> trainers = new HashMap<>();
	private final Set<String> loggedIn = new HashSet<>();
	private final Map<String, Beast> beasts = new LinkedHashMap<>();
	private final Set<String> arena = new LinkedHashSet<>();
	private final Map<String, Battle> battles = new HashMap<>();
	private final List<String> scans = new ArrayList<>();
	private int nextBeast = 1, nextBattle = 1;

	private GameServer(HttpServer http) {
		this.http = http;
	}

	public static GameServer start(int port) throws IOException {
		HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		GameServer server = new GameServer(http);
		http.createContext("/", server::handle);
		http.start();
		return server;
	}

	public int port() { return http.getAddress().getPort(); }

	public void stop() { http.stop(0); }

	public static void main(String[] args) throws IOException {
		GameServer server = start(Integer.parseInt(args[0]));
		System.out.println("GameServer listening on http://127.0.0.1:" + server.port() + "/");
	}

	// ---- state, used by the paths and by tests ----

	public synchronized String register(String trainer, String password) {
		if (trainer == null || trainer.isEmpty() || trainers.containsKey(trainer)) return null;
		trainers.put(trainer, password == null ? "" : password);
		return "Trainer " + trainer + " is registered";
	}

	public synchronized String upload(String trainer, String battlerXml) {
		if (trainer == null || !trainers.containsKey(trainer) || battlerXml == null) return null;
		Beast b;
		try {
			b = parseBattler(battlerXml);
		} catch (Exception e) {
			return null;
		}
		if (b == null) return null;
		b.key = "beast" + nextBeast++;
		b.owner = trainer;
		b.xml = battlerXml;
		beasts.put(b.key, b);
		return b.key;
	}

	public synchronized boolean isLoggedIn(String trainer) { return loggedIn.contains(trainer); }

	public synchronized List<String> scans() { return new ArrayList<>(scans); }

	public synchronized void intoArena(String key) {
		if (beasts.containsKey(key)) arena.add(key);
	}

	private synchronized boolean passwordMatches(String trainer, String password) {
		return trainer != null && password != null && password.equals(trainers.get(trainer));
	}

	// ---- HTTP ----

	private void handle(HttpExchange ex) throws IOException {
		try {
			byte[] body = ex.getRequestBody().readAllBytes();
			String path = ex.getRequestURI().getPath();
			path = path == null || path.isEmpty() ? "/" : path.replaceFirst("^/+", "/");
			Map<String, String> q = parseQuery(ex.getRequestURI().getRawQuery());
			Reply reply;
			try {
				reply = route(path, q, body);
			} catch (Exception e) {
				reply = text(500, "error: " + e);
			}
			ex.getResponseHeaders().set("Content-Type", reply.type());
			ex.sendResponseHeaders(reply.status(), reply.body().length == 0 ? -1 : reply.body().length);
			if (reply.body().length > 0) ex.getResponseBody().write(reply.body());
		} finally {
			ex.close();
		}
	}

	private Reply route(String path, Map<String, String> q, byte[] body) throws Exception {
		switch (path) {
		case "/register": return xml(registerPage(q.get("username"), q.get("password")));
		case "/login": return xml(login(q.get("id_a"), q.get("id_b")));
		case "/registerPrelims":
			return new Reply(200, "text/html; charset=UTF-8", utf8("<html><body><p>Trainer " + esc(q.get("id_a"))
					+ " is not registered yet. Please register first.</p></body></html>"));
		case "/logout":
			synchronized (this) { loggedIn.remove(q.get("username")); }
			return xml("<logoutclient><accepted>YES</accepted></logoutclient>");
		case "/uploadBattler":
			Map<String, String> form = new HashMap<>(q);
			form.putAll(parseQuery(new String(body, StandardCharsets.UTF_8)));
			return xml(uploadPage(form.get("username"), form.get("battlerXML")));
		case "/downloadBattlers": return xml(beastList(q.get("username"), false));
		case "/getEnemies": return xml(beastList(q.get("username"), true));
		case "/beastIntoArena": return xml(beastIntoArena(q.get("id_a"), q.get("id_b"), q.get("beast_id")));
		case "/scanned":
			synchronized (this) {
				scans.add(nz(q.get("scanned")) + "|" + nz(q.get("id_a")) + "|" + nz(q.get("lat")) + "|" + nz(q.get("long")));
			}
			return new Reply(200, "text/plain; charset=UTF-8", new byte[0]);
		case "/getBeastByIdForChallenge": return xml(oneBeast(q.get("id")));
		case "/challenge/create_challenge": return xml(createChallenge(q.get("challenger"), q.get("challengee")));
		case "/challenge": {
			Battle b = battle(q.get("battle_id"));
			if (b == null) return text(404, "no such battle");
			return xml("<challenge><battle_id>" + esc(q.get("battle_id")) + "</battle_id><battler_1>" + esc(b.battler1)
					+ "</battler_1><battler_2>" + esc(b.battler2) + "</battler_2></challenge>");
		}
		case "/battleResults": {
			Battle b = battle(q.get("battle_id"));
			return b == null ? text(404, "no such battle") : xml(b.xml);
		}
		case "/beast": {
			Beast b = beast(q.get("id"));
			return b == null ? text(404, "no such beast") : xml(b.xml);
		}
		case "/image": return new Reply(200, "image/png", image(nz(q.get("name"))));
		case "/xmlrpc/": case "/xmlrpc": return xml(xmlRpc(body));
		default: return text(404, "not found: " + path);
		}
	}

	private synchronized Beast beast(String key) { return key == null ? null : beasts.get(key); }

	private synchronized Battle battle(String id) { return id == null ? null : battles.get(id); }

	private String registerPage(String user, String password) {
		String msg = user == null || user.isEmpty() ? null : register(user, password);
		if (msg == null) {
			String why = user == null || user.isEmpty() ? "A username is required" : "Trainer " + user + " is already registered";
			return "<registerclient><accepted>NO</accepted><message>" + esc(why) + "</message></registerclient>";
		}
		return "<registerclient><accepted>YES</accepted><message>" + esc(msg) + "</message></registerclient>";
	}

	private synchronized String login(String trainer, String password) {
		if (trainer == null || !trainers.containsKey(trainer))
			return "<loginclient><accepted>NO</accepted><registration>required</registration><message>Trainer "
					+ esc(trainer) + " is not registered</message></loginclient>";
		if (!passwordMatches(trainer, password))
			return "<loginclient><accepted>NO</accepted><message>Wrong password</message></loginclient>";
		loggedIn.add(trainer);
		return "<loginclient><accepted>YES</accepted><sessionkey>" + UUID.randomUUID() + "</sessionkey><message>Welcome "
				+ esc(trainer) + "</message></loginclient>";
	}

	private synchronized String uploadPage(String user, String battlerXml) {
		String why = null, key = null;
		if (user == null || !loggedIn.contains(user)) why = "Trainer " + nz(user) + " is not logged in";
		else if ((key = upload(user, battlerXml)) == null) why = "The battler XML could not be read";
		if (why != null)
			return "<battleruploadreceipt><accepted>NO</accepted><message>" + esc(why) + "</message></battleruploadreceipt>";
		return "<battleruploadreceipt><accepted>YES</accepted><accesskey>" + esc(key) + "</accesskey><message>Battler "
				+ esc(beasts.get(key).name) + " uploaded</message></battleruploadreceipt>";
	}

	private synchronized String beastIntoArena(String trainer, String password, String key) {
		Beast b = beast(key);
		boolean ok = passwordMatches(trainer, password) && b != null && trainer.equals(b.owner);
		if (ok) arena.add(key);
		return "<beastIntoArena><accepted>" + (ok ? "YES" : "NO") + "</accepted></beastIntoArena>";
	}

	private synchronized String beastList(String user, boolean enemies) {
		List<Beast> list = new ArrayList<>();
		for (Beast b : beasts.values()) {
			if (enemies ? arena.contains(b.key) && (user == null || !user.equals(b.owner)) : b.owner.equals(user)) list.add(b);
		}
		return listXml(list);
	}

	private synchronized String oneBeast(String key) {
		Beast b = beast(key);
		return listXml(b == null ? List.of() : List.of(b));
	}

	private static String listXml(List<Beast> list) {
		StringBuilder s = new StringBuilder("<downloadbattlers><found>" + (list.isEmpty() ? "NO" : "YES") + "</found>");
		for (Beast b : list) {
			s.append("<battler><id>").append(esc(b.key)).append("</id><name>").append(esc(b.name)).append("</name><race>")
					.append(esc(b.race)).append("</race><stats><level>").append(b.level).append("</level><healthpoints>")
					.append(b.healthPoints).append("</healthpoints><attack>").append(b.attack).append("</attack><defence>")
					.append(b.defence).append("</defence><xp>").append(b.xp).append("</xp></stats><weapons>");
			for (Weapon w : b.weapons) {
				s.append("<weapon><name>").append(esc(w.name)).append("</name><damage>0</damage><actions>");
				for (String a : w.actions) s.append("<action>").append(esc(a)).append("</action>");
				s.append("</actions></weapon>");
			}
			s.append("</weapons></battler>");
		}
		return s.append("</downloadbattlers>").toString();
	}

	// ---- battles ----

	private synchronized String createChallenge(String key1, String key2) {
		Beast a = beast(key1), b = beast(key2);
		if (a == null || b == null) return "<battle></battle>";
		String id = String.valueOf(nextBattle++);
		Battle battle = new Battle();
		battle.battler1 = key1;
		battle.battler2 = key2;
		battle.xml = fight(id, a, b);
		battles.put(id, battle);
		return battle.xml;
	}

	private static String fight(String id, Beast a, Beast b) {
		Random rnd = new Random((a.key + "|" + b.key).hashCode());
		Beast[] side = { a, b };
		int[] hp = { a.healthPoints, b.healthPoints };
		StringBuilder turns = new StringBuilder();
		int step = 0;
		for (int t = 0; t < 200 && hp[0] > 0 && hp[1] > 0; t++) {
			int att = t % 2, def = 1 - att;
			Beast attacker = side[att], defender = side[def];
			int damage = 0;
			String description;
			if (rnd.nextInt(Math.max(1, attacker.attack)) > rnd.nextInt(Math.max(1, defender.defence))) {
				damage = 1 + rnd.nextInt(Math.max(1, 10 + attacker.level));
				String weapon = "bare claws", verb = "hits";
				if (!attacker.weapons.isEmpty()) {
					Weapon w = attacker.weapons.get(rnd.nextInt(attacker.weapons.size()));
					weapon = w.name;
					if (!w.actions.isEmpty()) verb = w.actions.get(rnd.nextInt(w.actions.size()));
				}
				hp[def] -= damage;
				description = attacker.name + " " + verb + " " + defender.name + " with " + weapon + " for " + damage + " damage";
			} else {
				description = attacker.name + " misses !";
			}
			turns.append("<battleturn><step>").append(++step).append("</step><description>").append(esc(description))
					.append("</description><effect><who>").append(esc(defender.name)).append("</who><type>damage</type><amount>")
					.append(damage).append("</amount></effect></battleturn>");
		}
		// whoever is still standing has more health left; a tie (only after 200 turns) goes to the challenger
		Beast winner = hp[0] >= hp[1] ? a : b, loser = winner == a ? b : a;
		turns.append("<battleturn><step>").append(++step).append("</step><description>")
				.append(esc(loser.name + " is defeated and " + winner.name + " wins !!")).append("</description></battleturn>");
		return "<battle><battle_id>" + id + "</battle_id><winner>" + esc(winner.name) + "</winner>" + turns + "</battle>";
	}

	// ---- XML-RPC ----

	private String xmlRpc(byte[] body) {
		String method;
		Map<String, String> args = new HashMap<>();
		try {
			Element root = parse(new ByteArrayInputStream(body));
			method = text(root, "methodName").trim();
			Element struct = first(root, "struct");
			if (struct != null) {
				for (Element m : children(struct, "member")) {
					Element v = child(m, "value");
					Element typed = v == null ? null : firstChildElement(v);
					args.put(text(m, "name").trim(), typed != null ? typed.getTextContent() : v == null ? "" : v.getTextContent());
				}
			}
		} catch (Exception e) {
			return fault("Could not read the method call");
		}
		String message;
		switch (method) {
		case "registerTrainer": {
			String id = args.get("trainer_id");
			message = register(id, args.get("password"));
			if (message == null) message = "The trainer id " + nz(id) + " is already taken";
			break;
		}
		case "getLatestNews": {
			List<String> names = new ArrayList<>();
			synchronized (this) { for (String k : arena) names.add(beasts.get(k).name); }
			message = names.isEmpty() ? "" : "In the arena: " + String.join(", ", names);
			break;
		}
		default: return fault("Unknown method " + method);
		}
		return "<?xml version=\"1.0\"?><methodResponse><params><param><value><struct><member><name>MESSAGE</name><value><string>"
				+ esc(message) + "</string></value></member></struct></value></param></params></methodResponse>";
	}

	private static String fault(String text) {
		return "<?xml version=\"1.0\"?><methodResponse><fault><value><struct><member><name>faultCode</name><value><int>1</int>"
				+ "</value></member><member><name>faultString</name><value><string>" + esc(text)
				+ "</string></value></member></struct></value></fault></methodResponse>";
	}

	// ---- battler XML ----

	private static Beast parseBattler(String xml) throws Exception {
		Element root = parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
		if (!root.getTagName().equals("battler")) return null;
		Beast b = new Beast();
		b.name = text(root, "name");
		b.race = text(root, "race");
		b.image = text(root, "image");
		b.signature = text(root, "signature");
		b.notes = text(root, "notes");
		Element stats = child(root, "stats");
		if (stats != null) {
			b.level = number(stats, "level");
			b.healthPoints = number(stats, "healthPoints");
			b.attack = number(stats, "attack");
			b.defence = number(stats, "defence");
		}
		Element weapons = child(root, "weapons");
		if (weapons != null) {
			for (Element we : children(weapons, "weapon")) {
				Weapon w = new Weapon();
				w.name = text(we, "name");
				Element actions = child(we, "actions");
				if (actions != null) for (Element a : children(actions, "action")) w.actions.add(a.getTextContent());
				b.weapons.add(w);
			}
		}
		return b;
	}

	private static Element parse(InputStream in) throws Exception {
		DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
		f.setNamespaceAware(false);
		f.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
		DocumentBuilder builder = f.newDocumentBuilder();
		builder.setErrorHandler(new DefaultHandler()); // throw on fatal errors, print nothing
		return builder.parse(in).getDocumentElement();
	}

	private static List<Element> children(Element e, String tag) {
		List<Element> list = new ArrayList<>();
		for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling())
			if (n instanceof Element c && c.getTagName().equals(tag)) list.add(c);
		return list;
	}

	private static Element child(Element e, String tag) {
		List<Element> list = children(e, tag);
		return list.isEmpty() ? null : list.get(0);
	}

	private static Element firstChildElement(Element e) {
		for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) if (n instanceof Element c) return c;
		return null;
	}

	private static Element first(Element e, String tag) {
		Node n = e.getElementsByTagName(tag).item(0);
		return n == null ? null : (Element) n;
	}

	private static String text(Element e, String tag) {
		Element c = child(e, tag);
		return c == null ? "" : c.getTextContent();
	}

	private static int number(Element e, String tag) {
		try {
			return Integer.parseInt(text(e, tag).trim());
		} catch (NumberFormatException ex) {
			return 0;
		}
	}

	// ---- small helpers ----

	private static byte[] image(String name) throws IOException {
		if (System.getProperty("java.awt.headless") == null) System.setProperty("java.awt.headless", "true");
		BufferedImage img = new BufferedImage(32, 32, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = img.createGraphics();
		g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		g.setColor(new Color(name.hashCode() & 0xFFFFFF));
		g.fillOval(2, 2, 28, 28);
		g.dispose();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(img, "png", out);
		return out.toByteArray();
	}

	private static Map<String, String> parseQuery(String raw) {
		Map<String, String> q = new HashMap<>();
		if (raw == null || raw.isEmpty()) return q;
		for (String pair : raw.split("&")) {
			if (pair.isEmpty()) continue;
			int eq = pair.indexOf('=');
			String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
			q.putIfAbsent(decode(k), decode(v));
		}
		return q;
	}

	private static String decode(String s) {
		try {
			return URLDecoder.decode(s, StandardCharsets.UTF_8);
		} catch (IllegalArgumentException e) {
			return s;
		}
	}

	private static Reply xml(String s) { return new Reply(200, XML, utf8(s)); }

	private static Reply text(int status, String s) { return new Reply(status, "text/plain; charset=UTF-8", utf8(s)); }

	private static byte[] utf8(String s) { return s.getBytes(StandardCharsets.UTF_8); }

	private static String nz(String s) { return s == null ? "" : s; }

	private static String esc(String s) {
		if (s == null) return "";
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}
}
