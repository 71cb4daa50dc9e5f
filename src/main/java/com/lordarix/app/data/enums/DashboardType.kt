package com.lordarix.app.data.enums

/**
 * Enum class which returns dashboard types
 * @property type dashboard types
 * */
enum class DashboardType(val type: Int) {
    /**
     * Keep the type values unique, since each one tells row kinds apart.
     */
    TYPE_USER_STATS_HEADER(1),
    TYPE_NEWS_ITEM(2)
}
