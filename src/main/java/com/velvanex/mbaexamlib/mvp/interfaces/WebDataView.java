/*
 * Interface that adds nothing to MvpView; it declares no methods of its own.
 */
package com.velvanex.mbaexamlib.mvp.interfaces;

import com.rensarix.gear.base.mvp.MvpView;

public interface WebDataView extends MvpView{
}
