/*
 * Holds the state of a phone-number rental screen and fetches its data through RentalRepository. A
 * rental (country) is picked first, then a service if that rental has single-service pricing, then
 * a duration; each of the later two steps asks for stock again. Selection state and server results
 * are exposed as LiveData, and the plain lists rentalList and servicesList act as lookup tables
 * for the select methods. Every network call runs in viewModelScope and sets mShowLoader to true
 * before it and to false after it, on success and on failure alike.
 */
package com.lordarix.app.ui.rent

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lordarix.app.baseClasses.BaseViewModel
import com.lordarix.app.data.models.Rental
import com.lordarix.app.data.models.RentalOrder
import com.lordarix.app.data.models.RentalStock
import com.lordarix.app.data.models.Service
import com.lordarix.app.data.repository.RentalRepository
import com.lordarix.app.extensions.postUpdate
import com.lordarix.app.lifecycle.Event
import kotlinx.coroutines.launch

class RentViewModel(
    private val rentalRepository: RentalRepository = RentalRepository.getInstance()
) : BaseViewModel() {

    /**
     * Filled only by a successful fetchAllRentals; selectCountry searches this list by tag or
     * name.
     */
    val rentalList: MutableList<Rental> = mutableListOf()

    private val _selectedRental = MutableLiveData<Rental?>()
    private val _selectedService = MutableLiveData<Service?>()
    private val _availableStock = MutableLiveData<RentalStock?>()
    /**
     * The key is the duration string used in requests, and the value is its price from the
     * rental's pricing map.
     */
    private val _selectedDuration = MutableLiveData<Map.Entry<String, Float>?>()
    private val _selectedDurationService = MutableLiveData<Map.Entry<String, Float>?>()
    /**
     * True when the selected rental has single_service data, which decides whether a service price
     * is looked up in selectDuration.
     */
    private val _isServiceAbleCountrySelected = MutableLiveData<Boolean>()
    /**
     * Order outcomes are wrapped in Event rather than posted as bare strings.
     */
    private val _onOrderCompleted = MutableLiveData<Event<String>>()
    private val _onFailedOrder = MutableLiveData<Event<String>>()
    private val _activeRentalOrder = MutableLiveData<List<RentalOrder>>()
    private val _historyRentalOrder = MutableLiveData<List<RentalOrder>>()
    val servicesList = ArrayList<Service>()

    val selectedRental: LiveData<Rental?> get() = _selectedRental
    val selectedService: LiveData<Service?> get() = _selectedService
    val availableStock: LiveData<RentalStock?> get() = _availableStock
    val selectedDuration: LiveData<Map.Entry<String, Float>?> get() = _selectedDuration
    val selectedDurationService: LiveData<Map.Entry<String, Float>?> get() = _selectedDurationService
    val isServiceAbleCountrySelected: LiveData<Boolean> get() = _isServiceAbleCountrySelected
    val onOrderCompleted: LiveData<Event<String>> get() = _onOrderCompleted
    val onFailedOrder: LiveData<Event<String>> get() = _onFailedOrder
    val activeRentalOrder: LiveData<List<RentalOrder>> get() = _activeRentalOrder
    val historyRentalOrder: LiveData<List<RentalOrder>> get() = _historyRentalOrder

    /**
     * The rentals are loaded with type 1 as soon as the view model is created.
     */
    init {
        fetchAllRentals(1)
    }

    private fun clearSelection() {
        _selectedRental.value = null
        _selectedService.value = null
        _selectedDuration.value = null
        _selectedDurationService.value = null
        _availableStock.value = null
    }

    fun selectCountry(countryName: String) {
        // An unknown name leaves the current selection unchanged.
        val rental = rentalList.firstOrNull { it.tag == countryName || it.name == countryName } ?: return
        _selectedRental.value = rental
        _selectedService.value = null
        _selectedDuration.value = null
        _selectedDurationService.value = null
        _availableStock.value = null
        // A non-null single_service marks the rental as service-based and loads its services from
        // rental.pool; otherwise only the flag is cleared.
        rental.single_service?.let {
            _isServiceAbleCountrySelected.value = true
            fetchServiceIfRequired(rental.pool)
        } ?: run {
            _isServiceAbleCountrySelected.value = false
        }
    }

    fun selectService(serviceName: String) {
        // Services are matched by display name, so the synthetic "All" entry can be selected like
        // any other.
        val service = servicesList.firstOrNull { it.name == serviceName } ?: return
        _selectedService.value = service
        _selectedDuration.postUpdate()
        fetchRentalStock()
    }

    fun selectDuration(duration: String) {
        val rental = _selectedRental.value ?: return
        rental.pricing?.let {
            // Durations are matched by their string key; a key missing from pricing stops here
            // without changing the selection or fetching stock.
            val selectedDuration = it.entries.firstOrNull { it.key == duration } ?: return
            _selectedDuration.value = selectedDuration
            if (_isServiceAbleCountrySelected.value == true) {
                // single_service holds the per-duration pricing as JSON
                val servicePricing: Map<String, Float> =
                    Gson().fromJson(_selectedRental.value?.single_service,
                        object : TypeToken<Map<String, Float>>() {}.type)
                // For example, a single_service of {"1":0.5,"7":3.0} and a duration of "7" give
                // the entry 7→3.0; if the key is missing, the method returns before
                // fetchRentalStock.
                val serviceDuration = servicePricing.entries.firstOrNull { it.key == duration} ?: return
                _selectedDurationService.value = serviceDuration
            }
            fetchRentalStock()
        }
    }

    fun fetchAllRentals(type: Int) {
        viewModelScope.launch {
            mShowLoader.value = true
            val result = rentalRepository.fetchAllRentals(type)
            // Success needs both the transport result and the body's own success flag of 1, plus a
            // non-null list.
            if (result.success && result.data?.success == 1 && result.data?.data != null) {
                rentalList.clear()
                rentalList.addAll(result.data!!.data!!)
                // A new list can invalidate any earlier selection, so all selection values are
                // reset.
                clearSelection()
            } else {
                setErrorMessage(result.message ?: "Something went wrong. Please try again.")
            }
            mShowLoader.value = false
        }
    }

    private fun fetchServiceIfRequired(rental: Int = 1) {
        viewModelScope.launch {
            // Clearing before the request means services from a previously selected rental cannot
            // be picked while this one loads.
            servicesList.clear()
            mShowLoader.value = true
            val result = rentalRepository.fetchRentalServices(rental)
            if (result.success && result.data != null) {
                // "All" always comes first, and its empty ID is later sent to the server as null.
                val allService = Service("", "All")
                servicesList.clear()
                servicesList.add(allService)
                servicesList.addAll(result.data!!)
            } else {
                setErrorMessage(result.message ?: "Something went wrong. Please try again.")
            }
            mShowLoader.value = false
        }
    }

    fun fetchRentalStock() {
        val rental = _selectedRental.value ?: return
        // Stock needs a rental ID and a duration; if either is missing, nothing is requested,
        // while the service stays optional.
        val rentalId = rental.ID ?: return
        val duration = (_selectedDuration.value ?: return).key
        val service = _selectedService.value?.ID
        viewModelScope.launch {
            mShowLoader.value = true
            val stock = RentalRepository.getInstance().fetchRentalStock(rentalId, duration, service?.takeIf { it.isNotEmpty() })
            if (stock.success && stock.data != null) {
                _availableStock.value = stock.data
            } else {
                setErrorMessage(stock.message ?: "Something went wrong. Please try again.")
            }
            mShowLoader.value = false
        }
    }

    fun rentPhoneNumber() {
        val rental = _selectedRental.value ?: return
        val rentalId = rental.ID ?: return
        val duration = (_selectedDuration.value ?: return).key
        val service = _selectedService.value?.ID
        viewModelScope.launch {
            mShowLoader.value = true
            // As for the stock query, the "All" entry's empty ID is sent as null.
            val response = RentalRepository.getInstance().orderRental(rentalId, duration, service?.takeIf { it.isNotEmpty() })
            // On success the body's message is forwarded to observers of onOrderCompleted.
            if (response.success && response.data?.success == 1) {
                _onOrderCompleted.value = Event.create(response.data!!.message)
            } else {
                // The failure text prefers the server body's message, then the result's message,
                // then a fixed fallback.
                _onFailedOrder.value = Event.create(response.data?.message ?: response.message ?: "Something went wrong. Please try again.")
            }
            mShowLoader.value = false
        }
    }

    /**
     * The result replaces the whole active-order list; a failure keeps the previous list and shows
     * an error.
     */
    fun fetchActiveRental(){
        viewModelScope.launch {
            mShowLoader.value = true
            val rentalList = rentalRepository.fetchActiveRentals()
            if (rentalList.success && rentalList.data != null) {
                _activeRentalOrder.value = rentalList.data
            } else {
                setErrorMessage(rentalList.message ?: "Something went wrong. Please try again.")
            }
            mShowLoader.value = false
        }
    }

    /**
     * Works the same as fetchActiveRental, but for past orders.
     */
    fun fetchHistoryRental() {
        viewModelScope.launch {
            mShowLoader.value = true
            val rentalList = rentalRepository.fetchHistoryRental()
            if (rentalList.success && rentalList.data != null) {
                _historyRentalOrder.value = rentalList.data
            } else {
                setErrorMessage(rentalList.message ?: "Something went wrong. Please try again.")
            }
            mShowLoader.value = false
        }
    }
}
