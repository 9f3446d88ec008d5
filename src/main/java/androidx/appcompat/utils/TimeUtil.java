/*
 * Formats elapsed durations as clock-style text with two patterns held in timeFormats, one with
 * hours and one without. The pattern is chosen by whether the duration reaches an hour. The static
 * initializer builds the array before any method runs. The millisecond and nano overloads reduce
 * their input to whole seconds and share the StringBuilder-based formatter.
 */
package androidx.appcompat.utils;

import androidx.annotation.Nullable;
import androidx.appcompat.recycler.BaseRecyclerAdapter;

import java.util.Formatter;
import java.util.Locale;

import unnamed.CharArrays;

public final class TimeUtil
{
    private static final String[] timeFormats;

    static {
        // There are two slots: index 0 is for durations with hours, index 1 for minutes and
        // seconds only.
        String[] formats = new String[2];
        String source = "";
        int length = 20;
        int start = -1;
        int count = 0;
        // Decodes length-prefixed, XOR-masked chunks of the source
        while (!source.isEmpty()) { // encoded data absent: the formats stay null
            // Each chunk starts just past the previous one. The first length is fixed, later
            // lengths are read from the char after each chunk, and the loop stops once the next
            // start reaches the fixed bound.
            int offset = start + 1;
            char[] chars = source.substring(offset, offset + length).toCharArray();
            int index = 0;
            do {
                int mask;
                switch (index % 7) {
                    case 0: mask = 57; break;
                    case 1: mask = 7; break;
                    case 2: mask = 123; break;
                    case 3: mask = 123; break;
                    case 4: mask = 70; break;
                    case 5: mask = 65; break;
                    default: mask = 49; break;
                }
                chars[index] = (char) (chars[index] ^ mask);
                index++;
            } while (index < chars.length);
            formats[count++] = CharArrays.asString(chars);
            start = offset + length;
            if (start >= 34) {
                break;
            }
            length = source.charAt(start);
        }
        timeFormats = formats;
    }

    public static String formatElapsedTime(long durationMilliseconds) {
        // Integer division truncates, so 1999 ms is formatted as 1 second.
        return formatElapsedTime(null, durationMilliseconds / 1000);
    }

    public static String formatElapsedTime(@Nullable StringBuilder stringBuilder, long durationSeconds) {
        boolean flag = StringUtil.flag;
        long seconds = durationSeconds;
        long hours = 0;
        long minutes = 0;
        // Example: 3725 s gives hours 1 and leaves 125, then minutes 2 and seconds 5. A negative
        // input skips both steps and is formatted with zero minutes.
        if (seconds >= 3600) {
            hours = seconds / 3600;
            seconds -= hours * 3600;
        }
        if (seconds >= 60) {
            minutes = seconds / 60;
            seconds -= minutes * 60;
        }
        if (stringBuilder == null) {
            stringBuilder = new StringBuilder(8);
            if (flag) {
                stringBuilder.setLength(0);
            }
        } else {
            // A caller's builder is emptied and reused, so the returned text also becomes its
            // contents.
            stringBuilder.setLength(0);
        }
        // The default locale decides how the numbers are rendered.
        Formatter formatter = new Formatter(stringBuilder, Locale.getDefault());
        if (hours > 0) {
            String text = formatter.format(timeFormats[0], hours, minutes, seconds).toString();
            return text;
        }
        String text2 = formatter.format(timeFormats[1], minutes, seconds).toString();
        if (BaseRecyclerAdapter.adapterCount != 0) {
            StringUtil.flag = !flag;
        }
        return text2;
    }

    public static String formatElapsedNanoTime(long durationNanos) {
        long h = durationNanos / 1000;
        // Takes the argument's thousands as seconds and appends its hundreds digit with no
        // separator: 61234 formats 61 seconds, then appends 2.
        String result =  formatElapsedTime(null, h) + "" + durationNanos % 1000 / 100;
        return result;
    }
}
