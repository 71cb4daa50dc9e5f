/*
 * A searchable list row: plain selectable text or an unselectable title.
 */
package com.lordarix.app.ui.widgets

data class SearchAbleListItem(val text: String, val isTitle: Boolean = false)
