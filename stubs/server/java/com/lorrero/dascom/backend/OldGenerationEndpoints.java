/*
 * Part of the backend stand-in (see BackendServer): the older screens of com.lorrero.dascom.
 * A glucose reading's meal-time tag changed from the tag picker (MemberInfo/ModifyTag): the
 * reading of that user with that id in the blood-sugar readings (table bloodSugar, which
 * HealthEndpoints fills) takes the new tag; the answer is the bare text "1", or "0" when the user
 * has no such reading.
 */
package com.lorrero.dascom.backend;

import static com.lorrero.dascom.backend.Store.Table.eq;

import com.google.gson.JsonObject;

import java.util.function.Predicate;

public final class OldGenerationEndpoints implements Endpoints {
    private static final String PHP = "/NewPortal/App/Api/index.php/";

    @Override
    public void register(Routes routes, Store store) {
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
