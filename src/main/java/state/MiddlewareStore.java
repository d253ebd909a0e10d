/*
 * Builds a BaseStore for the sign-up, FAQ or balance feature. Each constructor passes BaseStore an
 * initial state, a second object and a list holding its one middleware. The sign-up constructor
 * takes its state and second object from the caller, while the FAQ and balance constructors create
 * fresh states themselves.
 */
package state;

import android.content.Context;

import balance.BalanceReducer;
import balance.BalanceState;
import app.util.CommonUtils;
import app.ui.util.AppUtils;

import ru.solsatro.ui.core.redux.BaseStore;
import ru.solsatro.ui.features.balance.mvi.BalanceMiddleware;
import ru.solsatro.ui.features.faq.mvi.FAQMiddleware;
import ru.solsatro.ui.features.faq.mvi.FAQState;
import ru.solsatro.ui.features.sign_up.mvi.SignUpMiddleware;
import ru.solsatro.ui.features.sign_up.mvi.SignUpState;

public final class MiddlewareStore extends BaseStore {

	public MiddlewareStore(SignUpMiddleware middleware, SignUpState initialState, AppUtils reducer) {
		super(initialState, reducer, CommonUtils.singletonListOf(middleware));
	}

	public MiddlewareStore(FAQMiddleware faqMiddleware) {
		super(new FAQState(), new PhoneValidator(), CommonUtils.singletonListOf(faqMiddleware));
	}

	public MiddlewareStore(BalanceMiddleware balanceMiddleware, Context context) {
		// BalanceReducer is built from the given Context, so this store needs a Context at
		// construction.
		super(new BalanceState(), new BalanceReducer(context), CommonUtils.singletonListOf(balanceMiddleware));
	}
}
