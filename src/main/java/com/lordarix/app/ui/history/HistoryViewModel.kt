/*
 * Keeps the history list and the search state for the history screen. Queries go into a StateFlow
 * that init collects with a debounce, and each settled value replaces the list with the
 * repository's search result. fetchHistory loads the full history, raising the loader only when no
 * list is shown yet. On success it posts the sorted list or re-runs the current query, and on
 * failure it sets an error message.
 */
package com.lordarix.app.ui.history

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lordarix.app.baseClasses.BaseViewModel
import com.lordarix.app.data.models.SMSOrder
import com.lordarix.app.data.repository.DataRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class HistoryViewModel(private val dataRepository: DataRepository = DataRepository.getInstance()) : BaseViewModel() {

    private val _historyList = MutableLiveData<List<SMSOrder>>()
    val historyList: LiveData<List<SMSOrder>> get() = _historyList

    /**
     * A StateFlow ignores a value equal to its current one, so submitting the same query again
     * starts no new search.
     */
    private val searchQueries = MutableStateFlow("")

    init {
        // The initial "" is collected too, so about 200 ms after creation a search runs with the
        // empty query.
        viewModelScope.launch {
            searchQueries
                .debounce(SEARCH_DELAY_MILLIS)
                .flowOn(Dispatchers.Default)
                .collect {
                    searchQuery(it)
                }
        }
    }

    fun submitQuery(query: String) {
        viewModelScope.launch {
            searchQueries.emit(query)
        }
    }

    private fun searchQuery(searchQuery: String) {
        _historyList.value = dataRepository.searchHistory(searchQuery)
    }

    fun fetchHistory() {
        viewModelScope.launch {
            // A refresh over a non-empty list runs without the loader.
            mShowLoader.value = _historyList.value.isNullOrEmpty()
            val response = dataRepository.fetchHistory()
            if (response.success && response.data != null) {
                // Newest first by timeStampDate. A query already typed, e.g. before the view was
                // recreated, stays applied.
                val query = searchQueries.value
                _historyList.postValue(if (query.isEmpty()) response.data!!.sortedByDescending { it.timeStampDate } else dataRepository.searchHistory(query))
            } else {
                setErrorMessage(response.message ?: "Something went wrong. Please try again.")
            }
            // Runs on both branches, after the repository call has returned.
            mShowLoader.value = false
        }
    }

    companion object {
        /**
         * Milliseconds a query must stay unchanged before it is searched; each new keystroke
         * restarts the wait.
         */
        private const val SEARCH_DELAY_MILLIS = 200L
    }
}
