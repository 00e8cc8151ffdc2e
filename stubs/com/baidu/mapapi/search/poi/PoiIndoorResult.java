/** Stand-in for the Baidu Map SDK's PoiIndoorResult (not served by any registry): indoor places, never found here. */
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiIndoorResult extends SearchResult {
    PoiIndoorResult() {
    }
}
