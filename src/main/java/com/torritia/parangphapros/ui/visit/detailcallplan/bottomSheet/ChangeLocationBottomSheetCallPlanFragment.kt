/*
 * Handles a location pick in the call-plan flow by turning the chosen location into JSON and
 * passing it, with the visit, to the hosting visit activity.
 */
package com.torritia.parangphapros.ui.visit.detailcallplan.bottomSheet

import androidx.core.os.bundleOf
import com.torritia.parangphapros.data.utils.GsonUtils
import com.torritia.parangphapros.domain.model.LocationDomain
import com.torritia.parangphapros.ui.visit.VisitActivity
import com.torritia.parangphapros.ui.visit.changePosition.bottomSheet.ChangeLocationBottomSheetFragment

class ChangeLocationBottomSheetCallPlanFragment : ChangeLocationBottomSheetFragment() {
    override fun onItemClick(item: LocationDomain) {
        val locationAsJson = GsonUtils.gsonParser.toJson(item)
        // Both values travel as JSON strings under these keys, which the receiving screen must
        // read back; navigation is skipped when the fragment has no activity.
        val bundle = bundleOf("LOCATION" to locationAsJson, "VISIT" to changeLocationBottomSheetViewModel.getVisitAsJson())
        (activity as VisitActivity?)?.toChangeVisitLocationFragment(bundle)
    }
}
