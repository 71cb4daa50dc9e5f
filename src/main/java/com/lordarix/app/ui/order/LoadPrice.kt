/*
 * Fetches the price for a country, service and pool and attaches it to the matching loaded pool,
 * or reports the response's error message.
 */
package com.lordarix.app.ui.order

internal suspend fun loadPrice(viewModel: OrderViewModel, countryId: String?, serviceId: String?, poolId: String?){
    if(countryId == null) return
    if(serviceId == null) return
    if(poolId == null) return
    val response = viewModel.orderSMSRepository.fetchPrice(countryId, serviceId, poolId)
    if (response.success && response.data != null) {
        // A pool missing from the list leaves the price unattached, with no error.
        val pool = viewModel._poolList.value?.find { 
            it.id == poolId
        }
        pool?.priceObj = response.data
    } else {
        viewModel.setErrorMessage(response.message ?: "Something went wrong. Please try again.")
    }
}
