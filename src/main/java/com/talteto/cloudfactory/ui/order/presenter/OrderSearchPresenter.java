/*
 * Presenter tied to OrderSearchActivity that declares no requests beyond what IPresenter gives.
 */
package com.talteto.cloudfactory.ui.order.presenter;

import com.talteto.cloudfactory.base.IPresenter;
import com.talteto.cloudfactory.ui.order.OrderSearchActivity;

public class OrderSearchPresenter extends IPresenter<OrderSearchActivity> {

}
