package data.dao;

import androidx.room.RoomDatabase;

import e1.d_2;

import i1.e_2;

import ru.solsatro.data.local.room.entities.SupportCategories;

/**
 * Insert statement for SupportCategories. An existing row that conflicts on a unique key is
 * replaced rather than rejected.
 */
public final class SupportCategoryInsertionAdapter extends d_2 {
    public SupportCategoryInsertionAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String c() {
        return "INSERT OR REPLACE INTO `support_category_table` (`categoryId`,`path`,`categoryText`) VALUES (?,?,?)";
    }

    /**
     * Parameter positions 1 to 3 must match the column order in c(). A null field takes the N
     * branch instead of u.
     */
    @Override
    public final void e(e_2 statement, Object entity) {
        SupportCategories value = (SupportCategories) entity;
        if (value.getCategoryId() == null) {
            statement.N(1);
        } else {
            statement.u(1, value.getCategoryId());
        }
        if (value.getPath() == null) {
            statement.N(2);
        } else {
            statement.u(2, value.getPath());
        }
        if (value.getCategoryText() == null) {
            statement.N(3);
        } else {
            statement.u(3, value.getCategoryText());
        }
    }
}
