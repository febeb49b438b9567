/*
 * Serves a dictionary app from a prebuilt SQLite file bundled in the assets. createDataBase copies
 * that file into the app's databases directory when it cannot be opened there, and openDataBase or
 * openDB then opens it read-write into the shared field db, which the query methods use. Because
 * most methods read db directly, a caller must open it first. GetMeaningsByEngWord and
 * GetMeaningsByHinWord open and close it themselves, and GetAllMeaningsByWord closes it when done,
 * so the next query needs openDB again. Rows are mapped onto GetSetClass, SearchWord or WordOfDay
 * objects, and lookups, favourites and history live in tables such as tbl_thesaurus, Dictionary,
 * wordofday, his_table and fav_table.
 */
package com.lanladex.marathienglishdictionarytranslator.marathidictionary.activity;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.widget.Toast;

import com.lanladex.marathienglishdictionarytranslator.marathidictionary.activity.model.WordOfDay;
import com.lanladex.marathienglishdictionarytranslator.marathidictionary.model.SearchWord;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Locale;

public class Database extends SQLiteOpenHelper {

	// Database directory of the application, with its trailing separator; DB_NAME is appended.
	public String DB_PATH;
	/**
	 * Serves as the asset name copied from, the file name under DB_PATH, and the name handed to
	 * SQLiteOpenHelper, so the file getReadableDatabase creates is the one the copy overwrites.
	 */
	public static String DB_NAME = "mrthi.db";
	public static final String TABLE_NAME = "tbl_thesaurus";
	public static final GetSetClass getSetClass = null;
	public static final String FAVOURITE = "favourite";

	/**
	 * Connection used by most query methods; it stays null until openDataBase runs, and InsertFav
	 * and favDelete replace it with the helper's writable connection.
	 */
	public SQLiteDatabase db;

	public final Context context;

	/**
	 * Key column of tbl_thesaurus, read by getSingleWordId.
	 */
	public static final String ID = "_id";

	public static final String HISTORY = "history";
	public static final String HIS_ID = "his_id";
	public static final String HIS_EnWORD = "his_enWord";
	public static final String HIS_HinWORD = "his_hWord";
	/**
	 * Column names of tbl_thesaurus: GetMeaningsByEngWord reads word and meanings, and
	 * GetMeaningsByHinWord reads trans_hindi and meanings_hindi, each alongside favourite.
	 */
	public static final String ENG_WORD = "word";
	public static final String HIN_WORD = "trans_hindi";
	public static final String ENG_MEANING = "meanings";
	public static final String HIN_MEANING = "meanings_hindi";

	public static final String FAV_TABLE = "fav_table";

	/**
	 * Columns of fav_table written by InsertFav; favDelete matches rows on FAV_ID.
	 */
	public static final String FAV_ID = "Favid";
	public static final String FAV_Fav = "fav_Fav";
	public static final String FAV_EnWORD = "fav_enWord";
	public static final String FAV_HinWORD = "fav_hWord";

	public static final String HIS_TABLE = "his_table";

	public static final String ENG_TABLE = "eng_table";

	public static final String HIN_TABLE = "hin_table";

	/**
	 * Word columns of eng_table and hin_table, read by the prefix searches.
	 */
	public static final String ENG_WORD1 = "englishword";

	public static final String HIN_WORD1 = "hindiword";

	/**
	 * Both tables name their key column id, so the two constants hold the same value.
	 */
	public static final String ID_ENG = "id";
	public static final String ID_HIN = "id";
	/**
	 * Set by GetNewWordId and not reset there, so a lookup that finds no row returns the Id of the
	 * previous successful lookup, or 0 before any.
	 */
	public int newWordId;

	public Database(Context context) {
		// The version is fixed at 1; with onCreate and onUpgrade empty, the helper does not build
		// or migrate the schema itself.
		super(context, DB_NAME, null, 1);
		this.context = context;
		// Matches the directory in which SQLiteOpenHelper places DB_NAME by default, so
		// checkDataBase, copyDataBase and openDataBase address the file that getReadableDatabase
		// creates.
		DB_PATH = context.getApplicationInfo().dataDir + "/databases/";
	}

