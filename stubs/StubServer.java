// Stand-in for the app's server, for tests and local runs; not the real server. It answers
// getUserList.do, getBoardList.do and getUserData.do after the contract in shared/DESIGN.md, from
// users.tsv and posts.tsv, and serves the photos of profile/ under /randomtalk/profile/, over
// TLS with the test key stub.p12, behind a CONNECT tunnel.
// Run: java stubs/StubServer.java [port] [data folder]   (127.0.0.1:9000 and stubs by default)
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.*;
import java.util.stream.Collectors;
import javax.net.ssl.SSLContext;

import static java.nio.charset.StandardCharsets.UTF_8;

public class StubServer {
  static final String[] COUNTRIES = {"", "KR", "JP", "US"};
  static final int[] AGE_FROM = {0, 18, 30, 40, 50}, AGE_TO = {999, 29, 39, 49, 60};
  static final List<String> NUMBERS = List.of("age", "gender", "latitude", "longitude");
  static final List<String> USER_FIELDS =
      List.of("user_key", "name", "age", "gender", "country", "latitude", "longitude", "photo");
  static final List<String> POST_FIELDS = List.of("user_key", "name", "content");

  static Path dir;
  static List<Map<String, String>> users, posts;

  public static void main(String[] args) throws Exception {
    int port = args.length > 0 ? Integer.parseInt(args[0]) : 9000;
    dir = Path.of(args.length > 1 ? args[1] : "stubs");
    users = read("users.tsv");
    posts = read("posts.tsv");
    for (Map<String, String> post : posts) post.put("name", user(post.get("user_key")).get("name"));
    HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    System.setProperty("javax.net.ssl.keyStore", dir.resolve("stub.p12").toString());
    System.setProperty("javax.net.ssl.keyStorePassword", "stubstub");
    server.setHttpsConfigurator(new HttpsConfigurator(SSLContext.getDefault()));
    server.createContext("/", StubServer::handle);
    server.start();
    // The app's https proxy setting opens a tunnel here with CONNECT, joined to the TLS server.
    ServerSocket proxy = new ServerSocket(port, 50, server.getAddress().getAddress());
    System.out.println("stub server on 127.0.0.1:" + port);
    while (true) {
      Socket app = proxy.accept(), stub = new Socket("127.0.0.1", server.getAddress().getPort());
      new Thread(() -> {
        try {
          // The app sends its CONNECT head and waits for the answer before it speaks TLS.
          app.getInputStream().read(new byte[8192]);
          app.getOutputStream().write("HTTP/1.1 200 OK\r\n\r\n".getBytes(UTF_8));
          new Thread(() -> pipe(stub, app)).start();
        } catch (IOException e) {
          // The app has gone: pipe closes both.
        }
        pipe(app, stub);
      }).start();
    }
  }

  static void pipe(Socket from, Socket to) {
    try (from; to) {
      from.getInputStream().transferTo(to.getOutputStream());
    } catch (IOException e) {
      // The other way has closed both.
    }
  }

  static List<Map<String, String>> read(String file) throws IOException {
    List<String> lines = Files.readAllLines(dir.resolve(file));
    String[] head = lines.get(0).split("\t");
    List<Map<String, String>> rows = new ArrayList<>();
    for (String line : lines.subList(1, lines.size())) {
      String[] cells = line.split("\t");
      Map<String, String> row = new HashMap<>();
      for (int i = 0; i < head.length; i++) row.put(head[i], cells[i]);
      rows.add(row);
    }
    return rows;
  }

