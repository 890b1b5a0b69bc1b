/*
 * Collects top-level string constants and two field maps that the rest of the package shares. Many
 * of the values are Indonesian display labels rather than neutral keys. Editing such a value
 * changes what the user sees and also every string comparison made against that constant.
 */
package com.torritia.parangphapros.utils

import android.Manifest

const val VISIT_ACTIVITY_MENU_MODE = "VISIT_ACTIVITY_MENU_MODE"
const val CUSTOMER_MENU = "CUSTOMER_MENU"
const val LEAVE_PLAN_GENERATED_MENU = "LEAVE_PLAN_GENERATED_MENU"
const val HISTORY_MENU = "HISTORY_MENU"

// APP SETTING NAME
const val FEATURE_SETTINGS_NAME = "FEATURE_ACTIVATION_DEACTIVATION"

// APP SETTING CUSTOMER
const val APP_SETTING_CUSTOMER_NO_EDIT = "FTGL_CUSTOMER_NO_EDIT"

// CUSTOMER FIELD
const val PHONE = "phone"
const val EMAIL = "email"
const val ADDRESS = "address"
const val PIC = "pic"
const val CATEGORY = "categoryId"
const val CHANNEL = "channelId"
const val NAME = "name"
const val PAYMENT_TERM = "paymentTermId"
const val CODE = "code"
const val CUSTOMER_DOMAIN = "customer_domain"

/**
 * Maps each CUSTOMER FIELD key to a flag. NAME, PHONE and EMAIL are true here and in DOCTOR_FIELD.
 * ADDRESS and PIC are true here but false there, and CHANNEL and CATEGORY are the other way round.
 * The map keys are the constant values, so changing a constant such as CATEGORY ("categoryId")
 * also changes the key looked up here.
 */
val OUTLET_FIELD = mapOf(
    NAME to true,
    PHONE to true,
    EMAIL to true,
    ADDRESS to true,
    PIC to true,
    CHANNEL to false,
    CATEGORY to false,
)

val DOCTOR_FIELD = mapOf(
    NAME to true,
    PHONE to true,
    EMAIL to true,
    ADDRESS to false,
    PIC to false,
    CHANNEL to true,
    CATEGORY to true,
)

// SORT CUSTOMER
const val SORT_CUSTOMERS = "SORT_CUSTOMERS"
/**
 * Sort options are stored as the label text itself, so the label shown to the user and the value
 * compared are one string.
 */
const val NAME_ASC = "Nama Terawal"
const val NAME_DESC = "Nama Terakhir"
const val SEQUENCE_ASC = "Urutan Terawal"
const val SEQUENCE_DESC = "Urutan Terakhir"
const val LATEST_VISIT = "Kunjungan Terakhir"
const val EARLIEST_VISIT = "Kunjungan Terawal"

// SORT EXTRA CALL
const val SORT_EXTRA_CALL = "SORT_EXTRA_CALL"
const val CLOSEST_DISTANCE = "Jarak Terdekat"
const val FURTHEST_DISTANCE = "Jarak Terjauh"

// SORT LEAVE
const val SORT_LEAVE = "SORT_LEAVE"
const val CODE_ASC = "Kode Terawal"
const val CODE_DESC = "Kode Terakhir"

// PROFILE PATH
const val PROFILE_PATH = "profile_path"

// FILTER
const val FILTER_CUSTOMERS = "FILTER_CUSTOMERS"
const val IS_NO_INTERNET = "isNoInternet"
const val IS_FORCE_UPDATE = "isForceUpdate"
/**
 * CUSTOMER_ALL and VISIT_ALL hold the same text, "Seluruhnya", so a value from either filter
 * equals both constants.
 */
const val CUSTOMER_CALL_PLAN = "Call Plan"
const val CUSTOMER_EXTRA_CALL = "Extra Call"
const val CUSTOMER_ALL = "Seluruhnya"
const val FILTER_EXTRA_CALL = "FILTER_EXTRA_CALL"

// LEAVE PLAN
const val FILTER_LEAVE = "FILTER_LEAVE"
/**
 * Unlike most keys in this file, the value is a short camelCase word, as is
 * CALL_PLAN_ERROR_PARAMS_MSG.
 */
const val LEAVE_PLAN_ERROR_PARAMS_MSG = "leavePlan"


