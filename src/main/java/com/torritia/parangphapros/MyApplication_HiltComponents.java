/*
 * Declares the Dagger component tree that Hilt uses to inject this Android app. It runs from one
 * application-wide root down to children whose lifetimes follow a service, a retained activity, an
 * activity, a fragment, a view or a ViewModel. Each child hangs from its parent through a small
 * builder module that appears in the parent's module list. A @Binds method in that module exposes
 * the child's Builder under the Hilt builder type that the component managers request. An Android
 * class can be injected only through an injector interface implemented by a component of the
 * matching lifetime. ViewModels are wired in two halves: a KeyModule in the activity-retained
 * component and a BindsModule in the ViewModel component.
 */
package com.torritia.parangphapros;

import androidx.hilt.lifecycle.ViewModelFactoryModules;
import androidx.hilt.work.HiltWrapper_WorkerFactoryModule;

import com.torritia.parangphapros.di.AppModule;
import com.torritia.parangphapros.di.DatabaseModule;
import com.torritia.parangphapros.di.LocationModule;
import com.torritia.parangphapros.di.NetworkModule;
import com.torritia.parangphapros.di.RepositoryModule;
import com.torritia.parangphapros.service.InAppPeriodicUpload_GeneratedInjector;
import com.torritia.parangphapros.service.worker.UploadCleanWorker_HiltModule;
import com.torritia.parangphapros.service.worker.UploadCustomerWorker_HiltModule;
import com.torritia.parangphapros.service.worker.UploadDatabaseWorker_HiltModule;
import com.torritia.parangphapros.service.worker.UploadLeaveWorker_HiltModule;
import com.torritia.parangphapros.service.worker.UploadPeriodicWorker_HiltModule;
import com.torritia.parangphapros.service.worker.UploadVisitCustomerWorker_HiltModule;
import com.torritia.parangphapros.ui.absent.AbsentActivity_GeneratedInjector;
import com.torritia.parangphapros.ui.absent.AbsentFragment_GeneratedInjector;
import com.torritia.parangphapros.ui.absent.AbsentLeaveViewModel_HiltModules;
import com.torritia.parangphapros.ui.absent.AbsentViewModel_HiltModules;
import com.torritia.parangphapros.ui.addProduct.AddProductActivityViewModel_HiltModules;
import com.torritia.parangphapros.ui.addProduct.AddProductActivity_GeneratedInjector;
import com.torritia.parangphapros.ui.addProduct.addVisitProduct.AddVisitProductFragment_GeneratedInjector;
import com.torritia.parangphapros.ui.addProduct.addVisitProduct.AddVisitProductViewModel_HiltModules;
import com.torritia.parangphapros.ui.addProduct.visitProduct.VisitProductFragment_GeneratedInjector;
import com.torritia.parangphapros.ui.dashboard.MainActivity_GeneratedInjector;
import com.torritia.parangphapros.ui.dashboard.MainViewModel_HiltModules;
import com.torritia.parangphapros.ui.dashboard.dashboard.DashboardFragment_GeneratedInjector;
import com.torritia.parangphapros.ui.dashboard.dashboard.DashboardViewModel_HiltModules;
import com.torritia.parangphapros.ui.dashboard.detailNews.DetailBroadcastDashboardFragment_GeneratedInjector;
import com.torritia.parangphapros.ui.dashboard.home.HomeFragment_GeneratedInjector;
import com.torritia.parangphapros.ui.dashboard.profile.BottomSheetUploadDatabaseFragment_GeneratedInjector;
import com.torritia.parangphapros.ui.dashboard.profile.ProfileFragment_GeneratedInjector;
import com.torritia.parangphapros.ui.dashboard.profile.UploadDatabaseViewModel_HiltModules;
import com.torritia.parangphapros.ui.dashboard.upload.UploadFragment_GeneratedInjector;
import com.torritia.parangphapros.ui.dashboard.upload.UploadViewModel_HiltModules;
import com.torritia.parangphapros.ui.detailImage.DetailImageFragment_GeneratedInjector;
import com.torritia.parangphapros.ui.detailImage.DetailImageViewModel_HiltModules;
import com.torritia.parangphapros.ui.document.BaseDocumentFragment_GeneratedInjector;
import com.torritia.parangphapros.ui.document.DocumentFragment_GeneratedInjector;
import com.torritia.parangphapros.ui.document.DocumentViewModel_HiltModules;
import com.torritia.parangphapros.ui.documentation.DocumentationItemFragment_GeneratedInjector;
import com.torritia.parangphapros.ui.documentation.DocumentationViewModel_HiltModules;
import com.torritia.parangphapros.ui.documentation.photo.DocumentationPhotoFragment_GeneratedInjector;
import com.torritia.parangphapros.ui.documentation.photo.EditDocumentationPhotoFragment_GeneratedInjector;
import com.torritia.parangphapros.ui.documentation.photo.EditDocumentationPhotoViewModel_HiltModules;
import com.torritia.parangphapros.ui.documentation.signature.DocumentationSignatureFragment_GeneratedInjector;
import com.torritia.parangphapros.ui.documentation.signature.SignatureFragment_GeneratedInjector;
import com.torritia.parangphapros.ui.documentation.signature.SignatureViewModel_HiltModules;
import com.torritia.parangphapros.ui.documentationLeave.photo.EditDocumentationPhotoLeaveFragment_GeneratedInjector;
import com.torritia.parangphapros.ui.documentationLeave.signature.SignatureLeaveFragment_GeneratedInjector;
import com.torritia.parangphapros.ui.editProfile.EditProfileActivity_GeneratedInjector;
import com.torritia.parangphapros.ui.editProfile.changePassword.ChangePasswordFragment_GeneratedInjector;
import com.torritia.parangphapros.ui.editProfile.changePassword.ChangePasswordViewModel_HiltModules;
import com.torritia.parangphapros.ui.editProfile.changeUserProfile.ChangeProfileFragment_GeneratedInjector;
import com.torritia.parangphapros.ui.editProfile.changeUserProfile.ChangeProfileViewModel_HiltModules;
import com.torritia.parangphapros.ui.holiday.BottomSheetHolidayFragment_GeneratedInjector;
import com.torritia.parangphapros.ui.holiday.HolidayViewModel_HiltModules;
import com.torritia.parangphapros.ui.loading.LoadingActivity_GeneratedInjector;
import com.torritia.parangphapros.ui.loading.LoadingViewModel_HiltModules;
import com.torritia.parangphapros.ui.loading.NoInternetActivity_GeneratedInjector;
import com.torritia.parangphapros.ui.login.LoginActivity_GeneratedInjector;
import com.torritia.parangphapros.ui.login.LoginViewModel_HiltModules;
import com.torritia.parangphapros.ui.news.NewsActivity_GeneratedInjector;
import com.torritia.parangphapros.ui.news.NewsListFragment_GeneratedInjector;
import com.torritia.parangphapros.ui.news.NewsViewModel_HiltModules;
import com.torritia.parangphapros.ui.news.detail.DetailBroadcastFragment_GeneratedInjector;
import com.torritia.parangphapros.ui.news.detail.DetailBroadcastViewModel_HiltModules;
import com.torritia.parangphapros.ui.splash.SplashActivity_GeneratedInjector;
import com.torritia.parangphapros.ui.survey.SaveSurveyFragment_GeneratedInjector;
import com.torritia.parangphapros.ui.survey.SurveyActivity_GeneratedInjector;
import com.torritia.parangphapros.ui.survey.SurveyFragment_GeneratedInjector;
import com.torritia.parangphapros.ui.survey.SurveyViewModel_HiltModules;
import com.torritia.parangphapros.ui.survey.surveyType.SurveyInputTextFragment_GeneratedInjector;
import com.torritia.parangphapros.ui.survey.surveyType.SurveyMultipleChoiceFragment_GeneratedInjector;
import com.torritia.parangphapros.ui.survey.surveyType.SurveyRadioFragment_GeneratedInjector;
import com.torritia.parangphapros.ui.survey.surveyType.SurveyReadOnlyFragment_GeneratedInjector;
import com.torritia.parangphapros.ui.visit.TempVisitViewModel_HiltModules;
import com.torritia.parangphapros.ui.visit.VisitActivity_GeneratedInjector;
import com.torritia.parangphapros.ui.visit.VisitViewModel_HiltModules;
import com.torritia.parangphapros.ui.visit.callplan.bottomsheet.BottomSheetVisitAdjustmentFragment_GeneratedInjector;
import com.torritia.parangphapros.ui.visit.callplan.existingCustomer.ExistingCustomerFragment_GeneratedInjector;
import com.torritia.parangphapros.ui.visit.callplan.existingCustomer.ExistingCustomerViewModel_HiltModules;
import com.torritia.parangphapros.ui.visit.callplan.extraLeave.ExtraLeaveFragment_GeneratedInjector;
import com.torritia.parangphapros.ui.visit.callplan.extraLeave.ExtraLeaveViewModel_HiltModules;
import com.torritia.parangphapros.ui.visit.callplan.extraLeave.result.LeaveResultFragment_GeneratedInjector;
import com.torritia.parangphapros.ui.visit.callplan.extraLeave.result.LeaveResultViewModel_HiltModules;
import com.torritia.parangphapros.ui.visit.callplan.leave.LeaveFragment_GeneratedInjector;
import com.torritia.parangphapros.ui.visit.callplan.leave.LeaveViewModel_HiltModules;
import com.torritia.parangphapros.ui.visit.callplan.leave.bottomsheet.BottomSheetDetailLeaveFragment_GeneratedInjector;
import com.torritia.parangphapros.ui.visit.callplan.leave.bottomsheet.DetailLeaveViewModel_HiltModules;
import com.torritia.parangphapros.ui.visit.callplan.newCustomer.NewCustomerFragment_GeneratedInjector;
import com.torritia.parangphapros.ui.visit.callplan.newCustomer.NewCustomerViewModel_HiltModules;
import com.torritia.parangphapros.ui.visit.callplan.newCustomer.result.ResultFragment_GeneratedInjector;
import com.torritia.parangphapros.ui.visit.callplan.newCustomer.result.ResultViewModel_HiltModules;
import com.torritia.parangphapros.ui.visit.callplan.visit.VisitFragment_GeneratedInjector;
import com.torritia.parangphapros.ui.visit.callplan.visit.VisitListFragment_GeneratedInjector;
import com.torritia.parangphapros.ui.visit.callplan.visit.VisitListViewModel_HiltModules;
import com.torritia.parangphapros.ui.visit.callplan.visitMap.VisitMapFragment_GeneratedInjector;
import com.torritia.parangphapros.ui.visit.changePosition.ChangeCustomerLocationFragment_GeneratedInjector;
import com.torritia.parangphapros.ui.visit.changePosition.ChangeLocationViewModel_HiltModules;
import com.torritia.parangphapros.ui.visit.changePosition.ChangeVisitLocationFragment_GeneratedInjector;
import com.torritia.parangphapros.ui.visit.changePosition.bottomSheet.ChangeLocationBottomSheetAddCallPlanFragment_GeneratedInjector;
import com.torritia.parangphapros.ui.visit.changePosition.bottomSheet.ChangeLocationBottomSheetFragment_GeneratedInjector;
import com.torritia.parangphapros.ui.visit.changePosition.bottomSheet.ChangeLocationBottomSheetViewModel_HiltModules;
import com.torritia.parangphapros.ui.visit.checkin.CheckInFragment_GeneratedInjector;
import com.torritia.parangphapros.ui.visit.checkin.CheckInViewModel_HiltModules;
import com.torritia.parangphapros.ui.visit.checkin.customer.CustomerListFragment_GeneratedInjector;
import com.torritia.parangphapros.ui.visit.checkin.customer.CustomerListViewModel_HiltModules;
import com.torritia.parangphapros.ui.visit.checkin.leave.CheckInLeaveViewModel_HiltModules;
import com.torritia.parangphapros.ui.visit.checkin.leave.LeaveCheckInFragment_GeneratedInjector;
import com.torritia.parangphapros.ui.visit.checkin.leave.bottomsheet.BottomSheetLeaveRemarkFragment_GeneratedInjector;
import com.torritia.parangphapros.ui.visit.checkin.leaveLocationDetail.LeaveLocationDetailFragment_GeneratedInjector;
import com.torritia.parangphapros.ui.visit.checkin.product.ProductVisitFragment_GeneratedInjector;
import com.torritia.parangphapros.ui.visit.checkin.product.bottomSheet.ProductSupportingFileFragment_GeneratedInjector;
import com.torritia.parangphapros.ui.visit.checkin.product.bottomSheet.ProductSupportingFileViewModel_HiltModules;
import com.torritia.parangphapros.ui.visit.checkin.visitDataInput.bottomSheet.BottomSheetCheckInInputViewModel_HiltModules;
import com.torritia.parangphapros.ui.visit.checkin.visitDataInput.bottomSheet.implementation.BottomSheetCustomerDiscussionFragment_GeneratedInjector;
import com.torritia.parangphapros.ui.visit.checkin.visitDataInput.bottomSheet.implementation.BottomSheetLeavePlanRemarkFragment_GeneratedInjector;
import com.torritia.parangphapros.ui.visit.checkin.visitDataInput.bottomSheet.implementation.BottomSheetVisitResumeFragment_GeneratedInjector;
import com.torritia.parangphapros.ui.visit.checkin.visitDataInput.implementation.CustomerDiscussionFragment_GeneratedInjector;
import com.torritia.parangphapros.ui.visit.checkin.visitDataInput.implementation.LeaveRemarkFragment_GeneratedInjector;
import com.torritia.parangphapros.ui.visit.checkin.visitDataInput.implementation.VisitResumeFragment_GeneratedInjector;
import com.torritia.parangphapros.ui.visit.checkin.visitHistory.VisitHistoryFragment_GeneratedInjector;
import com.torritia.parangphapros.ui.visit.checkin.visitHistory.VisitHistoryViewModel_HiltModules;
import com.torritia.parangphapros.ui.visit.checkin.visitLocationDetail.VisitLocationDetailFragment_GeneratedInjector;
import com.torritia.parangphapros.ui.visit.checkin.visitLocationDetail.VisitLocationDetailViewModel_HiltModules;
import com.torritia.parangphapros.ui.visit.createLocation.CreateLocationFormFragment_GeneratedInjector;
import com.torritia.parangphapros.ui.visit.createLocation.CreateLocationFormViewModel_HiltModules;
import com.torritia.parangphapros.ui.visit.createLocation.CreateLocationMapFragment_GeneratedInjector;
import com.torritia.parangphapros.ui.visit.createLocation.CreateLocationMapViewModel_HiltModules;
import com.torritia.parangphapros.ui.visit.customers.CustomersFragment_GeneratedInjector;
import com.torritia.parangphapros.ui.visit.customers.CustomersViewModel_HiltModules;
import com.torritia.parangphapros.ui.visit.detailcallplan.DetailVisitFragment_GeneratedInjector;
import com.torritia.parangphapros.ui.visit.detailcallplan.DetailVisitViewModel_HiltModules;
import com.torritia.parangphapros.ui.visit.editCustomerInfo.EditCustomerFragment_GeneratedInjector;
import com.torritia.parangphapros.ui.visit.editCustomerInfo.EditCustomerViewModel_HiltModules;
import com.torritia.parangphapros.ui.visit.editCustomerLocation.EditCustomerAddLocationFragment_GeneratedInjector;
import com.torritia.parangphapros.ui.visit.editCustomerLocation.EditCustomerLocationFragment_GeneratedInjector;
import com.torritia.parangphapros.ui.visit.editCustomerLocation.viewModel.EditCustomerAddLocationViewModel_HiltModules;
import com.torritia.parangphapros.ui.visit.history.HistoryFragment_GeneratedInjector;
import com.torritia.parangphapros.ui.visit.history.HistoryViewModel_HiltModules;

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
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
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
 * The nesting sets the shape of the tree. SingletonC installs the builder modules for
 * ActivityRetainedC and ServiceC. ActivityRetainedC installs the ones for ActivityC and
 * ViewModelC. ActivityC installs the ones for FragmentC and ViewC, and FragmentC installs the one
 * for ViewWithFragmentC. A child can see every binding of its ancestors but none of its siblings'.
 * Moving a builder module to another component's list therefore changes both where the child hangs
 * and which bindings it can inject.
 */
