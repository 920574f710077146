// Stand-in for Baidu map search's SuggestionResult (com.baidu.mapapi.search.sug): place suggestions; map search is not rebuilt.
package com.baidu.mapapi.search.sug;

public class SuggestionResult {
    public static class SuggestionInfo {
        public String key;
        public String address;
    }
}
