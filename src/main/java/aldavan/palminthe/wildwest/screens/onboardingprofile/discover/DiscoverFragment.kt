/*
 * A profile page that lists checkbox items from DiscoverViewModel in a RecyclerView. onViewCreated
 * configures the list once. Each time the view model's items LiveData emits, a new DiscoverAdapter
 * is built from the emitted model and given a DiscoverSelectionAction that holds that adapter.
 * onDestroyView removes the observers.
 */
package aldavan.palminthe.wildwest.screens.onboardingprofile.discover

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import aldavan.palminthe.wildwest.R
import aldavan.palminthe.wildwest.screens.onboardingprofile.BaseProfileFragment
import app.discover.DiscoverAdapter
import app.discover.DiscoverItem
import app.discover.DiscoverSelectionAction
import app.discover.DiscoverUIModel
import app.discover.DiscoverViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class DiscoverFragment : BaseProfileFragment() {

    private val viewModel: DiscoverViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_discover, container, false)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<RecyclerView>(R.id.rvCheckboxes).apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
        }

        // Observing with viewLifecycleOwner limits delivery to the view's lifecycle, so
        // requireView inside onChanged finds a view.
        viewModel.items.observe(viewLifecycleOwner, object : Observer<DiscoverUIModel> {

            override fun onChanged(discoverUiModel: DiscoverUIModel) {
                requireView().findViewById<RecyclerView>(R.id.rvCheckboxes).apply {
                    // The cast requires the model's items to be an ArrayList at runtime. Any other
                    // List type throws ClassCastException.
                    adapter = DiscoverAdapter(discoverUiModel.items as ArrayList<DiscoverItem>).apply {
                        onItemCheckedChanged = DiscoverSelectionAction(this)
                    }
                }
            }
        })
    }

    override fun onDestroyView() {
        // Removes every observer registered under the view's lifecycle owner before the view is
        // torn down.
        viewModel.items.removeObservers(viewLifecycleOwner)

        super.onDestroyView()
    }
}
