/*
 * Drives a phrase feed. It fetches users, then phrases, turns raw server maps into PhraseBean
 * items and publishes progress through state as Outcome values. All feed data lives in
 * ProcessLevelCache: phrases holds every parsed item, and shownPhrases holds what has been
 * released to the screen. currentIndex is the cursor into phrases, and loadCount counts releases
 * in the current round. The expected order is loadUsers, which starts the first loadData, then
 * repeated loadNextPhrase calls, with resetPosition opening each new round; when the cache runs
 * out, a load-more appends new items through parseData.
 */
package phrase.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.http.call.ResultCallback
import app.core.data.remote.model.ApiResponse
import app.startup.init.StringCipher
import com.weldeza.pharse.bean.PhraseBean
import com.weldeza.pharse.bean.RoboUserBean
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import phrase.ui.ProcessLevelCache.currentIndex
import phrase.ui.ProcessLevelCache.loadCount
import phrase.ui.ProcessLevelCache.phrases
import phrase.ui.ProcessLevelCache.shownPhrases
import phrase.ui.ProcessLevelCache.users
import app.core.phrase.promotion.ContentRequest
import app.core.phrase.promotion.NicknameRequest
import result.Outcome
import app.base.context.AppContext
import service.base.BaseViewModel
import app.core.service.provider.ServiceFactory

class PhraseViewModel : BaseViewModel() {

    // 定义数据状态
    val state = MutableLiveData<Outcome>()

    /**
     * 对照服务器返回结果处理是否是字符串数组，没有返回null
     */
    private fun Map<String, Any?>.readArrayList(key: String): ArrayList<String>? {
        // The unchecked cast only checks that the value is an ArrayList; element types are not
        // verified, so a list holding non-strings is still returned.
        return if (containsKey(key)) this[key] as? ArrayList<String> else null
    }

    /**  对照服务器返回结果处理是否是int数组，没有返回null */
    private fun Map<String, Any?>.readIntList(key: String): List<Int>? {
        val list = if (containsKey(key)) this[key] as? ArrayList<*> else null
        // Each element is cast to Number and truncated through Double, so 3.0 becomes 3 and 2.9
        // becomes 2; a non-numeric element makes the cast throw.
        return list?.map { (it as Number).toDouble().toInt() }
    }

    /**  对照服务器返回结果处理是否是int，没有返回null */
    private fun Map<String, Any?>.readInt(key: String): Int? {
        // Only a Double is accepted; a value of any other type, Int included, yields null, and 4.7
        // truncates to 4.
        val d = if (containsKey(key)) this[key] as? Double else null
        return d?.toInt()
    }

    /**
     * 手动增加一条增加renderType为2的一条数据
     */
    fun addUserPhrase(index: Int, bean: RoboUserBean) {
        // The new item goes only into shownPhrases, not phrases, so currentIndex and loadCount are
        // untouched.
        ProcessLevelCache.shownPhrases.add(PhraseBean(itemType = 2).apply {
            user = bean
        })
        // The posted position is the index of the item just appended.
        state.value = Outcome.Value(
            false,
            shownPhrases,
            shownPhrases.size - 1,
            false
        )
    }

    fun delayAction(time: Long, action: (() -> Unit)?) {
        // The coroutine belongs to viewModelScope, so a pending action is dropped if the view
        // model is cleared before the delay ends; the action always runs on the main dispatcher,
        // and a null action just waits.
        viewModelScope.launch {
            delay(time)
            withContext(Dispatchers.Main) {
                action?.invoke()
            }
        }
    }

    /**
     * 处理后台请求回来的返回信息
     */
    fun parseData(data: List<Any>, isLoadMore: Boolean, isOnlyLoadData: Boolean) {
        viewModelScope.launch {
            val phrases = ArrayList<PhraseBean>()
            for (item in data) {
                // Entries that are not maps, or whose type field is missing or not a Double, are
                // skipped.
                val map = (item as? Map<String, Any?>) ?: continue
                val type = (map[StringCipher.setExtraData("")] as? Double)?.toInt() ?: continue

                // Only type 1 entries become phrases; any other type is ignored.
                if (type == 1) {
                    // A missing or mistyped audioUrl, translation or transWords list drops the
                    // whole entry, while a missing highlight falls back to 0.
                    val audioUrl = map.readArrayList(StringCipher.setExtraData("")) ?: continue
                    val translation = map.readArrayList(StringCipher.setExtraData("")) ?: continue
                    val highlight = map.readInt(StringCipher.setExtraData("")) ?: 0
                    val transWords = map.readIntList(StringCipher.setExtraData("")) ?: continue
                    // A random cached user is attached to each phrase; with no users the index is
                    // 0 and getOrNull leaves user null.
                    val randomUserIndex = if (users.size > 0) {
                        Random.nextInt(users.size)
                    } else {
                        0
                    }
                    PhraseBean(audioUrl, translation, highlight, type, transWords, 1).apply {
                        this.user =
                            users.getOrNull(randomUserIndex) ?: users.getOrNull(0)
                    }.let {
                        phrases.add(it)
                    }
                }
            }
            // Load-more results are appended to the cache; an empty batch posts Flag(true)
            // instead.
            if (isLoadMore) {
                if (phrases.isNotEmpty()) {
                    ProcessLevelCache.phrases.addAll(phrases)
                    // Here only the new batch is posted, with the position of the last shown item,
                    // and nothing is released to shownPhrases; otherwise loadNextPhrase continues
                    // releasing from the new items.
                    if (isOnlyLoadData) {
                        state.value = Outcome.Value(
                            false,
                            phrases,
                            shownPhrases.size - 1,
                            false
                        )
                    } else {
                        loadNextPhrase()
                    }
                } else {
                    state.value = Outcome.Flag(true)
                }
            } else {
                // A fresh load replaces the cache, puts the cursor on item 0 and counts it as the
                // first release of the round; no phrases posts Idle.
                if (phrases.isEmpty()) {
                    state.value = Outcome.Idle.INSTANCE
                } else {
                    ProcessLevelCache.phrases.clear()
                    ProcessLevelCache.phrases.addAll(phrases)
                    currentIndex = 0
                    loadCount = 1
                    shownPhrases.add(phrases[0])
                    state.value = Outcome.Value(
                        false,
                        shownPhrases,
                        0,
                        true
                    )
                }
            }
        }
    }

