package kotlinx.coroutines.channels

import kotlin.jvm.internal.Lambda

// Pairs up the elements of two channels
object `ChannelsKt__Channels_commonKt$zip$1` : Lambda<Pair<Any?, Any?>>(2), (Any?, Any?) -> Pair<Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Pair<Any?, Any?> {
        return p1 to p2
    }

}
