/*
 * Runs each repository operation on the disk I/O executor, calls the matching ViewItemDao method
 * through the database, then posts the outcome to the main-thread executor. Write operations
 * report back through notifyCompletion, which passes a null result; reads hand their list to
 * dispatchCallback directly. dispatchCallback picks onSuccess or onComplete by the callback's
 * interface, so the caller's callback runs on the main thread after the database work has
 * finished.
 */
package com.ebay.global.gmarket.base.model.db;

import javax.inject.Inject;
import javax.inject.Singleton;

import com.ebay.global.gmarket.data.entitiy.TestViewItemT;
import com.ebay.global.gmarket.util.AppExecutors;

import java.util.List;

@Singleton
public class ViewItemRepositoryImpl implements ViewItemRepository{

    private final AppDatabase   database;
    private final AppExecutors  appExecutors;

    /**
     * Construct the implementation
     * @param database  Db
     * @param appExecutors  Executor for the asynchronous execution
     */
    @Inject
    public ViewItemRepositoryImpl (
            AppDatabase database,
            AppExecutors appExecutors) {
        this.database = database;
        this.appExecutors   = appExecutors;
    }

    /**
     * Shared last step for the write methods; the null result is ignored because only a
     * DataCallback would read it.
     */
    public void notifyCompletion(
            final Callback callBack) {
        dispatchCallback(callBack, null);
    }


    @Override
    public void insert(TestViewItemT item, CompletionCallback callback) {
        // The DAO call blocks on disk, so it runs on the disk I/O executor and this method returns
        // before the row is written.
        appExecutors.diskIo().execute( new Runnable() {
            @Override
            public void run() {
                database.viewItemDao()
                        .insert(item);
                notifyCompletion( // 상위에서 부터 호출된 CallBack 을 호출함
                        callback);
            }
        }
        );
    }

    @Override
    public void insertAll(List<TestViewItemT> items, CompletionCallback callback) {
        appExecutors.diskIo().execute( new Runnable() {
            @Override
            public void run() {
                database.viewItemDao()
                        .insertAll(items);
                notifyCompletion(
                        callback);
            }
        }
        );
    }

    @Override
    public void deleteAll(CompletionCallback callback) {
        appExecutors.diskIo().execute( new Runnable() {
            @Override
            public void run() {
                database.viewItemDao()
                        .deleteAll();
                notifyCompletion(
                        callback);
            }
        }
        );
    }

    @Override
    public void deleteByUserId(String userId, CompletionCallback callback) {
        appExecutors.diskIo().execute( new Runnable() {
            @Override
            public void run() {
                database.viewItemDao()
                        .deleteByUserId(userId);
                notifyCompletion(
                        callback);
            }
        }
        );
    }

    @Override
    public void getAll(final DataCallback callback) {
        appExecutors.diskIo().execute( new Runnable() {
            @Override
            public void run() {
                // With ViewItemDaoImpl an empty table yields an empty list rather than null.
                List<TestViewItemT> items = database.viewItemDao().getAll();

                // 완료 콜백 호출
                dispatchCallback(callback, items);
            }
        }
        );
    }

    @Override
    public void getByUserId(final String userId, final DataCallback callback) {
        appExecutors.diskIo().execute( new Runnable() {
            @Override
            public void run() {
                // A null userId matches no rows, since the DAO binds it into UserId = ? and SQL
                // equality with NULL is never true.
                List<TestViewItemT> items = database.viewItemDao().getByUserId(userId);

                // 완료 콜백 호출
                dispatchCallback(callback, items);
            }
        }
        );
    }

    public void dispatchCallback(
            final Callback callback,
            final Object result) throws IllegalStateException {
        // A null callback throws here on the disk I/O thread, after the database work has already
        // been done, so the change stays but no callback runs.
        if(callback == null) throw new IllegalStateException("Callback is null");

        Runnable runnable;


        runnable = new Runnable() {
            @Override
            public void run() {
                // If onSuccess or onComplete throws, the same callback's onError gets the
                // exception's message, which may be null.
                try{
                    if (callback instanceof DataCallback) {
                        ((DataCallback)callback).onSuccess(result);
                    }else {
                        ((CompletionCallback)callback).onComplete();
                    }
                }catch (Exception e) {
                    if (callback instanceof DataCallback) {
                        ((DataCallback)callback).onError(e.getMessage());
                    }else {
                        ((CompletionCallback)callback).onError(e.getMessage());
                    }
                }
            }
        };

        // Delivery goes through the main-thread executor, so callbacks run there rather than on
        // the disk thread.
        appExecutors.mainThread().execute(runnable);
    }
}
