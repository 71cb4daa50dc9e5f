/*
 * Fetches area codes for a service and pool and stores them on the matching loaded pool; a null id
 * skips everything.
 */
package com.lordarix.app.ui.order

internal suspend fun loadAreaCodes(viewModel: OrderViewModel, serviceId: String?, poolId: String?){
    if(serviceId == null) return
    if(poolId == null) return
    val response = viewModel.orderSMSRepository.fetchAreaCodes(serviceId, poolId)
    val pool = viewModel._poolList.value?.find { 
        it.id == poolId
    }
    pool?.areaCodes = response.data
}
