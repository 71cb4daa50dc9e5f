package com.lordarix.app.data.models

/**
 * Every override only calls the same HashMap member, so this behaves exactly like HashMap<String,
 * Rental>.
 */
class RentalMap : HashMap<String, Rental>() {
    override fun containsKey(key: String): Boolean {
        return super.containsKey(key)
    }

    override fun containsValue(value: Rental): Boolean {
        return super.containsValue(value)
    }

    override val entries: MutableSet<MutableMap.MutableEntry<String, Rental>>
        get() = super.entries

    override fun get(key: String): Rental? {
        return super.get(key)
    }

    override fun getOrDefault(key: String, defaultValue: Rental): Rental {
        return super.getOrDefault(key, defaultValue)
    }

    override val keys: MutableSet<String>
        get() = super.keys

    override fun remove(key: String): Rental? {
        return super.remove(key)
    }

    override fun remove(key: String, value: Rental): Boolean {
        return super.remove(key, value)
    }

    override val size: Int
        get() = super.size

    override val values: MutableCollection<Rental>
        get() = super.values
}
