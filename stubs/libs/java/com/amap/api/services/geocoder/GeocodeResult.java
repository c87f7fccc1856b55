/*
 * Stand-in for AMap search's GeocodeResult (com.amap.api.services, see GeocodeSearch): the answer
 * to a forward geocode, which the app never asks for, so the stand-in never gives one.
 */
package com.amap.api.services.geocoder;

public class GeocodeResult {

    private GeocodeResult() {
    }
}
