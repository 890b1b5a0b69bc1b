/*
 * Defines the callback through which a survey image list reports that the user asked to delete an
 * image.
 */
package com.torritia.parangphapros.ui.survey.surveyType.adapter

import com.torritia.parangphapros.domain.model.survey.SurveyImageDomain

interface DeleteImageCallback {

    fun onDelete(data: SurveyImageDomain)
}
