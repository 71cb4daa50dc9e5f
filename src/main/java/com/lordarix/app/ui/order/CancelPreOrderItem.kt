package com.lordarix.app.ui.order

import com.lordarix.app.data.models.PreOrder
import com.lordarix.app.data.network.ActionResponse

/**
 * Reports a failure unless both the call and the action report success (1); the error text falls
 * back from action message to response message to fixed text.
 */
internal suspend fun cancelPreOrderItem(viewModel: OrderViewModel, preOrder: PreOrder, onSuccess: (ActionResponse) -> Unit, onError: (String) -> Unit){
    val response = viewModel.orderSMSRepository.cancelPreOrder(preOrder.order_code)
    if (response.success && response.data?.success == 1) {
        onSuccess(response.data)
    } else {
        onError(response.data?.message ?: response.message ?: "Something went wrong. Please try again.")
    }
}
