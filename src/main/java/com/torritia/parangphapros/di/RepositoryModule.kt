/*
 * Maps each domain repository interface to its data-layer implementation, so Dagger can satisfy
 * any request for an I…Repository with the matching concrete class. Each method is an abstract
 * @Binds declaration with no generated body; Dagger just forwards the interface request to the
 * binding for the implementation type. Construction, dependencies and scope therefore come from
 * the implementation classes, not from here, and the module holds no state.
 */
package com.torritia.parangphapros.di

import com.torritia.parangphapros.data.repository.AbsentRepository
import com.torritia.parangphapros.data.repository.ApplicationSettingsRepository
import com.torritia.parangphapros.data.repository.BroadcastRepository
import com.torritia.parangphapros.data.repository.ChannelRepository
import com.torritia.parangphapros.data.repository.CustomerCategoryRepository
import com.torritia.parangphapros.data.repository.CustomerRepository
import com.torritia.parangphapros.data.repository.DashboardRepository
import com.torritia.parangphapros.data.repository.DocumentationLeaveRepository
import com.torritia.parangphapros.data.repository.DocumentationRepository
import com.torritia.parangphapros.data.repository.HistoryRepository
import com.torritia.parangphapros.data.repository.HolidayRepository
import com.torritia.parangphapros.data.repository.ImageRepository
import com.torritia.parangphapros.data.repository.LeavePlanRepository
import com.torritia.parangphapros.data.repository.LeaveRepository
import com.torritia.parangphapros.data.repository.LocationRepository
import com.torritia.parangphapros.data.repository.LoginRepository
import com.torritia.parangphapros.data.repository.ProductRepository
import com.torritia.parangphapros.data.repository.RetryUploadRepository
import com.torritia.parangphapros.data.repository.SalesmanSupportingFileRepository
import com.torritia.parangphapros.data.repository.SurveyRepository
import com.torritia.parangphapros.data.repository.TempVisitRepository
import com.torritia.parangphapros.data.repository.UploadDeletedRepository
import com.torritia.parangphapros.data.repository.UploadLeaveRepository
import com.torritia.parangphapros.data.repository.UploadRepository
import com.torritia.parangphapros.data.repository.UserRepository
import com.torritia.parangphapros.data.repository.VisitRepository
import com.torritia.parangphapros.domain.repository.IAbsentRepository
import com.torritia.parangphapros.domain.repository.IApplicationSettingsRepository
import com.torritia.parangphapros.domain.repository.IBroadcastRepository
import com.torritia.parangphapros.domain.repository.IChannelRepository
import com.torritia.parangphapros.domain.repository.ICustomerCategoryRepository
import com.torritia.parangphapros.domain.repository.ICustomerRepository
import com.torritia.parangphapros.domain.repository.IDashboardRepository
import com.torritia.parangphapros.domain.repository.IDocumentationLeaveRepository
import com.torritia.parangphapros.domain.repository.IDocumentationRepository
import com.torritia.parangphapros.domain.repository.IHistoryRepository
import com.torritia.parangphapros.domain.repository.IHolidayRepository
import com.torritia.parangphapros.domain.repository.IImageRepository
import com.torritia.parangphapros.domain.repository.ILeavePlanRepository
import com.torritia.parangphapros.domain.repository.ILeaveRepository
import com.torritia.parangphapros.domain.repository.ILocationRepository
import com.torritia.parangphapros.domain.repository.ILoginRepository
import com.torritia.parangphapros.domain.repository.IProductRepository
import com.torritia.parangphapros.domain.repository.IRetryUploadRepository
import com.torritia.parangphapros.domain.repository.ISalesmanSupportingFilesRepository
import com.torritia.parangphapros.domain.repository.ISurveyRepository
import com.torritia.parangphapros.domain.repository.ITempVisitRepository
import com.torritia.parangphapros.domain.repository.IUploadDeletedRepository
import com.torritia.parangphapros.domain.repository.IUploadLeaveRepository
import com.torritia.parangphapros.domain.repository.IUploadRepository
import com.torritia.parangphapros.domain.repository.IUserRepository
import com.torritia.parangphapros.domain.repository.IVisitRepository
import dagger.Binds
import dagger.Module

@Module
abstract class RepositoryModule {

    @Binds
    abstract fun provideLoginRepository(loginRepository: LoginRepository): ILoginRepository

