/*
 * Enumerates the kinds of text a card shows: cost, title, description.
 */
package app.model

enum class CardTextType {

    COST_TEXT,

    TITLE,

    DESCRIPTION,
}
