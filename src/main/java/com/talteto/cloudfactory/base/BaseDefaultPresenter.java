package com.talteto.cloudfactory.base;

/**
 * 不含任何逻辑的默认Presenter
 */
public class BaseDefaultPresenter extends IPresenter<IBaseView> {

}
