/*
 * Wires the app's dependency-injection graph as a tree of Dagger components that Hilt uses at
 * runtime. SingletonC is the root and can build ServiceC and ActivityRetainedC. ActivityRetainedC
 * can build ActivityC and ViewModelC, ActivityC can build FragmentC and ViewC, and FragmentC can
 * build ViewWithFragmentC. Each parent-child link goes through a small builder module that
 * declares the child subcomponent and binds its Builder to the matching Hilt builder interface, so
 * Hilt's component managers can reach a child builder from the parent. Bindings installed in a
 * parent are visible to all of its descendants, but not the other way round.
 */
package com.belsania.lab4physics.app;

import com.belsania.lab4physics.di.modules.DataBaseModule;
import com.belsania.lab4physics.di.modules.NetworkModule;
import com.belsania.lab4physics.di.modules.ViewModelModule;
import com.belsania.lab4physics.mvvm.di.ApplicationModule;
import com.belsania.lab4physics.mvvm.di.RepositoryModule;
import com.belsania.lab4physics.mvvm.ui.HomeViewModel_HiltModules;
import com.belsania.lab4physics.mvvm.ui.ThematicDetailViewModel_HiltModules;
import com.belsania.lab4physics.mvvm.ui.ThematicsViewModel_HiltModules;
import com.belsania.lab4physics.mvvm.ui.controller.AppViewModel_HiltModules;
import com.belsania.lab4physics.mvvm.ui.controller.BaseViewModel_HiltModules;
import com.belsania.lab4physics.mvvm.ui.controller.brandedlabs.MainBrandedLabs_GeneratedInjector;
import com.belsania.lab4physics.mvvm.ui.controller.brandedlabs.ViewModelBrandedLabs_HiltModules;
import com.belsania.lab4physics.mvvm.ui.controller.exercise.ExerciseMain_GeneratedInjector;
import com.belsania.lab4physics.mvvm.ui.controller.exercise.ExerciseViewModel_HiltModules;
import com.belsania.lab4physics.mvvm.ui.controller.exercise.ListExercisesViewModel_HiltModules;
import com.belsania.lab4physics.mvvm.ui.controller.home.MainHomeV3_GeneratedInjector;
import com.belsania.lab4physics.mvvm.ui.controller.loginRegister.LoginRegisterMain_GeneratedInjector;
import com.belsania.lab4physics.mvvm.ui.controller.loginRegister.LoginRegisterViewModel_HiltModules;
import com.belsania.lab4physics.mvvm.ui.controller.premium.MainPaywall_GeneratedInjector;
import com.belsania.lab4physics.mvvm.ui.controller.premium.MainPremium_GeneratedInjector;
import com.belsania.lab4physics.mvvm.ui.controller.premium.PremiumViewModel_HiltModules;
import com.belsania.lab4physics.mvvm.ui.controller.premium.SecondPaywall_GeneratedInjector;
import com.belsania.lab4physics.mvvm.ui.controller.quiz_ai.QuizAIMain_GeneratedInjector;
import com.belsania.lab4physics.mvvm.ui.controller.quiz_ai.QuizAIViewModel_HiltModules;
import com.belsania.lab4physics.mvvm.ui.controller.quizzes.ListQuizzesViewModel_HiltModules;
import com.belsania.lab4physics.mvvm.ui.controller.quizzes.MainQuizzes_GeneratedInjector;
import com.belsania.lab4physics.mvvm.ui.controller.quizzes.QuizzesViewModel_HiltModules;
import com.belsania.lab4physics.mvvm.ui.controller.teamwork.TeamworkMain_GeneratedInjector;
import com.belsania.lab4physics.mvvm.ui.controller.teamwork.TeamworkViewModel_HiltModules;
import com.belsania.lab4physics.mvvm.ui.controller.thematics.MainThematicsAlter_GeneratedInjector;
import com.belsania.lab4physics.tools.colorimeterV2.MainColorimeterV2_GeneratedInjector;
import com.belsania.lab4physics.tools.colorimeterV2.controller.ColorimeterV2SavedSamplesViewModel_HiltModules;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * Holder for the component and module declarations; the nested types carry all the meaning, and
 * the outer class has no state of its own.
 */
public final class BelsaniaApplication_HiltComponents {
  /**
   * The private constructor keeps the class from being instantiated, since it only serves as a
   * namespace.
   */
  private BelsaniaApplication_HiltComponents() {
  }

