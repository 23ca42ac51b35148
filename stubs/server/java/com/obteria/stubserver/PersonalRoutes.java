package com.obteria.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;

/**
 * Personal tab: user data answers only requests with a login token; configs, banners by type,
 * and the version answer whose md5 is that of the package served under files/.
 */
class PersonalRoutes {

    static void register(Map<String, StubServer.Route> routes) {
        userRoute(routes, "personal/top-user", "personal_top_user");
        userRoute(routes, "personal/earnings", "personal_earnings");
        userRoute(routes, "personal/point-info", "personal_point_info");
        routes.put("integral/get-center-integral", (params, data) -> data.get("personal_point_info"));
        routes.put("personal/tk-service", (params, data) -> data.get("personal_tk_service"));
        routes.put("personal/activity", (params, data) -> data.get("personal_activity"));
        routes.put("personal/tools", (params, data) -> data.get("personal_tools"));
        routes.put("personal/banner", (params, data) -> {
            JsonArray banners = new JsonArray();
            for (JsonElement banner : data.getAsJsonArray("personal_banners")) {
                if (banner.getAsJsonObject().get("type").getAsString().equals(params.get("type"))) {
                    banners.add(banner);
                }
            }
            return banners;
        });
        routes.put("personal/version", (params, data) -> {
            JsonObject version = data.getAsJsonObject("personal_version").deepCopy();
            String path = version.get("apk_download").getAsString().replaceFirst("^https?://[^/]+/", "");
            version.addProperty("md5_file", md5(new File("stubs/server", path)));
            return version;
        });
    }

    private static void userRoute(Map<String, StubServer.Route> routes, String path, String key) {
        routes.put(path, (params, data) -> {
            String token = params.get("token");
            return token == null || token.isEmpty() ? null : data.get(key);
        });
    }

    private static String md5(File file) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(Files.readAllBytes(file.toPath()));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (IOException | NoSuchAlgorithmException e) {
            return "";
        }
    }
}
