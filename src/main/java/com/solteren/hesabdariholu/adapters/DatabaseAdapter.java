package com.solteren.hesabdariholu.adapters;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.solteren.hesabdariholu.Others.Shared;
import com.solteren.hesabdariholu.entities.Category;
import com.solteren.hesabdariholu.entities.Content;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Singleton over a prebuilt SQLite file copied from assets. The SQLiteOpenHelper callbacks do
 * nothing; every query uses db, so open() must be called first.
 */
public class DatabaseAdapter extends SQLiteOpenHelper {
    private static final String db_name = "db_publicInfo.db";
    /**
     * open() and the copy both use the folder of the context's own database path.
     */
    private final String db_location;

    private static final int db_version = 1;
    private static DatabaseAdapter instance;
    private static final String tbl_categories = "Categories";
    private static final String tbl_contents = "Contents";
    private static final String key_id = "id";
    private static final String key_name = "name";
    private static final String key_count = "count";
    private static final String key_sub_id = "sub_id";
    private static final String key_favorite = "favorite";
    private static final String key_title = "title";
    private static final String key_content = "content";

    private Context context;
    private static String TAG = DatabaseAdapter.class.getSimpleName();
    private SQLiteDatabase db;
    private Shared shared;

    public static DatabaseAdapter getInstance(Context context) {
        if (instance == null) {
            // Keeps only the application context, whichever caller comes first.
            instance = new DatabaseAdapter(context.getApplicationContext());
        }
        return instance;
    }

    public DatabaseAdapter(Context context) {
        super(context, db_name, null, db_version);
        this.context = context;
        db_location = context.getDatabasePath(db_name).getParent() + "/";
        shared = new Shared(context);
        int old_version = shared.getDbVersion();
        // Copies when the stored version is below db_version or the file is missing. db_version is
        // recorded only once a copy is whole, so a failed one is tried again on the next start.
        if (old_version < db_version || !db_exists()) {
            if (check_database())
                shared.setDbVersion(db_version);
        }
    }

    /**
     *  check db exists or not.
     * @return exists or not
     */
    private boolean db_exists() {
        try {
            File db_file = new File(db_location + db_name);
            return db_file.exists();
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
            return false;
        }
    }

    /**
     *  method check db and folder db and create them.
     * @return whether the copy is whole; a partial file is deleted.
     */
    private boolean check_database() {
        try {
            File db_folder = new File(db_location);
            if (!db_folder.exists()) {
                db_folder.mkdir();
            }

            File db_file = new File(db_location + db_name);
            if (db_file.exists()) {
                // Any existing file is replaced in full by the asset copy.
                db_file.delete();
            }
            InputStream db_is = context.getAssets().open(db_name);
            OutputStream db_os = new FileOutputStream(db_file);
            if (copy_db(db_is, db_os))
                return true;
            db_file.delete();
        } catch (Exception e) {
            Log.e(TAG, "" + e.getMessage());
        }
        return false;
    }

