package com.obteria.stubserver;

import com.google.gson.JsonObject;

import java.util.Map;

/** Things pages: the categories with their children, and each child's goods page by page with the total. */
class ThingsRoutes {

    static void register(Map<String, StubServer.Route> routes) {
        routes.put("things/category", (params, data) -> data.getAsJsonObject("things_category"));
        routes.put("things/goods", (params, data) -> {
            JsonObject goods = data.getAsJsonObject("things_goods");
            String child = params.get("child_id");
            if (child == null || !goods.has(child)) {
                return null;
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("total", goods.getAsJsonArray(child).size());
            answer.add("list", StubServer.page(goods.getAsJsonArray(child), params));
            return answer;
        });
    }
}
