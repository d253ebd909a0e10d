/*
 * Builds and holds the application-wide object graph: repositories, data sources, two Retrofit
 * clients, a coroutine scope and a Room database, all created lazily and cached, plus static
 * factories for objects made anew on each call. The constructor wraps one SwitchingProvider per
 * binding in DoubleCheck, so nothing is built until a field's get() is first called, and each
 * later get() returns that same instance. SwitchingProvider.get() chooses what to construct by its
 * numeric id and pulls each dependency back through the component's own fields, so one request can
 * build a whole chain. Builders for retained and service components take this component as their
 * parent.
 */
package app.di;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import androidx.biometric.BiometricPrompt;
import androidx.core.os.ExecutorCompat;
import androidx.room.Room;

import com.google.gson.Gson;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;

import datasource.FAQLocalDatasource;
import datasource.ServiceStatusLocalDatasource;
import common.BalanceReader;
import common.BalanceWriter;
import app.util.CommonUtils;
import app.ui.util.AppUtils;
import data.dao.EventLogDao;
import data.dao.SupportCategoryDao;
import net.landevex.UserAgentInterceptor;
import network.ApiProvider;
import nfc.NfcCardManager;
import nfc.card.BlockLayout;
import nfc.card.MifareCardReader;
import nfc.card.ReadConfig;

import java.util.Collections;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import ru.solsatro.R;
import ru.solsatro.data.local.datasources.LoggingLocalDatasource;
import ru.solsatro.data.local.datasources.SupportLocalDatasource;
import ru.solsatro.data.local.repositories.FAQLocalRepository;
import ru.solsatro.data.local.repositories.ServiceStatusLocalRepository;
import ru.solsatro.data.local.repositories.SupportLocalRepository;
import ru.solsatro.data.local.room.AppDb;
import ru.solsatro.data.remote.datasources.AuthDatasource;
import ru.solsatro.data.remote.datasources.CardDatasource;
import ru.solsatro.data.remote.datasources.ValviLioDatasource;
import ru.solsatro.data.remote.datasources.GalvaRenDatasource;
import ru.solsatro.data.remote.datasources.LoggingSrvDatasource;
import ru.solsatro.data.remote.datasources.OrderDatasource;
import ru.solsatro.data.remote.datasources.RegDatasource;
import ru.solsatro.data.remote.repositories.AuthRepository;
import ru.solsatro.data.remote.repositories.CardRepository;
import ru.solsatro.data.remote.repositories.ValviLioRepository;
import ru.solsatro.data.remote.repositories.GalvaRenRepository;
import ru.solsatro.data.remote.repositories.LoggingRepository;
import ru.solsatro.data.remote.repositories.OrderRepository;
import ru.solsatro.data.remote.repositories.RegRepository;

