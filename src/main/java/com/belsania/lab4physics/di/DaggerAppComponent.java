/*
 * Builds and hands out the app's object graph with Dagger. A Context passed to the nested Factory
 * produces one component that holds lazily created, cached instances of the Room database, the
 * OkHttp client, the Retrofit instance and the cloud API interface. Those four are reached through
 * DoubleCheck-wrapped SwitchingProvider objects that dispatch on an integer id back into this
 * component's private builder methods, so each one is built on its first get() and reused after
 * that. repository() combines two DAOs over the shared database with the shared API client. Every
 * inject method gives its fragment a fresh TablesAndChartVMFactory that wraps a fresh repository.
 */
package com.belsania.lab4physics.di;

import android.content.Context;

import com.belsania.lab4physics.dashboard.landingpage.code_activation.CodeActivationFragment;
import com.belsania.lab4physics.dashboard.landingpage.code_activation.CodeActivationFragment_MembersInjector;
import com.belsania.lab4physics.database.BiologyDataBase;
import com.belsania.lab4physics.di.modules.DataBaseModule;
import com.belsania.lab4physics.di.modules.DataBaseModule_ProvideJournalSampleDaoFactory;
import com.belsania.lab4physics.di.modules.DataBaseModule_ProvidesBiologyDatabaseFactory;
import com.belsania.lab4physics.di.modules.DataBaseModule_ProvidesMicroscopeSampleDaoFactory;
import com.belsania.lab4physics.di.modules.NetworkModule_ProvidesBelsaNiaApiFactory;
import com.belsania.lab4physics.di.modules.NetworkModule_ProvidesOkhttpClientFactory;
import com.belsania.lab4physics.di.modules.NetworkModule_ProvidesRetrofitFactory;
import com.belsania.lab4physics.domain.BiologyRepository;
import com.belsania.lab4physics.integration.dao.cloud.Lab4UAPIReferenceV1;
import com.belsania.lab4physics.tools.journal.JournalBookDescriptionFragment;
import com.belsania.lab4physics.tools.journal.JournalBookDescriptionFragment_MembersInjector;
import com.belsania.lab4physics.tools.journal.JournalBookPagesGrid;
import com.belsania.lab4physics.tools.journal.JournalBookPagesGrid_MembersInjector;
import com.belsania.lab4physics.tools.journal.JournalLastPageFragment;
import com.belsania.lab4physics.tools.journal.JournalLastPageFragment_MembersInjector;
import com.belsania.lab4physics.tools.journal.JournalNoteFragment;
import com.belsania.lab4physics.tools.journal.JournalNoteFragment_MembersInjector;
import com.belsania.lab4physics.tools.journal.JournalNoteHolderFragment;
import com.belsania.lab4physics.tools.journal.JournalNoteHolderFragment_MembersInjector;
import com.belsania.lab4physics.tools.journal.JournalNotesListFragment;
import com.belsania.lab4physics.tools.journal.JournalNotesListFragment_MembersInjector;
import com.belsania.lab4physics.tools.microscope.AnalyscopeImageEditFragment;
import com.belsania.lab4physics.tools.microscope.AnalyscopeImageEditFragment_MembersInjector;
import com.belsania.lab4physics.tools.microscope.AnalyscopeImageSelectedV2Fragment;
import com.belsania.lab4physics.tools.microscope.AnalyscopeImageSelectedV2Fragment_MembersInjector;
import com.belsania.lab4physics.tools.microscope.AnalyscopeSelectImageSourceFragment;
import com.belsania.lab4physics.tools.microscope.AnalyscopeSelectImageSourceFragment_MembersInjector;
import com.belsania.lab4physics.tools.microscope.TablesAndChartVMFactory;
import com.belsania.lab4physics.tools.microscope.TablesAndChartsFragment;
import com.belsania.lab4physics.tools.microscope.TablesAndChartsFragment_MembersInjector;
import com.belsania.lab4physics.tools.microscope.ui.main.TableFragment;
import com.belsania.lab4physics.tools.microscope.ui.main.TableFragment_MembersInjector;
import com.belsania.lab4physics.tools.microscope.ui.results.AnalyscopeSavedSamplesFragment;
import com.belsania.lab4physics.tools.microscope.ui.results.AnalyscopeSavedSamplesFragment_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerAppComponent implements AppComponent {
  // Module instance passed to every database provider method. Factory.create makes a new one, so
  // it lives exactly as long as this component.
  private final DataBaseModule dataBaseModule;

  // Context handed to the database builder. Factory.create has already checked that it is non-null
  // before it is stored here.
  private final Context context;

  // Self-reference given to each SwitchingProvider so that its get() can call this component's
  // private builder methods.
  private final DaggerAppComponent appComponent = this;

  // DoubleCheck builds the database once, on the first get(), and returns that same object
  // afterwards, so both DAOs work against one database.
  private Provider<BiologyDataBase> providesBiologyDatabaseProvider;

  // Cached client that retrofit() reads, so all Retrofit traffic goes through a single
  // OkHttpClient per component.
  private Provider<OkHttpClient> providesOkhttpClientProvider;

  // Cached Retrofit, built from the cached client and read by lab4UAPIReferenceV1().
  private Provider<Retrofit> providesRetrofitProvider;

  // Cached API interface that is passed into every repository this component builds.
  private Provider<Lab4UAPIReferenceV1> providesBelsaNiaApiProvider;

  private DaggerAppComponent(DataBaseModule dataBaseModuleParam, Context contextParam) {
    this.dataBaseModule = dataBaseModuleParam;
    this.context = contextParam;
    // initialize only creates the provider wrappers and builds none of the objects. It has to run
    // here, before any method reads the provider fields, because those fields are null until it
    // assigns them.
    initialize(dataBaseModuleParam, contextParam);

  }

  // Entry point for callers: they get the Factory and call create(context) on it to obtain a ready
  // component.
  public static AppComponent.Factory factory() {
    return new Factory();
  }

  // Builds a new database on each call. It is reached only through SwitchingProvider id 0 behind
  // DoubleCheck, and that is what limits it to one database per component.
  private BiologyDataBase biologyDataBase() {
    return DataBaseModule_ProvidesBiologyDatabaseFactory.providesBiologyDatabase(dataBaseModule, context);
  }

  // Takes the database from the cached provider rather than calling biologyDataBase(), so the DAO
  // is tied to the shared database and not to a new one. The module method runs on every call, so
  // each new repository gets whatever DAO that method returns.
  private MicroscopeSampleDao microscopeSampleDao() {
    return DataBaseModule_ProvidesMicroscopeSampleDaoFactory.providesMicroscopeSampleDao(dataBaseModule, providesBiologyDatabaseProvider.get());
  }

  // Follows the same route as microscopeSampleDao(): the shared database comes from the cached
  // provider, and the module method is called on each request.
  private JournalSampleDao journalSampleDao() {
    return DataBaseModule_ProvideJournalSampleDaoFactory.provideJournalSampleDao(dataBaseModule, providesBiologyDatabaseProvider.get());
  }

  // Although this builds a Retrofit on every call, it is reached only through id 2 behind
  // DoubleCheck, so it runs once and reuses the cached client.
  private Retrofit retrofit() {
    return NetworkModule_ProvidesRetrofitFactory.providesRetrofit(providesOkhttpClientProvider.get());
  }

  // Reached only through id 1, so the API interface is created once from the cached Retrofit.
  private Lab4UAPIReferenceV1 lab4UAPIReferenceV1() {
    return NetworkModule_ProvidesBelsaNiaApiFactory.providesBelsaNiaApi(providesRetrofitProvider.get());
  }

  // Not cached. Each call wraps a brand-new repository, so two fragments injected one after the
  // other get separate factories and repositories, which still share the cached database and API.
  private TablesAndChartVMFactory tablesAndChartVMFactory() {
    return new TablesAndChartVMFactory(repository());
  }

  @SuppressWarnings("unchecked")
  private void initialize(final DataBaseModule dataBaseModuleParam, final Context contextParam) {
    // These ids must match the switch in SwitchingProvider.get(): 0 is the database, 3 the client,
    // 2 Retrofit and 1 the API. The assignment order does not matter, because nothing is built
    // until get() is called, and by then all four fields are set.
    this.providesBiologyDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<BiologyDataBase>(appComponent, 0));
    this.providesOkhttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(appComponent, 3));
    this.providesRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(appComponent, 2));
    this.providesBelsaNiaApiProvider = DoubleCheck.provider(new SwitchingProvider<Lab4UAPIReferenceV1>(appComponent, 1));
  }

  @Override
  public BiologyRepository repository() {
    // Creates a new repository on each call and looks up both DAOs again. Only the API client, and
    // the database behind the DAOs, are the cached instances.
    return new BiologyRepository(microscopeSampleDao(), journalSampleDao(), providesBelsaNiaApiProvider.get());
  }

  // Each public inject overload forwards to a private method that sets the fragment's view model
  // factory through its MembersInjector. The fragment's field stays unset until this call is made.
  @Override
  public void inject(TablesAndChartsFragment tablesAndChartsFragment) {
    injectTablesAndChartsFragment(tablesAndChartsFragment);
  }

  @Override
  public void inject(AnalyscopeSavedSamplesFragment analyscopeSavedSamplesFragment) {
    injectAnalyscopeSavedSamplesFragment(analyscopeSavedSamplesFragment);
  }

  @Override
  public void inject(JournalBookDescriptionFragment journalBookDescriptionFragment) {
    injectJournalBookDescriptionFragment(journalBookDescriptionFragment);
  }

  @Override
  public void inject(JournalNoteHolderFragment journalNoteHolderFragment) {
    injectJournalNoteHolderFragment(journalNoteHolderFragment);
  }

  @Override
  public void inject(JournalNoteFragment journalNoteFragment) {
    injectJournalNoteFragment(journalNoteFragment);
  }

  @Override
  public void inject(JournalNotesListFragment journalNotesListFragment) {
    injectJournalNotesListFragment(journalNotesListFragment);
  }

  @Override
  public void inject(JournalLastPageFragment journalLastPageFragment) {
    injectJournalLastPageFragment(journalLastPageFragment);
  }

  @Override
  public void inject(AnalyscopeSelectImageSourceFragment analyscopeSelectImageSourceFragment) {
    injectAnalyscopeSelectImageSourceFragment(analyscopeSelectImageSourceFragment);
  }

  @Override
  public void inject(AnalyscopeImageEditFragment analyscopeImageEditFragment) {
    injectAnalyscopeImageEditFragment(analyscopeImageEditFragment);
  }

  @Override
  public void inject(AnalyscopeImageSelectedV2Fragment analyscopeImageSelectedV2Fragment) {
    injectAnalyscopeImageSelectedV2Fragment(analyscopeImageSelectedV2Fragment);
  }

  @Override
  public void inject(TableFragment tableFragment) {
    injectTableFragment(tableFragment);
  }

  @Override
  public void inject(JournalBookPagesGrid journalBookPagesGrid) {
    injectJournalBookPagesGrid(journalBookPagesGrid);
  }

  @Override
  public void inject(CodeActivationFragment codeActivationFragment) {
    injectCodeActivationFragment(codeActivationFragment);
  }

  // Each private inject method follows this pattern. It passes in a fresh
  // tablesAndChartVMFactory() and returns the instance it was given, but the public overloads
  // ignore that return value.
  private TablesAndChartsFragment injectTablesAndChartsFragment(
      TablesAndChartsFragment instance) {
    TablesAndChartsFragment_MembersInjector.injectViewModelFactory(instance, tablesAndChartVMFactory());
    return instance;
  }

  private AnalyscopeSavedSamplesFragment injectAnalyscopeSavedSamplesFragment(
      AnalyscopeSavedSamplesFragment instance) {
    AnalyscopeSavedSamplesFragment_MembersInjector.injectViewModelFactory(instance, tablesAndChartVMFactory());
    return instance;
  }

  private JournalBookDescriptionFragment injectJournalBookDescriptionFragment(
      JournalBookDescriptionFragment instance) {
    JournalBookDescriptionFragment_MembersInjector.injectViewModelFactory(instance, tablesAndChartVMFactory());
    return instance;
  }

  private JournalNoteHolderFragment injectJournalNoteHolderFragment(
      JournalNoteHolderFragment instance) {
    JournalNoteHolderFragment_MembersInjector.injectViewModelFactory(instance, tablesAndChartVMFactory());
    return instance;
  }

  private JournalNoteFragment injectJournalNoteFragment(JournalNoteFragment instance) {
    JournalNoteFragment_MembersInjector.injectViewModelFactory(instance, tablesAndChartVMFactory());
    return instance;
  }

  private JournalNotesListFragment injectJournalNotesListFragment(
      JournalNotesListFragment instance) {
    JournalNotesListFragment_MembersInjector.injectViewModelFactory(instance, tablesAndChartVMFactory());
    return instance;
  }

  private JournalLastPageFragment injectJournalLastPageFragment(JournalLastPageFragment instance) {
    JournalLastPageFragment_MembersInjector.injectViewModelFactory(instance, tablesAndChartVMFactory());
    return instance;
  }

  private AnalyscopeSelectImageSourceFragment injectAnalyscopeSelectImageSourceFragment(
      AnalyscopeSelectImageSourceFragment instance) {
    AnalyscopeSelectImageSourceFragment_MembersInjector.injectViewModelFactory(instance, tablesAndChartVMFactory());
    return instance;
  }

  private AnalyscopeImageEditFragment injectAnalyscopeImageEditFragment(
      AnalyscopeImageEditFragment instance) {
    AnalyscopeImageEditFragment_MembersInjector.injectViewModelFactory(instance, tablesAndChartVMFactory());
    return instance;
  }

  private AnalyscopeImageSelectedV2Fragment injectAnalyscopeImageSelectedV2Fragment(
      AnalyscopeImageSelectedV2Fragment instance) {
    AnalyscopeImageSelectedV2Fragment_MembersInjector.injectViewModelFactory(instance, tablesAndChartVMFactory());
    return instance;
  }

  private TableFragment injectTableFragment(TableFragment instance) {
    TableFragment_MembersInjector.injectViewModelFactory(instance, tablesAndChartVMFactory());
    return instance;
  }

  private JournalBookPagesGrid injectJournalBookPagesGrid(JournalBookPagesGrid instance) {
    JournalBookPagesGrid_MembersInjector.injectViewModelFactory(instance, tablesAndChartVMFactory());
    return instance;
  }

  // Last of the injectors. The activation screen receives the same view model factory type as the
  // microscope and journal screens.
  private CodeActivationFragment injectCodeActivationFragment(CodeActivationFragment instance) {
    CodeActivationFragment_MembersInjector.injectViewModelFactory(instance, tablesAndChartVMFactory());
    return instance;
  }

  // The only way to construct the component, because the constructor is private.
  private static final class Factory implements AppComponent.Factory {
    @Override
    public AppComponent create(Context context) {
      // Throws NullPointerException at once on a null context, rather than handing null to the
      // database provider.
      Preconditions.checkNotNull(context);
      // Each create call yields an independent component with its own module and its own cached
      // instances, so calling it twice gives two databases and two HTTP clients.
      return new DaggerAppComponent(new DataBaseModule(), context);
    }
  }

  // One provider class serves all four cached bindings. The id chooses the builder method, and the
  // unchecked cast relies on T matching that id.
  private static final class SwitchingProvider<T> implements Provider<T> {
    private final DaggerAppComponent appComponent;

    private final int id;

    SwitchingProvider(DaggerAppComponent appComponent, int id) {
      this.appComponent = appComponent;
      this.id = id;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
      // Example: the first providesRetrofitProvider.get() goes through DoubleCheck to id 2 and
      // then retrofit(). That calls providesOkhttpClientProvider.get(), which goes to id 3 and
      // creates the client. Later calls return the cached objects and never reach this switch.
      switch (id) {
        case 0: // com.belsania.lab4physics.database.BiologyDataBase 
        return (T) appComponent.biologyDataBase();

        case 1: // com.belsania.lab4physics.integration.dao.cloud.Lab4UAPIReferenceV1 
        return (T) appComponent.lab4UAPIReferenceV1();

        case 2: // retrofit2.Retrofit 
        return (T) appComponent.retrofit();

        case 3: // okhttp3.OkHttpClient 
        // The client needs nothing from the component, so the module's static method is called
        // directly.
        return (T) NetworkModule_ProvidesOkhttpClientFactory.providesOkhttpClient();

        // Any id other than 0 to 3 means a provider was created with a wrong id, and it fails here
        // on its first get().
        default: throw new AssertionError(id);
      }
    }
  }
}
