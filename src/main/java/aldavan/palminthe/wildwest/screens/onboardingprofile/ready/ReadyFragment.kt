/*
 * Shows a list of three numbered steps in a vertical RecyclerView during profile onboarding. The
 * adapter and its data are built once, after the view is created.
 */
package aldavan.palminthe.wildwest.screens.onboardingprofile.ready

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import aldavan.palminthe.wildwest.R
import aldavan.palminthe.wildwest.screens.onboardingprofile.BaseProfileFragment
import androidx.recyclerview.widget.RecyclerView
import app.steps.Step
import app.steps.StepsAdapter

class ReadyFragment : BaseProfileFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        bundle: Bundle?
    ): View = inflater.inflate(R.layout.fragment_ready, container, false)

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        requireView().findViewById<RecyclerView>(R.id.rvSteps).apply {
            // The list is filled once and never changes size, so RecyclerView can skip
            // re-measuring itself when adapter contents change.
            setHasFixedSize(true)

            layoutManager = LinearLayoutManager(context)
            // Step numbers are written by hand, so a new step needs both a new string and the next
            // number here.
            adapter = StepsAdapter(
                listOf(
                    Step(1, getString(R.string.fragment_ready_step_1)),
                    Step(2, getString(R.string.fragment_ready_step_2)),
                    Step(3, getString(R.string.fragment_ready_step_3))
                )
            )
        }
    }
}
