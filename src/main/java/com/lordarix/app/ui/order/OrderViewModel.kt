/*
 * Backs an SMS-ordering screen: it keeps the chosen country, service, pricing option and pool list
 * as LiveData, places orders and preorders, and tracks pending ones. Selection runs in a chain:
 * the country's services are fetched, the saved service is reselected, pools are fetched, and then
 * price, stock and area-code jobs run for every pool. Pending SMS orders and preorders are polled
 * on a main-looper Handler that re-posts its own Runnables until nothing is pending. An HTTP 429
 * pauses the SMS poll for a cool-down. A counter of running preorder cancels makes the preorder
 * poll drop answers that could bring back a cancelled entry.
 */
package com.lordarix.app.ui.order

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.lordarix.app.baseClasses.BaseViewModel
import com.lordarix.app.data.enums.PricingOption
import com.lordarix.app.data.models.Country
import com.lordarix.app.data.models.Pool
import com.lordarix.app.data.models.PoolMap
import com.lordarix.app.data.models.PreOrder
import com.lordarix.app.data.models.SMSOrder
import com.lordarix.app.data.models.Service
import com.lordarix.app.data.network.ActionResponse
import com.lordarix.app.data.repository.OrderSMSRepository
import com.lordarix.app.extensions.postUpdate
import com.lordarix.app.lifecycle.Event
import com.lordarix.app.utils.Constants
import com.lordarix.app.utils.PreferencesManager
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber

