package com.obteria.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/** Home tab: the home configuration, the pick feed, a category's goods sorted and paged, a web column's address. */
class HomeRoutes {

    static void register(Map<String, StubServer.Route> routes) {
        routes.put("home/config", (params, data) -> data.get("home_config"));
        routes.put("home/pick", (params, data) -> goodsPage(data.getAsJsonArray("home_pick"), params));
        routes.put("home/category/goods", (params, data) -> {
            List<JsonElement> goods = new ArrayList<>();
            for (JsonElement item : data.getAsJsonArray("home_category_goods")) {
                if (item.getAsJsonObject().get("cid").getAsString().equals(params.get("cid"))) {
                    goods.add(item);
                }
            }
            if (goods.isEmpty() && !isCategory(data, params.get("cid"))) {
                return null;
            }
            int sort = StubServer.intParam(params, "sort", 0);
            if (sort == 1) {
                goods.sort(Comparator.comparingInt((JsonElement g) -> -g.getAsJsonObject().get("sales").getAsInt()));
            } else if (sort == 2) {
                goods.sort(Comparator.comparingInt((JsonElement g) -> -g.getAsJsonObject().get("id").getAsInt()));
            } else if (sort == 3) {
                goods.sort(Comparator.comparingDouble((JsonElement g) -> g.getAsJsonObject().get("price").getAsDouble()));
            }
            JsonArray list = new JsonArray();
            goods.forEach(list::add);
            return goodsPage(list, params);
        });
        routes.put("home/web-column", (params, data) -> {
            JsonObject columns = data.getAsJsonObject("home_web_columns");
            if (!columns.has(params.get("column"))) {
                return null;
            }
            JsonObject answer = new JsonObject();
            answer.add("url", columns.get(params.get("column")));
            return answer;
        });
    }

    /** Whether the home configuration has a category page with this id. */
    private static boolean isCategory(JsonObject data, String cid) {
        for (JsonElement page : data.getAsJsonObject("home_config").getAsJsonArray("pages")) {
            JsonObject object = page.getAsJsonObject();
            if (object.get("type").getAsInt() == 2 && object.get("id").getAsString().equals(cid)) {
                return true;
            }
        }
        return false;
    }

    private static JsonObject goodsPage(JsonArray goods, Map<String, String> params) {
        JsonObject answer = new JsonObject();
        answer.addProperty("total", goods.size());
        answer.add("list", StubServer.page(goods, params));
        return answer;
    }
}