	/**
	 * Copies the bundled database from the assets unless it already exists.
	 * 
	 * @return true if the database already existed
	 **/
	public boolean createDataBase() throws IOException {
		boolean dbExist = checkDataBase();

		if (dbExist) {
			// do nothing - database already exist
		} else {

			// creates an empty database in the default system path before
			// copying
			this.getReadableDatabase();

			// The getReadableDatabase call just above creates the databases directory and an empty
			// file; without it, the FileOutputStream in copyDataBase would have no directory to
			// write into on first run.
			try {
				copyDataBase();
			} catch (IOException e) {
				// Rethrown as an Error, so callers catching IOException or Exception do not
				// intercept a failed copy.
				throw new Error("Error copying database");
			}
		}
		// True means the file was left as it was; false means it has just been copied, as on first
		// launch.
		return dbExist;
	}

	/**
	 * Check if the database already exist to avoid re-copying the file each
	 * time you open the application.
	 * 
	 * @return true if it exists, false if it doesn't
	 */
	private boolean checkDataBase() {
		SQLiteDatabase checkDB = null;
		try {
			String myPath = DB_PATH + DB_NAME;
			// Opening without the create flag throws SQLiteException when the file is absent, and
			// that failure is the "does not exist" signal.
			checkDB = SQLiteDatabase.openDatabase(myPath, null,
					SQLiteDatabase.OPEN_READWRITE);
		} catch (SQLiteException e) {
			// database doesn't exist yet.
		}
		if (checkDB != null) {
			// The handle was opened only to test for the file, so it is closed at once.
			checkDB.close();
		}
		return checkDB != null ? true : false;
	}

	/**
	 * Copies the database from the assets folder to DB_PATH + DB_NAME by
	 * transferring the byte stream.
	 * */
	private void copyDataBase() throws IOException {
		// Open your local db as the input stream
		InputStream myInput = context.getAssets().open(DB_NAME);
		// Path of the copied database file
		String outFileName = DB_PATH + DB_NAME;
		// Open the target file as the output stream
		OutputStream myOutput = new FileOutputStream(outFileName);
		// transfer bytes from the inputfile to the outputfile
		byte[] buffer = new byte[1024];
		int length;
		// read returns -1 at end of stream; writing just length bytes keeps a short final chunk,
		// say 300 of the 1024, from carrying stale bytes from the previous pass.
		while ((length = myInput.read(buffer)) > 0) {
			myOutput.write(buffer, 0, length);
		}
		// Close the streams
		myOutput.flush();
		myOutput.close();
		myInput.close();
	}

	/**
	 * Returns the open cursor of wordofday rows whose id_word equals id; the caller positions and
	 * closes it.
	 */
	public Cursor SingleWord(int id) {
		String sql = "SELECT * FROM wordofday where id_word=" + id;
		Cursor cursor = db.rawQuery(sql, null);
		return cursor;
	}

	/**
	 * Open cursor over every wordofday row; closing it is up to the caller.
	 */
	public Cursor WordOfTheDay() {
		String sql = "SELECT * FROM wordofday;";
		Cursor cursor = db.rawQuery(sql, null);
		return cursor;
	}

	/**
	 * Builds one GetSetClass per favourite wordofday row (fav_word = 1), carrying only eng_word
	 * and fav_word. It returns an empty list when there are none and closes the cursor on both
	 * branches.
	 */
	public ArrayList<GetSetClass> FavWordOfTheDay() {
		Cursor cursor;
		String eng_word;
		String sql = "SELECT * FROM wordofday where fav_word=1;";
		ArrayList<GetSetClass> engwords = new ArrayList<GetSetClass>();

		cursor = db.rawQuery(sql, null);

		if (cursor.moveToFirst()) {
			do {
				GetSetClass wod = new GetSetClass();

				eng_word = cursor.getString(cursor.getColumnIndex("eng_word"));
				int fav_word = cursor.getInt(cursor.getColumnIndex("fav_word"));
				wod.setEngWord(eng_word);
				wod.setFavourite(fav_word);
				engwords.add(wod);

			}

			while (cursor.moveToNext());
			cursor.close();
		} else {
			cursor.close();
		}
		return engwords;
	}