  static void handle(HttpExchange ex) throws IOException {
    String path = ex.getRequestURI().getPath();
    String name = path.substring(path.lastIndexOf('/') + 1);
    if (path.startsWith("/randomtalk/profile/")) {
      Path photo = dir.resolve("profile").resolve(name);
      boolean found = Files.isRegularFile(photo);
      send(ex, found ? 200 : 404, "image/png", found ? Files.readAllBytes(photo) : new byte[0]);
      return;
    }
    Map<String, String> form = new HashMap<>();
    for (String pair : new String(ex.getRequestBody().readAllBytes(), UTF_8).split("&")) {
      String[] kv = pair.split("=", 2);
      if (kv.length == 2) form.put(URLDecoder.decode(kv[0], UTF_8), URLDecoder.decode(kv[1], UTF_8));
    }
    String answer;
    switch (name) {
      case "getUserList.do":
        answer = list(userList(form));
        break;
      case "getBoardList.do":
        answer = list(boardList(form));
        break;
      case "getUserData.do":
        Map<String, String> user = user(form.get("user_key"));
        answer = user == null ? "{\"code\":110}" : "{\"code\":200,\"user\":" + json(user, USER_FIELDS) + "}";
        break;
      default:
        send(ex, 404, "text/plain", new byte[0]);
        return;
    }
    send(ex, 200, "application/json", answer.getBytes(UTF_8));
  }

  // Users that pass the filters, ordered by type: 1 nearest first, 2 latest login, 3 latest join.
  static List<String> userList(Map<String, String> form) {
    double lat = number(form, "latitude"), lon = number(form, "longitude");
    String type = form.getOrDefault("type", "");
    Comparator<Map<String, String>> order = type.equals("1")
        ? Comparator.comparingDouble(u -> km(lat, lon, number(u, "latitude"), number(u, "longitude")))
        : Comparator.comparing((Map<String, String> u) -> u.get(type.equals("3") ? "join" : "login")).reversed();
    return users.stream().filter(u -> passes(u, form)).sorted(order)
        .map(u -> json(u, USER_FIELDS)).collect(Collectors.toList());
  }

  // Posts whose writer passes the filters, newest first.
  static List<String> boardList(Map<String, String> form) {
    return posts.stream().filter(p -> passes(user(p.get("user_key")), form))
        .sorted(Comparator.comparing((Map<String, String> p) -> p.get("date")).reversed())
        .map(p -> json(p, POST_FIELDS)).collect(Collectors.toList());
  }

  static boolean passes(Map<String, String> user, Map<String, String> form) {
    int location = (int) number(form, "see_location"), gender = (int) number(form, "see_gender");
    int age = (int) number(form, "see_age"), userAge = (int) number(user, "age");
    return (location == 0 || COUNTRIES[location].equals(user.get("country")))
        && (gender == 0 || gender == (int) number(user, "gender"))
        && AGE_FROM[age] <= userAge && userAge <= AGE_TO[age];
  }

  static Map<String, String> user(String key) {
    return users.stream().filter(u -> u.get("user_key").equals(key)).findFirst().orElse(null);
  }

  static double number(Map<String, String> row, String field) {
    String value = row.get(field);
    return value == null || value.isEmpty() ? 0 : Double.parseDouble(value);
  }

  // Great-circle distance in km.
  static double km(double lat1, double lon1, double lat2, double lon2) {
    double a = Math.toRadians(lat1), b = Math.toRadians(lat2);
    return 6371 * Math.acos(Math.min(1, Math.sin(a) * Math.sin(b) + Math.cos(a) * Math.cos(b) * Math.cos(Math.toRadians(lon2 - lon1))));
  }

  static String list(List<String> items) {
    return items.isEmpty() ? "{\"code\":120}" : "{\"code\":200,\"list\":[" + String.join(",", items) + "]}";
  }

  static String json(Map<String, String> row, List<String> fields) {
    return fields.stream().map(f -> "\"" + f + "\":" + (NUMBERS.contains(f) ? row.get(f)
        : "\"" + row.get(f).replace("\\", "\\\\").replace("\"", "\\\"") + "\""))
        .collect(Collectors.joining(",", "{", "}"));
  }

  static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
    ex.getResponseHeaders().set("Content-Type", type);
    ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
    try (OutputStream out = ex.getResponseBody()) {
      out.write(body);
    }
  }
}