public final class MyApplication_HiltComponents {
  /**
   * Private so the holder class cannot be created; it only groups the nested component and module
   * types and carries no state of its own.
   */
  private MyApplication_HiltComponents() {
  }

  /**
   * Listing ServiceC under subcomponents makes it a child of whichever component installs this
   * module, which is SingletonC. Services therefore see application-wide bindings but nothing
   * scoped to activities, fragments or ViewModels.
   */
  @Module(subcomponents = MyApplication_HiltComponents.ServiceC.class)
  abstract interface ServiceCBuilderModule {
    /**
     * Aliases Hilt's ServiceComponentBuilder type to ServiceC's own Builder without creating
     * anything new. ServiceComponentManager asks SingletonC for a ServiceComponentBuilder through
     * the ServiceComponentBuilderEntryPoint, and this binding answers that request. Without it the
     * entry point would have no binding and Dagger would refuse to build the graph.
     */
    @Binds
    ServiceComponentBuilder bind(MyApplication_HiltComponents.ServiceC.Builder builder);
  }

  /**
   * Makes FragmentC a child of ActivityC, the only component that lists this module. Each fragment
   * component can then inject activity-level bindings as well as everything from ActivityRetainedC
   * and SingletonC.
   */
  @Module(subcomponents = MyApplication_HiltComponents.FragmentC.class)
  abstract interface FragmentCBuilderModule {
    /**
     * Satisfies the FragmentComponentBuilderEntryPoint that ActivityC implements.
     * FragmentComponentManager reaches through that entry point to start a FragmentC for each
     * injected fragment, seeding it with the fragment instance through the inherited builder
     * methods.
     */
    @Binds
    FragmentComponentBuilder bind(MyApplication_HiltComponents.FragmentC.Builder builder);
  }

