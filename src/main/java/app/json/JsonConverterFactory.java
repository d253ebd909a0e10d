/*
 * Turns a Java type into body converters by asking the gson field, via d, for an adapter for that
 * type wrapped in an a_2, then pairing gson and adapter: a JsonRequestBodyConverter from
 * requestConverter and an l from responseConverter. Each call does a fresh adapter lookup and
 * builds a new converter.
 */
package app.json;

import androidx.appcompat.widget.l;

import i4.z_2;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import typeliteral.a_2;

import u2.g_2;
import u2.r_2;

import app.http.BodyConverter;
import app.http.RestClient;

public final class JsonConverterFactory extends BodyConverter.Factory {
    public final g_2 gson;

    public JsonConverterFactory(g_2 gson) {
        this.gson = gson;
    }

    @Override
    public BodyConverter requestConverter(Type type) {
        g_2 gson = this.gson;
        r_2 adapter = gson.d(new a_2<>(type));
        return new JsonRequestBodyConverter<>(gson, adapter);
    }

    @Override
    public BodyConverter<z_2, ?> responseConverter(Type type, Annotation[] annotationArr, RestClient retrofit) {
        g_2 gson = this.gson;
        r_2 adapter = gson.d(new a_2<>(type));
        return new l(gson, adapter);
    }
}
