/*
 * Gives every Context the same preferences DataStore, named "phapros". The delegate holds one
 * instance per process, so the Java-facing helpers below return that same store, and a null
 * context yields null.
 */
package com.torritia.parangphapros.extension

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

/**
 * The app's one preferences store: the session, the employee and the visit and leave state
 * (keys in DataStoreUtils).
 */
val Context.datastore: DataStore<Preferences> by preferencesDataStore(name = "phapros")

@JvmName("datastoreOf")
fun Context.getDatastore(): DataStore<Preferences> = datastore

@JvmName("datastoreOrNull")
fun getDatastore(context: Context?): DataStore<Preferences>? = context?.datastore