  /**
   * Places ViewWithFragmentC beneath FragmentC. A view built this way can use fragment bindings in
   * addition to those of the activity and its ancestors.
   */
  @Module(subcomponents = MyApplication_HiltComponents.ViewWithFragmentC.class)
  abstract interface ViewWithFragmentCBuilderModule {
    /**
     * Exposes ViewWithFragmentC's Builder under the Hilt type that ViewComponentManager requests
     * through the ViewWithFragmentComponentBuilderEntryPoint on FragmentC. Removing either this
     * binding or that entry point would break the lookup for views attached to fragments.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(
        MyApplication_HiltComponents.ViewWithFragmentC.Builder builder);
  }

  /**
   * Places ViewC directly under ActivityC rather than under FragmentC. Views built through it can
   * see activity bindings but never fragment ones, and that is the difference from
   * ViewWithFragmentC.
   */
  @Module(subcomponents = MyApplication_HiltComponents.ViewC.class)
  abstract interface ViewCBuilderModule {
    /**
     * Answers the ViewComponentBuilderEntryPoint that ActivityC implements, so
     * ViewComponentManager can obtain a ViewC builder from the hosting activity's component.
     */
    @Binds
    ViewComponentBuilder bind(MyApplication_HiltComponents.ViewC.Builder builder);
  }

