/*
 * Builds a text input tag, with size and maxlength unquoted, so "20" gives size=20.
 */
package peldaria.framework.web;

public class WInput {

    public static String toHtml(String name, String value, String size,
            String maxlength) {
        return " <input name='" + name + "' type='text' value='" + value
                + "' size=" + size + " maxlength=" + maxlength + ">";
    } 
}
