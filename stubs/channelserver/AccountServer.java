/*
 * Stand-in for the channel's account server (the hosts in ApiUrls), on 127.0.0.1, reached through
 * the JVM's proxy setting; accounts, sessions and roles in memory. Run: AccountServer.main(port).
 */
package channelserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.quicksdk.utility.AppConfig;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class AccountServer implements HttpHandler {

    static class Account {
        String name, password, uid;
    }

    /** Each role uploaded with a valid sign: the form as it came. */
    public final List<Map<String, String>> roles = new CopyOnWriteArrayList<>();
    private final Map<String, Account> accounts = new HashMap<>();
    private final Map<String, Account> sessions = new HashMap<>();
    private final Map<String, String> gifts = new HashMap<>();
    private final HttpServer server;
    private int nextUid = 10001;

    public AccountServer(int port) throws IOException {
        gifts.put("1", "新手礼包");
        gifts.put("2", "VIP礼包");
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this);
        server.start();
    }

    public static void main(String[] args) throws IOException {
        new AccountServer(Integer.parseInt(args[0]));
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        Map<String, String> query = parse(exchange.getRequestURI().getRawQuery());
        Map<String, String> form = parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        String action = query.containsKey("xiaohao") ? "xiaohao" : query.getOrDefault("ac", "");
        byte[] body;
        synchronized (this) {
            body = answer(query.get("ct") + "/" + action, form).toString().getBytes(StandardCharsets.UTF_8);
        }
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private JsonObject answer(String route, Map<String, String> f) {
        Account session = sessions.get(f.get("sessionid"));
        switch (route) {
            case "reg/":
                if (accounts.containsKey(f.get("user_name"))) {
                    return reply(2, "用户名已存在");
                }
                return credentials(newAccount(f.get("user_name"), f.get("passwd")), "注册成功");
            case "reg/shiwan":
                return credentials(newAccount("sw" + nextUid, UUID.randomUUID().toString().substring(0, 8)), "试玩账号已创建");
            case "reg/sendsms":
            case "repwd/code":
                return code(f.get("phone").matches("1\\d{10}"), "手机号");
            case "reg/email_code":
                return code(f.get("email").matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"), "邮箱");
            case "login/xiaohao": {
                Account account = accounts.get(f.get("user_name"));
                if (account == null || !account.password.equals(f.get("passwd"))) {
                    return with(reply(0, "账号或密码错误"), "data", new JsonPrimitive("账号或密码错误"));
                }
                return with(reply(1, "登录成功"), "data", pairs("uid", account.uid, "username", account.name));
            }
            case "login/xh_login": {
                Account account = byUid(f.get("small_uid"));
                if (account == null || !signed(f.get("small_uid"), f)) {
                    return reply(0, "小号登录失败");
                }
                String sessionid = UUID.randomUUID().toString().replace("-", "");
                sessions.put(sessionid, account);
                return with(reply(1, "登录成功"), "data", pairs("sessionid", sessionid, "uid", account.uid));
            }
            case "role/":
                if (byUid(f.get("uid")) == null || !signed(f.get("uid"), f)) {
                    return reply(0, "签名错误");
                }
                roles.add(f);
                return reply(1, "角色上传成功");
        }
        if (session == null) {
            return reply(0, "登录已失效");
        }
        switch (route) {
            case "account/edit_passwd":
                if (!session.password.equals(f.get("old_passwd"))) {
                    return reply(0, "原密码错误");
                }
                if (!f.get("passwd").equals(f.get("re_passwd"))) {
                    return reply(0, "两次密码不一致");
                }
                session.password = f.get("passwd");
                return reply(1, "密码修改成功");
            case "account/edit_u":
                if (!session.password.equals(f.get("passwd"))) {
                    return reply(0, "密码错误");
                }
                if (accounts.containsKey(f.get("user_name"))) {
                    return reply(2, "用户名已存在");
                }
                accounts.remove(session.name);
                session.name = f.get("user_name");
                accounts.put(session.name, session);
                return reply(1, "用户名修改成功");
            case "account/edit_account":
                return reply(1, f.get("name"));
            case "account/lb":
                JsonArray list = new JsonArray();
                for (Map.Entry<String, String> gift : gifts.entrySet()) {
                    list.add(pairs("id", gift.getKey(), "name", gift.getValue(), "content", gift.getValue() + "，游戏" + f.get("appid")));
                }
                return with(reply(1, "礼包列表"), "data", list);
            case "account/get_lb":
                if (!gifts.containsKey(f.get("lb_id"))) {
                    return reply(0, "礼包不存在");
                }
                return with(reply(1, "领取成功"), "cord_no",
                        new JsonPrimitive(UUID.randomUUID().toString().substring(0, 12).toUpperCase()));
        }
        return reply(0, "未知接口");
    }

    private Account newAccount(String name, String password) {
        Account account = new Account();
        account.name = name;
        account.password = password;
        account.uid = String.valueOf(nextUid++);
        accounts.put(name, account);
        return account;
    }

    private Account byUid(String uid) {
        for (Account account : accounts.values()) {
            if (account.uid.equals(uid)) {
                return account;
            }
        }
        return null;
    }

    /** The sign is the lower-case hex MD5 of uid + appid + the app's login_key. */
    private static boolean signed(String uid, Map<String, String> f) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(
                    (uid + f.get("appid") + AppConfig.getInstance().getConfigValue("login_key")).getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest)).equals(f.get("sign"));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static JsonObject credentials(Account account, String message) {
        return with(reply(1, message), "data", pairs("user_name", account.name, "password", account.password));
    }

    private static JsonObject code(boolean valid, String what) {
        return pairs("code", valid ? "1" : "2", "success", valid ? "验证码已发送" : what + "格式不正确");
    }

    private static JsonObject reply(int code, String message) {
        return pairs("code", String.valueOf(code), "message", message);
    }

    private static JsonObject pairs(String... keysAndValues) {
        JsonObject object = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            object.addProperty(keysAndValues[i], keysAndValues[i + 1]);
        }
        return object;
    }

    private static JsonObject with(JsonObject answer, String key, JsonElement value) {
        answer.add(key, value);
        return answer;
    }

    private static Map<String, String> parse(String encoded) {
        Map<String, String> map = new HashMap<>();
        if (encoded != null) {
            for (String pair : encoded.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    map.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return map;
    }
}
