/*
 * Splits a URL query string into a map from each name to all of its values, in the order they
 * appear. Both names and values go through UTF-8 URL decoding, so "+" becomes a space and "%3D"
 * becomes "=". The query must not be null.
 */
package app;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HttpUtil {

    /**
     * "a=1&b=2&a=3" gives a: [1, 3] and b: [2]. Names and values are URL-decoded; a name without
     * "=" gets the empty value.
     */
    public static Map<String, List<String>> parseQueryString(String query) {
        Map<String, List<String>> params = new HashMap<String, List<String>>();
        // Empty pieces are skipped, so "a=1&&b=2" and a trailing "&" add no entry.
        for (String pair : query.split("&")) {
            if (pair.length() == 0) continue;
            // Only the first "=" splits the pair, so "a=b=c" gives a: [b=c].
            int eq = pair.indexOf('=');
            String name = decode(eq < 0 ? pair : pair.substring(0, eq));
            List<String> values = params.get(name);
            if (values == null) params.put(name, values = new ArrayList<String>());
            values.add(eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
        return params;
    }

    private static String decode(String s) {
        try {
            // UTF-8 is a charset every Java platform must support, so the catch below only wraps
            // the checked exception.
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
