/*
 * Base class for API request wrappers. At construction it starts a background coroutine that fills
 * a shared extras map from identity info. It also reads a handler from the client factory. The
 * request holder is built lazily on the first request() or enqueue() call. Building it takes the
 * subclass params, can merge common params into the body, and writes a signature of the sorted
 * body into the string params. enqueue stores the caller's callback, creates the Task, registers
 * the wrapping callback and starts the task; the handler sees each response before the caller
 * does.
 */
package app.network.api

import app.analytics2.ChannelRegistry
import app.startup.init.StringCipher
import app.http.request.ApiClientFactory
import app.http.request.RequestHandler
import app.http.call.RequestCall
import app.http.call.ResultCallback
import app.net.callback.BaseCallback
import request.task.Task
import account.sdk.core.AccountSdk
import app.net.util.RequestParams
import app.base.context.AppContext
import app.util2.CryptoUtil
import app.util2.SecureEncoder
import app.util2.SignHelper
import app.cache2.IdentityManager

import android.os.Bundle
import android.text.TextUtils
import android.util.ArrayMap

import java.net.URLEncoder
import java.util.concurrent.ConcurrentHashMap

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * 业务 API 基类。
 */
abstract class BaseApi<T> : EventSink<T> {
    /** 缓存当前签名字符串，避免多次获取。 */
    private var signature: String? = null

    /** 请求体参数，取自 [getParams] 返回的 Params。 */
    protected lateinit var bodyParams: ArrayMap<String, Any>
    /**
     * Set to the holder built by createHolder.
     */
    private var requestBody: RequestCall.RequestHolder? = null
    /**
     * Assigned in enqueue; a response arriving before enqueue would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var callback: ResultCallback<T>
    /**
     * Assigned in enqueue, so calling cancel first throws UninitializedPropertyAccessException.
     */
    private lateinit var call: Task<T>
    /**
     * Concurrent because the init coroutine writes it while getEncodedExtras may read it on
     * another thread; a holder built before the coroutine finishes sees only part of the entries.
     */
    private val extras = ConcurrentHashMap<String, String>()

