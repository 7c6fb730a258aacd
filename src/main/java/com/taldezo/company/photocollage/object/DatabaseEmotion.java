package com.taldezo.company.photocollage.object;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Wraps a prebuilt SQLite file shipped in assets. onCreate and onUpgrade do nothing, so the copied
 * file alone supplies the tables.
 */
public class DatabaseEmotion extends SQLiteOpenHelper {

	// The Android's default system path of your application database.
	private static String DB_PATH;
	private String DB_NAME;
	private static final int DB_VERSION = 3;
	SQLiteDatabase db;
	Context mContext;

	public DatabaseEmotion(Context context, String path) {
		// The same path string is the helper's database name and the asset file name copied in, so
		// both must match.
		super(context, path, null, DB_VERSION);
		mContext = context;
		DB_NAME = path;
		// DB_PATH is static yet set by each constructor; every instance writes the app's own
		// database folder, as the context gives it.
		DB_PATH = mContext.getDatabasePath(path).getParent() + "/";
	}

	public void openDatabase() throws SQLException {
		// Open the database
		String myPath = DB_PATH + DB_NAME;
		db = SQLiteDatabase.openDatabase(myPath, null,
				SQLiteDatabase.OPEN_READONLY);
	}

	@Override
	public void close() {

		if (db != null)
			db.close();

		super.close();

	}

	/**
	 * Returns true only if the file opens read-only; any SQLException counts as missing.
	 */
	private boolean checkDatabase() {

		SQLiteDatabase checkDB = null;

		try {
			String myPath = DB_PATH + DB_NAME;
			checkDB = SQLiteDatabase.openDatabase(myPath, null,
					SQLiteDatabase.OPEN_READONLY);

		} catch (SQLException e) {

			// database does't exist yet.

		}

		if (checkDB != null) {

			checkDB.close();

		}

		return checkDB != null;
	}

	/**
	 * Copies your database from your local assets-folder to the just created
	 * empty database in the system folder, from where it can be accessed and
	 * handled. This is done by transferring bytestream.
	 * */
	private void copyDatabase() throws IOException {

		// Open your local db as the input stream
		InputStream myInput = mContext.getAssets().open(DB_NAME);

		// Path to the just created empty db
		String outFileName = DB_PATH + DB_NAME;

		// Open the empty db as the output stream
		OutputStream myOutput = new FileOutputStream(outFileName);

		// transfer bytes from the inputfile to the outputfile
		byte[] buffer = new byte[1024];
		int length;
		while ((length = myInput.read(buffer)) > 0) {
			myOutput.write(buffer, 0, length);
		}

		// Close the streams
		myOutput.flush();
		myOutput.close();
		myInput.close();

	}

	public void createDatabase() throws IOException {

		boolean dbExist = checkDatabase();

		if (!dbExist) {

			// By calling this method and empty database will be created into
			// the default system path
			// of your application so we are gonna be able to overwrite that
			// database with our database.
			SQLiteDatabase db = this.getReadableDatabase();

			try {

				// getReadableDatabase above creates the empty file and its folder; the copy then
				// overwrites it.
				copyDatabase();

			} catch (IOException e) {

				e.printStackTrace();

				// The IOException is rethrown as an unchecked Error, so a caller catching
				// IOException never sees it.
				throw new Error("Error copy database");

			} finally {
				db.close();
			}

		}

	}

	@Override
	public void onCreate(SQLiteDatabase db) {

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	// get All IDList
	public ArrayList<ObjectEmotionData> getAllID() {
		ArrayList<ObjectEmotionData> listCategory = new ArrayList<ObjectEmotionData>();

		SQLiteDatabase db = this.getReadableDatabase();
		String sql = "SELECT * FROM subcategory";
		Cursor cursor = db.rawQuery(sql, null);

		if (cursor.moveToFirst()) {
			do {
				ObjectEmotionData _category = new ObjectEmotionData();

				// Columns are read by position, so the asset table's column order must not change.
				_category.setNameID(cursor.getString(3));
				_category.setNumberID(cursor.getString(2));

				listCategory.add(_category);

			} while (cursor.moveToNext());
		}
		cursor.close();
		// Closing here means the next query reopens the database.
		db.close();
		return listCategory;
	}

	public ArrayList<ObjectEmotion> getCategoryID(String _id) {
		ArrayList<ObjectEmotion> listEmotion = new ArrayList<ObjectEmotion>();
		SQLiteDatabase db = this.getReadableDatabase();

		String sql = "SELECT * FROM EmojiTable WHERE scID=?";
		// A null id becomes the string "null" here.
		Cursor cursor = db.rawQuery(sql, new String[] { String.valueOf(_id) });

		if (cursor.moveToFirst()) {
			do {
				ObjectEmotion _emotion = new ObjectEmotion();

				_emotion.setNameSource(cursor.getString(0));
				_emotion.setIDCategory(_id);

				listEmotion.add(_emotion);

			} while (cursor.moveToNext());
		}
		cursor.close();
		db.close();
		return listEmotion;
	}

	public int countEmojiTable() {
		String countQuery = "SELECT * FROM EmojiTable";
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.rawQuery(countQuery, null);
		int count = cursor.getCount();
		cursor.close();
		db.close();

		return count;
	}
}
