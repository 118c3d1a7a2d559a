/*
 * Builds the SDK loss-info object that each adapter passes to lossNotice when mediation reports a
 * lost bid, converting the loss reason and the winning price into SDK fields.
 */
package com.evvolin.gm.adapter;

import com.evvolin.ssp.open.UBiXAdLossInfo;

import java.util.Map;

public class MerakCustomUtil {

    // Maps the mediation loss reason to the UBiX loss reason code
    public static UBiXAdLossInfo getLossInfo(double winnerPrice, int loseReason, Map<String, Object> extra) {
        UBiXAdLossInfo adLossInfo = new UBiXAdLossInfo();
        try {
            String reason;
            // Mediation reason 1 maps to "104", 2 maps to "101", and every other value, including
            // 0 or a negative, maps to "106".
            switch (loseReason) {
                case 1:
                    reason = "104";
                    break;
                case 2:
                    reason = "101";
                    break;
                default:
                    reason = "106";
                    break;
            }
            adLossInfo.lossReason = reason;
            // The cast truncates: a winnerPrice of 8.75 gives 8, and a NaN gives 0.
            adLossInfo.winPrice = (long) winnerPrice;
        } catch (Throwable e) {
            // On any error the object is still returned, possibly with only some fields set.
            e.printStackTrace();
        }
        return adLossInfo;
    }
}