    init {
        // 在后台读取设备信息，写入扩展参数
        GlobalScope.launch {
            // Any exception is swallowed, leaving extras with whatever was written before it.
            try {
                val info = IdentityManager.getInfo()
                val primary = info?.primary()
                val secondary = info?.secondary()
                // Each of the four values falls back to a cipher-supplied default when the
                // identity info, its group or the value is null.
                extras[StringCipher.setExtraData("")] =
                    primary?.firstValue()?.toString() ?: StringCipher.setExtraData("")
                extras[StringCipher.setExtraData("")] =
                    primary?.secondValue()?.toString() ?: StringCipher.setExtraData("")
                extras[StringCipher.setExtraData("")] =
                    secondary?.firstValue()?.toString() ?: StringCipher.setExtraData("")
                extras[StringCipher.setExtraData("")] =
                    secondary?.secondValue()?.toString() ?: StringCipher.setExtraData("")
                val entries = primary?.entries()
                val builder = StringBuilder()
                // index is compared with entries.size so the entry separator is added between
                // entries, not after the last; two entries give name1, sep, count1, entrySep,
                // name2, sep, count2.
                var index = 0
                if (entries != null) {
                    for (entry in entries) {
                        index++
                        builder.append(entry.name())
                        builder.append(StringCipher.setExtraData(""))
                        builder.append(entry.count())
                        if (index < entries.size) {
                            builder.append(StringCipher.setExtraData(""))
                        }
                    }
                }
                // The joined entry list is stored only when at least one entry was appended.
                if (!TextUtils.isEmpty(builder.toString())) {
                    extras[StringCipher.setExtraData("")] = builder.toString()
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Lazy so createHolder, which calls the abstract getParams, runs after subclass construction
     * rather than inside the base init.
     */
    private val requestCall: RequestCall<T> by lazy {
        object : BaseCallback<T>(createHolder()) {
        }
    }

    /**
     * Read once at construction; cancel sets it to null so later responses go straight to the
     * caller.
     */
    private var currentCall: RequestHandler? = ApiClientFactory.Companion().getInstance().getHandler()

    /**
     * 包装业务回调：先交给 handler 处理，handler 未处理时再回调业务层。
     */
    private val responseCallback = object : ResultCallback<T> {
        override fun onError(result: T, code: Int, message: String?) {
            val handler = currentCall
            // A handler returning true has dealt with the failure and the caller's onError is
            // skipped.
            if (handler == null || !handler.fail(requestCall, code, message)) {
                callback.onError(result, code, message)
            }
        }

        override fun onResult(result: T) {
            val handler = currentCall
            // The lambda lets the handler turn a successful response into a call to the caller's
            // onError.
            if (handler == null || !handler.succeed(requestCall, result) { data, code, message ->
                    callback.onError(data, code, message)
                }) {
                val filter = requestCall.getParams().getCallback()
                // A valid filter receives the body before the caller does; both branches deliver
                // the same result.
                if (filter != null && filter.isValid()) {
                    filter.setBody(result)
                    callback.onResult(result)
                } else {
                    callback.onResult(result)
                }
            }
        }
    }

    protected open fun getFilter(): RequestCall.Response? = null

    protected open fun getHandler(): RequestCall.Stub? = null

    /**
     * createHolder passes the body map here, so these entries also become part of the signed text.
     */
    protected open fun addCommonParams(headers: ArrayMap<String, Any>) {
        val extras = getEncodedExtras()
        if (!TextUtils.isEmpty(extras)) {
            headers[StringCipher.setExtraData("")] = extras
        }
        headers[StringCipher.setExtraData("")] = buildNonce()
        headers[StringCipher.setExtraData("")] = StringCipher.setExtraData("")
        headers[StringCipher.setExtraData("")] = StringCipher.setExtraData("")
    }

    /**
     * 把账号 SDK 的参数与扩展参数合并后生成查询串；账号 SDK 未初始化时返回空串。
     */
    private fun getEncodedExtras(): String {
        // Without an initialized account SDK, no extras entry is added.
        if (AccountSdk.getInstance() != null) {
            var bundle = AccountSdk.getInstance().getBundle()
            if (bundle == null) {
                bundle = Bundle()
            }
            // Entries from extras replace any bundle values that have the same key.
            for (entry in extras.entries) {
                bundle.putString(entry.key, entry.value)
            }
            bundle.putString(StringCipher.setExtraData(""), "")
            return RequestParams.buildSignedQuery(AppContext.getContext(), bundle)
        }
        return ""
    }

    override fun request(): RequestCall<T> = requestCall

    override fun enqueue(callback: ResultCallback<T>) {
        this.callback = callback
        call = createCall()
        requestCall.enqueue(responseCallback)
        call.start(requestCall)
    }

    /**
     * 由子类返回执行请求的 Task。
     */
    protected abstract fun createCall(): Task<T>

    /**
     * 子类必须返回其业务自定义的 Params 实例。
     */
    protected abstract fun getParams(): RequestCall.Params

    /**
     * 按键名排序拼接请求体参数，计算签名后写入 header。
     */
    protected open fun addSignature(header: ArrayMap<String, String>) {
        val temp = StringBuilder()
        // Sorting the keys makes the signed text independent of map order; b=2, a=1 gives a, sep,
        // 1, pairSep, b, sep, 2 once the trailing separator is removed.
        val keyList = ArrayList(bodyParams.keys)
        keyList.sort()
        for (key in keyList) {
            temp.append(key)
            temp.append(StringCipher.setExtraData(""))
            temp.append(bodyParams[key])
            temp.append(StringCipher.setExtraData(""))
        }
        val signText = temp.removeSuffix(StringCipher.setExtraData(""))
        // Throws NullPointerException if the app context is null.
        val context = AppContext.getContext()!!
        val signature = ChannelRegistry.getMineChannel().getUserToken(context, signText.toString())
        // The header is written only when the channel returns a non-empty token.
        if (!signature.isNullOrEmpty()) {
            header[StringCipher.setExtraData("")] = signature
        }
    }

    /**
     * 构建唯一值。
     */
    protected fun buildNonce(): String {
        // The cached signature and the current millis are joined, so each call yields a different
        // value; a null signature becomes the text "null". The result is DES-encrypted with a
        // constant key, then Base64-encoded.
        val nonce = getSignature() + StringCipher.setExtraData("") + System.currentTimeMillis().toString()
        val key = CryptoUtil.toBase64(CryptoUtil.desEncrypt(nonce, SecureEncoder.getConstantText()))
        // If URL encoding fails, an empty string is returned.
        return try {
            URLEncoder.encode(key, StringCipher.setExtraData(""))
        } catch (e: Exception) {
            ""
        }
    }

    override fun cancel() {
        call.cancel()
        currentCall = null
    }

    private fun createHolder(): RequestCall.RequestHolder {
        val holder = RequestCall.RequestHolder()
        val params = getParams()
        val stub = getHandler()
        val filter = getFilter()
        holder.setParams(params)
        // bodyParams must be set before addCommonParams and addSignature, since both read it.
        bodyParams = params.getObjectParams()
        params.setTag(params.getTag())
        if (params.isEnabled()) {
            addCommonParams(bodyParams)
        }
        // Signing comes after the common params so they are covered by the signature.
        addSignature(params.getStringParams())
        holder.setFactory(stub)
        holder.setCallback(filter)
        requestBody = holder
        return holder
    }

    private fun getSignature(): String? {
        // A value is generated only while the cache is null or empty, so a failed generate is
        // retried on the next call.
        if (TextUtils.isEmpty(signature)) {
            signature = SignHelper.getInstance()
                .generate(
                    AppContext.getContext(),
                    AppContext.getAppKey(),
                    AppContext.getAppSecret(),
                    ""
                )
        }
        return signature
    }
}
