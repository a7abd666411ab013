// Stand-in for the two outside services the app reaches from the start command, the joke service and the translation service, served on this machine: no translation engine can be had here, so a "translation" is the text unchanged.
package com.alreren.fridayai;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

/**
 * One local HTTP server answers both services: the root path returns a random joke as JSON, the
 * translate path echoes parameter q with sl as the language, and any other path gets an empty 404.
 */
public class ServicesStandIn {
	static final String[] JOKES = {
		"I told my phone a joke about batteries. It found it quite charging.",
		"Why did the calendar feel popular? Its days were all booked.",
		"I asked the lamp for advice. It said I should lighten up.",
		"My watch and I had a long talk. It said I never have time for it.",
	};
	static final Random random = new Random();

	/** Serves on a free port of 127.0.0.1 and returns the server's address, "http://127.0.0.1:PORT". */
	public static String start() throws java.io.IOException {
		HttpServer s = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		s.createContext("/", ServicesStandIn::answer);
		s.start();
		return "http://127.0.0.1:" + s.getAddress().getPort();
	}

	static void answer(HttpExchange x) throws java.io.IOException {
		String path = x.getRequestURI().getPath(), reply = null;
		if (path.equals("/")) {
			int n = random.nextInt(JOKES.length);
			reply = "{\"id\": \"joke" + n + "\", \"joke\": \"" + JOKES[n] + "\", \"status\": 200}";
		} else if (path.equals("/translate_a/single")) {
			Map<String, String> q = query(x.getRequestURI().getRawQuery());
			reply = "[[[\"" + q.get("q") + "\",\"" + q.get("q") + "\",null,null,1]],null,\"" + q.get("sl") + "\"]";
		}
		byte[] b = reply == null ? new byte[0] : reply.getBytes(StandardCharsets.UTF_8);
		x.getResponseHeaders().set("Content-Type", "application/json");
		x.sendResponseHeaders(reply == null ? 404 : 200, reply == null ? -1 : b.length);
		x.getResponseBody().write(b);
		x.close();
	}

	static Map<String, String> query(String raw) {
		Map<String, String> m = new HashMap<>();
		for (String p : raw == null ? new String[0] : raw.split("&")) {
			int e = p.indexOf('=');
			if (e > 0) m.put(p.substring(0, e), URLDecoder.decode(p.substring(e + 1), StandardCharsets.UTF_8));
		}
		return m;
	}
}
