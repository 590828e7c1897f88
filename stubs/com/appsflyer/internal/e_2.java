// Stand-in for the helper that the upload requests call from com.appsflyer.internal: a new map
// holding the one given entry (the requests' callers read their result from "new" or "rotate").
package com.appsflyer.internal;

import java.util.HashMap;

public final class e_2 {
    private e_2() {
    }

    public static HashMap<String, String> t(String key, String value) {
        HashMap<String, String> map = new HashMap<>();
        map.put(key, value);
        return map;
    }
}