  /**
   * Naming ServiceC in subcomponents makes it a child of whichever component installs this module,
   * which here is SingletonC.
   */
  @Module(
      subcomponents = ServiceC.class
  )
  abstract interface ServiceCBuilderModule {
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Installed in SingletonC, this module makes the activity-retained scope a direct child of the
   * singleton scope.
   */
  @Module(
      subcomponents = ActivityRetainedC.class
  )
  abstract interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC rather than SingletonC, so activity components can see bindings
   * from the retained scope and from the root.
   */
  @Module(
      subcomponents = ActivityC.class
  )
  abstract interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Also installed in ActivityRetainedC, so each ViewModelC sits beside ActivityC and not below
   * it, and ViewModels cannot depend on activity-scoped bindings.
   */
  @Module(
      subcomponents = ViewModelC.class
  )
  abstract interface ViewModelCBuilderModule {
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed in ActivityC, so plain views get their bindings from the hosting activity.
   */
  @Module(
      subcomponents = ViewC.class
  )
  abstract interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed in ActivityC; FragmentC therefore inherits everything the activity, retained and
   * singleton scopes provide.
   */
  @Module(
      subcomponents = FragmentC.class
  )
  abstract interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed only in FragmentC, so this view variant needs a hosting fragment's component to
   * exist first.
   */
  @Module(
      subcomponents = ViewWithFragmentC.class
  )
  abstract interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  @Component(
      modules = {
          ApplicationContextModule.class,
          ApplicationModule.class,
          DataBaseModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          NetworkModule.class,
          RepositoryModule.class,
          ViewModelModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements BelsaniaApplication_GeneratedInjector,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      SingletonComponent, GeneratedComponent {
  }

  /**
   * Takes no modules of its own, so a service sees only the singleton bindings inherited from
   * SingletonC.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Activity-retained scope: in Hilt it survives configuration changes of the activity, so it is
   * the parent of both ActivityC and ViewModelC. Each ViewModel's KeyModule is installed here, and
   * the lifecycle module and entry points give Hilt access to the retained lifecycle and the
   * activity builder.
   */
  @Subcomponent(
      modules = {
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          AppViewModel_HiltModules.KeyModule.class,
          BaseViewModel_HiltModules.KeyModule.class,
          ColorimeterV2SavedSamplesViewModel_HiltModules.KeyModule.class,
          ExerciseViewModel_HiltModules.KeyModule.class,
          HomeViewModel_HiltModules.KeyModule.class,
          ListExercisesViewModel_HiltModules.KeyModule.class,
          ListQuizzesViewModel_HiltModules.KeyModule.class,
          LoginRegisterViewModel_HiltModules.KeyModule.class,
          PremiumViewModel_HiltModules.KeyModule.class,
          QuizAIViewModel_HiltModules.KeyModule.class,
          QuizzesViewModel_HiltModules.KeyModule.class,
          TeamworkViewModel_HiltModules.KeyModule.class,
          ThematicDetailViewModel_HiltModules.KeyModule.class,
          ThematicsViewModel_HiltModules.KeyModule.class,
          ViewModelBrandedLabs_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class
      }
  )
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Per-activity component. Each MainBrandedLabs_GeneratedInjector-style interface it implements
   * is what lets that activity receive member injection from this component, so an activity
   * missing from this list cannot be injected here. The default-factory entry points supply the
   * ViewModel factories used by activities, and the builder entry points let fragments and views
   * create their child components.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class
      }
  )
  public abstract static class ActivityC implements MainBrandedLabs_GeneratedInjector,
      ExerciseMain_GeneratedInjector,
      MainHomeV3_GeneratedInjector,
      LoginRegisterMain_GeneratedInjector,
      MainPaywall_GeneratedInjector,
      MainPremium_GeneratedInjector,
      SecondPaywall_GeneratedInjector,
      QuizAIMain_GeneratedInjector,
      MainQuizzes_GeneratedInjector,
      TeamworkMain_GeneratedInjector,
      MainThematicsAlter_GeneratedInjector,
      MainColorimeterV2_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * One instance per ViewModel creation. Each BindsModule here pairs with the KeyModule of the
   * same name in ActivityRetainedC; both lists name the same fifteen ViewModels, and a ViewModel
   * needs both entries to be built. HiltViewModelFactory reaches the bound ViewModels through the
   * ViewModelFactoriesEntryPoint.
   */
  @Subcomponent(
      modules = {
          AppViewModel_HiltModules.BindsModule.class,
          BaseViewModel_HiltModules.BindsModule.class,
          ColorimeterV2SavedSamplesViewModel_HiltModules.BindsModule.class,
          ExerciseViewModel_HiltModules.BindsModule.class,
          HomeViewModel_HiltModules.BindsModule.class,
          ListExercisesViewModel_HiltModules.BindsModule.class,
          ListQuizzesViewModel_HiltModules.BindsModule.class,
          LoginRegisterViewModel_HiltModules.BindsModule.class,
          PremiumViewModel_HiltModules.BindsModule.class,
          QuizAIViewModel_HiltModules.BindsModule.class,
          QuizzesViewModel_HiltModules.BindsModule.class,
          TeamworkViewModel_HiltModules.BindsModule.class,
          ThematicDetailViewModel_HiltModules.BindsModule.class,
          ThematicsViewModel_HiltModules.BindsModule.class,
          ViewModelBrandedLabs_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Has no modules, so a view injected through this component sees only the bindings from its
   * activity and from the scopes above it.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Per-fragment component. FragmentEntryPoint exposes the default ViewModel factories to
   * fragments, and the ViewWithFragment builder entry point lets views inside a fragment build
   * their own child component.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  public abstract static class FragmentC implements FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Leaf of the tree: it installs no modules and has no children, so it only inherits bindings
   * from FragmentC and its ancestors.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }
}
