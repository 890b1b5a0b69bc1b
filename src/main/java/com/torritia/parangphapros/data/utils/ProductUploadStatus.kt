/*
 * Lists the states a product upload can take.
 */
package com.torritia.parangphapros.data.utils

enum class ProductUploadStatus{
    CREATED,
    UPLOADING,
    FAILED
}