class OrderViewModel @JvmOverloads constructor(
    internal val orderSMSRepository: OrderSMSRepository = OrderSMSRepository.getInstance()
) : BaseViewModel() {
    companion object {
        /**
         * All four delays are milliseconds for Handler.postDelayed: a 1 s UI tick, 2 s between
         * status polls, and a 10 s rate-limit pause.
         */
        const val UI_REFRESH_DELAY: Long = 1_000
        const val PENDING_REFRESH_DELAY: Long = 2_000
        const val PENDING_PREORDER_REFRESH_DELAY: Long = 2_000
        const val COOL_DOWN_DELAY: Long = 10_000
    }

    //<editor-fold desc="Properties">
    private var shouldCoolDown: Boolean = false

    /**
     * Set to true only while orderSMS has its batch running; preOrderSMS leaves it unchanged.
     */
    private val _disableTouch = MutableLiveData<Boolean>()
    val disableTouch: LiveData<Boolean> = _disableTouch

    private val _selectedCountry = MutableLiveData<Country>()
    val selectedCountry: LiveData<Country> = _selectedCountry

    private val _selectedService = MutableLiveData<Service>()
    val selectedService: LiveData<Service> = _selectedService

    /**
     * Starts as HIGHEST_SUCCESS_RATE, so an order placed before any choice still sends a pricing
     * value.
     */
    private val _pricingOption = MutableLiveData(PricingOption.HIGHEST_SUCCESS_RATE)
    val pricingOption: LiveData<PricingOption> = _pricingOption

    /**
     * First set to pools with only key and value from poolMap, then reposted once every price,
     * stock and area-code job has joined.
     */
    internal val _poolList = MutableLiveData<List<Pool>>()
    val poolList: LiveData<List<Pool>> = _poolList

    private val _onOrderCompleted = MutableLiveData<Event<Pool>>()
    val onOrderCompleted: LiveData<Event<Pool>> = _onOrderCompleted

    private val _onPreOrderCompleted = MutableLiveData<Event<String>>()
    val onPreOrderCompleted: LiveData<Event<String>> = _onPreOrderCompleted

    /**
     * Holds the failure message, the number of failed items and the pool that was ordered;
     * clearFailure sets it back to null.
     */
    private val _onFailedOrder = MutableLiveData<Triple<String, Int, Pool?>?>(null)
    val onFailedOrder: LiveData<Triple<String, Int, Pool?>?> = _onFailedOrder

    private val _pendingSMS = MutableLiveData<List<SMSOrder>>()
    val pendingSMS: LiveData<List<SMSOrder>> = _pendingSMS

    /**
     * Starts as an empty list rather than null, because the preorder fetches read its size with !!
     * before comparing it to the new answer.
     */
    private val _pendingPreorder = MutableLiveData<List<PreOrder>>(listOf())
    val pendingPreorder: LiveData<List<PreOrder>> = _pendingPreorder

    private val _refreshPendingPreorder = MutableLiveData<PreOrder>()
    val refreshPendingPreorder: LiveData<PreOrder> = _refreshPendingPreorder

    private val _successMessage = MutableLiveData<String>()
    val successMessage: LiveData<String> = _successMessage

    /**
     * Refilled after each successful service fetch and searched by exact name in selectService;
     * selectCountry clears it.
     */
    val selectedCountryServices = ArrayList<Service>()

    /**
     * Replaced by the pools from fetchPools and reset to an empty map when the country changes.
     */
    private var poolMap: PoolMap = PoolMap()

    /** Preorder cancels still running; the status poll drops its answers meanwhile. */
    private var preorderCancelsRunning = 0

    /**
     * Pulsed once per UI_REFRESH_DELAY by uiRefreshOrders while any SMS order is pending or
     * resending.
     */
    val refreshPending: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Created lazily on the main looper, so every posted Runnable runs on the main thread, as the
     * LiveData .value writes need.
     */
    private val handler by lazy { Handler(Looper.getMainLooper()) }
    /**
     * The Runnables are kept as fields so that removeCallbacks gets the same instance that
     * postDelayed queued; a fresh lambda each time would never match.
     */
    private val updateAction = Runnable { refreshSMSOrdersIfRequired() }
    private val updatePreOrderAction = Runnable { refreshPendingPreOrdersIfRequired() }
    private val uiRefreshAction = Runnable { uiRefreshOrders() }
    //</editor-fold>

    //<editor-fold desc="Refresh">
    private val _preorderSuccessOnBackend = MutableLiveData<Event<String>>()
    /**
     * Fires when a preorder poll returns fewer preorders than are held locally, which is counted
     * as a preorder filled on the backend.
     */
    val preorderSuccessOnBackend: LiveData<Event<String>> = _preorderSuccessOnBackend

    /**
     * Polls pending SMS statuses in a loop: it runs only while some order has status "pending" or
     * "resend", and each poll queues the next one 2 s after its Job ends, whether it succeeded or
     * not.
     */
    private fun refreshSMSOrdersIfRequired() {
        val pendingOrders = _pendingSMS.value?.filter { it.status == "pending" ||
                it.status == "resend" }
        if (pendingOrders.isNullOrEmpty()) {
            return
        }

        // Clears any queued poll first, so a call from fetchPendingSMSOrders while the loop is
        // already running does not leave two loops going.
        handler.removeCallbacks(updateAction)
        // During a cool-down nothing is re-posted; the cool-down's own callback restarts the loop
        // when it ends.
        if (shouldCoolDown) {
            return
        }

        // invokeOnCompletion runs after success, failure or cancellation alike, so the next poll
        // is queued even when the fetch failed.
        fetchPendingOrdersStatus()
            .invokeOnCompletion {
                handler.postDelayed(updateAction, PENDING_REFRESH_DELAY)
            }
    }

    /**
     * Same loop for preorders, but with no cool-down check: it goes on while the local preorder
     * list is non-empty and stops once a poll empties it.
     */
    private fun refreshPendingPreOrdersIfRequired() {
        val pendingOrders = _pendingPreorder.value
        if (pendingOrders.isNullOrEmpty()) {
            return
        }

        handler.removeCallbacks(updatePreOrderAction)

        fetchPendingPreordersStatus()
            .invokeOnCompletion {
                handler.postDelayed(updatePreOrderAction, PENDING_PREORDER_REFRESH_DELAY)
            }
    }

    /**
     * Ticks once per second while SMS orders are pending, and stops on its own once none is
     * pending or resending.
     */
    private fun uiRefreshOrders() {
        val pendingOrders = _pendingSMS.value?.filter { it.status == "pending" || it.status == "resend" }
        if (pendingOrders.isNullOrEmpty()) {
            return
        }

        refreshPending.postUpdate()

        handler.removeCallbacks(uiRefreshAction)
        handler.postDelayed(uiRefreshAction, UI_REFRESH_DELAY)
    }

    /**
     * Sets the flag at most once per pause. Trace: a poll gets 429, this posts a 10 s callback,
     * the poll's completion queues updateAction at 2 s, that run sees shouldCoolDown and returns,
     * and at 10 s the flag clears and polling resumes.
     */
    private fun rateLimitCoolDown() {
        if (shouldCoolDown) return
        Timber.i("RateLimit is applied, waiting for cool down.")
        shouldCoolDown = true
        // A lambda rather than a field, so removeCallbacks(updateAction) in the poll loop never
        // cancels the end of a cool-down.
        handler.postDelayed({
            Timber.i("CoolDown is completed.")
            shouldCoolDown = false
            refreshSMSOrdersIfRequired()
        }, COOL_DOWN_DELAY)
    }
    //</editor-fold>

    //<editor-fold desc="Save States">

    private fun saveCountrySelection(country: Country) {
        // The selection is stored as Gson JSON, so getPreviousCountry can read it back into a
        // Country and reselect it by name.
        val countryStr = Gson().toJson(country)
        PreferencesManager.setString(Constants.SELECTED_COUNTRY_FOR_ORDER, countryStr)
    }

    private fun saveServiceSelection(service: Service) {
        val serviceStr = Gson().toJson(service)
        PreferencesManager.setString(Constants.SELECTED_SERVICE_FOR_ORDER, serviceStr)
    }

    /**
     * Reads back the country stored after the last fully successful order or preorder; a null
     * result makes the callers skip reselection.
     */
    private fun getPreviousCountry(): Country? {
        val countryStr = PreferencesManager.getString(Constants.SELECTED_COUNTRY_FOR_ORDER)
        return Gson().fromJson<Country>(countryStr, Country::class.java)
    }

    private fun getPreviousService(): Service? {
        val serviceStr = PreferencesManager.getString(Constants.SELECTED_SERVICE_FOR_ORDER)
        return Gson().fromJson<Service>(serviceStr, Service::class.java)
    }
    //</editor-fold>

    //<editor-fold desc="API Select/List">
    fun listCountries(): List<Country> {
        return orderSMSRepository.allCountries
    }

    fun clearFailure() {
        _onFailedOrder.value = null
    }

    /**
     * An unknown name does nothing. A known one resets the service to an empty Service(), empties
     * the pools, the service list and poolMap, then fetches the new country's services.
     */
    fun selectCountry(countryName: String) {
        val country = listCountries().firstOrNull { it.name == countryName } ?: return

        _selectedCountry.value = country
        _selectedService.value = Service()

        _poolList.value = emptyList()
        selectedCountryServices.clear()
        poolMap = PoolMap()

        // fetchService returns at once when the country's ID is null.
        fetchService(country.ID)
    }

    /**
     * Looks only in selectedCountryServices, so it does nothing until fetchService has filled the
     * list for the current country.
     */
    fun selectService(serviceName: String) {
        val service = selectedCountryServices.firstOrNull { it.name == serviceName }
        if (service == null) {
            return
        }

        _selectedService.value = service
        // fetchPools returns without a request when either ID is null.
        fetchPools(_selectedCountry.value?.ID, _selectedService.value?.ID)
    }

    /**
     * Any text other than HIGHEST_SUCCESS_RATE's text maps to CHEAPEST, including unknown or empty
     * strings.
     */
    fun selectPricingOption(priceOption: String) {
        _pricingOption.value =
            if (priceOption == PricingOption.HIGHEST_SUCCESS_RATE.text) {
                PricingOption.HIGHEST_SUCCESS_RATE
            } else {
                PricingOption.CHEAPEST
            }
    }

    /**
     * Rebuilds the pool list from poolMap, one Pool per map entry. It then starts three jobs per
     * pool (price, stock, area codes), so 4 pools give 12 jobs, and joins them all before hiding
     * the loader.
     */
    private fun onPoolMapUpdated() {
        val poolList = poolMap.map {
            val pool = Pool(it.key, it.value)
            return@map pool
        }

        _poolList.value = poolList
        // Country and service IDs are read once, before the jobs start, so every job for this map
        // uses the same pair.
        val countryId = _selectedCountry.value?.ID
        val serviceId = _selectedService.value?.ID
        viewModelScope.launch {
            mShowLoader.value = true
            val tasks = ArrayList<Job>()
            poolList.forEach {
                tasks.add(fetchPrice(countryId, serviceId, it.id))
                tasks.add(fetchStock(countryId, serviceId, it.id))
                tasks.add(fetchAreaCodes(serviceId, it.id))
            }

            // The jobs run in parallel on viewModelScope; joining them one after another only
            // waits for the slowest, and then the list is reposted so observers see the loaded
            // data.
            tasks.forEach { task ->
                task.join()
            }

            mShowLoader.value = false
            _poolList.postUpdate()
        }
    }
    //</editor-fold>

    //<editor-fold desc="API Fetch">
    fun fetchAllCountriesIfRequired() {
        // When the repository already holds countries, the network is skipped and only the saved
        // country is reselected.
        if (listCountries().isNotEmpty()) {
            val country = getPreviousCountry()
            country?.let {
                selectCountry(it.name)
            }
            return
        }

        viewModelScope.launch {
            mShowLoader.value = true

            // Reselection by name happens only on success; a failure shows the server message or
            // the generic text.
            val response = orderSMSRepository.fetchAllCountries()
            if (response.success && response.data != null) {
                val country = getPreviousCountry()
                country?.let {
                    selectCountry(it.name)
                }
            } else {
                val message = response.message ?: "Something went wrong. Please try again."
                setErrorMessage(message)
            }

            mShowLoader.value = false
        }
    }

    /**
     * Replaces the service list only on success, then reselects the saved service by name, which
     * goes on to fetch pools.
     */
    private fun fetchService(countryId: String?) {
        if (countryId == null) return

        viewModelScope.launch {
            mShowLoader.value = true

            val response = orderSMSRepository.fetchServices(countryId)
            if (response.success && response.data != null) {
                selectedCountryServices.clear()
                selectedCountryServices.addAll(response.data)

                val service = getPreviousService()
                service?.let {
                    selectService(it.name)
                }
            } else {
                val message = response.message ?: "Something went wrong. Please try again."
                setErrorMessage(message)
            }

            mShowLoader.value = false
        }
    }

    /**
     * On success the loader stays on, because onPoolMapUpdated turns it off after its per-pool
     * jobs join; only the failure branch hides it here.
     */
    private fun fetchPools(countryId: String?, serviceId: String?) {
        if (countryId == null) return
        if (serviceId == null) return

        viewModelScope.launch {
            mShowLoader.value = true

            val response = orderSMSRepository.fetchPools(countryId, serviceId)
            if (response.success && response.data != null) {
                poolMap = response.data
                onPoolMapUpdated()
            } else {
                val message = response.message ?: "Something went wrong. Please try again."
                setErrorMessage(message)
                mShowLoader.value = false
            }
        }
    }
    //</editor-fold>

    //<editor-fold desc="Launchers">
    private fun fetchPrice(countryId: String?, serviceId: String?, poolId: String?): Job {
        // Each launcher returns its Job so onPoolMapUpdated can join it before reposting the pool
        // list.
        return viewModelScope.launch {
            loadPrice(this@OrderViewModel, countryId, serviceId, poolId)
        }
    }

    private fun fetchStock(countryId: String?, serviceId: String?, poolId: String?): Job {
        return viewModelScope.launch {
            loadStock(this@OrderViewModel, countryId, serviceId, poolId)
        }
    }
    //</editor-fold>

    //<editor-fold desc="SendSMS Orders">
    fun orderSMS(
        quantity: Int,
        pool: Pool? = null,
        areaCode: String? = null,
        maxPrice: Double? = null
    ) {
        // Both IDs must be non-empty. The country check comes first, so when neither is set only
        // the country-and-service message is shown.
        val countryId = _selectedCountry.value?.ID
        val serviceId = _selectedService.value?.ID
        // Sends the pricing option's value field rather than the enum itself.
        val pricingOption = _pricingOption.value?.value

        if (countryId.isNullOrEmpty()) {
            setErrorMessage(
                "You need to select a country and service before completing an order!"
            )
            return
        }

        if (serviceId.isNullOrEmpty()) {
            setErrorMessage("You need to select a service before completing an order!")
            return
        }

        var errors = 0
        // The loader is shown and touch is disabled for the whole batch, and both are turned back
        // off only after every item has joined.
        viewModelScope.launch {
            mShowLoader.value = true
            _disableTouch.value = true

            val tasks = ArrayList<Job>()
            val errorMessages = ArrayList<String>()
            var lastOrder: Pool? = null
            // Launches one coroutine per unit of quantity, all at once. viewModelScope dispatches
            // on the main thread, so the shared errors counter and message list are not changed at
            // the same time by two items.
            for (i in 0 until quantity) {
                val task = viewModelScope.launch {
                    placeOrderItem(
                        this@OrderViewModel,
                        countryId,
                        serviceId,
                        pool,
                        areaCode,
                        maxPrice,
                        pricingOption,
                        result = { result ->
                            lastOrder = result
                        },
                        onError = {
                            errors++
                            errorMessages.add(it)
                        }
                    )
                }

                tasks.add(task)
            }

            tasks.forEach { task ->
                task.join()
            }

            // Three outcomes by failure count. With quantity 3: 0 errors saves the selection and
            // refreshes pending orders; 1 or 2 errors give the "all of your orders" message; 3
            // give the "any" message. A quantity of 0 runs no item and takes the success branch.
            if (errors == 0) {
                _selectedCountry.value?.let {
                    saveCountrySelection(it)
                }
                _selectedService.value?.let {
                    saveServiceSelection(it)
                }

                // lastOrder holds the result of whichever item reported success last, and stays
                // null if none did.
                _onOrderCompleted.value = Event.create(lastOrder)
                fetchPendingSMSOrders()
            } else if (errors < quantity) {
                val errorLines = errorMessages.joinToString(separator = "\n",
                    transform = AsCharSequence)

                val errorMessage =
                    "We were unable to complete all of your orders.\n\nErrors:\n$errorLines"
                // The Triple carries the error count and the requested pool so the screen can show
                // how many failed and for which pool.
                _onFailedOrder.value = Triple(errorMessage, errors, pool)
            } else {
                val errorLines = errorMessages.joinToString(separator = "\n",
                    transform = AsCharSequence)

                val errorMessage =
                    "We were unable to complete any of your orders.\n\nErrors:\n$errorLines"
                _onFailedOrder.value = Triple(errorMessage, errors, pool)
            }

            mShowLoader.value = false
            _disableTouch.value = false
        }
    }

    /**
     * Replaces the pending SMS list, then starts both the 1 s UI tick and the 2 s status poll;
     * each of them stops on its own when nothing is pending.
     */
    fun fetchPendingSMSOrders(): Job {
        return viewModelScope.launch {
            mShowLoader.value = true

            val response = orderSMSRepository.fetchPendingOrders()
            if (response.success && response.data != null) {
                _pendingSMS.value = response.data
                // Both loops clear their queued Runnable before re-posting, so calling this again
                // after each order or cancel does not stack loops.
                uiRefreshOrders()
                refreshSMSOrdersIfRequired()
            } else {
                val message = response.message ?: "Something went wrong. Please try again."
                setErrorMessage(message)
            }

            mShowLoader.value = false
        }
    }
    //</editor-fold>

    //<editor-fold desc="Launchers">
    private fun fetchAreaCodes(serviceId: String?, poolId: String?): Job {
        return viewModelScope.launch {
            loadAreaCodes(this@OrderViewModel, serviceId, poolId)
        }
    }
    //</editor-fold>

    //<editor-fold desc="PreOrder">
    fun preOrderSMS(
        quantity: Int,
        pool: Pool? = null,
        areaCode: String?,
        maxPrice: Double,
    ) {
        // Same flow as orderSMS for preorders. Differences: maxPrice is required, no pricing
        // option is sent, touch is not disabled, and success refreshes the pending preorders
        // instead of the SMS orders.
        val countryId = _selectedCountry.value?.ID
        val serviceId = _selectedService.value?.ID

        if (countryId.isNullOrEmpty()) {
            setErrorMessage(
                "You need to select a country and service before completing an order!"
            )
            return
        }

        if (serviceId.isNullOrEmpty()) {
            setErrorMessage("You need to select a service before completing an order!")
            return
        }

        var errors = 0
        viewModelScope.launch {
            mShowLoader.value = true

            val tasks = ArrayList<Job>()
            val errorMessages = ArrayList<String>()
            var lastOrder: String? = null
            for (i in 0 until quantity) {
                val task = viewModelScope.launch {
                    preOrderSmsRequest(
                        this@OrderViewModel,
                        countryId,
                        serviceId,
                        pool,
                        areaCode,
                        maxPrice,
                        onSuccess = { result ->
                            lastOrder = result
                        },
                        onError = {
                            errors++
                            errorMessages.add(it)
                        }
                    )
                }

                tasks.add(task)
            }

            tasks.forEach { task ->
                task.join()
            }

            if (errors == 0) {
                _selectedCountry.value?.let {
                    saveCountrySelection(it)
                }
                _selectedService.value?.let {
                    saveServiceSelection(it)
                }

                // lastOrder is the string from the last successful callback, or null if none
                // reported one.
                _onPreOrderCompleted.value = Event.create(lastOrder)
                fetchPendingPreorders()
            } else if (errors < quantity) {
                val errorLines = errorMessages.joinToString(separator = "\n",
                    transform = AsCharSequence)

                val errorMessage =
                    "We were unable to complete all of your orders.\n\nErrors:\n$errorLines"
                _onFailedOrder.value = Triple(errorMessage, errors, pool)
            } else {
                val errorLines = errorMessages.joinToString(separator = "\n",
                    transform = AsCharSequence)

                val errorMessage =
                    "We were unable to complete any of your orders.\n\nErrors:\n$errorLines"
                _onFailedOrder.value = Triple(errorMessage, errors, pool)
            }

            mShowLoader.value = false
        }
    }

    /**
     * Full preorder refresh with the loader. Example: 3 preorders held and 2 returned gives a
     * backend-success event and an SMS refresh, because the filled preorder is taken to have
     * become an SMS order.
     */
    fun fetchPendingPreorders(): Job {
        return viewModelScope.launch {
            mShowLoader.value = true

            val response = orderSMSRepository.fetchPendingPreOrders()
            if (response.success && response.data != null) {
                // Compares only the counts, so one preorder added and one removed between two
                // answers fires no event.
                val previousSize = _pendingPreorder.value!!.size
                val newSize = response.data!!.size
                if (newSize < previousSize) {
                    _preorderSuccessOnBackend.value = Event.create("Preorder completed successfully")
                    fetchPendingSMSOrders()
                }
                _pendingPreorder.value = response.data
                refreshPendingPreOrdersIfRequired()
            } else {
                val message = response.message ?: "Something went wrong. Please try again."
                setErrorMessage(message)
            }

            mShowLoader.value = false
        }
    }

    /**
     * Silent poll with no loader. The held list is captured before the request so the check after
     * it can see whether a cancel replaced the list meanwhile.
     */
    private fun fetchPendingPreordersStatus(): Job {
        return viewModelScope.launch {
            val polled = _pendingPreorder.value
            val response = orderSMSRepository.fetchPendingPreOrders()
            // An answer taken around a cancel may still list what it cancelled, so it is dropped
            // while a cancel runs or once one has changed the list; the next poll or fetch follows.
            if (preorderCancelsRunning > 0 || _pendingPreorder.value !== polled) return@launch
            if (response.success && response.data != null) {
                val previousSize = _pendingPreorder.value!!.size
                val newSize = response.data!!.size
                if (newSize < previousSize) {
                    _preorderSuccessOnBackend.value = Event.create("Preorder completed successfully")
                    fetchPendingSMSOrders()
                }
                _pendingPreorder.value = response.data
            } else {
                val message = response.message ?: "Something went wrong. Please try again."
                setErrorMessage(message)
            }
        }
    }

    /**
     * Silent SMS status poll. On success it only replaces the list, and the loop in
     * refreshSMSOrdersIfRequired decides whether to continue.
     */
    private fun fetchPendingOrdersStatus(): Job {
        return viewModelScope.launch {
            val response = orderSMSRepository.fetchPendingOrders()
            if (response.success && response.data != null) {
                _pendingSMS.value = response.data
            } else {
                // HTTP 429: too many requests, pause polling for a while
                if (response.responseCode == 429) {
                    rateLimitCoolDown()
                } else {
                    val message = response.message ?: "Something went wrong. Please try again."
                    setErrorMessage(message)
                }
            }
        }
    }
    //</editor-fold>

    //<editor-fold desc="Archive">
    fun archiveOrders() {
        // Success needs both the transport flag and data.success equal to 1; the pending list is
        // then refetched.
        viewModelScope.launch {
            mShowLoader.value = true

            val response = orderSMSRepository.archiveOrders()
            if (response.success && response.data?.success == 1) {
                _successMessage.value = response.data?.message ?: "Successfully Archived."
                fetchPendingSMSOrders()
            } else {
                val message = response.message ?: "Something went wrong. Please try again."
                setErrorMessage(message)
            }

            mShowLoader.value = false
        }
    }
    //</editor-fold>

    //<editor-fold desc="Cancel">
    fun cancelOrder(orderCode: String) {
        // On success the pending SMS list is refetched, which also restarts the polling loops if
        // anything is still pending.
        viewModelScope.launch {
            mShowLoader.value = true

            val response = orderSMSRepository.cancelOrder(orderCode)
            if (response.success && response.data?.success == 1) {
                fetchPendingSMSOrders()
            } else {
                // The message from the response body is preferred over the transport message, and
                // the generic text is used only when both are null.
                val message = response.data?.message
                    ?: response.message
                    ?: "Something went wrong. Please try again."
                setErrorMessage(message)
            }

            mShowLoader.value = false
        }
    }

    /**
     * Same flow as cancelOrder, with the resend call; a resent order has status "resend", which
     * the poll loops still count as pending.
     */
    fun resendOrder(orderCode: String) {
        viewModelScope.launch {
            mShowLoader.value = true

            val response = orderSMSRepository.resendOrder(orderCode)
            if (response.success && response.data?.success == 1) {
                fetchPendingSMSOrders()
            } else {
                val message = response.data?.message
                    ?: response.message
                    ?: "Something went wrong. Please try again."
                setErrorMessage(message)
            }

            mShowLoader.value = false
        }
    }

    fun cancelPreOrder(orderCode: String) {
        viewModelScope.launch {
            mShowLoader.value = true
            // The counter is raised before the request and lowered only after the result is
            // handled, so any preorder poll that finishes while the cancel runs is dropped.
            preorderCancelsRunning++

            val response = orderSMSRepository.cancelPreOrder(orderCode)
            if (response.success && response.data?.success == 1) {
                _successMessage.value = response.data?.message ?: "Successfully canceled preorder."
                // Dropped here first, so the refresh does not count it as completed on the backend.
                _pendingPreorder.value = _pendingPreorder.value?.filter { it.order_code != orderCode }
                fetchPendingPreorders()
            } else {
                val message = response.data?.message
                    ?: response.message
                    ?: "Something went wrong. Please try again."
                setErrorMessage(message)
            }

            preorderCancelsRunning--
            mShowLoader.value = false
        }
    }

    /**
     * Cancels every preorder held at the start in parallel, and raises the cancel counter for the
     * whole batch so polls do not bring back entries during it.
     */
    fun cancelAllPreorders() {
        viewModelScope.launch {
            mShowLoader.value = true
            preorderCancelsRunning++

            var failure = 0
            // The list is captured once; preorders added later are not cancelled and are not
            // removed at the end.
            val preorders = _pendingPreorder.value
            val errorMessages = ArrayList<String>()
            var lastOrder: ActionResponse? = null
            val tasks = arrayListOf<Job>()
            preorders?.forEach { pending ->
                val task = viewModelScope.launch {
                    cancelPreOrderItem(
                        this@OrderViewModel,
                        pending,
                        onSuccess = { result ->
                            lastOrder = result
                        },
                        onError = {
                            failure++
                            errorMessages.add(it)
                        }
                    )
                }

                tasks.add(task)
            }

            tasks.forEach { task ->
                task.join()
            }

            // Only a batch with no failure changes the list. If any cancel failed, the list is
            // left as it was and the next fetch or poll brings it up to date.
            if (failure == 0) {
                _successMessage.value = "Your preorders has been cancelled."
                // Removes the captured preorders by equality before refreshing, so the smaller
                // count from the server is not taken for preorders filled on the backend.
                _pendingPreorder.value = _pendingPreorder.value?.filter { it !in preorders.orEmpty() }
                fetchPendingPreorders()
            } else {
                val errorMessage = errorMessages.joinToString(separator = "\n",
                    transform = AsCharSequence)

                // Failures are reported through the success message, with each error on its own
                // line.
                _successMessage.value = "We were unable to cancel your preorders.\n\nErrors:\n$errorMessage"
            }

            preorderCancelsRunning--
            mShowLoader.value = false
        }
    }
    //</editor-fold>
}
