package com.obteria.stubserver;

import com.google.gson.JsonObject;

import java.util.Map;

/** 9.9 channel: navigation entries and category tabs, and each goods collection (tag) page by page. */
class NineRoutes {

    static void register(Map<String, StubServer.Route> routes) {
        routes.put("nine/channel", (params, data) -> data.get("nine_channel"));
        routes.put("nine/goods", (params, data) -> {
            JsonObject goods = data.getAsJsonObject("nine_goods");
            String tag = params.get("tag");
            return tag == null || !goods.has(tag) ? null : StubServer.page(goods.getAsJsonArray(tag), params);
        });
    }
}
