package com.torritia.parangphapros.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Singleton-scoped bindings for location; the location itself comes from the bound
 * LocationService, so nothing is provided here.
 */
@Module
@InstallIn(SingletonComponent::class)
object LocationModule
