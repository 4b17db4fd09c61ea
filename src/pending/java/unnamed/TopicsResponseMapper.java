/*
 * Converts an Android GetTopicsResponse into TopicsResult, either with or without its encrypted
 * topics, and sets a NestedScrollView's frame content velocity where the platform provides that
 * method.
 */
package unnamed;

import android.adservices.topics.EncryptedTopic;
import android.adservices.topics.GetTopicsResponse;
import android.adservices.topics.Topic;

import androidx.core.widget.NestedScrollView;

import java.util.ArrayList;
import java.util.Objects;

public abstract class TopicsResponseMapper {

    public static TopicsResult fromTopicsAndEncrypted(GetTopicsResponse response) {
        ArrayList topics = new ArrayList<>();
        for (Topic topic : response.getTopics()) {
            // Each topic becomes a TopicEntry with its taxonomy version, model version and id, in
            // response order.
            topics.add(new TopicEntry(topic.getTaxonomyVersion(), topic.getModelVersion(), topic.getTopicId()));
        }

        ArrayList encryptedTopics = new ArrayList<>();
        for (EncryptedTopic encryptedTopic : response.getEncryptedTopics()) {
            // If any of the three encrypted fields is null, requireNonNull throws a
            // NullPointerException and no result is returned.
            encryptedTopics.add(new BlobEntry(Objects.requireNonNull(encryptedTopic.getEncryptedTopic()),
                    Objects.requireNonNull(encryptedTopic.getKeyIdentifier()),
                    Objects.requireNonNull(encryptedTopic.getEncapsulatedKey())));
        }

        return new TopicsResult(topics, encryptedTopics);
    }

    public static TopicsResult fromTopics(GetTopicsResponse response) {
        ArrayList topics = new ArrayList<>();
        for (Topic topic : response.getTopics()) {
            topics.add(new TopicEntry(topic.getTaxonomyVersion(), topic.getModelVersion(), topic.getTopicId()));
        }

        // This path never reads encrypted topics and always passes the shared empty list.
        return new TopicsResult(topics, EmptyLists.INSTANCE);
    }

    public static void setContentVelocity(NestedScrollView view, float velocity) {
        try {
            // A LinkageError, raised when the method can't be linked, is swallowed, so the call
            // then has no effect.
            view.setFrameContentVelocity(velocity);
        } catch (LinkageError e) {
        }
    }

}
