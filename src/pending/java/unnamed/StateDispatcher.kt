/*
 * Sends a state into the scope's channel; non-ChannelFlowScope receivers make the cast throw.
 */
package unnamed

public suspend fun FlowScope.dispatchState(state: Message2) {
    (this as ChannelFlowScope).channel.send(state)
}
