/*
 * Console check of JSON handling. It prints a RegisterRequest holding a new Secret and a
 * SecuritykeyResponse holding new SecuritykeyRltData with a pretty-printing Gson. It then prints
 * JsonManage's request JSON, parses the response back through JsonManage and prints its timestamp.
 */
package com.galredex.pbook.bean;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.galredex.pbook.bean.data.SecuritykeyRltData;
import com.galredex.pbook.bean.request.RegisterRequest;
import com.galredex.pbook.bean.response.SecuritykeyResponse;
import com.galredex.pbook.entity.Secret;

public class Test {
	public static void main(String[] args) {
		RegisterRequest request = new RegisterRequest();
		Secret secret = new Secret();
		request.setSecret(secret);
		GsonBuilder gsonBuilder = new GsonBuilder();
		// serializeNulls writes every null field as an explicit null key, so the printed JSON
		// lists all fields.
		gsonBuilder.setPrettyPrinting().serializeNulls();
		Gson gson = gsonBuilder.create();
		System.out.println(gson.toJson(request));
		SecuritykeyResponse resp = new SecuritykeyResponse();
		SecuritykeyRltData data = new SecuritykeyRltData();
		resp.setRlt_data(data);
		System.out.println("\n\n");
		String json = gson.toJson(resp);
		System.out.println(json);
		
		System.out.println(JsonManage.getRequestJson(request));
		
		SecuritykeyResponse res  = JsonManage.getResultFromJson(json, SecuritykeyResponse.class);
		System.out.println("测试结果："+res.getRlt_data().getTimestamp());
	}
}
