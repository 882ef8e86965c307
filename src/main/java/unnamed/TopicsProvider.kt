/*
 * Wraps the callback-based Android Topics API in a suspend call. A platform request is built, the
 * result arrives through a ContinuationReceiver, and each returned topic is copied into a
 * TopicItem.
 */
package unnamed

import android.adservices.topics.GetTopicsRequest
import android.adservices.topics.GetTopicsResponse
import android.adservices.topics.TopicsManager
import kotlinx.coroutines.suspendCancellableCoroutine

abstract class TopicsProvider(
    val topicsManager: TopicsManager
) {
    open suspend fun getTopics(request: TopicsRequest): TopicsResult {
        val topicsRequest = buildRequest(request)
        // The coroutine stays suspended until the receiver holding the continuation resumes it, or
        // until the coroutine is cancelled.
        val topicsResponse = suspendCancellableCoroutine<GetTopicsResponse> { continuation ->
            topicsManager.getTopics(
                topicsRequest,
                CallbackExecutor(1),
                ContinuationReceiver(continuation)
            )
        }
        return convertResponse(topicsResponse)
    }

    open fun buildRequest(request: TopicsRequest): GetTopicsRequest {
        return ApiOutlines.prepareTopicsRequestBuilder(ApiOutlines.newTopicsRequestBuilder())
            .build()
    }

    open fun convertResponse(response: GetTopicsResponse): TopicsResult {
        val topics = mutableListOf<TopicItem>()
        for (topic in response.getTopics()) {
            val topicItem = TopicItem(
                taxonomyVersion = topic.getTaxonomyVersion(),
                modelVersion = topic.getModelVersion(),
                topicId = topic.getTopicId()
            )
            topics.add(topicItem)
        }
        // Encrypted topics are never filled in here, so that list is always empty.
        return TopicsResult(topics = topics, encryptedTopics = emptyList())
    }
}
