/*
 * RxJava mapping step that turns an HttpResponseListData into a new ArrayList. It throws
 * ApiException with the status and message whenever status is not 1.
 */
package com.velvanex.mbaexamlib.support.net;

import com.rensarix.net.exception.ApiException;
import com.rensarix.net.model.HttpResponseListData;

import java.util.ArrayList;

import io.reactivex.functions.Function;

/**
 * 取出列表：status 为 1 时返回列表（data 为空时返回空列表），否则抛出 ApiException
 */
public class ResponseListDataFunc<T> implements Function<HttpResponseListData<T>, ArrayList<T>> {

    @Override
    public ArrayList<T> apply(HttpResponseListData<T> response) throws Exception {
        if (response.getStatus() != 1) {
            throw new ApiException(response.getStatus(), response.getMsg());
        }
        // Unlike ResponseFunc, missing data on success is not an error here: it yields an empty
        // list.
        if (response.getData() == null) {
            return new ArrayList<>();
        }
        // Copies into a fresh ArrayList, so the result is always an ArrayList owned by the caller.
        return new ArrayList<>(response.getData());
    }
}
