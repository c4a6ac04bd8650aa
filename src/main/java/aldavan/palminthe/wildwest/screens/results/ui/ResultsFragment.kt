/*
 * Shows a two-column grid of results from ResultsViewModel and routes the user to the photo,
 * refund and premium screens. On a first launch the grid is hidden, and the fragment either asks
 * for camera and storage permissions or goes straight to the photo screen;
 * onRequestPermissionsResult finishes that path. The ViewModel's uiState drives the adapter
 * contents and the visibility of the try-for-free container. onResume and item clicks are
 * forwarded to the ViewModel in its own scope, and back press closes the activity.
 */
package aldavan.palminthe.wildwest.screens.results.ui

import android.Manifest
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import androidx.navigation.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.billing.events.BillingPreferences
import aldavan.palminthe.wildwest.R
import aldavan.palminthe.wildwest.utils.AvailableResults
import app.feature.g.c.ResultsAdapter
import app.feature.g.c.ResultsViewModel
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class ResultsFragment : Fragment() {
    /**
     * Supplied by Koin. Listener type 2 also reaches through it to the router's navController.
     */
    private val viewModel: ResultsViewModel by viewModel()
    /**
     * Created once per fragment instance and reattached to each new RecyclerView.
     */
    private val resultAdapter: ResultsAdapter by lazy { ResultsAdapter() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.fragment_results, container, false)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        // Other request codes are ignored.
        when (requestCode) {
            // A single denied permission, or an empty grantResults array from an interrupted
            // request, shows the toast and keeps the user here. Navigation to the photo screen
            // happens only when everything is granted.
            REQUEST_CODE -> (if (grantResults.isEmpty()) PackageManager.PERMISSION_DENIED
                else grantResults.firstOrNull { it == PackageManager.PERMISSION_DENIED })
                ?.let { Toast.makeText(context, "Sorry, need permission", Toast.LENGTH_SHORT).show() }
                ?: view?.findNavController()?.navigate(R.id.actionTakePhotoFragment)
        }
    }

    override fun onResume() {
        super.onResume()
        // viewModelScope outlives the view, so this work is not cancelled when the view is
        // destroyed.
        viewModel.viewModelScope.launch { viewModel.onResume() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A null preferences object fails the == true check and counts as not first. A missing key
        // defaults to true and counts as first.
        if (BillingPreferences.preferences?.getBoolean(IS_FIRST, true) == true) {
            requireView().findViewById<RecyclerView>(R.id.rvResults).visibility = View.GONE
            if (hasDeniedPermissions(*REQUIRED_PERMISSIONS)) {
                requestPermissions(REQUIRED_PERMISSIONS, REQUEST_CODE)
            } else {
                view.findNavController().navigate(R.id.actionTakePhotoFragment)
            }
        } else {
            requireView().findViewById<RecyclerView>(R.id.rvResults).visibility = View.VISIBLE
        }

        // The callback is set before the adapter is attached, so the first bound items already use
        // it.
        resultAdapter.onItemClick = { result ->
            viewModel.viewModelScope.launch {
                viewModel.onItemClick(result)
            }
        }
        view.findViewById<Button>(R.id.btnTryForFree)?.backgroundTintList =
            ColorStateList.valueOf(Color.parseColor("#4D44B8"))

        // The callback is bound to viewLifecycleOwner and is dropped with the view. While active,
        // back finishes the activity instead of popping the back stack.
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    activity?.finish()
                }
            }
        )

        // The refound button toggles the flRefound panel, and tapping that panel then opens the
        // refund screen.
        requireView().findViewById<ImageButton>(R.id.refound)
            .setOnClickListener(ResultClickListener(0, this))
        requireView().findViewById<FrameLayout>(R.id.flRefound).setOnClickListener(ResultClickListener(1, view))
        requireView().findViewById<ImageButton>(R.id.btnCamera).setOnClickListener {
            if (hasDeniedPermissions(*REQUIRED_PERMISSIONS)) {
                requestPermissions(REQUIRED_PERMISSIONS, REQUEST_CODE)
            } else {
                view.findNavController().navigate(R.id.actionTakePhotoFragment)
            }
        }
        requireView().findViewById<RecyclerView>(R.id.rvResults).apply {
            setHasFixedSize(true)
            // Two items per row.
            layoutManager = GridLayoutManager(this.context, 2)
            adapter = resultAdapter
        }
        requireView().findViewById<Button>(R.id.btnTryForFree).setOnClickListener(ResultClickListener(2, this))
        viewModel.uiState.observe(
            viewLifecycleOwner,
            {
                // A null state leaves the grid and button as they were.
                if (it != null) {
                    // Only results whose title is in the list of available titles are shown
                    resultAdapter.results = it.data.filter { result ->
                        AvailableResults.titles.firstOrNull { title -> title == result.title } != null
                    }
                    // The list is replaced outright, so every item is redrawn.
                    resultAdapter.notifyDataSetChanged()
                    requireView().findViewById<FrameLayout>(R.id.flButton).visibility =
                        if (it.isVisibleButton) View.VISIBLE else View.GONE
                }
            }
        )
    }

    // True when at least one of the given permissions is not granted yet
    private fun hasDeniedPermissions(vararg permissions: String) = permissions.firstOrNull {
        // activity!! throws if the fragment is detached. Both callers run only while the view
        // exists.
        ContextCompat.checkSelfPermission(
            activity!!,
            it
        ) != PackageManager.PERMISSION_GRANTED
    } != null

    /**
     * The type selects the action. The target must be a ResultsFragment for types 0 and 2 and a
     * View for type 1, and it is cast without a check.
     */
    private class ResultClickListener(
        private val type: Int,
        private val target: Any
    ) : View.OnClickListener {
        override fun onClick(view: View) {
            when (type) {
                0 -> {
                    (target as ResultsFragment).requireView().findViewById<FrameLayout>(R.id.flRefound).apply {
                        // INVISIBLE is treated like GONE and becomes VISIBLE.
                        visibility =
                            if (visibility == View.VISIBLE) View.GONE else View.VISIBLE
                    }
                }
                1 -> (target as View).findNavController()
                    .navigate(R.id.action_resultsFragment_to_refoundFragment)
                // Navigates through the router's controller, not one found from the clicked view.
                2 -> {
                    (target as ResultsFragment).viewModel.router.navController
                        .navigate(R.id.action_resultsFragment_to_premiumFragment)
                }
                else -> throw NullPointerException()
            }
        }
    }

    companion object {
        /**
         * Matched in onRequestPermissionsResult to recognise this fragment's request.
         */
        private const val REQUEST_CODE = 1001
        /**
         * Preference key read from BillingPreferences. An absent key means a first launch.
         */
        private const val IS_FIRST = "isFirst"
        /**
         * Both permissions are needed. If either one is missing, the request is made, and if
         * either is denied, the photo screen is not opened.
         */
        private val REQUIRED_PERMISSIONS: Array<String> =
            arrayOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
            )
    }
}
