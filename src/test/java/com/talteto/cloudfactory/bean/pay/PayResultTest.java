/*
 * Builds a PayResult from an Alipay result map after the same Gson round trip the pay screens use.
 * It checks that resultStatus, result and memo come back exactly as given, and that a missing map
 * leaves the status null.
 */
package com.talteto.cloudfactory.bean.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class PayResultTest {

    @Test
    public void readsAlipayResultMapAsThePayScreensPassItOn() {
        Map<String, String> raw = new HashMap<>();
        raw.put("resultStatus", "9000");
        raw.put("result", "{\"alipay_trade_app_pay_response\":{}}");
        raw.put("memo", "");
        // The screens turn the map into JSON and back into a raw Map before building the result.
        Map<?, ?> map = new Gson().fromJson(new Gson().toJson(raw), Map.class);
        // The unchecked cast holds because every value put in was a JSON string, and Gson reads
        // each one back as a String.
        PayResult result = new PayResult((Map<String, String>) map);
        assertEquals("9000", result.getResultStatus());
        assertEquals("{\"alipay_trade_app_pay_response\":{}}", result.getResult());
        assertEquals("", result.getMemo());
        // payV2 answering nothing gives the JSON "null", which parses to no map.
        assertNull(new PayResult(new Gson().fromJson("null", Map.class)).getResultStatus());
    }
}
