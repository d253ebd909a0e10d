package app.di;

import android.content.Context;

import androidx.biometric.BiometricPrompt;
import androidx.lifecycle.ViewModel;

import biometrics.BiometryUtils;
import app.biometry.BiometryStore;
import app.biometry.StoreDispatcher;
import parser.CardKeysParser;
import app.confirmcode.ConfirmCodeReducer;
import app.confirmcode.ConfirmCodeStore;
import app.valvilio.CardsState;
import app.valvilio.ValviLioReducer;
import app.valvilio.ValviLioStore;
import galvaren.GalvaRenReducer;
import galvaren.GalvaRenStore;
import rentevia.mvi.GalvaRenEditStore;
import ui.main.actions.MainReducer;
import ui.main.actions.MainStore;
import app.newversion.NewVersionReducer;
import app.newversion.NewVersionStore;
import nfc.NfcCardManager;
import app.payment.PaymentReducer;
import app.payment.PaymentStore;
import app.readcard.ReadCardReducer;
import app.readcard.ReadCardStore;
import app.replenishment.mvi.ReplenishmentReducer;
import app.replenishment.mvi.ReplenishmentStore;
import repository.AuthApi;
import repository.AuthRepository2;
import repository.CardRepositoryApi;
import repository.FAQRepository;
import repository.LinkedBankCardsRepositoryApi;
import repository.LinkedCardsRepositoryApi;
import repository.LogService;
import repository.PaymentRepository;
import repository.ServiceStatusRepository;
import repository.SupportRepository;
import app.talvovel.TalvoVelReducer;
import app.talvovel.TalvoVelStore;
import support.SupportReducer;
import support.SupportState;
import support.SupportStore;
import tormevel.mvi.TormeVelReducer;
import tormevel.mvi.TormeVelState;
import tormevel.mvi.TormeVelStore;
import app.ui.util.AppUtils;
import app.userprofile.UserProfileReducer;
import app.userprofile.UserProfileStore;
import app.util.CommonUtils;
import app.welcome.WelcomeReducer;
import app.welcome.WelcomeStore;
import c4.t_2;

import history.HistoryReducer;

import java.util.Collections;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Executor;

import m1.r_2;
import state.MiddlewareStore;
import state.PhoneValidator;

import ru.solsatro.data.remote.repositories.CardRepository;
import ru.solsatro.ui.features.balance.BalanceVM;
import ru.solsatro.ui.features.balance.mvi.BalanceMiddleware;
import ru.solsatro.ui.features.biometry.BiometryVM;
import ru.solsatro.ui.features.biometry.mvi.BiometryMiddleware;
import ru.solsatro.ui.features.biometry.mvi.BiometryState;
import ru.solsatro.ui.features.confirm_code.ConfirmCodeVM;
import ru.solsatro.ui.features.confirm_code.mvi.ConfirmCodeMiddleware;
import ru.solsatro.ui.features.confirm_code.mvi.ConfirmCodeState;
import ru.solsatro.ui.features.faq.FAQVM;
import ru.solsatro.ui.features.faq.mvi.FAQMiddleware;
import ru.solsatro.ui.features.history.HistoryVM;
import ru.solsatro.ui.features.history.mvi.HistoryMiddleware;
import ru.solsatro.ui.features.linked_bank_cards.ValviLioVM;
import ru.solsatro.ui.features.linked_bank_cards.mvi.ValviLioMiddleware;
import ru.solsatro.ui.features.linked_cards.GalvaRenVM;
import ru.solsatro.ui.features.linked_cards.mvi.GalvaRenMiddleware;
import ru.solsatro.ui.features.linked_cards.mvi.GalvaRenState;
import ru.solsatro.ui.features.rentevia.GalvaRenEditVM;
import ru.solsatro.ui.features.rentevia.mvi.GalvaRenEditMiddleware;
import ru.solsatro.ui.features.rentevia.mvi.GalvaRenEditState;
import ru.solsatro.ui.features.main.MainVM;
import ru.solsatro.ui.features.main.mvi.MainMiddleware;
import ru.solsatro.ui.features.main.mvi.MainState;
import ru.solsatro.ui.features.manual.ManualVM;
import ru.solsatro.ui.features.new_version.NewVersionVM;
import ru.solsatro.ui.features.new_version.mvi.NewVersionMiddleware;
import ru.solsatro.ui.features.new_version.mvi.NewVersionState;
import ru.solsatro.ui.features.payment.PaymentVM;
import ru.solsatro.ui.features.payment.mvi.PaymentMiddleware;
import ru.solsatro.ui.features.payment.mvi.PaymentState;
import ru.solsatro.ui.features.read_card.ReadCardVM;
import ru.solsatro.ui.features.read_card.mvi.ReadCardMiddleware;
import ru.solsatro.ui.features.read_card.mvi.ReadCardState;
import ru.solsatro.ui.features.replenishment.ReplenishmentVM;
import ru.solsatro.ui.features.replenishment.mvi.ReplenishmentMiddleware;
import ru.solsatro.ui.features.replenishment.mvi.ReplenishmentState;
import ru.solsatro.ui.features.sign_up.SignUpVM;
import ru.solsatro.ui.features.sign_up.mvi.SignUpMiddleware;
import ru.solsatro.ui.features.sign_up.mvi.SignUpState;
import ru.solsatro.ui.features.successful_replenishment.TalvoVelVM;
import ru.solsatro.ui.features.successful_replenishment.mvi.TalvoVelMiddleware;
import ru.solsatro.ui.features.successful_replenishment.mvi.TalvoVelState;
import ru.solsatro.ui.features.support.SupportVM;
import ru.solsatro.ui.features.support.mvi.SupportMiddleware;
import ru.solsatro.ui.features.calbefen.TormeVelVM;
import ru.solsatro.ui.features.calbefen.mvi.TormeVelMiddleware;
import ru.solsatro.ui.features.user_profile.UserProfileVM;
import ru.solsatro.ui.features.user_profile.mvi.UserProfileMiddleware;
import ru.solsatro.ui.features.user_profile.mvi.UserProfileState;
import ru.solsatro.ui.features.welcome.WelcomeVM;
import ru.solsatro.ui.features.welcome.mvi.WelcomeMiddleware;
import ru.solsatro.ui.features.welcome.mvi.WelcomeState;
import ru.solsatro.utils.resend_timer.DefaultTimerProvider;

