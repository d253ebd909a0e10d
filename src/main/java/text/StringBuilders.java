package text;

import java.util.Objects;

/**
 * The string and hash steps that the generated toString, hashCode and error messages share.
 */
public final class StringBuilders {

    private StringBuilders() {}

    /** A builder that starts with the given text. */
    public static StringBuilder builder(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder builderOf(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder create(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder startBuilder(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    /** Appends the last value and the closing character, and returns the text. */
    public static String endBuilder(StringBuilder sb, Object value, char end) {
        return sb.append(value).append(end).toString();
    }

    public static String finishBuilder(StringBuilder sb, Object value, char end) {
        return endBuilder(sb, value, end);
    }

    /** The class's name followed by the message. */
    public static String classMessage(Class<?> cls, StringBuilder sb, String message) {
        return sb.append(cls.getName()).append(message).toString();
    }

    public static String joinClassName(Class<?> cls, StringBuilder sb, String message) {
        return classMessage(cls, sb, message);
    }

    public static String withClassName(Class<?> cls, StringBuilder sb, String message) {
        return classMessage(cls, sb, message);
    }

    public static String concat(Object... parts) {
        StringBuilder sb = new StringBuilder();
        for (Object part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }

    public static String format(String pattern, Object arg) {
        return String.format(pattern, arg);
    }

    /** One step of a data class's hashCode: (hash + value's hash) * multiplier; null hashes to 0. */
    public static int hashCombine(Object value, int hash, int multiplier) {
        return (hash + Objects.hashCode(value)) * multiplier;
    }

    public static int hashStep(Object value, int hash, int multiplier) {
        return hashCombine(value, hash, multiplier);
    }
}
