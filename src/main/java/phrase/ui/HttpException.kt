// Count of phrases shown so far in this process; the phrase list polls more slowly once one is shown.
package phrase.ui

object HttpException {
    val totalCount: Int
        get() = ProcessLevelCache.shownPhrases.size
}
