/*
 * Starts a StringBuilder that already holds the given text.
 */
package app.common;

public class StringHelper {
    public static StringBuilder builder(String start) {
        return new StringBuilder(start);
    }
}
