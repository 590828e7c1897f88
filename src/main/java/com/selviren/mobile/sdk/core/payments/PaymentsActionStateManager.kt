package com.selviren.mobile.sdk.core.payments

import com.selviren.mobile.sdk.core.analytics.Analytics
import com.selviren.mobile.sdk.core.analytics.model.payload.payments.PaymentActionPayload
import com.selviren.mobile.sdk.core.constants.PaymentsActions
import com.selviren.mobile.sdk.core.di.SdkComponent
import com.selviren.mobile.sdk.core.di.createAnalyticsEventBuilder
import com.selviren.mobile.sdk.core.di.sendAnalyticsEvent
import com.selviren.mobile.sdk.core.log.logError
import com.selviren.mobile.sdk.core.log.logWarning
import com.selviren.mobile.sdk.core.util.WeakReferenceDelegate
import com.selviren.mobile.sdk.core.util.toCamelCase

/**
 * A central manager for the pending states of each action call
 */
internal class PaymentsActionStateManager(parentComponent: SdkComponent?) : SdkComponent {

    /** The current state of every action */
    private val actionStates = mutableMapOf<PaymentsActions, PaymentsActionState>()

    init {
        // Every action starts IDLE, so lookups for known actions are never null after
        // construction.
        PaymentsActions.values().forEach { actionStates[it] = PaymentsActionState.IDLE }
    }

    /**
     * Held weakly so this manager does not keep its parent component alive.
     */
    override var parentComponent: SdkComponent? by WeakReferenceDelegate(parentComponent)

    /**
     * Updates action state
     * @param action the action to be updated
     * @param newState the new state to be set
     */
    fun updateActionState(action: PaymentsActions, newState: PaymentsActionState) {
        // Check and write happen under one lock so two callers cannot both see the old state and
        // skip the repeated-call warning.
        synchronized(actionStates) {
            // Any failure while checking, reporting or writing is logged and swallowed, leaving
            // the stored state unchanged if the write was not reached.
            runCatching {
                // Actions absent from the map are ignored rather than added; since init seeds
                // every action, this guards only against a lookup that yields nothing.
                actionStates[action] ?: return

                // Setting PENDING while already PENDING is still applied, but first logged and
                // reported as a repeated call whose result has not arrived.
                if (actionStates[action] == PaymentsActionState.PENDING &&
                    newState == PaymentsActionState.PENDING
                ) {
                    val actionName = action.name.toCamelCase()
                    logWarning("Klarna's $actionName() method was called multiple times while its result is pending.")
                    sendAnalyticsEvent(
                        createAnalyticsEventBuilder(Analytics.Event.PAYMENT_ACTION_REQUEST_PENDING)
                            .set(PaymentActionPayload.fromAction(action))
                    )
                }
                actionStates[action] = newState
            }.onFailure { error ->
                logError("Failed to update action state. Error: ${error.message}")
            }
        }
    }

    /**
     * Gets the current state of an action
     * @param action the requested action
     * @return the state of that action
     */
    fun getActionState(action: PaymentsActions): PaymentsActionState? {
        // Reads the map without taking the lock that updateActionState holds.
        return actionStates[action]
    }
}
