/*
 * Header name under which TokenInterceptor places the bearer token.
 */
@file:JvmName("TokenInterceptorKt")

package com.torritia.parangphapros.di.interceptor

const val AUTHORIZATION = "Authorization"