/**
 * Builds every screen view model for one view-model component. Each view model has a
 * SwitchingProvider field whose index picks its branch in SwitchingProvider.get(), and the same
 * provider is registered under the view model's class name in getViewModelFactories(). Adding a
 * screen needs all three pieces: a field with a new index, a matching case, and a map entry.
 */
public final class ViewModelFactoryMap extends ViewModelComponentBase {
    public final AppComponent singletonComponent;
    /**
     * Set once by the constructor. Within get(), only the payment branch reads it, and only to
     * check it for null. It is never passed on.
     */
    public final CardKeysParser savedStateHolder;
    /**
     * Within get(), only the support-complaint branch reads this holder, and only for null checks.
     */
    public final AppUtils handleHolder;
    /**
     * Within get(), only the support branch reads this holder, and only for null checks. The
     * support store is built from other objects.
     */
    public final CommonUtils scopeHolder;
    public SwitchingProvider balanceVmProvider;
    public SwitchingProvider biometryVmProvider;
    public SwitchingProvider confirmCodeVmProvider;
    public SwitchingProvider faqVmProvider;
    public SwitchingProvider historyVmProvider;
    public SwitchingProvider valviLioVmProvider;
    public SwitchingProvider galvaRenEditVmProvider;
    public SwitchingProvider galvaRenVmProvider;
    public SwitchingProvider mainVmProvider;
    public SwitchingProvider manualVmProvider;
    public SwitchingProvider newVersionVmProvider;
    public SwitchingProvider paymentVmProvider;
    public SwitchingProvider readCardVmProvider;
    public SwitchingProvider replenishmentVmProvider;
    public SwitchingProvider signUpVmProvider;
    public SwitchingProvider talvoVelVmProvider;
    public SwitchingProvider tormeVelVmProvider;
    public SwitchingProvider supportVmProvider;
    public SwitchingProvider userProfileVmProvider;
    public SwitchingProvider welcomeVmProvider;

