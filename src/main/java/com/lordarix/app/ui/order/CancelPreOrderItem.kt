package com.lordarix.app.ui.order

import com.lordarix.app.data.models.PreOrder
import com.lordarix.app.data.network.ActionResponse
import kotlin.jvm.internal.Ref

/**
 * Counts a failure unless both the call and the action report success (1); the error text falls
 * back from action message to response message to fixed text.
 */
internal suspend fun cancelPreOrderItem(viewModel: OrderViewModel, preOrder: PreOrder, preOrderMessage: Ref.ObjectRef<String?>, failure: Ref.IntRef, errorList: ArrayList<String>){
    val response = viewModel.orderSMSRepository.cancelPreOrder(orderCode = preOrder.order_code)
    if (response.success && (response.data as ActionResponse?)?.success == 1) {
        preOrderMessage.element = (response.data as ActionResponse).message
    } else {
        failure.element += 1
        errorList.add((response.data as ActionResponse?)?.message ?: response.message ?: "Something went wrong. Please try again.")
    }
}
