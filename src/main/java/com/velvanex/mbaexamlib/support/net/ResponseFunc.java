/*
 * RxJava mapping step that unwraps an HttpResponse. It returns data only when status is 1 and data
 * is non-null. Any other case throws ApiException with the status and message, which fails the
 * stream.
 */
package com.velvanex.mbaexamlib.support.net;

import com.rensarix.net.exception.ApiException;
import com.rensarix.net.model.HttpResponse;

import io.reactivex.functions.Function;

/**
 * 取出 data：status 为 1 且 data 不为空时返回 data，否则抛出 ApiException
 */
public class ResponseFunc<T> implements Function<HttpResponse<T>, T> {

    @Override
    public T apply(HttpResponse<T> response) throws Exception {
        if (response.getStatus() != 1 || response.getData() == null) {
            throw new ApiException(response.getStatus(), response.getMsg());
        }
        return response.getData();
    }
}
