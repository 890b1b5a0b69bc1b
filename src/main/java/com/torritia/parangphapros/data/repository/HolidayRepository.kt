/*
 * Serves holiday dates to the domain layer from a local store that can be refilled from a remote
 * source. getHolidaysDate wraps four callbacks in a NetworkBoundResource and runs its flow on
 * Dispatchers.IO, while getHolidayDate reads only the local store. Both query the local store with
 * the given time formatted as "yyyy-MM-dd" and map entities to HolidayDateDomain. Remote responses
 * are mapped to entities before they are saved.
 */
package com.torritia.parangphapros.data.repository

import com.torritia.parangphapros.data.NetworkBoundResource
import com.torritia.parangphapros.data.Resource
import com.torritia.parangphapros.data.source.local.datasource.LocalHolidayDataSource
import com.torritia.parangphapros.data.source.remote.datasource.RemoteHolidayDataSource
import com.torritia.parangphapros.data.source.remote.network.ApiResponse
import com.torritia.parangphapros.data.source.remote.response.HolidayResponse
import com.torritia.parangphapros.data.utils.AppExecutors
import com.torritia.parangphapros.data.utils.dataMapper.HolidayDataMapper
import com.torritia.parangphapros.domain.model.HolidayDateDomain
import com.torritia.parangphapros.domain.repository.IHolidayRepository
import com.torritia.parangphapros.extension.toString
import java.time.ZonedDateTime
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

@Singleton
class HolidayRepository @Inject constructor(
  val remoteHolidayDataSource: RemoteHolidayDataSource,
  val localHolidayDataSource: LocalHolidayDataSource,
  private val appExecutors: AppExecutors
) : IHolidayRepository {

  override suspend fun getHolidaysDate(
    token: String,
    isForceRefresh: Boolean,
    time: ZonedDateTime,
  ): Flow<Resource<List<HolidayDateDomain>>> {
    return object : NetworkBoundResource<List<HolidayDateDomain>, List<HolidayResponse>>(
      appExecutors
    ) {

      /**
       * The cached data is ignored here. Fetching depends only on the caller's isForceRefresh
       * flag, so an empty or missing cache never triggers a fetch by itself.
       */
      override fun shouldFetch(data: List<HolidayDateDomain>?): Boolean {
        return isForceRefresh
      }

      override fun loadFromDB(): Flow<List<HolidayDateDomain>> {
        return localHolidayDataSource.getHolidaysDate(time.toString("yyyy-MM-dd")).map {
          it.map {
            HolidayDataMapper.mapHolidayEntityToHolidayDomain(it)
          }
        }
      }

      override suspend fun createCall(): Flow<ApiResponse<List<HolidayResponse>>> {
        // The remote request spans seven days from time. For example, time on the 1st gives
        // nextWeek on the 8th. nextWeek is passed before time.
        val nextWeek = time.plusDays(7)
        return remoteHolidayDataSource.getHolidaysDate(
          token,
          nextWeek.toString("yyyy-MM-dd"),
          time.toString("yyyy-MM-dd")
        )
      }

      override suspend fun saveCallResult(data: List<HolidayResponse>) {
        // Every stored holiday is deleted before inserting, so the table keeps only the latest
        // response. An empty or null response leaves it empty.
        localHolidayDataSource.deleteAllHolidays()
        if (!data.isNullOrEmpty()) {
          localHolidayDataSource.insert(data.map {
            HolidayDataMapper.mapHolidayResponseToHolidayEntity(it)
          })
        }
      }

    }.asFlow().flowOn(Dispatchers.IO)
  }

  /**
   * This is a local-only read with no network call and no Resource wrapper, so it emits whatever
   * rows the last saved response left for that date.
   */
  override suspend fun getHolidayDate(time: ZonedDateTime): Flow<List<HolidayDateDomain>> {
    return localHolidayDataSource.getHolidaysDate(time.toString("yyyy-MM-dd")).map {
      it.map { data ->
        HolidayDataMapper.mapHolidayEntityToHolidayDomain(data)
      }
    }.flowOn(Dispatchers.IO)
  }

}
