// Stand-in for Volley's com.android.volley.Cache: only the entry that HttpHeaderParser fills.
package com.android.volley;

import java.util.Map;

public interface Cache {
    class Entry {
        public byte[] data;
        public String etag;
        public long serverDate;
        public long lastModified;
        public long ttl;
        public long softTtl;
        public Map<String, String> responseHeaders;

        public boolean isExpired() { return ttl < System.currentTimeMillis(); }
    }
}