    public ViewModelFactoryMap(AppComponent singletonComponent, SingletonImpl singletonImpl, CardKeysParser savedStateHolder, AppUtils handleHolder, CommonUtils scopeHolder) {
        this.singletonComponent = singletonComponent;
        this.savedStateHolder = savedStateHolder;
        this.handleHolder = handleHolder;
        this.scopeHolder = scopeHolder;
        // Indices run from 0 to 19 with no gaps, and each must equal a case number in get(). A
        // provider whose index has no case is still created without error here. It throws
        // AssertionError only when it is first asked for a view model. Each provider keeps the app
        // component and this object, so a branch can reach app-wide dependencies and the holders
        // above.
        balanceVmProvider = new SwitchingProvider<>(singletonComponent, this, 0);
        biometryVmProvider = new SwitchingProvider<>(singletonComponent, this, 1);
        confirmCodeVmProvider = new SwitchingProvider<>(singletonComponent, this, 2);
        faqVmProvider = new SwitchingProvider<>(singletonComponent, this, 3);
        historyVmProvider = new SwitchingProvider<>(singletonComponent, this, 4);
        valviLioVmProvider = new SwitchingProvider<>(singletonComponent, this, 5);
        galvaRenEditVmProvider = new SwitchingProvider<>(singletonComponent, this, 6);
        galvaRenVmProvider = new SwitchingProvider<>(singletonComponent, this, 7);
        mainVmProvider = new SwitchingProvider<>(singletonComponent, this, 8);
        manualVmProvider = new SwitchingProvider<>(singletonComponent, this, 9);
        newVersionVmProvider = new SwitchingProvider<>(singletonComponent, this, 10);
        paymentVmProvider = new SwitchingProvider<>(singletonComponent, this, 11);
        readCardVmProvider = new SwitchingProvider<>(singletonComponent, this, 12);
        replenishmentVmProvider = new SwitchingProvider<>(singletonComponent, this, 13);
        signUpVmProvider = new SwitchingProvider<>(singletonComponent, this, 14);
        talvoVelVmProvider = new SwitchingProvider<>(singletonComponent, this, 15);
        tormeVelVmProvider = new SwitchingProvider<>(singletonComponent, this, 16);
        supportVmProvider = new SwitchingProvider<>(singletonComponent, this, 17);
        userProfileVmProvider = new SwitchingProvider<>(singletonComponent, this, 18);
        welcomeVmProvider = new SwitchingProvider<>(singletonComponent, this, 19);
    }

    // Keys are the fully qualified class names of the view models.
    @Override
    public final Map<String, k3.a_2<ViewModel>> getViewModelFactories() {
        // The 20 equals the number of entries added below. Keep it in step when an entry is added
        // or removed.
        r_2 builder = new r_2(20);
        // Each key must spell the view model's class name exactly. If a view model class is
        // renamed or moved and its string is not updated, that view model no longer has a factory.
        builder.a("ru.solsatro.ui.features.balance.BalanceVM", balanceVmProvider);
        builder.a("ru.solsatro.ui.features.biometry.BiometryVM", biometryVmProvider);
        builder.a("ru.solsatro.ui.features.confirm_code.ConfirmCodeVM", confirmCodeVmProvider);
        builder.a("ru.solsatro.ui.features.faq.FAQVM", faqVmProvider);
        builder.a("ru.solsatro.ui.features.history.HistoryVM", historyVmProvider);
        builder.a("ru.solsatro.ui.features.linked_bank_cards.ValviLioVM", valviLioVmProvider);
        builder.a("ru.solsatro.ui.features.rentevia.GalvaRenEditVM", galvaRenEditVmProvider);
        builder.a("ru.solsatro.ui.features.linked_cards.GalvaRenVM", galvaRenVmProvider);
        builder.a("ru.solsatro.ui.features.main.MainVM", mainVmProvider);
        builder.a("ru.solsatro.ui.features.manual.ManualVM", manualVmProvider);
        builder.a("ru.solsatro.ui.features.new_version.NewVersionVM", newVersionVmProvider);
        builder.a("ru.solsatro.ui.features.payment.PaymentVM", paymentVmProvider);
        builder.a("ru.solsatro.ui.features.read_card.ReadCardVM", readCardVmProvider);
        builder.a("ru.solsatro.ui.features.replenishment.ReplenishmentVM", replenishmentVmProvider);
        builder.a("ru.solsatro.ui.features.sign_up.SignUpVM", signUpVmProvider);
        builder.a("ru.solsatro.ui.features.successful_replenishment.TalvoVelVM", talvoVelVmProvider);
        builder.a("ru.solsatro.ui.features.calbefen.TormeVelVM", tormeVelVmProvider);
        builder.a("ru.solsatro.ui.features.support.SupportVM", supportVmProvider);
        builder.a("ru.solsatro.ui.features.user_profile.UserProfileVM", userProfileVmProvider);
        builder.a("ru.solsatro.ui.features.welcome.WelcomeVM", welcomeVmProvider);
        // An empty builder yields the shared empty map. Otherwise callers get a read-only view and
        // cannot add or remove factories. The map is rebuilt on every call, but it always wraps
        // the same provider objects.
        return ((Map) builder.a).isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap((Map) builder.a);
    }

    /**
     * One provider class serves all twenty view models. Its behaviour depends only on
     * providerIndex, which is fixed when the provider is constructed.
     */
    public static final class SwitchingProvider<T> implements k3.a_2<T> {
        public final AppComponent singletonComponent;
        public final ViewModelFactoryMap viewModelComponent;
        public final int providerIndex;

