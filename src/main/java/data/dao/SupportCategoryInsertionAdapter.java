/*
 * Room insertion adapter that writes one SupportCategories object into support_category_table.
 * createQuery supplies the SQL with three positional parameters. For each row the DAO executes,
 * bind fills those parameters from the object's three getters.
 */
package data.dao;

import androidx.room.RoomDatabase;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import ru.solsatro.data.local.room.entities.SupportCategories;

public final class SupportCategoryInsertionAdapter extends EntityInsertionAdapter<SupportCategories> {
    public SupportCategoryInsertionAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // OR REPLACE turns a uniqueness conflict into a replacement of the existing row, so
        // inserting the same categories again does not fail.
        return "INSERT OR REPLACE INTO `support_category_table` (`categoryId`,`path`,`categoryText`) VALUES (?,?,?)";
    }

    /**
     * Parameter positions 1 to 3 must match the column order in createQuery(). A null field takes
     * the bindNull branch instead of bindString.
     */
    @Override
    public final void bind(SupportSQLiteStatement statement, SupportCategories value) {
        if (value.getCategoryId() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, value.getCategoryId());
        }
        if (value.getPath() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, value.getPath());
        }
        if (value.getCategoryText() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, value.getCategoryText());
        }
    }
}
