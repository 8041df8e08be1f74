/*
 * Stand-in endpoint of the shop's back end: the customer-service login, POST /App/login/index.html
 * with the form fields account and password. The accounts are the plain file
 * stubs/data/kefu_accounts.json (a list of objects: password plus the fields of the login's data).
 * The answer is {status, message, data}: status "1" and the account without its password for a
 * matching account and password, status "0" and the reason otherwise.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

public class KeFuLogin implements ShopServer.Endpoint {
	@Override
	public String answer(Map<String, String> form, File data) throws IOException {
		String account = form.get("account");
		String password = form.get("password");
		JsonObject answer = new JsonObject();
		answer.addProperty("status", "0");
		if (account == null || account.isEmpty() || password == null || password.isEmpty()) {
			answer.addProperty("message", "账号和密码不能为空");
			return answer.toString();
		}
		String text = new String(Files.readAllBytes(new File(data, "kefu_accounts.json").toPath()), StandardCharsets.UTF_8);
		JsonArray accounts = JsonParser.parseString(text).getAsJsonArray();
		for (JsonElement element : accounts) {
			JsonObject found = element.getAsJsonObject();
			if (!account.equals(found.get("account").getAsString())) {
				continue;
			}
			if (!password.equals(found.get("password").getAsString())) {
				answer.addProperty("message", "密码错误");
				return answer.toString();
			}
			JsonObject info = found.deepCopy();
			info.remove("password");
			answer.addProperty("status", "1");
			answer.addProperty("message", "登录成功");
			answer.add("data", info);
			return answer.toString();
		}
		answer.addProperty("message", "账号不存在");
		return answer.toString();
	}
}
