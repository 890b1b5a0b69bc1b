/*
 * Survey tests run from a visit's check-in screen. The first test answers today's survey one
 * question type after another. It goes back once to see the typed answer kept, finishes on
 * SaveSurveyFragment, then reopens the survey to find the answers still there. The second test
 * seeds answers on call plan 1000 and opens them read-only from yesterday's history. The helpers
 * read the survey's top fragment through navTop on surveyNavHost and wait with host.waitFor,
 * because each question screen fills itself in after it appears.
 */
package com.torritia.parangphapros.ui.survey

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torritia.parangphapros.AppHost
import com.torritia.parangphapros.R
import com.torritia.parangphapros.clickText
import com.torritia.parangphapros.shownTexts
import com.torritia.parangphapros.waitFor
import com.torritia.parangphapros.ui.survey.surveyType.SurveyImageFragment
import com.torritia.parangphapros.ui.survey.surveyType.SurveyInputTextFragment
import com.torritia.parangphapros.ui.survey.surveyType.SurveyMultipleChoiceFragment
import com.torritia.parangphapros.ui.survey.surveyType.SurveyRadioFragment
import com.torritia.parangphapros.ui.survey.surveyType.SurveyReadOnlyFragment
import com.torritia.parangphapros.ui.visit.CallPlanScreens
import com.torritia.parangphapros.ui.visit.VisitActivity
import com.torritia.parangphapros.ui.visit.checkin.checkIn
import com.torritia.parangphapros.ui.visit.checkin.find
import com.torritia.parangphapros.ui.visit.checkin.navTop
import com.torritia.parangphapros.ui.visit.checkin.openVisit
import com.torritia.parangphapros.ui.visit.checkin.takePhoto
import com.torritia.parangphapros.ui.visit.checkin.type
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SurveyActivityTest {

    private val host = AppHost()

    @After
    fun tearDown() = AppHost.closeLast()

    /**
     * Waits for the question screen of [type] and returns it, once it shows its question: before
     * that, the screen still writes the kept answer over what is typed.
     */
    private fun <T> SurveyActivity.question(type: Class<T>): T {
        host.waitFor(type.simpleName) {
            // Ready means the top fragment has the wanted class, has a view, and shows a non-empty
            // question text.
            val top = navTop(R.id.surveyNavHost)
            type.isInstance(top) && top.view != null && (top.find(R.id.tvQuestion) as TextView).text.isNotEmpty()
        }
        // The cast is unchecked, but the wait above has already confirmed the top fragment is an
        // instance of type.
        @Suppress("UNCHECKED_CAST")
        return navTop(R.id.surveyNavHost) as T
    }

    /** Taps next on the question shown, once the screen lets a finger through. */
    private fun SurveyActivity.next() {
        val button = navTop(R.id.surveyNavHost).find(R.id.btnNext)
        // performClick ignores isClickable, so this wait takes the place of the check a finger
        // would meet.
        host.waitFor("next to take a tap") { button.isClickable }
        button.performClick()
    }

    /** The survey row's required badge in the list. */
    private fun SurveyActivity.badge(): View? =
        navTop(R.id.surveyNavHost).takeIf { it is SurveyFragment }?.view?.findViewById<RecyclerView>(R.id.rvSurvey)
            ?.getChildAt(0)?.findViewById(R.id.ivBadge)

    @Test
    fun todaysSurveyIsAnsweredOneQuestionTypeAfterAnotherAndSaved() {
        val visit = host.openVisit()
        visit.checkIn.requireView().findViewById<View>(R.id.rlSurveyData).performClick()
        val survey = host.waitFor("today's survey") { it is SurveyActivity && host.shownTexts().contains("Survei Kepuasan Pelanggan") } as SurveyActivity
        // A visible badge marks the survey as not yet completed.
        assertEquals(View.VISIBLE, survey.badge()?.visibility)
        host.clickText("Survei Kepuasan Pelanggan")

        // Types the answer into the open-text question, the first of the four types.
        survey.question(SurveyInputTextFragment::class.java).type(R.id.edAnswer, "Pelayanan cepat")
        survey.next()
        survey.question(SurveyRadioFragment::class.java)
        host.clickText("Puas")
        // Going back keeps the answer typed before.
        survey.navTop(R.id.surveyNavHost).find(R.id.ivBack).performClick()
        val text = survey.question(SurveyInputTextFragment::class.java)
        // The answer typed before must come back after going back from the radio question.
        host.waitFor("the typed answer") { (text.find(R.id.edAnswer) as TextView).text.toString() == "Pelayanan cepat" }
        survey.next()
        // The radio question comes up again, and next is pressed without choosing an option a
        // second time.
        survey.question(SurveyRadioFragment::class.java)
        survey.next()
        survey.question(SurveyMultipleChoiceFragment::class.java)
        // Both options are picked on the multiple-choice question.
        host.clickText("Vitamin")
        host.clickText("Analgesik")
        survey.next()
        val image = survey.question(SurveyImageFragment::class.java)
        // The last question offers to finish the survey rather than go on.
        assertEquals(survey.getString(R.string.survey_done), (image.find(R.id.tvButton) as TextView).text.toString())
        host.waitFor("the image choices") {
            // A tap made while the question is still being shown may not open the sheet; tap again then.
            if (ShadowDialog.getShownDialogs().none { it.isShowing }) image.find(R.id.cvAddImage).performClick()
            host.shownTexts().contains("Buka kamera")
        }
        // takePhoto supplies the camera's picture. The wait ends once the image list holds exactly
        // one item.
        host.clickText("Buka kamera")
        takePhoto(survey)
        host.waitFor("the photo") { (image.find(R.id.rvImage) as RecyclerView).adapter?.itemCount == 1 }
        survey.next()

        // Next on the last question leads to SaveSurveyFragment, whose close button returns to the
        // list.
        host.waitFor("the end of the survey") { survey.navTop(R.id.surveyNavHost) is SaveSurveyFragment }
        survey.navTop(R.id.surveyNavHost).find(R.id.btnClose).performClick()
        // A GONE badge marks the survey as completed.
        host.waitFor("the survey completed") { survey.badge()?.visibility == View.GONE }

        // The answers are kept for the visit: opening the survey again shows them.
        host.clickText("Survei Kepuasan Pelanggan")
        val again = survey.question(SurveyInputTextFragment::class.java)
        host.waitFor("the saved answer") { (again.find(R.id.edAnswer) as TextView).text.toString() == "Pelayanan cepat" }
    }

    @Test
    fun aPastVisitsSurveyShowsTheAnswersTheServerKeepsReadOnly() {
        // Yesterday's visit sent its answers; the server keeps them with the call plan.
        AppHost.server.updateCallPlan(
            1000,
            "surveyResponses" to listOf(
                mapOf(
                    "questionTitle" to "Apa masukan Anda untuk layanan kami?",
                    "question" to mapOf("id" to 11, "type" to "OPEN_ENDED_TEXT", "survey" to mapOf("id" to 1)),
                    "answers" to listOf(mapOf("answerTitle" to "Pelayanan ramah", "answerOpted" to null, "_id" to 9001)),
                    "fileUris" to listOf<Any>(), "answeredAt" to "@today-1T09:20", "surveyChecksum" to null,
                ),
            ),
        )
        // CallPlanScreens handles the log-in, the taps and the history date picking for this test.
        val s = CallPlanScreens(host)
        s.logIn().findViewById<View>(R.id.tvRecentActivitySeeMore).performClick()
        host.waitFor("the history") { it is VisitActivity && s.destination() == R.id.historyFragment }
        // The server's today minus one day, which is the day the seeded answer carries.
        s.pickHistoryDate(AppHost.server.today.minusDays(1))
        // The header still starts with "Riwayat " but must no longer be today's title, which shows
        // the list has switched to the picked date.
        host.waitFor("yesterday's visit") { s.shows("Riwayat ") && !s.shows("Riwayat Hari Ini") }
        s.tapRow(R.id.rvCustomer)
        s.tap(R.id.btnCheckIn)
        host.waitFor("the visit's check-in") { it.findViewById<View>(R.id.rlSurveyData)?.isShown == true }
        s.tap(R.id.rlSurveyData)
        val survey = host.waitFor("the visit's survey") { it is SurveyActivity && host.shownTexts().contains("Survei Kepuasan Pelanggan") } as SurveyActivity
        host.clickText("Survei Kepuasan Pelanggan")
        // The kept answer must show on the read-only question fragment.
        host.waitFor("the kept answer") { survey.navTop(R.id.surveyNavHost) is SurveyReadOnlyFragment && "Pelayanan ramah" in host.shownTexts() }
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            AppHost.server
        }
    }
}
