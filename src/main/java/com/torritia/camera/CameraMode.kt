/*
 * Names the two lenses that CameraActivity matches against the CAMERA_MODE extra.
 */
package com.torritia.camera

enum class CameraMode {
    FRONT_LENS, BACK_LENS,
}
