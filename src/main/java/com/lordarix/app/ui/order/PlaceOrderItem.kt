/*
 * Places an SMS order and hands the caller the loaded pool whose id matches the one the response
 * names, or an error message.
 */
package com.lordarix.app.ui.order

import com.lordarix.app.data.models.Pool

internal suspend fun placeOrderItem(viewModel: OrderViewModel, countryId: String, serviceId: String, pool: Pool?, areaCode: String?, maxPrice: Double?, pricingOption: Int?, result: (Pool?) -> Unit, onError: (String) -> Unit){
    val response = viewModel.orderSMSRepository.orderSMS(
        country = countryId,
        service = serviceId,
        pool = pool?.id,
        areaCode = areaCode,
        maxPrice = maxPrice,
        pricingOption = pricingOption
    )
    // Success needs both a successful call and an action flag of 1.
    if (response.success && response.data?.success == 1) {
        val poolId = response.data.pool
        // Yields null if the returned pool id is not in the loaded list.
        result(viewModel._poolList.value?.find {
            (it.id == poolId)
        })
    } else {
        // Each failure reports one message, which the caller counts.
        onError(response.data?.message ?: response.message ?: "Something went wrong. Please try again.")
    }
}
