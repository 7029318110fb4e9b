/*
 * Turns a throwable into one bulleted line of the warnings text.
 */
package app.errors

import utils.ErrorUtils

object ErrorLabelFormatter : (Throwable) -> String {
    override fun invoke(throwable: Throwable): String {
        return " - " + ErrorUtils.describe(throwable)
    }
}
