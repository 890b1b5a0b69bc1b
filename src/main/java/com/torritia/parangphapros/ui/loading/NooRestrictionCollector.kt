/*
 * Reports each NooRestriction list Resource to setProgress, along with getNooRestrictionJob and
 * the constructor's tag.
 */
package com.torritia.parangphapros.ui.loading

import com.torritia.parangphapros.data.Resource
import com.torritia.parangphapros.domain.model.NooRestrictionDomain
import kotlinx.coroutines.flow.FlowCollector

class NooRestrictionCollector(
    private val viewModel: LoadingViewModel,
    private val tag:String
): FlowCollector<Resource<List<NooRestrictionDomain>>> {
    override suspend fun emit(value: Resource<List<NooRestrictionDomain>>) {
        // The empty block means no follow-up load is requested from here.
        viewModel.setProgress(value,viewModel.getNooRestrictionJob, tag = tag){

        }
    }

}
