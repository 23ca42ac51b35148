package com.obteria.stubserver;

import com.google.gson.JsonObject;

import java.util.Map;

/** Share content of a page, looked up by the page name (jump_value) the app asks for. */
class ShareRoutes {

    static void register(Map<String, StubServer.Route> routes) {
        routes.put("share/content", (params, data) -> {
            JsonObject contents = data.getAsJsonObject("share_content");
            String page = params.get("jump_value");
            return page == null || !contents.has(page) ? null : contents.get(page);
        });
    }
}