// ERROR
const val CALL_PLAN_ERROR_PARAMS_MSG = "callPlan"
const val NO_INTERNET_MESSAGE = "noInternetMsg"
/**
 * These are literal strings, so any match against them must use exactly this case and spacing.
 */
const val LOGIN_ERR_MSG = "Username atau password salah."
const val USER_NOT_ACTIVE = "user not active"
const val ERROR_MSG = "Error"
/**
 * The dotted lowercase values differ from the Indonesian messages around them and must be kept
 * verbatim.
 */
const val ERROR_HEADER_MSG_NOT_EXIST = "error.notexists"
const val VERSION_ERROR_HEADER_MSG = "error.clientversion"
const val ERROR_VERSION_CODE_UPLOAD = "Versi aplikasi bermasalah"

// FRAGMENT TAG
const val WORKER_TAG = "WORKER_TAG"

// WORKER_INPUT
const val USER_ID_KEY = "USER_ID_KEY"
const val TIMESTAMP_KEY = "TIMESTAMP_KEY"

// WORKER_OUTPUT
const val WORKER_OUTPUT = "WORKER_OUTPUT"

// WORKER STATE
const val UPLOAD_WORKER_NAME = "upload_worker_name"
/**
 * Every worker name is a distinct string, so two names never collide if they are used as
 * unique-work keys. Two of the values are uppercase and the rest are lowercase.
 */
const val CLEAN_UPLOAD_WORKER_NAME = "clean_upload_worker_name"
const val UPLOAD_CUSTOMER_WORKER_NAME = "upload_customer_worker_name"
const val UPLOAD_NEW_WORKER_NAME = "upload_new_worker_name"
const val UPLOAD_DATABASE_WORKER_NAME = "upload_database_worker_name"
const val WORKER_UPLOAD_DATABASE_TAG = "WORKER_UPLOAD_DATABASE_TAG"
const val UPLOAD_PERIODIC_WORKER_NAME = "upload_periodic_worker_name"
const val UPLOAD_PERIODIC_IN_APP_NAME = "UPLOAD_PERIODIC_IN_APP_NAME"
const val WORKER_UPLOAD_PERIODIC_IN_APP_TAG = "WORKER_UPLOAD_PERIODIC_IN_APP_TAG"

// IMAGE MENU ITEM
const val CAMERA = "Buka kamera"
/**
 * Both values are Indonesian menu labels, not identifiers.
 */
const val GALLERY = "Ambil dari galeri"

// FILE
const val IMAGES = "images"

// EMPLOYEE ID
const val EMPLOYEE_ID = "employee_id"

// TOKEN
const val TOKEN = "token"

// VISIT
const val VISIT_ID = "VISIT_ID"
const val VISIT_DATE = "VISIT_DATE"
const val VISIT_TOMORROW = "Esok Hari"
const val VISIT_TOMORROW_KEY = "VISIT_TOMORROW_KEY"
const val VISIT_CURRENT_VISITED = "Sedang Dikunjungi"
const val VISIT_VISITED = "Sudah Dikunjungi"
const val VISIT_NOT_VISITED = "Belum Dikunjungi"
const val VISIT_ALL = "Seluruhnya"
const val VISIT_MANDATORY = "Wajib Dikunjungi"
const val VISIT_TODAY = "Hari ini"

// BROADCAST
const val BROADCAST_ID = "BROADCAST_ID"

// LEAVE
const val LEAVE_ID_KEY = "LEAVE_ID_KEY"
const val IS_ABSENT_LEAVE_KEY = "IS_ABSENT_LEAVE_KEY"

// DATABASE
const val DB_ERROR = "Gagal memuat data, silahkan lakukan sinkronisasi ulang"

// IS EDIT
const val IS_READ_MODE = "IS_READ_MODE"

// DOCUMENTATION
const val DOCUMENTATION_TIMESTAMP = "DOCUMENTATION_TIMESTAMP"
const val DOCUMENTATION_DESCRIPTION = "DOCUMENTATION_DESCRIPTION"

// EDIT PROFILE
const val EDIT_PROFILE_STATE = "edit_profile_state"

/**
 * This top-level array holds the two external-storage permissions. It is separate from the private
 * camera array in CameraUtils.
 */
val storagePermissions = arrayOf(
    Manifest.permission.WRITE_EXTERNAL_STORAGE,
    Manifest.permission.READ_EXTERNAL_STORAGE
)
