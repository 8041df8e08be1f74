/*
 * Stand-in endpoint of the shop's back end: POST /App/phoneRechargeRecord-{sid}.html?act=getPage,
 * the phone recharge records of the requesting user (mid), from stubs/data/phone_recharge_records.json
 * (a JSON array of records, each with the mid it belongs to), paged by pagenum (from 0) and pageSize.
 * It checks encrypt_did as the app computes it: the MD5 (lower-case hex) of the JSON object of the
 * other form fields in sorted key order (the query's act is no form field of the app's) plus the sign key.
 * Answer: {"code":"200","msg":...,"lists":[...]}; "300" when the page holds no record, "401" for a
 * wrong signature, "404" for another act.
 */
package standin;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

public class PhoneRechargeRecord implements ShopServer.Endpoint {
	static final String SIGN_KEY = "YOUR_SIGN_KEY";
	static final String DATA_FILE = "phone_recharge_records.json";

	public String answer(Map<String, String> form, File data) throws IOException {
		if (!"getPage".equals(form.get("act"))) {
			return reply("404", "未知的操作", new JsonArray());
		}
		Map<String, String> signed = new TreeMap<String, String>(form);
		signed.remove("act");
		signed.remove("encrypt_did");
		String json = new GsonBuilder().disableHtmlEscaping().serializeNulls().create().toJson(signed);
		if (!md5(json + SIGN_KEY).equals(form.get("encrypt_did"))) {
			return reply("401", "签名错误", new JsonArray());
		}
		int pagenum = Integer.parseInt(form.get("pagenum"));
		int pageSize = Integer.parseInt(form.get("pageSize"));
		String text = new String(Files.readAllBytes(new File(data, DATA_FILE).toPath()), StandardCharsets.UTF_8);
		JsonArray lists = new JsonArray();
		int index = 0;
		for (JsonElement element : JsonParser.parseString(text).getAsJsonArray()) {
			JsonObject record = element.getAsJsonObject().deepCopy();
			if (!record.remove("mid").getAsString().equals(form.get("mid"))) {
				continue;
			}
			if (index >= pagenum * pageSize && index < (pagenum + 1) * pageSize) {
				lists.add(record);
			}
			index++;
		}
		if (lists.size() == 0) {
			return reply("300", "没有更多充值记录", lists);
		}
		return reply("200", "获取成功", lists);
	}

	private static String reply(String code, String msg, JsonArray lists) {
		JsonObject answer = new JsonObject();
		answer.addProperty("code", code);
		answer.addProperty("msg", msg);
		answer.add("lists", lists);
		return answer.toString();
	}

	private static String md5(String text) {
		try {
			StringBuilder hex = new StringBuilder();
			for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
				hex.append(String.format("%02x", b & 0xff));
			}
			return hex.toString();
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}
}
