/*
 * Keeps customers in a local database, fed both by domain-side edits and by remote customer data.
 * Domain writes map a Customer to an entity, insert its locations, then record customer-location
 * cross-refs. The remote path runs through NetworkBoundResource, which reads from the database,
 * fetches only when forced, and saves each response with its images and relations. Reads map
 * entities back to domain models, and two of them attach uploaded images taken from the image data
 * source.
 */
package com.torritia.parangphapros.data.repository

import com.torritia.parangphapros.data.NetworkBoundResource
import com.torritia.parangphapros.data.Resource
import com.torritia.parangphapros.data.source.remote.network.ApiResponse
import com.torritia.parangphapros.data.source.local.datasource.LocalCustomerDataSource
import com.torritia.parangphapros.data.source.local.datasource.LocalImageDataSource
import com.torritia.parangphapros.data.source.local.datasource.LocalLocationDataSource
import com.torritia.parangphapros.data.source.local.entitiy.CustomerLocationCrossRef
import com.torritia.parangphapros.data.source.remote.datasource.RemoteCustomerDataSource
import com.torritia.parangphapros.data.source.remote.response.CustomerResponseItem
import com.torritia.parangphapros.data.utils.AppExecutors
import com.torritia.parangphapros.data.utils.dataMapper.DataMapper
import com.torritia.parangphapros.data.utils.dataMapper.LocationDataMapper
import com.torritia.parangphapros.domain.model.Customer
import com.torritia.parangphapros.domain.repository.ICustomerRepository
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map

