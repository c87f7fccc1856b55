/*
 * Stand-in for AMap search's InputtipsQuery (com.amap.api.services, see Inputtips): the typed
 * keyword and the city to look in.
 */
package com.amap.api.services.help;

public class InputtipsQuery {
    private final String keyword;
    private final String city;

    public InputtipsQuery(String keyword, String city) {
        this.keyword = keyword;
        this.city = city;
    }

    /** The stand-in always names the place in the asked city, so the limit changes nothing. */
    public void setCityLimit(boolean cityLimit) {
    }

    public String getKeyword() {
        return keyword;
    }

    public String getCity() {
        return city;
    }
}
