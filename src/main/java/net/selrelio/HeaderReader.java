/*
 * Reads one header block from a buffered source into a Headers object, one line per entry,
 * stopping at the first empty line. byteCount starts at 262144, is passed as the limit to each
 * readLine call and is reduced by each line's length, and it is never reset, so the limit is
 * shared by all calls on one reader.
 */
package net.selrelio;

import java.io.EOFException;

import app.ui.util.AppUtils;

import http.Headers;
import stream.BufferedSource;

public final class HeaderReader {

    public long byteCount;

    public final BufferedSource source;

    public HeaderReader(BufferedSource bufferedSource) {
        this.source = bufferedSource;
        this.byteCount = 262144;
    }

    public final Headers readHeaders() throws EOFException {
        Headers.Builder builder = new Headers.Builder();
        while (true) {
            String readString = this.source.readLine(this.byteCount);
            this.byteCount -= readString.length();
            boolean z = false;
            if (readString.length() == 0) {
                z = true;
            }
            if (z) {
                return builder.build();
            }
            // A result other than -1 splits the line there into name and value, dropping that
            // character; otherwise a leading colon is stripped, and the rest goes under an empty
            // name.
            int a0 = kotlin.text.b_2.a0(readString, ':', 1, false, 4);
            if (a0 != -1) {
                String substring = readString.substring(0, a0);
                AppUtils.checkNotNullExpressionValue(substring, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
                String substring2 = readString.substring(a0 + 1);
                AppUtils.checkNotNullExpressionValue(substring2, "(this as java.lang.String).substring(startIndex)");
                builder.add(substring, substring2);
            } else if (readString.charAt(0) == ':') {
                readString = readString.substring(1);
                AppUtils.checkNotNullExpressionValue(readString, "(this as java.lang.String).substring(startIndex)");
                builder.add("", readString);
            } else {
                builder.add("", readString);
            }
        }
    }
}
