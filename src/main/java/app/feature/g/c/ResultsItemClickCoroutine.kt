/*
 * Handles a tap on a result card. When Tracking.ads.value() is true, it opens the result detail
 * screen with the card's title and full description. Otherwise it navigates to the premium screen
 * with no arguments. invoke runs synchronously on the caller's thread and launches no coroutine.
 */
package app.feature.g.c

import android.os.Bundle

import app.global.glbltrack.Tracking
import app.model.CardTextType

import aldavan.palminthe.wildwest.R
import aldavan.palminthe.wildwest.screens.results.data.Result

class ResultsItemClickCoroutine(private val viewModel: ResultsViewModel,
                               private val item: Result
) {

    operator fun invoke() {
        if (Tracking.ads.value()) {
            viewModel.router.navController.navigate(
                    R.id.action_resultsFragment_to_resultFragment,
                    Bundle().apply {
                            // Arguments are keyed by the CardTextType constant names TITLE and
                            // DESCRIPTION.
                            putString(CardTextType.TITLE.name, item.title)
                            putString(CardTextType.DESCRIPTION.name, item.fullDescription)
                    }
            )
        } else {
            viewModel.router.navController.navigate(
                    R.id.action_resultsFragment_to_premiumFragment, null)
        }
    }
}
