/*
 * Presenter tied to SearchInfoFragment that declares no requests beyond what IPresenter gives.
 */
package com.talteto.cloudfactory.ui.order.presenter;

import com.talteto.cloudfactory.base.IPresenter;
import com.talteto.cloudfactory.ui.order.SearchInfoFragment;

public class SearchInfoPresenter extends IPresenter<SearchInfoFragment> {
}
