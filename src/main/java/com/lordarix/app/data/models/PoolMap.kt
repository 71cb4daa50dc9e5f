package com.lordarix.app.data.models

/**
 * String map of pools
 */
class PoolMap : HashMap<String, String>()
