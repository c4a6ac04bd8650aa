/*
 * Contract for supplying the list of result cards shown on the results screen.
 */
package app.feature.g.a.a

import aldavan.palminthe.wildwest.screens.results.data.Result

interface ResultsRepository {
    fun getResults(): List<Result>
}
