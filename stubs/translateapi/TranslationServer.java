/*
 * Answers each request on the loopback interface, at the port taken from the given address: it
 * decodes the raw query after the first "auto", cuts it into sentence chunks, and returns one
 * [translated, original] pair per chunk. Words missing from the fixed list pass through unchanged,
 * and a word's leading capital is kept.
 */
package translateapi;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;

/**
 * Stand-in for the public translation web API, which cannot be reached here: an HTTP server on this
 * machine. It splits the text after "auto" in the query into sentences and translates them word by
 * word through a short English-Kiswahili list, both ways: [[["translated", "original"], ...]].
 */
public final class TranslationServer {
    private static final String[] PAIRS = {"hello", "jambo", "world", "dunia", "good", "nzuri", "morning", "asubuhi",
        "friend", "rafiki", "thank", "asante", "i", "mimi", "you", "wewe", "love", "penda", "water", "maji",
        "school", "shule", "today", "leo", "yes", "ndiyo", "no", "hapana", "and", "na"};
    private static final Map<String, String> words = new HashMap<>();
    private static final Pattern SENTENCE = Pattern.compile("[^.!?]+[.!?]*\\s*|[.!?]+\\s*");
    private static final Pattern WORD = Pattern.compile("\\p{L}+");

    static {
        for (int i = 0; i < PAIRS.length; i += 2) {
            words.put(PAIRS[i], PAIRS[i + 1]);
            words.put(PAIRS[i + 1], PAIRS[i]);
        }
    }

    /** Starts the server on the port of the given API address. */
    public static HttpServer start(String apiAddress) throws IOException {
        int port = URI.create(apiAddress).getPort();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            String query = exchange.getRequestURI().getRawQuery();
            String text = URLDecoder.decode(query.substring(query.indexOf("auto") + 4), StandardCharsets.UTF_8);
            JSONArray segments = new JSONArray();
            Matcher sentences = SENTENCE.matcher(text);
            while (sentences.find()) {
                segments.put(new JSONArray().put(translate(sentences.group())).put(sentences.group()));
            }
            byte[] body = new JSONArray().put(segments).toString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }

    private static String translate(String sentence) {
        Matcher word = WORD.matcher(sentence);
        StringBuffer out = new StringBuffer();
        while (word.find()) {
            String original = word.group();
            String translated = words.getOrDefault(original.toLowerCase(Locale.ROOT), original);
            if (Character.isUpperCase(original.charAt(0))) {
                translated = Character.toUpperCase(translated.charAt(0)) + translated.substring(1);
            }
            word.appendReplacement(out, Matcher.quoteReplacement(translated));
        }
        return word.appendTail(out).toString();
    }
}
