package com.obteria.stubserver;

import com.google.gson.JsonObject;

import java.util.Map;

/** Snap-up ranking: the categories (tabs) and one category's ranking with a deadline at the end of the current round. */
class SnapUpRoutes {

    static void register(Map<String, StubServer.Route> routes) {
        routes.put("snapUp/categories", (params, data) -> data.getAsJsonArray("snap_up_categories"));
        routes.put("snapUp/list", (params, data) -> {
            JsonObject goods = data.getAsJsonObject("snap_up_goods");
            String cid = params.get("cid");
            if (cid == null || !goods.has(cid)) {
                return null;
            }
            long now = System.currentTimeMillis() / 1000;
            JsonObject answer = new JsonObject();
            answer.addProperty("banner", data.get("snap_up_banner").getAsString());
            answer.addProperty("server_time", now);
            long round = data.get("snap_up_round_seconds").getAsLong();
            answer.addProperty("deadline", (now / round + 1) * round);
            answer.add("data", goods.getAsJsonArray(cid));
            return answer;
        });
    }
}
