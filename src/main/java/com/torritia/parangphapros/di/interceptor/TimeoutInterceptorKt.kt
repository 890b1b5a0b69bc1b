/*
 * Header names that TimeoutInterceptor reads to override per-request timeouts.
 */
@file:JvmName("TimeoutInterceptorKt")

package com.torritia.parangphapros.di.interceptor

const val CONNECT_TIMEOUT = "CONNECT_TIMEOUT"

const val READ_TIMEOUT = "READ_TIMEOUT"
