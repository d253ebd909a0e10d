/*
 * Represents the outcome of a data call as one of three immutable kinds: Success holding a value,
 * Failure holding a FailureResponse, and Error holding an Exception. The private constructor lets
 * only the nested classes extend Return, so callers branch on these three with instanceof, as
 * toString does. Each kind defines equals and hashCode over its single field.
 */
package ru.solsatro.data;

import androidx.annotation.Keep;

import java.util.Objects;

import kotlin.NoWhenBranchMatchedException;

import ru.solsatro.data.remote.entities.FailureResponse;

@Keep
public abstract class Return<R> {
    private Return() {
    }

    @Override
    public String toString() {
        if (this instanceof Success) {
            return "Data: |" + ((Success<?>) this).data + '|';
        } else if (this instanceof Failure) {
            return "Failure: " + ((Failure) this).fail;
        } else if (this instanceof Error) {
            return "Exception: " + ((Error) this).exception;
        }
        // Reached only when the instance is none of the three kinds; the Kotlin exception mirrors
        // an exhaustive when that found no branch.
        throw new NoWhenBranchMatchedException();
    }

    public static final class Success<T> extends Return<T> {

        public final T data;



        public Success(T data) {
            super();
            this.data = data;
        }


        @Override
        public final String toString() {
            return "Success(data=" + this.data + ')';
        }


        @Override
        public final int hashCode() {
            // Null data hashes to 0, which agrees with equals, where Objects.equals treats two
            // nulls as equal.
            return this.data == null ? 0 : this.data.hashCode();
        }


        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof Success)) {
                return false;
            } else {
                // The cast is raw, so type arguments are not compared: Success<String>("a") equals
                // Success<Object>("a").
                Success this_ = (Success) other;
                return Objects.equals(this.data, this_.data);
            }
        }
    }

    /**
     * Generic like Success, so that Kotlin sees Success, Failure and Error of one call as the same
     * Return<T>; Java callers may still use it raw.
     */
    public static final class Failure<T> extends Return<T> {
        public final FailureResponse fail;

        public Failure(FailureResponse fail) {
            super();
            this.fail = fail;
        }


        @Override
        public final String toString() {
            return "Failure(fail=" + this.fail + ')';
        }


        @Override
        public final int hashCode() {
            // Requires fail to be non-null, as it is dereferenced directly.
            return this.fail.hashCode();
        }


        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof Failure)) {
                return false;
            } else {
                Failure this_ = (Failure) other;
                return Objects.equals(this.fail, this_.fail);
            }
        }
    }

    public static final class Error<T> extends Return<T> {
        public final Exception exception;

        public Error(Exception exception) {
            super();
            this.exception = exception;
        }


        @Override
        public final String toString() {
            return "Error(ex=" + this.exception + ')';
        }


        @Override
        public final int hashCode() {
            // Throwable overrides neither equals nor hashCode, so unless the exception class does,
            // two Errors are equal only when they hold the very same exception object.
            return this.exception.hashCode();
        }


        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof Error)) {
                return false;
            } else {
                Error this_ = (Error) other;
                return Objects.equals(this.exception, this_.exception);
            }
        }
    }
}
