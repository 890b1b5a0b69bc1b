/*
 * Callback an adapter invokes with the item that was clicked.
 */
package com.torritia.parangphapros

interface AdapterClickListener<T> {
    fun onClick(data: T)
}