    /**
     * There is no scope annotation here, so whether callers share one VisitRepository or get new
     * ones depends on how VisitRepository itself is scoped.
     */
    @Binds
    abstract fun provideVisitRepository(visitRepository: VisitRepository): IVisitRepository

    /**
     * TempVisitRepository has its own interface, so injecting IVisitRepository never yields it,
     * and vice versa.
     */
    @Binds
    abstract fun provideTempVisitRepository(tempVisitRepository: TempVisitRepository): ITempVisitRepository

    @Binds
    abstract fun provideCustomerRepository(customerRepository: CustomerRepository): ICustomerRepository

    @Binds
    abstract fun provideUploadRepository(uploadRepository: UploadRepository): IUploadRepository

    @Binds
    abstract fun provideProductRepository(productRepository: ProductRepository): IProductRepository

    @Binds
    abstract fun provideUserRepository(userRepository: UserRepository): IUserRepository

    @Binds
    abstract fun provideDashboardRepository(dashboardRepository: DashboardRepository): IDashboardRepository

    /**
     * DocumentationRepository and DocumentationLeaveRepository are bound to separate interfaces; a
     * consumer picks one by the interface type it asks for.
     */
    @Binds
    abstract fun provideDocumentationRepository(documentationRepository: DocumentationRepository): IDocumentationRepository

    @Binds
    abstract fun provideDocumentationLeaveRepository(documentationLeaveRepository: DocumentationLeaveRepository): IDocumentationLeaveRepository

    /**
     * The upload family works the same way: IUploadRepository, IUploadLeaveRepository,
     * IRetryUploadRepository and IUploadDeletedRepository each resolve to a different class.
     */
    @Binds
    abstract fun provideUploadLeaveRepository(uploadLeaveRepository: UploadLeaveRepository): IUploadLeaveRepository

    @Binds
    abstract fun provideLeaveRepository(leaveRepository: LeaveRepository): ILeaveRepository

    /**
     * The parameter is named leaveRepository, but its type is LeavePlanRepository, and only the
     * type decides what is bound.
     */
    @Binds
    abstract fun provideLeavePlanRepository(leaveRepository: LeavePlanRepository): ILeavePlanRepository

    @Binds
    abstract fun provideLocationRepository(locationRepository: LocationRepository): ILocationRepository

    @Binds
    abstract fun provideImageRepository(imageRepository: ImageRepository): IImageRepository

    @Binds
    abstract fun provideChannelRepository(channelRepository: ChannelRepository): IChannelRepository

    /**
     * The parameter name customerChannelRepository has no effect. The type
     * CustomerCategoryRepository is what gets bound to ICustomerCategoryRepository, separately
     * from the channel binding above.
     */
    @Binds
    abstract fun provideCustomerCategoryRepository(customerChannelRepository: CustomerCategoryRepository): ICustomerCategoryRepository

    @Binds
    abstract fun provideAbsentRepository(absentRepository: AbsentRepository): IAbsentRepository

    @Binds
    abstract fun provideHistoryRepository(historyRepository: HistoryRepository): IHistoryRepository

    @Binds
    abstract fun provideApplicationSettingsRepository(applicationSettingsRepository: ApplicationSettingsRepository): IApplicationSettingsRepository

    /**
     * The implementation class name is singular and the interface name plural; the binding links
     * them by type alone.
     */
    @Binds
    abstract fun provideSalesmanSupportingFilesRepository(salesmanSupportingFileRepository: SalesmanSupportingFileRepository): ISalesmanSupportingFilesRepository

    @Binds
    abstract fun provideRetryUploadRepository(retryUploadRepository: RetryUploadRepository): IRetryUploadRepository

    @Binds
    abstract fun provideUploadDeletedRepository(uploadDeletedRepository: UploadDeletedRepository): IUploadDeletedRepository

    @Binds
    abstract fun provideBroadcastRepository(broadcastRepository: BroadcastRepository): IBroadcastRepository

    @Binds
    abstract fun provideHolidayRepository(holidayRepository: HolidayRepository): IHolidayRepository

    /**
     * Each interface appears once in this module, and a second binding for any of them in the same
     * component would be a duplicate-binding compile error. Adding a repository means one more
     * method of this shape.
     */
    @Binds
    abstract fun provideSurveyRepository(surveyRepository: SurveyRepository): ISurveyRepository


}
