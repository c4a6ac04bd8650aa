/*
 * Shows one result's title and description, which arrive as fragment arguments keyed by
 * CardTextType names. onCreate copies them into fields, and onViewCreated writes them into the
 * layout's text views and wires the back button to navigate up.
 */
package aldavan.palminthe.wildwest.screens.result

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import aldavan.palminthe.wildwest.R
import app.feature.g.b.ResultsRouter
import app.model.CardTextType
import org.koin.android.ext.android.inject

class ResultFragment : Fragment() {

    private val router: ResultsRouter by inject()
    private lateinit var title: String
    private lateinit var description: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments or keys fall back to empty strings, so both lateinit fields are always
        // set before onViewCreated reads them.
        title = arguments?.getString(CardTextType.TITLE.name) ?: ""
        description = arguments?.getString(CardTextType.DESCRIPTION.name) ?: ""

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_result, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<ImageButton>(R.id.btnBack).setOnClickListener {
            // navigateUp returns to whichever destination opened this screen.
            view.findNavController().navigateUp()
        }
        requireView().findViewById<TextView>(R.id.tvTitleResult).text = title
        requireView().findViewById<TextView>(R.id.tvText).text = description
    }
}
