/*
 * Static helpers that start a StringBuilder from a string, or append a decimal number and then
 * text to an existing builder and return it for chaining.
 */
package util.text;

public class TextBuilder {

    public static StringBuilder newBuilder(String s) {
        return new StringBuilder().append(s);
    }

    public static StringBuilder appendIntAndText(int number, StringBuilder builder, String text) {
        return builder.append(String.valueOf(number)).append(text);
    }
}