    fun appendNextBatch() {
        // Releases every cached phrase after the cursor at once and moves the cursor to the last
        // one; with currentIndex 2 and 6 phrases, items 3 to 5 are added. If currentIndex + 1
        // exceeds the size, subList throws.
        val add = phrases.subList(currentIndex + 1, phrases.size)
        shownPhrases.addAll(add)
        currentIndex = phrases.size - 1
        state.value = Outcome.Value(
            false,
            shownPhrases,
            0,
            true
        )
    }

    fun resetPosition() {
        // Starts a new round so loadNextPhrase may release up to three more items.
        loadCount = 0
    }

    fun loadData(isLoadMore: Boolean = false, isOnlyLoadData: Boolean = false) {
        // Empty is posted for an initial load or a data-only prefetch, but not for a load-more
        // that continues releasing.
        if (!isLoadMore || isOnlyLoadData) {
            state.value = Outcome.Empty.INSTANCE
        }
        ServiceFactory.INSTANCE.buildConfig(AppContext.context)
            .execute(ContentRequest(), object : ResultCallback<ApiResponse<List<Any>>> {
                override fun onResult(response: ApiResponse<List<Any>>?) {
                    val data = response?.data
                    // A response without data goes through onError, so it posts Flag(isLoadMore)
                    // like a failed request.
                    if (data == null) {
                        onError(null, -10001, StringCipher.setExtraData(""))
                        return
                    }
                    parseData(data, isLoadMore, isOnlyLoadData)
                }

                override fun onError(response: ApiResponse<List<Any>>?, code: Int, message: String?) {
                    state.value = Outcome.Flag(isLoadMore)
                }
            })
    }

    fun loadUsers() {
        ServiceFactory.INSTANCE.buildConfig(AppContext.context)
            .execute(NicknameRequest(), object : ResultCallback<ApiResponse<List<RoboUserBean>>> {
                override fun onResult(response: ApiResponse<List<RoboUserBean>>?) {
                    val data = response?.data
                    // An empty user list counts as a failure and posts Flag(false); no phrases are
                    // requested then.
                    if (data.isNullOrEmpty()) {
                        onError(response, -10001, StringCipher.setExtraData(""))
                        return
                    }
                    // Users are appended without clearing, and the first phrase load starts only
                    // after they are stored, so parseData can attach them.
                    users.addAll(data)
                    loadData(false, false)
                }

                override fun onError(
                    response: ApiResponse<List<RoboUserBean>>?,
                    code: Int,
                    message: String?
                ) {
                    state.value = Outcome.Flag(false)
                }
            })
    }

    // 每轮最多展示三条，缓存不足时加载更多
    fun loadNextPhrase() {
        // Once three items are released in a round, further calls do nothing until resetPosition.
        if (loadCount >= 3) {
            return
        }
        if (phrases.size > currentIndex + 1) {
            currentIndex++
            loadCount++
            shownPhrases.add(phrases[currentIndex])
            // A call that opens a round releases only one item. After resetPosition with
            // currentIndex 2, it becomes 3 with loadCount 1 and returns here; the next call
            // releases items 4 and 5, reaching loadCount 3.
            if (currentIndex >= loadCount && loadCount == 1) {
                state.value = Outcome.Value(
                    false,
                    shownPhrases,
                    shownPhrases.size - 1,
                    true
                )
                return
            }
            if (loadCount >= 3) {
                state.value = Outcome.Value(
                    false,
                    shownPhrases,
                    shownPhrases.size - 1,
                    true
                )
            } else {
                // Otherwise a second item is released in the same call, so right after the initial
                // load one call takes items 1 and 2.
                if (phrases.size > currentIndex + 1) {
                    currentIndex++
                    loadCount++
                    shownPhrases.add(phrases[currentIndex])
                    state.value = Outcome.Value(
                        false,
                        shownPhrases,
                        shownPhrases.size - 1,
                        true
                    )
                } else {
                    // When the cache runs out mid-round, the items released so far are posted and
                    // a load-more is requested; its parseData calls loadNextPhrase again to
                    // continue the round.
                    state.value = Outcome.Value(
                        false,
                        shownPhrases,
                        shownPhrases.size - 1,
                        true
                    )
                    loadData(true)
                }
            }
        } else {
            // With nothing left after the cursor, a load-more is requested without posting
            // anything.
            loadData(true)
        }
    }
}
