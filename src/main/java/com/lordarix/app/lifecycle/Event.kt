package com.lordarix.app.lifecycle

/**
 * Wraps a value exposed through LiveData that must be handled once only (a message, a dialog, a
 * navigation), so that it is not handled again when an observer re-subscribes.
 *
 * @property hasBeenHandled whether the content has been handed out already
 */
class Event<out T> private constructor(private val content: T?) {

    var hasBeenHandled = false
        private set

    /**
     * Returns the content once, then null. A null content is never handed out.
     */
    fun getContentIfNotHandled(): T? {
        if (hasBeenHandled) {
            return null
        }
        hasBeenHandled = true
        return content
    }

    /**
     * Returns the content, even if it has been handled already.
     */
    fun peekContent(): T? = content

    companion object {
        fun <T> create(content: T?): Event<T> = Event(content)
    }
}
