// Phrases and robot users held for the life of the process: the loaded queue, the shown list and the read position.
package phrase.ui

import com.weldeza.pharse.bean.PhraseBean
import com.weldeza.pharse.bean.RoboUserBean

object ProcessLevelCache {
    val phrases = ArrayList<PhraseBean>()
    val shownPhrases = ArrayList<PhraseBean>()
    val users = ArrayList<RoboUserBean>()
    var currentIndex = 0
    var loadCount = 0
}
