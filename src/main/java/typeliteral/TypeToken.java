/*
 * Holds a generic Java type in Gson's canonical form, together with its raw class and a hash
 * computed once. The type comes from the constructor argument or, in the no-argument form, from an
 * anonymous subclass's type argument.
 */
package typeliteral;

import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Objects;

public class TypeToken<T> {
	public final Type type;
	public final Class<? super T> rawType;
	public final int hash;

	public TypeToken(Type type) {
		this.type = $Gson$Types.canonicalize(Objects.requireNonNull(type));
		this.rawType = (Class<? super T>) $Gson$Types.getRawType(this.type);
		this.hash = this.type.hashCode();
	}

	public TypeToken() {
		// For new TypeToken<List<String>>() {}, the generic superclass is TypeToken<List<String>>,
		// so the argument is List<String> and rawType becomes List. A plain new TypeToken() sees
		// Object, a Class, and throws.
		Type superClass = getClass().getGenericSuperclass();
		if (superClass instanceof Class) {
			throw new RuntimeException("Missing type parameter.");
		}
		this.type = $Gson$Types.canonicalize(((ParameterizedType) superClass).getActualTypeArguments()[0]);
		this.rawType = (Class<? super T>) $Gson$Types.getRawType(this.type);
		this.hash = this.type.hashCode();
	}

	@Override
	public final boolean equals(Object o) {
		return o instanceof TypeToken && $Gson$Types.equals(type, ((TypeToken) o).type);
	}

	@Override
	public final int hashCode() {
		return hash;
	}

	@Override
	public final String toString() {
		return $Gson$Types.typeToString(type);
	}

}
