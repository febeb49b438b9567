/*
 * Tests DataBaseHandlerQuestion on the Robolectric application. The first open loads the bundled
 * questions: three in category "1" and two in "2". insertQuestions adds rows in order until one
 * fails and keeps those already added. deleteQuestions reports whether any row went. Dropping the
 * database and opening a new handler brings the bundled rows back.
 */
package com.lanladex.marathienglishdictionarytranslator.marathidictionary.activity.quizDB;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import com.lanladex.marathienglishdictionarytranslator.marathidictionary.model.QuestionDataModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class DataBaseHandlerQuestionTest {

    public DataBaseHandlerQuestion quiz;

    @Before
    public void setUp() {
        quiz = new DataBaseHandlerQuestion(RuntimeEnvironment.getApplication());
    }

    /**
     * Counts one category's rows and closes the cursor, so no cursor stays open.
     */
    public int count(String category) {
        Cursor cursor = quiz.getAllQuestions(category);
        int count = cursor.getCount();
        cursor.close();
        return count;
    }

    /**
     * Builds questions in category "2" with the given ques_id values, all sharing the same
     * question text and choices.
     */
    public static ArrayList<QuestionDataModel> questions(String... ids) {
        ArrayList<QuestionDataModel> list = new ArrayList<>();
        for (String id : ids) {
            list.add(new QuestionDataModel(id, "2", "moon", "चंद्र", "सूर्य", "नदी", "घर"));
        }
        return list;
    }

    @Test
    public void theFirstOpenCopiesTheQuestions() {
        Cursor cursor = quiz.getAllQuestions("2");
        // The bundled data has two category-"2" questions, and the first one's question is सूर्य
        // with "sun" as answer A.
        assertEquals(2, cursor.getCount());
        cursor.moveToFirst();
        assertEquals("सूर्य", cursor.getString(cursor.getColumnIndex(DataBaseHandlerQuestion.KEY_QUESTION)));
        assertEquals("sun", cursor.getString(cursor.getColumnIndex(DataBaseHandlerQuestion.KEY_ANS_A)));
        cursor.close();
        assertEquals(3, count("1"));
    }

    @Test
    public void insertAddsRowsAndStopsAtAFailedOne() {
        assertTrue(quiz.insertQuestions(questions("6", "7")));
        // The two new ids raise category "2" from 2 to 4.
        assertEquals(4, count("2"));
        // ques_id is unique: "8" goes in, "1" fails and "9" is not tried
        assertFalse(quiz.insertQuestions(questions("8", "1", "9")));
        // The row added before the failure stays, so the count is 4 + 1 = 5.
        assertEquals(5, count("2"));
    }

    @Test
    public void deleteReportsWhetherRowsWentAndDropBringsBackTheAsset() {
        // The first delete removes rows and returns true; the second finds none and returns false.
        assertTrue(quiz.deleteQuestions());
        assertFalse(quiz.deleteQuestions());
        assertEquals(0, count("1"));

        // The handle is closed before the file is dropped.
        quiz.closebd();
        assertTrue(quiz.dropDatabse());
        quiz = new DataBaseHandlerQuestion(RuntimeEnvironment.getApplication());
        // A new handler on the dropped database loads the bundled questions again, so category "1"
        // is back to three.
        quiz.opendb();
        assertEquals(3, count("1"));
    }
}
