/** Stand-in for the Baidu Map SDK's SuggestionSearchOption (not served by any registry): a typed keyword within a city; the stand-in search answers "not found" without the service, so nothing is kept. */
package com.baidu.mapapi.search.sug;

public class SuggestionSearchOption {
    public SuggestionSearchOption keyword(String keyword) {
        return this;
    }

    public SuggestionSearchOption city(String city) {
        return this;
    }
}
