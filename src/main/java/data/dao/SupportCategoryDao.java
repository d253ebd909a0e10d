/*
 * Declares support-category storage: a bulk insert, a presence check, and a read of all
 * categories.
 */
package data.dao;

import java.util.List;

import ru.solsatro.data.local.room.entities.SupportCategories;

public interface SupportCategoryDao {

    void insertAll(final List<SupportCategories> categories);

    boolean hasCategories();

    List<SupportCategories> getAll();

}
