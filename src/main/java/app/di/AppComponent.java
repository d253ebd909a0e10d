package app.di;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import androidx.biometric.BiometricPrompt;
import androidx.room.RoomDatabase;

import text.StringBuilders;
import datasource.FAQLocalDatasource;
import datasource.ServiceStatusLocalDatasource;
import common.BalanceReader;
import common.BalanceWriter;
import common.CoroutineHelpers;
import app.util.CommonUtils;
import app.ui.util.AppUtils;
import c4.a0_2;
import c4.p0_2;
import c4.t_2;
import data.dao.EventLogDao;
import data.dao.SupportCategoryDao;
import net.landevex.UserAgentInterceptor;
import network.ApiProvider;
import nfc.NfcCardManager;
import nfc.card.BlockLayout;
import nfc.card.MifareCardReader;
import nfc.card.ReadConfig;

import java.util.ArrayDeque;
import java.util.BitSet;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.Executor;

import kotlin.collections.EmptySet;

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

import w4.w;

public final class AppComponent extends BaseAppComponent {

  public final CommonUtils activityModule;

  public k3.a_2<RegRepository> regRepository;

  public k3.a_2<RegDatasource> regDatasource;

  public k3.a_2<t_2> okHttpClient;

  public k3.a_2<w> testRetrofit;

  public k3.a_2<w> retrofit;

  public k3.a_2<AuthRepository> authRepository;

  public k3.a_2<AuthDatasource> authDatasource;

  public k3.a_2<CardRepository> cardRepository;

  public k3.a_2<CardDatasource> cardDatasource;

  public k3.a_2<FAQLocalRepository> faqLocalRepository;

  public k3.a_2<FAQLocalDatasource> faqLocalStore;

  public k3.a_2<OrderRepository> orderRepository;

  public k3.a_2<OrderDatasource> orderDatasource;

  public k3.a_2<ValviLioRepository> valviLioRepository;

  public k3.a_2<ValviLioDatasource> valviLioDatasource;

  public k3.a_2<GalvaRenRepository> galvaRenRepository;

  public k3.a_2<GalvaRenDatasource> galvaRenDatasource;

  public k3.a_2<LoggingRepository> loggingRepository;

  public k3.a_2<LoggingLocalDatasource> loggingLocalDatasource;

  public k3.a_2<AppDb> appDb;

  public k3.a_2<LoggingSrvDatasource> loggingSrvDatasource;

  public k3.a_2<ServiceStatusLocalRepository> serviceStatusLocalRepository;

  public k3.a_2<ServiceStatusLocalDatasource> serviceStatusLocalStore;

  public k3.a_2<SupportLocalRepository> supportLocalRepository;

  public k3.a_2<SupportLocalDatasource> supportLocalDatasource;

  public final h3.a_2 appModule;

  public final AppComponent self = this;

  /**
   * The ids match the case labels in SwitchingProvider.get: each repository and datasource gets
   * the id of the case that builds its type, for example 19 for the Room database and 18 and 24
   * for the two datasources built from it.
   */
  public AppComponent(h3.a_2 appModuleParam,
      CommonUtils activityModuleParam) {
    this.appModule = appModuleParam;
    this.activityModule = activityModuleParam;
    this.testRetrofit = StringBuilders.provider(this, 2);
    this.retrofit = StringBuilders.provider(this, 3);
    this.okHttpClient = StringBuilders.provider(this, 4);
    this.regDatasource = StringBuilders.provider(this, 1);
    this.regRepository = StringBuilders.provider(this, 0);
    this.authDatasource = StringBuilders.provider(this, 6);
    this.authRepository = StringBuilders.provider(this, 5);
    this.cardDatasource = StringBuilders.provider(this, 8);
    this.cardRepository = StringBuilders.provider(this, 7);
    this.faqLocalStore = StringBuilders.provider(this, 10);
    this.faqLocalRepository = StringBuilders.provider(this, 9);
    this.orderDatasource = StringBuilders.provider(this, 12);
    this.orderRepository = StringBuilders.provider(this, 11);
    this.valviLioDatasource = StringBuilders.provider(this, 14);
    this.valviLioRepository = StringBuilders.provider(this, 13);
    this.galvaRenDatasource = StringBuilders.provider(this, 16);
    this.galvaRenRepository = StringBuilders.provider(this, 15);
    this.appDb = StringBuilders.provider(this, 19);
    this.loggingLocalDatasource = StringBuilders.provider(this, 18);
    this.loggingSrvDatasource = StringBuilders.provider(this, 20);
    this.loggingRepository = StringBuilders.provider(this, 17);
    this.serviceStatusLocalStore = StringBuilders.provider(this, 22);
    this.serviceStatusLocalRepository = StringBuilders.provider(this, 21);
    this.supportLocalDatasource = StringBuilders.provider(this, 24);
    this.supportLocalRepository = StringBuilders.provider(this, 23);
  }

