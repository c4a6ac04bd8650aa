/*
 * Builds the fixed list of four result cards: love, health, money and work. Each card takes a
 * drawable id and strings read through AndroidContextHolder. Every call builds a new list and
 * calls getString again.
 */
package app.feature.g.a.a

import aldavan.palminthe.wildwest.R
import aldavan.palminthe.wildwest.screens.results.data.Result

import app.common.resources.AndroidContextHolder

class ResultsRepositoryImpl(
    private val resourceManager: AndroidContextHolder
) : ResultsRepository {

    /**
     * List order is the order the adapter shows. Each card's last string is an info-line text:
     * love takes info_heart_line, health takes info_brain_line, money takes info_fate_line and
     * work takes info_marriage_line.
     */
    override fun getResults(): List<Result> = listOf(
        Result(
            R.drawable.love,
            resourceManager.getString(R.string.fragment_results_section_love_title),
            resourceManager.getString(R.string.fragment_results_section_love_description),
            resourceManager.getString(R.string.info_heart_line)
        ),
        Result(
            R.drawable.health,
            resourceManager.getString(R.string.fragment_results_section_health_title),
            resourceManager.getString(R.string.fragment_results_section_health_description),
            resourceManager.getString(R.string.info_brain_line)
        ),
        Result(
            R.drawable.money,
            resourceManager.getString(R.string.fragment_results_section_money_title),
            resourceManager.getString(R.string.fragment_results_section_money_description),
            resourceManager.getString(R.string.info_fate_line)
        ),
        Result(
            R.drawable.work,
            resourceManager.getString(R.string.fragment_results_section_work_title),
            resourceManager.getString(R.string.fragment_results_section_work_description),
            resourceManager.getString(R.string.info_marriage_line)
        )
    )
}
