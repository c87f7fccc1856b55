/*
 * Stand-in for AMap search's Inputtips (com.amap.api.services; its server can't be had): the
 * suggestions for a typed place. The stand-in has no map data: for a keyword it suggests one
 * place, named by the keyword, in the asked city (its district), near the centre of the map in
 * the asking screen (within about a kilometre, the same spot for the same keyword). An empty
 * keyword gets no suggestion. It remembers the asked city for the reverse geocode. The answer
 * comes on the main thread after the call returns.
 */
package com.amap.api.services.help;

import android.content.Context;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.Places;

import java.util.ArrayList;
import java.util.List;

public class Inputtips {
    private final Context context;
    private final InputtipsQuery query;
    private InputtipsListener listener;

    public Inputtips(Context context, InputtipsQuery query) {
        this.context = context;
        this.query = query;
    }

    public void setInputtipsListener(InputtipsListener listener) {
        this.listener = listener;
    }

    public void requestInputtipsAsyn() {
        String keyword = query.getKeyword() == null ? "" : query.getKeyword().trim();
        Places.rememberCity(query.getCity());
        List<Tip> tips = new ArrayList<>();
        if (!keyword.isEmpty()) {
            LatLonPoint centre = Places.mapCentre(context);
            int hash = keyword.hashCode();
            double north = ((hash & 0xFF) - 128) / 12800.0;
            double east = (((hash >> 8) & 0xFF) - 128) / 12800.0;
            tips.add(new Tip(keyword, query.getCity(), new LatLonPoint(centre.getLatitude() + north, centre.getLongitude() + east)));
        }
        InputtipsListener to = listener;
        Places.answer(() -> {
            if (to != null) {
                to.onGetInputtips(tips, Places.SUCCESS);
            }
        });
    }

    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tipList, int rCode);
    }
}
