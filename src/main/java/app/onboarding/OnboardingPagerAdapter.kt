package app.onboarding

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import aldavan.palminthe.wildwest.screens.onboardingprofile.BaseProfileFragment
import aldavan.palminthe.wildwest.screens.onboardingprofile.birthday.BirthdayFragment
import aldavan.palminthe.wildwest.screens.onboardingprofile.discover.DiscoverFragment
import aldavan.palminthe.wildwest.screens.onboardingprofile.gender.GenderFragment
import aldavan.palminthe.wildwest.screens.onboardingprofile.name.NameFragment
import aldavan.palminthe.wildwest.screens.onboardingprofile.ready.ReadyFragment
import app.model.OnboardingStep

/**
 * One profile page per onboarding step, in the steps' order.
 */
class OnboardingPagerAdapter(
    fragmentManager: FragmentManager,
    val steps: List<OnboardingStep>
) : FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private val pages = HashMap<Int, BaseProfileFragment>()

    override fun getCount(): Int = steps.size

    override fun getItem(position: Int): Fragment = when (steps[position]) {
        OnboardingStep.DISCOVER -> DiscoverFragment()
        OnboardingStep.NAME -> NameFragment()
        OnboardingStep.BIRTHDAY -> BirthdayFragment()
        OnboardingStep.GENDER -> GenderFragment()
        OnboardingStep.READY -> ReadyFragment()
    }

    // The pager may hand back a page restored by the fragment manager instead of one from getItem.
    override fun instantiateItem(container: ViewGroup, position: Int): Any =
        super.instantiateItem(container, position).also { pages[position] = it as BaseProfileFragment }

    /** The page shown at that position, or null when there is none. */
    fun getFragment(position: Int): BaseProfileFragment? = pages[position]
}