  /**
   * Hangs ActivityC beneath ActivityRetainedC, which lists this module. As a result, one retained
   * component, together with its ViewModel keys and lifecycle bindings, is shared by every
   * ActivityC created for the same retained activity instance.
   */
  @Module(subcomponents = MyApplication_HiltComponents.ActivityC.class)
  abstract interface ActivityCBuilderModule {
    /**
     * Satisfies the ActivityComponentBuilderEntryPoint declared by ActivityRetainedC.
     * ActivityComponentManager uses it to build an ActivityC once the retained component exists,
     * so the retained component must be created before any activity component.
     */
    @Binds
    ActivityComponentBuilder bind(MyApplication_HiltComponents.ActivityC.Builder builder);
  }

  /**
   * SingletonC installs this module, so ActivityRetainedC becomes a direct child of the
   * application root. Everything from AppModule, DatabaseModule, NetworkModule, RepositoryModule
   * and LocationModule is therefore visible to it and to all of its descendants.
   */
  @Module(subcomponents = MyApplication_HiltComponents.ActivityRetainedC.class)
  abstract interface ActivityRetainedCBuilderModule {
    /**
     * Backs the ActivityRetainedComponentBuilderEntryPoint that SingletonC implements. Through
     * that entry point Hilt's retained-component manager asks the application component for a
     * fresh ActivityRetainedC builder whenever it needs a retained component.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(
        MyApplication_HiltComponents.ActivityRetainedC.Builder builder);
  }

  /**
   * Puts ViewModelC under ActivityRetainedC, not under ActivityC or FragmentC. A ViewModel can
   * therefore inject singleton and activity-retained bindings but cannot reach an Activity,
   * Fragment or View instance, which would outlive their use if held by a ViewModel.
   */
  @Module(subcomponents = MyApplication_HiltComponents.ViewModelC.class)
  abstract interface ViewModelCBuilderModule {
    /**
     * Exposes ViewModelC's Builder as ViewModelComponentBuilder. ActivityC reaches this binding
     * from its parent through the HiltViewModelFactory creator entry point it implements, and
     * HiltViewModelFactory uses the builder to open one ViewModelC per ViewModel it creates.
     */
    @Binds
    ViewModelComponentBuilder bind(MyApplication_HiltComponents.ViewModelC.Builder builder);
  }

