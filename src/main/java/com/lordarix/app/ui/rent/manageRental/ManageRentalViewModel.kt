/*
 * Loads one rental's info, status, messages and extension pricing from RentalRepository inside
 * viewModelScope and exposes the results as LiveData. Refund, extend and auto-extend outcomes go
 * out as Event-wrapped strings on separate LiveData. Once a loaded status shows remainingTime
 * above zero, two loops on a Handler start. Status is refreshed every second, and messages are
 * re-fetched about every two seconds while time remains. onCleared removes both pending runnables,
 * and super.onCleared cancels viewModelScope.
 */
package com.lordarix.app.ui.rent.manageRental

import android.os.Handler
import android.os.Looper

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.lordarix.app.baseClasses.BaseViewModel
import com.lordarix.app.data.models.ExtendRentalPricing
import com.lordarix.app.data.models.RentalInfo
import com.lordarix.app.data.models.RentalMessage
import com.lordarix.app.data.models.RentalStatus
import com.lordarix.app.data.repository.RentalRepository
import com.lordarix.app.extensions.postUpdate
import com.lordarix.app.lifecycle.Event

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ManageRentalViewModel : BaseViewModel()
{
    companion object
    {
        // Delays are in milliseconds. The message delay counts from the end of each fetch, so one
        // poll cycle lasts fetch time plus 2000 ms.
        const val MESSAGE_REFRESH_DELAY = 2000L
        const val STATUS_REFRESH_DELAY = 1000L
    }

    private val rentalRepository: RentalRepository = RentalRepository.getInstance()

    private val _rentalInfo = MutableLiveData<RentalInfo>()
    private val _rentalStatus = MutableLiveData<RentalStatus>()
    private val _rentalMessages = MutableLiveData<List<RentalMessage>>()
    private val _extendRentalPricing = MutableLiveData<ExtendRentalPricing>()

    val rentalInfo: LiveData<RentalInfo> get() = _rentalInfo
    val rentalStatus: LiveData<RentalStatus> get() = _rentalStatus
    val rentalMessages: LiveData<List<RentalMessage>> get() = _rentalMessages
    val extendRentalPricing: LiveData<ExtendRentalPricing> get() = _extendRentalPricing

    private val _onRefundCompleted = MutableLiveData<Event<String>>()
    val onRefundCompleted: LiveData<Event<String>> get() = _onRefundCompleted

    private val _onExtendCompleted = MutableLiveData<Event<String>>()
    val onExtendCompleted: LiveData<Event<String>> get() = _onExtendCompleted

    private val _onActionError = MutableLiveData<Event<String>>()
    val onActionError: LiveData<Event<String>> get() = _onActionError


    var rentalCode: String = ""
    var phoneNumber: String = ""

    /**
     * Bound to the looper of the thread that first touches it, or the main looper if that thread
     * has none, so both runnables run on that thread.
     */
    private val handler: Handler by lazy {
        Handler(Looper.myLooper() ?: Looper.getMainLooper())
    }

    /**
     * This runnable re-runs the message refresh, which schedules this same runnable again, forming
     * the message polling loop.
     */
    private val updateAction = Runnable { refreshMessageIfRequired() }

    private val updateStatusAction = Runnable { refreshStatus() }

    /**
     * Removing before posting keeps at most one pending status tick, however often this is called.
     * The loop does not check remainingTime, and only onCleared stops it.
     */
    private fun refreshStatus()
    {
        _rentalStatus.postUpdate()
        handler.removeCallbacks(updateStatusAction)
        handler.postDelayed(updateStatusAction, STATUS_REFRESH_DELAY)
    }

    /**
     * Polling starts here only if rentalStatus already holds a value with remainingTime above
     * zero. The check reads the status, not the info just loaded, so with no status yet (null to
     * 0) nothing is scheduled.
     */
    fun fetchRentalInfo(rentalCode: String)
    {
        viewModelScope.launch {
            mShowLoader.value = true
            val response = rentalRepository.fetchRentalInfo(rentalCode)
            if (response.success && response.data != null)
            {
                _rentalInfo.value = response.data

                if ((rentalStatus.value?.remainingTime ?: 0) > 0)
                {
                    refreshMessageIfRequired()
                    refreshStatus()
                }
            } else
            {
                setErrorMessage(response.message ?: "Something went wrong. Please try again.")
            }
            mShowLoader.value = false
        }
    }

    /**
     * Stops the message loop once remainingTime is zero or no status is loaded. The guard is
     * checked again on every tick.
     */
    private fun refreshMessageIfRequired()
    {
        if ((rentalStatus.value?.remainingTime ?: 0) <= 0)
        {
            return
        }

        // Dropping any queued tick first means calls from several places still leave a single
        // loop.
        handler.removeCallbacks(updateAction)
        // A fetch cancelled with the view model queues no next one.
        fetchRentalMessages(rentalCode)
            .invokeOnCompletion {
                // The next tick is queued only after this fetch has finished, so message fetches
                // never overlap.
                if (it == null) handler.postDelayed(updateAction, MESSAGE_REFRESH_DELAY)
            }
    }

    /**
     * Without these removals the Handler would keep running both runnables after the view model is
     * gone.
     */
    override fun onCleared()
    {
        super.onCleared()
        handler.removeCallbacks(updateAction)
        handler.removeCallbacks(updateStatusAction)
    }

    /**
     * Returns the Job so callers can wait on or cancel the fetch. Success needs both the transport
     * flag and data.success == 1. Each successful call with time left restarts both loops without
     * duplicating them.
     */
    fun fetchRentalStatus(rentalCode: String): Job = viewModelScope.launch {
        mShowLoader.value = true

        val response = rentalRepository.fetchRentalStatus(rentalCode)

        if (response.success && response.data?.success == 1)
        {
            _rentalStatus.value = response.data.status

            if ((rentalStatus.value?.remainingTime ?: 0) > 0)
            {
                refreshMessageIfRequired()
                refreshStatus()
            }
        } else
        {
            setErrorMessage(
                response.message ?: "Something went wrong with retrieving your rental status. Please try again."
            )
        }
        mShowLoader.value = false
    }

    /**
     * Result goes to extendRentalPricing. A failure goes through setErrorMessage, not
     * onActionError.
     */
    fun fetchExtendRentalPricing(rentalId: String, service: Int)
    {
        viewModelScope.launch {
            mShowLoader.value = true
            val response = rentalRepository.fetchExtendRentalPricing(rentalId, service)
            if (response.success && response.data != null)
            {
                _extendRentalPricing.value = response.data
            } else
            {
                setErrorMessage(response.message ?: "Something went wrong. Please try again.")
            }
            mShowLoader.value = false
        }
    }

    /**
     * Leaves the loader as it is, so the two-second polls do not toggle it. A failure sets the
     * error message on every failed poll.
     */
    fun fetchRentalMessages(rentalCode: String): Job = viewModelScope.launch {
        val response = rentalRepository.fetchRentalMessages(rentalCode)

        if (response.success && response.data?.success == 1)
        {
            _rentalMessages.value = response.data.messages
        } else
        {
            setErrorMessage(
                response.message ?: "Something went wrong with retrieving your messages. Please try again."
            )
        }
    }

    /**
     * The error text comes from the first non-null of the server's data message, the response
     * message, or a fixed fallback. It is delivered through onActionError.
     */
    fun refundRental(rentalCode: String)
    {
        viewModelScope.launch {
            mShowLoader.value = true
            val response = rentalRepository.refundRental(rentalCode)

            if (response.success && response.data?.success == 1)
            {
                _onRefundCompleted.value = Event.create(response.data.message)
                mShowLoader.value = false
            } else
            {
                val message = response.data?.message
                    ?: response.message
                    ?: "Something went wrong. Please try again."
                _onActionError.value = Event.create(message)
                mShowLoader.value = false
            }
        }
    }

    /**
     * On success, fetchRentalStatus reloads the status so the new remaining time reaches observers
     * and polling restarts if time remains.
     */
    fun extendRental(rentalCode: String, days: String)
    {
        viewModelScope.launch {
            mShowLoader.value = true
            val response = rentalRepository.extendRental(rentalCode, days)
            if (response.success && response.data?.success == 1)
            {
                _onExtendCompleted.value = Event.create(response.data.message)
                fetchRentalStatus(rentalCode)
                mShowLoader.value = false
            } else
            {
                val message = response.data?.message
                    ?: response.message
                    ?: "Something went wrong. Please try again."
                _onActionError.value = Event.create(message)
                mShowLoader.value = false
            }
        }
    }

    /**
     * Mirrors extendRental, but calls the repository's enableAutoextend. Success is reported on
     * the same onExtendCompleted stream as a manual extension.
     */
    fun enableAutoExtend(rentalCode: String)
    {
        viewModelScope.launch {
            mShowLoader.value = true
            val response = rentalRepository.enableAutoextend(rentalCode)
            if (response.success && response.data?.success == 1)
            {
                _onExtendCompleted.value = Event.create(response.data.message)
                fetchRentalStatus(rentalCode)
                mShowLoader.value = false
            } else
            {
                val message = response.data?.message
                    ?: response.message
                    ?: "Something went wrong. Please try again."
                _onActionError.value = Event.create(message)
                mShowLoader.value = false
            }
        }
    }
}