public final class AppComponent implements SingletonComponent, GeneratedComponent,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
    ServiceComponentManager.ServiceComponentBuilderEntryPoint, FragmentGetContextFix.FragmentGetContextFixEntryPoint {

  /**
   * CommonUtils instance passed to the constructor and kept for the life of the component.
   */
  public final CommonUtils activityModule;

  public Provider<RegRepository> regRepository;

  public Provider<RegDatasource> regDatasource;

  /**
   * Holds the CoroutineScope built by id 4, which is handed to the repositories and to the data
   * sources that take a scope.
   */
  public Provider<CoroutineScope> okHttpClient;

  /**
   * Retrofit built by id 2, whose client uses 30-second timeouts.
   */
  public Provider<Retrofit> testRetrofit;

  /**
   * Retrofit built by id 3, whose client uses 180-second timeouts.
   */
  public Provider<Retrofit> retrofit;

  public Provider<AuthRepository> authRepository;

  public Provider<AuthDatasource> authDatasource;

  public Provider<CardRepository> cardRepository;

  public Provider<CardDatasource> cardDatasource;

  public Provider<FAQLocalRepository> faqLocalRepository;

  public Provider<FAQLocalDatasource> faqLocalStore;

  public Provider<OrderRepository> orderRepository;

  public Provider<OrderDatasource> orderDatasource;

  public Provider<ValviLioRepository> valviLioRepository;

  public Provider<ValviLioDatasource> valviLioDatasource;

  public Provider<GalvaRenRepository> galvaRenRepository;

  public Provider<GalvaRenDatasource> galvaRenDatasource;

  public Provider<LoggingRepository> loggingRepository;

  public Provider<LoggingLocalDatasource> loggingLocalDatasource;

  /**
   * One cached Room database; ids 18 and 24 both take their DAOs from it.
   */
  public Provider<AppDb> appDb;

  public Provider<LoggingSrvDatasource> loggingSrvDatasource;

  public Provider<ServiceStatusLocalRepository> serviceStatusLocalRepository;

  public Provider<ServiceStatusLocalDatasource> serviceStatusLocalStore;

  public Provider<SupportLocalRepository> supportLocalRepository;

  public Provider<SupportLocalDatasource> supportLocalDatasource;

  /**
   * Source of the application Context; every provideContext call in this file reads from this
   * module.
   */
  public final ApplicationContextModule appModule;

  /**
   * Reference to this component that is passed to child builders and SwitchingProviders.
   */
  public final AppComponent self = this;

  /**
   * The constructor only assigns fields. Each SwitchingProvider reads the other provider fields
   * when get() runs, not here, so the order of the assignments below does not change which
   * instance a dependent receives, as long as every field is set before the first get().
   */
  public AppComponent(ApplicationContextModule appModuleParam,
      CommonUtils activityModuleParam) {
    this.appModule = appModuleParam;
    this.activityModule = activityModuleParam;
    this.testRetrofit = DoubleCheck.provider(new SwitchingProvider<>(this, 2));
    this.retrofit = DoubleCheck.provider(new SwitchingProvider<>(this, 3));
    this.okHttpClient = DoubleCheck.provider(new SwitchingProvider<>(this, 4));
    this.regDatasource = DoubleCheck.provider(new SwitchingProvider<>(this, 1));
    // Example: the first regRepository.get() runs id 0, which calls regDatasource.get() (id 1).
    // That call runs provideRequestFactory, which builds testRetrofit (id 2) and retrofit (id 3),
    // and then calls okHttpClient.get() (id 4). A second regRepository.get() returns the cached
    // RegRepository without running any of these again.
    this.regRepository = DoubleCheck.provider(new SwitchingProvider<>(this, 0));
    this.authDatasource = DoubleCheck.provider(new SwitchingProvider<>(this, 6));
    this.authRepository = DoubleCheck.provider(new SwitchingProvider<>(this, 5));
    this.cardDatasource = DoubleCheck.provider(new SwitchingProvider<>(this, 8));
    this.cardRepository = DoubleCheck.provider(new SwitchingProvider<>(this, 7));
    this.faqLocalStore = DoubleCheck.provider(new SwitchingProvider<>(this, 10));
    this.faqLocalRepository = DoubleCheck.provider(new SwitchingProvider<>(this, 9));
    this.orderDatasource = DoubleCheck.provider(new SwitchingProvider<>(this, 12));
    this.orderRepository = DoubleCheck.provider(new SwitchingProvider<>(this, 11));
    this.valviLioDatasource = DoubleCheck.provider(new SwitchingProvider<>(this, 14));
    this.valviLioRepository = DoubleCheck.provider(new SwitchingProvider<>(this, 13));
    this.galvaRenDatasource = DoubleCheck.provider(new SwitchingProvider<>(this, 16));
    this.galvaRenRepository = DoubleCheck.provider(new SwitchingProvider<>(this, 15));
    this.appDb = DoubleCheck.provider(new SwitchingProvider<>(this, 19));
    this.loggingLocalDatasource = DoubleCheck.provider(new SwitchingProvider<>(this, 18));
    this.loggingSrvDatasource = DoubleCheck.provider(new SwitchingProvider<>(this, 20));
    this.loggingRepository = DoubleCheck.provider(new SwitchingProvider<>(this, 17));
    this.serviceStatusLocalStore = DoubleCheck.provider(new SwitchingProvider<>(this, 22));
    this.serviceStatusLocalRepository = DoubleCheck.provider(new SwitchingProvider<>(this, 21));
    this.supportLocalDatasource = DoubleCheck.provider(new SwitchingProvider<>(this, 24));
    this.supportLocalRepository = DoubleCheck.provider(new SwitchingProvider<>(this, 23));
  }

  // The application injector HiltBaseApplication calls: ProstorApp has no injected fields.
  public final void injectProstorApp() {
  }

  @Override
  public final ActivityRetainedComponentBuilder retainedComponentBuilder() {
    // Each build() call creates a new SingletonImpl with this component as its parent.
    return () -> new SingletonImpl(self);
  }

  @Override
  public final Set<Boolean> getDisableFragmentGetContextFix() {
    // An empty set contributes no value for the fragment getContext flag, so Hilt keeps its
    // default behavior.
    return Collections.<Boolean>emptySet();
  }

  @Override
  public final ServiceComponentBuilder serviceComponentBuilder() {
    // A new ServiceBuilderImpl is created on each call, with this component as its parent.
    return new ServiceBuilderImpl(self);
  }

  /**
   * Provider keyed by an integer id. The unchecked cast in get() is correct only because the
   * constructor pairs each id with the field of the matching type, so an id changed in one place
   * must be changed in the other.
   */
  public static final class SwitchingProvider<T> implements Provider<T> {
    @Override
    @SuppressWarnings("unchecked")
    public final T get() {
      // Dependencies are fetched through the component's DoubleCheck fields, so a constructor here
      // receives the cached shared instances, not fresh ones.
      switch (id) {
        case 0:
        return (T) new RegRepository(component.regDatasource.get(), component.okHttpClient.get());

        case 1:
        // Each network data source gets its own ApiProvider from provideRequestFactory, but the
        // Retrofit instances inside it are the shared cached ones.
        return (T) new RegDatasource(provideRequestFactory(component), component.okHttpClient.get(), ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule), AppUtils.INSTANCE);

        case 2:
        {
          AppInfo config = new AppInfo();
          UserAgentInterceptor interceptor = new UserAgentInterceptor(config);
          // The interceptor is added to this client only, so it runs on every call made through
          // the Retrofit built by id 2.
          OkHttpClient client = new OkHttpClient.Builder().addInterceptor(interceptor)
              .connectTimeout(30L, TimeUnit.SECONDS).readTimeout(30L, TimeUnit.SECONDS).build();
          return (T) new Retrofit.Builder().baseUrl("https://test.backend.example")
              .addConverterFactory(GsonConverterFactory.create(new Gson())).client(client).build();
        }

        case 3:
        {
          AppInfo config = new AppInfo();
          UserAgentInterceptor interceptor = new UserAgentInterceptor(config);
          // Same build as id 2 but with 180-second connect and read timeouts, and with its own
          // OkHttpClient, interceptor and Gson.
          OkHttpClient client = new OkHttpClient.Builder().addInterceptor(interceptor)
              .connectTimeout(180L, TimeUnit.SECONDS).readTimeout(180L, TimeUnit.SECONDS).build();
          return (T) new Retrofit.Builder().baseUrl("https://backend.example/")
              .addConverterFactory(GsonConverterFactory.create(new Gson())).client(client).build();
        }

        case 4:
        {
          // A Job with no parent combined with the IO dispatcher, so coroutines launched in this
          // scope run on IO threads. Because DoubleCheck hands the same scope to every holder,
          // cancelling its Job affects all of them.
          return (T) CoroutineScopeKt.CoroutineScope(JobKt.Job(null).plus(Dispatchers.getIO()));
        }

        case 5:
        return (T) new AuthRepository(component.authDatasource.get(), component.okHttpClient.get());

        case 6:
        return (T) new AuthDatasource(provideRequestFactory(component), component.okHttpClient.get(), ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule), AppUtils.INSTANCE);

        case 7:
        return (T) new CardRepository(component.cardDatasource.get(), component.okHttpClient.get());

        case 8:
        return (T) new CardDatasource(provideRequestFactory(component), component.okHttpClient.get(), ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule), AppUtils.INSTANCE);

        case 9:
        return (T) new FAQLocalRepository(component.faqLocalStore.get(), component.okHttpClient.get());

        case 10:
        return (T) new FAQLocalDatasource();

        case 11:
        return (T) new OrderRepository(component.orderDatasource.get(), component.okHttpClient.get());

        case 12:
        return (T) new OrderDatasource(provideRequestFactory(component), component.okHttpClient.get(), ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule), AppUtils.INSTANCE);

        case 13:
        return (T) new ValviLioRepository(component.valviLioDatasource.get(), component.okHttpClient.get());

        case 14:
        return (T) new ValviLioDatasource(provideRequestFactory(component), component.okHttpClient.get(), ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule), AppUtils.INSTANCE);

        case 15:
        return (T) new GalvaRenRepository(component.galvaRenDatasource.get(), component.okHttpClient.get());

        case 16:
        return (T) new GalvaRenDatasource(provideRequestFactory(component), component.okHttpClient.get(), ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule), AppUtils.INSTANCE);

        case 17:
        // LoggingRepository takes the scope first, then the local and server data sources.
        // Requesting it builds both, and building the local one opens appDb.
        return (T) new LoggingRepository(component.okHttpClient.get(), component.loggingLocalDatasource.get(), component.loggingSrvDatasource.get());

        case 18:
        {
          AppDb db = component.appDb.get();
          EventLogDao dao = db.logsDao();
          // requireNonNull throws a NullPointerException with this message if the DAO is null, so
          // a null DAO never reaches the data source.
          Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method");
          return (T) new LoggingLocalDatasource(dao, component.okHttpClient.get());
        }

        case 19:
        {
          // Builds the Room database through Room's builder, which finds the AppDb_Impl class.
          Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule);
          // The name is the database file Room opens. Changing it opens a different file and
          // leaves existing data in the old one.
          return (T) Room.databaseBuilder(context, AppDb.class, "prostor_db").build();
        }

        case 20:
        return (T) new LoggingSrvDatasource(provideRequestFactory(component), component.okHttpClient.get(), ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule), AppUtils.INSTANCE);

        case 21:
        return (T) new ServiceStatusLocalRepository(component.serviceStatusLocalStore.get(), component.okHttpClient.get());

        case 22:
        return (T) new ServiceStatusLocalDatasource();

        case 23:
        return (T) new SupportLocalRepository(component.okHttpClient.get(), component.supportLocalDatasource.get());

        case 24:
        {
          AppDb db = component.appDb.get();
          SupportCategoryDao dao = db.categoryDao();
          Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method");
          return (T) new SupportLocalDatasource(dao, component.okHttpClient.get());
        }

        // An id with no case throws an AssertionError that carries the id.
        default: throw new AssertionError(id);
      }
    }

    public final AppComponent component;

    public final int id;

    public SwitchingProvider(AppComponent component, int id) {
      this.component = component;
      this.id = id;
    }
  }

  /**
   * Returns an Executor that runs tasks on the main thread. On API 28 and above it uses
   * Context.getMainExecutor, which exists only from that level. Older devices instead wrap a
   * Handler on the main Looper with ExecutorCompat.
   */
  public static Executor provideMainExecutor(AppComponent i) {
    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(i.appModule);
    Executor executor;
    if (Build.VERSION.SDK_INT >= 28) {
      executor = context.getMainExecutor();
    } else {
      Handler handler = new Handler(context.getMainLooper());
      executor = ExecutorCompat.create(handler);
    }
    return executor;
  }

  /**
   * The strings are read from resources on each call, so every PromptInfo carries the text for the
   * current configuration.
   */
  public static BiometricPrompt.PromptInfo provideBiometricPromptInfo(AppComponent i) {
    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(i.appModule);
    String title = context.getString(R.string.biometry_dialog_title);
    String negativeText = context.getString(R.string.biometry_dialog_button);
    // PromptInfo.Builder.build() makes the checks on the title, the authenticators and the
    // negative text.
    return new BiometricPrompt.PromptInfo.Builder()
        .setTitle(title)
        .setNegativeButtonText(negativeText)
        .build();
  }

  /**
   * Builds a new NFC manager graph on each call. The balance writer wraps the balance reader.
   */
  public static NfcCardManager provideResponseMappers(AppComponent i) {
    // Objects are built from the inside out: BlockLayout goes into ReadConfig, which goes into
    // MifareCardReader. NfcCardManager then takes that reader together with the balance writer.
    // The component argument is not read.
    BlockLayout blockLayout = new BlockLayout();
    ReadConfig readConfig = new ReadConfig(blockLayout);
    MifareCardReader cardReader = new MifareCardReader(readConfig);
    BalanceReader balanceReader = new BalanceReader();
    BalanceWriter balanceWriter = new BalanceWriter(balanceReader);
    return new NfcCardManager(cardReader, balanceWriter);
  }

  /**
   * Each call makes a new ApiProvider. Because testRetrofit and retrofit are cached, every
   * ApiProvider receives the same two Retrofit instances: testRetrofit first, then retrofit, then
   * the application Context.
   */
  public static ApiProvider provideRequestFactory(AppComponent i) {
    return new ApiProvider(i.testRetrofit.get(), i.retrofit.get(), ApplicationContextModule_ProvideContextFactory.provideContext(i.appModule));
  }
}
