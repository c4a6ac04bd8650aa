/*
 * One numbered instruction, shown by StepsAdapter as the number beside its text.
 */
package app.steps

data class Step(
        val number: Int,
        val text: String
)
