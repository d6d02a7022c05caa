// Stand-in for the Basic4Android StringUtils library (anywheresoftware.b4a.objects.StringUtils): URL
// encoding and decoding over java.net.URLEncoder/URLDecoder.
package anywheresoftware.b4a.objects;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

public class StringUtils {
    /** charset: a Java charset name, e.g. "UTF8". */
    public String EncodeUrl(String url, String charset) throws UnsupportedEncodingException {
        return URLEncoder.encode(url, charset);
    }

    public String DecodeUrl(String url, String charset) throws UnsupportedEncodingException {
        return URLDecoder.decode(url, charset);
    }
}
