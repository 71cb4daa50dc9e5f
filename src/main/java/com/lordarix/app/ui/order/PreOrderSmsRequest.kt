package com.lordarix.app.ui.order

import com.lordarix.app.data.models.Pool
import com.lordarix.app.data.network.PreOrderResponse

internal suspend fun preOrderSmsRequest(
    model: OrderViewModel,
    countryId: String,
    serviceId: String,
    pool: Pool?,
    areaCode: String?,
    maxPrice: Double,
    onSuccess: (String) -> Unit,
    onError: (String) -> Unit
) {
    val response =
        model.orderSMSRepository.preOrderSMS(countryId, serviceId, pool?.id, areaCode, maxPrice)
    // Success needs both the response flag and a PreOrderResponse body with success equal to 1.
    // Any other body type counts as a failure.
    if (response.success && (response.data as? PreOrderResponse)?.success == 1) {
        onSuccess((response.data as PreOrderResponse).message)
    } else {
        // Each failed call reports one message, which the caller counts.
        val data = response.data as? PreOrderResponse
        // The body's message comes first, then the response message, then fixed text.
        val error = data?.message ?: response.message ?: "Something went wrong. Please try again."
        onError(error)
    }
}
