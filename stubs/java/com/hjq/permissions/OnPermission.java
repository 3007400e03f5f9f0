/** Stand-in for the XXPermissions library (com.hjq.permissions): the result callback of a request. */
package com.hjq.permissions;

import java.util.List;

public interface OnPermission {
    void hasPermission(List<String> granted, boolean isAll);

    void noPermission(List<String> denied, boolean quick);
}