	/**
	 * Same favourite rows as FavWordOfTheDay, but as an open cursor the caller must close.
	 */
	public Cursor FavWordOfTheDay1() {
		String sql = "SELECT * FROM wordofday where fav_word=1;";
		Cursor cursor = db.rawQuery(sql, null);
		return cursor;
	}

	/**
	 * Inserts positionally: the first column gets null, then wordId as text, the word, its
	 * synonyms and the date, and the last column 0 so the entry starts as not favourite. Any
	 * failure is only printed, so callers cannot tell whether the row was added.
	 */
	public void WordOfDay(int wordId, String engword, String eng_synonyms,
			String date_word) {
		try {
			String sql = "INSERT INTO wordofday VALUES(null ,?,?,?,?,0);";
			db.execSQL(sql, new Object[] { String.valueOf(wordId), engword,
					eng_synonyms, date_word });
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Sets the favourite flag on every wordofday row for one dictionary word; for id 12 and
	 * fav_word 1 the statement is UPDATE wordofday SET fav_word = 1 WHERE id_word = 12. Errors are
	 * printed, not thrown.
	 */
	public void WordOfTheDayFav(int id, int fav_word) {
		try {
			String sql = "UPDATE wordofday SET fav_word = " + fav_word
					+ " WHERE id_word = ";
			db.execSQL(sql + id);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Each call opens a new connection on the copied file and stores it in db; createDataBase must
	 * have run first so the file exists.
	 */
	public void openDataBase() throws SQLException {
		db = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null,
				SQLiteDatabase.OPEN_READWRITE);
	}

	/**
	 * After this, db refers to a closed connection until openDataBase or openDB runs again.
	 */
	public void closeDB() {
		db.close();
	}

	/**
	 * Same as openDataBase, except that a java.sql.SQLException is shown to the user as a long
	 * toast instead of propagating.
	 */
	public void openDB() {
		try {
			openDataBase();
		} catch (SQLException sqle) {
			Toast.makeText(context, "Data Base are not opened" + sqle,
					Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Left empty because the schema and data come from the copied asset file.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/**
	 * Collects the _id of every tbl_thesaurus row whose word equals the argument exactly. Each
	 * GetSetClass carries only that id, and the list is empty when nothing matches.
	 */
	public ArrayList<GetSetClass> getSingleWordId(String word) {
		ArrayList<GetSetClass> engwords = new ArrayList<GetSetClass>();
		Cursor cursor;
		cursor = db.rawQuery("Select * FROM " + TABLE_NAME + " where word=?",
				new String[] { String.valueOf(word) });
		if (cursor.moveToFirst()) {
			do {
				GetSetClass wod = new GetSetClass();

				wod.setId(cursor.getInt(cursor.getColumnIndex(ID)));
				engwords.add(wod);
			}

			while (cursor.moveToNext());
		} else {
			cursor.close();
		}
		return engwords;
	}

	/**
	 * Returns the word of the tbl_thesaurus row with this _id. The row must exist: on an empty
	 * result the cursor stays before the first row and getString throws.
	 */
	public String GetSingleEngWord(int id) {
		String word;
		Cursor cursor;
		String sql = "Select word FROM tbl_thesaurus WHERE _id ='" + id + "'";
		cursor = db.rawQuery(sql, null);
		cursor.moveToFirst();
		word = cursor.getString(cursor.getColumnIndex("word"));
		cursor.close();
		return word;
	}

	/**
	 * Reads every Dictionary row into a GetSetClass with Id, English and, in the engMeaning field,
	 * the Hindi column.
	 */
	public ArrayList<GetSetClass> getAllWordsDay() {

		ArrayList<GetSetClass> wordDay = new ArrayList<GetSetClass>();
		Cursor cursor;
		cursor = db.rawQuery("Select * FROM Dictionary", null);
		if (cursor.moveToFirst()) {
			do {
				GetSetClass wod = new GetSetClass();
				wod.setId(cursor.getInt(cursor.getColumnIndex("Id")));
				wod.setEngWord((cursor.getString(cursor
						.getColumnIndex("English"))));
				wod.setEngMeaning((cursor.getString(cursor
						.getColumnIndex("Hindi"))));
				wordDay.add(wod);
			}

			while (cursor.moveToNext());
		} else {
			cursor.close();
		}
		return wordDay;

	}

	/**
	 * Open cursor over Dictionary rows flagged fav=1, or null when the query throws; the caller
	 * must handle both.
	 */
	public Cursor getFavouriteWordsFB() {
		Cursor cursor = null;

		try {
			cursor = db.rawQuery("Select * FROM Dictionary where fav=1", null);
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		return cursor;

	}

	/**
	 * Open cursor over all history rows, or null if the query throws.
	 */
	public Cursor getHistoryFB() {
		Cursor cursor = null;

		try {
			cursor = db.rawQuery("Select * FROM " + HIS_TABLE, null);
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		return cursor;

	}

	/**
	 * Maps every his_table row to a GetSetClass holding his_id, the English word and the Hindi
	 * word.
	 */
	public ArrayList<GetSetClass> getHistory() {

		ArrayList<GetSetClass> history = new ArrayList<GetSetClass>();
		Cursor cursor;
		cursor = db.rawQuery("Select * FROM " + HIS_TABLE, null);
		if (cursor.moveToFirst()) {
			do {
				GetSetClass his = new GetSetClass();
				his.setId(cursor.getInt(cursor.getColumnIndex(HIS_ID)));
				his.setEngWord(
						(cursor.getString(cursor.getColumnIndex(HIS_EnWORD))));
				his.setHinWord(
						(cursor.getString(cursor.getColumnIndex(HIS_HinWORD))));
				history.add(his);
			}

			while (cursor.moveToNext());
			cursor.close();
		} else {
			cursor.close();
		}
		return history;

	}

	public ArrayList<GetSetClass> getHistory(String his_Word) {

		ArrayList<GetSetClass> history = new ArrayList<GetSetClass>();
		Cursor cursor;
		// Only the three history columns are selected. The input is not lower-cased here, but
		// SQLite LIKE ignores ASCII case by default, and a % or _ in the argument also acts as a
		// wildcard.
		String select = "Select his_id,his_enWord,his_hWord FROM " + HIS_TABLE
				+ " WHERE " + HIS_EnWORD + " LIKE ?";
		// A prefix match: "run" matches "run", "runner" and "run away".
		cursor = db.rawQuery(select, new String[] { his_Word + "%" });
		if (cursor.moveToFirst()) {
			do {
				GetSetClass his = new GetSetClass();
				his.setId(cursor.getInt(cursor.getColumnIndex(HIS_ID)));
				his.setEngWord(
						(cursor.getString(cursor.getColumnIndex(HIS_EnWORD))));
				his.setHinWord(
						(cursor.getString(cursor.getColumnIndex(HIS_HinWORD))));
				history.add(his);
			}

			while (cursor.moveToNext());
		} else {
			cursor.close();
		}
		return history;

	}

	/**
	 * Same mapping as getAllWordsDay, limited to rows with Fav=1 and also carrying the Fav value.
	 */
	public ArrayList<GetSetClass> getFavouriteWords() {

		ArrayList<GetSetClass> fWords = new ArrayList<GetSetClass>();
		Cursor cursor;
		cursor = db.rawQuery("Select * FROM Dictionary where Fav=1", null);
		if (cursor.moveToFirst()) {
			do {
				GetSetClass wod = new GetSetClass();
				wod.setId(cursor.getInt(cursor.getColumnIndex("Id")));
				wod.setEngWord((cursor.getString(cursor
						.getColumnIndex("English"))));
				wod.setEngMeaning((cursor.getString(cursor
						.getColumnIndex("Hindi"))));
				wod.setFavourite(cursor.getInt(cursor
						.getColumnIndex("Fav")));
				fWords.add(wod);
			}

			while (cursor.moveToNext());
		} else {
			cursor.close();
		}
		return fWords;

	}

	/**
	 * Removes every history row.
	 */
	public void ClearHis() {
		String Query = "DELETE  FROM his_table";
		db.execSQL(Query);
	}

	/**
	 * Removes the history entry with this his_id; for 7 the statement is DELETE FROM his_table
	 * WHERE his_id=7.
	 */
	public void SingleClearHis(int hisId) {
		String Query = "DELETE FROM his_table WHERE his_id=";
		db.execSQL(Query + hisId);
	}

	/**
	 * Fills the three his_table columns positionally with the id, hWord and the literal 'h'. A
	 * null hWord passes through String.valueOf and is stored as the text "null".
	 */
	public void InsertHis(int id, String hWord) {
		String sql = "INSERT INTO his_table VALUES(?,?,'h');";
		db.execSQL(sql, new Object[] { String.valueOf(id),
				String.valueOf(hWord) });
	}

	/**
	 * Reassigns db to the helper's writable connection before inserting. It returns the new row
	 * id, or -1 when SQLiteDatabase.insert fails.
	 */
	public long InsertFav(int FavId, int fav, String word, String hword) {
		db = this.getWritableDatabase();

		ContentValues values = new ContentValues();
		values.put(FAV_ID, FavId);
		values.put(FAV_EnWORD, word);
		values.put(FAV_HinWORD, hword);
		values.put(FAV_Fav, fav);

		// Inserting new Row
		long ab = db.insert(FAV_TABLE, null, values);
		return ab;
	}

	/**
	 * Uses the helper's writable connection and deletes every fav_table row whose Favid equals the
	 * argument; a call that matches no row is not an error.
	 */
	public void favDelete(int Favid) {
		db = this.getWritableDatabase();
		db.delete(FAV_TABLE, FAV_ID + "= ?",
				new String[] { String.valueOf(Favid) });
	}

	/**
	 * Reads the favourite flag of the tbl_thesaurus row with this _id; as with GetSingleEngWord,
	 * the row must exist or the read throws.
	 */
	public int WordDetailsFav(int id) {
		String sql = "SELECT FAVOURITE FROM tbl_thesaurus where _id=" + id;
		Cursor cursor;
		int fav;
		cursor = db.rawQuery(sql, null);
		cursor.moveToFirst();
		fav = cursor.getInt(cursor.getColumnIndex("favourite"));
		cursor.close();
		return fav;
	}

	/**
	 * Adds a Dictionary row positionally: null in the first column, the English word, its meaning,
	 * and 0 in the last column so it starts as not favourite. Errors are printed only.
	 */
	public void AddNewWord(String word, String meaning) {
		try {
			String sql = "INSERT INTO Dictionary VALUES(null,?,?,0)";
			db.execSQL(sql, new Object[] { word, meaning });
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Returns the English value of the last Dictionary row that matches word exactly, so callers
	 * can test whether a word was added. With no match or on error, the initial empty result is
	 * returned.
	 */
	public String GetAddedWord(String word) {
		String result = "";
		Cursor cursor;
		try {
			String sql = "SELECT * FROM Dictionary WHERE English= ?";
			cursor = db.rawQuery(sql, new String[] { word });
			if (cursor.moveToFirst()) {
				do {
					result = cursor.getString(cursor.getColumnIndex("English"));
				}

				while (cursor.moveToNext());
			} else {
				cursor.close();
			}

		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return result;
	}

	/**
	 * Looks up the Id of the Dictionary row whose English equals word, keeping the last one when
	 * several match, and returns it through the newWordId field.
	 */
	public int GetNewWordId(String word) {

		Cursor cursor;

		try {
			String sql = "SELECT * FROM Dictionary WHERE English= ?";
			cursor = db.rawQuery(sql, new String[] { word });
			if (cursor.moveToFirst()) {
				do {
					newWordId = cursor.getInt(cursor.getColumnIndex("Id"));
				}

				while (cursor.moveToNext());
			} else {
				cursor.close();
			}

		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return newWordId;
	}

	/**
	 * Open cursor holding the Fav column of the Dictionary row with this Id; the caller closes it.
	 */
	public Cursor WordDetailsFavData(int id) {
		String sql = "SELECT Fav FROM Dictionary where Id=" + id;
		Cursor cursor;
		cursor = db.rawQuery(sql, null);
		return cursor;
	}

	public ArrayList<GetSetClass> GetAllMeaningsByWord(String meaning) {
		String selectQuery = "Select * FROM Dictionary WHERE English LIKE ?";
		// The input is lower-cased with the device locale and given a trailing %, so "Ap" becomes
		// "ap%" and matches "apple" and "apply".
		String pattern = meaning.toLowerCase(Locale.getDefault()) + "%";

		ArrayList<GetSetClass> dictWords = new ArrayList<GetSetClass>();

		Cursor cursor = db.rawQuery(selectQuery, new String[] { pattern });

		if (cursor.moveToFirst()) {
			do {
				GetSetClass dict = new GetSetClass();

				dict.setEngWord(cursor.getString(cursor
						.getColumnIndex("English")));
				dict.setEngMeaning(cursor.getString(cursor
						.getColumnIndex("Hindi")));
				dict.setId(cursor.getInt(cursor.getColumnIndex("Id")));

				dict.setFavourite(cursor.getInt(cursor.getColumnIndex("Fav")));

				dictWords.add(dict);
			} while (cursor.moveToNext());
			cursor.close();
		} else {
			cursor.close();
		}
		// The shared connection is closed before returning, so the caller must call openDB before
		// the next query on db.
		closeDB();
		return dictWords;
	}

	/**
	 * Sets Fav for one Dictionary row; updateFavourite(5, 1) runs UPDATE Dictionary SET Fav = 1
	 * WHERE Id =5.
	 */
	public void updateFavourite(int id, int fav) {
		String sql = "UPDATE Dictionary SET Fav = " + fav + " WHERE Id =" + id;
		db.execSQL(sql);
	}

	/**
	 * Fills the three his_table columns positionally with the id, the English word and the Hindi
	 * word; a null word is stored as the text "null" by String.valueOf.
	 */
	public void InsertHis(int id, String engword, String hinword) {
		String sql = "INSERT INTO his_table VALUES(?,?,?);";

		db.execSQL(sql, new Object[] { String.valueOf(id),
				String.valueOf(engword), String.valueOf(hinword) });
	}

	/**
	 * Loads the Id and English word of every Dictionary row, one SearchWord per row, with no
	 * filter.
	 */
	public ArrayList<SearchWord> SearchAllEnglishWord() {
		ArrayList<SearchWord> wordDay = new ArrayList<SearchWord>();
		Cursor cursor;

		cursor = db.rawQuery("Select English,Id FROM Dictionary;", null);
		if (cursor.moveToFirst()) {
			do {
				SearchWord wod = new SearchWord();
				wod.setId(cursor.getInt(cursor.getColumnIndex("Id")));
				wod.setWord((cursor.getString(cursor.getColumnIndex("English"))));

				wordDay.add(wod);

			}

			while (cursor.moveToNext());
		} else {
			cursor.close();
		}
		return wordDay;

	}

	/**
	 * Loads the id and word of every hin_table row as SearchWord objects.
	 */
	public ArrayList<SearchWord> SearchAllHindiWord() {
		ArrayList<SearchWord> wordDay = new ArrayList<SearchWord>();
		Cursor cursor;

		cursor = db.rawQuery("Select hindiword,id FROM hin_table;", null);
		if (cursor.moveToFirst()) {
			do {
				SearchWord wod = new SearchWord();
				wod.setId(cursor.getInt(cursor.getColumnIndex("id")));
				wod.setWord((cursor.getString(cursor
						.getColumnIndex("hindiword"))));

				wordDay.add(wod);

			}

			while (cursor.moveToNext());
		} else {
			cursor.close();
		}
		return wordDay;

	}

	/**
	 * The argument is matched exactly against eng_word, not against an id column. Every matching
	 * wordofday row becomes a WordOfDay with all six fields.
	 */
	public ArrayList<WordOfDay> getSingleWordOfId(String id) {
		ArrayList<WordOfDay> engwords = new ArrayList<WordOfDay>();
		Cursor cursor;
		int id_word, fav_word, Id;
		String eng_word, eng_synonyms, date_word;
		cursor = db.rawQuery("SELECT * FROM wordofday where eng_word=?;",
				new String[] { String.valueOf(id) });
		if (cursor.moveToFirst()) {
			do {
				Id = cursor.getInt(cursor.getColumnIndex("id"));
				id_word = cursor.getInt(cursor.getColumnIndex("id_word"));
				eng_word = cursor.getString(cursor.getColumnIndex("eng_word"));
				eng_synonyms = cursor.getString(cursor
						.getColumnIndex("eng_synonyms"));
				date_word = cursor.getString(cursor.getColumnIndex("date_word"));
				fav_word = cursor.getInt(cursor.getColumnIndex("fav_word"));
				engwords.add(new WordOfDay(Id, id_word, eng_word, eng_synonyms,
						date_word, fav_word));
			}

			while (cursor.moveToNext());
		} else {
			cursor.close();
		}
		return engwords;

	}

	/**
	 * Prefix search on eng_table using the same lower-cased pattern as GetAllMeaningsByWord; each
	 * result holds only the id and the English word.
	 */
	public ArrayList<GetSetClass> SearchEnglishWord(String word) {
		String selectQuery = "Select englishword,id FROM eng_table WHERE englishword LIKE ?";
		String pattern = word.toLowerCase(Locale.getDefault()) + "%";

		ArrayList<GetSetClass> dictWords = new ArrayList<GetSetClass>();

		Cursor cursor = db.rawQuery(selectQuery, new String[] { pattern });

		if (cursor.moveToFirst()) {
			do {
				GetSetClass dict = new GetSetClass();
				dict.setId(cursor.getInt(cursor.getColumnIndex(ID_ENG)));
				dict.setEngWord(cursor.getString(cursor
						.getColumnIndex(ENG_WORD1)));

				dictWords.add(dict);
			} while (cursor.moveToNext());
			cursor.close();
		} else {
			cursor.close();
		}
		return dictWords;
	}

	/**
	 * Prefix search on hin_table; each result holds the id and the Hindi word in hinWord.
	 */
	public ArrayList<GetSetClass> SearchHindiWord(String word) {
		String selectQuery = "Select hindiword,id FROM hin_table WHERE hindiword LIKE ?";
		String pattern = word.toLowerCase(Locale.getDefault()) + "%";

		ArrayList<GetSetClass> hinWords = new ArrayList<GetSetClass>();

		Cursor cursor = db.rawQuery(selectQuery, new String[] { pattern });

		if (cursor.moveToFirst()) {
			do {
				GetSetClass hin = new GetSetClass();
				hin.setId(cursor.getInt(cursor.getColumnIndex(ID_HIN)));
				hin.setHinWord(cursor.getString(cursor
						.getColumnIndex(HIN_WORD1)));
				hinWords.add(hin);
			} while (cursor.moveToNext());
		} else {
			cursor.close();
		}
		return hinWords;
	}

	public ArrayList<GetSetClass> GetMeaningsByEngWord(int id, String word) {
		try {
			// Opens its own connection before querying and closes it again at the end, so it can
			// be called without openDB; a failed open is only shown as a toast.
			openDataBase();
		} catch (SQLException sqle) {
			Toast.makeText(context, "Data Base are not opened" + sqle,
					Toast.LENGTH_LONG).show();
		}
		// The id is embedded as a quoted literal. The result holds the word, meanings and
		// favourite flag of that tbl_thesaurus row.
		String selectQuery = "Select word,meanings,favourite FROM tbl_thesaurus WHERE _id = '"
				+ id + "' ";

		ArrayList<GetSetClass> engwords = new ArrayList<GetSetClass>();

		Cursor cursor = db.rawQuery(selectQuery, null);

		if (cursor.moveToFirst()) {
			do {
				GetSetClass wod = new GetSetClass();

				String eng_word = cursor.getString(cursor
						.getColumnIndex(ENG_WORD));
				String meaning = cursor.getString(cursor
						.getColumnIndex(ENG_MEANING));
				int fav_word = cursor.getInt(cursor
						.getColumnIndex(FAVOURITE));
				wod.setEngWord(eng_word);
				wod.setEngMeaning(meaning);
				wod.setFavourite(fav_word);

				engwords.add(wod);
			} while (cursor.moveToNext());
		} else {
			cursor.close();
		}
		closeDB();
		return engwords;
	}

	public ArrayList<GetSetClass> GetMeaningsByHinWord(int id, String word) {
		try {
			openDataBase();
		} catch (SQLException sqle) {
			Toast.makeText(context, "Data Base are not opened" + sqle,
					Toast.LENGTH_LONG).show();
		}
		// Same lookup as GetMeaningsByEngWord, but reads the Hindi translation and Hindi meanings
		// into the hinWord and hinMeaning fields.
		String selectQuery = "Select trans_hindi,meanings_hindi,favourite FROM tbl_thesaurus WHERE _id = '"
				+ id + "' ";

		ArrayList<GetSetClass> engwords = new ArrayList<GetSetClass>();

		Cursor cursor = db.rawQuery(selectQuery, null);

		if (cursor.moveToFirst()) {
			do {
				GetSetClass wod = new GetSetClass();

				String eng_word = cursor.getString(cursor
						.getColumnIndex(HIN_WORD));

				String meaning = cursor.getString(cursor
						.getColumnIndex(HIN_MEANING));

				int fav_word = cursor.getInt(cursor
						.getColumnIndex(FAVOURITE));
				wod.setHinWord(eng_word);
				wod.setHinMeaning(meaning);
				wod.setFavourite(fav_word);

				engwords.add(wod);
			} while (cursor.moveToNext());
		} else {
			cursor.close();
		}
		closeDB();
		return engwords;
	}

	/**
	 * Like SearchHindiWord, but returns SearchWord objects for the search list.
	 */
	public ArrayList<SearchWord> SearchAllHindiWord(String word) {
		String selectQuery = "Select hindiword,id FROM hin_table WHERE hindiword LIKE ?";
		String pattern = word.toLowerCase(Locale.getDefault()) + "%";

		ArrayList<SearchWord> hinWords = new ArrayList<SearchWord>();

		Cursor cursor = db.rawQuery(selectQuery, new String[] { pattern });

		if (cursor.moveToFirst()) {
			do {
				SearchWord hin = new SearchWord();
				hin.setId(cursor.getInt(cursor.getColumnIndex(ID_HIN)));
				hin.setWord(cursor.getString(cursor.getColumnIndex(HIN_WORD1)));
				hinWords.add(hin);
			} while (cursor.moveToNext());
		} else {
			cursor.close();
		}
		return hinWords;
	}

	public ArrayList<SearchWord> SearchAllEnglishWord(String word) {
		// Prefix search on Dictionary that also carries the Hindi column into each SearchWord's
		// meaning.
		String selectQuery = "Select Hindi,English,Id FROM Dictionary WHERE English LIKE ?";
		String pattern = word.toLowerCase(Locale.getDefault()) + "%";

		ArrayList<SearchWord> dictWords = new ArrayList<SearchWord>();

		Cursor cursor = db.rawQuery(selectQuery, new String[] { pattern });

		if (cursor.moveToFirst()) {
			do {
				SearchWord hin = new SearchWord();
				hin.setId(cursor.getInt(cursor.getColumnIndex("Id")));
				hin.setWord(cursor.getString(cursor
						.getColumnIndex("English")));
				hin.setMeaning(cursor.getString(cursor.getColumnIndex("Hindi")));
				dictWords.add(hin);
			} while (cursor.moveToNext());
			cursor.close();
		} else {
			cursor.close();
		}
		return dictWords;
	}

	public ArrayList<WordOfDay> SearchWordOfTheDay(String word) {
		String selectQuery = "Select * FROM wordofday WHERE eng_word LIKE ?";
		// Lower-cased prefix search on eng_word; every matching wordofday row becomes a WordOfDay
		// with all six columns.
		String pattern = word.toLowerCase(Locale.getDefault()) + "%";

		ArrayList<WordOfDay> engwords = new ArrayList<WordOfDay>();
		Cursor cursor = db.rawQuery(selectQuery, new String[] { pattern });

		if (cursor.moveToFirst()) {
			do {
				int id = cursor.getInt(cursor.getColumnIndex("id"));
				int id_word = cursor.getInt(cursor.getColumnIndex("id_word"));
				String eng_word = cursor.getString(cursor
						.getColumnIndex("eng_word"));
				String eng_synonyms = cursor.getString(cursor
						.getColumnIndex("eng_synonyms"));
				String date_word = cursor.getString(cursor
						.getColumnIndex("date_word"));
				int fav_word = cursor.getInt(cursor.getColumnIndex("fav_word"));

				engwords.add(new WordOfDay(id, id_word, eng_word, eng_synonyms,
						date_word, fav_word));
			} while (cursor.moveToNext());
		} else {
			cursor.close();
		}
		return engwords;
	}

}
