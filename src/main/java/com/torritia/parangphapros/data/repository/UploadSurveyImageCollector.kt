/*
 * Uploads one survey photo with JSON metadata about its question and visit, then records the
 * outcome on the local survey image row and reports it to a flow collector. collect builds a
 * multipart file part and a Gson-serialized metadata body and passes both to the remote data
 * source. It then waits for the first response only. The local row is updated before the result is
 * emitted, so whoever reacts to the emission finds the status already stored.
 */
package com.torritia.parangphapros.data.repository

import com.torritia.parangphapros.data.Resource
import com.torritia.parangphapros.data.source.remote.network.ApiResponse
import com.torritia.parangphapros.data.source.remote.request.SurveyImageUpload
import com.torritia.parangphapros.data.utils.DateUtils
import com.torritia.parangphapros.data.utils.GsonUtils
import com.torritia.parangphapros.domain.model.UploadVisitCustomerDomain
import com.torritia.parangphapros.domain.model.survey.SurveyImageDomain
import com.torritia.parangphapros.domain.model.survey.SurveyResponseDomain
import com.torritia.parangphapros.extension.toString

import java.io.File
import java.time.ZoneId

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

internal class UploadSurveyImageCollector(
    private val fileImage: File,
    private val surveyResponse: SurveyResponseDomain,
    private val upload: UploadVisitCustomerDomain,
    private val repository: UploadRepository,
    private val token: String,
    private val surveyImage: SurveyImageDomain
) {

    /**
     * Emits exactly one Resource per call: Success("SUCCESS"), or Error carrying the server
     * message or "ERROR".
     */
    suspend fun collect(
        collector: FlowCollector<Resource<String>>
    ) {

        // Sent under form field "file" with the file's own name and an image/jpg media type,
        // whatever the file's extension.
        val multipart = MultipartBody.Part.createFormData(
            "file",
            fileImage.name,
            fileImage.asRequestBody("image/jpg".toMediaTypeOrNull())
        )

        // Build request
        val surveyRequest = SurveyImageUpload(
            questionId = surveyResponse.questionId,
            questionTitle = surveyResponse.questionTitle,
            callId = surveyResponse.visitId.takeIf {
                // The predicate ignores visitId itself, so callId is the visit id only for
                // SCHEDULED visits and null otherwise, including when visit is null.
                upload.visit?.visitType == "SCHEDULED"
            },
            visitDate = upload.visit?.visitDate ?: DateUtils.getCurrentDateTime()
                .withZoneSameInstant(ZoneId.systemDefault())
                .toString("yyyy-MM-dd"),
            customerCode = upload.customer?.customerCode.orEmpty(),
            employeeId = upload.visit?.employeeId ?: 0L,
            isExtraCall = upload.visit?.visitType == "EXTRA_CALL"
        )

        // =============================
        // MAIN API CALL
        // =============================

        val parsedJson = GsonUtils.getGsonParser().toJson(surveyRequest)
            .toRequestBody("application/json".toMediaTypeOrNull())
        // A missing customer still makes the call, with an empty customerUploadId.
        val responseFlow = repository.remoteUploadDataSource.uploadSurveyImage(
            customerUploadId = upload.customer?.customerCode.orEmpty(),
            token = token,
            file = multipart,
            metadata = parsedJson
        )

        // first() suspends for a single emission and then cancels the flow; any ApiResponse
        // variant other than Success and Error reaches the else branch.
        when (val result = responseFlow.first()) {
            is ApiResponse.Success -> {

                // Success stores the server-assigned id and clears the error text.
                repository.localSurveyDataSource.updateSurveyImage(
                    isSynchronized = true,
                    id = surveyImage.id,
                    serverId = result.data.id,
                    errorMsg = "",
                    statusUpload = "uploaded"
                )

                collector.emit(Resource.Success("SUCCESS"))
            }

            is ApiResponse.Error -> {
                // Failure keeps the previously stored serverId, so a row that already had one
                // retains it.
                repository.localSurveyDataSource.updateSurveyImage(
                    isSynchronized = false,
                    id = surveyImage.id,
                    serverId = surveyImage.serverId,
                    errorMsg = result.errorMessage,
                    statusUpload = "failed"
                )
                collector.emit(Resource.Error(result.errorMessage))
            }

            else -> {
                repository.localSurveyDataSource.updateSurveyImage(
                    isSynchronized = false,
                    id = surveyImage.id,
                    serverId = surveyImage.serverId,
                    errorMsg = "ERROR",
                    statusUpload = "failed"
                )

                collector.emit(
                    Resource.Error("ERROR")
                )
            }
        }

    }
}
