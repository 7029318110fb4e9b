/*
 * Turns a throwable into one bulleted line of the errors text, prefixing ApiException lines with
 * their code.
 */
package app.errors

import parsing.ApiException
import utils.ErrorUtils

object ErrorTextFormatter : (Throwable) -> String {
    override fun invoke(throwable: Throwable): String {
        return if (throwable is ApiException) {
            " - ${throwable.code}: ${ErrorUtils.describe(throwable)}"
        } else {
            " - ${ErrorUtils.describe(throwable)}"
        }
    }

}
