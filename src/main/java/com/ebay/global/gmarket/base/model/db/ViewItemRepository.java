package com.ebay.global.gmarket.base.model.db;

import com.ebay.global.gmarket.data.entitiy.TestViewItemT;

import java.util.List;

/**
 * Every operation is asynchronous; results arrive only through the passed callback.
 */
public interface ViewItemRepository {

    /**
     * 비동기 작업이 성공 했을 경우 호출되는 메소드
     *
     * @param <T> 반환 타입
     */
    interface DataCallback<T> extends Callback {
        /**
         * onSuccess receives the list loaded by the repository; it may be empty when no rows
         * match.
         */
        void onSuccess(T result);
        void onError(String error);
    }

    /**
     * 비동기 작업이 완료되었을 때 호출되는 메소드
     */
    interface CompletionCallback extends Callback {
        /**
         * Called once the write has finished, with no result value.
         */
        void onComplete();
        void onError(String error);
    }

    /**
     * 비동기 작업이 완료 되었을때 호출되는 콜백
     */
    interface Callback {
    }

    /**
     * List<TestViewItemT> 를 입력한다.
     *
     * @param items items to insert
     */
    void insertAll(List<TestViewItemT> items, CompletionCallback callback);

    /**
     * 레포의 모든 List<TestViewItemT>를 삭제한다.
     */
    void deleteAll(CompletionCallback callback);


    /**
     * 특정 사용자 Id의 List<TestViewItemT>를 삭제한다.
     *
     * @param id user id to delete
     */
    void deleteByUserId(String id, CompletionCallback callback);


    /**
     * 레포의 모든 List<TestViewItemT>를 가져온다.
     */
    void getAll(DataCallback callback);

    /**
     * 특정 사용자 Id의 List<TestViewItemT>를 가져온다.
     *
     * @param id id to fetch
     */
    void getByUserId(String id, DataCallback callback);

    /**
     * 레포에 TestViewItemT를 입력한다.
     *
     * @param item item to insert
     */
    void insert(TestViewItemT item, CompletionCallback callback);
}
