package com.obteria.stubserver;

import com.google.gson.JsonObject;

import java.util.Map;

/** Half-price pages: the rounds (tabs) and each round's goods, page by page. */
class HalfFareRoutes {

    static void register(Map<String, StubServer.Route> routes) {
        routes.put("halfFare/rounds", (params, data) -> data.getAsJsonArray("half_fare_rounds"));
        routes.put("halfFare/goods", (params, data) -> {
            JsonObject goods = data.getAsJsonObject("half_fare_goods");
            String round = params.get("round");
            return round == null || !goods.has(round) ? null
                    : StubServer.page(goods.getAsJsonArray(round), params);
        });
    }
}
