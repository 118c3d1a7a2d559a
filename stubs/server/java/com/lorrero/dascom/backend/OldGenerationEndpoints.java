/*
 * Part of the backend stand-in (see BackendServer): the older screens of com.lorrero.dascom.
 * A glucose reading's meal-time tag changed from the tag picker (MemberInfo/ModifyTag): the
 * reading of that user with that id in the blood-sugar readings (table bloodSugar, which
 * HealthEndpoints fills) takes the new tag; the answer is the bare text "1", or "0" when the user
 * has no such reading.
 * The home city set on the older city screen (old servlet Login_Reguser_Service, requestName
 * InsertCityInfo, body {userid, city}): the account's city takes the new one; the answer's rcode
 * is "0000", or "2001" when there is no such account.
 */
package com.lorrero.dascom.backend;

import static com.lorrero.dascom.backend.Store.Table.eq;

import com.google.gson.JsonObject;

import java.util.function.Predicate;

public final class OldGenerationEndpoints implements Endpoints {
    private static final String PHP = "/NewPortal/App/Api/index.php/";

    @Override
    public void register(Routes routes, Store store) {
        routes.on("/NEW_WAE_phone/Login_Reguser_Service", "InsertCityInfo", call -> {
            JsonObject body = call.message();
            String userid = body.has("userid") ? body.get("userid").getAsString() : "";
            String city = body.has("city") ? body.get("city").getAsString() : "";
            int changed = store.table("accounts").update(eq("userid", userid), a -> a.addProperty("city", city));
            JsonObject answer = new JsonObject();
            answer.addProperty("rcode", changed > 0 ? "0000" : "2001");
            return Reply.json(answer);
        });
        routes.on(PHP + "MemberInfo/ModifyTag/userid/{userid}/id/{id}/modifiedtag/{tag}", call -> {
            long id;
            try {
                id = Long.parseLong(call.path("id"));
            } catch (NumberFormatException e) {
                return Reply.text("0");
            }
            String tag = call.path("tag");
            Predicate<JsonObject> reading = eq("userid", call.path("userid"))
                    .and(r -> r.has("id") && r.get("id").getAsLong() == id);
            int changed = store.table("bloodSugar").update(reading, r -> r.addProperty("tag", tag));
            return Reply.text(changed > 0 ? "1" : "0");
        });
    }
}