        // Builds the view model that belongs to this provider's index.
        @Override
        public final T get() {
            // Every call builds a new view model with a new store, middleware and helpers, and
            // nothing is cached here. Repositories come from the app component's providers, so
            // whether they are shared depends on those providers. In each branch the null checks
            // run only after every dependency has been fetched. A null is therefore reported after
            // all the other lookups have already run.
            switch (providerIndex) {
                case 0: {
                    ViewModelFactoryMap component = viewModelComponent;
                    AuthApi regRepository = component.singletonComponent.regRepository.get();
                    AuthRepository2 authRepository = component.singletonComponent.authRepository.get();
                    CardRepositoryApi cardRepository = component.singletonComponent.cardRepository.get();
                    AppUtils appUtils = new AppUtils();
                    Context context = h3.b_2.a(component.singletonComponent.appModule);
                    AppUtils.checkParameterNotNull(regRepository, "regRepository");
                    AppUtils.checkParameterNotNull(authRepository, "authRepository");
                    AppUtils.checkParameterNotNull(cardRepository, "cardRepository");
                    BalanceMiddleware middleware = new BalanceMiddleware(regRepository, authRepository, cardRepository, appUtils, context);
                    Context storeContext = h3.b_2.a(component.singletonComponent.appModule);
                    MiddlewareStore store = new MiddlewareStore(middleware, storeContext);
                    // This lookup goes through the provider's own app component instead of
                    // viewModelComponent. The constructor passes the same component to both, so
                    // the context is the same either way.
                    Context vmContext = h3.b_2.a(singletonComponent.appModule);
                    return (T) new BalanceVM(store, vmContext);
                }

                case 1: {
                    ViewModelFactoryMap component = viewModelComponent;
                    // This is the initial screen state. Every newly created biometry view model
                    // starts from these defaults.
                    BiometryState state = new BiometryState(null, null, false, false, false, null, false, null, null, 511, null);
                    Context context = h3.b_2.a(component.singletonComponent.appModule);
                    AppUtils appUtils = new AppUtils();
                    // The dispatcher gets its own AppUtils and context lookup, separate from the
                    // pair given to the middleware.
                    StoreDispatcher dispatcher = new StoreDispatcher(appUtils, context);
                    AuthRepository2 authRepository = component.singletonComponent.authRepository.get();
                    Context promptContext = h3.b_2.a(component.singletonComponent.appModule);
                    // The biometric prompt helper needs the app context, the main executor and the
                    // prompt info. The app component supplies all three.
                    Executor executor = AppComponent.provideMainExecutor(component.singletonComponent);
                    BiometricPrompt.PromptInfo promptInfo = AppComponent.provideBiometricPromptInfo(component.singletonComponent);
                    BiometryUtils biometryUtils = new BiometryUtils(promptContext, executor, promptInfo);
                    AppInfo appInfo = new AppInfo();
                    CommonUtils commonUtils = new CommonUtils();
                    AppUtils middlewareUtils = new AppUtils();
                    Context middlewareContext = h3.b_2.a(component.singletonComponent.appModule);
                    AppUtils.checkParameterNotNull(authRepository, "authRepository");
                    BiometryMiddleware middleware = new BiometryMiddleware(authRepository, biometryUtils, appInfo, commonUtils, middlewareUtils, middlewareContext);
                    // Unlike most stores here, BiometryStore takes the state first. A dispatcher
                    // fills the slot a reducer takes elsewhere, and the middleware comes last.
                    BiometryStore store = new BiometryStore(state, dispatcher, middleware);
                    return (T) new BiometryVM(store);
                }

                case 2: {
                    ViewModelFactoryMap component = viewModelComponent;
                    AuthRepository2 authRepository = component.singletonComponent.authRepository.get();
                    AppUtils validator = new AppUtils();
                    AppUtils appUtils = new AppUtils();
                    // Timer provider for the middleware. The payment branch obtains its timer
                    // provider in the same way.
                    DefaultTimerProvider provider = h3.b_2.b();
                    Context context = h3.b_2.a(component.singletonComponent.appModule);
                    AppUtils.checkParameterNotNull(authRepository, "authRepository");
                    ConfirmCodeMiddleware middleware = new ConfirmCodeMiddleware(authRepository, validator, appUtils, provider, context);
                    ConfirmCodeState state = new ConfirmCodeState(null, null, null, null, 15, null);
                    ConfirmCodeReducer reducer = new ConfirmCodeReducer();
                    // The arguments go in the order middleware, state, reducer. That order differs
                    // between store types, so check the constructor in use before editing.
                    ConfirmCodeStore store = new ConfirmCodeStore(middleware, state, reducer);
                    return (T) new ConfirmCodeVM(store);
                }

                case 3: {
                    FAQRepository faqRepository = viewModelComponent.singletonComponent.faqLocalRepository.get();
                    AppUtils.checkParameterNotNull(faqRepository, "faqRepository");
                    FAQMiddleware middleware = new FAQMiddleware(faqRepository);
                    // The FAQ store receives only the middleware. No initial state, reducer or
                    // context is passed.
                    MiddlewareStore store = new MiddlewareStore(middleware);
                    return (T) new FAQVM(store);
                }

                case 4: {
                    ViewModelFactoryMap component = viewModelComponent;
                    CardRepository repository = component.singletonComponent.cardRepository.get();
                    CommonUtils commonUtils = new CommonUtils();
                    Context context = h3.b_2.a(component.singletonComponent.appModule);
                    // The check label names the component field, not the local variable, so a
                    // failure is reported as cardRepository.
                    AppUtils.checkParameterNotNull(repository, "cardRepository");
                    HistoryMiddleware middleware = new HistoryMiddleware(repository, commonUtils, context);
                    ReplenishmentStore store = new ReplenishmentStore(middleware);
                    return (T) new HistoryVM(store);
                }

                case 5: {
                    ViewModelFactoryMap component = viewModelComponent;
                    PaymentRepository orderRepository = component.singletonComponent.orderRepository.get();
                    LinkedBankCardsRepositoryApi valviLioRepository = component.singletonComponent.valviLioRepository.get();
                    AppUtils appUtils = new AppUtils();
                    // A new CardKeysParser is created for each view model, separate from the
                    // savedStateHolder instance kept on this component.
                    CardKeysParser cardKeysParser = new CardKeysParser();
                    Context context = h3.b_2.a(component.singletonComponent.appModule);
                    AppUtils.checkParameterNotNull(orderRepository, "orderRepository");
                    AppUtils.checkParameterNotNull(valviLioRepository, "valviLioRepository");
                    ValviLioMiddleware middleware = new ValviLioMiddleware(orderRepository, valviLioRepository, appUtils, cardKeysParser, context);
                    CardsState state = new CardsState(false, null, null, null, null, null, null, 127, null);
                    ValviLioReducer reducer = new ValviLioReducer();
                    // This store takes its arguments as state, reducer, then middleware.
                    ValviLioStore store = new ValviLioStore(state, reducer, middleware);
                    return (T) new ValviLioVM(store);
                }

                case 6: {
                    ViewModelFactoryMap component = viewModelComponent;
                    LinkedCardsRepositoryApi galvaRenRepository = component.singletonComponent.galvaRenRepository.get();
                    Context context = h3.b_2.a(component.singletonComponent.appModule);
                    // This label starts with a capital letter. It only affects the name reported
                    // when the check fails.
                    AppUtils.checkParameterNotNull(galvaRenRepository, "GalvaRenRepository");
                    GalvaRenEditMiddleware middleware = new GalvaRenEditMiddleware(galvaRenRepository, context);
                    GalvaRenEditState state = new GalvaRenEditState(null, null, 0, null, null, null, null, null, null, 511, null);
                    CommonUtils commonUtils = new CommonUtils();
                    // The edit store has no reducer, and a new CommonUtils takes the third slot.
                    GalvaRenEditStore store = new GalvaRenEditStore(middleware, state, commonUtils);
                    return (T) new GalvaRenEditVM(store);
                }

                case 7: {
                    ViewModelFactoryMap component = viewModelComponent;
                    LinkedCardsRepositoryApi galvaRenRepository = component.singletonComponent.galvaRenRepository.get();
                    Context context = h3.b_2.a(component.singletonComponent.appModule);
                    AppUtils.checkParameterNotNull(galvaRenRepository, "galvaRenRepository");
                    GalvaRenMiddleware middleware = new GalvaRenMiddleware(galvaRenRepository, context);
                    GalvaRenState state = new GalvaRenState(null, null, null, null, null, null, null, null, null, 511, null);
                    GalvaRenReducer reducer = new GalvaRenReducer();
                    GalvaRenStore store = new GalvaRenStore(middleware, state, reducer);
                    return (T) new GalvaRenVM(store);
                }

                case 8: {
                    ViewModelFactoryMap component = viewModelComponent;
                    MainState state = new MainState(false, false, false, null, null, null, null, null, null, null, null, null, 4095, null);
                    MainReducer reducer = new MainReducer();
                    AppInfo appInfo = new AppInfo();
                    LogService loggingRepository = component.singletonComponent.loggingRepository.get();
                    AppUtils appUtils = new AppUtils();
                    Context context = h3.b_2.a(component.singletonComponent.appModule);
                    AppUtils.checkParameterNotNull(loggingRepository, "loggingRepository");
                    MainMiddleware middleware = new MainMiddleware(appInfo, loggingRepository, appUtils, context);
                    // The main store takes its arguments as state, reducer, then middleware.
                    MainStore store = new MainStore(state, reducer, middleware);
                    return (T) new MainVM(store);
                }

                case 9: {
                    AppUtils appUtils = new AppUtils();
                    Context context = h3.b_2.a(singletonComponent.appModule);
                    // ManualVM has no store. It receives only an AppUtils and the app context.
                    return (T) new ManualVM(appUtils, context);
                }

                case 10: {
                    ViewModelFactoryMap component = viewModelComponent;
                    AppUtils appUtils = new AppUtils();
                    Context context = h3.b_2.a(component.singletonComponent.appModule);
                    NewVersionMiddleware middleware = new NewVersionMiddleware(appUtils, context);
                    NewVersionState state = new NewVersionState(null, null, false, false, 15, null);
                    AppUtils guideStorage = new AppUtils();
                    // The context is looked up a second time so the reducer gets its own fetch.
                    // Both lookups read the same appModule.
                    context = h3.b_2.a(component.singletonComponent.appModule);
                    // Unlike most reducers here, this one needs its own AppUtils and the context.
                    NewVersionReducer reducer = new NewVersionReducer(guideStorage, context);
                    NewVersionStore store = new NewVersionStore(middleware, state, reducer);
                    return (T) new NewVersionVM(store);
                }

                case 11: {
                    ViewModelFactoryMap component = viewModelComponent;
                    CardKeysParser savedState = component.savedStateHolder;
                    PaymentRepository orderRepo = component.singletonComponent.orderRepository.get();
                    LogService loggingRepository = component.singletonComponent.loggingRepository.get();
                    ServiceStatusRepository serviceStatusRepo = component.singletonComponent.serviceStatusLocalRepository.get();
                    DefaultTimerProvider timerProvider = h3.b_2.b();
                    AppUtils appUtils = new AppUtils();
                    // The value fetched from okHttpClient has type t_2 and is checked under the
                    // label scopeIo. The middleware receives it as its sixth argument.
                    t_2 scope = component.singletonComponent.okHttpClient.get();
                    Context appContext = h3.b_2.a(component.singletonComponent.appModule);
                    // If the component was built without savedStateHolder, this throws
                    // NullPointerException before the middleware is constructed.
                    Objects.requireNonNull(savedState);
                    AppUtils.checkParameterNotNull(orderRepo, "orderRepository");
                    AppUtils.checkParameterNotNull(loggingRepository, "loggingRepository");
                    AppUtils.checkParameterNotNull(serviceStatusRepo, "serviceStatusLocalRepository");
                    AppUtils.checkParameterNotNull(scope, "scopeIo");
                    PaymentMiddleware paymentMiddleware = new PaymentMiddleware(orderRepo, loggingRepository, serviceStatusRepo, timerProvider, appUtils, scope, appContext);
                    Objects.requireNonNull(component.savedStateHolder);
                    PaymentState paymentState = new PaymentState(false, null, null, null, null, false, false, false, false, false, false, null, null, false, false, null, null, 131071, null);
                    Objects.requireNonNull(component.savedStateHolder);
                    PaymentReducer paymentReducer = new PaymentReducer();
                    PaymentStore paymentStore = new PaymentStore(paymentMiddleware, paymentState, paymentReducer);
                    return (T) new PaymentVM(paymentStore);
                }

                case 12: {
                    ViewModelFactoryMap component = viewModelComponent;
                    CardRepositoryApi cardRepository = component.singletonComponent.cardRepository.get();
                    PaymentRepository orderRepository = component.singletonComponent.orderRepository.get();
                    // The NFC card manager comes from a static method on AppComponent, as in the
                    // replenishment branch.
                    NfcCardManager nfcCardManager = AppComponent.provideResponseMappers(component.singletonComponent);
                    LinkedCardsRepositoryApi galvaRenRepository = component.singletonComponent.galvaRenRepository.get();
                    CardKeysParser cardKeysParser = new CardKeysParser();
                    AppUtils appUtils = new AppUtils();
                    Context context = h3.b_2.a(component.singletonComponent.appModule);
                    AppUtils.checkParameterNotNull(cardRepository, "cardRepository");
                    AppUtils.checkParameterNotNull(orderRepository, "orderRepository");
                    AppUtils.checkParameterNotNull(galvaRenRepository, "galvaRenRepository");
                    ReadCardMiddleware middleware = new ReadCardMiddleware(cardRepository, orderRepository, nfcCardManager, galvaRenRepository, cardKeysParser, appUtils, context);
                    ReadCardState state = new ReadCardState();
                    ReadCardReducer reducer = new ReadCardReducer();
                    ReadCardStore store = new ReadCardStore(middleware, state, reducer);
                    return (T) new ReadCardVM(store);
                }

                case 13: {
                    ViewModelFactoryMap component = viewModelComponent;
                    // The initial state and the reducer are built before any repository is
                    // fetched. The reducer needs its own AppUtils and the context.
                    ReplenishmentState state = new ReplenishmentState(false, false, null, null, null, null, null, null, null, null, null, false, null, 0, null, false, null, 131071, null);
                    Context context = h3.b_2.a(component.singletonComponent.appModule);
                    AppUtils appUtils = new AppUtils();
                    ReplenishmentReducer reducer = new ReplenishmentReducer(appUtils, context);
                    CardRepositoryApi cardRepository = component.singletonComponent.cardRepository.get();
                    PaymentRepository orderRepository = component.singletonComponent.orderRepository.get();
                    LogService loggingRepository = component.singletonComponent.loggingRepository.get();
                    NfcCardManager nfcCardManager = AppComponent.provideResponseMappers(component.singletonComponent);
                    ServiceStatusRepository serviceStatusRepo = component.singletonComponent.serviceStatusLocalRepository.get();
                    Context middlewareContext = h3.b_2.a(component.singletonComponent.appModule);
                    CardKeysParser cardKeysParser = new CardKeysParser();
                    AppUtils guideHelper = new AppUtils();
                    AppUtils.checkParameterNotNull(cardRepository, "cardRepository");
                    AppUtils.checkParameterNotNull(orderRepository, "orderRepository");
                    AppUtils.checkParameterNotNull(loggingRepository, "loggingRepository");
                    AppUtils.checkParameterNotNull(serviceStatusRepo, "serviceStatusLocalRepository");
                    // Argument order matters here: the context comes sixth, after
                    // serviceStatusRepo, followed by the parser and a second AppUtils.
                    ReplenishmentMiddleware middleware = new ReplenishmentMiddleware(cardRepository, orderRepository, loggingRepository, nfcCardManager, serviceStatusRepo, middlewareContext, cardKeysParser, guideHelper);
                    h3.b_2.a(component.singletonComponent.appModule);
                    // This store takes its arguments as state, reducer, then middleware.
                    ReplenishmentStore store = new ReplenishmentStore(state, reducer, middleware);
                    return (T) new ReplenishmentVM(store);
                }

                case 14: {
                    ViewModelFactoryMap component = viewModelComponent;
                    AuthApi regRepository = component.singletonComponent.regRepository.get();
                    AuthRepository2 authRepository = component.singletonComponent.authRepository.get();
                    // A new CardKeysParser is passed as the third middleware argument. The
                    // user-profile branch does the same with its own instance.
                    CardKeysParser accountStorage = new CardKeysParser();
                    AppUtils appUtils = new AppUtils();
                    Context context = h3.b_2.a(component.singletonComponent.appModule);
                    AppUtils.checkParameterNotNull(regRepository, "regRepository");
                    AppUtils.checkParameterNotNull(authRepository, "authRepository");
                    SignUpMiddleware middleware = new SignUpMiddleware(regRepository, authRepository, accountStorage, appUtils, context);
                    SignUpState state = new SignUpState(false, null, null, null, 15, null);
                    AppUtils storeUtils = new AppUtils();
                    // This MiddlewareStore call takes a state and an AppUtils, unlike the
                    // middleware-and-context call in the balance branch and the middleware-only
                    // call in the FAQ branch.
                    MiddlewareStore store = new MiddlewareStore(middleware, state, storeUtils);
                    return (T) new SignUpVM(store);
                }

                case 15: {
                    ViewModelFactoryMap component = viewModelComponent;
                    ServiceStatusRepository repository = component.singletonComponent.serviceStatusLocalRepository.get();
                    AppUtils appUtils = new AppUtils();
                    Context context = h3.b_2.a(component.singletonComponent.appModule);
                    AppUtils.checkParameterNotNull(repository, "serviceStatusLocalRepository");
                    TalvoVelMiddleware middleware = new TalvoVelMiddleware(repository, appUtils, context);
                    TalvoVelState state = new TalvoVelState(null, null, 3, null);
                    TalvoVelReducer reducer = new TalvoVelReducer();
                    TalvoVelStore store = new TalvoVelStore(middleware, state, reducer);
                    return (T) new TalvoVelVM(store);
                }

                case 16: {
                    ViewModelFactoryMap component = viewModelComponent;
                    AppUtils handleHolder = component.handleHolder;
                    LogService loggingRepository = component.singletonComponent.loggingRepository.get();
                    Context context = h3.b_2.a(component.singletonComponent.appModule);
                    // handleHolder is only checked for null. The middleware receives just the
                    // logging repository and the context.
                    Objects.requireNonNull(handleHolder);
                    AppUtils.checkParameterNotNull(loggingRepository, "loggingRepository");
                    TormeVelMiddleware middleware = new TormeVelMiddleware(loggingRepository, context);
                    Objects.requireNonNull(component.handleHolder);
                    TormeVelState state = new TormeVelState(false, null, null, null, false, null, 63, null);
                    Objects.requireNonNull(component.handleHolder);
                    TormeVelReducer reducer = new TormeVelReducer();
                    TormeVelStore store = new TormeVelStore(middleware, state, reducer);
                    return (T) new TormeVelVM(store);
                }

                case 17: {
                    ViewModelFactoryMap component = viewModelComponent;
                    CommonUtils scopeHolder = component.scopeHolder;
                    CardRepositoryApi cardRepository = component.singletonComponent.cardRepository.get();
                    // This HistoryReducer is passed into SupportMiddleware as a dependency. It
                    // does not serve as this store's reducer.
                    HistoryReducer historyReducer = new HistoryReducer();
                    SupportRepository supportLocalRepository = component.singletonComponent.supportLocalRepository.get();
                    CommonUtils validator = new CommonUtils();
                    Context context = h3.b_2.a(component.singletonComponent.appModule);
                    Objects.requireNonNull(scopeHolder);
                    AppUtils.checkParameterNotNull(cardRepository, "cardRepository");
                    AppUtils.checkParameterNotNull(supportLocalRepository, "supportLocalRepository");
                    SupportMiddleware middleware = new SupportMiddleware(cardRepository, historyReducer, supportLocalRepository, validator, context);
                    Objects.requireNonNull(component.scopeHolder);
                    SupportState state = new SupportState();
                    scopeHolder = component.scopeHolder;
                    Context context1 = h3.b_2.a(component.singletonComponent.appModule);
                    Objects.requireNonNull(scopeHolder);
                    // The store's third argument is built from a second context lookup.
                    // scopeHolder is read again and null-checked before this, but it is never
                    // passed on.
                    SupportReducer reducer = new SupportReducer(context1);
                    SupportStore store = new SupportStore(middleware, state, reducer);
                    return (T) new SupportVM(store);
                }

                case 18: {
                    ViewModelFactoryMap component = viewModelComponent;
                    AuthApi regRepository = component.singletonComponent.regRepository.get();
                    CardKeysParser accountStorage = new CardKeysParser();
                    Context context = h3.b_2.a(component.singletonComponent.appModule);
                    AppUtils.checkParameterNotNull(regRepository, "regRepository");
                    UserProfileMiddleware middleware = new UserProfileMiddleware(regRepository, accountStorage, context);
                    UserProfileState state = new UserProfileState(null, null, false, null, null, 31, null);
                    UserProfileReducer reducer = new UserProfileReducer();
                    UserProfileStore store = new UserProfileStore(middleware, state, reducer);
                    return (T) new UserProfileVM(store);
                }

                case 19: {
                    ViewModelFactoryMap component = viewModelComponent;
                    AuthRepository2 authRepository = component.singletonComponent.authRepository.get();
                    PhoneValidator phoneValidator = new PhoneValidator();
                    AppUtils appUtils = new AppUtils();
                    Context context = h3.b_2.a(component.singletonComponent.appModule);
                    AppUtils.checkParameterNotNull(authRepository, "authRepository");
                    WelcomeMiddleware middleware = new WelcomeMiddleware(authRepository, phoneValidator, appUtils, context);
                    WelcomeState state = new WelcomeState(false, null, null, 0L, 15, null);
                    WelcomeReducer reducer = new WelcomeReducer();
                    WelcomeStore store = new WelcomeStore(middleware, state, reducer);
                    return (T) new WelcomeVM(store);
                }

                default:
                    // Reached only when providerIndex has no matching case. The error carries the
                    // unmatched index.
                    throw new AssertionError(providerIndex);
            }
        }

        /**
         * All three fields are final, so the view model type a provider builds never changes after
         * construction.
         */
        public SwitchingProvider(AppComponent singletonComponent, ViewModelFactoryMap viewModelComponent, int providerIndex) {
            this.singletonComponent = singletonComponent;
            this.viewModelComponent = viewModelComponent;
            this.providerIndex = providerIndex;
        }
    }
}
