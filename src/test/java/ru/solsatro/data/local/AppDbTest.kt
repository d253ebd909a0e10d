/*
 * Exercises the Room database in two ways: the logs DAO on an in-memory instance, and the category
 * DAO on a named file that is closed and reopened. Each test gets its own in-memory instance from
 * the field initializer, and it is closed afterwards. The file-backed instances are closed inside
 * their test.
 */
package ru.solsatro.data.local

import android.app.Application
import androidx.room.Room
import org.robolectric.RuntimeEnvironment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.solsatro.data.local.room.AppDb
import ru.solsatro.data.local.room.entities.EventLogs
import ru.solsatro.data.local.room.entities.OperationCase
import ru.solsatro.data.local.room.entities.SupportCategories

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppDbTest {
    /**
     * allowMainThreadQueries lets the DAO calls run directly on the test thread, which Room
     * otherwise rejects.
     */
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDb::class.java)
        .allowMainThreadQueries().build()

    @After
    fun close() = db.close()

    @Test
    fun logsAreInsertedUpdatedReadAndDeleted() {
        val dao = db.logsDao()
        dao.insert(EventLogs("t1", "card", "| 150 |", OperationCase.REPLENISHMENT, "| FK |"))
        dao.insert(EventLogs("t2", "card", "| 20 |", OperationCase.TICKET, "| FK |"))
        // The update matches row t1 by its first field and replaces its strings. Row t2 is left
        // untouched.
        dao.update(EventLogs("t1", "card", "| 150 | 250 |", OperationCase.REPLENISHMENT, "| FK | FPA |"))
        assertEquals(
            listOf(
                EventLogs("t1", "card", "| 150 | 250 |", OperationCase.REPLENISHMENT, "| FK | FPA |"),
                EventLogs("t2", "card", "| 20 |", OperationCase.TICKET, "| FK |")
            ),
            dao.getAll()
        )
        dao.deleteById("t1")
        assertEquals(listOf("t2"), dao.getAll().map { it.transactionId })
    }

    @Test
    fun supportCategoriesAreSeededOnceAndReadBackAfterReopen() {
        val ctx = RuntimeEnvironment.getApplication()
        val cats = listOf(SupportCategories("1", "101", "Вход"), SupportCategories("2", "102", "Оплата"))
        // A named file database, so its rows survive close and can be read by a second instance.
        val file = Room.databaseBuilder(ctx, AppDb::class.java, "prostor_db").allowMainThreadQueries().build()
        assertFalse(file.categoryDao().hasCategories())
        file.categoryDao().insertAll(cats)
        // Inserting the same two categories twice must still leave exactly two rows, which the
        // check after reopening confirms.
        file.categoryDao().insertAll(cats)
        file.close()
        // reopening checks the identity hash stored by createAllTables
        val again = Room.databaseBuilder(ctx, AppDb::class.java, "prostor_db").allowMainThreadQueries().build()
        assertTrue(again.categoryDao().hasCategories())
        assertEquals(cats, again.categoryDao().getAll())
        again.close()
    }
}
