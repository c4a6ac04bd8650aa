/*
 * Click handler that navigates up from RefoundFragment's screen. If the fragment has no view at
 * click time, the click does nothing.
 */
package app.refound.ui

import android.view.View

import androidx.navigation.Navigation

import aldavan.palminthe.wildwest.screens.refound.RefoundFragment

internal class RefoundClickListener(
    private val fragment: RefoundFragment
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val navController = fragment.view?.let { Navigation.findNavController(it) }
        navController?.navigateUp()
    }
}
