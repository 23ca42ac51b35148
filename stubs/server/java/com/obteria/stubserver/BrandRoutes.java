package com.obteria.stubserver;

import com.google.gson.JsonObject;

import java.util.Map;

/** Brand column: its title, top image and categories; the brands of one category, page by page. */
class BrandRoutes {

    static void register(Map<String, StubServer.Route> routes) {
        routes.put("brand/column", (params, data) -> data.get("brand_column"));
        routes.put("brand/list", (params, data) -> {
            JsonObject brands = data.getAsJsonObject("brand_list");
            String cid = params.get("cid");
            return cid == null || !brands.has(cid) ? null : StubServer.page(brands.getAsJsonArray(cid), params);
        });
    }
}
