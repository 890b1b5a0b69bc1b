package com.torritia.parangphapros.ui.survey

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.torritia.parangphapros.AppHost
import com.torritia.parangphapros.R
import com.torritia.parangphapros.ui.survey.bottomsheet.SurveyBottomSheetFragment
import com.torritia.parangphapros.ui.survey.surveyType.SurveyImageFragment
import com.torritia.parangphapros.ui.survey.surveyType.SurveyInputTextFragment
import com.torritia.parangphapros.ui.survey.surveyType.SurveyMultipleChoiceFragment
import com.torritia.parangphapros.ui.survey.surveyType.SurveyRadioFragment
import com.torritia.parangphapros.ui.survey.surveyType.SurveyReadOnlyFragment
import com.torritia.parangphapros.ui.visit.VisitActivity
import com.torritia.parangphapros.ui.visit.checkin.CheckInFragment
import com.torritia.parangphapros.ui.visit.checkin.checkIn
import com.torritia.parangphapros.ui.visit.checkin.clickText
import com.torritia.parangphapros.ui.visit.checkin.find
import com.torritia.parangphapros.ui.visit.checkin.findText
import com.torritia.parangphapros.ui.visit.checkin.navTop
import com.torritia.parangphapros.ui.visit.checkin.openVisit
import com.torritia.parangphapros.ui.visit.checkin.takePhoto
import com.torritia.parangphapros.ui.visit.checkin.texts
import com.torritia.parangphapros.ui.visit.checkin.type
import com.torritia.parangphapros.ui.visit.checkin.waitFor
import com.torritia.parangphapros.ui.visit.detailcallplan.DetailVisitFragment
import com.torritia.parangphapros.ui.dashboard.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SurveyActivityTest {

    private fun SurveyActivity.top(): Fragment = navTop(R.id.surveyNavHost)

    private inline fun <reified T : Fragment> SurveyActivity.awaitQuestion(): Fragment {
        waitFor { (top() as? T)?.view?.findViewById<TextView>(R.id.tvQuestion)?.text?.isNotBlank() == true }
        return top()
    }

    /** Whether the next button takes a tap (the screens dim and disable it until answered). */
    private fun Fragment.nextOpen() = find(R.id.btnNext).isClickable

    @Test
    fun aSurveyIsAnsweredQuestionByQuestionAndSaved() {
        val host = AppHost()
        val visit = host.openVisit()
        visit.checkIn.find(R.id.rlSurveyData).performClick()
        val survey = host.followStarts(until = { it is SurveyActivity }) as SurveyActivity
        waitFor(state = { survey.top().view?.texts() }) { survey.top().view?.findViewById<View>(R.id.rvSurvey)?.texts()?.isNotEmpty() == true }
        val list = survey.top().find(R.id.rvSurvey)
        assertTrue(list.texts().containsAll(listOf("Survei Kepuasan Pelanggan", "4 pertanyaan tersedia")))
        assertEquals(View.VISIBLE, list.findViewById<View>(R.id.ivBadge).visibility)
        list.clickText("Survei Kepuasan Pelanggan")

        // 1. Text, required: next opens once something is written.
        var question = survey.awaitQuestion<SurveyInputTextFragment>()
        assertEquals("1. Apa masukan Anda untuk layanan kami? *", (question.find(R.id.tvQuestion) as TextView).text.toString())
        waitFor { !question.nextOpen() }
        question.type(R.id.edAnswer, "Pelayanan cepat")
        waitFor { question.nextOpen() }
        question.find(R.id.btnNext).performClick()

        // 2. One answer; going back keeps the text written before.
        question = survey.awaitQuestion<SurveyRadioFragment>()
        assertEquals(listOf("Sangat puas", "Puas", "Tidak puas"), question.find(R.id.rvAnswer).texts())
        survey.onBackPressed()
        question = survey.awaitQuestion<SurveyInputTextFragment>()
        assertEquals("Pelayanan cepat", (question.find(R.id.edAnswer) as TextView).text.toString())
        question.find(R.id.btnNext).performClick()
        question = survey.awaitQuestion<SurveyRadioFragment>()
        question.find(R.id.rvAnswer).clickText("Puas")
        waitFor { question.nextOpen() }
        question.find(R.id.btnNext).performClick()

        // 3. Several answers.
        question = survey.awaitQuestion<SurveyMultipleChoiceFragment>()
        question.find(R.id.rvAnswer).clickText("Analgesik")
        question.find(R.id.rvAnswer).clickText("Vitamin")
        question.find(R.id.btnNext).performClick()

        // 4. A photo from the camera.
        question = survey.awaitQuestion<SurveyImageFragment>()
        question.find(R.id.cvAddImage).performClick()
        waitFor { survey.top() is SurveyBottomSheetFragment }
        survey.top().find(R.id.rvItem).clickText("Buka kamera")
        waitFor { survey.top() is SurveyImageFragment }
        takePhoto(survey)
        waitFor { (question.find(R.id.rvImage) as androidx.recyclerview.widget.RecyclerView).adapter?.itemCount == 1 }
        question.find(R.id.btnNext).performClick()

        // The end screen saves the answers and marks the survey done.
        waitFor { survey.top() is SaveSurveyFragment }
        survey.top().find(R.id.btnClose).performClick()
        waitFor { (survey.top() as? SurveyFragment)?.view?.findViewById<View>(R.id.rvSurvey)?.let {
            it.texts().isNotEmpty() && it.findViewById<View>(R.id.ivBadge).visibility == View.GONE } == true }

        // Opening it again shows the stored answers.
        survey.top().find(R.id.rvSurvey).clickText("Survei Kepuasan Pelanggan")
        question = survey.awaitQuestion<SurveyInputTextFragment>()
        waitFor { (question.find(R.id.edAnswer) as TextView).text.toString() == "Pelayanan cepat" }
        question.find(R.id.btnNext).performClick()
        question = survey.awaitQuestion<SurveyRadioFragment>()
        waitFor { question.nextOpen() }
    }

    @Test
    fun aPastVisitsSurveyIsShownReadOnlyWithTheServersAnswers() {
        val host = AppHost()
        AppHost.server.clearAbsentDates()
        RuntimeEnvironment.setQualifiers("w411dp-h891dp")
        val main = host.launchLoggedIn() as MainActivity
        main.findViewById<View>(R.id.tvRecentActivitySeeMore).performClick()
        val history = host.followStarts(until = { it is VisitActivity }) as VisitActivity
        waitFor { history.window.decorView.findText("RS Panti Wilasa Citarum") != null }
        history.window.decorView.clickText("RS Panti Wilasa Citarum")
        waitFor { (history.navTop() as? DetailVisitFragment)?.view?.findViewById<TextView>(R.id.btnCheckIn)?.text == "Lihat Pelanggan" }
        history.navTop().find(R.id.btnCheckIn).performClick()
        waitFor { (history.navTop() as? CheckInFragment)?.visitUpload != null }
        history.checkIn.find(R.id.rlSurveyData).performClick()
        val survey = host.followStarts(until = { it is SurveyActivity }) as SurveyActivity
        assertTrue(survey.viewModel.isReadMode)
        waitFor { survey.top().view?.findViewById<View>(R.id.rvSurvey)?.texts()?.isNotEmpty() == true }
        survey.top().find(R.id.rvSurvey).clickText("Survei Kepuasan Pelanggan")
        waitFor { (survey.top() as? SurveyReadOnlyFragment)?.view?.findViewById<View>(R.id.llSurveyItems)?.texts()?.isNotEmpty() == true }
        val answers = survey.top().find(R.id.llSurveyItems).texts()
        assertTrue(answers.toString(), answers.containsAll(listOf("Seberapa puas Anda dengan layanan kami?", "Puas", "Pelayanan ramah")))
        assertFalse(answers.toString(), "Sangat puas" in answers)
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            AppHost.server
        }
    }
}
