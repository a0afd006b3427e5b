/*
 * Abstract factory bound to one view type that creates a View from a model of type M.
 */
package view.recycler;

import android.view.View;

public abstract class ViewFactory<M> {


    //返回该工厂能够处理的viewType
    public abstract int getViewType();

    //创建对应的view

    public abstract View createView(M m);
}
