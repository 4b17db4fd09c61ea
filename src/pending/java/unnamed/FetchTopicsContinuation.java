/*
 * Continuation for TopicsFetcher.fetchTopics that saves the resumed result and re-enters
 * fetchTopics with itself.
 */
package unnamed;

public final class FetchTopicsContinuation extends InterceptedContinuation {
    public TopicsFetcher savedFetcher;
    public Object result;
    public int label;
    public final TopicsFetcher owner;

    public FetchTopicsContinuation(TopicsFetcher topicsFetcher, Continuation2 continuation2) {
        super(continuation2);
        this.owner = topicsFetcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The high bit of label marks this call as a resumption rather than a fresh call.
        this.label |= Integer.MIN_VALUE;
        return TopicsFetcher.fetchTopics(this.owner, null, this);
    }
}
