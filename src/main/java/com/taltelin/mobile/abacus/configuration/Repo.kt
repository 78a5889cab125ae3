package com.taltelin.mobile.abacus.configuration

/**
 * Defines functionality to store information to persistent storage.
 *
 */
interface Repo {
    /**
     * Determines if a particular key exists in the repository.
     *
     * @param key The key to search the repository for.
     * @return `true` if the particular key exists. Otherwise, `false`.
     */
    fun exists(key: String): Boolean

    /**
     * Gets the value associated with a particular key in the repository.
     *
     * @param key The key to search the repository for.
     * @return The value associated with the specified key. If the key doesn't exist, returns
     * an empty string.
     */
    fun get(key: String): String

    /**
     * Saves a value to the repository for a particular key.
     *
     * @param key The key in which to store the value.
     * @param value The value to be stored at the key.
     */
    fun save(key: String, value: String)

    /**
     * Removes a key and associated value from the repository.
     *
     * @param key The key to remove from the repository.
     */
    fun remove(key: String)

    /**
     * Removes the specified keys and associated values from the repository.
     *
     * @param keys The keys to remove from the repository.
     */
    fun removeAll(keys: List<String>)

    /**
     * Removes all keys and associated values from the repository.
     */
    fun removeAll()

    /**
     * Gets all keys and associated values in the repository.
     *
     * @return A map of all keys and associated values in the repository.
     */
    fun getAll(): Map<String, *>
}
