/*
 * Turns a method invocation's arguments into a call and then into the method's return value. a
 * builds a new m_2 from the stored request factory, call factory and converter plus the arguments,
 * and hands it to the subclass's c. a_3 returns the call adapter's result directly. b_2 and c run
 * the adapted call through the continuation taken from the last argument, and return r() of the
 * g_2 they create.
 */
package retrofit2;

import c4.g_2;

import i4.d_2;
import i4.z_2;

import w4.f_2;
import w4.k_2;
import w4.l;
import w4.m_2;
import w4.t_2;
import w4.x_2;

public abstract class a_2<ResponseT, ReturnT> extends x_2<ReturnT> {
    public final f_2<z_2, ResponseT> c;
    public final d_2.a_2 b;
    public final t_2 a;

    public static final class a_3<ResponseT, ReturnT> extends a_2<ResponseT, ReturnT> {
        public final w4.c<ResponseT, ReturnT> d;

        public a_3(t_2 requestFactory, d_2.a_2 callFactory, f_2<z_2, ResponseT> responseConverter, w4.c<ResponseT, ReturnT> callAdapter) {
            super(requestFactory, callFactory, responseConverter);
            this.d = callAdapter;
        }

        @Override
        public final ReturnT c(w4.b_2<ResponseT> call, Object[] args) {
            // This variant never reads the args array.
            return this.d.b(call);
        }
    }

    public static final class b_2<ResponseT> extends a_2<ResponseT, Object> {
        public final w4.c<ResponseT, w4.b_2<ResponseT>> d;

        public b_2(t_2 requestFactory, d_2.a_2 callFactory, f_2 responseConverter, w4.c callAdapter) {
            super(requestFactory, callFactory, responseConverter);
            this.d = callAdapter;
        }

        @Override
        public final Object c(w4.b_2<ResponseT> call, Object[] args) {
            // The last argument is read outside the try, so an empty array or a last argument that
            // is not an o3.c throws instead of reaching KotlinExtensions.a.
            w4.b_2<ResponseT> adapter = this.d.b(call);
            // the last argument of a suspend method is its continuation
            o3.c continuation = (o3.c) args[args.length - 1];
            try {
                g_2 cancellable = new g_2(z7.a_2.m(continuation));
                cancellable.u(new KotlinExtensions$await$$inlined$suspendCancellableCoroutine$lambda$1(adapter));
                adapter.l(new k_2(cancellable));
                return cancellable.r();
            }
            catch (Exception e) {
                // Any exception from creating the g_2 or registering on it or on the adapted call
                // is passed with the continuation to KotlinExtensions.a, and that result is
                // returned.
                return KotlinExtensions.a(e, continuation);
            }
        }
    }

    public static final class c<ResponseT> extends a_2<ResponseT, Object> {
        public final w4.c<ResponseT, w4.b_2<ResponseT>> d;

        public c(t_2 requestFactory, d_2.a_2 callFactory, f_2<z_2, ResponseT> responseConverter, w4.c<ResponseT, w4.b_2<ResponseT>> callAdapter) {
            super(requestFactory, callFactory, responseConverter);
            this.d = callAdapter;
        }

        @Override
        public final Object c(w4.b_2<ResponseT> call, Object[] args) {
            // Same steps as b_2; only the lambda handed to u (the awaitResponse one) and the
            // wrapper passed to l (l instead of k_2) differ.
            w4.b_2<ResponseT> adapter = this.d.b(call);
            // the last argument of a suspend method is its continuation
            o3.c continuation = (o3.c) args[args.length - 1];
            try {
                g_2 cancellable = new g_2(z7.a_2.m(continuation));
                cancellable.u(new KotlinExtensions$awaitResponse$$inlined$suspendCancellableCoroutine$lambda$1(adapter));
                adapter.l(new l(cancellable));
                return cancellable.r();
            }
            catch (Exception e) {
                return KotlinExtensions.a(e, continuation);
            }
        }
    }

    public a_2(t_2 requestFactory, d_2.a_2 callFactory, f_2<z_2, ResponseT> responseConverter) {
        this.a = requestFactory;
        this.b = callFactory;
        this.c = responseConverter;
    }

    @Override
    public final ReturnT a(Object[] args) {
        // A new m_2 is built for every invocation, so invocations never share a call object.
        return this.c(new m_2(this.a, args, this.b, this.c), args);
    }

    public abstract ReturnT c(w4.b_2<ResponseT> call, Object[] args);
}