  @Override
  public final void inject() {
  }

  @Override
  public final Set<Boolean> emptyBooleanSet() {
    // Returns an immutable empty set. Callers cannot add to it.
    return Collections.<Boolean>emptySet();
  }

  @Override
  public final f3.b_2 createViewModelComponent() {
    // Each call returns a new builder bound to this component.
    return new ServiceBuilderImpl(self);
  }

  /**
   * Builds one dependency type per id and pulls its inputs from the component's other providers.
   * An id with no case throws AssertionError.
   */
  public static final class SwitchingProvider<T> implements k3.a_2<T> {
    @Override
    @SuppressWarnings("unchecked")
    public final T get() {
      switch (id) {
        case 0:
        // Repositories take their datasource and the value from component.okHttpClient, which case
        // 4 builds.
        return (T) new RegRepository(component.regDatasource.get(), component.okHttpClient.get());

        case 1:
        // Remote datasources get a fresh RequestFactory and AppUtils on each call, together with
        // the context from the app module.
        return (T) new RegDatasource(provideRequestFactory(component), component.okHttpClient.get(), h3.b_2.a(component.appModule), new AppUtils());

        case 2:
        {
          // Case 2 differs from case 3 only in the interceptor class, the base URL and the two 30L
          // settings, where case 3 uses 180L.
          AppInfo config = new AppInfo();
          EmptySet ignoredSet = EmptySet.h;
          UserAgentInterceptor interceptor = new UserAgentInterceptor(config);
          i4.t_2.a_2 clientBuilder = new i4.t_2.a_2();
          clientBuilder.c_3.add(interceptor);
          clientBuilder.s = j4.c.b(30L);
          clientBuilder.r = j4.c.b(30L);
          i4.t_2 client = new i4.t_2(clientBuilder);
          w.a_2 retrofitBuilder = new w.a_2();
          retrofitBuilder.a("https://test.backend.example");
          u2.g_2 gson = new u2.g_2();
          x4.a_2 converterFactory = new x4.a_2(gson);
          retrofitBuilder.d.add(converterFactory);
          retrofitBuilder.b = client;
          return (T) retrofitBuilder.b();
        }

        case 3:
        {
          AppInfo config = new AppInfo();
          EmptySet ignoredSet = EmptySet.h;
          UserAgentInterceptor interceptor = new UserAgentInterceptor(config);
          i4.t_2.a_2 clientBuilder = new i4.t_2.a_2();
          clientBuilder.c_3.add(interceptor);
          clientBuilder.s = j4.c.b(180L);
          clientBuilder.r = j4.c.b(180L);
          i4.t_2 client = new i4.t_2(clientBuilder);
          w.a_2 retrofitBuilder = new w.a_2();
          retrofitBuilder.a("https://backend.example/");
          u2.g_2 gson = new u2.g_2();
          x4.a_2 converterFactory = new x4.a_2(gson);
          retrofitBuilder.d.add(converterFactory);
          retrofitBuilder.b = client;
          return (T) retrofitBuilder.b();
        }

        case 4:
        {
          // A new job is combined with the a0_2.b dispatcher into the scope that
          // component.okHttpClient yields.
          c4.m_2 job = CoroutineHelpers.createJob();
          h4.a_2 dispatcher = a0_2.b;
          return (T) CoroutineHelpers.createScope(kotlin.coroutines.a_2.a_3.a_4.c((p0_2) job, dispatcher));
        }

        case 5:
        return (T) new AuthRepository(component.authDatasource.get(), component.okHttpClient.get());

        case 6:
        return (T) new AuthDatasource(provideRequestFactory(component), component.okHttpClient.get(), h3.b_2.a(component.appModule), new AppUtils());

        case 7:
        return (T) new CardRepository(component.cardDatasource.get(), component.okHttpClient.get());

        case 8:
        return (T) new CardDatasource(provideRequestFactory(component), component.okHttpClient.get(), h3.b_2.a(component.appModule), new AppUtils());

        case 9:
        return (T) new FAQLocalRepository(component.faqLocalStore.get(), component.okHttpClient.get());

        case 10:
        return (T) new FAQLocalDatasource();

        case 11:
        return (T) new OrderRepository(component.orderDatasource.get(), component.okHttpClient.get());

        case 12:
        return (T) new OrderDatasource(provideRequestFactory(component), component.okHttpClient.get(), h3.b_2.a(component.appModule), new AppUtils());

        case 13:
        return (T) new ValviLioRepository(component.valviLioDatasource.get(), component.okHttpClient.get());

        case 14:
        return (T) new ValviLioDatasource(provideRequestFactory(component), component.okHttpClient.get(), h3.b_2.a(component.appModule), new AppUtils());

        case 15:
        return (T) new GalvaRenRepository(component.galvaRenDatasource.get(), component.okHttpClient.get());

        case 16:
        return (T) new GalvaRenDatasource(provideRequestFactory(component), component.okHttpClient.get(), h3.b_2.a(component.appModule), new AppUtils());

        case 17:
        return (T) new LoggingRepository(component.okHttpClient.get(), component.loggingLocalDatasource.get(), component.loggingSrvDatasource.get());

        case 18:
        {
          // Needs the database from case 19. A null DAO fails here rather than inside the
          // datasource.
          AppDb db = component.appDb.get();
          EventLogDao dao = db.logsDao();
          Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method");
          return (T) new LoggingLocalDatasource(dao, component.okHttpClient.get());
        }

        case 19:
        {
          // Builds the Room database by hand: the generated AppDb_Impl is loaded
          // reflectively, then migration specs, migrations and converters are wired in.
          Context context = h3.b_2.a(component.appModule);
          // Starts with an empty migration container. Auto migrations from the database are added
          // to it further down.
          RoomDatabase.b_2 migrationContainer = new RoomDatabase.b_2();
          RoomDatabase.JournalMode walMode = RoomDatabase.JournalMode.WRITE_AHEAD_LOGGING;
          Executor ioExecutor = j.a_2.l;
          j1.c openHelperFactory = new j1.c();
          ActivityManager activityManager = (ActivityManager) context.getSystemService("activity");
          // WAL is used unless ActivityManager is missing or the device reports low RAM, in which
          // case TRUNCATE is used.
          RoomDatabase.JournalMode journalMode = activityManager != null && !activityManager.isLowRamDevice() ? walMode
              : RoomDatabase.JournalMode.TRUNCATE;
          androidx.room.a_2 configuration = new androidx.room.a_2(context, "prostor_db", openHelperFactory,
              migrationContainer, journalMode, ioExecutor, ioExecutor, false, true);
          String packageName = AppDb.class.getPackage().getName();
          String canonicalName = AppDb.class.getCanonicalName();
          // Example: the canonical name "ru.solsatro.data.local.room.AppDb" minus its package and
          // dot gives "AppDb", which becomes "AppDb_Impl". Dots in nested class names become
          // underscores.
          String implName = (!packageName.isEmpty() ? canonicalName.substring(packageName.length() + 1) : canonicalName)
              .replace('.', '_') + "_Impl";
          Object instance;
          try {
            // A class in the default package is loaded by its bare name. Each reflective failure
            // is rethrown as a RuntimeException that names AppDb.
            instance = Class.forName(packageName.isEmpty() ? implName : packageName + "." + implName, true,
                AppDb.class.getClassLoader()).newInstance();
          } catch (ClassNotFoundException e) {
            String message = StringBuilders.builder("cannot find implementation for ")
                .append(AppDb.class.getCanonicalName()).append(". ").append(implName)
                .append(" does not exist").toString();
            throw new RuntimeException(message);
          } catch (IllegalAccessException e) {
            String message = StringBuilders.builder("Cannot access the constructor")
                .append(AppDb.class.getCanonicalName()).toString();
            throw new RuntimeException(message);
          } catch (InstantiationException e) {
            String message = StringBuilders.builder("Failed to create an instance of ")
                .append(AppDb.class.getCanonicalName()).toString();
            throw new RuntimeException(message);
          }
          RoomDatabase database = (RoomDatabase) instance;
          // The helper must be created here because the WAL setting and the helper lookups below
          // read database.c.
          database.c = database.e(configuration);
          Set specClasses = database.g();
          BitSet usedSpecs = new BitSet();
          // Every spec class the database declares needs a configured instance. The search runs
          // from the last entry, so the latest matching instance wins, and a missing one throws.
          for (Class specClass : (Set<Class>) specClasses) {
            int i = configuration.f.size() - 1;
            while (true) {
              if (i < 0) {
                i = -1;
                break;
              }
              if (specClass.isAssignableFrom(configuration.f.get(i).getClass())) {
                usedSpecs.set(i);
                break;
              }
              i--;
            }
            if (i < 0) {
              String message = StringBuilders.builder("A required auto migration spec (")
                  .append(specClass.getCanonicalName())
                  .append(") is missing in the database configuration.").toString();
              throw new IllegalArgumentException(message);
            }
            database.g.put(specClass, (f1.a_2) configuration.f.get(i));
          }
          // Each configured spec must have been claimed by the loop above. A leftover spec is
          // rejected rather than ignored.
          for (int i = configuration.f.size() - 1; i >= 0; i--) {
            if (!usedSpecs.get(i)) {
              throw new IllegalArgumentException("Unexpected auto migration specs found. Annotate AutoMigrationSpec implementation with @ProvidedAutoMigrationSpec annotation or remove this spec from the builder.");
            }
          }
          // An auto migration is stored only while the container has no entry under key 0.
          for (f1.b_2 migration : (List<f1.b_2>) database.f()) {
            Map migrations = Collections.unmodifiableMap(configuration.d.a);
            if (!migrations.containsKey(0)) {
              RoomDatabase.b_2 container = configuration.d;
              f1.b_2[] toAdd = {migration};
              for (int i = 0; i < 1; i++) {
                f1.b_2 added = toAdd[i];
                HashMap<Integer, TreeMap<Integer, f1.b_2>> byStartVersion = container.a;
                Integer version = 0;
                TreeMap<Integer, f1.b_2> targets = byStartVersion.get(version);
                if (targets == null) {
                  targets = new TreeMap<>();
                  container.a.put(version, targets);
                }
                f1.b_2 existing = targets.get(version);
                // Replacing a migration under the same key logs a warning and does not fail.
                if (existing != null) {
                  Log.w("ROOM", "Overriding migration " + existing + " with " + added);
                }
                targets.put(version, added);
              }
            }
          }
          e1.j_2 helper = database.o(e1.j_2.class, database.c);
          if (helper != null) {
            helper.n = configuration;
          }
          if ((e1.b_2) database.o(e1.b_2.class, database.c) != null) {
            throw null;
          }
          // The helper's WAL flag follows the journal mode chosen above, so low-RAM devices keep
          // it off.
          boolean walEnabled = configuration.g == walMode;
          database.c.setWriteAheadLoggingEnabled(walEnabled);
          database.f = null;
          database.b = configuration.h;
          new ArrayDeque<>();
          database.e = false;
          Map converterClasses = database.h();
          BitSet usedConverters = new BitSet();
          // Same matching rule as for migration specs: each required converter must match a
          // configured instance, searched from the last entry, or an error names the DAO that
          // needs it.
          for (Map.Entry entry : (Set<Map.Entry>) converterClasses.entrySet()) {
            Class daoClass = (Class) entry.getKey();
            for (Class converterClass : (List<Class>) entry.getValue()) {
              int i = configuration.e.size() - 1;
              while (true) {
                if (i < 0) {
                  i = -1;
                  break;
                }
                if (converterClass.isAssignableFrom(configuration.e.get(i).getClass())) {
                  usedConverters.set(i);
                  break;
                }
                i--;
              }
              if (i < 0) {
                String message = "A required type converter (" + converterClass + ") for "
                    + daoClass.getCanonicalName() + " is missing in the database configuration.";
                throw new IllegalArgumentException(message);
              }
              database.k.put(converterClass, configuration.e.get(i));
            }
          }
          // Converters that no DAO claimed are rejected, so the configured list must match the
          // declared set exactly.
          for (int i = configuration.e.size() - 1; i >= 0; i--) {
            if (!usedConverters.get(i)) {
              String message = "Unexpected type converter " + configuration.e.get(i)
                  + ". Annotate TypeConverter class with @ProvidedTypeConverter annotation or remove this converter from the builder.";
              throw new IllegalArgumentException(message);
            }
          }
          return (T) database;
        }

        case 20:
        return (T) new LoggingSrvDatasource(provideRequestFactory(component), component.okHttpClient.get(), h3.b_2.a(component.appModule), new AppUtils());

        case 21:
        return (T) new ServiceStatusLocalRepository(component.serviceStatusLocalStore.get(), component.okHttpClient.get());

        case 22:
        return (T) new ServiceStatusLocalDatasource();

        case 23:
        return (T) new SupportLocalRepository(component.okHttpClient.get(), component.supportLocalDatasource.get());

        case 24:
        {
          // Shares the database built by case 19 with case 18. A null DAO fails before the
          // datasource is built.
          AppDb db = component.appDb.get();
          SupportCategoryDao dao = db.categoryDao();
          Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method");
          return (T) new SupportLocalDatasource(dao, component.okHttpClient.get());
        }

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
   * From API 28 the executor comes from the context. Earlier versions post tasks through a Handler
   * on the main looper.
   */
  public static Executor provideMainExecutor(AppComponent i) {
    Context context = h3.b_2.a(i.appModule);
    Object ignored = y.a_2.a;
    Executor executor;
    if (Build.VERSION.SDK_INT >= 28) {
      executor = y.a_2.d_2.a(context);
    } else {
      Handler handler = new Handler(context.getMainLooper());
      executor = new e0.d_2(handler);
    }
    return executor;
  }

  /**
   * The title is checked first, then authenticator value 0, then the negative button text. The
   * first failing check throws IllegalArgumentException.
   */
  public static BiometricPrompt.PromptInfo provideBiometricPromptInfo(AppComponent i) {
    Context context = h3.b_2.a(i.appModule);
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
    BlockLayout blockLayout = new BlockLayout();
    ReadConfig readConfig = new ReadConfig(blockLayout);
    MifareCardReader cardReader = new MifareCardReader(readConfig);
    BalanceReader balanceReader = new BalanceReader();
    BalanceWriter balanceWriter = new BalanceWriter(balanceReader);
    return new NfcCardManager(cardReader, balanceWriter);
  }

  /**
   * Each call fetches both the test and the production Retrofit, so both clients get built.
   */
  public static ApiProvider provideRequestFactory(AppComponent i) {
    return new ApiProvider(i.testRetrofit.get(), i.retrofit.get(), h3.b_2.a(i.appModule));
  }
}