@Singleton
class CustomerRepository @Inject constructor(
    private val remoteCustomerDataSource: RemoteCustomerDataSource,
    private val localCustomerDataSource: LocalCustomerDataSource,
    private val localImageDataSource: LocalImageDataSource,
    private val localLocationDataSource: LocalLocationDataSource,
    private val appExecutors: AppExecutors
) : ICustomerRepository {

    /**
     * Updates the customer row, then inserts its locations and links. Nothing in this method
     * deletes existing cross-refs, so links to locations no longer on the customer are not removed
     * here.
     */
    override suspend fun updateCustomer(customer: Customer) {
        localCustomerDataSource.update(DataMapper.mapCustomerDomainToCustomerEntity(customer))
        val mappedLocations =
            customer.locations.map { LocationDataMapper.mapLocationDomainToLocationEntity(it) }
        localLocationDataSource.insert(mappedLocations)
        updateCustomerLocationCrossRef(customer)
    }

    /**
     * Same sequence as updateCustomer, except the customer row is inserted rather than updated.
     */
    override suspend fun addCustomer(customer: Customer) {
        localCustomerDataSource.insert(DataMapper.mapCustomerDomainToCustomerEntity(customer))
        val mappedLocations =
            customer.locations.map { LocationDataMapper.mapLocationDomainToLocationEntity(it) }
        localLocationDataSource.insert(mappedLocations)
        updateCustomerLocationCrossRef(customer)
    }

    /**
     * Builds one cross-ref per location, so customer "C1" with locations L1 and L2 gives (C1, L1)
     * and (C1, L2). A customer with no locations passes an empty list to insertRelation.
     */
    override suspend fun updateCustomerLocationCrossRef(customer: Customer) {
        val mappedCrossRef: List<CustomerLocationCrossRef> =
            customer.locations.map {
                CustomerLocationCrossRef(
                    customerCode = customer.customerCode,
                    locationCode = it.code
                )
            }
        localCustomerDataSource.insertRelation(mappedCrossRef)
    }

    /**
     * Overload for remote items, keyed by the response's code field rather than customerCode.
     * Kotlin chooses between the two overloads by argument type.
     */
    private suspend fun updateCustomerLocationCrossRef(customer: CustomerResponseItem) {
        val mappedCrossRef: List<CustomerLocationCrossRef> =
            customer.locations.map {
                CustomerLocationCrossRef(
                    customerCode = customer.code,
                    locationCode = it.code
                )
            }
        localCustomerDataSource.insertRelation(mappedCrossRef)
    }

    /**
     * Emits database contents wrapped in Resource states and refreshes from the network only when
     * isForceRefresh is true.
     */
    override suspend fun getCustomer(
        token: String,
        employeeId: Long,
        isForceRefresh: Boolean
    ): Flow<Resource<List<Customer>>> {
        return object :
            NetworkBoundResource<List<Customer>, List<CustomerResponseItem>>(appExecutors) {
            override suspend fun saveCallResult(data: List<CustomerResponseItem>) {
                // An empty response returns early, so the rows already cached stay untouched.
                if (data.isNullOrEmpty()) return
                localCustomerDataSource.insert(
                    DataMapper.mapCustomerResponsesToCustomerEntities(
                        data,
                        employeeId,
                        true
                    )
                )
                // For each customer, its images are stored first and its location links second. On
                // this path only cross-refs are written for response locations; the location rows
                // themselves are not inserted.
                data.forEach { customerResponse ->
                    // Only images without a label are stored as customer images
                    val mappedImages = customerResponse.images.filter { it.label == null }
                    localImageDataSource.insertCustomerImages(
                        customerResponse.code, DataMapper.mapImagesItemToImagesEntity(
                            mappedImages, customerResponse.code
                        )
                    )
                    updateCustomerLocationCrossRef(customerResponse)
                }
            }

            /**
             * The cached data is ignored, so isForceRefresh alone decides whether to fetch. When
             * it is false, the result comes only from the database.
             */
            override fun shouldFetch(data: List<Customer>?): Boolean {
                return isForceRefresh
            }

            override fun loadFromDB(): Flow<List<Customer>> {
                return localCustomerDataSource.getCustomer().map {
                    DataMapper.mapCustomerEntitiesToCustomerDomains(it)
                }
            }

            override suspend fun createCall(): Flow<ApiResponse<List<CustomerResponseItem>>> {
                return remoteCustomerDataSource.getCustomer(token, employeeId)
            }
        }.asFlow()
    }

    /**
     * Returns every cached customer without attaching uploaded images.
     */
    override suspend fun getCustomers(): Flow<List<Customer>> {
        return localCustomerDataSource.getCustomer().map {
            DataMapper.mapCustomerEntitiesToCustomerDomains(it)
        }
    }

    /**
     * On each emission of the customer list, this reads the first emission of each customer's
     * image-upload flow. That is possible because the lambda passed to map can suspend.
     */
    override suspend fun getCustomersByEmployeeId(employeeId: Long): Flow<List<Customer>> {
        return localCustomerDataSource.getCustomersByEmployeeId(employeeId).map {
            it.run {
                val customerDomains = DataMapper.mapCustomerEntitiesToCustomerDomains(this)
                customerDomains.forEach {
                    val image = localImageDataSource.getImageUploadByCustomer(it.customerCode)
                        .firstOrNull()
                    // A customer's images are replaced only when uploads exist. Otherwise the
                    // images produced by the entity mapping are kept.
                    if (!image.isNullOrEmpty())
                        it.images = DataMapper.mapImageEntitiesToImageDomain(image)
                }
                customerDomains
            }
        }
    }

    /**
     * filterNotNull drops emissions while no customer matches the code, so the flow emits nothing
     * until that row exists.
     */
    override suspend fun getCustomerByCustomerCode(customerCode: String): Flow<Customer> {
        return localCustomerDataSource.getCustomerByCustomerCodes(customerCode)
            .filterNotNull()
            .map { DataMapper.mapCustomerEntityToCustomerDomain(it) }
    }

    /**
     * Returns a one-time list rather than a flow, built the same way as getCustomersByEmployeeId.
     * todayDate is passed to the data source as given.
     */
    override suspend fun getCanCreateExtraCallCustomer(
        todayDate: String,
        employeeId: Long
    ): List<Customer> {
        return localCustomerDataSource.getCanCreateExtraCallCustomer(todayDate, employeeId).run {
            val customers = DataMapper.mapCustomerEntitiesToCustomerDomains(this)
            customers.forEach {
                val images = localImageDataSource.getImageUploadByCustomer(it.customerCode)
                    .firstOrNull()
                if (!images.isNullOrEmpty()) it.images =
                    DataMapper.mapImageEntitiesToImageDomain(images)
            }
            customers
        }
    }

}
