/*
 * Keeps the view binding only between onCreateView and onDestroyView, and every method copies it
 * into a local and returns when it is null. onViewCreated prefills the name once, wires the back
 * and set-location buttons, and starts loading branches into the spinner. toCreateLocationMap then
 * validates the form, hands the trimmed values to the view model, and passes the built location to
 * VisitActivity as JSON.
 */
package com.torritia.parangphapros.ui.visit.createLocation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.torritia.parangphapros.R
import com.torritia.parangphapros.data.utils.GsonUtils
import com.torritia.parangphapros.databinding.FragmentCreateLocationFormBinding
import com.torritia.parangphapros.domain.model.EmployeeBranchDomain
import com.torritia.parangphapros.ui.visit.BaseCustomerFormFragment.Companion.NEW_LOCATION_KEY
import com.torritia.parangphapros.ui.visit.VisitActivity
import com.torritia.parangphapros.ui.visit.editCustomerLocation.EditCustomerAddLocationFragment.Companion.LOCATION_NAME_KEY
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * Form for a new practice location: name (prefilled with the search text of the previous screen),
 * address and branch. "Tentukan Lokasi" checks that all three are filled, builds the location with
 * a generated code and opens the map to pick its coordinates.
 */
@AndroidEntryPoint
class CreateLocationFormFragment : Hilt_CreateLocationFormFragment() {

    private var binding: FragmentCreateLocationFormBinding? = null

    /**
     * Scoped to this fragment and created through the default factory that
     * Hilt_CreateLocationFormFragment supplies.
     */
    private val viewModel by viewModels<CreateLocationFormViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentCreateLocationFormBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        binding.tvBranchError.visibility = View.GONE
        // True only on first creation. After recreation, the restored text the user typed stays
        // instead of being reset to the argument.
        if (savedInstanceState == null) {
            arguments?.getString(LOCATION_NAME_KEY)?.let { binding.edNameValue.setText(it) }
        }
        binding.ivBack.setOnClickListener { activity?.onBackPressed() }
        binding.btnSetLatLon.setOnClickListener { toCreateLocationMap() }
        getBranches()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun getBranches() {
        // Runs in the view's lifecycle scope, so it is cancelled along with the view. binding is
        // read again after getUserBranches because the view may be gone by then.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.getUserBranches()
            val binding = binding ?: return@launch
            val adapter = ArrayAdapter(requireContext(), R.layout.item_spinner, viewModel.branches().toList())
            adapter.setDropDownViewResource(R.layout.item_spinner_dropdown)
            binding.spinnerBranch.adapter = adapter
        }
    }

    /**
     * Marks every empty field; returns true only when name, address and branch are all given.
     */
    private fun validate(binding: FragmentCreateLocationFormBinding): Boolean {
        val isNameFilled = !binding.edNameValue.text.isNullOrBlank()
        val isAddressFilled = !binding.edAddressValue.text.isNullOrBlank()
        // False when nothing is selected, which includes the time before branches load, while the
        // spinner still has no adapter.
        val isBranchChosen = binding.spinnerBranch.selectedItem is EmployeeBranchDomain
        // All three checks run before returning, so every empty field is marked at once. For
        // example, a filled name, blank address and no branch shows both the address error and the
        // branch error, and the method returns false.
        binding.edNameValue.error = if (isNameFilled) null else "Nama lokasi tidak boleh kosong"
        binding.edAddressValue.error = if (isAddressFilled) null else "Alamat tidak boleh kosong"
        binding.tvBranchError.visibility = if (isBranchChosen) View.GONE else View.VISIBLE
        return isNameFilled && isAddressFilled && isBranchChosen
    }

    private fun toCreateLocationMap() {
        val binding = binding ?: return
        if (!validate(binding)) return
        // Only a VisitActivity host supplies employeeId and the map navigation, so under any other
        // host the button does nothing.
        val visitActivity = activity as? VisitActivity ?: return
        // validate rejected whitespace-only input, so the trimmed name and address are never
        // empty.
        viewModel.setName(binding.edNameValue.text.toString().trim())
        viewModel.setAddress(binding.edAddressValue.text.toString().trim())
        // The cast to EmployeeBranchDomain cannot fail here, because validate has just checked the
        // selected item's type.
        val location = viewModel.createNewLocation(
            visitActivity.employeeId,
            binding.spinnerBranch.selectedItem as EmployeeBranchDomain
        )
        val bundle = Bundle().apply {
            // The location travels as a JSON string under NEW_LOCATION_KEY, so the receiving side
            // must parse it with the same Gson setup.
            putString(NEW_LOCATION_KEY, GsonUtils.gsonParser.toJson(location))
        }
        visitActivity.toCreateLocationMapFragment(bundle)
    }
}
