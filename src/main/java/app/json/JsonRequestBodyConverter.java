/*
 * Serializes an object to JSON through the given gson and adapter into an in-memory buffer, then
 * wraps the bytes with a JSON media type as the request body. Each convert call uses its own
 * buffer and writer, so calls share only the static charset and media type.
 */
package app.json;

import i4.r_2;
import i4.v_2;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

import okio.ByteString;

import u2.g_2;

import io.stream.e_2;
import io.stream.f_2;

import b3.b_2;

import app.http.BodyConverter;
import app.ui.util.AppUtils;

public final class JsonRequestBodyConverter<T> implements BodyConverter {

    public static final Charset utf8;
    public static final r_2 jsonMediaType;
    public final g_2 gson;
    public final u2.r_2<T> adapter;

    static {
        Charset forName = Charset.forName("UTF-8");
        utf8 = forName;
        // Built once when the class loads and shared by every instance.
        jsonMediaType = r_2.f.a("application/json; charset=UTF-8");
    }

    public JsonRequestBodyConverter(g_2 gson, u2.r_2<T> typeAdapter) {
        this.gson = gson;
        this.adapter = typeAdapter;
    }

    @Override
    public final Object convert(Object obj) throws IOException {
        e_2 buffer = new e_2();
        OutputStreamWriter outputStreamWriter = new OutputStreamWriter(new f_2(buffer), utf8);
        b_2 jsonWriter = this.gson.g(outputStreamWriter);
        this.adapter.b(jsonWriter, (T) obj);
        // Closing comes before the buffer is read; OutputStreamWriter holds encoded text until it
        // is flushed or closed.
        jsonWriter.close();
        r_2 mediaType = jsonMediaType;
        ByteString content = buffer.V();
        AppUtils.checkParameterNotNull(content, "content");
        return new v_2(content, mediaType);
    }
}