    /**
     *  Copy database to at folder databases.
     * @param input is for Input.
     * @param output is for Output
     * @return whether every byte was written; both streams are closed either way.
     */
    private boolean copy_db(InputStream input, OutputStream output) {
        try {
            byte[] buffer = new byte[1024];
            int lenght;
            // Copies in 1024-byte chunks. read returns -1 at end of stream, which ends the loop.
            while ((lenght = input.read(buffer)) > 0) {
                output.write(buffer, 0, lenght);
            }
            output.flush();
            output.close();
            return true;
        } catch (Exception e) {
            Log.e(TAG, "" + e.getMessage());
            try {
                output.close();
            } catch (Exception ignored) {
            }
            return false;
        } finally {
            try {
                input.close();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     *  open database.
     */
    public void open() {
        // Calling open while already open does nothing.
        if (db != null && db.isOpen())
            return;
        db = SQLiteDatabase.openDatabase(db_location + db_name, null, SQLiteDatabase.OPEN_READWRITE);
    }

    /**
     *  close database.
     */
    @Override
    public void close() {
        // The reference is kept, so a later open() sees isOpen() false and reopens.
        if (db != null)
            db.close();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }


    /**
     * Get all categories from db.
     *
     * @return array list.
     */
    public ArrayList<Category> getCategories() {
        Category category;
        ArrayList<Category> categories = new ArrayList<>();
        String select_query = "SELECT * FROM Categories ORDER BY id";

        Cursor cursor = db.rawQuery(select_query, null);

        if (cursor.moveToFirst()) {
            do {
                category = new Category();
                category.setId(cursor.getInt(cursor.getColumnIndex(key_id)));
                category.setName(cursor.getString(cursor.getColumnIndex(key_name)));
                category.setCount(cursor.getString(cursor.getColumnIndex(key_count)));
                categories.add(category);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return categories;
    }

    /**
     * get sub category base on category id.
     *
     * @param id   is cat id
     * @param limit  rows per page
     * @param offset rows skipped
     * @return sub categories
     */
    public ArrayList<Content> getSubCat(int id, int limit, int offset) {
        Content subCategory;
        ArrayList<Content> subCategories = new ArrayList<>();
        String select_query = "SELECT id,title,favorite from Contents WHERE sub_id = " + id + " ORDER BY id LIMIT " + limit;

        // An OFFSET of 0 equals none, so it is left out.
        if (offset != 0) {
            select_query = select_query + " OFFSET  " + offset;
        }

        Cursor cursor = db.rawQuery(select_query, null);

        if (cursor.moveToFirst()) {
            do {
                subCategory = new Content();
                subCategory.setId(cursor.getInt(cursor.getColumnIndex(key_id)));
                subCategory.setTitle(cursor.getString(cursor.getColumnIndex(key_title)));
                subCategory.setFavorite(cursor.getInt(cursor.getColumnIndex(key_favorite)));
                subCategories.add(subCategory);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return subCategories;
    }


    /**
     * Update favorite status at db.
     *
     * @param favorite use for specify favorite get one or not.
     * @param id       sub category id.
     */
    public void update_sub_cat(int favorite, int id) {
        String update_query = "UPDATE Contents SET favorite = " + favorite + " WHERE id = " + id;

        Cursor cursor = db.rawQuery(update_query, null);

        // rawQuery does not execute a statement until the cursor is moved. moveToFirst is what
        // makes this UPDATE take effect.
        if (cursor.moveToFirst()) {
            do {
            } while (cursor.moveToNext());
        }
        cursor.close();
    }

    /**
     * Get a sub category.
     *
     * @param id is subcategory id
     * @return a sub category
     */
    public Content getSubCatById(int id) {
        // Returns an empty Content when no row has this id.
        Content subCategory = new Content();
        String select_sub_cat = "SELECT * FROM Contents WHERE id = " + id;

        Cursor cursor = db.rawQuery(select_sub_cat, null);

        if (cursor.moveToFirst()) {
            do {
                subCategory.setId(cursor.getInt(cursor.getColumnIndex(key_id)));
                subCategory.setTitle(cursor.getString(cursor.getColumnIndex(key_title)));
                subCategory.setContent(cursor.getString(cursor.getColumnIndex(key_content)));
                subCategory.setFavorite(cursor.getInt(cursor.getColumnIndex(key_favorite)));
                subCategory.setSub_id(cursor.getInt(cursor.getColumnIndex(key_sub_id)));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return subCategory;
    }

    /**
     * get related subcategories based on category id.
     *
     * @param id of categories.
     * @return 10 random rows.
     */
    public ArrayList<Content> getRelatedSubCat(int id) {
        Content subCategory;
        ArrayList<Content> subCategories = new ArrayList<>();
        // Order is random, so two calls can return different rows.
        String select_subCat = "SELECT id,title FROM Contents WHERE sub_id = " + id + " ORDER BY RANDOM() limit 10";

        Cursor cursor = db.rawQuery(select_subCat, null);

        if (cursor.moveToFirst()) {
            do {
                subCategory = new Content();
                subCategory.setId(cursor.getInt(cursor.getColumnIndex(key_id)));
                subCategory.setTitle(cursor.getString(cursor.getColumnIndex(key_title)));
                subCategories.add(subCategory);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return subCategories;
    }

    /**
     * Search words in DB.
     *
     * @param word searched for.
     * @return all subcategories relevant to search word.
     */
    public ArrayList<Content> searchRequest(String word, int limit, int offset) {
        ArrayList<Content> resultSearch = new ArrayList<>();
        Content result;
        // The word is bound as an argument, but % and _ inside it still act as LIKE wildcards.
        // SQLite's LIKE ignores case only for ASCII letters.
        String selectQuery = "SELECT id,title,favorite from Contents WHERE (title like ? OR content like ?) ORDER BY id LIMIT " + limit;
        if (offset != 0) {
            selectQuery = selectQuery + " OFFSET " + offset;
        }
        String pattern = "%" + word + "%";
        Cursor cursor = db.rawQuery(selectQuery, new String[]{pattern, pattern});
        if (cursor.moveToFirst()) {
            do {
                result = new Content();
                result.setId(cursor.getInt(cursor.getColumnIndex(key_id)));
                result.setTitle(cursor.getString(cursor.getColumnIndex(key_title)));
                result.setFavorite(cursor.getInt(cursor.getColumnIndex(key_favorite)));
                resultSearch.add(result);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return resultSearch;
    }

    /**
     * get favorite list.
     *
     * @param limit  rows per page
     * @param offset rows skipped
     * @return list of favorite.
     */
    public ArrayList<Content> getFavorites(int limit, int offset) {
        ArrayList<Content> contents = new ArrayList<>();
        Content content;
        // Only rows with favorite exactly 1 are listed.
        String selectQuery = "SELECT id,title,favorite from Contents WHERE favorite = 1 ORDER BY id LIMIT " + limit;
        if (offset != 0) {
            selectQuery = selectQuery + " OFFSET " + offset;
        }
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                content = new Content();
                content.setId(cursor.getInt(cursor.getColumnIndex(key_id)));
                content.setTitle(cursor.getString(cursor.getColumnIndex(key_title)));
                content.setFavorite(cursor.getInt(cursor.getColumnIndex(key_favorite)));
                contents.add(content);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return contents;
    }
}
