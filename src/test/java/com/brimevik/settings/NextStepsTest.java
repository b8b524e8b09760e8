/*
 * Walks the Next Steps list from the Account tab and the identity check it leads to. Each identity
 * test opens the step through openStep. Then challenge submits the prefilled form with a date of
 * birth and returns the follow-up questions screen, and answer or choose pick radio buttons on it
 * by position. Results are checked through the toast, the stored account flags and the body last
 * sent to the questions endpoint.
 */
package com.brimevik.settings;

import static com.brimevik.AppJourney.*;
import static com.brimevik.settings.SettingsSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brimevik.R;
import com.brimevik.appdata.AppData;
import com.brimevik.view.activity.MainActivity;
import com.brimevik.view.fragments.settings.NextStepsActionsFragment;
import com.brimevik.view.fragments.settings.NextStepsFragment;
import com.brimevik.view.fragments.settings.Que_Ans_Form;
import com.brimevik.view.fragments.settings.VerifyIdentity;
import com.brimevik.view.fragments.wallet.AddCheckingAccountFragment;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Following the next steps and verifying the identity, with the follow-up questions answered right or wrong. */
@RunWith(RobolectricTestRunner.class)
public class NextStepsTest {

    /**
     * Starts the server and logs in through openSettings, opens Next Steps and taps the row whose
     * text is step.
     */
    private MainActivity openStep(String step) throws Exception {
        MainActivity main = openSettings();
        tapTile(main, R.string.IDS_NEXT_STEPS);
        assertTrue(screen(main) instanceof NextStepsFragment);
        tapRow(main, R.id.lv, step);
        return main;
    }

    @Test
    public void aPendingStepOpensTheScreenThatFinishesIt() throws Exception {
        MainActivity main = openStep("Add a Personalized Debit Card");
        assertTrue(screen(main) instanceof NextStepsActionsFragment);
        assertEquals(AppData.NEXT_STEP_URL, loadedUrl(main, R.id.webViewChart));
    }

    @Test
    public void theCheckingAccountStepOpensItsFormOnce() throws Exception {
        server();
        // The incomplete step is appended between starting the server and logging in, so it is
        // already in the list the Next Steps screen shows. openSettings is not used here because
        // it would call server() again.
        account("shell").getJSONObject("nextSteps").getJSONArray("profileStatusItems")
                .put(new JSONObject().put("id", "5").put("contentKey", "IDS_ATTACH_USCHECKING_ACC").put("isComplete", false));
        MainActivity main = logInAndOpenTab(R.id.layout_account);
        tapTile(main, R.string.IDS_NEXT_STEPS);
        // Counted after Next Steps is shown, so the row tap must add exactly one entry; a form
        // pushed twice would give entries + 2.
        int entries = main.getSupportFragmentManager().getBackStackEntryCount();
        tapRow(main, R.id.lv, "Attach a US Checking/Savings Account");
        assertTrue(screen(main) instanceof AddCheckingAccountFragment);
        assertEquals(entries + 1, main.getSupportFragmentManager().getBackStackEntryCount());
    }

    /** Opens the identity check (the form comes filled from the server), gives the date of birth and sends it. */
    private Fragment challenge(MainActivity main) {
        Fragment form = screen(main);
        assertTrue(form instanceof VerifyIdentity);
        // The last name comes filled from the server; every | is removed so only the field's own
        // characters are compared.
        assertEquals("Miller", texts(form.getView().findViewById(R.id.et_lastname)).replace("|", ""));
        click(form, R.id.et_dob);
        pickDate(1990, 6, 4);
        click(form, R.id.btn_verfity_identity);
        Fragment questions = screen(main);
        assertTrue(questions instanceof Que_Ans_Form);
        return questions;
    }

    private void choose(MainActivity main, Fragment questions, int question, String answer) {
        layout(main);
        RecyclerView list = questions.getView().findViewById(R.id.rv_que_ans);
        // question is a child position in the recycler view, so layout must run first for the rows
        // to exist.
        RadioGroup choices = list.getChildAt(question).findViewById(R.id.rg_ans);
        row(choices, answer).performClick();
    }

    /** Chooses the given answer to each question, in order, and submits. */
    private void answer(MainActivity main, Fragment questions, String... answers) {
        for (int i = 0; i < answers.length; i++) {
            choose(main, questions, i, answers[i]);
        }
        click(questions, R.id.btn_submit);
    }

    @Test
    public void verifiesTheIdentityAfterTheFollowUpQuestions() throws Exception {
        MainActivity main = openStep("Verify Identity");
        answer(main, challenge(main), "Main St", "Springfield");
        assertEquals("Your Identity Successfully Verified", toast());
        assertTrue(account("settings").getJSONObject("identity").getBoolean("verified"));
        // The identity step is the first item of the seeded list, so index 0 must now be complete.
        assertTrue(account("shell").getJSONObject("nextSteps").getJSONArray("profileStatusItems").getJSONObject(0).getBoolean("isComplete"));
        // The question texts are sent back in order, the first as questionType1 and the second as
        // questionType2.
        JSONObject body = lastBody("USOnlyCustomerKYCQuestionAnswer/");
        assertEquals("Which of these streets have you lived on?", body.getString("questionType1"));
        assertEquals("Which of these cities have you lived in?", body.getString("questionType2"));
    }

    @Test
    public void aWrongAnswerLeavesTheIdentityUnverified() throws Exception {
        MainActivity main = openStep("Verify Identity");
        answer(main, challenge(main), "Oak Ave", "Springfield");
        assertEquals("The answers do not match our records.", toast());
        assertTrue(!account("settings").getJSONObject("identity").getBoolean("verified"));
    }

    @Test
    public void aChangedAnswerReplacesTheEarlierOne() throws Exception {
        MainActivity main = openStep("Verify Identity");
        Fragment questions = challenge(main);
        // Question 1 is answered first and question 0 gets a wrong answer. answer then picks Main
        // St for question 0, so success shows that the later choice replaced Oak Ave.
        choose(main, questions, 1, "Springfield");
        choose(main, questions, 0, "Oak Ave");
        answer(main, questions, "Main St");
        assertEquals("Your Identity Successfully Verified", toast());
    }

    @Test
    public void detailsThatDoNotMatchAreRefused() throws Exception {
        MainActivity main = openStep("Verify Identity");
        Fragment form = screen(main);
        // Only the social security number is changed from the prefilled details, so the refusal
        // comes from that field and the form stays open.
        type(form, R.id.et_ssn, "987-65-4321");
        click(form, R.id.btn_verfity_identity);
        assertEquals("The details do not match our records.", toast());
        assertTrue(screen(main) instanceof VerifyIdentity);
    }

    @Test
    public void theDateOfBirthFilledFromTheServerIsSent() throws Exception {
        MainActivity main = openStep("Verify Identity");
        // No date is picked here: the date of birth the server filled in must be sent as month 07
        // and year 1990.
        click(screen(main), R.id.btn_verfity_identity);
        assertTrue(screen(main) instanceof Que_Ans_Form);
        assertTrue(calls().contains("dobMonth=07&dobYear=1990"));
    }
}
