// Stand-in for the Basic4Android core runtime (anywheresoftware.b4a.keywords.Regex): regular
// expressions over java.util.regex.
package anywheresoftware.b4a.keywords;

import java.util.regex.Pattern;

public class Regex {
    /** Pattern.split: trailing empty strings are dropped. */
    public static String[] Split(String pattern, String text) {
        return Pattern.compile(pattern).split(text);
    }
}
