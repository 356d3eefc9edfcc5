/*
 * Builds the recently viewed items repository through the same AppModule factories the app uses,
 * then writes and reads rows through its callback API. Writes and reads finish on a disk thread
 * and post their callback to the main looper. The await helper idles that looper until a result
 * arrives, and write insists the callback ran on the main thread. read turns rows into sorted
 * "user:item:name[+sub]" strings so whole result lists can be compared with assertEquals.
 */
package com.ebay.global.gmarket.base.model.db;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ebay.global.gmarket.data.entitiy.TestViewItemT;
import com.ebay.global.gmarket.di.AppModule;
import com.ebay.global.gmarket.di.AppModuleProvideDatabaseFactory;
import com.ebay.global.gmarket.di.UtilFactory;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/** The recently viewed items store, built as AppModule builds it (global_ralmelix.db, disk executor, main-thread callbacks). */
@RunWith(RobolectricTestRunner.class)
public class ViewItemRepositoryTest {

    private AppDatabase database;

    @After
    public void endTest() {
        database.close();
        com.ebay.global.gmarket.server.ShopServerTest.endProcess();
    }

    private ViewItemRepository newRepository() {
        AppModule module = new AppModule();
        // proxyProvideDatabase builds the database the way the app's module does. Two calls open
        // the same file, which the persistence test relies on.
        database = AppModuleProvideDatabaseFactory.proxyProvideDatabase(module, RuntimeEnvironment.getApplication());
        return ViewItemRepositoryFactory.newInstance(database, UtilFactory.provideUtil(module));
    }

    /** Lets the main looper run the repository's callback, which the disk thread posts there. */
    private static Object await(AtomicReference<Object> result) throws InterruptedException {
        // Gives up after 500 rounds of 10 ms sleeps plus a looper idle, about 5 s, and then
        // returns null.
        for (int i = 0; i < 500 && result.get() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return result.get();
    }

    private static void write(java.util.function.Consumer<ViewItemRepository.CompletionCallback> op) throws InterruptedException {
        AtomicReference<Object> result = new AtomicReference<>();
        op.accept(new ViewItemRepository.CompletionCallback() {
            // Stores "done" only when the callback runs on the main looper, so a callback on
            // another thread makes the assertion fail with "off the main thread". An error
            // callback stores its message, which also fails the assertion and shows the error.
            public void onComplete() { result.set(Looper.myLooper() == Looper.getMainLooper() ? "done" : "off the main thread"); }
            public void onError(String error) { result.set(error); }
        });
        assertEquals("done", await(result));
    }

    /** Rows read back, all (userId null) or one user's, as user:item:name[+first sub-item], sorted. */
    private static List<String> read(ViewItemRepository repository, String userId) throws InterruptedException {
        AtomicReference<Object> result = new AtomicReference<>();
        ViewItemRepository.DataCallback callback = new ViewItemRepository.DataCallback() {
            public void onSuccess(Object items) { result.set(items); }
            public void onError(String error) { result.set(error); }
        };
        if (userId == null) repository.getAll(callback); else repository.getByUserId(userId, callback);
        List<String> numbers = new ArrayList<>();
        // An error string stored by onError makes this cast throw, and a timed-out null makes the
        // loop throw, so both end the test.
        for (Object item : (List<?>) await(result)) {
            TestViewItemT row = (TestViewItemT) item;
            // The Pot row with its Lid sub-item, for example, becomes "ann:2:Pot+5".
            numbers.add(row.UserId + ":" + row.ItemNo + ":" + row.ItemName + (row.ItemSubList == null ? "" : "+" + row.ItemSubList.get(0).ItemNo));
        }
        // Sorted so the assertions don't depend on the order the repository returns rows in.
        java.util.Collections.sort(numbers);
        return numbers;
    }

    @Test
    public void storedItemsAreReadBackAllAndPerUserAndAKeyStoredAgainReplacesItsRow() throws Exception {
        ViewItemRepository repository = newRepository();
        TestViewItemT pot = new TestViewItemT("ann", "2", "Pot", "p.png", "2020-01-02", "2020-01-02",
                Arrays.asList(new TestViewItemT("ann", "5", "Lid", "l.png")));
        write(c -> repository.insertAll(Arrays.asList(new TestViewItemT("ann", "1", "Cup", "c.png"), pot), c));
        write(c -> repository.insert(new TestViewItemT("bob", "3", "Pan", "n.png"), c));
        write(c -> repository.insert(new TestViewItemT("bob", "1", "Mug", "m.png"), c));

        // Four items go in, but bob's item 1 (Mug) replaced ann's item 1 (Cup), so the item number
        // alone is the row's key. The Lid is stored inside the Pot row and has no row of its own.
        assertEquals(Arrays.asList("ann:2:Pot+5", "bob:1:Mug", "bob:3:Pan"), read(repository, null));
        assertEquals(Arrays.asList("ann:2:Pot+5"), read(repository, "ann"));

        write(c -> repository.deleteByUserId("bob", c));
        // Deleting bob removes both of bob's rows, Mug and Pan, and leaves ann's.
        assertEquals(Arrays.asList("ann:2:Pot+5"), read(repository, null));
    }

    @Test
    public void rowsSurviveANewRepositoryOnTheSameDatabaseFile() throws Exception {
        ViewItemRepository first = newRepository();
        write(c -> first.insert(new TestViewItemT("ann", "7", "Lamp", "l.png"), c));
        // Closed before a second repository opens the same database file, so the read that follows
        // has to come from disk.
        database.close();

        assertEquals(Arrays.asList("ann:7:Lamp"), read(newRepository(), "ann"));
    }
}
