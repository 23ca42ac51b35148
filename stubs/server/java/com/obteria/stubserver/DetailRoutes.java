package com.obteria.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * Goods detail, its side blocks, comments, questions and share posters. A detail is the default
 * one overlaid with the goods' entry in goods_detail, or else with its goods card from any list.
 */
class DetailRoutes {

    static void register(Map<String, StubServer.Route> routes) {
        routes.put("goods/detail", (params, data) -> detail(params.get("id"), data));
        routes.put("goods/shop", (params, data) -> byGoods(data, "goods_shop", params.get("goods_id")));
        routes.put("goods/pics", (params, data) -> byGoods(data, "goods_pics", params.get("goods_id")));
        routes.put("goods/comments", (params, data) -> byGoods(data, "goods_comments", params.get("goods_id")));
        routes.put("goods/questions", (params, data) -> byGoods(data, "goods_questions", params.get("goods_id")));
        routes.put("goods/othersBuy", (params, data) -> byGoods(data, "goods_others_buy", params.get("id")));
        routes.put("goods/recommend", (params, data) -> {
            JsonObject hot = new JsonObject();
            hot.add("sales", byGoods(data, "goods_recommend", params.get("id")));
            return hot;
        });
        routes.put("goods/commentIntro", (params, data) -> byGoods(data, "goods_comment_intro", params.get("goods_id")));
        routes.put("goods/share", (params, data) -> {
            JsonObject share = detail(params.get("id"), data);
            if (share == null) {
                return null;
            }
            share.add("pics", share.get("pic_list"));
            share.addProperty("share_url", share.has("share_url") ? share.get("share_url").getAsString()
                    : "http://127.0.0.1:8090/goods?id=" + params.get("id"));
            return share;
        });
    }

    private static JsonElement byGoods(JsonObject data, String key, String goodsId) {
        JsonObject all = data.getAsJsonObject(key);
        return all.has(goodsId) ? all.get(goodsId) : all.get("default");
    }

    private static JsonObject detail(String id, JsonObject data) {
        JsonObject details = data.getAsJsonObject("goods_detail");
        boolean entry = details.has(id);
        JsonObject card = entry ? details.getAsJsonObject(id) : findCard(data, id);
        if (card == null) {
            return null;
        }
        JsonObject detail = details.getAsJsonObject("default").deepCopy();
        if (!entry && card.has("image")) {
            JsonArray pics = new JsonArray();
            pics.add(card.get("image"));
            detail.add("pic_list", pics);
        }
        for (String field : card.keySet()) {
            if (entry || field.matches("title|price|original_price|sell_num")) {
                detail.add(field, card.get(field));
            }
        }
        detail.addProperty("id", id);
        detail.addProperty("goods_id", "tb" + id);
        return detail;
    }

    /** The first object in the data whose "id" is the given one and which has a title. */
    private static JsonObject findCard(JsonElement element, String id) {
        if (element.isJsonArray()) {
            for (JsonElement item : element.getAsJsonArray()) {
                JsonObject found = findCard(item, id);
                if (found != null) return found;
            }
        } else if (element.isJsonObject()) {
            JsonObject object = element.getAsJsonObject();
            if (object.has("title") && object.has("id") && object.get("id").isJsonPrimitive()
                    && object.get("id").getAsString().equals(id)) {
                return object;
            }
            for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
                JsonObject found = findCard(entry.getValue(), id);
                if (found != null) return found;
            }
        }
        return null;
    }
}
