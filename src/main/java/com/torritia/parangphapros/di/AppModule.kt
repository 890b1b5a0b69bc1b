/*
 * Tells Hilt which implementation to hand out for each domain use-case interface, so any class
 * that asks for a use case by its interface receives the matching Interactor. All bindings live in
 * the application-wide singleton component. Each one maps one interface to one implementation
 * class and has no construction code of its own. Dagger reads these declarations at compile time,
 * so a missing or duplicated binding fails the build rather than the running app.
 */
package com.torritia.parangphapros.di

import com.torritia.parangphapros.domain.usecase.absent.AbsentInteractor
import com.torritia.parangphapros.domain.usecase.absent.AbsentUseCase
import com.torritia.parangphapros.domain.usecase.applicationSettings.ApplicationSettingsInteractor
import com.torritia.parangphapros.domain.usecase.applicationSettings.ApplicationSettingsUseCase
import com.torritia.parangphapros.domain.usecase.broadcast.BroadcastInteractor
import com.torritia.parangphapros.domain.usecase.broadcast.BroadcastUseCase
import com.torritia.parangphapros.domain.usecase.channel.ChannelInteractor
import com.torritia.parangphapros.domain.usecase.channel.ChannelUseCase
import com.torritia.parangphapros.domain.usecase.customer.CustomerInteractor
import com.torritia.parangphapros.domain.usecase.customer.CustomerUseCase
import com.torritia.parangphapros.domain.usecase.customerCategory.CustomerCategoryInteractor
import com.torritia.parangphapros.domain.usecase.customerCategory.CustomerCategoryUseCase
import com.torritia.parangphapros.domain.usecase.dashboard.DashboardInteractor
import com.torritia.parangphapros.domain.usecase.dashboard.DashboardUseCase
import com.torritia.parangphapros.domain.usecase.documentation.DocumentationInteractor
import com.torritia.parangphapros.domain.usecase.documentation.DocumentationUseCase
import com.torritia.parangphapros.domain.usecase.documentationLeave.DocumentationLeaveInteractor
import com.torritia.parangphapros.domain.usecase.documentationLeave.DocumentationLeaveUseCase
import com.torritia.parangphapros.domain.usecase.history.HistoryInteractor
import com.torritia.parangphapros.domain.usecase.history.HistoryUseCase
import com.torritia.parangphapros.domain.usecase.holiday.HolidayInteractor
import com.torritia.parangphapros.domain.usecase.holiday.HolidayUseCase
import com.torritia.parangphapros.domain.usecase.image.ImageInteractor
import com.torritia.parangphapros.domain.usecase.image.ImageUseCase
import com.torritia.parangphapros.domain.usecase.leave.LeaveInteractor
import com.torritia.parangphapros.domain.usecase.leave.LeaveUseCase
import com.torritia.parangphapros.domain.usecase.leavePlan.LeavePlanInteractor
import com.torritia.parangphapros.domain.usecase.leavePlan.LeavePlanUseCase
import com.torritia.parangphapros.domain.usecase.location.LocationInteractor
import com.torritia.parangphapros.domain.usecase.location.LocationUseCase
import com.torritia.parangphapros.domain.usecase.login.LoginInteractor
import com.torritia.parangphapros.domain.usecase.login.LoginUseCase
import com.torritia.parangphapros.domain.usecase.product.ProductInteractor
import com.torritia.parangphapros.domain.usecase.product.ProductUseCase
import com.torritia.parangphapros.domain.usecase.salesmanSupportingFiles.SalesmanSupportingFilesInteractor
import com.torritia.parangphapros.domain.usecase.salesmanSupportingFiles.SalesmanSupportingFilesUseCase
import com.torritia.parangphapros.domain.usecase.survey.SurveyInteractor
import com.torritia.parangphapros.domain.usecase.survey.SurveyUseCase
import com.torritia.parangphapros.domain.usecase.tempVisit.TempVisitInteractor
import com.torritia.parangphapros.domain.usecase.tempVisit.TempVisitUseCase
import com.torritia.parangphapros.domain.usecase.upload.UploadInteractor
import com.torritia.parangphapros.domain.usecase.upload.UploadUseCase
import com.torritia.parangphapros.domain.usecase.uploadDeleted.UploadDeletedInteractor
import com.torritia.parangphapros.domain.usecase.uploadDeleted.UploadDeletedUseCase
import com.torritia.parangphapros.domain.usecase.uploadLeave.UploadLeaveInteractor
import com.torritia.parangphapros.domain.usecase.uploadLeave.UploadLeaveUseCase
import com.torritia.parangphapros.domain.usecase.user.UserInteractor
import com.torritia.parangphapros.domain.usecase.user.UserUseCase
import com.torritia.parangphapros.domain.usecase.visit.VisitInteractor
import com.torritia.parangphapros.domain.usecase.visit.VisitUseCase
import com.torritia.parangphapros.domain.usecase.visit.VisitValidatorInteractor
import com.torritia.parangphapros.domain.usecase.visit.VisitValidatorUseCase
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class AppModule {
    @Binds
    @Singleton
    abstract fun provideAbsentUseCase(absentInteractor: AbsentInteractor): AbsentUseCase

    @Binds
    @Singleton
    abstract fun provideApplicationSettingsUseCase(applicationSettingsInteractor: ApplicationSettingsInteractor): ApplicationSettingsUseCase

    @Binds
    @Singleton
    abstract fun provideBroadcastUseCase(broadcastInteractor: BroadcastInteractor): BroadcastUseCase

    @Binds
    @Singleton
    abstract fun provideChannelUseCase(channelInteractor: ChannelInteractor): ChannelUseCase

    @Binds
    @Singleton
    abstract fun provideCustomerCategoryUseCase(customerCategoryInteractor: CustomerCategoryInteractor): CustomerCategoryUseCase

    @Binds
    @Singleton
    abstract fun provideCustomerUseCase(customerInteractor: CustomerInteractor): CustomerUseCase

    @Binds
    @Singleton
    abstract fun provideDashboardUseCase(dashboardInteractor: DashboardInteractor): DashboardUseCase

    /**
     * The order of these declarations has no effect. Dagger resolves dependencies by type, so an
     * interactor that itself injects another use case from this module works wherever either
     * binding sits.
     */
    @Binds
    @Singleton
    abstract fun provideDocumentationLeaveUseCase(documentationLeaveInteractor: DocumentationLeaveInteractor): DocumentationLeaveUseCase

    @Binds
    @Singleton
    abstract fun provideDocumentationUseCase(documentationInteractor: DocumentationInteractor): DocumentationUseCase

    @Binds
    @Singleton
    abstract fun provideHistoryUseCase(historyInteractor: HistoryInteractor): HistoryUseCase

    @Binds
    @Singleton
    abstract fun provideHolidayUseCase(holidayInteractor: HolidayInteractor): HolidayUseCase

    /**
     * The scope applies to lookups by the interface type. Code that injects ImageInteractor
     * directly instead of ImageUseCase may receive a different object unless that class carries
     * its own scope.
     */
    @Binds
    @Singleton
    abstract fun provideImageUseCase(imageInteractor: ImageInteractor): ImageUseCase

    /**
     * LeavePlanUseCase and LeaveUseCase are distinct types with distinct implementations. Bindings
     * are keyed by exact type, so the similar names never collide.
     */
    @Binds
    @Singleton
    abstract fun provideLeavePlanUseCase(leavePlanInteractor: LeavePlanInteractor): LeavePlanUseCase

    @Binds
    @Singleton
    abstract fun provideLeaveUseCase(leaveInteractor: LeaveInteractor): LeaveUseCase

    @Binds
    @Singleton
    abstract fun provideLocationUseCase(locationInteractor: LocationInteractor): LocationUseCase

    @Binds
    @Singleton
    abstract fun provideLoginUseCase(loginInteractor: LoginInteractor): LoginUseCase

    @Binds
    @Singleton
    abstract fun provideProductUseCase(productInteractor: ProductInteractor): ProductUseCase

    @Binds
    @Singleton
    abstract fun provideSalesmanSupportingFilesUseCase(salesmanSupportingFilesInteractor: SalesmanSupportingFilesInteractor): SalesmanSupportingFilesUseCase

    @Binds
    @Singleton
    abstract fun provideSurveyUseCase(surveyInteractor: SurveyInteractor): SurveyUseCase

    @Binds
    @Singleton
    abstract fun provideTempVisitUseCase(tempVisitInteractor: TempVisitInteractor): TempVisitUseCase

    /**
     * UploadDeletedUseCase, UploadLeaveUseCase and UploadUseCase are three separate keys. Swapping
     * the parameter types between these methods still compiles only if each interactor implements
     * the interface it is bound to.
     */
    @Binds
    @Singleton
    abstract fun provideUploadDeletedUseCase(uploadDeletedInteractor: UploadDeletedInteractor): UploadDeletedUseCase

    @Binds
    @Singleton
    abstract fun provideUploadLeaveUseCase(uploadLeaveInteractor: UploadLeaveInteractor): UploadLeaveUseCase

    @Binds
    @Singleton
    abstract fun provideUploadUseCase(uploadInteractor: UploadInteractor): UploadUseCase

    @Binds
    @Singleton
    abstract fun provideUserUseCase(userInteractor: UserInteractor): UserUseCase

    /**
     * VisitUseCase and VisitValidatorUseCase share a package but are bound separately, so each can
     * be injected on its own.
     */
    @Binds
    @Singleton
    abstract fun provideVisitUseCase(visitInteractor: VisitInteractor): VisitUseCase

    @Binds
    @Singleton
    abstract fun provideVisitValidatorUseCase(visitValidatorInteractor: VisitValidatorInteractor): VisitValidatorUseCase
}
