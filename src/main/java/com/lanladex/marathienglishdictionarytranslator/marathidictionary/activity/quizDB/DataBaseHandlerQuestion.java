/*
 * Gives access to a prebuilt SQLite quiz database, MarQuiz, whose Question table ships as an app
 * asset. The first call to getReadableDatabase or getWritableDatabase while the file is absent
 * lets SQLiteOpenHelper create an empty file; copyDataBase then closes that connection and
 * overwrites the file with the asset before the helper reopens it. insertQuestions,
 * deleteQuestions and getAllQuestions add, clear and query rows by cat_id on top of that copy.
 * onCreate and onUpgrade do nothing, so the schema comes only from the asset file.
 */
package com.lanladex.marathienglishdictionarytranslator.marathidictionary.activity.quizDB;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;

import com.lanladex.marathienglishdictionarytranslator.marathidictionary.model.QuestionDataModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class DataBaseHandlerQuestion extends SQLiteOpenHelper {

    public static String DB_PATH;
    public static final String dbName = "MarQuiz";
    public static final int dbVersion = 1;
    public File dbFile;
    public Context context;


    public static final String KEY_DOCID = "Id";
    public static final String KEY_QUESID = "ques_id";
    public static final String KEY_CATID = "cat_id";
    public static final String TABLE_NAME = "Question";
    public static final String KEY_QUESTION = "question";
    public static final String KEY_ANS_A = "ans_a";
    public static final String KEY_ANS_B = "ans_b";
    public static final String KEY_ANS_C = "ans_c";
    public static final String KEY_ANS_D = "ans_d";

    public DataBaseHandlerQuestion(Context context) {
        super(context, dbName, null, dbVersion);
        this.context = context;
        // DB_PATH is static and reset by every construction; the existence check on dbFile works
        // only while this directory matches where SQLiteOpenHelper stores dbName.
        DB_PATH = context.getApplicationInfo().dataDir + "/databases";
        this.dbFile = new File(DB_PATH, dbName);

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    /**
     * Any call that opens the database also triggers the first-run asset copy.
     */
    public void opendb() {
        this.getReadableDatabase();
    }

    public void closebd() {
        this.close();
    }

    /**
     * The target path comes from the helper's own open connection, so the copy lands exactly on
     * the file the helper will reopen.
     */
    private void copyDataBase(String path) throws IOException {
        // The empty database that the caller just opened is closed first: an open connection
        // keeps its cached empty schema after the file is overwritten.
        this.close();
        InputStream myinput = this.context
                .getAssets().open("database/" + dbName);
        // Append mode is false, so the empty file is truncated rather than extended.
        FileOutputStream fileOutputStream = new FileOutputStream(path, false);
        byte[] buffer = new byte[1024];
        int length;
        try {
            // The asset is streamed in 1024-byte chunks until read returns -1 at its end.
            while ((length = myinput.read(buffer)) > 0) {
                fileOutputStream.write(buffer, 0, length);
            }
            fileOutputStream.flush();
            fileOutputStream.close();
            myinput.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public synchronized SQLiteDatabase getWritableDatabase() {
        // The super call creates an empty file first so its path exists; the copy then overwrites
        // it, since onCreate adds no tables, and the return opens the copy.
        if (!dbFile.exists()) {
            try {
                copyDataBase(super.getWritableDatabase().getPath());
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return super.getWritableDatabase();
    }

    /**
     * Keeps connections out of write-ahead logging on API 16 and later.
     */
    @Override
    public void onOpen(SQLiteDatabase db) {
        super.onOpen(db);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            db.disableWriteAheadLogging();
        }
    }

    @Override
    public synchronized SQLiteDatabase getReadableDatabase() {
        if (!dbFile.exists()) {
            try {
                copyDataBase(super.getReadableDatabase().getPath());
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return super.getReadableDatabase();

    }

    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    /**
     * Inserts one row per list item; insert returns -1 on failure, which stops the loop, closes
     * the database and returns false while earlier rows stay, since no transaction wraps the loop.
     * An empty list inserts nothing and returns true.
     */
    public boolean insertQuestions(ArrayList<QuestionDataModel> data_queslist) {

        final SQLiteDatabase db = this.getWritableDatabase();
        for (int i = 0; i < data_queslist.size(); i++) {
            ContentValues values = new ContentValues();
            values.put(KEY_QUESID, data_queslist.get(i).getQus_id());
            values.put(KEY_CATID, data_queslist.get(i).getCat_id());
            values.put(KEY_QUESTION, data_queslist.get(i).getQuestion());
            values.put(KEY_ANS_A, data_queslist.get(i).getAns_a());
            values.put(KEY_ANS_B, data_queslist.get(i).getAns_b());
            values.put(KEY_ANS_C, data_queslist.get(i).getAns_c());
            values.put(KEY_ANS_D, data_queslist.get(i).getAns_d());
            long a = db.insert(TABLE_NAME, null, values);
            if (a < 0) {
                db.close();
                return false;
            }

        }

        db.close();
        return true;
    }


    /**
     * Deletes every row in Question and returns true only if at least one row was removed, so an
     * already empty table gives false.
     */
    public boolean deleteQuestions() {
        boolean result = false;
        SQLiteDatabase db = this.getWritableDatabase();
        int a = db.delete(TABLE_NAME, null, null);

        db.close();

        if (a != 0) {

            result = true;

        }

        return result;

    }

    /**
     * Returns an open Cursor over the rows whose cat_id equals id; the caller must close it, and
     * the database is left open for it.
     */
    public Cursor getAllQuestions(String id) {

        SQLiteDatabase db = this.getReadableDatabase();

        String sql = KEY_CATID + " == ?";
        return db.query(TABLE_NAME, new String[]{KEY_DOCID, KEY_QUESID, KEY_CATID, KEY_QUESTION, KEY_ANS_A, KEY_ANS_B, KEY_ANS_C, KEY_ANS_D}, sql, new String[]{String.valueOf(id)}, null, null, null);
    }

    /**
     * After the file is deleted, the next database access finds dbFile missing and copies the
     * asset again.
     */
    public boolean dropDatabse() {
        boolean result = context.deleteDatabase(dbName);
        return result;
    }
}