  /**
   * A component whose lifetime is the life of the application.
   */
  @Singleton
  @Component(
      modules = {
          AppModule.class,
          ApplicationContextModule.class,
          DatabaseModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          HiltWrapper_WorkerFactoryModule.class,
          LocationModule.class,
          MyApplication_HiltComponents.ActivityRetainedCBuilderModule.class,
          MyApplication_HiltComponents.ServiceCBuilderModule.class,
          NetworkModule.class,
          RepositoryModule.class,
          UploadCleanWorker_HiltModule.class,
          UploadCustomerWorker_HiltModule.class,
          UploadDatabaseWorker_HiltModule.class,
          UploadLeaveWorker_HiltModule.class,
          UploadPeriodicWorker_HiltModule.class,
          UploadVisitCustomerWorker_HiltModule.class
      }
  )
  public abstract static class SingletonC implements MyApplication_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent,
      GeneratedComponent {
  }

  /**
   * A component whose lifetime is the life of the service.
   */
  @Subcomponent
  public abstract static class ServiceC implements InAppPeriodicUpload_GeneratedInjector,
      ServiceComponent, GeneratedComponent {
    /**
     * Extends Hilt's ServiceComponentBuilder so that ServiceComponentManager can drive it without
     * knowing this concrete type. ServiceC adds no modules, so everything a service injects comes
     * from SingletonC. InAppPeriodicUpload is the only service type whose injector ServiceC
     * implements; any other service that needs injection must have its injector interface added
     * there. The component has no scope annotation, so only unscoped bindings may be installed in
     * it.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * A component whose lifetime is the life of the activity retained instance.
   */
  @ActivityRetainedScoped
  @Subcomponent(
      modules = {
          AbsentLeaveViewModel_HiltModules.KeyModule.class,
          AbsentViewModel_HiltModules.KeyModule.class,
          AddProductActivityViewModel_HiltModules.KeyModule.class,
          AddVisitProductViewModel_HiltModules.KeyModule.class,
          BottomSheetCheckInInputViewModel_HiltModules.KeyModule.class,
          ChangeLocationBottomSheetViewModel_HiltModules.KeyModule.class,
          ChangeLocationViewModel_HiltModules.KeyModule.class,
          ChangePasswordViewModel_HiltModules.KeyModule.class,
          ChangeProfileViewModel_HiltModules.KeyModule.class,
          CheckInLeaveViewModel_HiltModules.KeyModule.class,
          CheckInViewModel_HiltModules.KeyModule.class,
          CreateLocationFormViewModel_HiltModules.KeyModule.class,
          CreateLocationMapViewModel_HiltModules.KeyModule.class,
          CustomerListViewModel_HiltModules.KeyModule.class,
          CustomersViewModel_HiltModules.KeyModule.class,
          DashboardViewModel_HiltModules.KeyModule.class,
          DetailBroadcastViewModel_HiltModules.KeyModule.class,
          DetailImageViewModel_HiltModules.KeyModule.class,
          DetailLeaveViewModel_HiltModules.KeyModule.class,
          DetailVisitViewModel_HiltModules.KeyModule.class,
          DocumentViewModel_HiltModules.KeyModule.class,
          DocumentationViewModel_HiltModules.KeyModule.class,
          EditCustomerAddLocationViewModel_HiltModules.KeyModule.class,
          EditCustomerViewModel_HiltModules.KeyModule.class,
          EditDocumentationPhotoViewModel_HiltModules.KeyModule.class,
          ExistingCustomerViewModel_HiltModules.KeyModule.class,
          ExtraLeaveViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          MyApplication_HiltComponents.ActivityCBuilderModule.class,
          MyApplication_HiltComponents.ViewModelCBuilderModule.class,
          HistoryViewModel_HiltModules.KeyModule.class,
          HolidayViewModel_HiltModules.KeyModule.class,
          LeaveResultViewModel_HiltModules.KeyModule.class,
          LeaveViewModel_HiltModules.KeyModule.class,
          LoadingViewModel_HiltModules.KeyModule.class,
          LoginViewModel_HiltModules.KeyModule.class,
          MainViewModel_HiltModules.KeyModule.class,
          NewCustomerViewModel_HiltModules.KeyModule.class,
          NewsViewModel_HiltModules.KeyModule.class,
          ProductSupportingFileViewModel_HiltModules.KeyModule.class,
          ResultViewModel_HiltModules.KeyModule.class,
          SignatureViewModel_HiltModules.KeyModule.class,
          SurveyViewModel_HiltModules.KeyModule.class,
          TempVisitViewModel_HiltModules.KeyModule.class,
          UploadDatabaseViewModel_HiltModules.KeyModule.class,
          UploadViewModel_HiltModules.KeyModule.class,
          VisitHistoryViewModel_HiltModules.KeyModule.class,
          VisitListViewModel_HiltModules.KeyModule.class,
          VisitLocationDetailViewModel_HiltModules.KeyModule.class,
          VisitViewModel_HiltModules.KeyModule.class
      }
  )
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Carries the @ActivityRetainedScoped lifetime, so a binding in that scope is created once per
    // retained instance and shared by each ActivityC and ViewModelC beneath it. Its module list
    // pairs every ViewModel KeyModule with the retained lifecycle module. The KeyModule entries
    // name the ViewModel classes that Hilt's factory should create itself. Each KeyModule listed
    // here has a BindsModule of the same ViewModel in ViewModelC, and a new ViewModel needs both
    // entries, or the factory will either not recognise it or find no binding for it.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * A component whose lifetime is the life of the activity.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          MyApplication_HiltComponents.FragmentCBuilderModule.class,
          MyApplication_HiltComponents.ViewCBuilderModule.class,
          ViewModelFactoryModules.ActivityModule.class
      }
  )
  public abstract static class ActivityC implements AbsentActivity_GeneratedInjector,
      AddProductActivity_GeneratedInjector, MainActivity_GeneratedInjector,
      EditProfileActivity_GeneratedInjector, LoadingActivity_GeneratedInjector,
      NoInternetActivity_GeneratedInjector, LoginActivity_GeneratedInjector,
      NewsActivity_GeneratedInjector, SplashActivity_GeneratedInjector,
      SurveyActivity_GeneratedInjector, VisitActivity_GeneratedInjector, ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent {
    // Extends ActivityComponentBuilder so that ActivityComponentManager can seed it with the
    // activity instance. ActivityC implements one injector per activity class able to receive
    // injection, and an activity missing from that list cannot be injected. Its modules supply the
    // activity bindings and the default ViewModel factories from both Hilt and the androidx Hilt
    // lifecycle library. ActivityC has no scope annotation, so any binding installed in it has to
    // stay unscoped.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * A component whose lifetime is the life of the fragment.
   */
  @Subcomponent(
      modules = {
          MyApplication_HiltComponents.ViewWithFragmentCBuilderModule.class,
          ViewModelFactoryModules.FragmentModule.class
      }
  )
  public abstract static class FragmentC implements AbsentFragment_GeneratedInjector,
      AddVisitProductFragment_GeneratedInjector, VisitProductFragment_GeneratedInjector,
      DashboardFragment_GeneratedInjector, DetailBroadcastDashboardFragment_GeneratedInjector,
      HomeFragment_GeneratedInjector, BottomSheetUploadDatabaseFragment_GeneratedInjector,
      ProfileFragment_GeneratedInjector, UploadFragment_GeneratedInjector,
      DetailImageFragment_GeneratedInjector, BaseDocumentFragment_GeneratedInjector,
      DocumentFragment_GeneratedInjector, DocumentationItemFragment_GeneratedInjector,
      DocumentationPhotoFragment_GeneratedInjector, EditDocumentationPhotoFragment_GeneratedInjector,
      DocumentationSignatureFragment_GeneratedInjector, SignatureFragment_GeneratedInjector,
      EditDocumentationPhotoLeaveFragment_GeneratedInjector, SignatureLeaveFragment_GeneratedInjector,
      ChangePasswordFragment_GeneratedInjector, ChangeProfileFragment_GeneratedInjector,
      BottomSheetHolidayFragment_GeneratedInjector, NewsListFragment_GeneratedInjector,
      DetailBroadcastFragment_GeneratedInjector, SaveSurveyFragment_GeneratedInjector,
      SurveyFragment_GeneratedInjector, SurveyInputTextFragment_GeneratedInjector,
      SurveyMultipleChoiceFragment_GeneratedInjector, SurveyRadioFragment_GeneratedInjector,
      SurveyReadOnlyFragment_GeneratedInjector, BottomSheetVisitAdjustmentFragment_GeneratedInjector,
      ExistingCustomerFragment_GeneratedInjector, ExtraLeaveFragment_GeneratedInjector,
      LeaveResultFragment_GeneratedInjector, LeaveFragment_GeneratedInjector,
      BottomSheetDetailLeaveFragment_GeneratedInjector, NewCustomerFragment_GeneratedInjector,
      ResultFragment_GeneratedInjector, VisitFragment_GeneratedInjector,
      VisitListFragment_GeneratedInjector, VisitMapFragment_GeneratedInjector,
      ChangeCustomerLocationFragment_GeneratedInjector,
      ChangeVisitLocationFragment_GeneratedInjector,
      ChangeLocationBottomSheetAddCallPlanFragment_GeneratedInjector,
      ChangeLocationBottomSheetFragment_GeneratedInjector, CheckInFragment_GeneratedInjector,
      CustomerListFragment_GeneratedInjector, LeaveCheckInFragment_GeneratedInjector,
      BottomSheetLeaveRemarkFragment_GeneratedInjector,
      LeaveLocationDetailFragment_GeneratedInjector, ProductVisitFragment_GeneratedInjector,
      ProductSupportingFileFragment_GeneratedInjector,
      BottomSheetCustomerDiscussionFragment_GeneratedInjector,
      BottomSheetLeavePlanRemarkFragment_GeneratedInjector,
      BottomSheetVisitResumeFragment_GeneratedInjector,
      CustomerDiscussionFragment_GeneratedInjector, LeaveRemarkFragment_GeneratedInjector,
      VisitResumeFragment_GeneratedInjector, VisitHistoryFragment_GeneratedInjector,
      VisitLocationDetailFragment_GeneratedInjector, CreateLocationFormFragment_GeneratedInjector,
      CreateLocationMapFragment_GeneratedInjector, CustomersFragment_GeneratedInjector,
      DetailVisitFragment_GeneratedInjector, EditCustomerFragment_GeneratedInjector,
      EditCustomerAddLocationFragment_GeneratedInjector,
      EditCustomerLocationFragment_GeneratedInjector, HistoryFragment_GeneratedInjector,
      FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent {
    // Extends FragmentComponentBuilder so that FragmentComponentManager can seed it with the
    // fragment. FragmentC implements every fragment injector listed on it, including the
    // bottom-sheet fragments, since those are fragments too. A fragment must appear there to
    // receive fields. Its two modules add the nested-view builder and the fragment-level ViewModel
    // factory, and the DefaultViewModelFactories FragmentEntryPoint lets by-viewModels lookups
    // inside fragments go through Hilt. FragmentC has no scope annotation.
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * A component whose lifetime is the life of the fragment with associated view.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * Extends ViewWithFragmentComponentBuilder for use by ViewComponentManager. ViewWithFragmentC
     * declares no modules and implements no view injectors, so it adds no bindings of its own and
     * injects no view classes; it only inherits bindings from FragmentC and that component's
     * ancestors.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * A component whose lifetime is the life of the view.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * Extends ViewComponentBuilder for use by ViewComponentManager. Like ViewWithFragmentC, ViewC
     * has no modules and no injector interfaces, so it currently offers only the bindings it
     * inherits from ActivityC. Injecting a custom view would need that view's injector interface
     * added here, or to ViewWithFragmentC if the view should see fragment bindings.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * A component whose lifetime is the life of the ViewModel.
   */
  @Subcomponent(
      modules = {
          AbsentLeaveViewModel_HiltModules.BindsModule.class,
          AbsentViewModel_HiltModules.BindsModule.class,
          AddProductActivityViewModel_HiltModules.BindsModule.class,
          AddVisitProductViewModel_HiltModules.BindsModule.class,
          BottomSheetCheckInInputViewModel_HiltModules.BindsModule.class,
          ChangeLocationBottomSheetViewModel_HiltModules.BindsModule.class,
          ChangeLocationViewModel_HiltModules.BindsModule.class,
          ChangePasswordViewModel_HiltModules.BindsModule.class,
          ChangeProfileViewModel_HiltModules.BindsModule.class,
          CheckInLeaveViewModel_HiltModules.BindsModule.class,
          CheckInViewModel_HiltModules.BindsModule.class,
          CreateLocationFormViewModel_HiltModules.BindsModule.class,
          CreateLocationMapViewModel_HiltModules.BindsModule.class,
          CustomerListViewModel_HiltModules.BindsModule.class,
          CustomersViewModel_HiltModules.BindsModule.class,
          DashboardViewModel_HiltModules.BindsModule.class,
          DetailBroadcastViewModel_HiltModules.BindsModule.class,
          DetailImageViewModel_HiltModules.BindsModule.class,
          DetailLeaveViewModel_HiltModules.BindsModule.class,
          DetailVisitViewModel_HiltModules.BindsModule.class,
          DocumentViewModel_HiltModules.BindsModule.class,
          DocumentationViewModel_HiltModules.BindsModule.class,
          EditCustomerAddLocationViewModel_HiltModules.BindsModule.class,
          EditCustomerViewModel_HiltModules.BindsModule.class,
          EditDocumentationPhotoViewModel_HiltModules.BindsModule.class,
          ExistingCustomerViewModel_HiltModules.BindsModule.class,
          ExtraLeaveViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          HistoryViewModel_HiltModules.BindsModule.class,
          HolidayViewModel_HiltModules.BindsModule.class,
          LeaveResultViewModel_HiltModules.BindsModule.class,
          LeaveViewModel_HiltModules.BindsModule.class,
          LoadingViewModel_HiltModules.BindsModule.class,
          LoginViewModel_HiltModules.BindsModule.class,
          MainViewModel_HiltModules.BindsModule.class,
          NewCustomerViewModel_HiltModules.BindsModule.class,
          NewsViewModel_HiltModules.BindsModule.class,
          ProductSupportingFileViewModel_HiltModules.BindsModule.class,
          ResultViewModel_HiltModules.BindsModule.class,
          SignatureViewModel_HiltModules.BindsModule.class,
          SurveyViewModel_HiltModules.BindsModule.class,
          TempVisitViewModel_HiltModules.BindsModule.class,
          UploadDatabaseViewModel_HiltModules.BindsModule.class,
          UploadViewModel_HiltModules.BindsModule.class,
          VisitHistoryViewModel_HiltModules.BindsModule.class,
          VisitListViewModel_HiltModules.BindsModule.class,
          VisitLocationDetailViewModel_HiltModules.BindsModule.class,
          VisitViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    // Extends ViewModelComponentBuilder so that HiltViewModelFactory can seed a ViewModelC with
    // the SavedStateHandle before calling build, for each ViewModel it creates. Each BindsModule
    // in ViewModelC's module list adds one ViewModel into the map the factory reads through
    // ViewModelFactoriesEntryPoint. A ViewModel whose key is listed in ActivityRetainedC but whose
    // BindsModule is absent here has no map entry, so the factory cannot build it. ViewModelC is
    // unscoped and lives only as long as the ViewModel it builds.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }
}
