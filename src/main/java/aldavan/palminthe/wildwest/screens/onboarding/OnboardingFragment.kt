/*
 * Runs a multi-page onboarding flow in a non-swipable ViewPager, whose page changes come from the
 * CardPresenter view model rather than from swipes. If DiscoverStore already holds a name,
 * birthday and discoveries, the view navigates straight to the result screen and wires up nothing
 * else. Otherwise back presses, page selections and Continue taps are sent to the view model as
 * events. Its uiState LiveData then sets the pager's adapter, heading, current page and keyboard
 * focus. lastModel keeps the previous emission so the keyboard toggles only on a real page move.
 */
package aldavan.palminthe.wildwest.screens.onboarding

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.findNavController
import androidx.viewpager.widget.ViewPager
import app.billing.events.BillingPreferences
import app.onboarding.CardPresenter
import app.onboarding.OnboardingPagerAdapter
import app.onboarding.events.BackPressed
import app.onboarding.events.ContinueEvent
import app.onboarding.events.PageSelected
import app.onboarding.model.OnboardingUIModel
import aldavan.palminthe.wildwest.utils.DiscoverStore
import aldavan.palminthe.wildwest.R
import aldavan.palminthe.wildwest.screens.onboarding.non_swipable_viewpager.NonSwipableViewPager
import aldavan.palminthe.wildwest.screens.onboardingprofile.ready.ReadyFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class OnboardingFragment : Fragment() {

    /**
     * Resolved lazily through Koin's viewModel delegate and scoped to this fragment, so it
     * outlives view recreation.
     */
    private val viewModel: CardPresenter by viewModel()
    /**
     * A fragment field, not a view field, so it keeps the last state seen even after
     * onDestroyView; it is null only until the first emission.
     */
    private var lastModel: OnboardingUIModel? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_onboarding, container, false)
    }
    override fun onDestroyView() {
        // This runs before super, while viewLifecycleOwner is still available for this view.
        viewModel.uiState.removeObservers(viewLifecycleOwner)
        super.onDestroyView()
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // All three values must be non-empty to skip onboarding. When navigating away, no back
        // callback, listener or observer is attached to this view.
        if(DiscoverStore.name.isNotEmpty() && DiscoverStore.birthday.isNotEmpty() && DiscoverStore.discoveries.isNotEmpty()) {

            view.findNavController().navigate(R.id.action_go_to_result)
        } else {
            // Handle back press
            activity?.onBackPressedDispatcher?.addCallback(
                viewLifecycleOwner,
                object : OnBackPressedCallback(true) {

                    // Back is always consumed while the view exists, because the callback is
                    // created enabled and never disabled; the view model decides what BackPressed
                    // means.
                    override fun handleOnBackPressed() {
                        viewModel.dispatch(BackPressed)
                    }

                }
            )
            // Captured by the listener closure and starting at 0, so it assumes the pager opens on
            // the first page; it detects backward moves.
            var previousPage = 0
            // Add page change listener
            requireView().findViewById<NonSwipableViewPager>(R.id.viewPager)
                .addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                    // Scroll callbacks are required by the interface but unused; only selection
                    // matters here.
                    override fun onPageScrollStateChanged(state: Int) {
                    }

                    override fun onPageScrolled(
                        position: Int,
                        positionOffset: Float,
                        positionOffsetPixels: Int
                    ) {
                    }

                    override fun onPageSelected(position: Int) {
                        // leftPage is meant to be the page being left. Going 2 to 3 gives
                        // leftPage = 2; going 3 to 2 gives leftPage = 3.
                        var leftPage = if (position < 0) 0 else position - 1
                        // Backward example: previousPage 3 and position 2 first give leftPage 1,
                        // and this branch replaces it with 3.
                        if (position < previousPage) {
                            leftPage = position + 1
                        }
                        previousPage = position
                        val viewPager = requireView().findViewById<ViewPager>(R.id.viewPager)
                        // With 4 pages only position 3 gets the white background and dark heading.
                        // A null adapter gives count 0, so the target is -1 and no real position
                        // matches.
                        if (position == (viewPager.adapter?.count ?: 0) - 1) {
                            requireView().findViewById<TextView>(R.id.tvHeading)
                                .setTextColor(Color.BLACK)
                            requireView().findViewById<ConstraintLayout>(R.id.rootMain).setBackgroundColor(Color.WHITE)
                            requireView().findViewById<Button>(R.id.btnContinue).setTextColor(Color.WHITE)
                            requireView().findViewById<Button>(R.id.btnContinue).setBackgroundTintList(
                                ColorStateList.valueOf(Color.parseColor("#4D44B8")))
                        } else {
                            requireView().findViewById<TextView>(R.id.tvHeading)
                                .setTextColor(Color.WHITE)
                            requireView().findViewById<Button>(R.id.btnContinue).setTextColor(Color.BLACK)
                            // Every other page restores the ic_bg drawable and the light text,
                            // which undoes the last-page styling when moving back.
                            requireView().findViewById<ConstraintLayout>(R.id.rootMain).background = ContextCompat.getDrawable(requireContext(), R.drawable.ic_bg)
                            requireView().findViewById<Button>(R.id.btnContinue).setBackgroundTintList(ColorStateList.valueOf(Color.WHITE))
                        }


                        (viewPager.adapter as? OnboardingPagerAdapter)?.getFragment(leftPage)?.saveInput()
                        // saveInput runs on the page being left before PageSelected reaches the
                        // view model, so any input it records is in place before the model reacts.
                        viewModel.dispatch(PageSelected(position))
                    }
                })

            // Add continue click listener
            requireView().findViewById<Button>(R.id.btnContinue)?.setOnClickListener {
                val viewPager = requireView().findViewById<ViewPager>(R.id.viewPager)

                // Null when the adapter is not an OnboardingPagerAdapter; that case falls through
                // to a plain ContinueEvent like any non-Ready page.
                val currentPage = (viewPager.adapter as? OnboardingPagerAdapter)?.getFragment(viewPager.currentItem)
                if (currentPage is ReadyFragment){
                    // On the ReadyFragment page, Continue needs the same three values as the skip
                    // check at the top. Without them only a toast shows and no event is sent.
                    if(DiscoverStore.name.isNotEmpty() && DiscoverStore.birthday.isNotEmpty() && DiscoverStore.discoveries.isNotEmpty()){
                        val discoveries = DiscoverStore.discoveries
                        // The count is written first, then each discovery under "discaver" plus
                        // its index. Three items give discaver0 to discaver2, so a reader can loop
                        // up to the count. Each put uses its own editor and apply, so the writes
                        // are asynchronous. If preferences is null nothing is stored, yet
                        // ContinueEvent is still dispatched.
                        BillingPreferences.preferences?.edit()?.putInt("counter_array_stringdiscaver", discoveries.size)?.apply()
                        for (i in discoveries.indices){
                            BillingPreferences.preferences?.edit()?.putString("discaver$i", discoveries[i])?.apply()
                        }
                        BillingPreferences.preferences?.edit()?.putString("name", DiscoverStore.name)?.apply()
                        BillingPreferences.preferences?.edit()?.putString("birthday", DiscoverStore.birthday)?.apply()
                        BillingPreferences.preferences?.edit()?.putString("gender", DiscoverStore.gender.name)?.apply()
                        viewModel.dispatch(ContinueEvent)
                    } else {
                        Toast.makeText(context, "Sorry, go back and fill in all the fields", Toast.LENGTH_SHORT).show()
                    }
                } else {
                    viewModel.dispatch(ContinueEvent)
                }
            }

            viewModel.uiState.observe(viewLifecycleOwner, Observer { newModel ->
                if (newModel != null) {
                    // Notify ViewPager about input items change

                    if (itemsDiffer(
                            newModel.titles
                        )
                    ) {
                        // The adapter is rebuilt only when the titles change, so a re-emission
                        // with the same titles keeps the existing page fragments.
                        val viewPager = requireView().findViewById<NonSwipableViewPager>(R.id.viewPager)
                        viewPager.adapter =
                            OnboardingPagerAdapter(
                                childFragmentManager,
                                newModel.titles
                            )
                        // A limit equal to the page count keeps every page attached, not just the
                        // neighbours of the current one.
                        viewPager.offscreenPageLimit = viewPager.adapter?.count ?: 0
                    }

                    // Set heading
                    requireView().findViewById<TextView>(R.id.tvHeading).text =
                        newModel.heading

                    // Select screen in view pager
                    val viewPager = requireView().findViewById<NonSwipableViewPager>(R.id.viewPager)
                    // Changing the item here can fire onPageSelected, which saves input and
                    // dispatches PageSelected back to the view model.
                    viewPager.currentItem = newModel.currentScreenPosition

                    // Check if keyboard needs toggle
                    val oldModel = lastModel
                    // The position must differ from the last model's, and the model must be a
                    // move: the pager's PageSelected echo repeats the position as the previous one.
                    // On the first emission oldModel is null, so any position counts as changed.
                    val selectionChanged =
                        newModel.currentScreenPosition != oldModel?.currentScreenPosition
                                && newModel.previousScreenPosition != newModel.currentScreenPosition
                    // Example: the last model was at 1 and the new one has previous 1 and current
                    // 2, so page 1 hides the keyboard and page 2 shows it.
                    if (selectionChanged && newModel.previousScreenPosition != null) {
                        (viewPager.adapter as? OnboardingPagerAdapter)?.let { adapter ->
                            adapter.getFragment(newModel.previousScreenPosition)
                                ?.hideKeyboard()
                            adapter.getFragment(newModel.currentScreenPosition)
                                ?.showKeyboard()
                        }
                    }

                    // Stored only after handling, so the next emission is compared with this one.
                    lastModel = newModel
                }
            })
        }
    }

    /**
     * Returns true when there is no adapter, when the adapter is not an OnboardingPagerAdapter, or
     * when its steps differ from the list. List equality compares element by element and in order,
     * so the first emission always builds an adapter.
     */
    private fun itemsDiffer(list: List<Any?>): Boolean {
        val adapter = requireView().findViewById<NonSwipableViewPager>(R.id.viewPager).adapter ?: return true
        return if (adapter is OnboardingPagerAdapter) adapter.steps != list else true
    }
}
