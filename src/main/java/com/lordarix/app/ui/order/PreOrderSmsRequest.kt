package com.lordarix.app.ui.order

import com.lordarix.app.data.models.Pool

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
    // Success needs both the response flag and a body with success equal to 1.
    if (response.success && response.data?.success == 1) {
        onSuccess(response.data.message)
    } else {
        // Each failed call reports one message, which the caller counts.
        // The body's message comes first, then the response message, then fixed text.
        val error = response.data?.message ?: response.message ?: "Something went wrong. Please try again."
        onError(error)
    }
}
