/*
 * Defines a family of response markers under one generic base. VerifiedCodeType wraps a code
 * string that the constructor checks with AppUtils.checkParameterNotNull before storing it.
 * EmptyType and NullType carry no data and each exposes one shared instance field.
 */
package app.galvaren.types;

import java.lang.reflect.Type;

import app.ui.util.AppUtils;

public abstract class ResponseType<T> {
    public final static class VerifiedCodeType extends ResponseType<Type> {
        public final String code;
        public VerifiedCodeType(final String verifiedCode) {
            AppUtils.checkParameterNotNull(verifiedCode, "verifiedCode");
            this.code = verifiedCode;
        }
    }

    public final static class EmptyType extends ResponseType {
        public static final EmptyType instance = new EmptyType();
    }

    public final static class NullType extends ResponseType {
        public static final NullType instance = new NullType();
    }
}
